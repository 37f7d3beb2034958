/*
 * Lists lucky-draw results, one row per DrawinfoBean, showing the prize name and the creation time
 * the server returned. The list passed in is read directly at each bind and count, so changes to
 * it show after notifyDataSetChanged.
 */
package com.dallaza.chuntian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.RotaryBean;

import java.util.List;

/**
 * The lucky draw's history: one row per prize won, with its time.
 */
public class CommonAdapter extends RecyclerView.Adapter<CommonAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports 0 rows, and no bind happens.
     */
    private List<RotaryBean.DataBean.DrawinfoBean> list;
    private Context context;

    public CommonAdapter(List<RotaryBean.DataBean.DrawinfoBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.common_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RotaryBean.DataBean.DrawinfoBean drawinfo = list.get(position);
        // Prefixes the prize name with 获得, so a prize named "X" reads "获得X"; a null name shows as
        // "获得null" through string concatenation.
        holder.prize.setText("获得" + drawinfo.getPrizename());
        // The time string is shown exactly as received, without parsing or formatting.
        holder.time.setText(drawinfo.getDatcreate());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView prize;
        TextView time;

        public ViewHolder(@NonNull View view) {
            super(view);
            prize = view.findViewById(R.id.common_item_prize);
            time = view.findViewById(R.id.common_item_time);
        }
    }
}
