/*
 * Wraps an inflated history_item tree with final fields for its image and three text views.
 * inflate builds the view and passes it to bind, which looks up image, title, chapter and time in
 * that order. bind builds the holder only when all four exist; otherwise it throws with the name
 * of the first missing id.
 */
package com.dallaza.chuntian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallaza.chuntian.R;

/**
 * Holds the root of history_item: one record's cover, title, chapter and time.
 */
public final class HistoryItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the four fields are found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView historyImg;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final TextView historyChapter;

  @NonNull
  public final TextView historyTime;

  private HistoryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView historyImg,
      @NonNull TextView historyTitle, @NonNull TextView historyChapter,
      @NonNull TextView historyTime) {
    this.rootView = rootView;
    this.historyImg = historyImg;
    this.historyTitle = historyTitle;
    this.historyChapter = historyChapter;
    this.historyTime = historyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view without a parent, so it stays detached and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout's root; addView below handles
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup ends the block with id naming that view.
    missingId: {
      id = R.id.history_img;
      ImageView historyImg = rootView.findViewById(id);
      if (historyImg == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = rootView.findViewById(id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.history_chapter;
      TextView historyChapter = rootView.findViewById(id);
      if (historyChapter == null) {
        break missingId;
      }

      id = R.id.history_time;
      TextView historyTime = rootView.findViewById(id);
      if (historyTime == null) {
        break missingId;
      }

      // Fails with ClassCastException if the top view of history_item is not a LinearLayout.
      return new HistoryItemBinding((LinearLayout) rootView, historyImg, historyTitle,
          historyChapter, historyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes the full resource name, such as one ending in id/history_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
