package com.dallaza.chuntian.fragment.home.sousuo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dallaza.chuntian.DetailsActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.SearchBean;
import com.dallaza.chuntian.databinding.SearchItemBinding;

import java.util.List;

/**
 * The search results: cover, name, brief, author and tags; a tap opens the book's details.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    private List<SearchBean.DataBean> list;
    private Context context;

    public SearchAdapter(List<SearchBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(SearchItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchBean.DataBean dataBean = list.get(position);
        holder.binding.searchBookName.setText(dataBean.getBookname());
        holder.binding.searchBookJianjie.setText(dataBean.getBriefintro());
        holder.binding.searchBookZuozhe.setText(dataBean.getAuthor());
        holder.binding.searchTags.setText(dataBean.getTags());
        Glide.with(context).load(dataBean.getPic()).error(R.drawable.fengmian).into(holder.binding.searchImg);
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
        SearchItemBinding binding;

        public ViewHolder(@NonNull SearchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
