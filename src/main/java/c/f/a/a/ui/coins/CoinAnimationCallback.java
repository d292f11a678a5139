/*
 * Native-ad loader listener that keeps the coins dialog activity and a container view; its
 * animation-end callback takes no action.
 */
package c.f.a.a.ui.coins;

import android.view.ViewGroup;

import ads.nativead.NativeAdLoader;

import com.peldelin.todolist.task.ui.activity.DialogCoinsDoubleActivity;

public class CoinAnimationCallback implements NativeAdLoader.LoaderListener {

    public final DialogCoinsDoubleActivity activity;
    public final ViewGroup container;

    public CoinAnimationCallback(DialogCoinsDoubleActivity source, ViewGroup container) {
        this.activity = source;
        this.container = container;
    }

    @Override
    public void onAnimationEnd() {

    }
}
