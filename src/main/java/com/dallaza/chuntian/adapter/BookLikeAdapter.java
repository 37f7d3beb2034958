package com.dallaza.chuntian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.HomePagerInfo;

import java.util.List;

/** 猜你喜欢: a list of books that grows as its pages load. */
public class BookLikeAdapter extends RecyclerView.Adapter<SectionBooksAdapter.BookViewHolder> {
    private final List<HomePagerInfo.DataBean.BookinfoBean> bookinfo;
    private final Context context;

    public BookLikeAdapter(List<HomePagerInfo.DataBean.BookinfoBean> bookinfo, Context context) {
        this.bookinfo = bookinfo;
        this.context = context;
    }

    @NonNull
    @Override
    public SectionBooksAdapter.BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionBooksAdapter.BookViewHolder(LayoutInflater.from(context).inflate(R.layout.home_row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionBooksAdapter.BookViewHolder holder, int position) {
        HomePagerInfo.DataBean.BookinfoBean book = bookinfo.get(position);
        SectionBooksAdapter.bindBook(context, holder, book.getBookid(), book.getBookname(), book.getAuthor(),
                book.getBriefintro(), book.getTags(), book.getPic());
    }

    @Override
    public int getItemCount() {
        return bookinfo == null ? 0 : bookinfo.size();
    }
}
