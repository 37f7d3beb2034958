/*
 * Creates a holder for the invitecode_activity layout. An inflate overload builds the view tree,
 * bind fetches four views from it by id, and the private constructor stores them in final fields.
 * The first absent id stops bind with a NullPointerException carrying that id's resource name, so
 * no instance is ever built with a missing view.
 */
package com.dallaza.chuntian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dallaza.chuntian.R;

/**
 * Holds the root of invitecode_activity and four required views: the back button, the reward
 * title, the code input and the submit button.
 */
public final class InvitecodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inviteCodeButton;

  @NonNull
  public final ImageView inviteCodeFinish;

  /**
   * Typed as EditText. The generic findViewById result is cast on assignment in bind, so a view of
   * another class under invite_edit_text fails there with ClassCastException.
   */
  @NonNull
  public final EditText inviteEditText;

  @NonNull
  public final TextView titleInviteJinbijiangli;

  private InvitecodeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inviteCodeButton, @NonNull ImageView inviteCodeFinish,
      @NonNull EditText inviteEditText, @NonNull TextView titleInviteJinbijiangli) {
    this.rootView = rootView;
    this.inviteCodeButton = inviteCodeButton;
    this.inviteCodeFinish = inviteCodeFinish;
    this.inviteEditText = inviteEditText;
    this.titleInviteJinbijiangli = titleInviteJinbijiangli;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitecodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitecodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root. parent, when given, only shapes
    // its layout parameters until the addView below.
    View root = inflater.inflate(R.layout.invitecode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitecodeActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names whichever
      // comes first here.
      id = R.id.invite_code_button;
      TextView inviteCodeButton = rootView.findViewById(id);
      if (inviteCodeButton == null) {
        break missingId;
      }

      id = R.id.invite_code_finish;
      ImageView inviteCodeFinish = rootView.findViewById(id);
      if (inviteCodeFinish == null) {
        break missingId;
      }

      id = R.id.invite_edit_text;
      EditText inviteEditText = rootView.findViewById(id);
      if (inviteEditText == null) {
        break missingId;
      }

      id = R.id.title_invite_jinbijiangli;
      TextView titleInviteJinbijiangli = rootView.findViewById(id);
      if (titleInviteJinbijiangli == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Binding any other root view fails here
      // with ClassCastException.
      return new InvitecodeActivityBinding((LinearLayout) rootView, inviteCodeButton,
          inviteCodeFinish, inviteEditText, titleInviteJinbijiangli);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

