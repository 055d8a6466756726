/*
 * Subclasses the Firebase messaging service; both callbacks only pass the received message or new
 * token to the base implementation.
 */
package com.galrazo.tally_counter.service.firebase.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessaging extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }
}
