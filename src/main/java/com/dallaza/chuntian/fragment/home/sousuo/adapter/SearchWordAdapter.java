/*
 * Shows strings as search_word_item rows and passes a tapped word to the WordClickItem its owner
 * supplies. The adapter never changes the list it is given.
 */
package com.dallaza.chuntian.fragment.home.sousuo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;

import java.util.List;

/**
 * The words of the search history or the hot searches; a tap searches that word.
 */
public class SearchWordAdapter extends RecyclerView.Adapter<SearchWordAdapter.ViewHolder> {
    /**
     * Holds the list it is given. SearchActivity builds a new adapter rather than editing this
     * list.
     */
    private List<String> list;
    private Context context;
    private WordClickItem wordClickItem;

    public SearchWordAdapter(List<String> list, Context context, WordClickItem wordClickItem) {
        this.list = list;
        this.context = context;
        this.wordClickItem = wordClickItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_word_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String word = list.get(position);
        holder.word.setText(word);
        // The listener captures the word bound at this moment, so a recycled row reports the word
        // of its latest binding.
        holder.itemView.setOnClickListener(v -> wordClickItem.wordClickItem(word));
    }

    @Override
    public int getItemCount() {
        // A null list, for example hot words whose data came back null, gives no rows instead of
        // failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Callback supplied by the owner; SearchActivity passes searchWord.
     */
    public interface WordClickItem {
        void wordClickItem(String word);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView word;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            word = itemView.findViewById(R.id.search_word);
        }
    }
}
