/*
 * Gives typed access to totalfragment_layout's three TextViews, its RecyclerView and a plain View.
 * An inflate overload builds the tree and calls bind, which looks up each id in order. bind either
 * throws with the first missing id's name or returns a binding whose final fields are all
 * non-null.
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

/**
 * Binding for totalfragment_layout: the 周/月/总 tabs, the ranking list and the end line.
 */
public final class TotalfragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalZhou;

  @NonNull
  public final TextView totalYue;

  @NonNull
  public final TextView totalZong;

  @NonNull
  public final RecyclerView totalRecycle;

  /**
   * Declared as View, so any widget class under the xian id is accepted. This lookup can fail only
   * when the id is absent, never because of a wrong type.
   */
  @NonNull
  public final View xian;

  private TotalfragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView totalZhou,
      @NonNull TextView totalYue, @NonNull TextView totalZong, @NonNull RecyclerView totalRecycle,
      @NonNull View xian) {
    this.rootView = rootView;
    this.totalZhou = totalZhou;
    this.totalYue = totalYue;
    this.totalZong = totalZong;
    this.totalRecycle = totalRecycle;
    this.xian = xian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalfragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalfragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the layout root. parent only informs the layout parameters
    // until the optional addView below.
    View root = inflater.inflate(R.layout.totalfragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalfragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is written to id before its lookup so that the error path can name the one that
      // failed.
      id = R.id.total_zhou;
      TextView totalZhou = rootView.findViewById(id);
      if (totalZhou == null) {
        break missingId;
      }

      id = R.id.total_yue;
      TextView totalYue = rootView.findViewById(id);
      if (totalYue == null) {
        break missingId;
      }

      id = R.id.total_zong;
      TextView totalZong = rootView.findViewById(id);
      if (totalZong == null) {
        break missingId;
      }

      id = R.id.total_recycle;
      RecyclerView totalRecycle = rootView.findViewById(id);
      if (totalRecycle == null) {
        break missingId;
      }

      id = R.id.xian;
      View xian = rootView.findViewById(id);
      if (xian == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout root has another type.
      return new TotalfragmentLayoutBinding((LinearLayout) rootView, totalZhou, totalYue, totalZong,
          totalRecycle, xian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
