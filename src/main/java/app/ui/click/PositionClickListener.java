/*
 * Binds a fixed item position to a view click and forwards both to a ClickCallback, so one
 * callback implementation can serve many rows.
 */
package app.ui.click;

import android.view.View;

/**
 * 使用接口回调方式返回点击之后的位置
 */
public final class PositionClickListener implements View.OnClickListener {
    public final ClickCallback callback;
    public final int position;

    public PositionClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }

}
