package c.f.a.a.ui.coins;

import android.view.View;
import android.widget.TextView;

import app.coins.CountdownListener;

import com.peldelin.todolist.task.ui.activity.DialogCoinsDoubleActivity;

/**
 * When the countdown ends, hides the countdown text and makes the OK button clickable.
 */
public class CountdownEndListener implements CountdownListener {

    public final TextView countdownText;
    public final View okButton;

    public CountdownEndListener(DialogCoinsDoubleActivity source, final TextView countdownText, final View okButton) {
        this.countdownText = countdownText;
        this.okButton = okButton;
    }

    @Override
    public void onFinish() {
        countdownText.setVisibility(View.GONE);
        okButton.setClickable(true);
    }
}
