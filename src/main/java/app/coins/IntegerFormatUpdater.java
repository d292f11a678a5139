package app.coins;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.math.BigDecimal;

/** Shows an animated BigDecimal value in the text view as a whole number. */
public class IntegerFormatUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;

    public IntegerFormatUpdater(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        textView.setText(String.valueOf(((BigDecimal) animation.getAnimatedValue()).longValue()));
    }
}
