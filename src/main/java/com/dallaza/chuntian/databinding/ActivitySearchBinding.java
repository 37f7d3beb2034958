/*
 * Binds the activity_search layout, whose root is a ConstraintLayout, to typed fields: one
 * EditText, four RecyclerViews, five TextViews, four ImageViews and a nested ConstraintLayout.
 * inflate creates the tree and passes its root to bind, and bind can also take a tree inflated
 * elsewhere. Each ID is looked up in field order, and the first one that returns null ends binding
 * with a NullPointerException carrying that ID's resource name. No instance therefore ever exists
 * with a missing view.
 */
package com.dallaza.chuntian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallaza.chuntian.R;

/**
 * Instances come only from bind, because the constructor is private; all fields are final and keep
 * the views found at bind time.
 */
public final class ActivitySearchBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView butSousuo;

  @NonNull
  public final ImageView clearSou;

  @NonNull
  public final EditText edittextSou;

  @NonNull
  public final RecyclerView hotRecycle;

  @NonNull
  public final TextView hotSou;

  @NonNull
  public final RecyclerView jieguoSou;

  @NonNull
  public final RecyclerView jiluSou;

  @NonNull
  public final TextView jinSou;

  @NonNull
  public final ImageView sLine;

  @NonNull
  public final ConstraintLayout searchCon;

  @NonNull
  public final ImageView searchFinish;

  @NonNull
  public final ImageView souKong;

  @NonNull
  public final TextView souKongTitle;

  @NonNull
  public final TextView tuijiaSou;

  @NonNull
  public final RecyclerView tuijianRecycleSou;

  /**
   * Several parameters share a type (four RecyclerViews, five TextViews, four ImageViews), so bind
   * must pass them in exactly this order; swapping two of the same type compiles but binds the
   * wrong views.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView butSousuo,
      @NonNull ImageView clearSou, @NonNull EditText edittextSou,
      @NonNull RecyclerView hotRecycle, @NonNull TextView hotSou,
      @NonNull RecyclerView jieguoSou, @NonNull RecyclerView jiluSou, @NonNull TextView jinSou,
      @NonNull ImageView sLine, @NonNull ConstraintLayout searchCon,
      @NonNull ImageView searchFinish, @NonNull ImageView souKong, @NonNull TextView souKongTitle,
      @NonNull TextView tuijiaSou, @NonNull RecyclerView tuijianRecycleSou) {
    this.rootView = rootView;
    this.butSousuo = butSousuo;
    this.clearSou = clearSou;
    this.edittextSou = edittextSou;
    this.hotRecycle = hotRecycle;
    this.hotSou = hotSou;
    this.jieguoSou = jieguoSou;
    this.jiluSou = jiluSou;
    this.jinSou = jinSou;
    this.sLine = sLine;
    this.searchCon = searchCon;
    this.searchFinish = searchFinish;
    this.souKong = souKong;
    this.souKongTitle = souKongTitle;
    this.tuijiaSou = tuijiaSou;
    this.tuijianRecycleSou = tuijianRecycleSou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives the inflater layout params for the root and is modified only when
   * attachToParent is true, which then needs it to be non-null.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView and its descendants, so the IDs may sit at any depth, and the root
   * itself need not carry any of them.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.but_sousuo;
      TextView butSousuo = (TextView) rootView.findViewById(id);
      if (butSousuo == null) {
        break missingId;
      }

      id = R.id.clear_sou;
      ImageView clearSou = (ImageView) rootView.findViewById(id);
      if (clearSou == null) {
        break missingId;
      }

      // The view under edittext_sou must be an EditText or a subclass; a plain TextView there
      // fails the cast with ClassCastException before the null check is reached.
      id = R.id.edittext_sou;
      EditText edittextSou = (EditText) rootView.findViewById(id);
      if (edittextSou == null) {
        break missingId;
      }

      id = R.id.hot_recycle;
      RecyclerView hotRecycle = (RecyclerView) rootView.findViewById(id);
      if (hotRecycle == null) {
        break missingId;
      }

      id = R.id.hot_sou;
      TextView hotSou = (TextView) rootView.findViewById(id);
      if (hotSou == null) {
        break missingId;
      }

      id = R.id.jieguo_sou;
      RecyclerView jieguoSou = (RecyclerView) rootView.findViewById(id);
      if (jieguoSou == null) {
        break missingId;
      }

      id = R.id.jilu_sou;
      RecyclerView jiluSou = (RecyclerView) rootView.findViewById(id);
      if (jiluSou == null) {
        break missingId;
      }

      id = R.id.jin_sou;
      TextView jinSou = (TextView) rootView.findViewById(id);
      if (jinSou == null) {
        break missingId;
      }

      id = R.id.s_line;
      ImageView sLine = (ImageView) rootView.findViewById(id);
      if (sLine == null) {
        break missingId;
      }

      // searchCon is a ConstraintLayout found by ID inside the tree and is a separate view from
      // the root, which bind does not look up but casts at the return.
      id = R.id.search_con;
      ConstraintLayout searchCon = (ConstraintLayout) rootView.findViewById(id);
      if (searchCon == null) {
        break missingId;
      }

      id = R.id.search_finish;
      ImageView searchFinish = (ImageView) rootView.findViewById(id);
      if (searchFinish == null) {
        break missingId;
      }

      id = R.id.sou_kong;
      ImageView souKong = (ImageView) rootView.findViewById(id);
      if (souKong == null) {
        break missingId;
      }

      id = R.id.sou_kong_title;
      TextView souKongTitle = (TextView) rootView.findViewById(id);
      if (souKongTitle == null) {
        break missingId;
      }

      id = R.id.tuijia_sou;
      TextView tuijiaSou = (TextView) rootView.findViewById(id);
      if (tuijiaSou == null) {
        break missingId;
      }

      id = R.id.tuijian_recycle_sou;
      RecyclerView tuijianRecycleSou = (RecyclerView) rootView.findViewById(id);
      if (tuijianRecycleSou == null) {
        break missingId;
      }

      // Because the root is cast only here, a root of another class is detected only after every
      // lookup has succeeded.
      return new ActivitySearchBinding((ConstraintLayout) rootView, butSousuo, clearSou, edittextSou,
          hotRecycle, hotSou, jieguoSou, jiluSou, jinSou, sLine, searchCon, searchFinish, souKong,
          souKongTitle, tuijiaSou, tuijianRecycleSou);
    }
    // Reached only through a break, with id holding the failed lookup. For example, a tree lacking
    // only sou_kong reports that ID, and sou_kong_title and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
