/*
 * Keeps a Context supplied at construction together with a Notification that callers assign.
 */
package c.f.a.a.notification;

import android.app.Notification;
import android.content.Context;

public class NotificationHolder
{
    public Context context;

    public Notification notification;

    public NotificationHolder(Context context)
    {
        this.context = context;
    }
}
