/*
 * Wraps an inflated fragment_boys tree with final fields for its list, scroll view and refresh
 * layout. Either inflate overload builds the view and passes it to bind, which finds the three
 * views in that order and returns the holder only if every lookup succeeds.
 */
package com.dallaza.chuntian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallaza.chuntian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_boys: the home sections list inside a scroll view inside the load-more container.
 */
public final class FragmentBoysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView boyRecycle;

  @NonNull
  public final NestedScrollView boysNested;

  @NonNull
  public final SmartRefreshLayout boysSmartRefreshLayout;

  private FragmentBoysBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView boyRecycle,
      @NonNull NestedScrollView boysNested, @NonNull SmartRefreshLayout boysSmartRefreshLayout) {
    this.rootView = rootView;
    this.boyRecycle = boyRecycle;
    this.boysNested = boysNested;
    this.boysSmartRefreshLayout = boysSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's root; with attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_boys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoysBinding bind(@NonNull View rootView) {
    int id;
    // id records the resource being looked up, so after a break it holds the first one that was
    // missing.
    missingId: {
      id = R.id.boy_recycle;
      RecyclerView boyRecycle = rootView.findViewById(id);
      if (boyRecycle == null) {
        break missingId;
      }

      id = R.id.boys_nested;
      NestedScrollView boysNested = rootView.findViewById(id);
      if (boysNested == null) {
        break missingId;
      }

      id = R.id.boys_smart_refresh_layout;
      SmartRefreshLayout boysSmartRefreshLayout = rootView.findViewById(id);
      if (boysSmartRefreshLayout == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentBoysBinding((LinearLayout) rootView, boyRecycle, boysNested,
          boysSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing boys_nested yields a name ending in id/boys_nested.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
