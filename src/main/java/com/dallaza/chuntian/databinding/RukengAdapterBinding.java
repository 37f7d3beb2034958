/*
 * Wraps the rukeng_adapter layout, either by inflating it or by binding an existing view, and
 * exposes the ConstraintLayout root with four text views and one image view. The two inflate
 * overloads pass their result to bind, and bind builds the object through the private constructor
 * only after all five children are found. Because of this, each public field is non-null on any
 * instance, and a missing child is reported as a NullPointerException that names it.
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

public final class RukengAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookNameRukengBoys;

  @NonNull
  public final TextView briefintroRukengBoys;

  @NonNull
  public final ImageView imageRukengBoys;

  @NonNull
  public final TextView tagsRukengBoys;

  @NonNull
  public final TextView zuozheNameRukengBoys;

  private RukengAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookNameRukengBoys, @NonNull TextView briefintroRukengBoys,
      @NonNull ImageView imageRukengBoys, @NonNull TextView tagsRukengBoys,
      @NonNull TextView zuozheNameRukengBoys) {
    this.rootView = rootView;
    this.bookNameRukengBoys = bookNameRukengBoys;
    this.briefintroRukengBoys = briefintroRukengBoys;
    this.imageRukengBoys = imageRukengBoys;
    this.tagsRukengBoys = tagsRukengBoys;
    this.zuozheNameRukengBoys = zuozheNameRukengBoys;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RukengAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root then gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RukengAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false keeps layout params matched to the parent's type but
    // defers adding the view. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.rukeng_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RukengAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before it searches, so when a lookup returns null and breaks out, id
    // names exactly that view. For example, a missing tags_rukeng_boys stops the search after
    // three successful lookups, and zuozhe_name_rukeng_boys is never tried.
    missingId: {
      id = R.id.book_name_rukeng_boys;
      TextView bookNameRukengBoys = rootView.findViewById(id);
      if (bookNameRukengBoys == null) {
        break missingId;
      }

      id = R.id.briefintro_rukeng_boys;
      TextView briefintroRukengBoys = rootView.findViewById(id);
      if (briefintroRukengBoys == null) {
        break missingId;
      }

      id = R.id.image_rukeng_boys;
      ImageView imageRukengBoys = rootView.findViewById(id);
      if (imageRukengBoys == null) {
        break missingId;
      }

      id = R.id.tags_rukeng_boys;
      TextView tagsRukengBoys = rootView.findViewById(id);
      if (tagsRukengBoys == null) {
        break missingId;
      }

      id = R.id.zuozhe_name_rukeng_boys;
      TextView zuozheNameRukengBoys = rootView.findViewById(id);
      if (zuozheNameRukengBoys == null) {
        break missingId;
      }

      // Casting rootView needs the passed view to be a ConstraintLayout; another root type throws
      // a ClassCastException here.
      return new RukengAdapterBinding((ConstraintLayout) rootView, bookNameRukengBoys,
          briefintroRukengBoys, imageRukengBoys, tagsRukengBoys, zuozheNameRukengBoys);
    }
    // The exception message uses the full resource name, not the bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
