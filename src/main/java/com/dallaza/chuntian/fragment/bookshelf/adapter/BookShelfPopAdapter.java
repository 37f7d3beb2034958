/*
 * Shows one cell per colon-separated field of the time axis. Each position reads the same index
 * from three parallel strings: the reading times, the gold coins and the paid flags. The row count
 * and every bind split these strings again each time they are needed.
 */
package com.dallaza.chuntian.fragment.bookshelf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.DurationBean;

/**
 * The reading-time coin grid of the bookshelf's popup: each of the day's six reading times with its
 * gold coins, red once paid today.
 */
public class BookShelfPopAdapter extends RecyclerView.Adapter<BookShelfPopAdapter.ViewHolder> {
    private Context context;
    private DurationBean.DataBean dataBean;

    public BookShelfPopAdapter(Context context, DurationBean.DataBean dataBean) {
        this.context = context;
        this.dataBean = dataBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.bookshelf_pop_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With timeaxis "5:10:30", goldcoinaxis "10:20:30" and getaxis "1:0:0", position 1 shows
        // "10分钟" and "+20" on grey, while position 0 is red.
        String[] times = dataBean.getTimeaxis().split(":");
        String[] coins = dataBean.getGoldcoinaxis().split(":");
        String[] got = dataBean.getGetaxis().split(":");
        holder.time.setText(times[position] + "分钟");
        holder.coin.setText("+" + coins[position]);
        // Only the exact text "1" counts as paid. Any other value gives the grey background with
        // black text.
        if (got[position].equals("1")) {
            holder.coin.setBackgroundResource(R.drawable.welfare_read_red);
            holder.coin.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.coin.setBackgroundResource(R.drawable.welfare_read_hui);
            holder.coin.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the time axis alone, so the coin and paid axes need at least as
        // many fields as it has.
        return dataBean.getTimeaxis().split(":").length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView coin;
        TextView time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            coin = itemView.findViewById(R.id.bookshelf_pop_coin);
            time = itemView.findViewById(R.id.bookshelf_pop_time);
        }
    }
}
