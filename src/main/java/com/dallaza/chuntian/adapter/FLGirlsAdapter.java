package com.dallaza.chuntian.adapter;

import android.content.Context;

import com.dallaza.chuntian.bean.FLBean;

/**
 * The category row of the category page: one label per entry of data.getFemale(), read from that
 * list as it stands, so an entry the caller inserts later shows too.
 */
public class FLGirlsAdapter extends FLAdapter {

    private FLBean.DataBean data;

    public FLGirlsAdapter(Context context, FLBean.DataBean data) {
        super(null, context);
        this.data = data;
    }

    @Override
    protected String getName(int position) {
        return data.getFemale().get(position).getCatname();
    }

    @Override
    public int getItemCount() {
        return data == null || data.getFemale() == null ? 0 : data.getFemale().size();
    }
}
