/*
 * Shows the 猜你喜欢 books in rows, binding each through BookListAdapter; it reads the given list at
 * bind time, so pages appended to it show after a refresh.
 */
package com.dallaza.chuntian.adapter;

import android.content.Context;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.HomePagerInfo;

import java.util.List;

/** 猜你喜欢: a list of books that grows as its pages load. */
public class BookLikeAdapter extends BookListAdapter<HomePagerInfo.DataBean.BookinfoBean> {

    public BookLikeAdapter(List<HomePagerInfo.DataBean.BookinfoBean> bookinfo, Context context) {
        super(context, bookinfo, R.layout.home_row_item);
    }

    @Override
    protected void bind(BookViewHolder holder, HomePagerInfo.DataBean.BookinfoBean book, int position) {
        // Passes true so covers are drawn with rounded corners; bindBook also makes a tap open the
        // book's details.
        bindBook(holder, book.getBookid(), book.getBookname(), book.getAuthor(), book.getBriefintro(),
                book.getTags(), book.getPic(), true);
    }
}
