/*
 * Fills rows of the home_row_item layout with the books of home section 5. SectionBooksAdapter
 * looks the section up by secid in the shared list.
 */
package com.dallaza.chuntian.adapter;

import android.content.Context;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.HomePagerInfo;

import java.util.List;

/** 推荐's 推荐榜 (secid 5): a list of books. */
public class TuiJInaAdapter extends SectionBooksAdapter {

    public TuiJInaAdapter(List<HomePagerInfo.DataBean> dataBeans, Context context) {
        super(context, dataBeans, 5, R.layout.home_row_item);
    }
}
