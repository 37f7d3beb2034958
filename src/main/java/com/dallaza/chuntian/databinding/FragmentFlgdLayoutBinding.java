/*
 * Wraps an inflated fragment_flgd_layout tree with final fields for its TabLayout and ViewPager.
 * Both inflate overloads inflate the layout and hand it to bind, which looks up the tab layout and
 * then the pager and builds the holder only if both exist.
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
 * Holds the root of fragment_flgd_layout: one tab per category over their pager. The pager's id
 * is spelled fl_gd2_viewpaer.
 */
public final class FragmentFlgdLayoutBinding implements ViewBinding {
  /**
   * The tree's top view; getRoot returns it, and both fields lie within it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout flGd2Tablayout;

  @NonNull
  public final ViewPager flGd2Viewpaer;

  private FragmentFlgdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout flGd2Tablayout, @NonNull ViewPager flGd2Viewpaer) {
    this.rootView = rootView;
    this.flGd2Tablayout = flGd2Tablayout;
    this.flGd2Viewpaer = flGd2Viewpaer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlgdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view built without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlgdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout's root for bind; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_flgd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlgdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first missing view, and id then holds that view's resource id.
    missingId: {
      id = R.id.fl_gd2_tablayout;
      TabLayout flGd2Tablayout = rootView.findViewById(id);
      if (flGd2Tablayout == null) {
        break missingId;
      }

      id = R.id.fl_gd2_viewpaer;
      ViewPager flGd2Viewpaer = rootView.findViewById(id);
      if (flGd2Viewpaer == null) {
        break missingId;
      }

      // The top element of fragment_flgd_layout must be a LinearLayout, or this cast fails.
      return new FragmentFlgdLayoutBinding((LinearLayout) rootView, flGd2Tablayout, flGd2Viewpaer);
    }
    // id is the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing pager gives a name ending in id/fl_gd2_viewpaer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
