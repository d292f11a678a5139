package app.coins;

import android.animation.TypeEvaluator;

import java.math.BigDecimal;

/** Evaluates start + (end - start) * fraction, for counting a coin amount up or down. */
public class BigDecimalEvaluator implements TypeEvaluator<BigDecimal> {
    @Override
    public BigDecimal evaluate(float fraction, BigDecimal start, BigDecimal end) {
        return start.add(end.subtract(start).multiply(new BigDecimal(fraction)));
    }
}
