package com.dallaza.chuntian.fragment.bookshelf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dallaza.chuntian.DetailsActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.BookShelfTuiJianBean;

import java.util.List;

/**
 * The recommendation strip above the grid shelf: cover and name; a tap opens the book's details.
 */
public class BookShelfTuiJIanAdapter extends RecyclerView.Adapter<BookShelfTuiJIanAdapter.ViewHolder> {
    private List<BookShelfTuiJianBean.DataBean> list;
    private Context context;

    public BookShelfTuiJIanAdapter(List<BookShelfTuiJianBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bookshelf_tui_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BookShelfTuiJianBean.DataBean dataBean = list.get(position);
        holder.name.setText(dataBean.getBookname());
        Glide.with(context).load(dataBean.getPic()).error(R.drawable.fengmian).into(holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("bookid", dataBean.getBookid() + "");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.bookshelf_tui_img);
            name = itemView.findViewById(R.id.bookshelf_tui_name);
        }
    }
}
