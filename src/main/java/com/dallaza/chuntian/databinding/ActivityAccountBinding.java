/*
 * Binds the account screen's layout to typed view fields: inflate turns activity_account into
 * views, and bind looks up each required view by ID, building the binding only when all eight are
 * found. A missing view stops bind at the first absent ID and throws, so a partly filled binding
 * never exists. The fields are final and set once in the private constructor, so instances come
 * only from inflate or bind.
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
 * Holds the root of activity_account and its required views: the back button, the balance, the
 * recharge products, the four record tabs and the record list.
 */
public final class ActivityAccountBinding implements ViewBinding {
  /**
   * Kept so that getRoot returns the very view that was inflated or bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountBalance;

  @NonNull
  public final TextView accountConsumption;

  @NonNull
  public final ImageView accountFinish;

  @NonNull
  public final TextView accountGoldGet;

  @NonNull
  public final TextView accountGoldUse;

  @NonNull
  public final RecyclerView accountMemberRecycle;

  @NonNull
  public final TextView accountRecharge;

  @NonNull
  public final RecyclerView accountRecordRecycle;

  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView accountBalance,
      @NonNull TextView accountConsumption, @NonNull ImageView accountFinish,
      @NonNull TextView accountGoldGet, @NonNull TextView accountGoldUse,
      @NonNull RecyclerView accountMemberRecycle, @NonNull TextView accountRecharge,
      @NonNull RecyclerView accountRecordRecycle) {
    this.rootView = rootView;
    this.accountBalance = accountBalance;
    this.accountConsumption = accountConsumption;
    this.accountFinish = accountFinish;
    this.accountGoldGet = accountGoldGet;
    this.accountGoldUse = accountGoldUse;
    this.accountMemberRecycle = accountMemberRecycle;
    this.accountRecharge = accountRecharge;
    this.accountRecordRecycle = accountRecordRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no parent-derived layout params and is not
    // attached; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to inflate only so the root's layout params are generated from it; false
    // keeps the inflater from attaching, and the attach, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break; each step sets
    // it before the lookup, so it names the view that was not found.
    int id;
    missingId: {
      // Views are checked in this fixed order, so when several are missing the error names only
      // the first, account_balance ahead of account_consumption and the rest.
      id = R.id.account_balance;
      TextView accountBalance = rootView.findViewById(id);
      if (accountBalance == null) {
        break missingId;
      }

      id = R.id.account_consumption;
      TextView accountConsumption = rootView.findViewById(id);
      if (accountConsumption == null) {
        break missingId;
      }

      id = R.id.account_finish;
      ImageView accountFinish = rootView.findViewById(id);
      if (accountFinish == null) {
        break missingId;
      }

      id = R.id.account_gold_get;
      TextView accountGoldGet = rootView.findViewById(id);
      if (accountGoldGet == null) {
        break missingId;
      }

      id = R.id.account_gold_use;
      TextView accountGoldUse = rootView.findViewById(id);
      if (accountGoldUse == null) {
        break missingId;
      }

      id = R.id.account_member_recycle;
      RecyclerView accountMemberRecycle = rootView.findViewById(id);
      if (accountMemberRecycle == null) {
        break missingId;
      }

      id = R.id.account_recharge;
      TextView accountRecharge = rootView.findViewById(id);
      if (accountRecharge == null) {
        break missingId;
      }

      id = R.id.account_record_recycle;
      RecyclerView accountRecordRecycle = rootView.findViewById(id);
      if (accountRecordRecycle == null) {
        break missingId;
      }

      // The cast assumes activity_account's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityAccountBinding((LinearLayout) rootView, accountBalance, accountConsumption,
          accountFinish, accountGoldGet, accountGoldUse, accountMemberRecycle, accountRecharge,
          accountRecordRecycle);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like
    // pkg:id/account_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

