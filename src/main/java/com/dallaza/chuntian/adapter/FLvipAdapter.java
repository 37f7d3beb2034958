package com.dallaza.chuntian.adapter;

import android.content.Context;

import java.util.List;

/**
 * The filter row of the category page for the free or VIP: labels as FLAdapter shows them.
 */
public class FLvipAdapter extends FLAdapter {

    public FLvipAdapter(List<String> list, Context context) {
        super(list, context);
    }

    public interface OnItemListener extends FLAdapter.OnItemListener {
    }
}
