package com.dallaza.chuntian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.MoreBean;

/** 更多: every loaded book of one section; MoreActivity appends the next pages to the same list. */
public class MoreAdapter extends RecyclerView.Adapter<SectionBooksAdapter.BookViewHolder> {
    private final MoreBean.DataBean data;
    private final Context context;

    public MoreAdapter(MoreBean.DataBean data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public SectionBooksAdapter.BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionBooksAdapter.BookViewHolder(LayoutInflater.from(context).inflate(R.layout.home_row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionBooksAdapter.BookViewHolder holder, int position) {
        MoreBean.DataBean.BookinfoBean book = data.getBookinfo().get(position);
        SectionBooksAdapter.bindBook(context, holder, book.getBookid(), book.getBookname(), book.getAuthor(),
                book.getBriefintro(), book.getTags(), book.getPic());
    }

    @Override
    public int getItemCount() {
        return data == null || data.getBookinfo() == null ? 0 : data.getBookinfo().size();
    }
}
