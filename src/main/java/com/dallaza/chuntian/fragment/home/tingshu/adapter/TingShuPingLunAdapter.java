package com.dallaza.chuntian.fragment.home.tingshu.adapter;

import android.content.Context;

import com.dallaza.chuntian.adapter.PingLunAdapter;
import com.dallaza.chuntian.bean.TingshuDetailsPLBean;

import java.util.List;

/**
 * The first comments on the audiobook details screen, shown as the book details show theirs.
 */
public class TingShuPingLunAdapter extends PingLunAdapter {

    public TingShuPingLunAdapter(Context context, List<TingshuDetailsPLBean.DataBean.CommentlistBean> list) {
        super(list, context);
    }
}
