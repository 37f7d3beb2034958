/*
 * Inflates or wraps the rotary_table_activity layout and holds its ConstraintLayout root with six
 * children: two images, two nested ConstraintLayouts, a text view and a LuckyView. Each inflate
 * overload finishes in bind, which resolves every child by ID before calling the private
 * constructor, so no field of a returned binding is null. If any child is absent, bind throws a
 * NullPointerException that carries that child's resource name.
 */
package com.dallaza.chuntian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallaza.chuntian.R;
import com.dallaza.chuntian.util.LuckyView;

public final class RotaryTableActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView beijingRotary;

  @NonNull
  public final ConstraintLayout conCon;

  @NonNull
  public final LuckyView luckyView;

  @NonNull
  public final TextView rotaryStart;

  @NonNull
  public final ConstraintLayout welfareCon;

  @NonNull
  public final ImageView welfareFinish;

  private RotaryTableActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView beijingRotary, @NonNull ConstraintLayout conCon,
      @NonNull LuckyView luckyView, @NonNull TextView rotaryStart,
      @NonNull ConstraintLayout welfareCon, @NonNull ImageView welfareFinish) {
    this.rootView = rootView;
    this.beijingRotary = beijingRotary;
    this.conCon = conCon;
    this.luckyView = luckyView;
    this.rotaryStart = rotaryStart;
    this.welfareCon = welfareCon;
    this.welfareFinish = welfareFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RotaryTableActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent container and without attaching to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotaryTableActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive matching layout params. Attaching is
    // done separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rotary_table_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotaryTableActivityBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups follow declaration order, and the first null breaks out with id still set to
    // that view's ID. With lucky_view absent, the message names lucky_view, and rotary_start,
    // welfare_con and welfare_finish are never searched.
    missingId: {
      id = R.id.beijing_rotary;
      ImageView beijingRotary = rootView.findViewById(id);
      if (beijingRotary == null) {
        break missingId;
      }

      id = R.id.con_con;
      ConstraintLayout conCon = rootView.findViewById(id);
      if (conCon == null) {
        break missingId;
      }

      id = R.id.lucky_view;
      // findViewById is generic, so the result is cast to LuckyView when it is assigned. A view
      // with this ID but another type fails with a ClassCastException here rather than being
      // reported as missing.
      LuckyView luckyView = rootView.findViewById(id);
      if (luckyView == null) {
        break missingId;
      }

      id = R.id.rotary_start;
      TextView rotaryStart = rootView.findViewById(id);
      if (rotaryStart == null) {
        break missingId;
      }

      id = R.id.welfare_con;
      ConstraintLayout welfareCon = rootView.findViewById(id);
      if (welfareCon == null) {
        break missingId;
      }

      id = R.id.welfare_finish;
      ImageView welfareFinish = rootView.findViewById(id);
      if (welfareFinish == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, because the cast here has no fallback.
      return new RotaryTableActivityBinding((ConstraintLayout) rootView, beijingRotary, conCon,
          luckyView, rotaryStart, welfareCon, welfareFinish);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
