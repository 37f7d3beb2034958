/*
 * Binds the setting_activity layout by inflating it or wrapping an existing view, and exposes its
 * ConstraintLayout root and seventeen children as final fields. The children are six image views,
 * five text views, five nested ConstraintLayouts and one SwitchCompat. Both inflate overloads pass
 * the root to bind, which finds each child by ID and calls the private constructor only when all
 * seventeen exist, so no field of a returned binding is null. The first child that is not found
 * makes bind throw a NullPointerException that names that ID.
 */
package com.dallaza.chuntian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dallaza.chuntian.R;

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView guanyuSetting;

  /**
   * This is the only switch control in the layout; it is typed as SwitchCompat, so a view with
   * this ID must be that class or a subclass.
   */
  @NonNull
  public final SwitchCompat mineScreen;

  @NonNull
  public final ImageView qingliSetting;

  @NonNull
  public final TextView settingBanbenTitle;

  @NonNull
  public final ConstraintLayout settingCache;

  @NonNull
  public final ImageView settingDian;

  @NonNull
  public final TextView settingFinish;

  @NonNull
  public final TextView settingHuancun;

  @NonNull
  public final ImageView settingLine;

  @NonNull
  public final ImageView settingLineA;

  @NonNull
  public final ConstraintLayout settingPingmu;

  @NonNull
  public final TextView settingPingmuTitle;

  @NonNull
  public final ConstraintLayout settingRenew;

  @NonNull
  public final ConstraintLayout settingWe;

  @NonNull
  public final TextView settingWeBanben;

  @NonNull
  public final ConstraintLayout transactionCon;

  @NonNull
  public final ImageView transactionFinish;

  /**
   * Parameter order must match the argument order in bind's return statement. Many neighbouring
   * parameters share a type, so swapping two ImageView or ConstraintLayout arguments would still
   * compile but bind the wrong views to these fields.
   */
  private SettingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guanyuSetting, @NonNull SwitchCompat mineScreen,
      @NonNull ImageView qingliSetting, @NonNull TextView settingBanbenTitle,
      @NonNull ConstraintLayout settingCache, @NonNull ImageView settingDian,
      @NonNull TextView settingFinish, @NonNull TextView settingHuancun,
      @NonNull ImageView settingLine, @NonNull ImageView settingLineA,
      @NonNull ConstraintLayout settingPingmu, @NonNull TextView settingPingmuTitle,
      @NonNull ConstraintLayout settingRenew, @NonNull ConstraintLayout settingWe,
      @NonNull TextView settingWeBanben, @NonNull ConstraintLayout transactionCon,
      @NonNull ImageView transactionFinish) {
    this.rootView = rootView;
    this.guanyuSetting = guanyuSetting;
    this.mineScreen = mineScreen;
    this.qingliSetting = qingliSetting;
    this.settingBanbenTitle = settingBanbenTitle;
    this.settingCache = settingCache;
    this.settingDian = settingDian;
    this.settingFinish = settingFinish;
    this.settingHuancun = settingHuancun;
    this.settingLine = settingLine;
    this.settingLineA = settingLineA;
    this.settingPingmu = settingPingmu;
    this.settingPingmuTitle = settingPingmuTitle;
    this.settingRenew = settingRenew;
    this.settingWe = settingWe;
    this.settingWeBanben = settingWeBanben;
    this.transactionCon = transactionCon;
    this.transactionFinish = transactionFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params of the right type, and adding the view is
    // done separately. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // The seventeen lookups run in declaration order, and id is overwritten before each one, so
    // the first null breaks out with that view's ID. For example, if setting_renew is missing,
    // twelve lookups succeed, the four after it are skipped, and the message names setting_renew.
    // Reordering these steps changes only which ID is reported when several are missing.
    missingId: {
      id = R.id.guanyu_setting;
      ImageView guanyuSetting = rootView.findViewById(id);
      if (guanyuSetting == null) {
        break missingId;
      }

      id = R.id.mine_screen;
      // Assigning to a SwitchCompat variable inserts a cast, so a view with this ID of an
      // unrelated type throws ClassCastException here rather than being reported as missing.
      SwitchCompat mineScreen = rootView.findViewById(id);
      if (mineScreen == null) {
        break missingId;
      }

      id = R.id.qingli_setting;
      ImageView qingliSetting = rootView.findViewById(id);
      if (qingliSetting == null) {
        break missingId;
      }

      id = R.id.setting_banben_title;
      TextView settingBanbenTitle = rootView.findViewById(id);
      if (settingBanbenTitle == null) {
        break missingId;
      }

      id = R.id.setting_cache;
      ConstraintLayout settingCache = rootView.findViewById(id);
      if (settingCache == null) {
        break missingId;
      }

      id = R.id.setting_dian;
      ImageView settingDian = rootView.findViewById(id);
      if (settingDian == null) {
        break missingId;
      }

      id = R.id.setting_finish;
      TextView settingFinish = rootView.findViewById(id);
      if (settingFinish == null) {
        break missingId;
      }

      id = R.id.setting_huancun;
      TextView settingHuancun = rootView.findViewById(id);
      if (settingHuancun == null) {
        break missingId;
      }

      id = R.id.setting_line;
      ImageView settingLine = rootView.findViewById(id);
      if (settingLine == null) {
        break missingId;
      }

      id = R.id.setting_line_a;
      ImageView settingLineA = rootView.findViewById(id);
      if (settingLineA == null) {
        break missingId;
      }

      // The resource ID contains a doubled underscore while the field name settingPingmu does not,
      // so search the layout for setting__pingmu, not for the field name.
      id = R.id.setting__pingmu;
      ConstraintLayout settingPingmu = rootView.findViewById(id);
      if (settingPingmu == null) {
        break missingId;
      }

      id = R.id.setting_pingmu_title;
      TextView settingPingmuTitle = rootView.findViewById(id);
      if (settingPingmuTitle == null) {
        break missingId;
      }

      id = R.id.setting_renew;
      ConstraintLayout settingRenew = rootView.findViewById(id);
      if (settingRenew == null) {
        break missingId;
      }

      id = R.id.setting_we;
      ConstraintLayout settingWe = rootView.findViewById(id);
      if (settingWe == null) {
        break missingId;
      }

      id = R.id.setting_we_banben;
      TextView settingWeBanben = rootView.findViewById(id);
      if (settingWeBanben == null) {
        break missingId;
      }

      id = R.id.transaction_con;
      ConstraintLayout transactionCon = rootView.findViewById(id);
      if (transactionCon == null) {
        break missingId;
      }

      id = R.id.transaction_finish;
      ImageView transactionFinish = rootView.findViewById(id);
      if (transactionFinish == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast. The arguments follow the
      // constructor's parameter order exactly, and each one is already known to be non-null.
      return new SettingActivityBinding((ConstraintLayout) rootView, guanyuSetting, mineScreen,
          qingliSetting, settingBanbenTitle, settingCache, settingDian, settingFinish,
          settingHuancun, settingLine, settingLineA, settingPingmu, settingPingmuTitle, settingRenew,
          settingWe, settingWeBanben, transactionCon, transactionFinish);
    }
    // getResourceName turns the integer ID left in id into its full package:type/entry name, so
    // the exception names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
