// Stand-in for Firebase Messaging's service base (com.google.firebase.messaging.FirebaseMessagingService):
// a plain android.app.Service whose callbacks do nothing; a() = onDeletedMessages,
// a(RemoteMessage) = onMessageReceived, a(String) = onMessageSent, b(String) = onNewToken,
// a(String, Exception) = onSendError. The host (a test or the launcher) calls a(RemoteMessage).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void a() {
    }

    public void a(RemoteMessage message) {
    }

    public void a(String messageId) {
    }

    public void b(String token) {
    }

    public void a(String messageId, Exception e) {
    }
}
