/*
 * Wraps an inflated fragment_bookshelf tree with final fields for nine required views: a
 * ConstraintLayout, one list, one image and six text views. inflate builds the view and passes it
 * to bind, which looks the views up in declaration order. bind constructs the holder only when all
 * nine are present; otherwise it throws, naming the first one not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallaza.chuntian.R;

/**
 * Holds the root of fragment_bookshelf and its nine required views.
 */
public final class FragmentBookshelfBinding implements ViewBinding {
  /**
   * The tree's top view, returned by getRoot; bind finds the nine fields inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bookCon;

  @NonNull
  public final TextView bookTianjia;

  @NonNull
  public final TextView bookshelfHistory;

  @NonNull
  public final TextView bookshelfReadTime;

  @NonNull
  public final TextView bookshelfSignIn;

  @NonNull
  public final TextView mybookshelfBinaji;

  @NonNull
  public final RecyclerView mybookshelfRecycle;

  @NonNull
  public final ImageView mybookshelfSearch;

  @NonNull
  public final TextView mybookshelfWancheng;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private FragmentBookshelfBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bookCon, @NonNull TextView bookTianjia,
      @NonNull TextView bookshelfHistory, @NonNull TextView bookshelfReadTime,
      @NonNull TextView bookshelfSignIn, @NonNull TextView mybookshelfBinaji,
      @NonNull RecyclerView mybookshelfRecycle, @NonNull ImageView mybookshelfSearch,
      @NonNull TextView mybookshelfWancheng) {
    this.rootView = rootView;
    this.bookCon = bookCon;
    this.bookTianjia = bookTianjia;
    this.bookshelfHistory = bookshelfHistory;
    this.bookshelfReadTime = bookshelfReadTime;
    this.bookshelfSignIn = bookshelfSignIn;
    this.mybookshelfBinaji = mybookshelfBinaji;
    this.mybookshelfRecycle = mybookshelfRecycle;
    this.mybookshelfSearch = mybookshelfSearch;
    this.mybookshelfWancheng = mybookshelfWancheng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout so callers can use it without casting.
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent LayoutParams are applied and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; a parent, if given, only
    // supplies LayoutParams until addView below attaches the view.
    View root = inflater.inflate(R.layout.fragment_bookshelf, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id, looks it up and breaks on null; for example, if only
    // bookshelf_sign_in is absent, the first four lookups pass and id is left at
    // R.id.bookshelf_sign_in.
    missingId: {
      id = R.id.book_con;
      ConstraintLayout bookCon = rootView.findViewById(id);
      if (bookCon == null) {
        break missingId;
      }

      id = R.id.book_tianjia;
      TextView bookTianjia = rootView.findViewById(id);
      if (bookTianjia == null) {
        break missingId;
      }

      id = R.id.bookshelf_history;
      TextView bookshelfHistory = rootView.findViewById(id);
      if (bookshelfHistory == null) {
        break missingId;
      }

      id = R.id.bookshelf_read_time;
      TextView bookshelfReadTime = rootView.findViewById(id);
      if (bookshelfReadTime == null) {
        break missingId;
      }

      id = R.id.bookshelf_sign_in;
      TextView bookshelfSignIn = rootView.findViewById(id);
      if (bookshelfSignIn == null) {
        break missingId;
      }

      id = R.id.mybookshelf_binaji;
      TextView mybookshelfBinaji = rootView.findViewById(id);
      if (mybookshelfBinaji == null) {
        break missingId;
      }

      id = R.id.mybookshelf_recycle;
      RecyclerView mybookshelfRecycle = rootView.findViewById(id);
      if (mybookshelfRecycle == null) {
        break missingId;
      }

      id = R.id.mybookshelf_search;
      ImageView mybookshelfSearch = rootView.findViewById(id);
      if (mybookshelfSearch == null) {
        break missingId;
      }

      id = R.id.mybookshelf_wancheng;
      TextView mybookshelfWancheng = rootView.findViewById(id);
      if (mybookshelfWancheng == null) {
        break missingId;
      }

      // Fails with ClassCastException rather than the NullPointerException below if the layout's
      // top view is not a LinearLayout.
      return new FragmentBookshelfBinding((LinearLayout) rootView, bookCon, bookTianjia,
          bookshelfHistory, bookshelfReadTime, bookshelfSignIn, mybookshelfBinaji,
          mybookshelfRecycle, mybookshelfSearch, mybookshelfWancheng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message names the resource in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
