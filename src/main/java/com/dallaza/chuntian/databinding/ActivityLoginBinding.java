/*
 * Binds the activity_login layout: inflate creates the view tree under an optional parent, and
 * bind pulls five required views out of it by id while keeping the LinearLayout root for getRoot.
 * The check box, the back image and three text views come back as final fields, so callers reach
 * them without further lookups. Construction goes through bind alone, and bind refuses to build an
 * instance if any of the five ids is absent.
 */
package com.dallaza.chuntian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallaza.chuntian.R;

/**
 * Binding for activity_login: the back button, the agreement check box and its text, and the QQ and
 * WeChat sign-in buttons.
 */
public final class ActivityLoginBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox loginCheck;

  @NonNull
  public final ImageView loginFinish;

  @NonNull
  public final TextView loginQq;

  @NonNull
  public final TextView loginTitleYinsi;

  @NonNull
  public final TextView loginWechat;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox loginCheck,
      @NonNull ImageView loginFinish, @NonNull TextView loginQq,
      @NonNull TextView loginTitleYinsi, @NonNull TextView loginWechat) {
    this.rootView = rootView;
    this.loginCheck = loginCheck;
    this.loginFinish = loginFinish;
    this.loginQq = loginQq;
    this.loginTitleYinsi = loginTitleYinsi;
    this.loginWechat = loginWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_check;
      // The explicit cast means a view that carries this id but is not a CheckBox fails here with
      // ClassCastException. The same holds for each cast below.
      CheckBox loginCheck = (CheckBox) rootView.findViewById(id);
      if (loginCheck == null) {
        break missingId;
      }

      id = R.id.login_finish;
      ImageView loginFinish = (ImageView) rootView.findViewById(id);
      if (loginFinish == null) {
        break missingId;
      }

      id = R.id.login_qq;
      TextView loginQq = (TextView) rootView.findViewById(id);
      if (loginQq == null) {
        break missingId;
      }

      id = R.id.login_title_yinsi;
      TextView loginTitleYinsi = (TextView) rootView.findViewById(id);
      if (loginTitleYinsi == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below proves all five ids resolved under
      // rootView.
      id = R.id.login_wechat;
      TextView loginWechat = (TextView) rootView.findViewById(id);
      if (loginWechat == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, loginCheck, loginFinish, loginQq,
          loginTitleYinsi, loginWechat);
    }
    // Only reached through a break, when id still holds the first id that findViewById could not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
