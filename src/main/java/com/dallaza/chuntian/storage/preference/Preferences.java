/*
 * Reads and writes the play mode as an int in the "player" shared preferences of the application
 * context.
 */
package com.dallaza.chuntian.storage.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallaza.chuntian.App;
import com.dallaza.chuntian.enums.PlayModeEnum;

/**
 * The player's settings.
 */
public class Preferences {

    private static final String PLAY_MODE = "play_mode";

    public static int getPlayMode() {
        // An unset mode reads as LOOP.
        return preferences().getInt(PLAY_MODE, PlayModeEnum.LOOP.value());
    }

    public static void savePlayMode(int mode) {
        // apply writes in the background, and the new value can be read at once.
        preferences().edit().putInt(PLAY_MODE, mode).apply();
    }

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("player", Context.MODE_PRIVATE);
    }
}
