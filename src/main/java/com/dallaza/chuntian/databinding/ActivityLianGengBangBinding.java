/*
 * Wraps the activity_lian_geng_bang layout so callers reach its eight required child views through
 * final fields instead of repeated findViewById calls. Inflation and binding are split: the
 * inflate overloads create the tree, optionally add it to a parent, and pass it to bind. bind
 * looks each id up in a fixed order and constructs the object only when every view is present. The
 * root must be a LinearLayout, and the first missing id decides the exception message.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallaza.chuntian.R;

/**
 * Binding for activity_lian_geng_bang: toolbar, the ranking's header picture with its title and two stars, the list and the end line.
 */
public final class ActivityLianGengBangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView liangengbangFinish;

  @NonNull
  public final ImageView liangengbangImg;

  @NonNull
  public final TextView bangdanToolbarTitle;

  @NonNull
  public final TextView bangdanImgTitle;

  @NonNull
  public final ImageView bangdanXingImg1;

  @NonNull
  public final ImageView bangdanXingImg2;

  @NonNull
  public final View xian;

  @NonNull
  public final RecyclerView lianggengbangRecycle;

  private ActivityLianGengBangBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liangengbangFinish, @NonNull ImageView liangengbangImg,
      @NonNull TextView bangdanToolbarTitle, @NonNull TextView bangdanImgTitle,
      @NonNull ImageView bangdanXingImg1, @NonNull ImageView bangdanXingImg2, @NonNull View xian,
      @NonNull RecyclerView lianggengbangRecycle) {
    this.rootView = rootView;
    this.liangengbangFinish = liangengbangFinish;
    this.liangengbangImg = liangengbangImg;
    this.bangdanToolbarTitle = bangdanToolbarTitle;
    this.bangdanImgTitle = bangdanImgTitle;
    this.bangdanXingImg1 = bangdanXingImg1;
    this.bangdanXingImg2 = bangdanXingImg2;
    this.xian = xian;
    this.lianggengbangRecycle = lianggengbangRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLianGengBangBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLianGengBangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lian_geng_bang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLianGengBangBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view it was seeking. For example, if every view up to bangdan_xing_img1 is found but
    // bangdan_xing_img2 is not, the message names bangdan_xing_img2 and the later ids are never
    // checked.
    missingId: {
      id = R.id.liangengbang_finish;
      ImageView liangengbangFinish = rootView.findViewById(id);
      if (liangengbangFinish == null) {
        break missingId;
      }

      id = R.id.liangengbang_img;
      ImageView liangengbangImg = rootView.findViewById(id);
      if (liangengbangImg == null) {
        break missingId;
      }

      id = R.id.bangdan_toolbar_title;
      TextView bangdanToolbarTitle = rootView.findViewById(id);
      if (bangdanToolbarTitle == null) {
        break missingId;
      }

      id = R.id.bangdan_img_title;
      TextView bangdanImgTitle = rootView.findViewById(id);
      if (bangdanImgTitle == null) {
        break missingId;
      }

      id = R.id.bangdan_xing_img1;
      ImageView bangdanXingImg1 = rootView.findViewById(id);
      if (bangdanXingImg1 == null) {
        break missingId;
      }

      id = R.id.bangdan_xing_img2;
      ImageView bangdanXingImg2 = rootView.findViewById(id);
      if (bangdanXingImg2 == null) {
        break missingId;
      }

      id = R.id.xian;
      // Fetched as a plain View, so any widget class carrying this id passes the check.
      View xian = rootView.findViewById(id);
      if (xian == null) {
        break missingId;
      }

      id = R.id.lianggengbang_recycle;
      RecyclerView lianggengbangRecycle = rootView.findViewById(id);
      if (lianggengbangRecycle == null) {
        break missingId;
      }

      // The root itself is cast, not searched, so a root of another class fails here with
      // ClassCastException rather than with the missing-id message.
      return new ActivityLianGengBangBinding((LinearLayout) rootView, liangengbangFinish,
          liangengbangImg, bangdanToolbarTitle, bangdanImgTitle, bangdanXingImg1, bangdanXingImg2,
          xian, lianggengbangRecycle);
    }
    // getResourceName gives the package-qualified form, such as com.dallaza.chuntian:id/xian,
    // which goes into the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
