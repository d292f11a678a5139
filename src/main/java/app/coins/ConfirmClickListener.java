/*
 * Turns a click on a dialog button into DialogActionListener.onConfirm(), whichever dialog or
 * button sent it.
 */
package app.coins;

import android.content.DialogInterface;

/** A dialog's positive button: confirms through the listener. */
public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final DialogActionListener listener;

    /**
     * A null listener is accepted here, but onClick then throws.
     */
    public ConfirmClickListener(DialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onConfirm();
    }
}
