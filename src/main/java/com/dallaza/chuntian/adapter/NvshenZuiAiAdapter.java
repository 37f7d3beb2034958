package com.dallaza.chuntian.adapter;

import android.content.Context;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.HomePagerInfo;

import java.util.List;

/** 女生's 女神最爱 (secid 15): a grid of covers below the header book, which shows the section's last book. */
public class NvshenZuiAiAdapter extends SectionBooksAdapter {

    public NvshenZuiAiAdapter(List<HomePagerInfo.DataBean> dataBeans, Context context) {
        super(context, dataBeans, 15, R.layout.home_grid_item, true);
    }
}
