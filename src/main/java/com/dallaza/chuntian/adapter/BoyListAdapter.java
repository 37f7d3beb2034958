package com.dallaza.chuntian.adapter;

import android.content.Context;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.LianGengBean;
import com.dallaza.chuntian.fragment.bangdan.adapter.BangDanAdapter;

import java.util.List;

/** The ranking grid of 女生's banner row: rank, cover, name and author of each book. */
public class BoyListAdapter extends BangDanAdapter {

    public BoyListAdapter(Context context, List<LianGengBean.DataBean> data) {
        super(context, data, R.layout.boy_list_item);
    }
}
