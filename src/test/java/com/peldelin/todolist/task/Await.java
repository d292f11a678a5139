package com.peldelin.todolist.task;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Waits (up to 10 s of real time) for work on background threads, running the main looper meanwhile. */
public final class Await {
    private Await() {
    }

    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(1);
        }
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        await("a condition", done);
    }
}
