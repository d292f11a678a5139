// Stand-in for androidx.appcompat.app.AlertDialog (obfuscated b.b.k.k) and its Builder (k.a_2):
// b(title), a(message), b(text, listener) positive, a(text, listener) negative, a() create.
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class k extends AlertDialog {
    protected k(Context context) {
        super(context);
    }

    public static class a_2 {
        private final Context context;
        private int title, message, positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 b(int titleId) {
            title = titleId;
            return this;
        }

        public a_2 a(int messageId) {
            message = messageId;
            return this;
        }

        public a_2 b(int textId, DialogInterface.OnClickListener listener) {
            positiveText = textId;
            positiveListener = listener;
            return this;
        }

        public a_2 a(int textId, DialogInterface.OnClickListener listener) {
            negativeText = textId;
            negativeListener = listener;
            return this;
        }

        public k a() {
            k dialog = new k(context);
            if (title != 0) dialog.setTitle(title);
            if (message != 0) dialog.setMessage(context.getText(message));
            if (positiveText != 0) dialog.setButton(BUTTON_POSITIVE, context.getText(positiveText), positiveListener);
            if (negativeText != 0) dialog.setButton(BUTTON_NEGATIVE, context.getText(negativeText), negativeListener);
            return dialog;
        }
    }
}
