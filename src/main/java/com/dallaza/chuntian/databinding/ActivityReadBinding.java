/*
 * Binds the views of the activity_read layout to typed, final, non-null fields, so callers reach
 * each view without calling findViewById themselves. The usual path is an inflate method, which
 * builds the tree from R.layout.activity_read and hands its root to bind; bind can also be called
 * directly on a tree that was inflated elsewhere. bind looks up each ID in a fixed order. The
 * first lookup that returns null stops it with a NullPointerException naming that ID, so a binding
 * is either complete or never created. The root must be a DrawerLayout, and it is stored both as
 * the private root and as the public readDlSlide field, so the two always refer to the same
 * object.
 */
package com.dallaza.chuntian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.widget.page.PageView;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * The constructor is private and only bind calls it, so every instance has all of its fields set
 * and non-null, and none of them is reassigned afterwards.
 */
public final class ActivityReadBinding implements ViewBinding {

  /**
   * Top of the inflated tree and the value getRoot returns; bind passes the same root object for
   * readDlSlide too.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final RelativeLayout adInfoContainer;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final FrameLayout customContainer;

  @NonNull
  public final FrameLayout expressContainer;

  @NonNull
  public final NativeAdContainer expressContainerPage;

  @NonNull
  public final MediaView gdtMediaView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPoster;

  @NonNull
  public final LinearLayout native3imgAdContainer;

  @NonNull
  public final ConstraintLayout progressCons;

  @NonNull
  public final AppBarLayout readAblTopMenu;

  @NonNull
  public final Chronometer readChronomter;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot() give
   * the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout readDlSlide;

  @NonNull
  public final ImageView readImg;

  @NonNull
  public final ListView readIvCategory;

  @NonNull
  public final TextView readJinbiTitle;

  @NonNull
  public final CardView readLlBottomMenu;

  @NonNull
  public final ProgressBar readProgress;

  /**
   * Typed as the app's own PageView, so the layout must declare that class, or a subclass of it,
   * under read_pv_page, or the cast in bind fails.
   */
  @NonNull
  public final PageView readPvPage;

  @NonNull
  public final SeekBar readSbChapterProgress;

  @NonNull
  public final ImageView readSequence;

  @NonNull
  public final ConstraintLayout readSequenceCon;

  @NonNull
  public final TextView readSequenceTitle;

  @NonNull
  public final TextView readTvCategory;

  @NonNull
  public final TextView readTvNextChapter;

  @NonNull
  public final TextView readTvNightMode;

  @NonNull
  public final TextView readTvPageTip;

  @NonNull
  public final TextView readTvPreChapter;

  @NonNull
  public final TextView readTvSetting;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores what bind found and does no lookups or null checks itself, so the non-null promise
   * of every field rests on bind being its only caller.
   */
  private ActivityReadBinding(@NonNull DrawerLayout rootView,
      @NonNull RelativeLayout adInfoContainer, @NonNull Button btnDownload,
      @NonNull FrameLayout customContainer, @NonNull FrameLayout expressContainer,
      @NonNull NativeAdContainer expressContainerPage, @NonNull MediaView gdtMediaView,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView imgLogo, @NonNull ImageView imgPoster,
      @NonNull LinearLayout native3imgAdContainer, @NonNull ConstraintLayout progressCons,
      @NonNull AppBarLayout readAblTopMenu, @NonNull Chronometer readChronomter,
      @NonNull DrawerLayout readDlSlide, @NonNull ImageView readImg,
      @NonNull ListView readIvCategory, @NonNull TextView readJinbiTitle,
      @NonNull CardView readLlBottomMenu, @NonNull ProgressBar readProgress,
      @NonNull PageView readPvPage, @NonNull SeekBar readSbChapterProgress,
      @NonNull ImageView readSequence, @NonNull ConstraintLayout readSequenceCon,
      @NonNull TextView readSequenceTitle, @NonNull TextView readTvCategory,
      @NonNull TextView readTvNextChapter, @NonNull TextView readTvNightMode,
      @NonNull TextView readTvPageTip, @NonNull TextView readTvPreChapter,
      @NonNull TextView readTvSetting, @NonNull RelativeLayout relative,
      @NonNull TextView textDesc, @NonNull TextView textTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adInfoContainer = adInfoContainer;
    this.btnDownload = btnDownload;
    this.customContainer = customContainer;
    this.expressContainer = expressContainer;
    this.expressContainerPage = expressContainerPage;
    this.gdtMediaView = gdtMediaView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgLogo = imgLogo;
    this.imgPoster = imgPoster;
    this.native3imgAdContainer = native3imgAdContainer;
    this.progressCons = progressCons;
    this.readAblTopMenu = readAblTopMenu;
    this.readChronomter = readChronomter;
    this.readDlSlide = readDlSlide;
    this.readImg = readImg;
    this.readIvCategory = readIvCategory;
    this.readJinbiTitle = readJinbiTitle;
    this.readLlBottomMenu = readLlBottomMenu;
    this.readProgress = readProgress;
    this.readPvPage = readPvPage;
    this.readSbChapterProgress = readSbChapterProgress;
    this.readSequence = readSequence;
    this.readSequenceCon = readSequenceCon;
    this.readSequenceTitle = readSequenceTitle;
    this.readTvCategory = readTvCategory;
    this.readTvNextChapter = readTvNextChapter;
    this.readTvNightMode = readTvNightMode;
    this.readTvPageTip = readTvPageTip;
    this.readTvPreChapter = readTvPreChapter;
    this.readTvSetting = readTvSetting;
    this.relative = relative;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the DrawerLayout that bind received; the child fields are all descendants of this view
   * or, for readDlSlide, the view itself.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to take layout params from, and the new tree
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in but the inflater is told not to attach, so the inflater uses the
    // parent only to build the root's layout params. With attachment left to the inflater, its
    // return value would be the parent rather than the layout root, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(R.layout.activity_read, parent, false);
    if (attachToParent) {
      // The tree is added before binding; this does not change the lookups, because findViewById
      // searches only root and its descendants, not the parent's other children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is cast to the class the layout declares, so a view of another class under a
   * known ID raises ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static ActivityReadBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, which the code after the block turns into the message.
    int id;
    // Labeled block: every break jumps past the return to the throw, so the constructor runs only
    // when every lookup inside has succeeded.
    missingId: {
      // The checks run in this order and stop at the first null. If the tree is not this layout at
      // all, this first lookup fails, and the message names ad_info_container even when toolbar
      // and others are also absent.
      id = R.id.ad_info_container;
      RelativeLayout adInfoContainer = (RelativeLayout) rootView.findViewById(id);
      if (adInfoContainer == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = (Button) rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.custom_container;
      FrameLayout customContainer = (FrameLayout) rootView.findViewById(id);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.express_container;
      FrameLayout expressContainer = (FrameLayout) rootView.findViewById(id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.express_container_page;
      NativeAdContainer expressContainerPage = (NativeAdContainer) rootView.findViewById(id);
      if (expressContainerPage == null) {
        break missingId;
      }

      id = R.id.gdt_media_view;
      MediaView gdtMediaView = (MediaView) rootView.findViewById(id);
      if (gdtMediaView == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = (ImageView) rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = (ImageView) rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = (ImageView) rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_poster;
      ImageView imgPoster = (ImageView) rootView.findViewById(id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.native_3img_ad_container;
      LinearLayout native3imgAdContainer = (LinearLayout) rootView.findViewById(id);
      if (native3imgAdContainer == null) {
        break missingId;
      }

      id = R.id.progress_cons;
      ConstraintLayout progressCons = (ConstraintLayout) rootView.findViewById(id);
      if (progressCons == null) {
        break missingId;
      }

      id = R.id.read_abl_top_menu;
      AppBarLayout readAblTopMenu = (AppBarLayout) rootView.findViewById(id);
      if (readAblTopMenu == null) {
        break missingId;
      }

      // The ID name is spelled read_chronomter in the resources, and the field keeps that
      // spelling; renaming one without the other breaks the R.id reference.
      id = R.id.read_chronomter;
      Chronometer readChronomter = (Chronometer) rootView.findViewById(id);
      if (readChronomter == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is cast, so a root of another class
      // throws ClassCastException at this step. id is left unchanged because nothing can be
      // missing.
      DrawerLayout readDlSlide = (DrawerLayout) rootView;

      id = R.id.read_img;
      ImageView readImg = (ImageView) rootView.findViewById(id);
      if (readImg == null) {
        break missingId;
      }

      id = R.id.read_iv_category;
      ListView readIvCategory = (ListView) rootView.findViewById(id);
      if (readIvCategory == null) {
        break missingId;
      }

      id = R.id.read_jinbi_title;
      TextView readJinbiTitle = (TextView) rootView.findViewById(id);
      if (readJinbiTitle == null) {
        break missingId;
      }

      id = R.id.read_ll_bottom_menu;
      CardView readLlBottomMenu = (CardView) rootView.findViewById(id);
      if (readLlBottomMenu == null) {
        break missingId;
      }

      id = R.id.read_progress;
      ProgressBar readProgress = (ProgressBar) rootView.findViewById(id);
      if (readProgress == null) {
        break missingId;
      }

      id = R.id.read_pv_page;
      PageView readPvPage = (PageView) rootView.findViewById(id);
      if (readPvPage == null) {
        break missingId;
      }

      id = R.id.read_sb_chapter_progress;
      SeekBar readSbChapterProgress = (SeekBar) rootView.findViewById(id);
      if (readSbChapterProgress == null) {
        break missingId;
      }

      id = R.id.read_sequence;
      ImageView readSequence = (ImageView) rootView.findViewById(id);
      if (readSequence == null) {
        break missingId;
      }

      id = R.id.read_sequence_con;
      ConstraintLayout readSequenceCon = (ConstraintLayout) rootView.findViewById(id);
      if (readSequenceCon == null) {
        break missingId;
      }

      id = R.id.read_sequence_title;
      TextView readSequenceTitle = (TextView) rootView.findViewById(id);
      if (readSequenceTitle == null) {
        break missingId;
      }

      id = R.id.read_tv_category;
      TextView readTvCategory = (TextView) rootView.findViewById(id);
      if (readTvCategory == null) {
        break missingId;
      }

      id = R.id.read_tv_next_chapter;
      TextView readTvNextChapter = (TextView) rootView.findViewById(id);
      if (readTvNextChapter == null) {
        break missingId;
      }

      id = R.id.read_tv_night_mode;
      TextView readTvNightMode = (TextView) rootView.findViewById(id);
      if (readTvNightMode == null) {
        break missingId;
      }

      id = R.id.read_tv_page_tip;
      TextView readTvPageTip = (TextView) rootView.findViewById(id);
      if (readTvPageTip == null) {
        break missingId;
      }

      id = R.id.read_tv_pre_chapter;
      TextView readTvPreChapter = (TextView) rootView.findViewById(id);
      if (readTvPreChapter == null) {
        break missingId;
      }

      id = R.id.read_tv_setting;
      TextView readTvSetting = (TextView) rootView.findViewById(id);
      if (readTvSetting == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = (RelativeLayout) rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = (TextView) rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local below is non-null and the block can only end in
      // the return.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter and gives the same object already passed
      // as readDlSlide. Arguments must follow the constructor's parameter order exactly: many
      // neighbours share a type, so swapping two TextView arguments would compile and still bind
      // the wrong views.
      return new ActivityReadBinding((DrawerLayout) rootView, adInfoContainer, btnDownload,
          customContainer, expressContainer, expressContainerPage, gdtMediaView, img1, img2, img3,
          imgLogo, imgPoster, native3imgAdContainer, progressCons, readAblTopMenu, readChronomter,
          readDlSlide, readImg, readIvCategory, readJinbiTitle, readLlBottomMenu, readProgress,
          readPvPage, readSbChapterProgress, readSequence, readSequenceCon, readSequenceTitle,
          readTvCategory, readTvNextChapter, readTvNightMode, readTvPageTip, readTvPreChapter,
          readTvSetting, relative, textDesc, textTitle, toolbar);
    }
    // Reached only after a break. Turns the numeric ID into its "package:type/name" resource name
    // so the message says which view is missing. For example, a layout without the toolbar gives
    // "com.dallaza.chuntian:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view produces this same exception type, with only the resource name after the
    // fixed prefix differing between cases.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
