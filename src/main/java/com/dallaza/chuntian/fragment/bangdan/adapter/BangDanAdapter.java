package com.dallaza.chuntian.fragment.bangdan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.adapter.SectionBooksAdapter;
import com.dallaza.chuntian.bean.LianGengBean;

import java.util.List;

/** A ranking list: rank, cover, name, author, intro and keywords of each book. */
public class BangDanAdapter extends RecyclerView.Adapter<SectionBooksAdapter.BookViewHolder> {
    private final Context context;
    private final List<LianGengBean.DataBean> data;

    public BangDanAdapter(Context context, List<LianGengBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public SectionBooksAdapter.BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionBooksAdapter.BookViewHolder(LayoutInflater.from(context).inflate(R.layout.bangdan_item, parent, false));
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
