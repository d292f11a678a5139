package c.f.a.a.ui.coins;

import android.view.View;
import android.widget.TextView;

import app.coins.CountdownListener;

import com.peldelin.todolist.task.ui.activity.DialogCoinsDoubleActivity;

/**
 * Holds the coin amount text and the double-coins button for countdown callbacks.
 */
public class CoinsTextViews implements CountdownListener {

    public final TextView coinsText;
    public final View doubleButton;

    public CoinsTextViews(DialogCoinsDoubleActivity source, final TextView coinsText, final View doubleButton) {
        this.coinsText = coinsText;
        this.doubleButton = doubleButton;
    }

    @Override
    public void onFinish() {
        coinsText.setVisibility(View.GONE);
        doubleButton.setClickable(true);
    }
}
