// Stand-in for Firebase Messaging's message (com.google.firebase.messaging.RemoteMessage): holds
// the pushed payload as a Bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
