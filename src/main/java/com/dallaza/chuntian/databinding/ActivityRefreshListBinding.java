/*
 * Binds the activity_refresh_list layout: inflate builds the tree with its LinearLayout root, and
 * bind looks up the RefreshLayout and the RecyclerView inside it. The lookups run refresh_layout
 * first and refresh_rv_content second. The first null stops binding with a NullPointerException
 * naming that ID, so an instance always holds both views.
 */
package com.dallaza.chuntian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.widget.RefreshLayout;

public final class ActivityRefreshListBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView refreshRvContent;

  private ActivityRefreshListBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshLayout refreshLayout, @NonNull RecyclerView refreshRvContent) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.refreshRvContent = refreshRvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is kept out of the inflater call so that bind gets the layout root, not the parent;
   * a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefreshListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = (RefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_rv_content;
      RecyclerView refreshRvContent = (RecyclerView) rootView.findViewById(id);
      if (refreshRvContent == null) {
        break missingId;
      }

      // The root cast runs only after both lookups pass, so a root that is not a LinearLayout
      // raises ClassCastException here.
      return new ActivityRefreshListBinding((LinearLayout) rootView, refreshLayout,
          refreshRvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
