/*
 * Binds the activity_more layout to five typed fields plus its LinearLayout root. The inflate
 * overloads build the tree and hand it to bind, which resolves each id in turn and constructs the
 * object only once all five are found. The RecyclerView and the SmartRefreshLayout are both looked
 * up from the root, because findViewById searches the whole subtree, so how they nest in the
 * layout does not matter here.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_more: toolbar (back, title), the book list in its load-more container, and the end line.
 */
public final class ActivityMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toolbarFinish;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RecyclerView moreRecycle;

  @NonNull
  public final View xian;

  @NonNull
  public final SmartRefreshLayout moreSmartRefreshLayout;

  private ActivityMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView toolbarFinish,
      @NonNull TextView toolbarTitle, @NonNull RecyclerView moreRecycle, @NonNull View xian,
      @NonNull SmartRefreshLayout moreSmartRefreshLayout) {
    this.rootView = rootView;
    this.toolbarFinish = toolbarFinish;
    this.toolbarTitle = toolbarTitle;
    this.moreRecycle = moreRecycle;
    this.xian = xian;
    this.moreSmartRefreshLayout = moreSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is given to the inflater only so layout params can be generated.
    // Attaching happens in the addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_finish;
      ImageView toolbarFinish = rootView.findViewById(id);
      if (toolbarFinish == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.more_recycle;
      RecyclerView moreRecycle = rootView.findViewById(id);
      if (moreRecycle == null) {
        break missingId;
      }

      id = R.id.xian;
      // Kept as a plain View. The same id name is also bound in activity_lian_geng_bang, but
      // findViewById searches only below this root.
      View xian = rootView.findViewById(id);
      if (xian == null) {
        break missingId;
      }

      id = R.id.more_smart_refresh_layout;
      // Typed as the SmartRefreshLayout library class, so a view with this id of any other class
      // gives a ClassCastException on this assignment.
      SmartRefreshLayout moreSmartRefreshLayout = rootView.findViewById(id);
      if (moreSmartRefreshLayout == null) {
        break missingId;
      }

      return new ActivityMoreBinding((LinearLayout) rootView, toolbarFinish, toolbarTitle,
          moreRecycle, xian, moreSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
