/*
 * Shows purchasable plans from RechargeListBean.DataBean, with a price and a name on each row.
 * Taps on a row's button are reported to a MemberClickItem that the host registers through
 * setMemberClickItem. The listener field is read at click time, so it can be set before or after
 * rows are bound; while it is null, taps do nothing.
 */
package com.dallaza.chuntian.fragment.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.RechargeListBean;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {

    Context context;
    MemberClickItem memberClickItem;
    List<RechargeListBean.DataBean> list;


    public MemberAdapter(Context context, List<RechargeListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.member_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final RechargeListBean.DataBean dataBean = list.get(position);

        // nummoney is divided by 100 with integer division, and ".00" is then appended. A value of
        // 3000 shows as "30.00", and any remainder below 100 is dropped.
        holder.price.setText(dataBean.getNummoney()/100 + ".00");
        holder.title.setText(dataBean.getVc2prdname());
        // position and dataBean are captured when the row is bound, so the callback reports the
        // values from that bind.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberClickItem != null) {
                    // The price passed out is the same whole-unit value that the row displays.
                    memberClickItem.memberClickItem(dataBean.getId(),position, dataBean.getNummoney()/100, dataBean.getVc2prdname());
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView price, title;
        TextView button;

        public ViewHolder(View itemView) {
            super(itemView);
            price = itemView.findViewById(R.id.member_price_monthly);
            title = itemView.findViewById(R.id.member_title_monthly);
            button = itemView.findViewById(R.id.member_button_monthly);
        }
    }

    public void setMemberClickItem(MemberClickItem memberClickItem) {
        this.memberClickItem = memberClickItem;
    }

    /**
     * Receives the plan id, adapter position, whole-unit price and plan name of the tapped row.
     */
    public interface MemberClickItem {
        void memberClickItem(int p_id, int position, int price, String title);
    }

}
