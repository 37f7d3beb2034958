/*
 * Reuses BookListAdapter with its own small item layout. The holder wires only the image and name
 * views and leaves the other three null. bind passes only the id, name and cover, and gives null
 * for the three texts that have no view.
 */
package com.dallaza.chuntian.fragment.bookshelf.adapter;

import android.content.Context;
import android.view.View;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.adapter.BookListAdapter;
import com.dallaza.chuntian.bean.BookShelfTuiJianBean;

import java.util.List;

/**
 * The recommendation strip above the grid shelf: cover and name; a tap opens the book's details.
 */
public class BookShelfTuiJIanAdapter extends BookListAdapter<BookShelfTuiJianBean.DataBean> {

    public BookShelfTuiJIanAdapter(List<BookShelfTuiJianBean.DataBean> list, Context context) {
        super(context, list, R.layout.bookshelf_tui_item);
    }

    @Override
    protected BookViewHolder holder(View itemView) {
        // The three nulls leave author, intro and keyword without views, which matches the three
        // nulls bind passes for their texts.
        return new BookViewHolder(itemView, itemView.findViewById(R.id.bookshelf_tui_img),
                itemView.findViewById(R.id.bookshelf_tui_name), null, null, null);
    }

    @Override
    protected void bind(BookViewHolder holder, BookShelfTuiJianBean.DataBean book, int position) {
        bindBook(holder, book.getBookid(), book.getBookname(), null, null, null, book.getPic(), false);
    }
}
