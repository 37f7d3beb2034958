/*
 * Gives typed access to the five views of mulu_layout. inflate builds the tree and bind fetches
 * one ImageView, three TextViews and a RecyclerView by id, throwing with the missing id's resource
 * name if any is absent. Otherwise it returns a binding whose final fields are all set.
 */
package com.dallaza.chuntian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallaza.chuntian.R;

/**
 * Holds the root of mulu_layout: the chapter count, the two sort buttons (only one shows) and the chapter list.
 */
public final class MuluLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView muluImg;

  @NonNull
  public final TextView muluZhangShu;

  @NonNull
  public final TextView sequenceMulu;

  /**
   * Both sort texts are required. findViewById still finds a hidden view, so a text that is not
   * shown must remain in the layout or bind fails.
   */
  @NonNull
  public final TextView positiveMulu;

  /**
   * Only the view reference is held here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView muluRecycle;

  private MuluLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView muluImg,
      @NonNull TextView muluZhangShu, @NonNull TextView sequenceMulu,
      @NonNull TextView positiveMulu, @NonNull RecyclerView muluRecycle) {
    this.rootView = rootView;
    this.muluImg = muluImg;
    this.muluZhangShu = muluZhangShu;
    this.sequenceMulu = sequenceMulu;
    this.positiveMulu = positiveMulu;
    this.muluRecycle = muluRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MuluLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MuluLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the root itself. The addView below attaches it only on
    // request and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.mulu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MuluLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mulu_img;
      ImageView muluImg = rootView.findViewById(id);
      if (muluImg == null) {
        break missingId;
      }

      id = R.id.mulu_zhang_shu;
      TextView muluZhangShu = rootView.findViewById(id);
      if (muluZhangShu == null) {
        break missingId;
      }

      id = R.id.sequence_mulu;
      TextView sequenceMulu = rootView.findViewById(id);
      if (sequenceMulu == null) {
        break missingId;
      }

      id = R.id.positive_mulu;
      TextView positiveMulu = rootView.findViewById(id);
      if (positiveMulu == null) {
        break missingId;
      }

      // As the last lookup, a missing mulu_recycle is reported only when the four views before it
      // were all found.
      id = R.id.mulu_recycle;
      RecyclerView muluRecycle = rootView.findViewById(id);
      if (muluRecycle == null) {
        break missingId;
      }

      return new MuluLayoutBinding((LinearLayout) rootView, muluImg, muluZhangShu, sequenceMulu,
          positiveMulu, muluRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
