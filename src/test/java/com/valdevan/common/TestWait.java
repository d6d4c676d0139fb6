package com.valdevan.common;

import java.util.function.Supplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the main looper while work started on other threads (requests) comes back to it.
 */
public final class TestWait {

    /** The first non-null value of the supplier, or null after ms milliseconds. */
    public static <T> T until(Supplier<T> value, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        T v;
        while ((v = value.get()) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return v;
    }

    public static <T> T until(Supplier<T> value) throws InterruptedException {
        return until(value, 5000);
    }
}
