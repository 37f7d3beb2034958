/*
 * Fills rows of the home_row_item layout with the books of home section 18. SectionBooksAdapter
 * finds that section by secid in the shared section list and binds its books.
 */
package com.dallaza.chuntian.adapter;

import android.content.Context;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.HomePagerInfo;

import java.util.List;

/** 女生's 篇篇精彩 (secid 18): a list of books. */
public class PianPianAdapter extends SectionBooksAdapter {

    public PianPianAdapter(List<HomePagerInfo.DataBean> dataBeans, Context context) {
        super(context, dataBeans, 18, R.layout.home_row_item);
    }
}
