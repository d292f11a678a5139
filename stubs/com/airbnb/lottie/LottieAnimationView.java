// Stand-in for com.airbnb.lottie.LottieAnimationView: an ImageView whose animation, started with
// playAnimation(), ends on the next turn of the main loop and tells the listeners added with
// addAnimatorListener; cancelAnimation() stops a running one and tells them so.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;

public class LottieAnimationView extends ImageView {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final ArrayList<Animator.AnimatorListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean playing;
    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            playing = false;
            for (Animator.AnimatorListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationEnd(animator);
            }
        }
    };

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        listeners.add(listener);
    }

    /**
     * Nothing is drawn and no time passes: the end is posted to the main looper at once, whereas
     * Lottie runs for the animation's duration and may repeat.
     */
    public void playAnimation() {
        playing = true;
        for (Animator.AnimatorListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationStart(animator);
        }
        handler.removeCallbacks(end);
        handler.post(end);
    }

    public void cancelAnimation() {
        if (!playing) return;
        handler.removeCallbacks(end);
        for (Animator.AnimatorListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationCancel(animator);
        }
        end.run();
    }
}
