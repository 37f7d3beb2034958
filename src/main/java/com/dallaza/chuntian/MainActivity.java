/*
 * Hosts four bottom pages (shelf, store, category, mine) and shows only the one whose index
 * matches the selected tab of mainTab. The shelf fragment and the mine rows are set up at
 * creation; the store and category pages load their fragments the first time their tab is
 * selected, and addPage and the guard in initCategory keep later selections from loading them
 * again. The user id stored in the "login_token" preferences decides whether the login row shows
 * and is passed to some mine screens. Public setters let the bookshelf swap the tab bar for its
 * edit bar and attach that bar's handlers.
 */
package com.dallaza.chuntian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.fragment.BookshelfFragment;
import com.dallaza.chuntian.fragment.home.GirlsFragment;
import com.dallaza.chuntian.fragment.home.RecommendFragment;
import com.dallaza.chuntian.login.AuthActivity;
import com.dallaza.chuntian.fragment.mine.WelfareActivity;
import com.dallaza.chuntian.fragment.SettingActivity;
import com.dallaza.chuntian.fragment.mine.activity.AccountActivity;
import com.dallaza.chuntian.fragment.mine.activity.HelpActivity;
import com.dallaza.chuntian.fragment.mine.activity.InviteActivity;
import com.dallaza.chuntian.fragment.mine.activity.InvitionCodeActivity;
import com.dallaza.chuntian.fragment.home.fenlei.FLGirlsFragment;
import com.dallaza.chuntian.fragment.home.fenlei.FLLieBiaoAdapter;
import com.dallaza.chuntian.util.CreateSign;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

/**
 * The start: a bottom tab bar (书架, 书城, 分类, 我的) over four pages. While the bookshelf edits, its
 * edit bar (全选/取消/删除) takes the tab bar's place.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Bottom tab bar; its tab positions 0 to 3 match the order of pages.
     */
    private TabLayout mainTab;
    /**
     * The bottom bar that setBottomVisible shows or hides.
     */
    private View mainBottom;
    /**
     * The three edit-bar buttons; their listeners come from the setters below.
     */
    private View mainQuan;
    private View mainXuan;
    private View mainDelete;
    /**
     * Page containers in tab order, so pages[i] is the page for tab position i.
     */
    private View[] pages;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainTab = findViewById(R.id.main_tab);
        mainBottom = findViewById(R.id.main_bottom);
        mainQuan = findViewById(R.id.main_quan);
        mainXuan = findViewById(R.id.main_xuan);
        mainDelete = findViewById(R.id.main_delete);
        // The order here must match the order of the tabs in main_tab.
        pages = new View[]{findViewById(R.id.page_shelf), findViewById(R.id.page_store),
                findViewById(R.id.page_category), findViewById(R.id.page_mine)};
        // Each page with top tabs gets its own pair of containers toggled by tab position.
        initTopTabs(findViewById(R.id.store_tab), R.id.store_recommend, R.id.store_girls);
        initTopTabs(findViewById(R.id.category_tab), R.id.category_boys, R.id.category_girls);
        mainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (int i = 0; i < pages.length; i++) {
                    // Exactly one page is VISIBLE; the rest are GONE, so they take no space.
                    pages[i].setVisibility(i == tab.getPosition() ? View.VISIBLE : View.GONE);
                }
                if (tab.getPosition() == 1) {
                    // Called on every selection of tab 1, but addPage skips containers that
                    // already hold a fragment.
                    initStore();
                }
                if (tab.getPosition() == 2) {
                    // Called on every selection of tab 2; initCategory returns early after its
                    // first full run.
                    initCategory();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        addPage(R.id.page_shelf, new BookshelfFragment());
        initMine();
        // The extra "mine" with value "mine" selects tab 3, which runs the listener above and
        // shows the mine page.
        if ("mine".equals(getIntent().getStringExtra("mine"))) {
            mainTab.getTabAt(3).select();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume, so returning from the login screen with a stored uid hides the
        // row.
        findViewById(R.id.mine_login).setVisibility("0".equals(uid()) ? View.VISIBLE : View.GONE);
    }

    private String uid() {
        // "0" is the value when no uid is stored, and the code treats it as not logged in.
        return getSharedPreferences("login_token", MODE_PRIVATE).getString("uid", "0");
    }

    /** 书城's top tabs 推荐 and 女生, loaded when 书城 first shows. */
    private void initStore() {
        addPage(R.id.store_recommend, new RecommendFragment());
        addPage(R.id.store_girls, new GirlsFragment());
    }

    /** The rows of 我的 start the screens that nothing else starts. */
    private void initMine() {
        mineRow(R.id.mine_login, AuthActivity.class, null);
        mineRow(R.id.mine_welfare, WelfareActivity.class, "userid");
        mineRow(R.id.mine_account, AccountActivity.class, "uid");
        mineRow(R.id.mine_setting, SettingActivity.class, null);
        mineRow(R.id.mine_help, HelpActivity.class, null);
        mineRow(R.id.mine_invite, InviteActivity.class, null);
        mineRow(R.id.mine_invite_code, InvitionCodeActivity.class, null);
    }

    /**
     * 分类's top tabs, loaded once when 分类 first shows: 男生 the boys' category cards from one call,
     * 女生 the filter page.
     */
    private void initCategory() {
        // The girls' fragment is added at the end of this method, so its presence marks the
        // category page as loaded and keeps the boys' request from being sent twice.
        if (getSupportFragmentManager().findFragmentById(R.id.category_girls) != null) {
            return;
        }
        RecyclerView boys = findViewById(R.id.category_boys);
        boys.setLayoutManager(new LinearLayoutManager(this));
        HashMap<String, String> params = new HashMap<>();
        params.put("sex", "1");
        HashMap<String, String> headers = new HashMap<>();
        // The sign header is computed from the same params map that is sent with the request.
        headers.put("sign", CreateSign.createSign(params, "secret"));
        // The request runs on an io thread and the adapter is set on the main thread; the error
        // handler is empty, so a failed request leaves the boys' list without an adapter.
        RetrofitHelper.getInstance(this).getServer().getXiaoShuoFLData(params, headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> boys.setAdapter(new FLLieBiaoAdapter(bean.getData(), this, "1")), e -> {
                });
        // commitNow attaches the fragment immediately, so the guard above sees it on the next
        // selection.
        addPage(R.id.category_girls, new FLGirlsFragment());
    }

    /** A row of 我的 opens its screen, with the user's uid under uidExtra when it names one. */
    private void mineRow(int row, Class<?> screen, String uidExtra) {
        // The uid is read when the row is tapped, not when the listener is set, so a login made
        // after creation is passed on.
        findViewById(row).setOnClickListener(v -> {
            Intent intent = new Intent(this, screen);
            // Only rows given an extra name get the uid: the welfare screen under "userid", the
            // account screen under "uid".
            if (uidExtra != null) {
                intent.putExtra(uidExtra, uid());
            }
            startActivity(intent);
        });
    }

    /** A page's top tabs show one of its two containers. */
    private void initTopTabs(TabLayout tabs, int first, int second) {
        // Index 0 is the first container and index 1 the second, matching the tab positions.
        View[] views = {findViewById(first), findViewById(second)};
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                views[tab.getPosition()].setVisibility(View.VISIBLE);
                // Uses 1 - position to hide the other view, which holds for exactly two tabs:
                // selecting position 0 hides views[1].
                views[1 - tab.getPosition()].setVisibility(View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** Puts a page's fragment into its container once. */
    private void addPage(int container, Fragment fragment) {
        if (getSupportFragmentManager().findFragmentById(container) == null) {
            // commitNow, not commit, so a second call right after finds the fragment and adds
            // nothing.
            getSupportFragmentManager().beginTransaction().add(container, fragment).commitNow();
        }
    }

    public void setBottomVisible(int visibility) {
        mainBottom.setVisibility(visibility);
    }

    public void setTablayoutVisible(int visibility) {
        mainTab.setVisibility(visibility);
    }

    public void setQuanVisible(int visibility) {
        mainQuan.setVisibility(visibility);
    }

    public void setXuanVisible(int visibility) {
        mainXuan.setVisibility(visibility);
    }

    public void setQuanOnClick(View.OnClickListener listener) {
        mainQuan.setOnClickListener(listener);
    }

    /**
     * The cancel listener is set on mainXuan, the view that setXuanVisible shows or hides.
     */
    public void setQuXiaoOnClick(View.OnClickListener listener) {
        mainXuan.setOnClickListener(listener);
    }

    public void setDeleteOnClick(View.OnClickListener listener) {
        mainDelete.setOnClickListener(listener);
    }
}
