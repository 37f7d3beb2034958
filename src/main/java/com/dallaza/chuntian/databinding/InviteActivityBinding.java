/*
 * Wraps the invite_activity layout in an object with final, typed references to its views. Both
 * inflate overloads end in bind, which looks each view up by id in a fixed order and hands the
 * results, with the root, to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming that id instead of returning, so a binding that exists holds every
 * view.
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
 * Holds the root of invite_activity and eight required views: the back button, the three step
 * titles, the invite code with its copy button, and the WeChat and QQ share buttons.
 */
public final class InviteActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView detailsFinish;

  @NonNull
  public final TextView inviteButton;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final TextView inviteQq;

  @NonNull
  public final TextView inviteTitle;

  @NonNull
  public final TextView inviteTitle1;

  @NonNull
  public final TextView inviteTitle2;

  @NonNull
  public final TextView inviteWechat;

  private InviteActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView detailsFinish,
      @NonNull TextView inviteButton, @NonNull TextView inviteCode, @NonNull TextView inviteQq,
      @NonNull TextView inviteTitle, @NonNull TextView inviteTitle1, @NonNull TextView inviteTitle2,
      @NonNull TextView inviteWechat) {
    this.rootView = rootView;
    this.detailsFinish = detailsFinish;
    this.inviteButton = inviteButton;
    this.inviteCode = inviteCode;
    this.inviteQq = inviteQq;
    this.inviteTitle = inviteTitle;
    this.inviteTitle1 = inviteTitle1;
    this.inviteTitle2 = inviteTitle2;
    this.inviteWechat = inviteWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because inflate would otherwise return
    // parent instead of the layout root that bind needs. parent still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.invite_activity, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break from this labeled block it still holds the id
    // that failed. The label and the String below can share a name because Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      id = R.id.details_finish;
      ImageView detailsFinish = rootView.findViewById(id);
      if (detailsFinish == null) {
        break missingId;
      }

      id = R.id.invite_button;
      TextView inviteButton = rootView.findViewById(id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.invite_code;
      TextView inviteCode = rootView.findViewById(id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.invite_qq;
      TextView inviteQq = rootView.findViewById(id);
      if (inviteQq == null) {
        break missingId;
      }

      id = R.id.invite_title;
      TextView inviteTitle = rootView.findViewById(id);
      if (inviteTitle == null) {
        break missingId;
      }

      id = R.id.invite_title1;
      TextView inviteTitle1 = rootView.findViewById(id);
      if (inviteTitle1 == null) {
        break missingId;
      }

      id = R.id.invite_title2;
      TextView inviteTitle2 = rootView.findViewById(id);
      if (inviteTitle2 == null) {
        break missingId;
      }

      id = R.id.invite_wechat;
      TextView inviteWechat = rootView.findViewById(id);
      if (inviteWechat == null) {
        break missingId;
      }

      return new InviteActivityBinding((LinearLayout) rootView, detailsFinish, inviteButton,
          inviteCode, inviteQq, inviteTitle, inviteTitle1, inviteTitle2, inviteWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full resource name, so if invite_code were the first missing
    // view, the message would end in :id/invite_code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

