/*
 * Shows the signed-in user's bookshelf as a three-column grid under a horizontal strip of
 * recommended books, and lets the user pick books and delete them. Each successful list load
 * builds a new adapter and registers the select-all, cancel and done handlers, plus the edit
 * handler when the shelf holds at least one book. Those handlers share the fields type, poss,
 * xiaoShuoId and tingShuId: picking books appends or cuts ids, and initDelete reads the fields to
 * choose between leaving edit mode and sending a delete request. Each request carries a sign
 * header computed by CreateSign from its parameter map, and responses are handled on the main
 * thread.
 */
package com.dallaza.chuntian.fragment.bookshelf;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallaza.chuntian.MainActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.BookShelfDeleteBean;
import com.dallaza.chuntian.bean.BookShelfLieBiaoBean;
import com.dallaza.chuntian.bean.BookShelfTuiJianBean;
import com.dallaza.chuntian.databinding.MybookshelfFragBinding;
import com.dallaza.chuntian.fragment.bookshelf.adapter.BookShelfLieBiaoAdapter;
import com.dallaza.chuntian.fragment.bookshelf.adapter.BookShelfTuiJIanAdapter;
import com.dallaza.chuntian.util.CreateSign;
import com.t.y.mvp.base.BaseFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Relies on the host being MainActivity: initView casts getActivity() to it, and the edit-mode
 * handlers drive its bottom bar, tab layout and its xuan, quan, delete and cancel controls.
 */
public class MyBookShelfFragment extends BaseFragment {

    /**
     * View binding for mybookshelf_frag, set in bindView; setUserVisibleHint skips its work while
     * this is still null.
     */
    private MybookshelfFragBinding binding;
    /**
     * Replaced with a new instance on every successful list load; handlers call multipleChoose and
     * setdelete on whichever instance the field holds when they run.
     */
    private BookShelfLieBiaoAdapter bookShelfLieBiaoAdapter;

    /**
     * Position of the most recently tapped item in edit mode; a successful "part" delete passes it
     * to setdelete.
     */
    private int poss = 0;
    /**
     * Latest shelf response data, shared by the item handler, select-all and initDelete; it may be
     * null, in which case the edit button gets no new listener.
     */
    private BookShelfLieBiaoBean.DataBean data;
    private MainActivity mainActivity;
    private String xiaoShuoSubstring;
    /**
     * Comma-terminated ids of checked type 2 items, for example "5,9,", sent as audiobookid.
     */
    private String tingShuId = "";
    /**
     * Comma-terminated ids of checked type 1 items, sent as bookid; emptied when edit mode starts
     * and on cancel, refilled by select-all.
     */
    private String xiaoShuoId = "";
    /**
     * Copy of tingShuId minus its last comma, refreshed only when an item is checked.
     */
    private String tingShuSubstring;
    /**
     * Pending delete path: "part" after an item tap, "all" after select-all, "quxiao" after
     * cancel. It is null until one of these runs, and every delete handler here is registered only
     * after one of them has set it.
     */
    String type=null;
    /**
     * Filled by the select-all delete handler: bookids of type 1 items go here, all other items go
     * to tingshu; rebuilt from empty on each press.
     */
    private ArrayList<Integer> xiaoshuo;
    private ArrayList<Integer> tingshu;

    @Override
    protected int getLayoutId() {
        return R.layout.mybookshelf_frag;
    }

    @Override
    protected void bindView(View inflateView) {
        super.bindView(inflateView);
        binding =MybookshelfFragBinding.bind(inflateView);
    }

    /**
     * When the page becomes visible, returns to browse mode: the done button is hidden, the edit
     * button shown, MainActivity's bottom bar hidden and its tab layout shown. Item checks and
     * pending ids are left as they are.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (binding!=null){
                binding.mybookshelfWancheng.setVisibility(View.GONE);
                binding.mybookshelfBinaji.setVisibility(View.VISIBLE);
                mainActivity.setBottomVisible(View.GONE);
                mainActivity.setTablayoutVisible(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the shelf on every resume; the reload also rebuilds the adapter and re-registers
        // every handler.
        initShuJiaData();
    }

    @Override
    protected void initView() {
        super.initView();
        // Both loads start before mainActivity is assigned a few lines below.
        initTuiData();
        initShuJiaData();
        mainActivity = (MainActivity) getActivity();

        // Hides the mybookshelfCon1 panel; nothing in this class shows it again.
        binding.bookshelfClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.mybookshelfCon1.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Loads the shelf for the uid stored under "uid" in the login_token preferences, guarded by
     * the uid check. The only parameter, userid, is signed into the sign header. On the main
     * thread the response rebuilds the count label, the grid and every edit-mode handler.
     */
    public void initShuJiaData(){
        String uid = getActivity().getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
        if (uid !="0"){
            HashMap<String, String> map = new HashMap<>();
            map.put("userid",uid);
            String sign = CreateSign.createSign(map,"secret");
            HashMap<String, String> header =new HashMap<>();
            header.put("sign",sign);
            RetrofitHelper.getInstance(getActivity()).getServer().getBookShelfLieBiaoData(map, header)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new Observer<BookShelfLieBiaoBean>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull BookShelfLieBiaoBean bookShelfLieBiaoBean) {
                            // data may be null here; the label then reads 0 and the adapter is
                            // built with null.
                            data = bookShelfLieBiaoBean.getData();
                            if (bookShelfLieBiaoBean.getData() != null){
                                binding.booksNum.setText("共"+bookShelfLieBiaoBean.getData().getCount()+"本");
                            }else {
                                binding.booksNum.setText("共0本");
                            }

                            // A fresh layout manager and adapter are set on every load, with three
                            // columns and nested scrolling turned off.
                            binding.mybookshelfRecycle.setLayoutManager(new GridLayoutManager(getActivity(),3));
                            binding.mybookshelfRecycle.setNestedScrollingEnabled(false);
                            bookShelfLieBiaoAdapter = new BookShelfLieBiaoAdapter(getActivity(), data);
                            binding.mybookshelfRecycle.setAdapter(bookShelfLieBiaoAdapter);
                            bookShelfLieBiaoAdapter.notifyDataSetChanged();

                            // The edit button gets a listener only when the shelf count is above
                            // zero; with null data or count 0 the button keeps whatever listener
                            // an earlier load set.
                            if (data!= null&&bookShelfLieBiaoBean.getData().getCount() > 0){
                                binding.mybookshelfBinaji.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // -2 is passed when entering edit mode and on cancel; -1
                                        // is passed for select-all. Edit mode starts with nothing
                                        // checked and no ids pending.
                                        bookShelfLieBiaoAdapter.multipleChoose(-2);
                                        xiaoShuoId = "";
                                        tingShuId = "";

                                        data.setCheckall(true);
                                        // Edit mode swaps MainActivity's tab layout for its bottom
                                        // bar and shows quan rather than xuan, then swaps this
                                        // fragment's edit button for the done button.
                                        mainActivity.setBottomVisible(View.VISIBLE);
                                        mainActivity.setTablayoutVisible(View.GONE);

                                        mainActivity.setXuanVisible(View.GONE);
                                        mainActivity.setQuanVisible(View.VISIBLE);

                                        binding.mybookshelfWancheng.setVisibility(View.VISIBLE);
                                        binding.mybookshelfBinaji.setVisibility(View.GONE);

                                        // The adapter reports each tap in edit mode with the
                                        // position, a checkall flag and a count, which is compared
                                        // against the shelf total from this response.
                                        bookShelfLieBiaoAdapter.setBianJiClickItem(new BookShelfLieBiaoAdapter.BookShelfBianJiClickItem() {
                                            @Override
                                            public void bianJiClickItem(int poition,int checkall,int count) {
                                                // Any single tap makes the pending delete "part",
                                                // even after select-all, and records the position in
                                                // poss.
                                                type = "part";
                                                poss=poition;
                                                // With 4 books on the shelf, a count of 4 or more
                                                // shows xuan and hides quan.
                                                if (count>=bookShelfLieBiaoBean.getData().getCount()){
                                                    mainActivity.setXuanVisible(View.VISIBLE);
                                                    mainActivity.setQuanVisible(View.GONE);
                                                }
                                                // A nonzero checkall makes the delete control run
                                                // initDelete and then leave edit mode; type and the
                                                // id lists are read at the moment delete is pressed,
                                                // not when the listener is registered.
                                                if (checkall!=0){
                                                    mainActivity.setDeleteOnClick(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            initDelete();
                                                            data.setCheckall(false);
                                                            binding.mybookshelfWancheng.setVisibility(View.GONE);
                                                            binding.mybookshelfBinaji.setVisibility(View.VISIBLE);
                                                            mainActivity.setBottomVisible(View.GONE);
                                                            mainActivity.setTablayoutVisible(View.VISIBLE);
                                                        }
                                                    });
                                                }
                                                if (data.getList().get(poition).isChecked()) {
                                                    //未选中状态
                                                    data.getList().get(poition).setChecked(false);
                                                    // Unchecking hands this item's id and the list for
                                                    // its type to DataBean.without and keeps the result;
                                                    // only types 1 and 2 touch a list.
                                                    if (data.getList().get(poition).getType() == 1) {
                                                        //小说
                                                        String bookid = data.getList().get(poition).getBookid() + "";
                                                        // Expects the id to have been appended when the item
                                                        // was checked.
                                                        xiaoShuoId = BookShelfLieBiaoBean.DataBean.without(xiaoShuoId, bookid);
                                                    }else if (data.getList().get(poition).getType() == 2){
                                                        //听书


                                                        String bookid = data.getList().get(poition).getBookid() + "";
                                                        tingShuId = BookShelfLieBiaoBean.DataBean.without(tingShuId, bookid);

                                                    }
                                                    // After unchecking, xuan is shown only when count
                                                    // minus two equals the total, otherwise quan; with 4
                                                    // books and count 4, 2 differs from 4, so quan
                                                    // shows.
                                                    if (count-1-1==bookShelfLieBiaoBean.getData().getCount()){
                                                        mainActivity.setXuanVisible(View.VISIBLE);
                                                        mainActivity.setQuanVisible(View.GONE);
                                                    }else {
                                                        mainActivity.setXuanVisible(View.GONE);
                                                        mainActivity.setQuanVisible(View.VISIBLE);
                                                    }
                                                    bookShelfLieBiaoAdapter.notifyDataSetChanged();
                                                } else {
                                                    data.getList().get(poition).setChecked(true);
                                                    if (data.getList().get(poition).getType()==1){
                                                        String bookid = data.getList().get(poition).getBookid() + "";
                                                        // Checking appends "id," to the list for the item's
                                                        // type: from "" checking books 12 then 7 gives
                                                        // "12,7,", and the substring field becomes "12,7".
                                                        xiaoShuoId += bookid;
                                                        xiaoShuoId += ",";
                                                        xiaoShuoSubstring = xiaoShuoId.substring(0, xiaoShuoId.length() - 1);
                                                    }else if (data.getList().get(poition).getType()==2){
                                                        String bookid = data.getList().get(poition).getBookid() + "";
                                                        tingShuId += bookid;
                                                        tingShuId += ",";
                                                        tingShuSubstring = tingShuId.substring(0, tingShuId.length() - 1);
                                                    }

                                                    // xuan replaces quan when count equals the total,
                                                    // for example count 4 on a shelf of 4 books.
                                                    if (count+1-1==bookShelfLieBiaoBean.getData().getCount()){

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

                           //全选删除
                            mainActivity.setQuanOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // -1 asks the adapter to check every item; type becomes "all"
                                    // and both id lists are rebuilt from data.ids by item type.
                                    bookShelfLieBiaoAdapter.multipleChoose(-1);
                                    type = "all";
                                    // Every id is collected, so unticking a book afterwards cuts it as after single taps.
                                    xiaoShuoId = data.ids(1);
                                    tingShuId = data.ids(2);
                                    //全选删除
                                    mainActivity.setDeleteOnClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // This handler acts only while type is still "all";
                                            // after a later tap ("part") or cancel ("quxiao") a
                                            // press on delete does nothing here.
                                            if (type=="all"){
                                                 xiaoshuo = new ArrayList<>();
                                                 tingshu = new ArrayList<>();
                                                // Splits every shelf item by type: type 1 to
                                                // xiaoshuo, anything else to tingshu.
                                                for (int i=0;i<data.getList().size();i++){
                                                   if (data.getList().get(i).getType()==1){
                                                       xiaoshuo.add(data.getList().get(i).getBookid());
                                                   }else {
                                                       tingshu.add(data.getList().get(i).getBookid());
                                                   }
                                               }
                                                // initDelete sends its request from the string
                                                // fields, and edit mode ends at once without waiting
                                                // for the response.
                                                initDelete();
                                                data.setCheckall(false);
                                                binding.mybookshelfWancheng.setVisibility(View.GONE);
                                                binding.mybookshelfBinaji.setVisibility(View.VISIBLE);
                                                mainActivity.setBottomVisible(View.GONE);
                                                mainActivity.setTablayoutVisible(View.VISIBLE);
                                            }
                                        }
                                    });

                                    // After select-all, xuan replaces quan.
                                    mainActivity.setXuanVisible(View.VISIBLE);
                                    mainActivity.setQuanVisible(View.GONE);
                                }
                            });


                            // Cancel sets type to "quxiao" and drops the pending ids, so initDelete
                            // treats a delete as leaving edit mode without any request.
                            mainActivity.setQuXiaoOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    type = "quxiao";
                                    xiaoShuoId = "";
                                    tingShuId = "";
                                    // -2 unchecks every item in the adapter, as when edit mode
                                    // starts.
                                    bookShelfLieBiaoAdapter.multipleChoose(-2);
                                    mainActivity.setXuanVisible(View.GONE);
                                    mainActivity.setQuanVisible(View.VISIBLE);
                                }
                            });

                            binding.mybookshelfWancheng.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Leaves edit mode without deleting and reloads, which
                                    // replaces data and the adapter.
                                    data.setCheckall(false);

                                    binding.mybookshelfWancheng.setVisibility(View.GONE);
                                    binding.mybookshelfBinaji.setVisibility(View.VISIBLE);
                                    mainActivity.setBottomVisible(View.GONE);
                                    mainActivity.setTablayoutVisible(View.VISIBLE);
                                    initShuJiaData();
                                }
                            });

                        }

                        // A failed load leaves the previous grid, label and handlers in place.
                        @Override
                        public void onError(@NonNull Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }



    /**
     * Chooses from type and the two id lists. Both empty with "quxiao" leaves edit mode and
     * reloads without a request; both empty with "all" still sends a delete; both empty with
     * "part" does nothing; any non-empty list sends a delete with the current type. The request
     * carries userid, bookid, audiobookid and type, signed like the list request.
     */
    private void initDelete(){
        String uid = getActivity().getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
        if (uid !="0"){
            if (xiaoShuoId.length()<=0&&tingShuId.length()<=0){
                if (xiaoShuoId.length()==0&&tingShuId.length()==0&&type.equals("quxiao")){
                    data.setCheckall(false);
                    binding.mybookshelfWancheng.setVisibility(View.GONE);
                    binding.mybookshelfBinaji.setVisibility(View.VISIBLE);
                    mainActivity.setBottomVisible(View.GONE);
                    mainActivity.setTablayoutVisible(View.VISIBLE);
                    initShuJiaData();
                }else if (type.equals("all")){
                    HashMap<String, String> map = new HashMap<>();
                    map.put("userid",uid);
                    map.put("bookid",xiaoShuoId);
                    map.put("audiobookid",tingShuId);
                    map.put("type",type);
                    String sign = CreateSign.createSign(map,"secret");
                    HashMap<String, String> header =new HashMap<>();
                    header.put("sign",sign);
                    RetrofitHelper.getInstance(getActivity()).getServer().getBookDeleteData(map, header)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new Observer<BookShelfDeleteBean>() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                @Override
                                public void onNext(@NonNull BookShelfDeleteBean bookShelfDeleteBean) {

                                    // Only code 200 changes the grid; any other code or an error
                                    // leaves it as it was.
                                    if (bookShelfDeleteBean.getCode()==200){
                                        // For "all", empties the local list so the label reads 0
                                        // until the reload replaces data with the server's.
                                        if (type.equals("all")){
                                            data.getList().clear();
                                            binding.booksNum.setText("共"+data.getList().size()+"本");

                                            initShuJiaData();

                                            data.getList().clear();
                                            binding.booksNum.setText("共"+data.getList().size()+"本");
                                            initShuJiaData();
                                        }else if (type.equals("part")){
                                            // For "part", passes poss to setdelete and sets the
                                            // label from the list's remaining size, until the
                                            // reload replaces both.
                                            bookShelfLieBiaoAdapter.setdelete(poss);
                                            binding.booksNum.setText("共"+data.getList().size()+"本");
                                            initShuJiaData();
                                        }

                                    }

                                }

                                @Override
                                public void onError(@NonNull Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }else {
                // At least one list is non-empty: both go out as they stand, comma-terminated, for
                // example bookid "12,7," and audiobookid "", with the current type.
                HashMap<String, String> map = new HashMap<>();
                map.put("userid",uid);
                map.put("bookid",xiaoShuoId);
                map.put("audiobookid",tingShuId);
                map.put("type",type);
                String sign = CreateSign.createSign(map,"secret");
                HashMap<String, String> header =new HashMap<>();
                header.put("sign",sign);
                RetrofitHelper.getInstance(getActivity()).getServer().getBookDeleteData(map, header)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new Observer<BookShelfDeleteBean>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull BookShelfDeleteBean bookShelfDeleteBean) {

                                if (bookShelfDeleteBean.getCode()==200){
                                    // A select-all delete clears the list locally, then reloads so
                                    // the grid and label follow the server.
                                    if (type.equals("all")){
                                        data.getList().clear();
                                        binding.booksNum.setText("共"+data.getList().size()+"本");
                                        initShuJiaData();
                                    }else if (type.equals("part")){
                                        // The reload that follows replaces the list with the
                                        // server's, so the grid ends up matching it whatever poss
                                        // pointed to.
                                        bookShelfLieBiaoAdapter.setdelete(poss);
                                        binding.booksNum.setText("共"+data.getList().size()+"本");
                                        initShuJiaData();
                                    }

                                }

                            }

                            // A failed delete leaves the grid as it was; edit mode has already
                            // been closed by the handler that called initDelete.
                            @Override
                            public void onError(@NonNull Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });



            }

        }
    }




    /**
     * Loads the recommendation strip once, from initView. It has no parameters, so the sign is
     * computed over an empty map and only the header is sent. On code 200 the list goes to a
     * horizontal BookShelfTuiJIanAdapter; other codes and errors leave the strip without an
     * adapter.
     */
    private void initTuiData() {


        HashMap<String, String> map = new HashMap<>();
        String sign = CreateSign.createSign(map,"secret");
        HashMap<String, String> header =new HashMap<>();
        header.put("sign",sign);
        RetrofitHelper.getInstance(getActivity()).getServer().getBookShelfTuiData(header)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<BookShelfTuiJianBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BookShelfTuiJianBean bookShelfTuiJianBean) {
                        if (bookShelfTuiJianBean.getCode() == 200){
                            // This local list shadows the shelf field data, which this response
                            // leaves untouched.
                            List<BookShelfTuiJianBean.DataBean> data = bookShelfTuiJianBean.getData();
                            binding.mybookshelfTuijianRecy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
                            binding.mybookshelfTuijianRecy.setAdapter(new BookShelfTuiJIanAdapter(data, getActivity()));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
