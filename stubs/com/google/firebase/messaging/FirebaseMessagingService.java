// Stand-in for Firebase Cloud Messaging's service, a push service that is not rebuilt: the host
// (or a test) delivers messages and new tokens by calling these methods on the service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
