/*
 * Binds a list of posted-comment records to rows of the tianjia_commend_item layout, filling name,
 * text, time and like count by position. The list is held by reference, so setList appends to the
 * caller's own list and then rebinds every row. getItemCount treats a null list as empty.
 */
package com.dallaza.chuntian.fragment.home.pinglun;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.TianjiaPingLunBean;

import java.util.List;

/**
 * @function 评论后添加该评论信息的动态添加的适配器
 */

public class TianJiaAdapter extends RecyclerView.Adapter<TianJiaAdapter.ViewHolder> {
    List<TianjiaPingLunBean.DataBean> dataBean;
    Context context;

    public TianJiaAdapter(List<TianjiaPingLunBean.DataBean> dataBean, Context context) {
        this.dataBean = dataBean;
        this.context = context;
    }

    //追加一条评论并刷新列表
    public void setList(TianjiaPingLunBean.DataBean dataBean) {
        // Adds to the list given to the constructor, which must be non-null and growable here even
        // though getItemCount accepts null.
        this.dataBean.add(dataBean);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached; RecyclerView attaches it
        // itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tianjia_commend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.user_name.setText(dataBean.get(position).getUsername());
        holder.user_title.setText(dataBean.get(position).getContent());
        holder.pinglun_time.setText(dataBean.get(position).getDatcomment());
        // Concatenating with an empty string turns the like count into text before it is set.
        holder.dianzan_size.setText(dataBean.get(position).getLikedcount()+"");
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return dataBean == null ? 0 : dataBean.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView user_name;
        ImageView user_img;
        TextView pinglun_time;
        TextView user_title;
        TextView dianzan_size;

        /**
         * Looks up every row view once per holder, so binding only sets text.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            user_name = itemView.findViewById(R.id.tianjia_comment_user_name);
            user_img = itemView.findViewById(R.id.tianjia_comment_user_img);
            pinglun_time = itemView.findViewById(R.id.tianjia_comment_time);
            user_title = itemView.findViewById(R.id.tianjia_comment_user_title);
            dianzan_size = itemView.findViewById(R.id.tianjia_comment_dianzan_size);
        }
    }
}
