package com.dallaza.chuntian.fragment.bookshelf.adapter;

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
import com.dallaza.chuntian.DetailsActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.BookShelfLieBiaoBean;
import com.dallaza.chuntian.fragment.home.tingshu.TingShuDetailsActivity;

/**
 * The books on the shelf. Outside edit mode a tap opens the book (a novel's details or an
 * audiobook's); in edit mode (the data's checkall) each row shows its check mark and a tap goes to
 * the BookShelfBianJiClickItem, which toggles the entry.
 */
public class BookShelfLieBiaoAdapter extends RecyclerView.Adapter<BookShelfLieBiaoAdapter.ViewHolder> {
    private Context context;
    private BookShelfLieBiaoBean.DataBean data;
    /** The last multipleChoose value: -2 entered edit mode or cleared, -1 selected all; 0 before. */
    private int mode = 0;
    private BookShelfBianJiClickItem bianJiClickItem;

    public BookShelfLieBiaoAdapter(Context context, BookShelfLieBiaoBean.DataBean data) {
        this.context = context;
        this.data = data;
    }

    /** -1 checks every entry; -2 unchecks every entry. */
    public void multipleChoose(int mode) {
        this.mode = mode;
        for (BookShelfLieBiaoBean.DataBean.ListBean bean : data.getList()) {
            bean.setChecked(mode == -1);
        }
        notifyDataSetChanged();
    }

    /** Drops the entry at position from the list. */
    public void setdelete(int position) {
        data.getList().remove(position);
        notifyDataSetChanged();
    }

    public void setBianJiClickItem(BookShelfBianJiClickItem bianJiClickItem) {
        this.bianJiClickItem = bianJiClickItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.bookshelf_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BookShelfLieBiaoBean.DataBean.ListBean bean = data.getList().get(position);
        holder.name.setText(bean.getBookname());
        holder.author.setText(bean.getType() == 2 ? "听书 · " + bean.getAuthor() : bean.getAuthor());
        Glide.with(context).load(bean.getPic()).error(R.drawable.fengmian).into(holder.img);
        holder.check.setVisibility(data.isCheckall() ? View.VISIBLE : View.GONE);
        holder.check.setImageResource(bean.isChecked() ? R.drawable.shelf_checked : R.drawable.shelf_unchecked);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (data.isCheckall()) {
                    if (bianJiClickItem != null) {
                        int count = 1;
                        for (BookShelfLieBiaoBean.DataBean.ListBean b : data.getList()) {
                            if (b.isChecked()) {
                                count++;
                            }
                        }
                        bianJiClickItem.bianJiClickItem(pos, mode, count);
                    }
                } else if (bean.getType() == 1) {
                    Intent intent = new Intent(context, DetailsActivity.class);
                    intent.putExtra("bookid", bean.getBookid() + "");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, TingShuDetailsActivity.class);
                    intent.putExtra("id", bean.getBookid() + "");
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null || data.getList() == null ? 0 : data.getList().size();
    }

    /**
     * A tap in edit mode: the entry's position, the last multipleChoose value, and the number of
     * checked entries plus one for this tap.
     */
    public interface BookShelfBianJiClickItem {
        void bianJiClickItem(int position, int mode, int count);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView author;
        ImageView check;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.bookshelf_item_img);
            name = itemView.findViewById(R.id.bookshelf_item_name);
            author = itemView.findViewById(R.id.bookshelf_item_author);
            check = itemView.findViewById(R.id.bookshelf_item_check);
        }
    }
}
