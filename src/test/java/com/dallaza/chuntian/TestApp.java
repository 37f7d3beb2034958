package com.dallaza.chuntian;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The app as the tests run it: its io work runs on one thread, so the stub server's replies reach the
 * screens in the order their requests were made, as they do on a phone, whatever the machine's load;
 * and a test ends only once its last requests are answered, so no reply lands in the next test.
 */
public class TestApp extends App implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.single());
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // A reply may send further requests; a few rounds answer them all.
        for (int round = 0; round < 10; round++) {
            CountDownLatch answered = new CountDownLatch(1);
            Schedulers.single().scheduleDirect(answered::countDown);
            try {
                answered.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            if (main.isIdle()) {
                return;
            }
            main.idle();
        }
    }
}
