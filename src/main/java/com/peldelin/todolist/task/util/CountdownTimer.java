/*
 * Wraps Android's CountDownTimer and forwards each tick and the end to the two listener fields.
 * The listeners are read at each callback, so they can be set or changed after construction and
 * even after start. A listener left null skips its event.
 */
package com.peldelin.todolist.task.util;

import android.os.CountDownTimer;

import app.coins.CountdownListener;
import app.coins.TickListener;

/** A countdown that reports each tick and its end to listeners set as fields. */
public class CountdownTimer {
    public TickListener tickListener;
    public CountdownListener finishListener;
    private final CountDownTimer timer;

    public CountdownTimer(long millisInFuture, long intervalMs) {
        timer = new CountDownTimer(millisInFuture, intervalMs) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The argument is the time left in milliseconds, as Android's timer passes it.
                if (tickListener != null) tickListener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (finishListener != null) finishListener.onFinish();
            }
        };
    }

    public void start() {
        timer.start();
    }
}
