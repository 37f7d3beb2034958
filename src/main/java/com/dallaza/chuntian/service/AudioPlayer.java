/*
 * Holds one MediaPlayer and a queue of Music entries that is loaded from the MUSIC table when the
 * player is built, and tracks playback in its own state field instead of asking MediaPlayer. To
 * play a track, play resets the player, sets the track's path and prepares it asynchronously. The
 * prepared callback then starts it, and the completion callback moves on by the stored play mode.
 * While playing, a Runnable on the main-looper Handler reports the position every 300 ms, and
 * pausing removes it. Every callback to listeners loops over a copy of the listener list.
 */
package com.dallaza.chuntian.service;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;

import com.dallaza.chuntian.App;
import com.dallaza.chuntian.enums.PlayModeEnum;
import com.dallaza.chuntian.model.Music;
import com.dallaza.chuntian.model.gen.MusicDao;
import com.dallaza.chuntian.model.local.DaoDbHelper;
import com.dallaza.chuntian.storage.preference.Preferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The app's one audio player: a queue of chapters (kept in the MUSIC table) played through a
 * MediaPlayer, reporting to the OnPlayerEventListeners.
 */
public class AudioPlayer {
    /**
     * The player's own state, which is never read back from MediaPlayer, so every transition must
     * set this field. It is IDLE after construction, after a stop and after a failed play.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    /**
     * Interval in ms between position reports while playing.
     */
    private static final long TIME_UPDATE = 300L;
    /** 快进 / 快退 step in ms. */
    private static final int STEP = 15000;

    private static AudioPlayer instance;

    private final Context context;
    private final MediaPlayer mediaPlayer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The queue in play order, indexed by position. Entries added through addPlay or addAndPlay
     * are also written to the MUSIC table, which is what the next instance loads.
     */
    private final List<Music> musicList;
    private final List<OnPlayerEventListener> listeners = new ArrayList<>();
    /**
     * Index of the current track in musicList, starting at 0.
     */
    private int position;
    private int state = STATE_IDLE;
    /**
     * Playback rate kept across tracks and applied each time playback starts.
     */
    private float speed = 1f;

    /** The player of the running application (a new application context starts a new one). */
    public static synchronized AudioPlayer get() {
        // The context is compared by reference, so any other application context builds a new
        // player.
        if (instance == null || instance.context != App.getContext()) {
            instance = new AudioPlayer(App.getContext());
        }
        return instance;
    }

    private AudioPlayer(Context context) {
        this.context = context;
        musicList = dao().loadAll();
        mediaPlayer = new MediaPlayer();
        // Runs when prepareAsync finishes. If playPause stopped the preparation meanwhile, the
        // state is no longer PREPARING and the track is not started.
        mediaPlayer.setOnPreparedListener(mp -> {
            if (isPreparing()) {
                startPlayer();
            }
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            // Loops over a copy so that a listener may remove itself from within the callback.
            for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                listener.onBufferingUpdate(percent);
            }
        });
        // At the end of a track, moves on by the stored play mode, as next does.
        mediaPlayer.setOnCompletionListener(mp -> next());
    }

    private MusicDao dao() {
        return DaoDbHelper.getInstance().getSession().getMusicDao();
    }

    public void addOnPlayEventListener(OnPlayerEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    /** Queues the chapter without playing it; a queued chapter of the same id is replaced. */
    public void addPlay(Music music) {
        // Replacing in place keeps position pointing at the same slot.
        int index = indexOf(music.getId());
        if (index < 0) {
            musicList.add(music);
        } else {
            musicList.set(index, music);
        }
        dao().insertOrReplace(music);
    }

    /** Plays the chapter, the queued entry of the same id if there is one, else a new one at the queue's end. */
    public void addAndPlay(Music music) {
        // An entry already queued under this id is played as it is, and the given object is not
        // stored. Only a new id is appended and persisted. Example: with three queued tracks, an
        // unknown id goes to index 3 and plays from there.
        int index = indexOf(music.getId());
        if (index < 0) {
            musicList.add(music);
            dao().insertOrReplace(music);
            index = musicList.size() - 1;
        }
        play(index);
    }

    private int indexOf(long id) {
        for (int i = 0; i < musicList.size(); i++) {
            if (musicList.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    public void play(int position) {
        if (musicList.isEmpty()) {
            return;
        }
        // Wraps the index into the queue. With 3 tracks, -1 becomes (-1+3)%3 = 2 and 3 becomes 0,
        // so prev from the first track and next from the last loop around.
        this.position = (position + musicList.size()) % musicList.size();
        Music music = getPlayMusic();
        try {
            // reset clears the previous source so that setDataSource can be called again.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(music.getPath());
            mediaPlayer.prepareAsync();
            // The state change and onChange happen only after setDataSource and prepareAsync
            // return. If either throws, they are skipped and the player is left IDLE.
            state = STATE_PREPARING;
            for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                listener.onChange(music);
            }
        } catch (IOException | RuntimeException e) {
            state = STATE_IDLE;
        }
    }

    public void playPause() {
        // A tap while preparing cancels the load. From IDLE it plays the track at position again.
        if (isPreparing()) {
            stopPlayer();
        } else if (isPlaying()) {
            pausePlayer();
        } else if (isPausing()) {
            startPlayer();
        } else {
            play(position);
        }
    }

    private void startPlayer() {
        // Starts only from PREPARING (the first start of a track) or from PAUSE (a resume).
        if (!isPreparing() && !isPausing()) {
            return;
        }
        mediaPlayer.start();
        state = STATE_PLAYING;
        // The stored speed is applied once playback is running.
        applySpeed();
        // Begins the position reports, since publish reschedules itself only while the state is
        // PLAYING.
        handler.post(publish);
        for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStart();
        }
    }

    public void pausePlayer() {
        if (!isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        state = STATE_PAUSE;
        // Drops the pending report, so no further onPublish follows the pause.
        handler.removeCallbacks(publish);
        for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerPause();
        }
    }

    private void stopPlayer() {
        // pausePlayer acts only while playing. From PREPARING this therefore goes straight to
        // reset and IDLE, and no onPlayerPause is sent.
        pausePlayer();
        mediaPlayer.reset();
        state = STATE_IDLE;
    }

    public void next() {
        skip(1);
    }

    public void prev() {
        skip(-1);
    }

    /** Plays by the play mode: a random track (SHUFFLE), this one again (SINGLE) or the one step away. */
    private void skip(int step) {
        if (musicList.isEmpty()) {
            return;
        }
        // Preferences keeps the mode as an int, LOOP when unset, and PlayModeEnum.valueOf maps
        // that int back to a mode. SHUFFLE may pick the current track again.
        switch (PlayModeEnum.valueOf(Preferences.getPlayMode())) {
            case SHUFFLE:
                play(new Random().nextInt(musicList.size()));
                break;
            case SINGLE:
                // SINGLE repeats the current track whichever direction was asked.
                play(position);
                break;
            default:
                // Any other mode steps by one, and play's wrap-around carries it past either end
                // of the queue.
                play(position + step);
                break;
        }
    }

    /** Moves to msec while playing or paused. */
    public void seekTo(int msec) {
        if (isPlaying() || isPausing()) {
            // Listeners get the new position at once, because no periodic report runs while
            // paused.
            mediaPlayer.seekTo(msec);
            for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                listener.onPublish(msec);
            }
        }
    }

    /** 快进 15 s, at most to the end. */
    public void forWard() {
        if (isPlaying() || isPausing()) {
            // Example: at 50,000 ms of a 60,000 ms track, this seeks to min(65,000, 60,000) =
            // 60,000.
            seekTo(Math.min((int) getAudioPosition() + STEP, mediaPlayer.getDuration()));
        }
    }

    /** 快退 15 s, at least to the start. */
    public void backWard() {
        if (isPlaying() || isPausing()) {
            // Example: at 10,000 ms, this seeks to max(-5,000, 0) = 0.
            seekTo(Math.max((int) getAudioPosition() - STEP, 0));
        }
    }

    /** The speed of this and the following chapters. */
    public void setPlaySpeed(float speed) {
        this.speed = speed;
        // While paused or preparing, only the field changes, and startPlayer applies it later.
        if (isPlaying()) {
            applySpeed();
        }
    }

    private void applySpeed() {
        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    private final Runnable publish = new Runnable() {
        @Override
        public void run() {
            // The loop ends itself once the state leaves PLAYING.
            if (isPlaying()) {
                for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                    listener.onPublish(mediaPlayer.getCurrentPosition());
                }
                handler.postDelayed(this, TIME_UPDATE);
            }
        }
    };

    /** The play position in ms, 0 while nothing is playing or paused. */
    public long getAudioPosition() {
        // Avoids asking MediaPlayer for a position while it is idle or preparing.
        return isPlaying() || isPausing() ? mediaPlayer.getCurrentPosition() : 0;
    }

    /** The current chapter, or null while the queue is empty. */
    public Music getPlayMusic() {
        // Math.min keeps the index in range if the queue was shortened through getMusicList.
        return musicList.isEmpty() ? null : musicList.get(Math.min(position, musicList.size() - 1));
    }

    /** The live queue. */
    public List<Music> getMusicList() {
        // Changes made through this list are not written to the MUSIC table.
        return musicList;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPausing() {
        return state == STATE_PAUSE;
    }

    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }
}
