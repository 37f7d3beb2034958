/*
 * Shows girls' section 16 as a list of rows, passing that id and the row layout to
 * SectionBooksAdapter.
 */
package com.dallaza.chuntian.adapter;

import android.content.Context;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.HomePagerInfo;

import java.util.List;

/** 女生's 妹子爱看 (secid 16): a list of books. */
public class MeiZiAdapter extends SectionBooksAdapter {

    public MeiZiAdapter(List<HomePagerInfo.DataBean> dataBeans, Context context) {
        super(context, dataBeans, 16, R.layout.home_row_item);
    }
}
