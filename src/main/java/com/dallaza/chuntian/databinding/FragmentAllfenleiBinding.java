/*
 * Wraps an inflated fragment_allfenlei tree with final fields for its three required views. The
 * inflate overloads build the view and pass it to bind, which looks up the list, the refresh
 * layout and xian in that order and constructs the holder only when none of them is null.
 */
package com.dallaza.chuntian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallaza.chuntian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the root of fragment_allfenlei: a category's book list inside its refresh layout, and the
 * end-of-list line xian.
 */
public final class FragmentAllfenleiBinding implements ViewBinding {
  /**
   * Reached only through getRoot; the three public fields are views found within it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allFenleiRecycle;

  @NonNull
  public final SmartRefreshLayout moreSmartRefreshLayout;

  @NonNull
  public final TextView xian;

  private FragmentAllfenleiBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allFenleiRecycle, @NonNull SmartRefreshLayout moreSmartRefreshLayout,
      @NonNull TextView xian) {
    this.rootView = rootView;
    this.allFenleiRecycle = allFenleiRecycle;
    this.moreSmartRefreshLayout = moreSmartRefreshLayout;
    this.xian = xian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllfenleiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllfenleiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the returned root is the layout's own; passing
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_allfenlei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllfenleiBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup to return null ends the block with id still set to its resource, so later
    // views are not checked.
    missingId: {
      id = R.id.all_fenlei_recycle;
      RecyclerView allFenleiRecycle = rootView.findViewById(id);
      if (allFenleiRecycle == null) {
        break missingId;
      }

      id = R.id.more_smart_refresh_layout;
      SmartRefreshLayout moreSmartRefreshLayout = rootView.findViewById(id);
      if (moreSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.xian;
      TextView xian = rootView.findViewById(id);
      if (xian == null) {
        break missingId;
      }

      // The top element of fragment_allfenlei must be a LinearLayout, or this cast fails.
      return new FragmentAllfenleiBinding((LinearLayout) rootView, allFenleiRecycle,
      moreSmartRefreshLayout, xian);
    }
    // id is the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing xian gives a message ending in id/xian.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
