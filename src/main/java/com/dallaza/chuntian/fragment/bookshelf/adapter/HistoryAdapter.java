/*
 * Binds each ReadHis through view binding and forwards the tapped record to a listener the screen
 * sets. The list is kept as given and not copied, and a null list counts as empty. The chapter
 * line, time and cover are filled per row, with a fallback text for a chapter that has no title.
 */
package com.dallaza.chuntian.fragment.bookshelf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.databinding.HistoryItemBinding;
import com.dallaza.chuntian.model.ReadHis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The reading and listening records: cover, title, chapter (or 听书) and when. A tap goes to the
 * screen's HistoryClickItem.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    private final Context context;
    private final List<ReadHis> list;
    /**
     * May stay null, and taps are ignored while it is.
     */
    private HistoryClickItem historyClickItem;

    public HistoryAdapter(Context context, List<ReadHis> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(HistoryItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReadHis readHis = list.get(position);
        holder.binding.historyTitle.setText(readHis.getTitle());
        // Flag 2 is an audio record and shows the fixed label instead of a chapter.
        if (readHis.getFlag() == 2) {
            holder.binding.historyChapter.setText("听书");
        } else {
            // When there is no chapter title, the zero-based position is shown one-based, so
            // chapterpos 0 reads "第1章".
            holder.binding.historyChapter.setText(readHis.getChaptertitle() != null ? readHis.getChaptertitle()
                    : "第" + (readHis.getChapterpos() + 1) + "章");
        }
        // datcreate is read as milliseconds for Date. A null value leaves the time text unset.
        if (readHis.getDatcreate() != null) {
            // The pattern gives a date followed by hours and minutes, in the device's time zone,
            // with Locale.CHINA fixed.
            holder.binding.historyTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                    .format(new Date(readHis.getDatcreate())));
        }
        Glide.with(context).load(readHis.getCover()).error(R.drawable.fengmian).into(holder.binding.historyImg);
        holder.itemView.setOnClickListener(v -> {
            if (historyClickItem != null) {
                // The callback gets the record captured when this row was bound.
                historyClickItem.historyClickItem(readHis);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setHistoryClickItem(HistoryClickItem historyClickItem) {
        this.historyClickItem = historyClickItem;
    }

    public interface HistoryClickItem {
        void historyClickItem(ReadHis readHis);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final HistoryItemBinding binding;

        ViewHolder(HistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
