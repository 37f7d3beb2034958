/*
 * Turns the activity_history layout into typed references: an inflate overload builds the view
 * tree, then bind finds the back image and the RecyclerView by id and pairs them with the
 * LinearLayout root. Both inflate overloads end in bind, so any instance holds non-null views
 * found under one root. If an id is absent, bind throws instead of returning a half-filled object.
 */
package com.dallaza.chuntian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallaza.chuntian.R;

/**
 * Holds the root of activity_history: the reading and listening records.
 */
public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView historyFinish;

  @NonNull
  public final RecyclerView historyRecycle;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView historyFinish,
      @NonNull RecyclerView historyRecycle) {
    this.rootView = rootView;
    this.historyFinish = historyFinish;
    this.historyRecycle = historyRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout_ attributes that need a parent's LayoutParams are
    // not resolved here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below. A given parent still lets the inflater
    // build matching layout params, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.history_finish;
      ImageView historyFinish = rootView.findViewById(id);
      if (historyFinish == null) {
        break missingId;
      }

      id = R.id.history_recycle;
      RecyclerView historyRecycle = rootView.findViewById(id);
      if (historyRecycle == null) {
        break missingId;
      }

      return new ActivityHistoryBinding((LinearLayout) rootView, historyFinish, historyRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
