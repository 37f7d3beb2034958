/*
 * Shows recommendation section 3 as a list of rows, passing that id and the row layout to
 * SectionBooksAdapter.
 */
package com.dallaza.chuntian.adapter;

import android.content.Context;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.HomePagerInfo;

import java.util.List;

/** 推荐's 好看 (secid 3): a list of books. */
public class HaokanAdapter extends SectionBooksAdapter {

    public HaokanAdapter(Context context, List<HomePagerInfo.DataBean> dataBeans) {
        super(context, dataBeans, 3, R.layout.home_row_item);
    }
}
