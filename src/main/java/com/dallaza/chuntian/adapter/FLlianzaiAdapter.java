package com.dallaza.chuntian.adapter;

import android.content.Context;

import java.util.List;

/**
 * The filter row of the category page for the serial status: labels as FLAdapter shows them.
 */
public class FLlianzaiAdapter extends FLAdapter {

    public FLlianzaiAdapter(List<String> list, Context context) {
        super(list, context);
    }

    public interface OnItemListener extends FLAdapter.OnItemListener {
    }
}
