/*
 * Wraps an inflated fragment_all tree with final fields for its six required views, which include
 * the root a second time as allLayout. inflate builds the view and hands it to bind. bind checks
 * each lookup in order and returns the holder only when all succeed; otherwise it throws with the
 * missing view's name.
 */
package com.dallaza.chuntian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallaza.chuntian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the root of fragment_all: the comment list in its load-more container and the input row below it.
 * allLayout is the root view itself.
 */
public final class FragmentAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allCommentFabu;

  @NonNull
  public final EditText allEdComment;

  /**
   * Same object as rootView and as getRoot(), so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final LinearLayout con;

  @NonNull
  public final RecyclerView recycleAllFragment;

  @NonNull
  public final SmartRefreshLayout smartGengduo;

  private FragmentAllBinding(@NonNull LinearLayout rootView, @NonNull TextView allCommentFabu,
      @NonNull EditText allEdComment, @NonNull LinearLayout allLayout, @NonNull LinearLayout con,
      @NonNull RecyclerView recycleAllFragment, @NonNull SmartRefreshLayout smartGengduo) {
    this.rootView = rootView;
    this.allCommentFabu = allCommentFabu;
    this.allEdComment = allEdComment;
    this.allLayout = allLayout;
    this.con = con;
    this.recycleAllFragment = recycleAllFragment;
    this.smartGengduo = smartGengduo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout's root rather than the parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view not found.
    missingId: {
      id = R.id.all_comment_fabu;
      TextView allCommentFabu = rootView.findViewById(id);
      if (allCommentFabu == null) {
        break missingId;
      }

      id = R.id.all_ed_comment;
      EditText allEdComment = rootView.findViewById(id);
      if (allEdComment == null) {
        break missingId;
      }

      // The root itself, so there is no lookup.
      LinearLayout allLayout = (LinearLayout) rootView;

      // If rootView is not a LinearLayout, the cast above has already thrown ClassCastException,
      // so this NullPointerException path covers only missing ids.
      id = R.id.con;
      LinearLayout con = rootView.findViewById(id);
      if (con == null) {
        break missingId;
      }

      id = R.id.recycle_all_fragment;
      RecyclerView recycleAllFragment = rootView.findViewById(id);
      if (recycleAllFragment == null) {
        break missingId;
      }

      id = R.id.smart_gengduo;
      SmartRefreshLayout smartGengduo = rootView.findViewById(id);
      if (smartGengduo == null) {
        break missingId;
      }

      // Passes rootView twice, as the private root and as allLayout.
      return new FragmentAllBinding((LinearLayout) rootView, allCommentFabu, allEdComment, allLayout, con,
          recycleAllFragment, smartGengduo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example one ending in id/con when that
    // lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
