// Stand-in for androidx.core.app.NotificationCompat.Builder (obfuscated members): a(boolean)
// autoCancel, b(text) title, a(text) content text, field N (its icon becomes the small icon),
// field f content intent; build() makes the notification with android.app.Notification.Builder on
// the given channel.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class NotificationCompat {
    public static class Builder {
        public Notification N = new Notification();
        public PendingIntent f;

        private final Context context;
        private final String channelId;
        private CharSequence title, text;
        private boolean autoCancel;
        private Uri sound;
        private Bitmap largeIcon;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            N.when = System.currentTimeMillis();
        }

        public Builder a(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        public Builder setSound(Uri sound) {
            this.sound = sound;
            return this;
        }

        public Builder b(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder a(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            largeIcon = icon;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            Notification.Builder builder = new Notification.Builder(context, channelId)
                    .setSmallIcon(N.icon)
                    .setWhen(N.when)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setContentIntent(f)
                    .setAutoCancel(autoCancel)
                    .setLargeIcon(largeIcon);
            if (sound != null) builder.setSound(sound);
            return builder.build();
        }
    }
}
