package com.dallaza.chuntian.fragment.home.tingshu.adapter;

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
import com.dallaza.chuntian.bean.TingShuCaiXiHuanBean;
import com.dallaza.chuntian.fragment.home.tingshu.TingShuDetailsActivity;

import java.util.List;

/**
 * Audiobooks as covers and titles (猜你喜欢 and the audiobook index); a tap opens that audiobook's details.
 */
public class TSDetailsAdapter extends RecyclerView.Adapter<TSDetailsAdapter.ViewHolder> {
    List<TingShuCaiXiHuanBean.DataBean> list;
    Context context;

    public TSDetailsAdapter(Context context, List<TingShuCaiXiHuanBean.DataBean> list) {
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
        TingShuCaiXiHuanBean.DataBean dataBean = list.get(position);
        holder.name.setText(dataBean.getTitle());
        Glide.with(context).load(dataBean.getPic()).error(R.drawable.fengmian).into(holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TingShuDetailsActivity.class);
                intent.putExtra("id", dataBean.getBookid() + "");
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
