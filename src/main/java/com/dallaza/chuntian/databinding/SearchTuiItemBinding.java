/*
 * Inflates or binds the search_tui_item layout and exposes its ConstraintLayout root, four text
 * views and one image view. Both inflate overloads finish by calling bind, which resolves the five
 * children by ID and then calls the private constructor, so each field of a returned binding is
 * set and non-null. The first child that cannot be found makes bind throw a NullPointerException
 * that names its resource.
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

public final class SearchTuiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchTuiBookJianjie;

  @NonNull
  public final TextView searchTuiBookName;

  @NonNull
  public final TextView searchTuiBookZuozhe;

  @NonNull
  public final ImageView searchTuiImg;

  @NonNull
  public final TextView searchTuiTags;

  private SearchTuiItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchTuiBookJianjie, @NonNull TextView searchTuiBookName,
      @NonNull TextView searchTuiBookZuozhe, @NonNull ImageView searchTuiImg,
      @NonNull TextView searchTuiTags) {
    this.rootView = rootView;
    this.searchTuiBookJianjie = searchTuiBookJianjie;
    this.searchTuiBookName = searchTuiBookName;
    this.searchTuiBookZuozhe = searchTuiBookZuozhe;
    this.searchTuiImg = searchTuiImg;
    this.searchTuiTags = searchTuiTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTuiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the full overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTuiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater generate suitable layout params without attaching.
    // The separate addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_tui_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTuiItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned just before each lookup, leaving the block early keeps the ID of
    // the view that was not found. For example, if search_tui_book_zuozhe is absent, the name and
    // blurb lookups succeed first and the error names the author view's ID.
    missingId: {
      id = R.id.search_tui_book_jianjie;
      TextView searchTuiBookJianjie = rootView.findViewById(id);
      if (searchTuiBookJianjie == null) {
        break missingId;
      }

      id = R.id.search_tui_book_name;
      TextView searchTuiBookName = rootView.findViewById(id);
      if (searchTuiBookName == null) {
        break missingId;
      }

      id = R.id.search_tui_book_zuozhe;
      TextView searchTuiBookZuozhe = rootView.findViewById(id);
      if (searchTuiBookZuozhe == null) {
        break missingId;
      }

      id = R.id.search_tui_img;
      ImageView searchTuiImg = rootView.findViewById(id);
      if (searchTuiImg == null) {
        break missingId;
      }

      id = R.id.search_tui_tags;
      TextView searchTuiTags = rootView.findViewById(id);
      if (searchTuiTags == null) {
        break missingId;
      }

      // This cast demands that the bound view is itself a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new SearchTuiItemBinding((ConstraintLayout) rootView, searchTuiBookJianjie,
          searchTuiBookName, searchTuiBookZuozhe, searchTuiImg, searchTuiTags);
    }
    // The resource name replaces the raw integer ID, so the message identifies the missing view by
    // its declared name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
