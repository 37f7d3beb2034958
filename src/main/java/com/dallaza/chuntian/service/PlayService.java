package com.dallaza.chuntian.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Keeps the app alive while audio plays; the playing itself is AudioPlayer's.
 */
public class PlayService extends Service {

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new PlayBinder();
    }
}
