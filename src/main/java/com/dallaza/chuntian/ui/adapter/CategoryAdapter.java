/*
 * Feeds a list view with chapter titles by mapping each row position to a chapter index through
 * chapterIndex. Reversing the order and marking the current chapter both work on the same list,
 * with no copy or re-sort. setReversed and setSelected change that state and refresh the rows, and
 * getItem and getView read through the same mapping.
 */
package com.dallaza.chuntian.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.model.bean.BookChapterBean;

import java.util.List;

/**
 * The reader's chapter drawer: the chapters first to last, or last to first once reversed; the
 * chapter being read is marked.
 */
public class CategoryAdapter extends BaseAdapter {

    /**
     * The caller's list is held as given, so changes the caller makes to it show after the next
     * refresh.
     */
    private final List<BookChapterBean> chapters;
    private final Context context;
    private boolean reversed;
    /**
     * Holds a chapter index, not a row position; -1 marks no chapter.
     */
    private int selected = -1;

    public CategoryAdapter(List<BookChapterBean> chapters, Context context) {
        this.chapters = chapters;
        this.context = context;
    }

    /** The index in the chapter list of a row. */
    public int chapterIndex(int position) {
        // Example: with 10 chapters reversed, row 0 maps to chapter 9 and row 9 to chapter 0.
        return reversed ? chapters.size() - 1 - position : position;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
        notifyDataSetChanged();
    }

    public void setSelected(int chapterIndex) {
        selected = chapterIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return chapters.size();
    }

    @Override
    public BookChapterBean getItem(int position) {
        return chapters.get(chapterIndex(position));
    }

    @Override
    public long getItemId(int position) {
        // Returns the row position rather than the chapter index, so ids follow display order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        }
        TextView title = convertView.findViewById(R.id.category_tv_title);
        title.setText(getItem(position).getTitle());
        // The test uses the chapter index, so the marked chapter stays marked whether the list is
        // reversed or not.
        title.setTextColor(ContextCompat.getColor(context,
                chapterIndex(position) == selected ? R.color.home_tab_selected : R.color.black));
        return convertView;
    }
}
