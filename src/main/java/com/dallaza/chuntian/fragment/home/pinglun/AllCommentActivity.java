/*
 * Hosts the comment screen for one book. It reads a book id and a user id from the starting intent
 * and gives each to two fragments, the full list and the hot list, which sit under tabs over a
 * view pager. A listener restyles tab text as selection changes. Analytics sessions open on resume
 * and close on pause, and a close control finishes the activity.
 */
package com.dallaza.chuntian.fragment.home.pinglun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.databinding.ActivityAllCommentBinding;
import com.t.y.mvp.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public class AllCommentActivity extends BaseActivity {

    private String bookid,userid;

    /**
     * Set in bindingView from the inflated content view; initData reads it, so the base class must
     * call bindingView before initView.
     */
    private ActivityAllCommentBinding binding;
    @Override
    protected void bindingView(View contentView) {
        super.bindingView(contentView);

        binding = ActivityAllCommentBinding.bind(contentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_comment;
    }

    @Override
    protected void initView() {
        // Removes the fullscreen window flag so the status bar shows on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //umeng
        MobclickAgent.onResume(AllCommentActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //umeng
        MobclickAgent.onPause(AllCommentActivity.this);
    }

    private void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, and that null is passed on to both
        // fragments unchanged.
        bookid = intent.getStringExtra("bookid");
        userid = intent.getStringExtra("userid");

        //全部页面
        AllFragment allFragment = new AllFragment();
        // Each fragment gets its own Bundle under the keys "bookid" and "userid", the names
        // AllFragment reads back in initView.
        Bundle allBundle = new Bundle();
        allBundle.putString("bookid",bookid);
        allBundle.putString("userid",userid);
        allFragment.setArguments(allBundle);

        //热门页面
        HotFragment hotFragment = new HotFragment();
        Bundle hotBundle = new Bundle();
        hotBundle.putString("bookid",bookid);
        hotBundle.putString("userid",userid);
        hotFragment.setArguments(hotBundle);

        // List order sets page order: index 0 is the full list and index 1 the hot list, which the
        // tab titles below rely on.
        List<Fragment> list = new ArrayList<>();
        list.add(allFragment);
        list.add(hotFragment);
        binding.allCommentTable.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                // Only a TextView custom view is restyled; a tab with no custom view, or with
                // another view type, is left as it is.
                if (customView!=null){
                    if (customView instanceof TextView) {
                        TextView textView = (TextView) customView;
                        textView.setTextSize(20);
                        textView.setTextColor(ContextCompat.getColor(ContextUtil.getContext(),R.color.home_tab_selected));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView!=null){
                    if (customView instanceof TextView) {
                        TextView textView = (TextView) customView;
                        textView.setTextSize(20);
                        textView.setTextColor(ContextCompat.getColor(ContextUtil.getContext(),R.color.home_tab_unselected));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The tab layout is linked before the adapter is set, so it rebuilds its tabs from the
        // adapter when the adapter arrives.
        binding.allCommentTable.setupWithViewPager(binding.allCommentViewpager);
        binding.allCommentViewpager.setAdapter(new CommentAdapter(getSupportFragmentManager(), list));
        // Titles are set after setAdapter because rebuilding the tabs would replace them; getTabAt
        // returns null unless the pager exposes at least two pages.
        binding.allCommentTable.getTabAt(0).setText("全部");
        binding.allCommentTable.getTabAt(1).setText("热门");

        binding.allCommentFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
