/*
 * Wraps an inflated fragment_recommend tree with final fields for its list, scroll view and
 * refresh layout. The inflate overloads build the view and pass it to bind. bind finds the three
 * views in that order and builds the holder only when each is present, throwing otherwise.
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
 * Binding for fragment_recommend: the home sections list inside a scroll view inside the load-more container.
 */
public final class FragmentRecommendBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the three public fields are found in its tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recommendRecycle;

  @NonNull
  public final NestedScrollView recommendNested;

  @NonNull
  public final SmartRefreshLayout recommendSmartRefreshLayout;

  private FragmentRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recommendRecycle, @NonNull NestedScrollView recommendNested,
      @NonNull SmartRefreshLayout recommendSmartRefreshLayout) {
    this.rootView = rootView;
    this.recommendRecycle = recommendRecycle;
    this.recommendNested = recommendNested;
    this.recommendSmartRefreshLayout = recommendSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root; addView below then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left at that resource, so later views are not checked.
    missingId: {
      id = R.id.recommend_recycle;
      RecyclerView recommendRecycle = rootView.findViewById(id);
      if (recommendRecycle == null) {
        break missingId;
      }

      id = R.id.recommend_nested;
      NestedScrollView recommendNested = rootView.findViewById(id);
      if (recommendNested == null) {
        break missingId;
      }

      id = R.id.recommend_smart_refresh_layout;
      SmartRefreshLayout recommendSmartRefreshLayout = rootView.findViewById(id);
      if (recommendSmartRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the layout's top view is not a LinearLayout.
      return new FragmentRecommendBinding((LinearLayout) rootView, recommendRecycle,
          recommendNested, recommendSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing recommend_nested yields a name ending in id/recommend_nested.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
