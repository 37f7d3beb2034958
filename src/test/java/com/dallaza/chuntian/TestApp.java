package com.dallaza.chuntian;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The app as the tests run it: its io work runs on one thread, so the stub server's replies reach the
 * screens in the order their requests were made, as they do on a phone, whatever the machine's load.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.single());
        super.onCreate();
    }
}
