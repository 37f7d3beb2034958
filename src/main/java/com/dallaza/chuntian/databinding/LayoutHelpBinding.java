/*
 * Maps the layout_help layout onto 29 final view fields, 15 ImageViews and 14 TextViews, so screen
 * code can reach them without repeated lookups. inflate creates the tree and passes its root to
 * bind. bind searches the tree for each id in turn, stops at the first one not found and throws
 * with that id's resource name; otherwise it calls the private constructor with every view.
 * Because the constructor is private and called only from bind, an instance always has all 29
 * fields set.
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
 * Holds the root of layout_help and its required views: the back button and seven sections,
 * each a title, an open (…Zhan) and a close (…Shou) indicator, and its text.
 */
public final class LayoutHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields appear in alphabetical order of their names, and the constructor parameters and bind's
   * lookups follow the same order, which makes a mismatch between the three easier to spot.
   */
  @NonNull
  public final TextView helpArrive;

  @NonNull
  public final ImageView helpArriveShou;

  @NonNull
  public final ImageView helpArriveZhan;

  @NonNull
  public final TextView helpBookCoinIntroduction;

  @NonNull
  public final TextView helpChapterContent;

  @NonNull
  public final ImageView helpChapterShou;

  @NonNull
  public final ImageView helpChapterZhan;

  @NonNull
  public final ImageView helpChongzhiFangfaShou;

  @NonNull
  public final ImageView helpChongzhiFangfaZhan;

  @NonNull
  public final ImageView helpChongzhiShou;

  @NonNull
  public final ImageView helpChongzhiZhan;

  @NonNull
  public final TextView helpCooperation;

  @NonNull
  public final ImageView helpCooperationShou;

  @NonNull
  public final ImageView helpCooperationZhan;

  @NonNull
  public final ImageView helpDaozhangShou;

  @NonNull
  public final ImageView helpDaozhangZhan;

  @NonNull
  public final ImageView helpFinish;

  @NonNull
  public final TextView helpRecharge;

  @NonNull
  public final TextView helpRechargeMethod;

  @NonNull
  public final ImageView helpShubiShou;

  @NonNull
  public final ImageView helpShubiZhan;

  @NonNull
  public final TextView helpWebsite;

  /**
   * Each title field is bound from its own title_h id and is required like the rest. Adding a
   * title to the layout has no effect here until a field, a constructor parameter and a lookup are
   * added for it.
   */
  @NonNull
  public final TextView titleH1;

  @NonNull
  public final TextView titleH2;

  @NonNull
  public final TextView titleH3;

  @NonNull
  public final TextView titleH4;

  @NonNull
  public final TextView titleH5;

  @NonNull
  public final TextView titleH6;

  @NonNull
  public final TextView titleH8;

  /**
   * Takes the root and 29 views. Since 15 parameters share ImageView and 14 share TextView,
   * swapping two arguments of one type in bind's call still compiles but binds the wrong view to a
   * field, so keep this list and that call aligned.
   */
  private LayoutHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView helpArrive,
      @NonNull ImageView helpArriveShou, @NonNull ImageView helpArriveZhan,
      @NonNull TextView helpBookCoinIntroduction, @NonNull TextView helpChapterContent,
      @NonNull ImageView helpChapterShou, @NonNull ImageView helpChapterZhan,
      @NonNull ImageView helpChongzhiFangfaShou, @NonNull ImageView helpChongzhiFangfaZhan,
      @NonNull ImageView helpChongzhiShou, @NonNull ImageView helpChongzhiZhan,
      @NonNull TextView helpCooperation, @NonNull ImageView helpCooperationShou,
      @NonNull ImageView helpCooperationZhan, @NonNull ImageView helpDaozhangShou,
      @NonNull ImageView helpDaozhangZhan, @NonNull ImageView helpFinish,
      @NonNull TextView helpRecharge, @NonNull TextView helpRechargeMethod,
      @NonNull ImageView helpShubiShou, @NonNull ImageView helpShubiZhan,
      @NonNull TextView helpWebsite, @NonNull TextView titleH1, @NonNull TextView titleH2,
      @NonNull TextView titleH3, @NonNull TextView titleH4, @NonNull TextView titleH5,
      @NonNull TextView titleH6, @NonNull TextView titleH8) {
    this.rootView = rootView;
    this.helpArrive = helpArrive;
    this.helpArriveShou = helpArriveShou;
    this.helpArriveZhan = helpArriveZhan;
    this.helpBookCoinIntroduction = helpBookCoinIntroduction;
    this.helpChapterContent = helpChapterContent;
    this.helpChapterShou = helpChapterShou;
    this.helpChapterZhan = helpChapterZhan;
    this.helpChongzhiFangfaShou = helpChongzhiFangfaShou;
    this.helpChongzhiFangfaZhan = helpChongzhiFangfaZhan;
    this.helpChongzhiShou = helpChongzhiShou;
    this.helpChongzhiZhan = helpChongzhiZhan;
    this.helpCooperation = helpCooperation;
    this.helpCooperationShou = helpCooperationShou;
    this.helpCooperationZhan = helpCooperationZhan;
    this.helpDaozhangShou = helpDaozhangShou;
    this.helpDaozhangZhan = helpDaozhangZhan;
    this.helpFinish = helpFinish;
    this.helpRecharge = helpRecharge;
    this.helpRechargeMethod = helpRechargeMethod;
    this.helpShubiShou = helpShubiShou;
    this.helpShubiZhan = helpShubiZhan;
    this.helpWebsite = helpWebsite;
    this.titleH1 = titleH1;
    this.titleH2 = titleH2;
    this.titleH3 = titleH3;
    this.titleH4 = titleH4;
    this.titleH5 = titleH5;
    this.titleH6 = titleH6;
    this.titleH8 = titleH8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the layout root rather than parent, which bind
    // requires. parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.layout_help, parent, false);
    if (attachToParent) {
      // Because attachment is done by hand here, calling with attachToParent true and a null
      // parent fails with NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break from this labeled block leaves the failing
    // id available to the error path that follows it.
    missingId: {
      // findViewById searches rootView and its descendants and finds a view whether or not it is
      // visible. Only an id absent from the tree ends binding.
      id = R.id.help_arrive;
      TextView helpArrive = rootView.findViewById(id);
      if (helpArrive == null) {
        break missingId;
      }

      // The assignment casts findViewById's generic result, so a view under this id that is not an
      // ImageView throws ClassCastException instead of breaking to the error path.
      id = R.id.help_arrive_shou;
      ImageView helpArriveShou = rootView.findViewById(id);
      if (helpArriveShou == null) {
        break missingId;
      }

      id = R.id.help_arrive_zhan;
      ImageView helpArriveZhan = rootView.findViewById(id);
      if (helpArriveZhan == null) {
        break missingId;
      }

      id = R.id.help_book_coin_introduction;
      TextView helpBookCoinIntroduction = rootView.findViewById(id);
      if (helpBookCoinIntroduction == null) {
        break missingId;
      }

      id = R.id.help_chapter_content;
      TextView helpChapterContent = rootView.findViewById(id);
      if (helpChapterContent == null) {
        break missingId;
      }

      id = R.id.help_chapter_shou;
      ImageView helpChapterShou = rootView.findViewById(id);
      if (helpChapterShou == null) {
        break missingId;
      }

      id = R.id.help_chapter_zhan;
      ImageView helpChapterZhan = rootView.findViewById(id);
      if (helpChapterZhan == null) {
        break missingId;
      }

      id = R.id.help_chongzhi_fangfa_shou;
      ImageView helpChongzhiFangfaShou = rootView.findViewById(id);
      if (helpChongzhiFangfaShou == null) {
        break missingId;
      }

      id = R.id.help_chongzhi_fangfa_zhan;
      ImageView helpChongzhiFangfaZhan = rootView.findViewById(id);
      if (helpChongzhiFangfaZhan == null) {
        break missingId;
      }

      id = R.id.help_chongzhi_shou;
      ImageView helpChongzhiShou = rootView.findViewById(id);
      if (helpChongzhiShou == null) {
        break missingId;
      }

      id = R.id.help_chongzhi_zhan;
      ImageView helpChongzhiZhan = rootView.findViewById(id);
      if (helpChongzhiZhan == null) {
        break missingId;
      }

      id = R.id.help_cooperation;
      TextView helpCooperation = rootView.findViewById(id);
      if (helpCooperation == null) {
        break missingId;
      }

      id = R.id.help_cooperation_shou;
      ImageView helpCooperationShou = rootView.findViewById(id);
      if (helpCooperationShou == null) {
        break missingId;
      }

      id = R.id.help_cooperation_zhan;
      ImageView helpCooperationZhan = rootView.findViewById(id);
      if (helpCooperationZhan == null) {
        break missingId;
      }

      id = R.id.help_daozhang_shou;
      ImageView helpDaozhangShou = rootView.findViewById(id);
      if (helpDaozhangShou == null) {
        break missingId;
      }

      id = R.id.help_daozhang_zhan;
      ImageView helpDaozhangZhan = rootView.findViewById(id);
      if (helpDaozhangZhan == null) {
        break missingId;
      }

      // Because lookups stop at the first null, a layout missing both help_finish and help_website
      // reports only help_finish.
      id = R.id.help_finish;
      ImageView helpFinish = rootView.findViewById(id);
      if (helpFinish == null) {
        break missingId;
      }

      id = R.id.help_recharge;
      TextView helpRecharge = rootView.findViewById(id);
      if (helpRecharge == null) {
        break missingId;
      }

      id = R.id.help_recharge_method;
      TextView helpRechargeMethod = rootView.findViewById(id);
      if (helpRechargeMethod == null) {
        break missingId;
      }

      id = R.id.help_shubi_shou;
      ImageView helpShubiShou = rootView.findViewById(id);
      if (helpShubiShou == null) {
        break missingId;
      }

      id = R.id.help_shubi_zhan;
      ImageView helpShubiZhan = rootView.findViewById(id);
      if (helpShubiZhan == null) {
        break missingId;
      }

      id = R.id.help_website;
      TextView helpWebsite = rootView.findViewById(id);
      if (helpWebsite == null) {
        break missingId;
      }

      // The title lookups come last, after all 22 help ids have succeeded. A missing title_h1 is
      // therefore reported only when every help view is present.
      id = R.id.title_h1;
      TextView titleH1 = rootView.findViewById(id);
      if (titleH1 == null) {
        break missingId;
      }

      id = R.id.title_h2;
      TextView titleH2 = rootView.findViewById(id);
      if (titleH2 == null) {
        break missingId;
      }

      id = R.id.title_h3;
      TextView titleH3 = rootView.findViewById(id);
      if (titleH3 == null) {
        break missingId;
      }

      id = R.id.title_h4;
      TextView titleH4 = rootView.findViewById(id);
      if (titleH4 == null) {
        break missingId;
      }

      id = R.id.title_h5;
      TextView titleH5 = rootView.findViewById(id);
      if (titleH5 == null) {
        break missingId;
      }

      id = R.id.title_h6;
      TextView titleH6 = rootView.findViewById(id);
      if (titleH6 == null) {
        break missingId;
      }

      id = R.id.title_h8;
      TextView titleH8 = rootView.findViewById(id);
      if (titleH8 == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the root type of layout_help. Any other root throws
      // ClassCastException here, after all lookups have passed.
      return new LayoutHelpBinding((LinearLayout) rootView, helpArrive, helpArriveShou,
          helpArriveZhan, helpBookCoinIntroduction, helpChapterContent, helpChapterShou,
          helpChapterZhan, helpChongzhiFangfaShou, helpChongzhiFangfaZhan, helpChongzhiShou,
          helpChongzhiZhan, helpCooperation, helpCooperationShou, helpCooperationZhan,
          helpDaozhangShou, helpDaozhangZhan, helpFinish, helpRecharge, helpRechargeMethod,
          helpShubiShou, helpShubiZhan, helpWebsite, titleH1, titleH2, titleH3, titleH4, titleH5,
          titleH6, titleH8);
    }
    // Reached only by a break. getResourceName turns the stored int into a full name ending in,
    // for example, :id/help_arrive, which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    // This unchecked exception propagates to whoever called bind or inflate, since nothing here
    // catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

