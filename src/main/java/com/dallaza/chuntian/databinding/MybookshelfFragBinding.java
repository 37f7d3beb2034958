/*
 * Turns the mybookshelf_frag layout into a binding with seven typed views under a LinearLayout
 * root. Either inflate overload creates the tree and calls bind, which finds each view by id in
 * declaration order and, on the first miss, throws a NullPointerException naming that id. Fields
 * are final and assigned once in the private constructor, which only bind reaches.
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
 * Holds the root of mybookshelf_frag and its seven required views.
 */
public final class MybookshelfFragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView booksNum;

  @NonNull
  public final ImageView bookshelfClose;

  @NonNull
  public final TextView mybookshelfBinaji;

  /**
   * A nested ConstraintLayout held as a container view. bind finds every other view by searching
   * from the root, so none of them depends on this field.
   */
  @NonNull
  public final ConstraintLayout mybookshelfCon1;

  /**
   * The two RecyclerViews are bound from separate ids, mybookshelf_recycle and
   * mybookshelf_tuijian_recy. Swapping them in the constructor call would still compile.
   */
  @NonNull
  public final RecyclerView mybookshelfRecycle;

  @NonNull
  public final RecyclerView mybookshelfTuijianRecy;

  @NonNull
  public final TextView mybookshelfWancheng;

  private MybookshelfFragBinding(@NonNull LinearLayout rootView, @NonNull TextView booksNum,
      @NonNull ImageView bookshelfClose, @NonNull TextView mybookshelfBinaji,
      @NonNull ConstraintLayout mybookshelfCon1, @NonNull RecyclerView mybookshelfRecycle,
      @NonNull RecyclerView mybookshelfTuijianRecy, @NonNull TextView mybookshelfWancheng) {
    this.rootView = rootView;
    this.booksNum = booksNum;
    this.bookshelfClose = bookshelfClose;
    this.mybookshelfBinaji = mybookshelfBinaji;
    this.mybookshelfCon1 = mybookshelfCon1;
    this.mybookshelfRecycle = mybookshelfRecycle;
    this.mybookshelfTuijianRecy = mybookshelfTuijianRecy;
    this.mybookshelfWancheng = mybookshelfWancheng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MybookshelfFragBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MybookshelfFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. Passing true would hand
    // bind the parent instead.
    View root = inflater.inflate(R.layout.mybookshelf_frag, parent, false);
    if (attachToParent) {
      // This manual attach is the only use of attachToParent, and it requires parent to be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MybookshelfFragBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups proceed in field order. The first null breaks out of the block with id still
      // holding the id that failed.
      id = R.id.books_num;
      TextView booksNum = rootView.findViewById(id);
      if (booksNum == null) {
        break missingId;
      }

      id = R.id.bookshelf_close;
      ImageView bookshelfClose = rootView.findViewById(id);
      if (bookshelfClose == null) {
        break missingId;
      }

      id = R.id.mybookshelf_binaji;
      TextView mybookshelfBinaji = rootView.findViewById(id);
      if (mybookshelfBinaji == null) {
        break missingId;
      }

      id = R.id.mybookshelf_con1;
      ConstraintLayout mybookshelfCon1 = rootView.findViewById(id);
      if (mybookshelfCon1 == null) {
        break missingId;
      }

      id = R.id.mybookshelf_recycle;
      RecyclerView mybookshelfRecycle = rootView.findViewById(id);
      if (mybookshelfRecycle == null) {
        break missingId;
      }

      id = R.id.mybookshelf_tuijian_recy;
      RecyclerView mybookshelfTuijianRecy = rootView.findViewById(id);
      if (mybookshelfTuijianRecy == null) {
        break missingId;
      }

      id = R.id.mybookshelf_wancheng;
      TextView mybookshelfWancheng = rootView.findViewById(id);
      if (mybookshelfWancheng == null) {
        break missingId;
      }

      // Several arguments share a type, so only their position ties each view to its field. Keep
      // this order matching the constructor's.
      return new MybookshelfFragBinding((LinearLayout) rootView, booksNum, bookshelfClose,
          mybookshelfBinaji, mybookshelfCon1, mybookshelfRecycle, mybookshelfTuijianRecy,
          mybookshelfWancheng);
    }
    // For example, a layout without books_num breaks at the first lookup, and the message names
    // the resource ending in :id/books_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
