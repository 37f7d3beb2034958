/*
 * Turns an inflated fenlei_layout tree into an object whose final fields point at its seven
 * required views, so callers skip repeated lookups. Both inflate overloads build the view and pass
 * it to bind, which finds each view in a fixed order and builds the holder only if all are
 * present. bind can also be called on a view inflated elsewhere. An instance keeps only these
 * references.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the root of fenlei_layout: the four filter rows (category, word count, serial status, VIP),
 * the category row's expand arrow, and the book list inside its refresh layout.
 */
public final class FenleiLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; each public field below was found by bind in this view's own
   * tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fenleiRecycle;

  @NonNull
  public final SmartRefreshLayout fenleiSmart;

  @NonNull
  public final RecyclerView flLianzaiRecycle;

  @NonNull
  public final RecyclerView flRecycle;

  @NonNull
  public final RecyclerView flVipRecycle;

  @NonNull
  public final RecyclerView tabRecycle;

  @NonNull
  public final ImageView zhankaiFenlei;

  private FenleiLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView fenleiRecycle,
      @NonNull SmartRefreshLayout fenleiSmart, @NonNull RecyclerView flLianzaiRecycle,
      @NonNull RecyclerView flRecycle, @NonNull RecyclerView flVipRecycle,
      @NonNull RecyclerView tabRecycle, @NonNull ImageView zhankaiFenlei) {
    this.rootView = rootView;
    this.fenleiRecycle = fenleiRecycle;
    this.fenleiSmart = fenleiSmart;
    this.flLianzaiRecycle = flLianzaiRecycle;
    this.flRecycle = flRecycle;
    this.flVipRecycle = flVipRecycle;
    this.tabRecycle = tabRecycle;
    this.zhankaiFenlei = zhankaiFenlei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenleiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenleiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not the parent, and
    // bind gets the right view; a non-null parent still supplies LayoutParams, and attaching
    // happens just below.
    View root = inflater.inflate(R.layout.fenlei_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenleiLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and the first null breaks out of this block, so only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.fenlei_recycle;
      RecyclerView fenleiRecycle = rootView.findViewById(id);
      if (fenleiRecycle == null) {
        break missingId;
      }

      id = R.id.fenlei_smart;
      SmartRefreshLayout fenleiSmart = rootView.findViewById(id);
      if (fenleiSmart == null) {
        break missingId;
      }

      id = R.id.fl_lianzai_recycle;
      RecyclerView flLianzaiRecycle = rootView.findViewById(id);
      if (flLianzaiRecycle == null) {
        break missingId;
      }

      id = R.id.fl_recycle;
      RecyclerView flRecycle = rootView.findViewById(id);
      if (flRecycle == null) {
        break missingId;
      }

      id = R.id.fl_vip_recycle;
      RecyclerView flVipRecycle = rootView.findViewById(id);
      if (flVipRecycle == null) {
        break missingId;
      }

      id = R.id.tab_recycle;
      RecyclerView tabRecycle = rootView.findViewById(id);
      if (tabRecycle == null) {
        break missingId;
      }

      id = R.id.zhankai_fenlei;
      ImageView zhankaiFenlei = rootView.findViewById(id);
      if (zhankaiFenlei == null) {
        break missingId;
      }

      // The top element of fenlei_layout must be a LinearLayout, or this cast fails.
      return new FenleiLayoutBinding((LinearLayout) rootView, fenleiRecycle, fenleiSmart,
      flLianzaiRecycle, flRecycle, flVipRecycle, tabRecycle, zhankaiFenlei);
    }
    // id is the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName in package:type/entry form,
    // for example ending in id/fenlei_recycle when the first lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
