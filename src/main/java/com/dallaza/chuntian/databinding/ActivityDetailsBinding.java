/*
 * Binds activity_details to 22 typed views: 14 TextViews, 5 ImageViews, 2 RecyclerViews and one
 * FrameLayout. inflate creates the view tree and hands it to bind, which looks each view up by ID
 * in a fixed order and calls the private constructor only when all 22 are present; otherwise it
 * throws, naming the first missing ID. The binding holds no other state, and each call to inflate
 * or bind creates a new instance.
 */
package com.dallaza.chuntian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dallaza.chuntian.R;

/**
 * Holds the root of activity_details: the book's info, its latest chapter, the first comments, 猜你喜欢 and the bottom bar.
 */
public final class ActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * expressContainer is the only FrameLayout and the only field whose ID lacks the details_
   * prefix; it is checked first, so when it is missing it is reported ahead of any other view.
   */
  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final ImageView detailsFinish;

  @NonNull
  public final ImageView detailsFenxiang;

  @NonNull
  public final ImageView detailsBookImg;

  @NonNull
  public final TextView detailsBookName;

  @NonNull
  public final TextView detailsBookZuozhe;

  @NonNull
  public final TextView detailsBookSize;

  @NonNull
  public final TextView detailsBookTags;

  @NonNull
  public final TextView detailsLianzaibiaoqian;

  @NonNull
  public final ImageView detailsImgOne;

  @NonNull
  public final ImageView detailsImgTwo;

  @NonNull
  public final TextView detailsBookJianjieSuo;

  @NonNull
  public final TextView detailsJianjieZhankai;

  @NonNull
  public final TextView detailsJianjieSohuqi;

  @NonNull
  public final TextView detailsBookZhangjie;

  @NonNull
  public final TextView detailsGengxinTime;

  @NonNull
  public final TextView detailsPinglunzongshu;

  /**
   * bind only finds the two RecyclerViews; a RecyclerView shows no rows until a layout manager and
   * an adapter are set, and that is left to the caller.
   */
  @NonNull
  public final RecyclerView detailsAllRecycle;

  @NonNull
  public final TextView detailsButChankan;

  @NonNull
  public final RecyclerView detailsRecycleCainixihuan;

  @NonNull
  public final TextView detailsXiazai;

  @NonNull
  public final TextView detailsRead;

  /**
   * The constructor only stores references and checks nothing; its 23 parameters must stay in the
   * same order as the new call in bind, since many share the type TextView and a swap would still
   * compile.
   */
  private ActivityDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout expressContainer, @NonNull ImageView detailsFinish,
      @NonNull ImageView detailsFenxiang, @NonNull ImageView detailsBookImg,
      @NonNull TextView detailsBookName, @NonNull TextView detailsBookZuozhe,
      @NonNull TextView detailsBookSize, @NonNull TextView detailsBookTags,
      @NonNull TextView detailsLianzaibiaoqian, @NonNull ImageView detailsImgOne,
      @NonNull ImageView detailsImgTwo, @NonNull TextView detailsBookJianjieSuo,
      @NonNull TextView detailsJianjieZhankai, @NonNull TextView detailsJianjieSohuqi,
      @NonNull TextView detailsBookZhangjie, @NonNull TextView detailsGengxinTime,
      @NonNull TextView detailsPinglunzongshu, @NonNull RecyclerView detailsAllRecycle,
      @NonNull TextView detailsButChankan, @NonNull RecyclerView detailsRecycleCainixihuan,
      @NonNull TextView detailsXiazai, @NonNull TextView detailsRead) {
    this.rootView = rootView;
    this.expressContainer = expressContainer;
    this.detailsFinish = detailsFinish;
    this.detailsFenxiang = detailsFenxiang;
    this.detailsBookImg = detailsBookImg;
    this.detailsBookName = detailsBookName;
    this.detailsBookZuozhe = detailsBookZuozhe;
    this.detailsBookSize = detailsBookSize;
    this.detailsBookTags = detailsBookTags;
    this.detailsLianzaibiaoqian = detailsLianzaibiaoqian;
    this.detailsImgOne = detailsImgOne;
    this.detailsImgTwo = detailsImgTwo;
    this.detailsBookJianjieSuo = detailsBookJianjieSuo;
    this.detailsJianjieZhankai = detailsJianjieZhankai;
    this.detailsJianjieSohuqi = detailsJianjieSohuqi;
    this.detailsBookZhangjie = detailsBookZhangjie;
    this.detailsGengxinTime = detailsGengxinTime;
    this.detailsPinglunzongshu = detailsPinglunzongshu;
    this.detailsAllRecycle = detailsAllRecycle;
    this.detailsButChankan = detailsButChankan;
    this.detailsRecycleCainixihuan = detailsRecycleCainixihuan;
    this.detailsXiazai = detailsXiazai;
    this.detailsRead = detailsRead;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params are not generated from any container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here because inflate with true returns the parent rather than the
    // layout's root, which bind needs; the parent is passed only to generate layout params.
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID that failed.
    int id;
    missingId: {
      // Each of the 22 lookups takes the same three steps: set id, find the view, break on null; a
      // further required view needs one more such step, a field and a constructor parameter.
      id = R.id.express_container;
      FrameLayout expressContainer = rootView.findViewById(id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.details_finish;
      ImageView detailsFinish = rootView.findViewById(id);
      if (detailsFinish == null) {
        break missingId;
      }

      id = R.id.details_fenxiang;
      ImageView detailsFenxiang = rootView.findViewById(id);
      if (detailsFenxiang == null) {
        break missingId;
      }

      id = R.id.details_book_img;
      ImageView detailsBookImg = rootView.findViewById(id);
      if (detailsBookImg == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants and returns the first match, so if two
      // views share details_book_name this field gets whichever comes first in the tree.
      id = R.id.details_book_name;
      TextView detailsBookName = rootView.findViewById(id);
      if (detailsBookName == null) {
        break missingId;
      }

      id = R.id.details_book_zuozhe;
      TextView detailsBookZuozhe = rootView.findViewById(id);
      if (detailsBookZuozhe == null) {
        break missingId;
      }

      id = R.id.details_book_size;
      TextView detailsBookSize = rootView.findViewById(id);
      if (detailsBookSize == null) {
        break missingId;
      }

      id = R.id.details_book_tags;
      TextView detailsBookTags = rootView.findViewById(id);
      if (detailsBookTags == null) {
        break missingId;
      }

      id = R.id.details_lianzaibiaoqian;
      TextView detailsLianzaibiaoqian = rootView.findViewById(id);
      if (detailsLianzaibiaoqian == null) {
        break missingId;
      }

      id = R.id.details_img_one;
      ImageView detailsImgOne = rootView.findViewById(id);
      if (detailsImgOne == null) {
        break missingId;
      }

      id = R.id.details_img_two;
      ImageView detailsImgTwo = rootView.findViewById(id);
      if (detailsImgTwo == null) {
        break missingId;
      }

      id = R.id.details_book_jianjie_suo;
      TextView detailsBookJianjieSuo = rootView.findViewById(id);
      if (detailsBookJianjieSuo == null) {
        break missingId;
      }

      id = R.id.details_jianjie_zhankai;
      TextView detailsJianjieZhankai = rootView.findViewById(id);
      if (detailsJianjieZhankai == null) {
        break missingId;
      }

      id = R.id.details_jianjie_sohuqi;
      TextView detailsJianjieSohuqi = rootView.findViewById(id);
      if (detailsJianjieSohuqi == null) {
        break missingId;
      }

      id = R.id.details_book_zhangjie;
      TextView detailsBookZhangjie = rootView.findViewById(id);
      if (detailsBookZhangjie == null) {
        break missingId;
      }

      id = R.id.details_gengxin_time;
      TextView detailsGengxinTime = rootView.findViewById(id);
      if (detailsGengxinTime == null) {
        break missingId;
      }

      id = R.id.details_pinglunzongshu;
      TextView detailsPinglunzongshu = rootView.findViewById(id);
      if (detailsPinglunzongshu == null) {
        break missingId;
      }

      id = R.id.details_all_recycle;
      RecyclerView detailsAllRecycle = rootView.findViewById(id);
      if (detailsAllRecycle == null) {
        break missingId;
      }

      id = R.id.details_but_chankan;
      TextView detailsButChankan = rootView.findViewById(id);
      if (detailsButChankan == null) {
        break missingId;
      }

      id = R.id.details_recycle_cainixihuan;
      RecyclerView detailsRecycleCainixihuan = rootView.findViewById(id);
      if (detailsRecycleCainixihuan == null) {
        break missingId;
      }

      id = R.id.details_xiazai;
      TextView detailsXiazai = rootView.findViewById(id);
      if (detailsXiazai == null) {
        break missingId;
      }

      id = R.id.details_read;
      TextView detailsRead = rootView.findViewById(id);
      if (detailsRead == null) {
        break missingId;
      }

      // The cast assumes activity_details has a LinearLayout at its top; any other root type
      // throws ClassCastException instead of the missing-view error.
      return new ActivityDetailsBinding((LinearLayout) rootView, expressContainer, detailsFinish,
          detailsFenxiang, detailsBookImg, detailsBookName, detailsBookZuozhe, detailsBookSize,
          detailsBookTags, detailsLianzaibiaoqian, detailsImgOne, detailsImgTwo,
          detailsBookJianjieSuo, detailsJianjieZhankai, detailsJianjieSohuqi, detailsBookZhangjie,
          detailsGengxinTime, detailsPinglunzongshu, detailsAllRecycle, detailsButChankan,
          detailsRecycleCainixihuan, detailsXiazai, detailsRead);
    }
    // getResourceName turns the failed ID into its full form, for example pkg:id/details_read when
    // the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind never returns null, a caller past this call can use every field without null
    // checks; a failure shows up here instead, as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
