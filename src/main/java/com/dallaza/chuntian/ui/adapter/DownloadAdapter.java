/*
 * Binds each download task to a RecyclerView row: its name, a progress bar, and a status line
 * built around a "current/last" chapter count. The status line uses a finished, failed or
 * in-progress string, chosen by the task's status. The task list is read by position on each bind,
 * so the caller must notify the adapter after changing it. ViewHolder caches the three views so a
 * bind does not look them up again.
 */
package com.dallaza.chuntian.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.model.bean.DownloadTaskBean;

import java.util.List;

/**
 * The download tasks: the book's name and how many of its chapters are kept.
 */
public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {

    private final List<DownloadTaskBean> tasks;
    private final Context context;

    public DownloadAdapter(List<DownloadTaskBean> tasks, Context context) {
        this.tasks = tasks;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_download, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DownloadTaskBean task = tasks.get(position);
        holder.title.setText(task.getTaskName());
        // The bar's maximum is the last chapter and its progress the current one; for example, 30
        // of 120 fills a quarter.
        holder.progressBar.setMax(task.getLastChapter());
        holder.progressBar.setProgress(task.getCurrentChapter());
        // Built once and passed as the format argument to whichever string the status picks, for
        // example "30/120".
        String count = task.getCurrentChapter() + "/" + task.getLastChapter();
        if (task.getStatus() == DownloadTaskBean.STATUS_FINISH) {
            holder.progress.setText(context.getString(R.string.download_finish, count));
        } else if (task.getStatus() == DownloadTaskBean.STATUS_ERROR) {
            holder.progress.setText(context.getString(R.string.download_error, count));
        } else {
            holder.progress.setText(context.getString(R.string.download_loading, count));
        }
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView progress;
        final ProgressBar progressBar;

        /**
         * The views are looked up once per inflated row, and recycled rows reuse these references.
         */
        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.download_tv_title);
            progress = view.findViewById(R.id.download_tv_progress);
            progressBar = view.findViewById(R.id.download_pb_progress);
        }
    }
}
