package com.dallaza.chuntian.adapter;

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
import com.dallaza.chuntian.DetailsActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.bean.HomePagerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The books of one home section, found by its secid in the whole section list the home adapters hand over. The
 * section's list is read at each bind, so 换一批 (which empties and refills it) shows at the next refresh. A tap opens
 * the book's details.
 */
public class SectionBooksAdapter extends RecyclerView.Adapter<SectionBooksAdapter.BookViewHolder> {
    private final Context context;
    private final List<HomePagerInfo.DataBean> dataBeans;
    private final int secid;
    private final int layout;

    SectionBooksAdapter(Context context, List<HomePagerInfo.DataBean> dataBeans, int secid, int layout) {
        this.context = context;
        this.dataBeans = dataBeans;
        this.secid = secid;
        this.layout = layout;
    }

    /** The section's books this list shows. */
    protected List<HomePagerInfo.DataBean.BookinfoBean> books() {
        if (dataBeans != null) {
            for (HomePagerInfo.DataBean dataBean : dataBeans) {
                if (dataBean.getSecid() == secid && dataBean.getBookinfo() != null) {
                    return dataBean.getBookinfo();
                }
            }
        }
        return new ArrayList<>();
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        HomePagerInfo.DataBean.BookinfoBean book = books().get(position);
        bindBook(context, holder, book.getBookid(), book.getBookname(), book.getAuthor(), book.getBriefintro(),
                book.getTags(), book.getPic());
    }

    @Override
    public int getItemCount() {
        return books().size();
    }

    /** Fills one book's views (those the item layout has) and opens its details on a tap. */
    public static void bindBook(Context context, BookViewHolder holder, int bookid, String name, String author, String intro,
                         String tags, String pic) {
        holder.name.setText(name);
        if (holder.author != null) {
            holder.author.setText(author);
        }
        if (holder.intro != null) {
            holder.intro.setText(intro);
        }
        if (holder.tags != null) {
            holder.tags.setText(tags);
        }
        Glide.with(context).load(pic).error(R.drawable.fengmian)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(12))).into(holder.img);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, DetailsActivity.class);
            intent.putExtra("bookid", "" + bookid);
            context.startActivity(intent);
        });
    }

    /** Holds a book item: cover and name, and those of author, intro, tags and rank its layout has. */
    public static class BookViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView name, author, intro, tags, rank;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.book_img);
            name = itemView.findViewById(R.id.book_name);
            author = itemView.findViewById(R.id.book_author);
            intro = itemView.findViewById(R.id.book_intro);
            tags = itemView.findViewById(R.id.book_tags);
            rank = itemView.findViewById(R.id.book_rank);
        }
    }
}
