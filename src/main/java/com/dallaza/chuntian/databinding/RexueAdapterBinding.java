/*
 * Inflates or wraps the rexue_adapter layout and exposes its ConstraintLayout root, four text
 * views and one image view as final fields. Both inflate overloads end in bind, which looks up
 * each child by ID and only then calls the private constructor, so a returned binding always has
 * every field set and non-null. If a child is absent, bind throws a NullPointerException that
 * names that ID instead of returning a partly filled object.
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

public final class RexueAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookNameRexueBoys;

  @NonNull
  public final TextView briefintroRexueBoys;

  @NonNull
  public final ImageView imageRexueBoys;

  @NonNull
  public final TextView tagsRexueBoys;

  @NonNull
  public final TextView zuozheNameRexueBoys;

  private RexueAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookNameRexueBoys, @NonNull TextView briefintroRexueBoys,
      @NonNull ImageView imageRexueBoys, @NonNull TextView tagsRexueBoys,
      @NonNull TextView zuozheNameRexueBoys) {
    this.rootView = rootView;
    this.bookNameRexueBoys = bookNameRexueBoys;
    this.briefintroRexueBoys = briefintroRexueBoys;
    this.imageRexueBoys = imageRexueBoys;
    this.tagsRexueBoys = tagsRexueBoys;
    this.zuozheNameRexueBoys = zuozheNameRexueBoys;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RexueAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params computed
    // for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RexueAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach set to false lets the inflater build layout params that fit
    // the parent's type, while adding the view is left to the next step. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.rexue_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RexueAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and id always holds the ID last tried, so breaking out
    // leaves id at the first missing view. For example, if image_rexue_boys is absent, the two
    // text lookups before it succeed and the message names the image ID.
    missingId: {
      id = R.id.book_name_rexue_boys;
      TextView bookNameRexueBoys = rootView.findViewById(id);
      if (bookNameRexueBoys == null) {
        break missingId;
      }

      id = R.id.briefintro_rexue_boys;
      TextView briefintroRexueBoys = rootView.findViewById(id);
      if (briefintroRexueBoys == null) {
        break missingId;
      }

      id = R.id.image_rexue_boys;
      ImageView imageRexueBoys = rootView.findViewById(id);
      if (imageRexueBoys == null) {
        break missingId;
      }

      id = R.id.tags_rexue_boys;
      TextView tagsRexueBoys = rootView.findViewById(id);
      if (tagsRexueBoys == null) {
        break missingId;
      }

      id = R.id.zuozhe_name_rexue_boys;
      TextView zuozheNameRexueBoys = rootView.findViewById(id);
      if (zuozheNameRexueBoys == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout itself; any other root
      // type fails here with a ClassCastException.
      return new RexueAdapterBinding((ConstraintLayout) rootView, bookNameRexueBoys,
          briefintroRexueBoys, imageRexueBoys, tagsRexueBoys, zuozheNameRexueBoys);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
