/*
 * Shows the chapters of one MuLuBean.DataBean as rows, each with a title and a label from the
 * chapter's vip code, and passes row taps to the activity. The activity sets the listeners; each
 * tap reports the adapter position, which is also the index into the same chapter list.
 */
package com.dallaza.chuntian.fragment.home.mulu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.MuLuBean;

import java.util.List;

public class MuLuAdapter extends RecyclerView.Adapter<MuLuAdapter.ViewHolder> {

    /**
     * Held by reference; the chapter list is read again on every bind and every count.
     */
    MuLuBean.DataBean dataBeans;
    Context context;


    public MuLuAdapter(MuLuBean.DataBean dataBeans, Context context) {
        this.dataBeans = dataBeans;
        this.context = context;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view=LayoutInflater.from(context).inflate(R.layout.mulu_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        List<MuLuBean.DataBean.ChapterBean> chapter=dataBeans.getChapter();
        holder.zhangjieming.setText(chapter.get(position).getTitle());
        int vip=chapter.get(position).getVip();
        // The codes 1, 2 and 3 map to free, paid and bought; any other code leaves the label as
        // the layout or an earlier binding set it.
        if (vip==1){
            holder.shoufei.setText("免费");
        }else if(vip==2){
            holder.shoufei.setText("收费");
        }else if (vip==3){
            holder.shoufei.setText("已购");
        }
        // Both listeners are checked, so a tap reaches each one that has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (muLuClickitem!=null){
                    muLuClickitem.muLuClickItem(position);
                }
                if (muLuTSClickitem!=null){
                    muLuTSClickitem.muLuTSClickItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null chapter list is shown as zero rows.
        return dataBeans.getChapter()==null?0:dataBeans.getChapter().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView zhangjieming;
        TextView shoufei;
        public ViewHolder(View view){
            super(view);
            zhangjieming=view.findViewById(R.id.mulu_zhang_ming);
            shoufei=view.findViewById(R.id.mulu_shoufei);
        }
    }

    /**
     * Both are null until the activity sets them, and a tap on a row does nothing while a listener
     * is unset.
     */
    MuLuClickitem muLuClickitem;
    MuLuTSClickitem muLuTSClickitem;

    public void setMuLuClickitem(MuLuClickitem muLuClickitem) {
        this.muLuClickitem = muLuClickitem;
    }

    public void setMuLuTSClickitem(MuLuTSClickitem muLuTSClickitem) {
        this.muLuTSClickitem = muLuTSClickitem;
    }

    public interface MuLuClickitem{
        void muLuClickItem(int positon);
    }

    public interface MuLuTSClickitem{
        void muLuTSClickItem(int positon);
    }
}
