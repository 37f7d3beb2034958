/*
 * Shows girls' section 19 as a list of rows, passing that id and the row layout to
 * SectionBooksAdapter.
 */
package com.dallaza.chuntian.adapter;

import android.content.Context;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.HomePagerInfo;

import java.util.List;

/** 女生's 超人气 (secid 19): a list of books. */
public class ChaoRenAdapter extends SectionBooksAdapter {

    public ChaoRenAdapter(List<HomePagerInfo.DataBean> dataBeans, Context context) {
        super(context, dataBeans, 19, R.layout.home_row_item);
    }
}
