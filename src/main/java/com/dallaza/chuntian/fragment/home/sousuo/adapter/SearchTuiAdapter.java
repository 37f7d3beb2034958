/*
 * Shows recommended books in search_tui_item rows through BookListAdapter: holder pairs the row's
 * views, and bind passes each book's id, name, author, brief, tags and cover.
 */
package com.dallaza.chuntian.fragment.home.sousuo.adapter;

import android.content.Context;
import android.view.View;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.adapter.BookListAdapter;
import com.dallaza.chuntian.bean.BookShelfTuiJianBean;
import com.dallaza.chuntian.databinding.SearchTuiItemBinding;

import java.util.List;

/**
 * 为你推荐 on the search screen: cover, name, brief, author and tags; a tap opens the book's details.
 */
public class SearchTuiAdapter extends BookListAdapter<BookShelfTuiJianBean.DataBean> {

    public SearchTuiAdapter(List<BookShelfTuiJianBean.DataBean> list, Context context) {
        super(context, list, R.layout.search_tui_item);
    }

    @Override
    protected BookViewHolder holder(View itemView) {
        SearchTuiItemBinding binding = SearchTuiItemBinding.bind(itemView);
        // The views go in the same order as in SearchAdapter: cover, name, author, brief, tags.
        return new BookViewHolder(itemView, binding.searchTuiImg, binding.searchTuiBookName,
                binding.searchTuiBookZuozhe, binding.searchTuiBookJianjie, binding.searchTuiTags);
    }

    @Override
    protected void bind(BookViewHolder holder, BookShelfTuiJianBean.DataBean book, int position) {
        // The fields follow the order of the views, with author before brief; position is not
        // used.
        bindBook(holder, book.getBookid(), book.getBookname(), book.getAuthor(), book.getBriefintro(),
                book.getTags(), book.getPic(), false);
    }
}
