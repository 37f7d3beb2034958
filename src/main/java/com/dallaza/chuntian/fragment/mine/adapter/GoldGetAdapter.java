/*
 * Lists gold-coin income records, one row per GoldGetBean.DataBean, reusing the recharge_item
 * layout that RechargeAdapter also inflates. Each row shows the coin amount with a "金币" suffix,
 * the creation time and the way the coins were obtained. The row icon is the same for every entry.
 */
package com.dallaza.chuntian.fragment.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.GoldGetBean;

import java.util.List;

public class GoldGetAdapter extends RecyclerView.Adapter<GoldGetAdapter.ViewHolder>{

    private Context context;
    private List<GoldGetBean.DataBean> dataBeans;

    public GoldGetAdapter(Context context, List<GoldGetBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.recharge_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        GoldGetBean.DataBean dataBean = dataBeans.get(position);

        // String concatenation keeps setText on its text overload. A goldcoin value of 10 shows as
        // "10金币".
        holder.book_amount.setText(dataBean.getGoldcoin()+"金币");
        holder.book_time.setText(dataBean.getDatcreate());
        holder.book_method.setText(dataBean.getGetway());
        // The icon does not depend on the data, unlike RechargeAdapter, which picks one by value.
        holder.imageView.setImageResource(R.drawable.book_selected_type2);

    }

    @Override
    public int getItemCount() {
        // Reads size directly, so the list given to the constructor must be non-null.
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView book_amount,book_time,book_method;
        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.recharge_img);
            book_amount = itemView.findViewById(R.id.recharge_book_amount);
            book_time = itemView.findViewById(R.id.recharge_time);
            book_method = itemView.findViewById(R.id.recharge_book_method);
        }
    }

}
