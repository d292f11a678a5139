/*
 * Shows each countdown tick as whole seconds in the given text view; the activity argument is not
 * kept.
 */
package c.f.a.a.ui.coins;

import android.widget.TextView;

import app.coins.TickListener;

import com.peldelin.todolist.task.ui.activity.DialogCoinsDoubleActivity;

public class CountdownTextUpdater implements TickListener {

    public final TextView countdownText;

    public CountdownTextUpdater(DialogCoinsDoubleActivity source, final TextView countdownText) {
        this.countdownText = countdownText;
    }

    @Override
    public void onTick(long time) {
        // Integer division truncates, so 2999 ms shows "2" and anything under 1000 ms shows "0".
        int sec = (int) (time / 1000);
        countdownText.setText(String.valueOf(sec));
    }
}
