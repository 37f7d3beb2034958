/*
 * Wraps an inflated fragment_fenleigd3_layout tree with final fields for its TabLayout and
 * ViewPager. inflate builds the view and passes it to bind. bind requires both views, looks up the
 * tab layout first, and otherwise throws, naming the one it could not find.
 */
package com.dallaza.chuntian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dallaza.chuntian.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the root of fragment_fenleigd3_layout: the 全部/免费/付费 tabs over their pager.
 */
public final class FragmentFenleigd3LayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; both public fields are found within it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout flGd3Tab;

  @NonNull
  public final ViewPager flGd3Viewpager;

  private FragmentFenleigd3LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout flGd3Tab, @NonNull ViewPager flGd3Viewpager) {
    this.rootView = rootView;
    this.flGd3Tab = flGd3Tab;
    this.flGd3Viewpager = flGd3Viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFenleigd3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is returned detached, with no parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFenleigd3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root; addView below attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fenleigd3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFenleigd3LayoutBinding bind(@NonNull View rootView) {
    int id;
    // If both views are absent, only fl_gd3_tab is reported, since the first null ends the block.
    missingId: {
      id = R.id.fl_gd3_tab;
      TabLayout flGd3Tab = rootView.findViewById(id);
      if (flGd3Tab == null) {
        break missingId;
      }

      id = R.id.fl_gd3_viewpager;
      ViewPager flGd3Viewpager = rootView.findViewById(id);
      if (flGd3Viewpager == null) {
        break missingId;
      }

      // The top element of fragment_fenleigd3_layout must be a LinearLayout, or this cast fails.
      return new FragmentFenleigd3LayoutBinding((LinearLayout) rootView, flGd3Tab, flGd3Viewpager);
    }
    // id is the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
