/*
 * Shows the first three strings of a list, at most, one per row of the title_item layout, in the
 * list's order.
 */
package com.dallaza.chuntian.fragment.home.fenlei;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;

import java.util.List;

public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.ViewHolder> {

    List<String> books;

    Context context;

    public TitleAdapter(Context context, List<String> books) {
        this.context = context;
        this.books = books;
    }

    @NonNull
    @Override
    public TitleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.title_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleAdapter.ViewHolder holder, int position) {
        // Positions stay below getItemCount, so this index is always in range.
        holder.book_name.setText(books.get(position));
    }

    @Override
    public int getItemCount() {
        // The count is capped at three: a list of five shows three rows, a list of two shows two,
        // and a null list shows none.
        if (books!=null){
            if (books.size()>=3){
                return 3;
            }
        }
        return books == null ? 0 : books.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView book_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            book_name = itemView.findViewById(R.id.fenlei_book_name1);
        }
    }
}
