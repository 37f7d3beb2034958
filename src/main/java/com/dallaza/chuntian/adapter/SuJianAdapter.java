package com.dallaza.chuntian.adapter;

import android.content.Context;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.HomePagerInfo;

import java.util.List;

/** 推荐's 速递 (secid 6): a grid of covers below the header book, which shows the section's last book. */
public class SuJianAdapter extends SectionBooksAdapter {

    public SuJianAdapter(List<HomePagerInfo.DataBean> dataBeans, Context context) {
        super(context, dataBeans, 6, R.layout.home_grid_item, true);
    }
}
