/*
 * Runnable that has the coins dialog activity start a repeating translation on the given view,
 * using fixed values and a null final argument.
 */
package c.f.a.a.ui.coins;

import android.view.View;

import com.peldelin.todolist.task.ui.activity.DialogCoinsDoubleActivity;

public class FlyCoinTask implements Runnable {

    public final DialogCoinsDoubleActivity activity;
    public final View view;

    public FlyCoinTask(DialogCoinsDoubleActivity source, final View view) {
        this.activity = source;
        this.view = view;
    }

    @Override
    public void run() {


        activity.animateRepeatingTranslation(view, 300f, 350f, 800, null);

    }

}
