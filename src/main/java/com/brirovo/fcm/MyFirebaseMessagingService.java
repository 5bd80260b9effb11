/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification.
 * onMessageReceived logs the message, then asks tuneDeeplinking to build an ACTION_VIEW intent
 * from the data payload, and hands that intent to sendNotification. sendNotification wraps the
 * intent in a PendingIntent and posts it. When tuneDeeplinking returns null, the notification
 * opens GetYooBuxScreen instead and has no body text. Every post uses the same notification id, so
 * a newer message replaces the one already shown.
 */
package com.brirovo.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brirovo.GetYooBuxScreen;
import com.brirovo.R;

import java.util.Map;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage != null) {
            Log.d(TAG, "From: " + remoteMessage.getFrom());

            // Check if message contains a notification payload.
            if (remoteMessage.getNotification() != null) {
                Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            }

            // tuneDeeplinking returns null on an empty data map or on any parse failure, but a
            // notification is still posted for every non-null message.
            Intent deepLinking = tuneDeeplinking(remoteMessage);
            sendNotification(deepLinking);
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param deepLinking FCM deepLinking received.
     */
    private void sendNotification(Intent deepLinking) {

        // Stays empty on the fallback path, so that notification shows only the "BriroVo" title.
        String messageBody = "";
        Intent intent;
        if (deepLinking == null) {
            intent = new Intent(this, GetYooBuxScreen.class);
        } else {
            intent = deepLinking;
            messageBody = deepLinking.getStringExtra("alert");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT means the pending intent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle("BriroVo")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 makes each new notification overwrite the previous one instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Get Deeplink
     *
     * @param remoteMessage FCM remoteMessage.
     */

    private Intent tuneDeeplinking(RemoteMessage remoteMessage) {
        try {
            Map<String, String> mapMessagePayload = remoteMessage.getData();
            if (mapMessagePayload != null && mapMessagePayload.size() > 0) {
                Log.d(TAG, "Message data payload: " +  mapMessagePayload);

                String msg = mapMessagePayload.get("alert");
                String payload = mapMessagePayload.get("payload");
                // A missing or malformed "payload" entry throws here; the catch below turns that
                // into a null result.
                JSONObject jsonPayload =  new JSONObject(payload);
                // The payload string must parse to an object shaped like {"ANA":{"URL":"..."}};
                // that URL becomes the intent's data Uri.
                String anaPayload = jsonPayload.getJSONObject("ANA").getString("URL").toString();
                Log.v("+deeplink)", anaPayload);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(anaPayload));
                // The "alert" text travels on the intent so sendNotification can reuse it as the
                // notification body; it may be null if the data map has no "alert" key.
                intent.putExtra("alert", msg);
                return intent;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
