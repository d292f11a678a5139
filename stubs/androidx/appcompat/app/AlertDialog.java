// Stand-in for androidx.appcompat.app.AlertDialog and its Builder (title, message, positive and
// negative buttons, create), on the platform's AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Extends the platform AlertDialog, whereas the library's class extends AppCompatDialog, so an
 * instanceof android.app.AlertDialog check matches it here.
 */
public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int title, message, positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId) {
            title = titleId;
            return this;
        }

        public Builder setMessage(int messageId) {
            message = messageId;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            positiveText = textId;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            negativeText = textId;
            negativeListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            if (title != 0) dialog.setTitle(title);
            if (message != 0) dialog.setMessage(context.getText(message));
            if (positiveText != 0) dialog.setButton(BUTTON_POSITIVE, context.getText(positiveText), positiveListener);
            if (negativeText != 0) dialog.setButton(BUTTON_NEGATIVE, context.getText(negativeText), negativeListener);
            return dialog;
        }
    }
}
