package com.dallaza.chuntian.model.local;

import android.content.Context;

import com.dallaza.chuntian.App;
import com.dallaza.chuntian.model.gen.DaoMaster;
import com.dallaza.chuntian.model.gen.DaoSession;

/**
 * Opens the app's greenDAO database ("chuntian.db") once and hands out its session.
 */
public class DaoDbHelper {

    private static final String DB_NAME = "chuntian.db";
    private static DaoDbHelper instance;

    private final Context context;
    private final DaoSession session;

    private DaoDbHelper(Context context) {
        this.context = context;
        DaoMaster.DevOpenHelper openHelper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        session = new DaoMaster(openHelper.getWritableDatabase()).newSession();
    }

    /** The helper of the running application (a new application context opens the database again). */
    public static synchronized DaoDbHelper getInstance() {
        if (instance == null || instance.context != App.getContext()) {
            instance = new DaoDbHelper(App.getContext());
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}
