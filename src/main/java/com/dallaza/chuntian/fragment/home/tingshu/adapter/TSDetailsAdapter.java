/*
 * Shows audiobooks in caixihuan_item rows. It uses CaiXiHuanAdapter.coverAndName for the views and
 * showBook for the title and cover, then adds its own tap handler, which starts
 * TingShuDetailsActivity.
 */
package com.dallaza.chuntian.fragment.home.tingshu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.adapter.BookListAdapter;
import com.dallaza.chuntian.adapter.CaiXiHuanAdapter;
import com.dallaza.chuntian.bean.TingShuCaiXiHuanBean;
import com.dallaza.chuntian.fragment.home.tingshu.TingShuDetailsActivity;

import java.util.List;

/**
 * Audiobooks as covers and titles (猜你喜欢 and the audiobook index); a tap opens that audiobook's details.
 */
public class TSDetailsAdapter extends BookListAdapter<TingShuCaiXiHuanBean.DataBean> {

    public TSDetailsAdapter(Context context, List<TingShuCaiXiHuanBean.DataBean> list) {
        super(context, list, R.layout.caixihuan_item);
    }

    @Override
    protected BookViewHolder holder(View itemView) {
        return CaiXiHuanAdapter.coverAndName(itemView);
    }

    @Override
    protected void bind(BookViewHolder holder, TingShuCaiXiHuanBean.DataBean book, int position) {
        // Only title and cover are passed; the author, brief and tags arguments are null.
        showBook(holder, book.getTitle(), null, null, null, book.getPic(), false);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, TingShuDetailsActivity.class);
            // The id is sent as a String extra: bookid 42 becomes "42", so the receiving screen
            // must read it as a String.
            intent.putExtra("id", book.getBookid() + "");
            context.startActivity(intent);
        });
    }
}
