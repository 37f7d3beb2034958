/*
 * Lists gold-coin spending records, using the same GoldGetBean.DataBean type that holds income
 * records, and inflates gold_use_item. Each row gets the fixed label "金币消费", the creation time and
 * the coin count, and a null list gives zero rows.
 */
package com.dallaza.chuntian.fragment.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.GoldGetBean;

import java.util.List;

public class GoldUseAdapter extends RecyclerView.Adapter<GoldUseAdapter.ViewHolder>{

    Context context;
    List<GoldGetBean.DataBean> dataBeans;

    public GoldUseAdapter(Context context, List<GoldGetBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gold_use_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        GoldGetBean.DataBean dataBean = dataBeans.get(position);

        // The label is the same for every row; only time and amount come from the record.
        holder.book_name.setText("金币消费");
        holder.time.setText(dataBean.getDatcreate());
        // The empty-string prefix turns the coin count into text, so setText shows the number
        // rather than looking it up as a resource id.
        holder.book_price.setText(""+dataBean.getGoldcoin());

    }

    @Override
    public int getItemCount() {
        if (dataBeans == null){
            return 0;
        }
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView book_name,book_price,time;

        public ViewHolder(View itemView) {
            super(itemView);
            book_name = itemView.findViewById(R.id.gold_use_book_name);
            book_price = itemView.findViewById(R.id.gold_use_book_price);
            time = itemView.findViewById(R.id.gold_use_time);
        }
    }

}
