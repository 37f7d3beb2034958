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
import com.dallaza.chuntian.bean.BookShelfTuiJianBean;
import com.dallaza.chuntian.databinding.SearchTuiItemBinding;

import java.util.List;

/**
 * 为你推荐 on the search screen: cover, name, brief, author and tags; a tap opens the book's details.
 */
public class SearchTuiAdapter extends RecyclerView.Adapter<SearchTuiAdapter.ViewHolder> {
    private List<BookShelfTuiJianBean.DataBean> list;
    private Context context;

    public SearchTuiAdapter(List<BookShelfTuiJianBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(SearchTuiItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BookShelfTuiJianBean.DataBean dataBean = list.get(position);
        holder.binding.searchTuiBookName.setText(dataBean.getBookname());
        holder.binding.searchTuiBookJianjie.setText(dataBean.getBriefintro());
        holder.binding.searchTuiBookZuozhe.setText(dataBean.getAuthor());
        holder.binding.searchTuiTags.setText(dataBean.getTags());
        Glide.with(context).load(dataBean.getPic()).error(R.drawable.fengmian).into(holder.binding.searchTuiImg);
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
        SearchTuiItemBinding binding;

        public ViewHolder(@NonNull SearchTuiItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
