/*
 * Loads a book's chapter list from the server, shows it in a RecyclerView and opens the chapter
 * the user taps. initData reads the book details from the launching Intent, signs a request with
 * the current sort order and puts the response into a new MuLuAdapter. It runs again on every
 * resume and every time the sort buttons flip the order. When type is "1" a tap opens ReadActivity
 * at that chapter. When type is "2" a tap calls initYinPinXinXi, which fetches the chapter's
 * audio, starts AudioPlayer, opens PlayActivity and saves a listening-history record.
 */
package com.dallaza.chuntian.fragment.home.mulu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallaza.chuntian.PlayActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.MuLuBean;
import com.dallaza.chuntian.bean.TSYinPinXinXiBean;
import com.dallaza.chuntian.databinding.MuluLayoutBinding;
import com.dallaza.chuntian.model.Music;
import com.dallaza.chuntian.model.ReadHis;
import com.dallaza.chuntian.model.bean.CollBookBean;
import com.dallaza.chuntian.model.local.BookRepository;
import com.dallaza.chuntian.service.AudioPlayer;
import com.dallaza.chuntian.ui.activity.ReadActivity;
import com.dallaza.chuntian.util.CreateSign;
import com.t.y.mvp.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MuLuActivity extends BaseActivity {

    private MuluLayoutBinding binding;
    /**
     * initData reads this on every load, so the chosen order survives resumes; only the two sort
     * buttons change it.
     */
    private int order = 1;//默认正序，降序是2
    /**
     * Refreshed from the Intent on each load; the values "1" and "2" decide which click listener
     * the adapter gets, and any other value leaves the rows with no tap action.
     */
    private String type;
    /**
     * Starts as the Intent's value and is replaced by the stored login uid whenever that uid is
     * not "0".
     */
    private String userid;
    private String fengmian;
    private String bookname;
    private String bookimg;
    private  int vip;

    @Override
    protected void bindingView(View view) {
        super.bindingView(view);
        binding= MuluLayoutBinding.bind(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mulu_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list with the current order each time the screen returns, for example after
        // coming back from ReadActivity.
        initData(new LinearLayoutManager(this));
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initView() {
        initData(new LinearLayoutManager(this));


        binding.muluImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only one of the two sort buttons is visible at a time: pressing one sets order, swaps
        // which button shows and reloads, so the visible button always offers the opposite order.
        binding.sequenceMulu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order = 2;
                binding.positiveMulu.setVisibility(View.VISIBLE);
                binding.sequenceMulu.setVisibility(View.GONE);
                initData(new LinearLayoutManager(MuLuActivity.this));

            }
        });

        binding.positiveMulu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order = 1;
                binding.sequenceMulu.setVisibility(View.VISIBLE);
                binding.positiveMulu.setVisibility(View.GONE);
                initData(new LinearLayoutManager(MuLuActivity.this));

            }
        });
    }

    /**
     * Builds the signed chapter-list request from the Intent extras and the current order, then
     * replaces the adapter when a response arrives. Each call reads the extras again, so the
     * fields set here are fresh before the callbacks use them. The layout manager passed in is
     * attached only when data arrives.
     */
    private void initData(LinearLayoutManager linearLayoutManager) {
        Intent intent=getIntent();
        String bookid=intent.getStringExtra("bookid");
        String page=intent.getStringExtra("page");
        type=intent.getStringExtra("type");
        userid=intent.getStringExtra("userid");
        fengmian=intent.getStringExtra("fengmian");
        bookname=intent.getStringExtra("bookname");
        bookimg=intent.getStringExtra("bookimg");

        // The uid defaults to "0" when nothing is stored, and "0" is treated as logged out, so the
        // Intent's userid is kept in that case.
        String uid=getSharedPreferences("login_token",Context.MODE_PRIVATE).getString("uid","0");
        if (!"0".equals(uid)){//如果用户登录了则使用登录id
            userid=uid;
        }
        // All values are strings: order becomes "1" or "2", and a missing extra goes in as null.
        Map<String ,String> params=new HashMap<>();
        params.put("bookid",bookid);
        params.put("page",page);
        params.put("type",type);
        params.put("order",order+"");//排序，1正序，2降序
        params.put("userid",userid);
        //加密sgin
        String sgin= CreateSign.createSign(params,"secret");

        // The signature is computed from the finished params map and sent apart from it as the
        // "sign" header.
        Map<String ,String> headermap=new HashMap<>();
        headermap.put("sign",sgin);

        // The request runs on an IO thread, and its callbacks run on the main thread, where the
        // views below may be changed.
        RetrofitHelper.getInstance(this).getServer().getMuluData(params,headermap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<MuLuBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MuLuBean muLuBean) {
                        // A response with no data body shows a toast and leaves the current list
                        // as it is.
                        MuLuBean.DataBean data=muLuBean.getData();
                        if (data!=null){
                            binding.muluZhangShu.setText("共"+data.getCount()+"章");
                            binding.muluRecycle.setLayoutManager(linearLayoutManager);
                            // A new adapter for each response replaces the previous list and drops
                            // the click listeners that were set on it.
                            MuLuAdapter muLuAdapter=new MuLuAdapter(data,MuLuActivity.this);
                            binding.muluRecycle.setAdapter(muLuAdapter);
                            // For type "1", tapping a row opens that chapter in ReadActivity.
                            if (type.equals("1")){//如果是小说
                                muLuAdapter.setMuLuClickitem(new MuLuAdapter.MuLuClickitem() {
                                    @Override
                                    public void muLuClickItem(int positon) {
                                        Intent intent=new Intent(MuLuActivity.this, ReadActivity.class);
                                        // positon indexes the same chapter list the adapter bound,
                                        // so the tapped row's title and chapterid are the ones
                                        // sent.
                                        CollBookBean collBook=new CollBookBean(bookid,bookname,"","。",bookimg,true,0,0.0,"0","0",0,data.getChapter().get(positon).getTitle(),false,false);
                                        intent.putExtra("extra_is_collected", false);
                                        intent.putExtra("chapters_id",data.getChapter().get(positon).getChapterid()+"");

                                        // The book is nested: the "extra_coll_book" extra is a
                                        // Bundle that holds the parcelable under "bookinfo", so it
                                        // has to be read in those two steps.
                                        Bundle bundle=new Bundle();
                                        bundle.putParcelable("bookinfo",collBook);


                                        intent.putExtra("extra_coll_book",bundle);
                                        intent.putExtra("pos",positon);
                                        startActivity(intent);
                                    }
                                });
                            }if (type.equals("2")){//如果是听书
                                muLuAdapter.setMuLuTSClickitem(new MuLuAdapter.MuLuTSClickitem() {
                                    @Override
                                    public void muLuTSClickItem(int positon) {
                                        List<MuLuBean.DataBean.ChapterBean> chapter = data.getChapter();
                                        initYinPinXinXi(chapter.get(positon).getChapterid(),chapter.get(positon).getPrice());
                                    }
                                });

                            }
                        }else {//数据为空
                            showToast("数据为空");
                        }

                    }

                    // A failed request is told and leaves the current list unchanged.
                    @Override
                    public void onError(Throwable e) {
                        showToast("网络异常，请稍后再试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 听书时，获取他所需要的数据
     * @param price
     */
    private void initYinPinXinXi(int chapter_id, int price) {
        // Unlike initData, this request always sends the stored uid, which is "0" when logged out,
        // and never the Intent's userid.
        String uid=getSharedPreferences("login_token",Context.MODE_PRIVATE).getString("uid","0");
        Map<String ,String> parms=new HashMap<>();
        String bookid=getIntent().getStringExtra("bookid");
        parms.put("bookid",bookid);
        parms.put("userid",uid);
        parms.put("chapterid",chapter_id+"");

        String sgin= CreateSign.createSign(parms,"secret");

        Map<String ,String> headermap=new HashMap<>();
        headermap.put("sign",sgin);

        RetrofitHelper.getInstance(this).getServer().getTSYinPinData(parms,headermap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<TSYinPinXinXiBean>() {


                    // Set only when a response passes the check below, and used only inside
                    // onNext.
                    private TSYinPinXinXiBean.DataBean.AudiobookBean audiobook;
                    private TSYinPinXinXiBean.DataBean.AudiochapterBean audiochapter;

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TSYinPinXinXiBean tsYinPinXinXiBean) {



                        // Playback needs a 200 code and both the book and chapter parts; if any is
                        // missing, only a toast is shown and nothing plays.
                        if (tsYinPinXinXiBean.getCode()==200 && tsYinPinXinXiBean.getData().getAudiobook()!=null && tsYinPinXinXiBean.getData().getAudiochapter()!=null){
                            audiochapter = tsYinPinXinXiBean.getData().getAudiochapter();
                            audiobook = tsYinPinXinXiBean.getData().getAudiobook();
                            audiochapter.getBefore_vip();
                            // The chapter's vip code from this response is passed as a string both
                            // to the Music item and to PlayActivity.
                            int vip = audiochapter.getVip();

                            //开始播放
                            Music music = new Music();
                            music.setBook_id(audiobook.getBookid());
                            music.setId(audiochapter.getChapterid());
                            // The chapter id fills both id and songId of the track.
                            music.setSongId(audiochapter.getChapterid());
                            music.setType(1);
                            music.setTitle(audiochapter.getTitle());
                            music.setArtist(audiobook.getAnchorname());//作者
                            music.setLocalCover(audiobook.getPic());//封面
                            music.setBookname(audiobook.getTitle());//书名
                            music.setDuration(audiochapter.getLongtime());
                            music.setPath(audiochapter.getAudio());//链接
                            music.setFileName("");//这一项是歌词链接
                            music.setFileSize(32323232L);
                            music.setUservip(vip+"");
                            music.setPrice(audiochapter.getPrice()+"");
                            // Playback starts before the player screen opens, so PlayActivity
                            // finds the track already queued in AudioPlayer.
                            AudioPlayer.get().addAndPlay(music);
                            // finish() only marks this screen to close, and startActivity below
                            // still works from it, so the player replaces the chapter list instead
                            // of stacking on top of it.
                            finish();
                            Intent intent=new Intent(MuLuActivity.this,PlayActivity.class);
                            intent.putExtra("bookid", audiobook.getBookid()+"");
                            intent.putExtra("vip",vip+"");
                            intent.putExtra("chapter_id",chapter_id + "");
                            // The price comes from the tapped list row; the Music item above uses
                            // the price from this response instead.
                            intent.putExtra("price",price+"");
                            intent.putExtra("userid",uid);
                            startActivity(intent);
                            ReadHis readHis=new ReadHis();
                            // The book id goes through a string to a long, so 123 becomes "123"
                            // and then 123L.
                            readHis.setBookid(Long.parseLong(audiobook.getBookid()+""));
                            readHis.setFlag(2);//这个是听书
                            readHis.setCover(music.getLocalCover());
                            readHis.setChapterid(audiochapter.getChapterid());
                            readHis.setChapterpos(0);//这个是听书的进度
                            readHis.setUrl(audiochapter.getAudio());//听书链接
                            readHis.setTitle(audiobook.getTitle());
                            readHis.setDatcreate(System.currentTimeMillis());
                            // The history record is saved after the player is launched and uses
                            // the same cover and audio URL as the track.
                            BookRepository.getInstance().saveReadhis(readHis);


                        }else{
                            showToast("暂无数据");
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
