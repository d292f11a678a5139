package com.peldelin.todolist.task.ui.view.raisetextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.coins.BigDecimalEvaluator;
import app.coins.IntegerFormatUpdater;

import java.math.BigDecimal;

/** A number text that counts up (or down) from the number it shows to the one set by withNumber. */
public class RiseNumberTextView extends TextView {
    public int number;

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView withNumber(int number) {
        this.number = number;
        return this;
    }

    /** Text that is not a whole number counts from 0. */
    public void start() {
        long from = 0;
        try {
            from = Long.parseLong(getText().toString());
        } catch (NumberFormatException e) {
        }
        ValueAnimator animator = ValueAnimator.ofObject(new BigDecimalEvaluator(), new BigDecimal(from), new BigDecimal(number));
        animator.setDuration(1000);
        animator.addUpdateListener(new IntegerFormatUpdater(this));
        animator.start();
    }
}
