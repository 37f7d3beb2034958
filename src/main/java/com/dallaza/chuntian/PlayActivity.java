/*
 * Runs the audio playback screen. It binds its views and reads book and chapter details from the
 * launching intent. It shows the shared AudioPlayer's current track and player events on the
 * controls, and sends taps and seek-bar releases back to that player. When a track's user-vip flag
 * is "2", a delayed handler message pauses playback and opens a bottom payment popup. The popup
 * loads the account balance over the network and offers either payment or a recharge link; a
 * successful payment marks the track as bought in the local database. The activity registers as a
 * player listener and binds PlayService in onCreate, and undoes both in onDestroy.
 */
package com.dallaza.chuntian;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.dallaza.chuntian.bean.PayBean;
import com.dallaza.chuntian.enums.PlayModeEnum;
import com.dallaza.chuntian.fragment.home.mulu.MuLuActivity;
import com.dallaza.chuntian.fragment.mine.activity.AccountActivity;
import com.dallaza.chuntian.interfaces.BalanceData;
import com.dallaza.chuntian.login.AuthActivity;
import com.dallaza.chuntian.model.Music;
import com.dallaza.chuntian.model.local.DaoDbHelper;
import com.dallaza.chuntian.service.AudioPlayer;
import com.dallaza.chuntian.service.OnPlayerEventListener;
import com.dallaza.chuntian.service.PlayService;
import com.dallaza.chuntian.storage.preference.Preferences;
import com.dallaza.chuntian.util.CreateSign;
import com.dallaza.chuntian.utils.ScreenUtils;
import com.dallaza.chuntian.utils.SystemUtils;
import com.dallaza.chuntian.utils.ToastUtils;
import com.dallaza.chuntian.utils.binding.Bind;
import com.dallaza.chuntian.utils.binding.ViewBinder;
import com.dallaza.chuntian.widget.page.PageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener for back, play, previous and next, as the change listener for
 * both seek bars, and as the player event listener registered with AudioPlayer.
 */
public class PlayActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, OnPlayerEventListener {

    /**
     * Assigned in initShare before any share tap can happen, and passed to ShareAction as the
     * callback; each of its callbacks is empty.
     */
    private UMShareListener umShareListener;

    /**
     * 界面元素
     */
    @Bind(R.id.ll_content)
    private ConstraintLayout llContent;
    @Bind(R.id.play_img)
    private ImageView image;
    @Bind(R.id.iv_back)
    private ImageView ivBack;
    @Bind(R.id.tv_artist)
    private TextView tvArtist;
    @Bind(R.id.play_share)
    private ImageView image_share;
    @Bind(R.id.play_chapter)
    private TextView tvTitle;
    @Bind(R.id.play_speed_title)
    private TextView speed_title;
    @Bind(R.id.play_speed)
    private ImageView speed;
    /**
     * Opens the chapter catalog; its click listener is set in onChangeImpl so it captures the
     * current track.
     */
    @Bind(R.id.play_menu)
    private ImageView play_menu;
    @Bind(R.id.sb_volume)
    private SeekBar sbVolume;
    @Bind(R.id.sb_progress)
    private SeekBar sbProgress;
    @Bind(R.id.tv_current_time)
    private TextView tvCurrentTime;
    @Bind(R.id.tv_total_time)
    private TextView tvTotalTime;
    @Bind(R.id.iv_play)
    private ImageView ivPlay;
    @Bind(R.id.iv_prev)
    private ImageView ivPrev;
    @Bind(R.id.iv_next)
    private ImageView ivNext;
    /**
     * Rewind and fast-forward buttons; like play_menu, they get their listeners in onChangeImpl.
     */
    @Bind(R.id.play_fall_back)
    private TextView fall_back;
    @Bind(R.id.play_fast_forward)
    private TextView forward;

    /**
     * Set by initVolume in onCreate and used when the volume seek bar is released, so initVolume
     * must run before any volume drag ends.
     */
    private AudioManager mAudioManager;
    /**
     * 延迟弹出付费窗口
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Message 0 is posted by onChangeImpl with a 500 ms delay for paywalled tracks; the
            // track is read again at delivery time, so the popup shows whatever track is current
            // then. The handler has no Looper argument, so it uses the looper of the thread that
            // builds the activity, the main thread.
            switch (msg.what) {
                case 0:
                    showPopWindow(AudioPlayer.get().getPlayMusic());
                    break;
                default:
                    break;
            }

        }
    };
    private PageLoader mPageLoader;
    /**
     * 当前时间毫秒
     */
    private int mLastProgress;
    /**
     * 拖动进度条
     */
    private boolean isDraggingProgress;
    private String chapter_id;
    private String vip;
    /**
     * Starts from the intent's "price" extra (0 when absent) and is overwritten with the track's
     * own price each time the payment popup opens.
     */
    private int prices;
    private String bookname;
    private String fengmian;
    private String zhanjie_id;
    private String yinpinwenjian;
    private String lishijilu;
    private String userid;
    private long deadline;
    private String longtime;
    private int ai;
    /**
     * Toggle for the play button's image only; it is independent of the player's real state and is
     * reset to false by previous and next.
     */
    private boolean one_play = false;
    private int prev = 1;
    private String bookid;
    private String name;
    /**
     * Null until the first paywalled track; afterwards dispatchTouchEvent, onResume, initPay and
     * onChangeImpl all check it.
     */
    private PopupWindow popupWindow;
    /**
     * These three views live inside the popup and are assigned in showPopWindow; initYue and
     * onResume write to them from async callbacks, so they must be assigned before those requests
     * are sent.
     */
    private TextView confirm_payment;
    private TextView balance;
    private TextView balance_button;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the init calls below touch them. onChangeImpl runs before the
        // listener is registered, so the current track is shown at once and later changes arrive
        // through onChange.
        setContentView(R.layout.fragment_play);
        ViewBinder.bind(this);
        initCoverLrc();
        initPlayMode();
        initVolume();
        onChangeImpl(AudioPlayer.get().getPlayMusic());
        AudioPlayer.get().addOnPlayEventListener(this);
        setListener();
        bindService();
        Intent intent = getIntent();
        vip = intent.getStringExtra("vip");
        bookid = intent.getStringExtra("bookid");
        chapter_id = intent.getStringExtra("chapter_id");
        String price = intent.getStringExtra("price");
        // A missing "price" extra counts as 0; a non-numeric value throws NumberFormatException
        // here.
        prices = Integer.parseInt(price == null ? "0" : price);
        userid = intent.getStringExtra("userid");
        // The label text is the only state for the speed cycle below.
        speed_title.setText("x1.0");
        speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The speed cycles x0.5 → x1.0 → x1.5 → x2.0 → x0.5. The label is captured in s
                // before any branch runs, so setSpeedOptions changing the label cannot make a
                // later branch match. For example, "x1.5" matches only the third test and sets the
                // speed to 2.0 with the label "x2.0".
                String s = speed_title.getText().toString();
                if (s.equals("x0.5")){
                    List<Float> floats = new ArrayList<>();
                    floats.clear();
                    floats.add(1f);
                    setSpeedOptions(floats);
                }
                if (s.equals("x1.0")){
                    List<Float> floats = new ArrayList<>();
                    floats.clear();
                    floats.add(1.5f);
                    setSpeedOptions(floats);
                }
                if (s.equals("x1.5")){
                    List<Float> floats = new ArrayList<>();
                    floats.clear();
                    floats.add(2.0f);
                    setSpeedOptions(floats);
                }
                if (s.equals("x2.0")){
                    List<Float> floats = new ArrayList<>();
                    floats.clear();
                    floats.add(0.5f);
                    setSpeedOptions(floats);
                }
            }
        });
    }


    /**
     * Called from onChangeImpl on every track change, so the share button's listener is replaced
     * and always builds its link from the newest chapter and book ids.
     */
    private void initShare(String chapter_id, String bookid, String bookname) {
        //分享按钮
            image_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On API 23 and above, storage permissions are requested with code 123. The
                    // share panel opens right after, without waiting for the permission result.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions(PlayActivity.this, perms, 123);
                    }
                    UMWeb music = new UMWeb("http://m.reader-site.example/listenplay?bookid="+bookid+"&chapterid="+chapter_id);
                    music.setTitle(bookname);
                    music.setDescription("来自示例书城");
                    new ShareAction(PlayActivity.this)
                            .withMedia(music)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA)
                            .setCallback(umShareListener)
                            .open();
                }
            });

        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };
    }

    /**
     * Parses the track's price, so a null or non-numeric price throws here. play() toggles the
     * player and pausePlayer then makes sure it ends up paused, whatever the toggle did.
     */
    private void showPopWindow(Music music){
        prices = Integer.parseInt(music.getPrice());
        ivPlay.setSelected(false);
        play();
        AudioPlayer.get().pausePlayer();
        SharedPreferences sharedPreferences = getSharedPreferences("login_token", Context.MODE_PRIVATE);
        // A uid of "0" is the default for a user who is not logged in. The recharge button uses
        // this value, captured when the popup opens.
        final String uid = sharedPreferences.getString("uid","0");
        View view = LayoutInflater.from(this).inflate(R.layout.paid_pop_layout, null);
        // The popup is created focusable, then setFocusable(false) overrides that before it is
        // shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity window to half opacity; the dismiss listener below restores it.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        final TextView paid_chapter = view.findViewById(R.id.paid_pop_price);
        paid_chapter.setText(""+prices);
        confirm_payment = view.findViewById(R.id.paid_pop_button);
        balance = view.findViewById(R.id.paid_pop_balance);
        balance_button = view.findViewById(R.id.paid_pop_balance_button);
        ImageView close_back = view.findViewById(R.id.close_back);
        // Starts the balance request that decides whether the confirm or the recharge button is
        // visible.
        initYue(uid,prices);
        close_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the popup finishes the whole activity instead of only dismissing the
                // popup.
                finish();
            }
        });
        confirm_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the uid again at click time, so a login done after the popup opened is
                // picked up.
                SharedPreferences sharedPreferences = getSharedPreferences("login_token", Context.MODE_PRIVATE);
                final String uid = sharedPreferences.getString("uid","0");
                if (uid != "0"){
                    initPay(music.getId()+"",bookid,uid,music);
                }else {
                    Intent intent = new Intent(PlayActivity.this, AuthActivity.class);
                    startActivity(intent);
                    initPay(music.getId()+"",bookid,uid,music);
                }
            }
        });
        balance_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button is visible only when initYue found the balance below the price. It
                // opens the account screen for a logged-in user and the login screen otherwise; on
                // return, onResume refreshes the balance text.
                if (!"0".equals(uid)){
                    Intent intent = new Intent(PlayActivity.this, AccountActivity.class);
                    intent.putExtra("uid",uid);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(PlayActivity.this, AuthActivity.class);
                    startActivity(intent);
                }

            }
        });
        View bookShelf = LayoutInflater.from(this).inflate(R.layout.fragment_play, null);
        popupWindow.showAtLocation(bookShelf, Gravity.BOTTOM, 0, 0);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // lp is the same attributes object dimmed when the popup opened, so setting alpha
                // back to 1 undoes the dimming.
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Signs the user, book and chapter ids with CreateSign and sends the signature as a separate
     * parameter map. The request runs on the io scheduler and its result is handled on the main
     * thread.
     */
    private void initPay(final String chapterid, final String bookId, final String userId, final Music music) {
        Log.v("11111",music.getUservip()+"没购买");
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("book_id", bookId);
        params.put("chapter_id", chapterid);
        String sign = CreateSign.createSign(params, "secret");
        HashMap<String, String> param = new HashMap<>();
        param.put("sign", sign);
        RetrofitHelper.getInstance(this).getServer().getTSPayData(params, param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<PayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayBean data) {
                        // A 200 response matters only while the popup is still showing. Only the
                        // play button's state and image change here; no player call is made.
                        if (data.getCode() == 200) {
                            if (popupWindow != null && popupWindow.isShowing()){
                                popupWindow.dismiss();
                                ivPlay.setSelected(true);
                                ivPlay.setImageResource(R.drawable.pause_60);
                                // chapterid was built from music.getId(), so the two ids match for
                                // a purchase made from the popup. Setting uservip to "3" and
                                // saving it through the DAO stops onChangeImpl's "2" check from
                                // reopening the paywall for this track.
                                if (music.getId()==Integer.parseInt(chapterid)){
                                    music.setUservip("3");
                                    DaoDbHelper.getInstance().getSession().getMusicDao().update(music);
                                    popupWindow.dismiss();
                                }
                            }
                        } else {
                            // A non-200 code shows the server message. Network errors are only
                            // logged, and the popup stays open.
                            Toast.makeText(PlayActivity.this,data.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.v("11234",e.toString() );
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Loads the user's balance and picks which popup button to show. A price equal to the balance
     * counts as affordable. For example, a price of 30 with a balance of 25 hides confirm and
     * shows the recharge button. A non-200 code or an error leaves both buttons as the layout
     * defines them.
     */
    public void initYue(final String uid, final int chapterprice){
        HashMap<String, String> params = new HashMap<>();
        params.put("userid",uid);
        String sign = CreateSign.createSign(params, "secret");
        HashMap<String, String> param = new HashMap<>();
        param.put("sign", sign);
        RetrofitHelper.getInstance(this).getServer().getBalanceData(params,param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<BalanceData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BalanceData data) {
                        if (data.getCode()==200){
                            int yue = data.getData();
                            balance.setText("账户余额" + yue + "书币");
                            if (chapterprice <= yue) {
                                confirm_payment.setVisibility(View.VISIBLE);
                                balance_button.setVisibility(View.GONE);
                            } else {
                                confirm_payment.setVisibility(View.GONE);
                                balance_button.setVisibility(View.VISIBLE);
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false drops every touch before any view in this window sees it. The popup has
        // its own window, so it still receives its touches.
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;    // 弹出框显示时屏蔽页面触摸事件
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Opens the catalog for the book id from the launching intent, at page "1" with type "2",
     * passing the stored uid and the track's local cover.
     */
    private void openMuLu(Music music) {
        String uid = getSharedPreferences("login_token", Context.MODE_PRIVATE).getString("uid", "0");
        Intent intent = new Intent(PlayActivity.this, MuLuActivity.class);
        intent.putExtra("bookid",getIntent().getStringExtra("bookid"));
        intent.putExtra("page", 1+""+"");
        intent.putExtra("type", "2");
        intent.putExtra("userid",uid);
        intent.putExtra("fengmian",music.getLocalCover());
        startActivity(intent);
    }

    /**
     * Uses the last element of the list; every caller here passes a single-element list.
     * Float.toString gives labels such as "x1.5" and "x0.5", which are the exact strings the speed
     * click handler compares against.
     */
    private void setSpeedOptions(List<Float> floats) {
        Float speedValue = null;
        // 取列表中最后一个倍速
        for (int i = 0; i < floats.size(); i++) {
            speedValue = floats.get(i);
        }
        AudioPlayer.get().setPlaySpeed(speedValue);
        speed_title.setText("x"+speedValue.toString());
    }

    private ServiceConnection serviceConnection;
    protected PlayService playService;

    private void bindService() {
        Intent intent = new Intent();
        intent.setClass(this, PlayService.class);
        serviceConnection = new PlayServiceConnection();
        // BIND_AUTO_CREATE starts PlayService if it is not already running. The connection is kept
        // so onDestroy can unbind it.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }


    private class PlayServiceConnection implements ServiceConnection {

        public void onServiceDisconnected(ComponentName name) {
            Log.e(getClass().getSimpleName(), "service disconnected");
        }

        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only for the in-process PlayBinder that PlayService returns.
            PlayService.PlayBinder playBinder = (PlayService.PlayBinder) service;
            playService = playBinder.getService();
            onServiceBound();
        }
    }

    protected void onServiceBound() {
        getIntent().getStringExtra("bookid");

    }


    /**
     * 绑定事件
     */
    protected void setListener() {
        // Only the fixed controls are wired here; the menu, rewind, fast-forward and share buttons
        // are wired per track in onChangeImpl and initShare.
        ivBack.setOnClickListener(this);
        ivPlay.setOnClickListener(this);
        ivPrev.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        sbProgress.setOnSeekBarChangeListener(this);
        sbVolume.setOnSeekBarChangeListener(this);
    }


    private void initSystemBar() {
        // On API 19 and above, pushes the content below the status bar by its measured height.
        if (Build.VERSION.SDK_INT >= 19) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight();
            llContent.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    private void initCoverLrc() {
        switchCoverLrc(true);
    }

    private void initVolume() {
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The seek bar's range is set to the music stream's volume range, so progress values are
        // volume indices that can be passed straight to setStreamVolume.
        sbVolume.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        sbVolume.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    private void initPlayMode() {
        Preferences.getPlayMode();
    }

    /**
     * 更新 UI
     */
    @Override
    public void onChange(Music music) {
        onChangeImpl(music);
    }

    @Override
    public void onPlayerStart() {
        // Only the selected state changes here; the button's image is set separately in onClick
        // and initPay.
        ivPlay.setSelected(true);
    }

    @Override
    public void onPlayerPause() {
        ivPlay.setSelected(false);
    }

    @Override
    public void onPublish(int progress) {
        // Player position updates are ignored while the user drags, so the thumb does not jump
        // back under their finger.
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // A percent of 0 is skipped so the division below never divides by zero.
        if (percent != 0) {
            sbProgress.setSecondaryProgress(sbProgress.getMax() * 100 / percent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // The image alternates with one_play: starting from false, the first tap shows the
            // play image and sets one_play to true, and the next tap shows the pause image and
            // sets it back to false.
            case R.id.iv_play:
                play();
                prev += 1;

                if (!one_play){
                    ivPlay.setImageResource(R.drawable.play);
                    one_play = true;
                }else {
                    ivPlay.setImageResource(R.drawable.pause_60);
                    one_play = false;
                }
                break;
            case R.id.iv_prev:
                prev();
                ivPlay.setImageResource(R.drawable.pause_60);
                one_play = false;
                break;
            case R.id.iv_next:
                next();
                // Moving forward means the track is no longer the first one, so the previous
                // button gets its active image at once; onChangeImpl sets it again when the track
                // change arrives.
                ivPrev.setImageResource(R.drawable.last2_24);
                ivPlay.setImageResource(R.drawable.pause_60);
                one_play = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == sbProgress) {
            // Progress is in milliseconds, because the maximum is the track duration. The time
            // text is redrawn only after a move of at least one second from the last shown value.
            // For example, after 5000, a change to 5600 is skipped and a change to 6000 updates
            // the text.
            if (Math.abs(progress - mLastProgress) >= DateUtils.SECOND_IN_MILLIS) {
                tvCurrentTime.setText(formatTime(progress));
                mLastProgress = progress;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isDraggingProgress = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == sbProgress) {
            isDraggingProgress = false;
            // Seeking is sent only while a track is playing or paused; otherwise the bar snaps
            // back to 0.
            if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPausing()) {
                AudioPlayer.get().seekTo(seekBar.getProgress());
            } else {
                // 如果没有播放音频, 则恢复进度条
                seekBar.setProgress(0);
            }
        } else if (seekBar == sbVolume) {
            // The volume is applied only when the drag ends, and without the system sound or
            // vibration feedback.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekBar.getProgress(), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }
    }

    private void switchCoverLrc(boolean isShowCover) {
    }

    /**
     * 更新 UI
     */
    private void onChangeImpl(Music music) {
        // A null track, such as when nothing has been loaded yet, leaves the screen unchanged.
        if (music == null) {
            return;
        }
        // These listeners are replaced on each call so that they capture the current track.
        play_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMuLu(music);
            }
        });
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudioPlayer.get().forWard();
            }
        });
        fall_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudioPlayer.get().backWard();
            }
        });
        List<Music> musicList = AudioPlayer.get().getMusicList();
        for (int i = 0;i<musicList.size();i++){
            Log.v("music",musicList.get(i).getId()+"");
            // Each pass compares the first track in the list with the current one, so every pass
            // gives the same result. The previous button is disabled only when the current track
            // is first; an empty list leaves the button as it was.
            if (musicList.get(0).getId()==music.getId()){
                ivPrev.setImageResource(R.drawable.last);
                ivPrev.setEnabled(false);
            }else {
                ivPrev.setImageResource(R.drawable.last2_24);
                ivPrev.setEnabled(true);
            }
            }
            initShare(music.getId()+"", music.getBook_id()+"", music.getBookname());
            tvTitle.setText(music.getTitle());
            tvArtist.setText(music.getArtist());
            // The position and duration are in milliseconds. Resetting mLastProgress to 0 lets the
            // next progress change of at least a second redraw the current-time text.
            sbProgress.setProgress((int) AudioPlayer.get().getAudioPosition());
            sbProgress.setSecondaryProgress(0);
            sbProgress.setMax((int) music.getDuration());
            Glide.with(this).load(music.getLocalCover()).into(image);
            mLastProgress = 0;
            tvCurrentTime.setText(R.string.play_time_start);
            tvTotalTime.setText(formatTime(music.getDuration()));
            setCoverAndBg(music);
            setLrc(music);
            if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
                ivPlay.setSelected(true);
            } else {
                ivPlay.setSelected(false);
            }
            // Flag "2" schedules the payment popup after 500 ms. Any other value dismisses a popup
            // left open from an earlier track.
            if (music.getUservip().equals("2")){
                handler.sendEmptyMessageDelayed(0,500 );
            }else {
                if (popupWindow != null){
                    popupWindow.dismiss();
                }

            }
    }

    private void loadLrc(String path) {
    }

    private void setCoverAndBg(Music music) {
    }

    private void setLrc(Music music) {
    }

    private void setLrcLabel(String label) {
    }

    /*+++++++++++ 播放 +++++++++++*/

    private void play() {
        // Toggles between playing and paused based on the player's current state.
        AudioPlayer.get().playPause();
    }

    private void next() {
        AudioPlayer.get().next();
    }

    private void prev() {
        AudioPlayer.get().prev();
    }


    private void switchPlayMode() {
        // Cycles LOOP → SHUFFLE → SINGLE → LOOP, showing a toast for the new mode. Any other mode
        // is saved back unchanged.
        PlayModeEnum mode = PlayModeEnum.valueOf(Preferences.getPlayMode());
        switch (mode) {
            case LOOP:
                mode = PlayModeEnum.SHUFFLE;
                ToastUtils.show(R.string.mode_shuffle);
                break;
            case SHUFFLE:
                mode = PlayModeEnum.SINGLE;
                ToastUtils.show(R.string.mode_one);
                break;
            case SINGLE:
                mode = PlayModeEnum.LOOP;
                ToastUtils.show(R.string.mode_loop);
                break;
            default:
                break;
        }
        Preferences.savePlayMode(mode.value());
        initPlayMode();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so the back icon stops taking taps while the activity finishes.
        ivBack.setEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-null popup means a paywall was shown, so the balance is fetched again after the
        // user returns from the login or recharge screens. Only the text changes; a value of 0 or
        // less shows a zero balance. The confirm and recharge buttons keep the visibility initYue
        // gave them.
        if (popupWindow != null){
            SharedPreferences sharedPreferences = getSharedPreferences("login_token", Context.MODE_PRIVATE);
            final String uid = sharedPreferences.getString("uid","0");

            HashMap<String, String> params = new HashMap<>();
            params.put("userid",uid);
            String sign = CreateSign.createSign(params, "secret");
            HashMap<String, String> param = new HashMap<>();
            param.put("sign", sign);
            RetrofitHelper.getInstance(this).getServer().getBalanceData(params,param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new Observer<BalanceData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BalanceData data) {
                            if (data.getCode()==200){
                                int yue = data.getData();
                                if (yue > 0){
                                    balance.setText("账户余额" + yue + "书币");
                                }else {
                                    balance.setText("账户余额0书币");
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
        // Paired with MobclickAgent.onPause below so the analytics SDK can track the time spent on
        // this page.
        MobclickAgent.onResume(PlayActivity.this);
    }
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(PlayActivity.this);
    }

    private String formatTime(long time) {
        // Uses the "mm:ss" pattern for both the current and total time labels.
        return SystemUtils.formatTime("mm:ss", time);
    }

    @Override
    public void onDestroy() {
        // Removes any pending popup message so the handler cannot open a popup after destruction.
        // The listener is removed before super so the player stops calling into this activity.
        handler.removeCallbacksAndMessages(null);
        unbindService(serviceConnection);
        AudioPlayer.get().removeOnPlayEventListener(this);
        super.onDestroy();
    }


}
