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
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.DetailsActivity;
import com.dallaza.chuntian.bean.CaiXiHuanBean;

import java.util.List;

/**
 * 猜你喜欢 on the book details screen: cover and name; a tap opens that book's details.
 */
public class CaiXiHuanAdapter extends RecyclerView.Adapter<CaiXiHuanAdapter.ViewHolder> {
    List<CaiXiHuanBean.DataBean> list;
    Context context;

    public CaiXiHuanAdapter(List<CaiXiHuanBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.caixihuan_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CaiXiHuanBean.DataBean dataBean = list.get(position);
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
            img = itemView.findViewById(R.id.caixihuan_img);
            name = itemView.findViewById(R.id.caixihuan_name);
        }
    }
}
