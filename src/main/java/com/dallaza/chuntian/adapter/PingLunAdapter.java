/*
 * Shows comments as rows with the writer's name and avatar, the text, the time, the like count and
 * a thumb icon. It holds the caller's list by reference and reads it by position at each bind, so
 * changes the caller makes appear once it notifies. Taps on the thumb go to a listener set after
 * construction, with the comment id and the row's position. The adapter itself never changes the
 * list or the icon on a tap.
 */
package com.dallaza.chuntian.adapter;

import android.content.Context;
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
import com.dallaza.chuntian.bean.XiangQingPingLunBean;

import java.util.List;

/**
 * The first comments on the book details screen. A tap on the thumb asks the screen to like the comment, or to take the like back when it
 * is liked; the screen updates the list and notifies.
 */
public class PingLunAdapter extends RecyclerView.Adapter<PingLunAdapter.ViewHolder> {
    /**
     * The caller's own list, not a copy; it may be null.
     */
    List<XiangQingPingLunBean.DataBean.CommentlistBean> list;
    Context context;
    /**
     * Null until setPingLunLikeClickItem is called, and taps do nothing while it is null.
     */
    PingLunLikeClickItem pingLunLikeClickItem;

    public PingLunAdapter(List<XiangQingPingLunBean.DataBean.CommentlistBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.pinglun_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The bean is captured by the click listener below, so a tap acts on the comment this
        // holder showed at bind time.
        XiangQingPingLunBean.DataBean.CommentlistBean commentlistBean = list.get(position);
        holder.user_name.setText(commentlistBean.getUsername());
        holder.content.setText(commentlistBean.getContent());
        holder.time.setText(commentlistBean.getDatcomment());
        // The count is joined to an empty string to make text; passing an int to setText would be
        // taken as a string resource id.
        holder.dianzan_size.setText("" + commentlistBean.getLikedcount());
        // A failed avatar load shows the fengmian drawable. RoundedCorners(100) uses a 100-pixel
        // radius, so an avatar no wider than 200 pixels comes out as a circle.
        Glide.with(context).load(commentlistBean.getPic()).error(R.drawable.fengmian)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(100))).into(holder.user_img);
        // Both icons are set on every bind because a recycled holder would otherwise keep the
        // previous row's icon.
        holder.dianzan_img.setImageResource(commentlistBean.getIsliked() == 1 ? R.drawable.thumbs_up_16 : R.drawable.thumbs);
        // The listener is replaced at each bind so a reused row never reports the comment it
        // showed before.
        holder.dianzan_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after rows were bound still
                // receives their taps.
                if (pingLunLikeClickItem == null) {
                    return;
                }
                // Only isliked 1 counts as liked and asks to take the like back; any other value
                // asks for a new like.
                if (commentlistBean.getIsliked() == 1) {
                    pingLunLikeClickItem.quxiaodianZanClickItem(commentlistBean.getCommentid(), position);
                } else {
                    pingLunLikeClickItem.dianZanClickItem(commentlistBean.getCommentid(), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView user_name;
        ImageView user_img;
        TextView content;
        TextView time;
        TextView dianzan_size;
        ImageView dianzan_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            user_name = itemView.findViewById(R.id.pinglun_user_name);
            user_img = itemView.findViewById(R.id.pinglun_user_img);
            content = itemView.findViewById(R.id.pinglun_content);
            time = itemView.findViewById(R.id.pinglun_time);
            dianzan_size = itemView.findViewById(R.id.pinglun_dianzan_size);
            dianzan_img = itemView.findViewById(R.id.pinglun_dianzan_img);
        }
    }

    public void setPingLunLikeClickItem(PingLunLikeClickItem pingLunLikeClickItem) {
        this.pingLunLikeClickItem = pingLunLikeClickItem;
    }

    /**
     * The screen decides what a like or unlike does; pos lets it update and notify just that row.
     */
    public interface PingLunLikeClickItem {
        void dianZanClickItem(int commentid, int pos);

        void quxiaodianZanClickItem(int commentid, int pos);
    }
}
