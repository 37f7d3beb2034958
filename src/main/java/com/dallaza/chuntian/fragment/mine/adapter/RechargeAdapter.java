/*
 * Lists ConsumptionBean.DataBean records in the recharge_item layout. The book title, creation
 * time and article title go into the row's three text views, and one of three icons is chosen from
 * the book_coin value. The holder looks up the same view ids as GoldGetAdapter because both
 * inflate this layout.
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
import com.dallaza.chuntian.bean.ConsumptionBean;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ViewHolder>{

    Context context;
    List<ConsumptionBean.DataBean> dataBeans;

    public RechargeAdapter(Context context, List<ConsumptionBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recharge_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ConsumptionBean.DataBean dataBean = dataBeans.get(position);

        holder.book_amount.setText(dataBean.getBook_title());
        holder.book_time.setText(dataBean.getCreate_time());
        holder.book_method.setText(dataBean.getArticle_title());
        // A book_coin of 1 picks type1 and 2 picks type2. Every other value, including 0 or
        // negatives, falls back to type3.
        if (dataBean.getBook_coin() == 1){
            holder.imageView.setImageResource(R.drawable.book_selected_type1);
        }else if (dataBean.getBook_coin() == 2){
            holder.imageView.setImageResource(R.drawable.book_selected_type2);
        }else {
            holder.imageView.setImageResource(R.drawable.book_selected_type3);
        }

    }

    @Override
    public int getItemCount() {
        // Reads size directly, so the constructor's list must be non-null.
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView book_amount,book_time,book_method;
        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            // These ids belong to recharge_item, the layout shared with GoldGetAdapter.
            imageView = itemView.findViewById(R.id.recharge_img);
            book_amount = itemView.findViewById(R.id.recharge_book_amount);
            book_time = itemView.findViewById(R.id.recharge_time);
            book_method = itemView.findViewById(R.id.recharge_book_method);
        }
    }

}
