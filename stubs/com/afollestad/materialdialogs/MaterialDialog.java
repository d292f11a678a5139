// Stand-in for com.afollestad.materialdialogs.MaterialDialog and its Builder: a dialog with the
// builder's title and content, a spinner for indeterminate progress, or the builder's custom view.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MaterialDialog extends Dialog {
    public MaterialDialog(Builder builder) {
        super(builder.context);
        setTitle(builder.title);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.customView != null) {
            setContentView(builder.customView);
            return;
        }
        int pad = (int) (24 * builder.context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(builder.context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        if (builder.indeterminateProgress) {
            ProgressBar spinner = new ProgressBar(builder.context);
            spinner.setIndeterminate(true);
            row.addView(spinner);
        }
        TextView text = new TextView(builder.context);
        text.setText(builder.content);
        text.setPadding(pad, 0, 0, 0);
        row.addView(text);
        setContentView(row);
    }

    public static class Builder {
        public final Context context;
        public CharSequence title;
        public android.view.View customView;
        public CharSequence content;
        public boolean indeterminateProgress;
        /**
         * Never read here: the real library shows a determinate progress bar when asked, while
         * this stub shows only the indeterminate spinner or nothing.
         */
        public int progress;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
