// Stand-in for com.ldoublem.loadingviewlib.LVCircular: while loading it draws a still ring of dots in
// the view colour with one dot in the round colour; stopped, it draws nothing.
package com.ldoublem.loadingviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LVCircular extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int viewColor = Color.GRAY;
    private int roundColor = Color.WHITE;
    private boolean loading;

    public LVCircular(Context context) {
        super(context);
    }

    public LVCircular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewColor(int color) {
        viewColor = color;
        invalidate();
    }

    public void setRoundColor(int color) {
        roundColor = color;
        invalidate();
    }

    public void startLoading() {
        loading = true;
        invalidate();
    }

    public void stopLoading() {
        loading = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!loading) return;
        float size = Math.min(getWidth(), getHeight());
        float dot = size / 10f, radius = size / 2f - dot;
        for (int i = 0; i < 8; i++) {
            double angle = Math.PI * i / 4;
            paint.setColor(i == 0 ? roundColor : viewColor);
            canvas.drawCircle(getWidth() / 2f + radius * (float) Math.cos(angle),
                    getHeight() / 2f + radius * (float) Math.sin(angle), dot, paint);
        }
    }
}
