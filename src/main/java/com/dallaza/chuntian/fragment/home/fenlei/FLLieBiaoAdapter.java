/*
 * Lists categories. Each row shows a cover picture with rounded corners, the category name and a
 * nested list of book titles, and tapping the row opens FenLeiGengDuoActivity for that category.
 * The data list, a context used for inflating, loading images and starting the activity, and
 * title_sex all come in through the constructor. The list is held as the reference it was given.
 */
package com.dallaza.chuntian.fragment.home.fenlei;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallaza.chuntian.App;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.XiaoShuoFLBean;
import com.dallaza.chuntian.util.CornerTransform;
import com.t.y.mvp.utils.MvpUtils;

import java.util.List;

public class FLLieBiaoAdapter extends RecyclerView.Adapter<FLLieBiaoAdapter.ViewHolder> {

    List<XiaoShuoFLBean.DataBean> dataBeans;
    Context context;
    /**
     * Passed unchanged as the "sex" extra on every row tap; FenLeiGengDuoActivity opens on its
     * boys tab for "1" and on its girls tab for "0".
     */
    String title_sex;
    public FLLieBiaoAdapter(List<XiaoShuoFLBean.DataBean> dataBeans, Context context, String title_sex) {
        this.dataBeans = dataBeans;
        this.context = context;
        this.title_sex = title_sex;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.fenlei_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        XiaoShuoFLBean.DataBean dataBean = dataBeans.get(position);
        // A new transform is built on every bind, with its radius taken from MvpUtils.dip2px of
        // 16.
        CornerTransform transform = new CornerTransform(App.getContext(), MvpUtils.dip2px(App.getContext(),16));
        transform.setExceptCorner(true, false, true,false);
        // Both the memory cache and the disk cache are skipped, so every bind loads the picture
        // from its source again, including when a recycled row scrolls back into view.
        Glide.with(context).load(dataBean.getPic()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transform(transform).into(holder.img);
        holder.biaoti.setText(dataBean.getName());
        List<String> books = dataBean.getBooks();
        // The nested list gets a fresh layout manager and TitleAdapter on every bind, so a
        // recycled row never keeps the titles of the category it showed before.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.recyclerView.setAdapter(new TitleAdapter(context,books));

        holder.constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FenLeiGengDuoActivity.class);
                // The id is turned into a string because FenLeiGengDuoActivity reads it with
                // getStringExtra, which returns null for an extra stored as a number.
                intent.putExtra("cate_id",""+dataBean.getCate_id());
                intent.putExtra("sex",title_sex);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list rather than a crash.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout constraintLayout;
        ImageView img;
        TextView biaoti;
        RecyclerView recyclerView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            constraintLayout = itemView.findViewById(R.id.fenlei_item_cons);
            img = itemView.findViewById(R.id.fenlei_img);
            biaoti = itemView.findViewById(R.id.fenlei_biaoti);
            recyclerView = itemView.findViewById(R.id.fenlei_recycle);
        }
    }
}
