package com.dallaza.chuntian.service;

import com.dallaza.chuntian.model.Music;

/**
 * What AudioPlayer reports to the screens.
 */
public interface OnPlayerEventListener {

    /** Another track is now the current one. */
    void onChange(Music music);

    void onPlayerStart();

    void onPlayerPause();

    /** The play position in milliseconds, about every 300 ms while playing. */
    void onPublish(int progress);

    /** The buffered share of the track, 0..100. */
    void onBufferingUpdate(int percent);
}
