/*
 * Binds activity_all_comment to three typed views, an ImageView, a TabLayout and a ViewPager,
 * along an inflate-then-bind path: inflate creates the views, and bind checks each ID before
 * calling the private constructor.
 */
package com.dallaza.chuntian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dallaza.chuntian.R;

/**
 * Holds the root of activity_all_comment: the back button, the 全部/热门 tabs and their pager.
 */
public final class ActivityAllCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView allCommentFinish;

  @NonNull
  public final TabLayout allCommentTable;

  @NonNull
  public final ViewPager allCommentViewpager;

  private ActivityAllCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView allCommentFinish, @NonNull TabLayout allCommentTable,
      @NonNull ViewPager allCommentViewpager) {
    this.rootView = rootView;
    this.allCommentFinish = allCommentFinish;
    this.allCommentTable = allCommentTable;
    this.allCommentViewpager = allCommentViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with no parent and no attach, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_comment, parent, false);
    // The root is added here rather than by inflate, because inflate with true returns the parent
    // instead of the new view, and bind needs the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCommentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump past the return to the throw below,
    // with id still holding the failed ID.
    missingId: {
      id = R.id.all_comment_finish;
      ImageView allCommentFinish = rootView.findViewById(id);
      if (allCommentFinish == null) {
        break missingId;
      }

      id = R.id.all_comment_table;
      TabLayout allCommentTable = rootView.findViewById(id);
      if (allCommentTable == null) {
        break missingId;
      }

      id = R.id.all_comment_viewpager;
      ViewPager allCommentViewpager = rootView.findViewById(id);
      if (allCommentViewpager == null) {
        break missingId;
      }

      return new ActivityAllCommentBinding((LinearLayout) rootView, allCommentFinish,
          allCommentTable, allCommentViewpager);
    }
    // The message names the resource, for example all_comment_table when the TabLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
