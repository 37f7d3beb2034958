package com.dallaza.chuntian;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context for the code that has none at hand.
 */
public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
