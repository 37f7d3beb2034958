/*
 * Shows girls' section 17 as a grid, passing that id and the grid item layout to
 * SectionBooksAdapter.
 */
package com.dallaza.chuntian.adapter;

import android.content.Context;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.HomePagerInfo;

import java.util.List;

/** 女生's 女生口碑 (secid 17): a grid of covers. */
public class NvKouAdapter extends SectionBooksAdapter {

    public NvKouAdapter(List<HomePagerInfo.DataBean> dataBeans, Context context) {
        super(context, dataBeans, 17, R.layout.home_grid_item);
    }
}
