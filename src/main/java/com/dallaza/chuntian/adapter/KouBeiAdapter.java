/*
 * Shows recommendation section 4 as a grid, passing that id and the grid item layout to
 * SectionBooksAdapter.
 */
package com.dallaza.chuntian.adapter;

import android.content.Context;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.HomePagerInfo;

import java.util.List;

/** 推荐's 口碑佳作 (secid 4): a grid of covers. */
public class KouBeiAdapter extends SectionBooksAdapter {

    public KouBeiAdapter(Context context, List<HomePagerInfo.DataBean> dataBeans) {
        super(context, dataBeans, 4, R.layout.home_grid_item);
    }
}
