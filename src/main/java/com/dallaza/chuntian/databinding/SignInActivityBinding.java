/*
 * Binds the sign_in_activity layout, whose root is a ConstraintLayout, to four typed view fields.
 * inflate produces the tree and bind finds each view by id. A missing view ends binding with a
 * NullPointerException naming its id.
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

/**
 * Holds the root of sign_in_activity and its four required views.
 */
public final class SignInActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView signInButton;

  @NonNull
  public final TextView signInCon;

  @NonNull
  public final ImageView signInFinish;

  @NonNull
  public final TextView signInMoney;

  private SignInActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView signInButton,
      @NonNull TextView signInCon,
      @NonNull ImageView signInFinish,
      @NonNull TextView signInMoney) {
    this.rootView = rootView;
    this.signInButton = signInButton;
    this.signInCon = signInCon;
    this.signInFinish = signInFinish;
    this.signInMoney = signInMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so the layout root comes back. With attachToParent true, addView
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.sign_in_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four lookups run in this order, so the error names the earliest missing id among them.
      id = R.id.sign_in_button;
      TextView signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_con;
      TextView signInCon = rootView.findViewById(id);
      if (signInCon == null) {
        break missingId;
      }

      id = R.id.sign_in_finish;
      ImageView signInFinish = rootView.findViewById(id);
      if (signInFinish == null) {
        break missingId;
      }

      id = R.id.sign_in_money;
      TextView signInMoney = rootView.findViewById(id);
      if (signInMoney == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout passes every lookup and then fails here with
      // ClassCastException.
      return new SignInActivityBinding((ConstraintLayout) rootView, signInButton, signInCon, signInFinish, signInMoney);
    }
    // If sign_in_money alone were absent, the first three lookups would succeed and the message
    // would name the resource ending in :id/sign_in_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
