/*
 * Binds the common_layout layout, whose root is a ConstraintLayout rather than the LinearLayout
 * used by the other bindings here. inflate builds the tree, and bind resolves the RecyclerView,
 * the rotary_start text and the welfare_finish image. bind returns an instance only when all three
 * exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallaza.chuntian.R;

/**
 * Holds the root of common_layout and three required views; the prize cells are looked up by the activity itself.
 */
public final class CommonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commonRecycle;

  @NonNull
  public final TextView rotaryStart;

  @NonNull
  public final ImageView welfareFinish;

  private CommonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commonRecycle,
      @NonNull TextView rotaryStart,
      @NonNull ImageView welfareFinish) {
    this.rootView = rootView;
    this.commonRecycle = commonRecycle;
    this.rotaryStart = rotaryStart;
    this.welfareFinish = welfareFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, so callers get the constraint-specific API without casting.
    return rootView;
  }

  @NonNull
  public static CommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root joins parent through addView; with false the returned root
    // stays detached.
    View root = inflater.inflate(R.layout.common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is checked first, so if it and the later views are all missing, the
      // message names common_recycle.
      id = R.id.common_recycle;
      RecyclerView commonRecycle = rootView.findViewById(id);
      if (commonRecycle == null) {
        break missingId;
      }

      id = R.id.rotary_start;
      TextView rotaryStart = rootView.findViewById(id);
      if (rotaryStart == null) {
        break missingId;
      }

      id = R.id.welfare_finish;
      ImageView welfareFinish = rootView.findViewById(id);
      if (welfareFinish == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is another class.
      return new CommonLayoutBinding((ConstraintLayout) rootView, commonRecycle, rotaryStart, welfareFinish);
    }
    // Reached only through a break, when id holds the missing view's id, which getResourceName
    // turns into package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
