/*
 * Lists the stored reading and listening records and sends a tap to the reader or to the audio
 * player, depending on the record's kind. onResume builds a fresh HistoryAdapter from
 * BookRepository on every visit and installs the click callback. A book tap builds a CollBookBean
 * from the record and starts ReadActivity at the saved chapter position. An audio tap goes through
 * initYinPin, which asks the server for that chapter, hands a Music built from the reply to
 * AudioPlayer and then opens PlayActivity. initView and onResume both read binding, so they rely
 * on bindingView having run first.
 */
package com.dallaza.chuntian.fragment.bookshelf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallaza.chuntian.PlayActivity;
import com.dallaza.chuntian.R;
import com.dallaza.chuntian.RetrofitHelper;
import com.dallaza.chuntian.bean.TSYinPinXinXiBean;
import com.dallaza.chuntian.databinding.ActivityHistoryBinding;
import com.dallaza.chuntian.fragment.bookshelf.adapter.HistoryAdapter;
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

/**
 * 阅读历史: BookRepository's records, newest first. A book record reopens the reader where it
 * was left; an audio record (flag 2) fetches its chapter again and opens the player.
 */
public class HistoryActivity extends BaseActivity {
    /**
     * Set in bindingView and null until then; every view reference below goes through it.
     */
    private ActivityHistoryBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void bindingView(View view) {
        super.bindingView(view);
        // bind attaches to the content view passed in rather than inflating a new one, so the
        // views reached through binding are the ones on screen.
        binding = ActivityHistoryBinding.bind(view);
    }

    @Override
    protected void initView() {
        binding.historyFinish.setOnClickListener(v -> finish());
        // The layout manager is set once here, while the adapter is replaced on every onResume.
        binding.historyRecycle.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Reloads the records each time the screen shows, so a chapter read meanwhile moves to the top.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A new adapter per resume replaces the old list outright, so the rows follow whatever
        // order getBookRecords returns at that moment.
        HistoryAdapter historyAdapter = new HistoryAdapter(this, BookRepository.getInstance().getBookRecords());
        historyAdapter.setHistoryClickItem(readHis -> {
            // Flag 2 marks an audio record, and every other flag value is treated as a book.
            if (readHis.getFlag() == 2) {
                initYinPin(readHis);
            } else {
                Intent intent = new Intent(HistoryActivity.this, ReadActivity.class);
                // Only the id, title and cover come from the record, and the remaining constructor
                // arguments are fixed values. Appending "" turns the numeric book id into the
                // string the bean takes.
                CollBookBean collBookBean = new CollBookBean(readHis.getBookid() + "", readHis.getTitle(), "", "。", readHis.getCover(), true, 0, 0.0, "0", "0", 0, "0", false, false);
                intent.putExtra(ReadActivity.EXTRA_IS_COLLECTED, false);
                Bundle bundle = new Bundle();
                // The bean sits in a Bundle under "bookinfo", and that Bundle is the
                // EXTRA_COLL_BOOK extra, so the receiver has to unwrap two levels to reach it.
                bundle.putParcelable("bookinfo", collBookBean);
                intent.putExtra(ReadActivity.EXTRA_COLL_BOOK, bundle);
                // The saved chapter position travels as "pos", so the reader opens at the chapter
                // where reading stopped.
                intent.putExtra("pos", readHis.getChapterpos());
                startActivity(intent);
            }
        });
        binding.historyRecycle.setAdapter(historyAdapter);
        // The analytics calls here and in onPause form a pair, so each visible stretch of this
        // screen is reported as one session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initYinPin(ReadHis readHis) {
        // No stored uid yields "0", and the request is still sent with that value.
        String uid = getSharedPreferences("login_token", MODE_PRIVATE).getString("uid", "0");
        HashMap<String, String> map = new HashMap<>();
        map.put("bookid", readHis.getBookid() + "");
        map.put("userid", uid);
        map.put("chapterid", readHis.getChapterid() + "");
        // The sign is computed from map only after all three params are in it. It travels in its
        // own map, signMap, apart from the params.
        String sign = CreateSign.createSign(map, "secret");
        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("sign", sign);
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // which lets onNext start activities and show toasts.
        RetrofitHelper.getInstance(this).getServer()
                .getTSYinPinData(map, signMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<TSYinPinXinXiBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TSYinPinXinXiBean tsYinPinXinXiBean) {
                        // Playback starts only for code 200 with non-null data. Any other reply
                        // shows the server's msg instead.
                        if (tsYinPinXinXiBean.getCode() == 200 && tsYinPinXinXiBean.getData() != null) {
                            TSYinPinXinXiBean.DataBean.AudiobookBean audiobook = tsYinPinXinXiBean.getData().getAudiobook();
                            TSYinPinXinXiBean.DataBean.AudiochapterBean audiochapter = tsYinPinXinXiBean.getData().getAudiochapter();
                            Music music = new Music();
                            music.setBook_id(audiobook.getBookid());
                            // id and songId both take the chapter id, while the book id goes into
                            // book_id.
                            music.setId(audiochapter.getChapterid());
                            music.setSongId(audiochapter.getChapterid());
                            music.setType(1);
                            music.setTitle(audiochapter.getTitle());
                            music.setArtist(audiobook.getAnchorname());
                            music.setLocalCover(audiobook.getPic());
                            music.setBookname(audiobook.getTitle());
                            music.setDuration(audiochapter.getLongtime());
                            // The chapter's audio field becomes the track's path. vip and price
                            // are turned into strings the same way the extras below are.
                            music.setPath(audiochapter.getAudio());
                            music.setFileName("");
                            music.setUservip(audiochapter.getVip() + "");
                            music.setPrice(audiochapter.getPrice() + "");
                            // The track is handed to the player before PlayActivity starts, so the
                            // player already has it when its screen opens.
                            AudioPlayer.get().addAndPlay(music);
                            Intent intent = new Intent(HistoryActivity.this, PlayActivity.class);
                            // Every extra is sent as a string, including the numeric ids, vip and
                            // price. The uid from above is passed along as "userid".
                            intent.putExtra("bookid", audiobook.getBookid() + "");
                            intent.putExtra("vip", audiochapter.getVip() + "");
                            intent.putExtra("chapter_id", audiochapter.getChapterid() + "");
                            intent.putExtra("price", audiochapter.getPrice() + "");
                            intent.putExtra("userid", uid);
                            startActivity(intent);
                        } else {
                            showToast(tsYinPinXinXiBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure shows the exception's message and opens
                        // nothing.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
