package com.dallaza.chuntian.adapter;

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
import com.dallaza.chuntian.bean.FLListBean;

import java.util.List;

/**
 * The filtered books of the category page. It reads the list it was given, so pages appended to
 * that list show after notifyDataSetChanged. A tap opens the book's details.
 */
public class FenLeiAdapter extends RecyclerView.Adapter<FenLeiAdapter.ViewHolder> {

    private List<FLListBean.DataBean> list;
    private Context context;

    public FenLeiAdapter(List<FLListBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.all_fenlei_g_d_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FLListBean.DataBean dataBean = list.get(position);
        holder.book_name.setText(dataBean.getBookname());
        holder.zuozhe_name.setText(dataBean.getAuthor());
        holder.jianjie.setText(dataBean.getBriefintro());
        holder.tags_name.setText(dataBean.getTags());
        Glide.with(context).load(dataBean.getPic()).error(R.drawable.fengmian).into(holder.book_img);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, DetailsActivity.class);
            intent.putExtra("bookid", "" + dataBean.getBookid());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView book_img;
        TextView book_name, zuozhe_name, tags_name, jianjie;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            book_img = itemView.findViewById(R.id.all_fenlei_item_img);
            book_name = itemView.findViewById(R.id.all_fenlei_item_shuming);
            zuozhe_name = itemView.findViewById(R.id.all_fenlei_item_zuozhe);
            tags_name = itemView.findViewById(R.id.all_fenlei_item_tags);
            jianjie = itemView.findViewById(R.id.all_fenlei_item_jianjie);
        }
    }
}
