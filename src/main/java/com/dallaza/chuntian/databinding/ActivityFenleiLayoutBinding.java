/*
 * Binds activity_fenlei_layout to three views, an ImageView, a TabLayout and a ViewPager, like the
 * other bindings: inflate builds the views and passes the root to bind, which looks up
 * fl_gd_black, fl_gd_tab and fl_gd_viewpager in that order and throws on the first one absent.
 */
package com.dallaza.chuntian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dallaza.chuntian.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the root of activity_fenlei_layout: the back button and the 男生/女生 tabs over their pager.
 */
public final class ActivityFenleiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flGdBlack;

  @NonNull
  public final TabLayout flGdTab;

  @NonNull
  public final ViewPager flGdViewpager;

  /**
   * Private and without checks, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityFenleiLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView flGdBlack,
      @NonNull TabLayout flGdTab, @NonNull ViewPager flGdViewpager) {
    this.rootView = rootView;
    this.flGdBlack = flGdBlack;
    this.flGdTab = flGdTab;
    this.flGdViewpager = flGdViewpager;
  }

  /**
   * Returns the LinearLayout itself rather than a plain View, so no cast is needed to use it as
   * one.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenleiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving placement and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenleiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's own root for bind; the parent is used
    // only to generate the root's layout params.
    View root = inflater.inflate(R.layout.activity_fenlei_layout, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenleiLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_gd_black;
      ImageView flGdBlack = rootView.findViewById(id);
      if (flGdBlack == null) {
        break missingId;
      }

      id = R.id.fl_gd_tab;
      TabLayout flGdTab = rootView.findViewById(id);
      if (flGdTab == null) {
        break missingId;
      }

      id = R.id.fl_gd_viewpager;
      ViewPager flGdViewpager = rootView.findViewById(id);
      if (flGdViewpager == null) {
        break missingId;
      }

      // The top element of activity_fenlei_layout must be a LinearLayout, or this cast fails.
      return new ActivityFenleiLayoutBinding((LinearLayout) rootView, flGdBlack, flGdTab,
      flGdViewpager);
    }
    // id is the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message ends in the full resource name, for
    // example pkg:id/fl_gd_tab when the TabLayout is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
