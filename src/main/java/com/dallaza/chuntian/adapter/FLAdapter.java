/*
 * Shows a row of filter labels, keeps one position as selected and reports taps with the tapped
 * position and label to the listener. Selection is stored only in defSelect; a tap does not change
 * it itself, so callers that want the mark to move call setDefSelect. Subclasses change where
 * labels come from by overriding getName and getItemCount.
 */
package com.dallaza.chuntian.adapter;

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
 * One filter row of the category page: one label per entry, the selected one marked.
 * A tap reports the position and label to the OnItemListener.
 */
public class FLAdapter extends RecyclerView.Adapter<FLAdapter.ViewHolder> {

    private List<String> list;
    private Context context;
    /**
     * Starts at 0, so the first label is marked until setDefSelect moves it.
     */
    private int defSelect = 0;
    private OnItemListener onItemListener;

    public FLAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public interface OnItemListener {
        void onClick(View view, int position, String name);
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    /**
     * Rebinds every row so the old mark clears and the new one shows.
     */
    public void setDefSelect(int position) {
        this.defSelect = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.fl_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = getName(position);
        holder.name.setText(name);
        // The selected state lets the label's selector drawables or colors mark the chosen entry.
        holder.name.setSelected(position == defSelect);
        holder.itemView.setOnClickListener(v -> {
            if (onItemListener != null) {
                // Uses the holder's position at tap time rather than the bound position, since the
                // holder may have moved; the label is the one captured at bind time.
                onItemListener.onClick(v, holder.getAdapterPosition(), name);
            }
        });
    }

    /** The label shown at a position. */
    protected String getName(int position) {
        // Default source of labels; subclasses read them from elsewhere with the same positions.
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list, as FLGirlsAdapter passes, gives 0 here unless overridden.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.fl_item_name);
        }
    }
}
