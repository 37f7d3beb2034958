/*
 * Inflates or binds the search_item layout and keeps its ConstraintLayout root together with four
 * text views and two image views as final fields. Both inflate overloads delegate to bind, which
 * searches for all six children by ID and constructs the binding only when every one is present. A
 * returned instance therefore never holds a null field, and the first missing child ends bind with
 * a NullPointerException that names it.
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

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchBookJianjie;

  @NonNull
  public final TextView searchBookName;

  @NonNull
  public final TextView searchBookZuozhe;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final ImageView searchImgIcon;

  @NonNull
  public final TextView searchTags;

  private SearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchBookJianjie, @NonNull TextView searchBookName,
      @NonNull TextView searchBookZuozhe, @NonNull ImageView searchImg,
      @NonNull ImageView searchImgIcon, @NonNull TextView searchTags) {
    this.rootView = rootView;
    this.searchBookJianjie = searchBookJianjie;
    this.searchBookName = searchBookName;
    this.searchBookZuozhe = searchBookZuozhe;
    this.searchImg = searchImg;
    this.searchImgIcon = searchImgIcon;
    this.searchTags = searchTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so no parent-derived layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout params are created. Attaching happens on the
    // next lines and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    int id;
    // The children are searched in declaration order, and id is updated before each search, so a
    // break reports the first view that was not found. For example, if search_img_icon is missing,
    // five lookups run, the sixth is skipped, and the message names search_img_icon.
    missingId: {
      id = R.id.search_book_jianjie;
      TextView searchBookJianjie = rootView.findViewById(id);
      if (searchBookJianjie == null) {
        break missingId;
      }

      id = R.id.search_book_name;
      TextView searchBookName = rootView.findViewById(id);
      if (searchBookName == null) {
        break missingId;
      }

      id = R.id.search_book_zuozhe;
      TextView searchBookZuozhe = rootView.findViewById(id);
      if (searchBookZuozhe == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = rootView.findViewById(id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.search_img_icon;
      ImageView searchImgIcon = rootView.findViewById(id);
      if (searchImgIcon == null) {
        break missingId;
      }

      id = R.id.search_tags;
      TextView searchTags = rootView.findViewById(id);
      if (searchTags == null) {
        break missingId;
      }

      // The passed view must be a ConstraintLayout, or this cast throws ClassCastException after
      // all children were already found.
      return new SearchItemBinding((ConstraintLayout) rootView, searchBookJianjie, searchBookName,
          searchBookZuozhe, searchImg, searchImgIcon, searchTags);
    }
    // getResourceName converts the integer ID held in id into its package:type/entry form for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
