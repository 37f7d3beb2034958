/*
 * Binds comment entries to rows that show the author's avatar, name, text, time and like count,
 * with a thumb icon for the liked flag. A tap on the thumb reads the stored login uid. With none
 * it opens the login screen; otherwise it passes the comment id and row position to the registered
 * PingLunLikeClickItem. That listener sends the request and then calls doLike or doUnLike, which
 * change the entry's count and flag and rebind the row.
 */
package com.dallaza.chuntian.fragment.home.pinglun;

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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.PingLunBean;
import com.dallaza.chuntian.login.AuthActivity;

import java.util.List;

public class AllCommentAdapter extends RecyclerView.Adapter<AllCommentAdapter.ViewHolder> {
    /**
     * Held by reference, so changes the owner makes through the same list show here after a
     * notify.
     */
    List<PingLunBean.DataBean.CommentlistBean> list;
    Context context;
    /**
     * Null until setPingLunLikeClickItem is called; while it is null, a logged-in user's thumb tap
     * does nothing.
     */
    PingLunLikeClickItem pingLunLikeClickItem;

    public AllCommentAdapter(List<PingLunBean.DataBean.CommentlistBean> list,Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Appends one entry without notifying the RecyclerView; the caller must notify for the row to
     * appear.
     */
    public void setList(PingLunBean.DataBean.CommentlistBean commentBean){
        list.add(commentBean);
    }

    /**
     * Runs after a like succeeds. The count goes up by one and a flag of 0 becomes 1. Example:
     * count 4 with flag 0 becomes count 5 with flag 1, then only that row rebinds.
     */
    public void doLike(int pos){
        PingLunBean.DataBean.CommentlistBean commentlistBean = list.get(pos);
        commentlistBean.setLikedcount(commentlistBean.getLikedcount()+1);
        if (commentlistBean.getIsliked()==0){
            commentlistBean.setIsliked(commentlistBean.getIsliked()+1);
        }
        notifyItemChanged(pos);
    }

    /**
     * Reverses doLike: the count drops by one and the flag is forced to 0. Example: count 5 with
     * flag 1 becomes count 4 with flag 0.
     */
    public void doUnLike(int pos){
        PingLunBean.DataBean.CommentlistBean commentlistBean = list.get(pos);
        commentlistBean.setLikedcount(commentlistBean.getLikedcount()-1);
        commentlistBean.setIsliked(0);
        notifyItemChanged(pos);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.all_comment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PingLunBean.DataBean.CommentlistBean commentlistBean = list.get(position);
        // RoundedCorners takes its radius in pixels.
        RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new RoundedCorners(100));
        holder.user_name.setText(commentlistBean.getUsername());
        holder.user_title.setText(commentlistBean.getContent());
        holder.pinglun_time.setText(commentlistBean.getDatcomment());
        holder.dianzan_size.setText(""+commentlistBean.getLikedcount());
        // Glide shows the fengmian drawable when the avatar load fails.
        Glide.with(context).load(commentlistBean.getPic()).error(R.drawable.fengmian).apply(bitmapTransform).into(holder.user_img);

        // The icon is set on every bind because rows are recycled; 0 means not liked and 1 means
        // liked.
        if (commentlistBean.getIsliked()==0){
            holder.dianzan_img.setImageResource(R.drawable.thumbs);
        }
        if (commentlistBean.getIsliked()==1){
            holder.dianzan_img.setImageResource(R.drawable.thumbs_up_16);
        }
        holder.dianzan_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //是否登陆
                String uid = context.getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
                // The uid preference defaults to "0", meaning no login. It is read on each tap, so
                // a login made after the row was bound counts.
                if (!"0".equals(uid)){
                    // The entry's flag picks the call: 0 asks to like and 1 to cancel. The icon
                    // switches at once, while the count changes only when the listener later calls
                    // doLike or doUnLike.
                    if (list.get(position).getIsliked()==0){
                        if (pingLunLikeClickItem!=null){
                            pingLunLikeClickItem.dianZanClickItem(commentlistBean.getCommentid(),position);
                            holder.dianzan_img.setImageResource(R.drawable.thumbs_up_16);
                        }

                    }else if (list.get(position).getIsliked()==1){
                        if (pingLunLikeClickItem!=null){
                            pingLunLikeClickItem.quxiaodianZanClickItem(commentlistBean.getCommentid(),position);
                            holder.dianzan_img.setImageResource(R.drawable.thumbs);
                        }
                    }
                }else {
                    context.startActivity(new Intent(context, AuthActivity.class));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView user_name;
        ImageView user_img;
        TextView pinglun_time;
        TextView user_title;
        TextView dianzan_size;
        ImageView dianzan_img,img_line;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            user_name = itemView.findViewById(R.id.all_comment_user_name);
            user_img = itemView.findViewById(R.id.all_comment_user_img);
            pinglun_time = itemView.findViewById(R.id.all_comment_time);
            user_title = itemView.findViewById(R.id.all_comment_user_title);
            dianzan_size = itemView.findViewById(R.id.all_comment_dianzan_size);
            dianzan_img = itemView.findViewById(R.id.all_comment_dianzan_img);
            img_line = itemView.findViewById(R.id.line_all);
        }
    }

    public void setPingLunLikeClickItem(PingLunLikeClickItem pingLunLikeClickItem){
        this.pingLunLikeClickItem = pingLunLikeClickItem;
    }

    /**
     * AllFragment's implementation sends the request with the comment id, then calls doLike or
     * doUnLike with pos once a reply arrives.
     */
    public interface PingLunLikeClickItem{
        void dianZanClickItem(int commentid,int pos);
        void quxiaodianZanClickItem(int commentid,int pos);
    }
}
