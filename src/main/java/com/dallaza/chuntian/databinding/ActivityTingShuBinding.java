/*
 * Binds the activity_ting_shu layout: inflate builds it, and bind checks for the back image and
 * the RecyclerView, then keeps both with the LinearLayout root. If either id is missing, bind
 * throws a NullPointerException naming it instead of returning.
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
 * Holds the root of activity_ting_shu: the audiobook index.
 */
public final class ActivityTingShuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tingshuFinish;

  @NonNull
  public final RecyclerView tingshuRecycle;

  private ActivityTingShuBinding(@NonNull LinearLayout rootView, @NonNull ImageView tingshuFinish,
      @NonNull RecyclerView tingshuRecycle) {
    this.rootView = rootView;
    this.tingshuFinish = tingshuFinish;
    this.tingshuRecycle = tingshuRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTingShuBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, and the caller is responsible for placing getRoot() on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTingShuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ting_shu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTingShuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters only for the message: if both ids were missing, the report would name
      // tingshu_finish because it is checked first.
      id = R.id.tingshu_finish;
      ImageView tingshuFinish = rootView.findViewById(id);
      if (tingshuFinish == null) {
        break missingId;
      }

      id = R.id.tingshu_recycle;
      RecyclerView tingshuRecycle = rootView.findViewById(id);
      if (tingshuRecycle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; otherwise a ClassCastException is
      // thrown instead of the missing-id error.
      return new ActivityTingShuBinding((LinearLayout) rootView, tingshuFinish, tingshuRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
