/*
 * Shows search results in search_item rows through BookListAdapter: holder hands over the row's
 * views, and bind hands over each result's fields.
 */
package com.dallaza.chuntian.fragment.home.sousuo.adapter;

import android.content.Context;
import android.view.View;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.adapter.BookListAdapter;
import com.dallaza.chuntian.bean.SearchBean;
import com.dallaza.chuntian.databinding.SearchItemBinding;

import java.util.List;

/**
 * The search results: cover, name, brief, author and tags; a tap opens the book's details.
 */
public class SearchAdapter extends BookListAdapter<SearchBean.DataBean> {

    public SearchAdapter(List<SearchBean.DataBean> list, Context context) {
        super(context, list, R.layout.search_item);
    }

    @Override
    protected BookViewHolder holder(View itemView) {
        // The author view comes before the brief view here, the same order in which bind passes
        // getAuthor and then getBriefintro.
        SearchItemBinding binding = SearchItemBinding.bind(itemView);
        return new BookViewHolder(itemView, binding.searchImg, binding.searchBookName, binding.searchBookZuozhe,
                binding.searchBookJianjie, binding.searchTags);
    }

    @Override
    protected void bind(BookViewHolder holder, SearchBean.DataBean book, int position) {
        // Each row is filled only from its own result; position is not used.
        bindBook(holder, book.getBookid(), book.getBookname(), book.getAuthor(), book.getBriefintro(),
                book.getTags(), book.getPic(), false);
    }
}
