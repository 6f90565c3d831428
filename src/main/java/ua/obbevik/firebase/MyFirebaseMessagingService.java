/*
 * Receives Firebase Cloud Messaging pushes and routes each one by its payload. A message with a
 * notification part becomes a system notification, and tapping it opens MainActivity with the
 * message data as string extras. A data-only message is flattened into a Bundle and sent as an
 * in-process local broadcast with action "NewsUpdateService". For that broadcast path the data map
 * is serialized to JSON and parsed back, one string entry per key. Nothing is kept between
 * messages except the channel constants.
 */
package ua.obbevik.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import ua.obbevik.R;
import ua.obbevik.view.main.MainActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * The notification builder and the channel creation on Android 8+ both use this id, so the two
     * must stay equal for notifications to land in this channel.
     */
    static final private String CHANNEL_ID = "budu_channel";
    static final private String CHANNEL_NAME = "Budu-sushi orders";

    /**
     * Only delegates to the superclass; this method neither stores nor sends the new registration
     * token.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Timber.d(remoteMessage.getData().toString());
        // Built before the branch but read only on the data-only path.
        String jsonData = new JSONObject(remoteMessage.getData()).toString();
        if (remoteMessage.getNotification() != null)
            sendNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle(), remoteMessage.getData());
        else {
            String code = remoteMessage.getData().get("code");
            Intent i = new Intent("NewsUpdateService");
            // This is null when the JSON cannot be parsed, so receivers of this broadcast must
            // accept a missing Bundle.
            i.putExtra("data", jsonStringToBundle(jsonData));
            LocalBroadcastManager.getInstance(this).sendBroadcast(i);
        }
    }

    private void sendNotification(String body, String title, Map<String, String> data) {
        // The millisecond clock cast to int keeps only its low 32 bits. Used as the PendingIntent
        // request code, it keeps each notification's intent separate, so FLAG_UPDATE_CURRENT does
        // not overwrite the extras of an earlier notification.
        int notificationId = (int) System.currentTimeMillis();
        Intent intent = new Intent(this, MainActivity.class);

        PendingIntent pendingIntent;

        if (data != null)
            intent = getNotificationIntent(getApplicationContext(), data);
        // setFlags replaces any flags set earlier, so the intent built by getNotificationIntent
        // ends up with only SINGLE_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) // To target S+ you must specify either PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_IMMUTABLE
            pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        else
            pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_notification))
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setOngoing(false)
                .setSound(defaultSoundUri);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(title);
        bigTextStyle.bigText(body);
        notificationBuilder.setStyle(bigTextStyle);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8. Creating a channel whose id already exists adds no
        // second channel, so repeating this for every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // A fresh timestamp serves as the notification id, so notifications posted in different
        // milliseconds do not replace one another.
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }

    public Intent getNotificationIntent(Context context, Map<String, String> data) {
        Intent intent = new Intent(context, MainActivity.class);
        Bundle extras = new Bundle();

        for (Map.Entry<String, String> entry : data.entrySet())
            extras.putString(entry.getKey(), entry.getValue());

        intent.putExtras(extras);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return intent;
    }

    /**
     * A parse failure is logged and returned as null instead of being thrown.
     */
    private Bundle jsonStringToBundle(String jsonString) {
        try {
            JSONObject json = toJsonObject(jsonString);
            return jsonToBundle(json);
        } catch (JSONException e) {
            Log.e("TAAG", e.getMessage());
            return null;
        }
    }

    private JSONObject toJsonObject(String jsonString) throws JSONException {
        return new JSONObject(jsonString);
    }

    /**
     * Copies each top-level key with getString, which yields the string form of any value. For
     * example, data {"code":"5"} gives a Bundle with code = "5".
     */
    private Bundle jsonToBundle(JSONObject jsonObject) throws JSONException {
        Bundle bundle = new Bundle();
        Iterator iter = jsonObject.keys();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            String value = jsonObject.getString(key);
            bundle.putString(key, value);
        }
        return bundle;
    }
}
