/*
 * Shows the signed-in user's bookshelf and today's reading time, and runs a multi-select delete
 * mode whose buttons live on the hosting MainActivity. A stored uid in the "login_token"
 * preferences picks the path: with it, initShuJiaData and initPOp request the shelf and the
 * reading duration from the server; without it, a placeholder and a locally stored read time are
 * shown instead. Each shelf response builds a new adapter and rewires every edit handler. Item
 * taps, select-all and cancel share the fields type, poss, xiaoShuoId and tingShuId, which
 * initDelete then reads to send the delete request and reload the list.
 */
package com.dallaza.chuntian.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallaza.chuntian.MainActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.BookShelfDeleteBean;
import com.dallaza.chuntian.bean.BookShelfLieBiaoBean;
import com.dallaza.chuntian.bean.DurationBean;
import com.dallaza.chuntian.databinding.FragmentBookshelfBinding;
import com.dallaza.chuntian.fragment.bookshelf.HistoryActivity;
import com.dallaza.chuntian.fragment.bookshelf.SignInActivity;
import com.dallaza.chuntian.fragment.bookshelf.adapter.BookShelfLieBiaoAdapter;
import com.dallaza.chuntian.fragment.bookshelf.adapter.BookShelfPopAdapter;
import com.dallaza.chuntian.fragment.home.sousuo.SearchActivity;
import com.dallaza.chuntian.login.AuthActivity;
import com.dallaza.chuntian.util.CreateSign;
import com.t.y.mvp.base.BaseFragment;
import com.tencent.mm.opensdk.utils.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class BookshelfFragment extends BaseFragment {
    /**
     * Set in bindView from the fragment's root view; every handler below reaches its views through
     * it.
     */
    private FragmentBookshelfBinding binding;

    /**
     * Replaced on every shelf response, and handlers read this field rather than a captured copy,
     * so they reach the newest adapter.
     */
    private BookShelfLieBiaoAdapter bookShelfLieBiaoAdapter;
    /**
     * Position of the most recently tapped row; a successful "part" delete hands it to the
     * adapter's setdelete.
     */
    private int poss = 0;
    /**
     * Shelf data from the latest response; the edit, select-all and delete handlers all read and
     * change this shared object.
     */
    private BookShelfLieBiaoBean.DataBean data;
    /**
     * Cast from getActivity in initView, so this fragment can only be hosted by MainActivity.
     */
    private MainActivity mainActivity;
    /**
     * Comma-terminated ids of checked type 2 books, for example "7,9,"; it is sent as audiobookid,
     * and an empty string means none is checked.
     */
    private String tingShuId = "";
    /**
     * xiaoShuoId without its trailing comma, recomputed each time a type 1 book is checked.
     */
    private String xiaoShuoSubstring;
    /**
     * Comma-terminated ids of checked type 1 books, sent as the bookid parameter of the delete
     * request.
     */
    private String xiaoShuoId = "";
    private String tingShuSubstring;
    /**
     * Filled by the select-all delete handler with the book ids split by type.
     */
    private ArrayList<Integer> xiaoshuo;
    private ArrayList<Integer> tingshu;
    /**
     * Selection mode read by initDelete: "part" after an item tap, "all" after select-all,
     * "quxiao" after cancel, and null until one of these runs.
     */
    String type = null;

    @Override
    protected void bindView(View view) {
        super.bindView(view);
        // FragmentBookshelfBinding corresponds to fragment_bookshelf, the layout returned by
        // getLayoutId.
        binding = FragmentBookshelfBinding.bind(view);
    }

    @Override
    protected void initView() {
        super.initView();
        // The shelf request is asynchronous and its result is delivered through the main-thread
        // scheduler after this method returns, so mainActivity is set by the time the callback
        // uses it.
        initShuJiaData();
        mainActivity = (MainActivity) getActivity();
        initSearch();//搜索
        initHistory();//历史
        initSignIn();//签到
        initPOp();
    }

    /**
     * Builds a bottom popup from a duration response, showing the coin balance and a six-column
     * grid, and dims the activity window to half opacity until the popup is dismissed.
     */
    private void initPopupwindow(DurationBean modelData) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.bookshelf_pop_layout, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置PopupWindow弹出窗体可点击
        popupWindow.setOutsideTouchable(true);
        //设置PopupWindow弹出窗体可聚焦
        popupWindow.setFocusable(false);
        //设置PopupWindow阴影部分透明度
        final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // lp is the window's own attribute object; the dismiss listener changes this same object
        // back to 1.0 and applies it again.
        lp.alpha = 0.5f;
        getActivity().getWindow().setAttributes(lp);

        TextView recharge = inflate.findViewById(R.id.title_book_coin);
        // Appending an empty string turns the value into text, so setText never reads a numeric
        // value as a string resource id.
        recharge.setText(modelData.getData().getGoldcoin() + "");

        RecyclerView recyclerView = inflate.findViewById(R.id.bookshelf_pop_recycle);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        recyclerView.setAdapter(new BookShelfPopAdapter(getActivity(), modelData.getData()));

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_bookshelf, null);
        // Gravity.BOTTOM with zero offsets puts the full-width popup against the bottom edge of
        // the screen.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // Without this listener the window would stay dimmed at 0.5 after the popup closes.
        popupWindow.setOnDismissListener(() -> {
            lp.alpha = 1.0f;
            getActivity().getWindow().setAttributes(lp);
        });
    }

    /**
     * Signed in, requests today's reading duration and wires the coin button to open the popup.
     * Signed out, reads a second count stored locally and converts it to whole minutes.
     */
    private void initPOp() {
        //查询今日阅读时长
        String uid = getActivity().getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
        if (uid != "0") {
            HashMap<String, String> params = new HashMap<>();
            params.put("userid", uid);
            // The signature covers only the request parameters and travels in its own map next to
            // them; initShuJiaData and initDelete sign their requests the same way.
            String sign = CreateSign.createSign(params, "secret");
            HashMap<String, String> sinParam = new HashMap<>();
            sinParam.put("sign", sign);
            // The request runs on the io scheduler and the result comes back on the main thread,
            // where the binding views can be touched.
            RetrofitHelper.getInstance(getActivity()).getServer().getDurationData(params, sinParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new Observer<DurationBean>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(DurationBean modelData) {
                            // A non-200 code or an error (onError is empty) leaves the previous
                            // text and click listener in place.
                            if (modelData.getCode() == 200) {
                                Log.v("累计", modelData.getData().getReadtime() + "");
                                // intValue truncates toward zero, so 12.8 shows as 12.
                                int minutes = new Double(modelData.getData().getReadtime()).intValue();
                                binding.bookshelfReadTime.setText("今日已读" + minutes + "分钟");
                                // The listener captures this response, so the popup shows the coin
                                // values from the latest successful fetch, not values read at tap
                                // time.
                                binding.bookCon.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // uid here is the value read when initPOp ran, not at tap
                                        // time.
                                        if (uid != "0") {
                                            initPopupwindow(modelData);//打开pop
                                        } else {
                                            startActivity(new Intent(getActivity(), AuthActivity.class));
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }

                    });
        } else {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("read_time", Context.MODE_PRIVATE);
            String readtime = sharedPreferences.getString("readtime", "0");
            // Integer division truncates: a stored "150" shows 2 minutes, "59" shows 0, and a
            // string that is not a number makes parseInt throw NumberFormatException.
            int minues = Integer.parseInt(readtime) / 60;
            binding.bookshelfReadTime.setText("今日已读" + minues + "分钟");
        }
    }

    @Override
    public void onResume() {
        // Both requests run again on every resume, so a read time or shelf change made on another
        // screen shows when the user comes back.
        super.onResume();
        initShuJiaData();
        initPOp();
    }

    private void initSignIn() {
        binding.bookshelfSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // uid is read at tap time, so logging in on another screen takes effect without
                // rebuilding the listener.
                String uid = getActivity().getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
                if (uid != "0"){
                    startActivity(new Intent(getActivity(), SignInActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), AuthActivity.class));
                }
            }
        });

    }

    private void initHistory() {
        binding.bookshelfHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike sign-in, history opens without a login check.
                startActivity(new Intent(getActivity(), HistoryActivity.class));
            }
        });
    }

    private void initSearch() {
        binding.mybookshelfSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });
    }

    /**
     * Signed in, fetches the shelf list, installs a new adapter and rewires the edit, select-all,
     * cancel and done handlers around the new data. Signed out, shows the add placeholder in place
     * of the list.
     */
    public void initShuJiaData() {
        String uid = getActivity().getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
        if (uid != "0") {
            HashMap<String, String> map = new HashMap<>();
            map.put("userid", uid);
            String sign = CreateSign.createSign(map, "secret");
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("sign", sign);
            RetrofitHelper.getInstance(getActivity()).getServer()
                    .getBookShelfLieBiaoData(map, map1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new Observer<BookShelfLieBiaoBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BookShelfLieBiaoBean bookShelfLieBiaoBean) {
                            // Replacing the field also redirects the handlers installed by earlier
                            // responses, since they read data through this field.
                            data = bookShelfLieBiaoBean.getData();
                            binding.bookTianjia.setVisibility(View.GONE);
                            binding.mybookshelfRecycle.setVisibility(View.VISIBLE);
                            // Each response installs a fresh layout manager and adapter, so the
                            // list is rebuilt from the new data and earlier checked states are
                            // dropped.
                            binding.mybookshelfRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
                            binding.mybookshelfRecycle.setNestedScrollingEnabled(false);
                            bookShelfLieBiaoAdapter = new BookShelfLieBiaoAdapter(getActivity(), data);
                            binding.mybookshelfRecycle.setAdapter(bookShelfLieBiaoAdapter);
                            bookShelfLieBiaoAdapter.notifyDataSetChanged();
                            // The edit button is wired only when the response has data and a count
                            // above zero; with an empty shelf this response installs no edit
                            // handler.
                            if (data != null) {
                                if (bookShelfLieBiaoBean.getData().getCount() > 0) {
                                    binding.mybookshelfBinaji.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // -2 is also the value the cancel listener passes, and
                                            // -1 is what select-all passes. The item-tap callback
                                            // is installed only when edit mode is entered, with
                                            // nothing checked and no ids collected.
                                            bookShelfLieBiaoAdapter.multipleChoose(-2);
                                            // Ids gathered in an earlier edit session are cleared
                                            // here, because the done button leaves them in place.
                                            xiaoShuoId = "";
                                            tingShuId = "";
                                            // The checkall flag is set on entering edit mode and
                                            // cleared again by the delete and done exit paths.
                                            data.setCheckall(true);
                                            // MainActivity swaps its tab layout for the bottom
                                            // edit bar; Quan and Xuan are shown one at a time,
                                            // Quan while not every book is checked and Xuan once
                                            // all are.
                                            mainActivity.setBottomVisible(View.VISIBLE);
                                            mainActivity.setTablayoutVisible(View.GONE);
                                            mainActivity.setXuanVisible(View.GONE);
                                            mainActivity.setQuanVisible(View.VISIBLE);
                                            binding.mybookshelfWancheng.setVisibility(View.VISIBLE);
                                            binding.mybookshelfBinaji.setVisibility(View.GONE);
                                            bookShelfLieBiaoAdapter.setBianJiClickItem(new BookShelfLieBiaoAdapter.BookShelfBianJiClickItem() {
                                                @Override
                                                public void bianJiClickItem(int position, int mode, int num) {
                                                    type = "part";
                                                    poss = position;
                                                    // With a count of 3, any num of 3 or more shows Xuan
                                                    // before the tap is even applied.
                                                    if (num >= bookShelfLieBiaoBean.getData().getCount()) {
                                                        mainActivity.setXuanVisible(View.VISIBLE);
                                                        mainActivity.setQuanVisible(View.GONE);
                                                    }
                                                    // A tap with mode 0 leaves whatever delete listener
                                                    // was installed earlier in place.
                                                    if (mode != 0) {
                                                        mainActivity.setDeleteOnClick(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                // initDelete only starts the request; the UI below
                                                                // leaves edit mode right away, before any response
                                                                // comes back.
                                                                initDelete();
                                                                data.setCheckall(false);
                                                                binding.mybookshelfWancheng.setVisibility(View.GONE);
                                                                binding.mybookshelfBinaji.setVisibility(View.VISIBLE);
                                                                mainActivity.setBottomVisible(View.GONE);
                                                                mainActivity.setTablayoutVisible(View.VISIBLE);
                                                            }
                                                        });
                                                    }
                                                    if (data.getList().get(position).isChecked()) {
                                                        data.getList().get(position).setChecked(false);
                                                        // Only types 1 and 2 are collected; a checked row of
                                                        // any other type contributes no id to the request.
                                                        if (data.getList().get(position).getType() == 1) {
                                                            String xiaoShuobookid = data.getList().get(position).getBookid() + "";
                                                            xiaoShuoId = BookShelfLieBiaoBean.DataBean.without(xiaoShuoId, xiaoShuobookid);
                                                        } else if (data.getList().get(position).getType() == 2) {
                                                            String tingShubookid = data.getList().get(position).getBookid() + "";
                                                            tingShuId = BookShelfLieBiaoBean.DataBean.without(tingShuId, tingShubookid);
                                                        }
                                                        //设置全选按钮的状态(是否全部为选中状态)
                                                        if (num - 1 - 1 == bookShelfLieBiaoBean.getData().getCount()) {
                                                            mainActivity.setXuanVisible(View.VISIBLE);
                                                            mainActivity.setQuanVisible(View.GONE);
                                                        } else {
                                                            mainActivity.setXuanVisible(View.GONE);
                                                            mainActivity.setQuanVisible(View.VISIBLE);
                                                        }
                                                        bookShelfLieBiaoAdapter.notifyDataSetChanged();
                                                    } else {
                                                        data.getList().get(position).setChecked(true);
                                                        if (data.getList().get(position).getType() == 1) {
                                                            String xiaoShuobookid = data.getList().get(position).getBookid() + "";
                                                            // Each checked id is appended with a trailing comma:
                                                            // checking 12 and then 15 gives "12,15,", and that
                                                            // comma-terminated string is what the request sends.
                                                            xiaoShuoId = xiaoShuoId + xiaoShuobookid;
                                                            xiaoShuoId = xiaoShuoId + ",";
                                                            xiaoShuoSubstring = xiaoShuoId.substring(0, xiaoShuoId.length() - 1);
                                                        } else if (data.getList().get(position).getType() == 2) {
                                                            String tingShubookid = data.getList().get(position).getBookid() + "";
                                                            tingShuId = tingShuId + tingShubookid;
                                                            tingShuId = tingShuId + ",";
                                                            tingShuSubstring = tingShuId.substring(0, tingShuId.length() - 1);
                                                        }
                                                        //设置全选按钮的状态(是否全部为选中状态)
                                                        if (num + 1 - 1 == bookShelfLieBiaoBean.getData().getCount()) {
                                                            mainActivity.setXuanVisible(View.VISIBLE);
                                                            mainActivity.setQuanVisible(View.GONE);
                                                        }
                                                        bookShelfLieBiaoAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                            // Installed on every response, including an empty shelf. It checks all
                            // rows through multipleChoose(-1), sets type to "all", collects every
                            // id by type and replaces the delete listener.
                            mainActivity.setQuanOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    bookShelfLieBiaoAdapter.multipleChoose(-1);
                                    type = "all";
                                    // Every id is collected, so unticking a book afterwards cuts it as after single taps.
                                    xiaoShuoId = data.ids(1);
                                    tingShuId = data.ids(2);
                                    // This delete listener acts only while type still holds "all";
                                    // once a later row tap sets "part" it does nothing until a tap
                                    // with a nonzero mode installs another listener.
                                    mainActivity.setDeleteOnClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (type == "all") {
                                                xiaoshuo = new ArrayList<>();
                                                tingshu = new ArrayList<>();
                                                // Any row that is not type 1 is put in tingshu here,
                                                // whereas the tap path collects ids only for type 2.
                                                for (int i = 0; i < data.getList().size(); i++) {
                                                    if (data.getList().get(i).getType() == 1) {
                                                        xiaoshuo.add(data.getList().get(i).getBookid());
                                                    } else {
                                                        tingshu.add(data.getList().get(i).getBookid());
                                                    }
                                                }
                                                // The request itself sends the strings from
                                                // data.ids, not the two lists just built.
                                                initDelete();
                                                data.setCheckall(false);
                                                binding.mybookshelfWancheng.setVisibility(View.GONE);
                                                binding.mybookshelfBinaji.setVisibility(View.VISIBLE);
                                                mainActivity.setBottomVisible(View.GONE);
                                                mainActivity.setTablayoutVisible(View.VISIBLE);
                                            }
                                        }
                                    });
                                    // After select-all, Xuan replaces Quan because every row is
                                    // now checked.
                                    mainActivity.setXuanVisible(View.VISIBLE);
                                    mainActivity.setQuanVisible(View.GONE);
                                }
                            });
                            // Cancel clears the selection (the adapter's checks and the collected
                            // ids) but stays in edit mode. If the delete button is then pressed,
                            // initDelete sees "quxiao" and leaves edit mode without a request.
                            mainActivity.setQuXiaoOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    type = "quxiao";
                                    xiaoShuoId = "";
                                    tingShuId = "";
                                    bookShelfLieBiaoAdapter.multipleChoose(-2);
                                    mainActivity.setXuanVisible(View.GONE);
                                    mainActivity.setQuanVisible(View.VISIBLE);
                                }
                            });
                            // Done leaves edit mode without deleting; the reload builds a new
                            // adapter, which drops the checks, while the id strings stay until
                            // edit mode is entered again.
                            binding.mybookshelfWancheng.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    data.setCheckall(false);
                                    binding.mybookshelfWancheng.setVisibility(View.GONE);
                                    binding.mybookshelfBinaji.setVisibility(View.VISIBLE);
                                    mainActivity.setBottomVisible(View.GONE);
                                    mainActivity.setTablayoutVisible(View.VISIBLE);
                                    initShuJiaData();
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }

                    });
        } else {
            // Signed out: the placeholder replaces the list, and tapping it restarts MainActivity
            // as a new task, clearing the existing back stack.
            binding.bookTianjia.setVisibility(View.VISIBLE);
            binding.mybookshelfRecycle.setVisibility(View.GONE);
            binding.bookTianjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    getActivity().startActivity(intent);
                }
            });
        }
    }


    /**
     * Sends the delete request for the collected ids and reloads the shelf on success. When both
     * id strings are empty, the branch chosen depends on type: "quxiao" leaves edit mode and
     * reloads, "all" sends the request with empty ids, and "part" does nothing.
     */
    private void initDelete() {
        //初始化书籍删除
        String uid = getActivity().getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
        if (uid != "0") {
            if (xiaoShuoId.length() <= 0 && tingShuId.length() <= 0) {
                if (xiaoShuoId.length() == 0 && tingShuId.length() == 0) {
                    // Cancel empties both id strings, so a delete press after cancel always lands
                    // in this empty-string branch.
                    if (type.equals("quxiao")) {
                        data.setCheckall(false);
                        binding.mybookshelfWancheng.setVisibility(View.GONE);
                        binding.mybookshelfBinaji.setVisibility(View.VISIBLE);
                        mainActivity.setBottomVisible(View.GONE);
                        mainActivity.setTablayoutVisible(View.VISIBLE);
                        initShuJiaData();
                    } else if (type.equals("all")) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("userid", uid);
                        params.put("bookid", xiaoShuoId);
                        params.put("audiobookid", tingShuId);
                        params.put("type", type);
                        String sign = CreateSign.createSign(params, "secret");
                        HashMap<String, String> sinParam = new HashMap<>();
                        sinParam.put("sign", sign);
                        RetrofitHelper.getInstance(getActivity()).getServer()
                                .getBookDeleteData(params, sinParam)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new Observer<BookShelfDeleteBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(BookShelfDeleteBean modelData) {
                                        if (modelData.getCode() == 200) {
                                            if (type.equals("all")) {
                                                data.getList().clear();
                                                initShuJiaData();
                                                data.getList().clear();
                                                initShuJiaData();
                                            } else if (type.equals("part")) {
                                                // The adapter is told about the last tapped row
                                                // only; the reload that follows then builds a new
                                                // adapter from the server's list.
                                                bookShelfLieBiaoAdapter.setdelete(poss);
                                                initShuJiaData();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                });
                    }
                }
            } else {
                // Parameters for the delete request: userid, the comma-terminated type 1 ids as
                // bookid, the type 2 ids as audiobookid, and the selection type, for example
                // "12,15,", "" and "part".
                HashMap<String, String> params = new HashMap<>();
                params.put("userid", uid);
                params.put("bookid", xiaoShuoId);
                params.put("audiobookid", tingShuId);
                params.put("type", type);
                String sign = CreateSign.createSign(params, "secret");
                HashMap<String, String> sinParam = new HashMap<>();
                sinParam.put("sign", sign);
                RetrofitHelper.getInstance(getActivity()).getServer()
                        .getBookDeleteData(params, sinParam)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new Observer<BookShelfDeleteBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(BookShelfDeleteBean modelData) {
                                // On a non-200 code nothing changes locally, although the UI has
                                // already left edit mode.
                                if (modelData.getCode() == 200) {
                                    // The deleted ids are not collected for the next delete.
                                    xiaoShuoId = "";
                                    tingShuId = "";
                                    if (type.equals("all")) {
                                        // For "all" the local list is emptied before the reload,
                                        // so the old rows are not kept in data while the new list
                                        // is fetched.
                                        data.getList().clear();
                                        initShuJiaData();
                                    } else if (type.equals("part")) {
                                        bookShelfLieBiaoAdapter.setdelete(poss);
                                        initShuJiaData();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }

                        });
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // BaseFragment inflates this layout, and bindView then binds the same layout through
        // FragmentBookshelfBinding.
        return R.layout.fragment_bookshelf;
    }
}
