/*
 * Binds the activity_user_agreement layout, keeping the LinearLayout root plus a title text, a
 * WebView and a back image as final fields. inflate builds the tree, optionally adds it to a
 * parent, and passes it to bind. bind resolves the three ids in order and throws if any is
 * missing.
 */
package com.dallaza.chuntian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallaza.chuntian.R;

/**
 * Binding for activity_user_agreement: a title bar with its back button over the WebView.
 */
public final class ActivityUserAgreementBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userTitle;

  /**
   * Held as a WebView, so page loading and settings go through this field after binding.
   */
  @NonNull
  public final WebView weWeb;

  @NonNull
  public final ImageView xieyiFinish;

  private ActivityUserAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userTitle, @NonNull WebView weWeb, @NonNull ImageView xieyiFinish) {
    this.rootView = rootView;
    this.userTitle = userTitle;
    this.weWeb = weWeb;
    this.xieyiFinish = xieyiFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_title;
      // Explicit casts here mean a view with the right id but a different class fails with
      // ClassCastException, before any null check runs.
      TextView userTitle = (TextView) rootView.findViewById(id);
      if (userTitle == null) {
        break missingId;
      }

      id = R.id.we_web;
      WebView weWeb = (WebView) rootView.findViewById(id);
      if (weWeb == null) {
        break missingId;
      }

      id = R.id.xieyi_finish;
      ImageView xieyiFinish = (ImageView) rootView.findViewById(id);
      if (xieyiFinish == null) {
        break missingId;
      }

      // Reached only when user_title, we_web and xieyi_finish were all found under rootView.
      return new ActivityUserAgreementBinding((LinearLayout) rootView, userTitle, weWeb,
          xieyiFinish);
    }
    // Builds the message from the id that broke out of the block, such as
    // com.dallaza.chuntian:id/we_web if the WebView were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
