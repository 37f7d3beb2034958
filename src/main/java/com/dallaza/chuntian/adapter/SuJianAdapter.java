package com.dallaza.chuntian.adapter;

import android.content.Context;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.HomePagerInfo;

import java.util.List;

/** 推荐's 速递 (secid 6): a grid of covers below the header book. */
public class SuJianAdapter extends SectionBooksAdapter {

    public SuJianAdapter(List<HomePagerInfo.DataBean> dataBeans, Context context) {
        super(context, dataBeans, 6, R.layout.home_grid_item);
    }

    /** The section's last book shows in the header above this grid. */
    @Override
    protected List<HomePagerInfo.DataBean.BookinfoBean> books() {
        List<HomePagerInfo.DataBean.BookinfoBean> books = super.books();
        return books.isEmpty() ? books : books.subList(0, books.size() - 1);
    }
}
