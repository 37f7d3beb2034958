/*
 * Binds the activity_ting_shu_details layout, which has eighteen required child views, to final
 * fields alongside its LinearLayout root. The inflate overloads create the tree and call bind, and
 * bind is the only path to the private constructor. bind walks the ids in a fixed order from
 * express_container to details_ts_bofang, keeping the current id in one variable so a failed
 * lookup can report it. The views are of four kinds, a FrameLayout, image views, text views and
 * two RecyclerViews, and each lookup is typed to match its field.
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
 * Holds the root of activity_ting_shu_details: the audiobook's info, its latest chapter, the first comments, 猜你喜欢 and 播放.
 */
public final class ActivityTingShuDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout, so code can add or remove child views in it at runtime. It is the first id bind
   * checks.
   */
  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final ImageView detailsTingshuFinish;

  @NonNull
  public final ImageView detailsTingshuFenxiang;

  @NonNull
  public final ImageView detailsTingshuBookImg;

  @NonNull
  public final TextView detailsTingshuBookName;

  @NonNull
  public final TextView detailsTingshuBookZuozhe;

  @NonNull
  public final ImageView detailsTingshuImgOne;

  @NonNull
  public final ImageView detailsTingshuImgTwo;

  @NonNull
  public final TextView detailsTingshuBookJianjieSuo;

  @NonNull
  public final TextView detailsTingshuJianjieZhankai;

  @NonNull
  public final TextView detailsTingshuJianjieSohuqi;

  @NonNull
  public final TextView detailsTingshuBookZhangjie;

  @NonNull
  public final TextView detailsTingshuGengxinTime;

  @NonNull
  public final TextView detailsTingshuPinglunzongshua;

  /**
   * One of two RecyclerViews in this binding, and each needs its own adapter and layout manager
   * before it shows items.
   */
  @NonNull
  public final RecyclerView detailsTingshuAllRecycle;

  @NonNull
  public final TextView detailsTingshuButChankan;

  /**
   * The second RecyclerView, looked up after details_tingshu_but_chankan and before the last text
   * view.
   */
  @NonNull
  public final RecyclerView detailsTingshuRecycleCainixihuan;

  @NonNull
  public final TextView detailsTsBofang;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found. The
   * parameter order must match the call in bind, because many neighbouring parameters share a type
   * and a swap would still compile.
   */
  private ActivityTingShuDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout expressContainer, @NonNull ImageView detailsTingshuFinish,
      @NonNull ImageView detailsTingshuFenxiang, @NonNull ImageView detailsTingshuBookImg,
      @NonNull TextView detailsTingshuBookName, @NonNull TextView detailsTingshuBookZuozhe,
      @NonNull ImageView detailsTingshuImgOne, @NonNull ImageView detailsTingshuImgTwo,
      @NonNull TextView detailsTingshuBookJianjieSuo,
      @NonNull TextView detailsTingshuJianjieZhankai, @NonNull TextView detailsTingshuJianjieSohuqi,
      @NonNull TextView detailsTingshuBookZhangjie, @NonNull TextView detailsTingshuGengxinTime,
      @NonNull TextView detailsTingshuPinglunzongshua,
      @NonNull RecyclerView detailsTingshuAllRecycle, @NonNull TextView detailsTingshuButChankan,
      @NonNull RecyclerView detailsTingshuRecycleCainixihuan, @NonNull TextView detailsTsBofang) {
    this.rootView = rootView;
    this.expressContainer = expressContainer;
    this.detailsTingshuFinish = detailsTingshuFinish;
    this.detailsTingshuFenxiang = detailsTingshuFenxiang;
    this.detailsTingshuBookImg = detailsTingshuBookImg;
    this.detailsTingshuBookName = detailsTingshuBookName;
    this.detailsTingshuBookZuozhe = detailsTingshuBookZuozhe;
    this.detailsTingshuImgOne = detailsTingshuImgOne;
    this.detailsTingshuImgTwo = detailsTingshuImgTwo;
    this.detailsTingshuBookJianjieSuo = detailsTingshuBookJianjieSuo;
    this.detailsTingshuJianjieZhankai = detailsTingshuJianjieZhankai;
    this.detailsTingshuJianjieSohuqi = detailsTingshuJianjieSohuqi;
    this.detailsTingshuBookZhangjie = detailsTingshuBookZhangjie;
    this.detailsTingshuGengxinTime = detailsTingshuGengxinTime;
    this.detailsTingshuPinglunzongshua = detailsTingshuPinglunzongshua;
    this.detailsTingshuAllRecycle = detailsTingshuAllRecycle;
    this.detailsTingshuButChankan = detailsTingshuButChankan;
    this.detailsTingshuRecycleCainixihuan = detailsTingshuRecycleCainixihuan;
    this.detailsTsBofang = detailsTsBofang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, the same instance on every call, so it can be handed to
    // setContentView once.
    return rootView;
  }

  @NonNull
  public static ActivityTingShuDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout_ attributes that rely on a parent's LayoutParams
    // are not applied until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTingShuDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the addView below does that instead, so parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ting_shu_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTingShuDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows the same pattern: set id, search the subtree and break out on null.
    // With eighteen checks, the first absent id in this order is the one reported, and no later id
    // is tried.
    missingId: {
      id = R.id.express_container;
      FrameLayout expressContainer = rootView.findViewById(id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.details_tingshu_finish;
      ImageView detailsTingshuFinish = rootView.findViewById(id);
      if (detailsTingshuFinish == null) {
        break missingId;
      }

      id = R.id.details_tingshu_fenxiang;
      ImageView detailsTingshuFenxiang = rootView.findViewById(id);
      if (detailsTingshuFenxiang == null) {
        break missingId;
      }

      id = R.id.details_tingshu_book_img;
      ImageView detailsTingshuBookImg = rootView.findViewById(id);
      if (detailsTingshuBookImg == null) {
        break missingId;
      }

      id = R.id.details_tingshu_book_name;
      TextView detailsTingshuBookName = rootView.findViewById(id);
      if (detailsTingshuBookName == null) {
        break missingId;
      }

      id = R.id.details_tingshu_book_zuozhe;
      TextView detailsTingshuBookZuozhe = rootView.findViewById(id);
      if (detailsTingshuBookZuozhe == null) {
        break missingId;
      }

      id = R.id.details_tingshu_img_one;
      ImageView detailsTingshuImgOne = rootView.findViewById(id);
      if (detailsTingshuImgOne == null) {
        break missingId;
      }

      id = R.id.details_tingshu_img_two;
      ImageView detailsTingshuImgTwo = rootView.findViewById(id);
      if (detailsTingshuImgTwo == null) {
        break missingId;
      }

      // Three text views in a row here. Since they share a type, only the id decides which view
      // lands in which field, and a mixed-up id in the layout would still bind.
      id = R.id.details_tingshu_book_jianjie_suo;
      TextView detailsTingshuBookJianjieSuo = rootView.findViewById(id);
      if (detailsTingshuBookJianjieSuo == null) {
        break missingId;
      }

      id = R.id.details_tingshu_jianjie_zhankai;
      TextView detailsTingshuJianjieZhankai = rootView.findViewById(id);
      if (detailsTingshuJianjieZhankai == null) {
        break missingId;
      }

      id = R.id.details_tingshu_jianjie_sohuqi;
      TextView detailsTingshuJianjieSohuqi = rootView.findViewById(id);
      if (detailsTingshuJianjieSohuqi == null) {
        break missingId;
      }

      id = R.id.details_tingshu_book_zhangjie;
      TextView detailsTingshuBookZhangjie = rootView.findViewById(id);
      if (detailsTingshuBookZhangjie == null) {
        break missingId;
      }

      id = R.id.details_tingshu_gengxin_time;
      TextView detailsTingshuGengxinTime = rootView.findViewById(id);
      if (detailsTingshuGengxinTime == null) {
        break missingId;
      }

      id = R.id.details_tingshu_pinglunzongshua;
      TextView detailsTingshuPinglunzongshua = rootView.findViewById(id);
      if (detailsTingshuPinglunzongshua == null) {
        break missingId;
      }

      // This is the first RecyclerView, and reaching this line means the fourteen views before it
      // were found.
      id = R.id.details_tingshu_all_recycle;
      RecyclerView detailsTingshuAllRecycle = rootView.findViewById(id);
      if (detailsTingshuAllRecycle == null) {
        break missingId;
      }

      id = R.id.details_tingshu_but_chankan;
      TextView detailsTingshuButChankan = rootView.findViewById(id);
      if (detailsTingshuButChankan == null) {
        break missingId;
      }

      id = R.id.details_tingshu_recycle_cainixihuan;
      RecyclerView detailsTingshuRecycleCainixihuan = rootView.findViewById(id);
      if (detailsTingshuRecycleCainixihuan == null) {
        break missingId;
      }

      // This is the last check; if it passes, all eighteen views are non-null and the constructor
      // below receives them in declaration order.
      id = R.id.details_ts_bofang;
      TextView detailsTsBofang = rootView.findViewById(id);
      if (detailsTsBofang == null) {
        break missingId;
      }

      // Casting rootView rather than looking it up means the layout's top element itself must be a
      // LinearLayout.
      return new ActivityTingShuDetailsBinding((LinearLayout) rootView, expressContainer,
          detailsTingshuFinish, detailsTingshuFenxiang, detailsTingshuBookImg,
          detailsTingshuBookName, detailsTingshuBookZuozhe, detailsTingshuImgOne,
          detailsTingshuImgTwo, detailsTingshuBookJianjieSuo, detailsTingshuJianjieZhankai,
          detailsTingshuJianjieSohuqi, detailsTingshuBookZhangjie, detailsTingshuGengxinTime,
          detailsTingshuPinglunzongshua, detailsTingshuAllRecycle, detailsTingshuButChankan,
          detailsTingshuRecycleCainixihuan, detailsTsBofang);
    }
    // For example, if details_tingshu_all_recycle were absent, id would still hold that value here
    // and the message would end with com.dallaza.chuntian:id/details_tingshu_all_recycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
