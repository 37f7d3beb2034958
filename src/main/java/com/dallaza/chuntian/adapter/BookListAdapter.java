package com.dallaza.chuntian.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dallaza.chuntian.DetailsActivity;
import com.dallaza.chuntian.R;

import java.util.List;

/**
 * A list of books, one item layout each, held in a BookViewHolder that the subclass fills from the book at that
 * position. The list is read at each bind and count (items()), so books added to it show after
 * notifyDataSetChanged.
 */
public abstract class BookListAdapter<T> extends RecyclerView.Adapter<BookListAdapter.BookViewHolder> {
    protected final Context context;
    private final List<T> list;
    private final int layout;

    protected BookListAdapter(Context context, List<T> list, int layout) {
        this.context = context;
        this.list = list;
        this.layout = layout;
    }

    /** The books shown; by default the list given. */
    protected List<T> items() {
        return list;
    }

    /** Holds an inflated item; by default its book_* views. */
    protected BookViewHolder holder(View itemView) {
        return new BookViewHolder(itemView);
    }

    /** Fills the holder at position from its book. */
    protected abstract void bind(BookViewHolder holder, T book, int position);

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        bind(holder, items().get(position), position);
    }

    @Override
    public int getItemCount() {
        List<T> items = items();
        return items == null ? 0 : items.size();
    }

    /**
     * Fills one book's views (those the item layout has), its cover rounded if roundCover, and opens its details
     * on a tap.
     */
    protected void bindBook(BookViewHolder holder, int bookid, String name, String author, String intro, String tags,
                            String pic, boolean roundCover) {
        showBook(holder, name, author, intro, tags, pic, roundCover);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, DetailsActivity.class);
            intent.putExtra("bookid", "" + bookid);
            context.startActivity(intent);
        });
    }

    /** Fills one book's views (those the item layout has) and loads its cover, rounded if roundCover. */
    protected void showBook(BookViewHolder holder, String name, String author, String intro, String tags, String pic,
                            boolean roundCover) {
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
        RequestBuilder<Drawable> cover = Glide.with(context).load(pic).error(R.drawable.fengmian);
        if (roundCover) {
            cover = cover.apply(RequestOptions.bitmapTransform(new RoundedCorners(12)));
        }
        cover.into(holder.img);
    }

    /** Holds a book item: cover and name, and those of author, intro, tags and rank its layout has. */
    public static class BookViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView name, author, intro, tags, rank;

        /** The book_* views of the item. */
        public BookViewHolder(@NonNull View itemView) {
            this(itemView, itemView.findViewById(R.id.book_img), itemView.findViewById(R.id.book_name),
                    itemView.findViewById(R.id.book_author), itemView.findViewById(R.id.book_intro),
                    itemView.findViewById(R.id.book_tags));
            rank = itemView.findViewById(R.id.book_rank);
        }

        /** The given views of the item; author, intro and tags may be null where the layout has none. */
        public BookViewHolder(@NonNull View itemView, ImageView img, TextView name, TextView author, TextView intro,
                              TextView tags) {
            super(itemView);
            this.img = img;
            this.name = name;
            this.author = author;
            this.intro = intro;
            this.tags = tags;
        }
    }
}
