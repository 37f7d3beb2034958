/*
 * Runs the main looper's pending tasks, then checks the condition, sleeping 20 ms between rounds
 * so replies from background threads can arrive. It fails with an AssertionError once 30 s have
 * passed. Because the looper is idled first, even an already-true condition is seen only after
 * queued tasks have run.
 */
package com.dallaza.chuntian;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Test helper: lets the stub server's replies reach the main thread until a condition holds. */
public final class Waits {

    private Waits() {
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the server's reply");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
