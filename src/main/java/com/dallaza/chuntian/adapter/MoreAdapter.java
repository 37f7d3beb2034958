/*
 * Shows one section's books in rows with rounded covers, reading them from data.getBookinfo() at
 * each bind and count. Because it re-reads that list, books appended to it show after
 * notifyDataSetChanged.
 */
package com.dallaza.chuntian.adapter;

import android.content.Context;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.MoreBean;

import java.util.List;

/** 更多: every loaded book of one section; MoreActivity appends the next pages to the same list. */
public class MoreAdapter extends BookListAdapter<MoreBean.DataBean.BookinfoBean> {
    private final MoreBean.DataBean data;

    public MoreAdapter(MoreBean.DataBean data, Context context) {
        // The null list is never read, because items() is overridden to read from data instead.
        super(context, null, R.layout.home_row_item);
        this.data = data;
    }

    @Override
    protected List<MoreBean.DataBean.BookinfoBean> items() {
        // Null data or a null book list gives a count of 0 through getItemCount.
        return data == null ? null : data.getBookinfo();
    }

    @Override
    protected void bind(BookViewHolder holder, MoreBean.DataBean.BookinfoBean book, int position) {
        bindBook(holder, book.getBookid(), book.getBookname(), book.getAuthor(), book.getBriefintro(),
                book.getTags(), book.getPic(), true);
    }
}
