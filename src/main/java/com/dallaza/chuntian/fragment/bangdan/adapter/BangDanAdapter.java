package com.dallaza.chuntian.fragment.bangdan.adapter;

import android.content.Context;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.adapter.BookListAdapter;
import com.dallaza.chuntian.bean.LianGengBean;

import java.util.List;

/** A ranking list: rank, cover, name, author, intro and keywords of each book (those the layout has). */
public class BangDanAdapter extends BookListAdapter<LianGengBean.DataBean> {

    public BangDanAdapter(Context context, List<LianGengBean.DataBean> data) {
        this(context, data, R.layout.bangdan_item);
    }

    /** A ranking list in another item layout. */
    protected BangDanAdapter(Context context, List<LianGengBean.DataBean> data, int layout) {
        super(context, data, layout);
    }

    @Override
    protected void bind(BookViewHolder holder, LianGengBean.DataBean book, int position) {
        holder.rank.setText(String.valueOf(position + 1));
        bindBook(holder, Integer.parseInt(book.getBookid()), book.getTitle(), book.getAuthor(), book.getDetails(),
                book.getKeyword(), book.getPic(), true);
    }
}
