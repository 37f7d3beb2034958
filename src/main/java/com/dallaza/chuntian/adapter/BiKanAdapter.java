/*
 * Shows recommendation section 2 as a grid, passing that id and the grid item layout to
 * SectionBooksAdapter.
 */
package com.dallaza.chuntian.adapter;

import android.content.Context;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.HomePagerInfo;

import java.util.List;

/** 推荐's 必看好书 (secid 2): a grid of covers. */
public class BiKanAdapter extends SectionBooksAdapter {

    public BiKanAdapter(Context context, List<HomePagerInfo.DataBean> dataBeans) {
        super(context, dataBeans, 2, R.layout.home_grid_item);
    }
}
