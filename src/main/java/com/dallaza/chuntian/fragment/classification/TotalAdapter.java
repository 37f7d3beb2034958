/*
 * Builds RecyclerView rows from a list of books in two layouts. Positions 0 to 2 use a card that
 * shows the first three books together, and later positions use a one-book row bound to
 * list.get(position). onBindViewHolder collapses all but one of the card rows through
 * setVisibility, so the card appears once whatever the list length. Taps on a cover or a row open
 * DetailsActivity with that book's bookid.
 */
package com.dallaza.chuntian.fragment.classification;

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
import com.dallaza.chuntian.bean.LianGengBean;

import java.util.List;

public class TotalAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference as passed in and may be null, in which case getItemCount reports no rows
     * and nothing is bound.
     */
    List<LianGengBean.DataBean> list;
    Context context;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the two
     * methods must stay in step.
     */
    private static final int ONE_TYPE = 0;
    private static final int TWO_TYPE = 1;

    public TotalAdapter(List<LianGengBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Collapses or restores a row. A hidden row gets 0 by 0 layout params and GONE, so it takes no
     * space; a shown row gets full width and content height back. Both branches replace the params
     * because RecyclerView reuses item views, and a view collapsed earlier would otherwise stay
     * collapsed when reused.
     */
    public void setVisibility(boolean visible, View convertView) {
        RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (visible) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            convertView.setVisibility(View.VISIBLE);
        } else {
            param.height = 0;
            param.width = 0;
            convertView.setVisibility(View.GONE);
        }
        convertView.setLayoutParams(param);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // Only the two codes from getItemViewType reach this switch; any other viewType would
        // leave holder null.
        switch (viewType) {
            case ONE_TYPE:
                view = LayoutInflater.from(context).inflate(R.layout.total_item, parent, false);
                holder = new OneTotalViewHolder(view);
                break;
            case TWO_TYPE:
                view = LayoutInflater.from(context).inflate(R.layout.total_b_item, parent, false);
                holder = new TwoTotalViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RequestOptions requestOptions = new RequestOptions();
        // Covers are drawn with corners rounded by a 20 pixel radius, and fengmian is shown when a
        // load fails.
        requestOptions = requestOptions.transform(new RoundedCorners(20));
        int itemViewType = getItemViewType(position);
        // The first three rows share one card showing the top three books; only the last of them stays visible,
        // and a recycled row is shown again
        if ((position == 0 || position == 1) && position < list.size() - 1) {
            // Worked cases: with five books, positions 0 and 1 collapse and 2 shows the card; with
            // two books, 0 collapses and 1 shows it; with one book, position 0 is also the last
            // and stays shown.
            setVisibility(false, holder.itemView);
        } else if (position < 3) {
            // Positions 3 and up pass both tests; they use the other view type, so they are never
            // given a collapsed card view.
            setVisibility(true, holder.itemView);
        }
        switch (itemViewType) {
            case ONE_TYPE:
                OneTotalViewHolder oneTotalViewHolder = (OneTotalViewHolder) holder;
                // This card reads indices 0, 1 and 2 whatever the position. With fewer entries the
                // missing places stay empty and their covers are hidden, so they take no taps.
                oneTotalViewHolder.book_name.setText(list.get(0).getTitle());
                oneTotalViewHolder.zuozhe_name.setText(list.get(0).getAuthor());
                Glide.with(context).load(list.get(0).getPic()).error(R.drawable.fengmian).apply(requestOptions).into(oneTotalViewHolder.img1);
                oneTotalViewHolder.img2.setVisibility(list.size() > 1 ? View.VISIBLE : View.INVISIBLE);
                if (list.size() > 1) {
                    oneTotalViewHolder.book_name2.setText(list.get(1).getTitle());
                    oneTotalViewHolder.zuozhe_name2.setText(list.get(1).getAuthor());
                    Glide.with(context).load(list.get(1).getPic()).error(R.drawable.fengmian).apply(requestOptions).into(oneTotalViewHolder.img2);
                }
                oneTotalViewHolder.img3.setVisibility(list.size() > 2 ? View.VISIBLE : View.INVISIBLE);
                if (list.size() > 2) {
                    oneTotalViewHolder.book_name3.setText(list.get(2).getTitle());
                    oneTotalViewHolder.zuozhe_name3.setText(list.get(2).getAuthor());
                    Glide.with(context).load(list.get(2).getPic()).error(R.drawable.fengmian).apply(requestOptions).into(oneTotalViewHolder.img3);
                }

                // Listeners read the list at tap time, so each cover opens the book at its own
                // place in the list.
                oneTotalViewHolder.img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, DetailsActivity.class);
                        intent.putExtra("bookid", list.get(0).getBookid());
                        context.startActivity(intent);
                    }
                });
                oneTotalViewHolder.img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, DetailsActivity.class);
                        intent.putExtra("bookid", list.get(1).getBookid());
                        context.startActivity(intent);
                    }
                });
                oneTotalViewHolder.img3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, DetailsActivity.class);
                        intent.putExtra("bookid", list.get(2).getBookid());
                        context.startActivity(intent);
                    }
                });

                break;
            case TWO_TYPE:
                // Rows from position 3 show the book at their own index, so the first three books
                // appear only on the card.
                LianGengBean.DataBean data = list.get(position);
                TwoTotalViewHolder twoTotalViewHolder = (TwoTotalViewHolder) holder;
                Glide.with(context).load(data.getPic()).error(R.drawable.fengmian).apply(requestOptions).into(twoTotalViewHolder.img);
                twoTotalViewHolder.book_name.setText(data.getTitle());
                twoTotalViewHolder.zuozhe_name.setText(data.getAuthor());
                twoTotalViewHolder.jianjie.setText(data.getDetails());
                twoTotalViewHolder.tags.setText(data.getKeyword());
                // A new listener is set on every bind, so a recycled row opens the book it now
                // shows, not an earlier one.
                twoTotalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, DetailsActivity.class);
                        intent.putExtra("bookid", data.getBookid());
                        context.startActivity(intent);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called and its list.get(0)
        // calls are not reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position below 3 maps to the card type, even when the list has only one or two
        // books.
        if (position < 3) {
            return ONE_TYPE;
        } else {
            return TWO_TYPE;
        }
    }

    /**
     * Holds the cover, title and author views of the three places on the shared card, looked up
     * once per created view.
     */
    private class OneTotalViewHolder extends RecyclerView.ViewHolder {

        ImageView img1, img2, img3;
        TextView book_name, book_name2, book_name3, zuozhe_name, zuozhe_name2, zuozhe_name3;

        public OneTotalViewHolder(@NonNull View itemView) {
            super(itemView);
            img1 = itemView.findViewById(R.id.total_one_img);
            img2 = itemView.findViewById(R.id.total_two_img);
            img3 = itemView.findViewById(R.id.total_three_img);

            book_name = itemView.findViewById(R.id.total_one_img_book_name);
            zuozhe_name = itemView.findViewById(R.id.total_one_img_zuozhe_name);

            book_name2 = itemView.findViewById(R.id.total_two_img_book_name);
            zuozhe_name2 = itemView.findViewById(R.id.total_two_img_zuozhe_name);

            book_name3 = itemView.findViewById(R.id.total_three_img_book_name);
            zuozhe_name3 = itemView.findViewById(R.id.total_three_img_zuozhe_name);
        }
    }

    /**
     * Holds the cover, title, author, description and keyword views of a one-book row.
     */
    private class TwoTotalViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView book_name, jianjie, zuozhe_name, tags;

        public TwoTotalViewHolder(@NonNull View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.total_b_img);
            book_name = itemView.findViewById(R.id.total_b_bookname);
            zuozhe_name = itemView.findViewById(R.id.total_b_zuozhe);
            jianjie = itemView.findViewById(R.id.total_jianjie);
            tags = itemView.findViewById(R.id.total_b_tags);
        }
    }
}
