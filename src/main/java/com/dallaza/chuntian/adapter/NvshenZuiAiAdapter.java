package com.dallaza.chuntian.adapter;

import android.content.Context;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.HomePagerInfo;

import java.util.List;

/** 女生's 女神最爱 (secid 15): a grid of covers below the header book. */
public class NvshenZuiAiAdapter extends SectionBooksAdapter {

    public NvshenZuiAiAdapter(List<HomePagerInfo.DataBean> dataBeans, Context context) {
        super(context, dataBeans, 15, R.layout.home_grid_item);
    }

    /** The section's last book shows in the header above this grid. */
    @Override
    protected List<HomePagerInfo.DataBean.BookinfoBean> books() {
        List<HomePagerInfo.DataBean.BookinfoBean> books = super.books();
        return books.isEmpty() ? books : books.subList(0, books.size() - 1);
    }
}
