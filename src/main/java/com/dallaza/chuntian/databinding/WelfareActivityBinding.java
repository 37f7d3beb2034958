/*
 * Binds welfare_activity, a layout rooted in a NestedScrollView, to eleven typed views. Both
 * inflate overloads inflate detached, attach only on request and pass the root to bind, which
 * looks up every id in declaration order. The first id not found breaks out of the labeled block
 * and becomes a NullPointerException naming it. Otherwise the private constructor stores all views
 * in final fields, so an instance never holds a null view.
 */
package com.dallaza.chuntian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallaza.chuntian.R;

/**
 * Holds the root of welfare_activity and its eleven required views: the sign-in streak, the reward videos, the reading rewards and the lucky draw.
 */
public final class WelfareActivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView welfareConSign;

  @NonNull
  public final TextView welfareConSignMoney;

  @NonNull
  public final ImageView welfareFinish;

  @NonNull
  public final TextView welfareLucky;

  @NonNull
  public final TextView welfareReadTime;

  /**
   * welfareReadTime and welfareReadTime1 are distinct required views with the ids
   * welfare_read_time and welfare_read_time1. Neither can stand in for the other.
   */
  @NonNull
  public final TextView welfareReadTime1;

  @NonNull
  public final RecyclerView welfareRecycle;

  @NonNull
  public final TextView welfareSignBut;

  @NonNull
  public final TextView welfareVideo;

  @NonNull
  public final TextView welfareVideoTitle;

  @NonNull
  public final TextView welfareVideoTwo;

  /**
   * Nine of the eleven view parameters are TextViews, so a reordering mistake between this list
   * and bind's call compiles silently. Position alone links each argument to its field.
   */
  private WelfareActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView welfareConSign,
      @NonNull TextView welfareConSignMoney,
      @NonNull ImageView welfareFinish,
      @NonNull TextView welfareLucky,
      @NonNull TextView welfareReadTime,
      @NonNull TextView welfareReadTime1,
      @NonNull RecyclerView welfareRecycle,
      @NonNull TextView welfareSignBut,
      @NonNull TextView welfareVideo,
      @NonNull TextView welfareVideoTitle,
      @NonNull TextView welfareVideoTwo) {
    this.rootView = rootView;
    this.welfareConSign = welfareConSign;
    this.welfareConSignMoney = welfareConSignMoney;
    this.welfareFinish = welfareFinish;
    this.welfareLucky = welfareLucky;
    this.welfareReadTime = welfareReadTime;
    this.welfareReadTime1 = welfareReadTime1;
    this.welfareRecycle = welfareRecycle;
    this.welfareSignBut = welfareSignBut;
    this.welfareVideo = welfareVideo;
    this.welfareVideoTitle = welfareVideoTitle;
    this.welfareVideoTwo = welfareVideoTwo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the scroll view root, not parent. The addView below
    // handles attachment and needs a non-null parent when attachment is requested.
    View root = inflater.inflate(R.layout.welfare_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup to return null ends the search. Later ids are not checked, so each call
      // reports only one missing id.
      id = R.id.welfare_con_sign;
      TextView welfareConSign = rootView.findViewById(id);
      if (welfareConSign == null) {
        break missingId;
      }

      id = R.id.welfare_con_sign_money;
      TextView welfareConSignMoney = rootView.findViewById(id);
      if (welfareConSignMoney == null) {
        break missingId;
      }

      id = R.id.welfare_finish;
      ImageView welfareFinish = rootView.findViewById(id);
      if (welfareFinish == null) {
        break missingId;
      }

      id = R.id.welfare_lucky;
      TextView welfareLucky = rootView.findViewById(id);
      if (welfareLucky == null) {
        break missingId;
      }

      id = R.id.welfare_read_time;
      TextView welfareReadTime = rootView.findViewById(id);
      if (welfareReadTime == null) {
        break missingId;
      }

      id = R.id.welfare_read_time1;
      TextView welfareReadTime1 = rootView.findViewById(id);
      if (welfareReadTime1 == null) {
        break missingId;
      }

      // A view under welfare_recycle that is not a RecyclerView throws ClassCastException on this
      // assignment instead of taking the missing-id path.
      id = R.id.welfare_recycle;
      RecyclerView welfareRecycle = rootView.findViewById(id);
      if (welfareRecycle == null) {
        break missingId;
      }

      id = R.id.welfare_sign_but;
      TextView welfareSignBut = rootView.findViewById(id);
      if (welfareSignBut == null) {
        break missingId;
      }

      id = R.id.welfare_video;
      TextView welfareVideo = rootView.findViewById(id);
      if (welfareVideo == null) {
        break missingId;
      }

      id = R.id.welfare_video_title;
      TextView welfareVideoTitle = rootView.findViewById(id);
      if (welfareVideoTitle == null) {
        break missingId;
      }

      id = R.id.welfare_video_two;
      TextView welfareVideoTwo = rootView.findViewById(id);
      if (welfareVideoTwo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast to NestedScrollView is the last
      // check before the binding exists.
      return new WelfareActivityBinding((NestedScrollView) rootView, welfareConSign, welfareConSignMoney, welfareFinish, welfareLucky, welfareReadTime, welfareReadTime1, welfareRecycle, welfareSignBut, welfareVideo, welfareVideoTitle, welfareVideoTwo);
    }
    // id still holds the failing resource id, such as R.id.welfare_lucky if only that view is
    // absent, and the message carries its full name ending in :id/welfare_lucky.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
