/*
 * Binds the activity_we layout: inflate creates it, and bind finds the three views and keeps them
 * with the root. Since bind throws on the first absent id, any instance it returns has non-null
 * fields.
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
import androidx.viewbinding.ViewBinding;

import com.dallaza.chuntian.R;

/**
 * Holds the root of activity_we (the about screen) and three required views: the back button,
 * the app's name and its version.
 */
public final class ActivityWeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView weFinish;

  @NonNull
  public final TextView weName;

  @NonNull
  public final TextView weVersion;

  private ActivityWeBinding(@NonNull LinearLayout rootView, @NonNull ImageView weFinish,
      @NonNull TextView weName, @NonNull TextView weVersion) {
    this.rootView = rootView;
    this.weFinish = weFinish;
    this.weName = weName;
    this.weVersion = weVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and returns it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_we, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order we_finish, we_name, we_version, and the first one not found is the
      // one the exception names.
      id = R.id.we_finish;
      ImageView weFinish = rootView.findViewById(id);
      if (weFinish == null) {
        break missingId;
      }

      id = R.id.we_name;
      TextView weName = rootView.findViewById(id);
      if (weName == null) {
        break missingId;
      }

      id = R.id.we_version;
      TextView weVersion = rootView.findViewById(id);
      if (weVersion == null) {
        break missingId;
      }

      // The root is cast, so the layout must have a LinearLayout at its top, or this throws
      // ClassCastException.
      return new ActivityWeBinding((LinearLayout) rootView, weFinish, weName, weVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

