/*
 * Lists consumption records in a RecyclerView, one row per ConsumptionBean.DataBean, inflating
 * consumption_item. Each row shows the book title, the chapter title, the creation time and the
 * coins spent. The adapter stores the caller's list reference, so it always shows that list as it
 * currently stands, and a null list yields zero rows.
 */
package com.dallaza.chuntian.fragment.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.ConsumptionBean;

import java.util.List;

public class ConsumptionAdapter extends RecyclerView.Adapter<ConsumptionAdapter.ViewHolder>{

    Context context;
    List<ConsumptionBean.DataBean> dataBeans;

    public ConsumptionAdapter(Context context, List<ConsumptionBean.DataBean> dataBeans) {
        this.context = context;
        this.dataBeans = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.consumption_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // RecyclerView only passes positions from 0 to getItemCount() - 1.
        ConsumptionBean.DataBean dataBean = dataBeans.get(position);

        holder.book_name.setText(dataBean.getBook_title());
        holder.book_chapter.setText(dataBean.getArticle_title());
        holder.time.setText(dataBean.getCreate_time());
        // Building a String makes setText take text rather than treat a number as a resource id. A
        // coin value of 5 shows as "-5书币".
        holder.book_price.setText("-"+dataBean.getBook_coin()+"书币");

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        if (dataBeans == null){
            return 0;
        }
        return dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so rebinding a recycled row does not repeat findViewById.
         */
        TextView book_name,book_chapter,book_price,time;

        public ViewHolder(View itemView) {
            super(itemView);
            book_name = itemView.findViewById(R.id.consumption_book_name);
            book_chapter = itemView.findViewById(R.id.consumption_book_chapter);
            book_price = itemView.findViewById(R.id.consumption_book_price);
            time = itemView.findViewById(R.id.consumption_time);
        }
    }

}
