package com.dallaza.chuntian.adapter;

import android.content.Context;
import android.view.View;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.CaiXiHuanBean;

import java.util.List;

/**
 * 猜你喜欢 on the book details screen: cover and name; a tap opens that book's details.
 */
public class CaiXiHuanAdapter extends BookListAdapter<CaiXiHuanBean.DataBean> {

    public CaiXiHuanAdapter(List<CaiXiHuanBean.DataBean> list, Context context) {
        super(context, list, R.layout.caixihuan_item);
    }

    /** Holds a caixihuan_item: cover and name (the audiobook lists use it too). */
    public static BookViewHolder coverAndName(View itemView) {
        return new BookViewHolder(itemView, itemView.findViewById(R.id.caixihuan_img),
                itemView.findViewById(R.id.caixihuan_name), null, null, null);
    }

    @Override
    protected BookViewHolder holder(View itemView) {
        return coverAndName(itemView);
    }

    @Override
    protected void bind(BookViewHolder holder, CaiXiHuanBean.DataBean book, int position) {
        bindBook(holder, book.getBookid(), book.getBookname(), null, null, null, book.getPic(), false);
    }
}
