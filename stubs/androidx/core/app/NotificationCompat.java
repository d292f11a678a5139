// Stand-in for androidx.core.app.NotificationCompat.Builder: auto-cancel, title, content text,
// sound, large icon, small icon and content intent; build() makes the notification with android.app.Notification.Builder on the given channel.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class NotificationCompat {
    public static class Builder {
        private final Notification mNotification = new Notification();
        private PendingIntent mContentIntent;

        private final Context context;
        private final String channelId;
        private CharSequence title, text;
        private boolean autoCancel;
        private Uri sound;
        private Bitmap largeIcon;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            mNotification.when = System.currentTimeMillis();
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        public Builder setSmallIcon(int icon) {
            mNotification.icon = icon;
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            mContentIntent = intent;
            return this;
        }

        public Builder setSound(Uri sound) {
            this.sound = sound;
            return this;
        }

        /**
         * Title and text are kept whole here, while the library's builder cuts each to 5120
         * characters.
         */
        public Builder setContentTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            largeIcon = icon;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            // This stub always uses the channel constructor, which needs API 26; the library picks
            // the constructor by API level.
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(mNotification.icon)
                    .setWhen(mNotification.when)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(mContentIntent)
                    .setAutoCancel(autoCancel)
                    .setLargeIcon(largeIcon);
            if (sound != null) builder.setSound(sound);
            return builder.build();
        }
    }
}
