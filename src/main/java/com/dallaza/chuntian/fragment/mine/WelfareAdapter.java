/*
 * Shows the reading-goal rows, one per position, with each row's minutes, coins and done state
 * taken from three colon-separated strings in the response data. A row marked "1" is greyed and
 * disabled. Any other row opens the main screen in a fresh task so the user can go and read.
 */
package com.dallaza.chuntian.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.MainActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.DurationBean;

public class WelfareAdapter extends RecyclerView.Adapter<WelfareAdapter.ViewHolder> {
    private Context context;
    private DurationBean.DataBean dataBean;

    public WelfareAdapter(Context context, DurationBean.DataBean dataBean) {
        this.context = context;
        this.dataBean = dataBean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.welfare_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position indexes all three axes directly: with a time axis "10:30:60:…", position 1
        // shows "阅读达到30分钟"; every axis must hold at least six entries.
        String[] times = dataBean.getTimeaxis().split(":");
        holder.time.setText("阅读达到" + times[position] + "分钟");

        String[] moneys = dataBean.getGoldcoinaxis().split(":");
        holder.money.setText("+" + moneys[position] + "金币");

        String[] state = dataBean.getGetaxis().split(":");
        // "1" in the state axis means the reward is already claimed; any other value leaves the
        // button active.
        if(state[position].equals("1")){
            holder.button.setText("已完成");
            holder.button.setTextColor(Color.parseColor("#999999"));
            holder.button.setBackgroundResource(R.drawable.welfare_read_hui);
            holder.button.setClickable(false);
        }else{
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK clears the existing task and starts
                    // MainActivity as its root; NEW_TASK also lets a non-activity context start
                    // it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at six rather than taken from the axis lengths.
        return 6;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView time;
        TextView money;
        TextView button;

        public ViewHolder(@NonNull View view) {
            super(view);
            time = view.findViewById(R.id.welfare_item_time);
            money = view.findViewById(R.id.welfare_item_money);
            button = view.findViewById(R.id.welfare_item_but);
        }
    }

}
