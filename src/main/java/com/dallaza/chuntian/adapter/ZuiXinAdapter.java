/*
 * Fills rows of the home_row_item layout with the books of home section 7. The section is found by
 * secid in the list passed to SectionBooksAdapter.
 */
package com.dallaza.chuntian.adapter;

import android.content.Context;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.HomePagerInfo;

import java.util.List;

/** 推荐's 最新上架 (secid 7): a list of books. */
public class ZuiXinAdapter extends SectionBooksAdapter {

    public ZuiXinAdapter(List<HomePagerInfo.DataBean> dataBeans, Context context) {
        super(context, dataBeans, 7, R.layout.home_row_item);
    }
}
