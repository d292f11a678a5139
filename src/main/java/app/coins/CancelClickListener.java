/*
 * Turns a click on a dialog button into DialogActionListener.cancel(), whichever dialog or button
 * sent it.
 */
package app.coins;

import android.content.DialogInterface;

/** A dialog's negative button: cancels through the listener. */
public class CancelClickListener implements DialogInterface.OnClickListener {
    public final DialogActionListener listener;

    /**
     * The listener should not be null, because onClick calls it without a check.
     */
    public CancelClickListener(DialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.cancel();
    }
}
