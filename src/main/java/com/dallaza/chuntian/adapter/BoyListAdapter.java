package com.dallaza.chuntian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.LianGengBean;

import java.util.List;

/** The ranking grid of 女生's banner row: rank, cover, name and author of each book. */
public class BoyListAdapter extends RecyclerView.Adapter<SectionBooksAdapter.BookViewHolder> {
    private final Context context;
    private final List<LianGengBean.DataBean> data;

    public BoyListAdapter(Context context, List<LianGengBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public SectionBooksAdapter.BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionBooksAdapter.BookViewHolder(LayoutInflater.from(context).inflate(R.layout.boy_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionBooksAdapter.BookViewHolder holder, int position) {
        LianGengBean.DataBean book = data.get(position);
        holder.rank.setText(String.valueOf(position + 1));
        SectionBooksAdapter.bindBook(context, holder, book.getBookid(), book.getTitle(), book.getAuthor(),
                book.getDetails(), book.getKeyword(), book.getPic());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
