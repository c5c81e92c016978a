/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification.
 * onMessageReceived wraps the RemoteMessage in a PushMessage, attaches a notification payload and
 * a string data map when the message has none, then reads title, body and picture_url from that
 * map. It configures a NotificationBuilder that opens LoadingActivity when tapped, adds a
 * downloaded picture style when a picture URL is present, registers a ChannelSetup channel on
 * Android O and later, and posts the result.
 */
package com.cyrator.allgames.service;

import channels.ChannelSetup;

import notifications.AudioAttributesHelper;
import notifications.NotificationBuilder;
import notifications.PictureStyle;

import params.PushParams;

import remote.PushMessage;

import payload.NotificationPayload;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

import com.cyrator.allgames.activity.LoadingActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import collections.SimpleMap;
import collections.StringMap;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        PushMessage pushMessage = new PushMessage(message);
        NotificationPayload currentNotification = pushMessage.notification;
        Bundle data = pushMessage.bundle;

        // Parse the gcm.n.* fields when the message carries no notification yet.
        if (currentNotification == null && PushParams.isNotification(data)) {
            PushParams helper = new PushParams(data);
            NotificationPayload notificationPayload = new NotificationPayload(11);

            helper.getString("gcm.n.title");
            helper.getLocalizationKey("gcm.n.title");
            Object[] titleArgs = helper.getLocalizationArgs("gcm.n.title");
            if (titleArgs != null) {
                String[] titleLocalizationArgs = new String[titleArgs.length];
                for (int i = 0; i < titleArgs.length; i++) {
                    titleLocalizationArgs[i] = String.valueOf(titleArgs[i]);
                }
            }

            helper.getString("gcm.n.body");
            helper.getLocalizationKey("gcm.n.body");
            Object[] bodyArgs = helper.getLocalizationArgs("gcm.n.body");
            if (bodyArgs != null) {
                String[] bodyLocalizationArgs = new String[bodyArgs.length];
                for (int i = 0; i < bodyArgs.length; i++) {
                    bodyLocalizationArgs[i] = String.valueOf(bodyArgs[i]);
                }
            }

            helper.getString("gcm.n.icon");
            // A non-empty gcm.n.sound2 takes precedence, and gcm.n.sound is read only when sound2
            // is missing or empty.
            if (TextUtils.isEmpty(helper.getString("gcm.n.sound2"))) {
                helper.getString("gcm.n.sound");
            }

            helper.getString("gcm.n.tag");
            helper.getString("gcm.n.color");
            helper.getString("gcm.n.click_action");
            helper.getString("gcm.n.android_channel_id");

            // The Android-specific link takes precedence, and gcm.n.link is consulted only when
            // gcm.n.link_android is missing or empty.
            String link = helper.getString("gcm.n.link_android");
            if (TextUtils.isEmpty(link)) {
                link = helper.getString("gcm.n.link");
            }
            if (!TextUtils.isEmpty(link)) {
                Uri.parse(link);
            }

            helper.getString("gcm.n.image");
            helper.getString("gcm.n.ticker");
            helper.getInteger("gcm.n.notification_priority");
            helper.getInteger("gcm.n.visibility");
            helper.getInteger("gcm.n.notification_count");
            helper.getBoolean("gcm.n.sticky");
            helper.getBoolean("gcm.n.local_only");
            helper.getBoolean("gcm.n.default_sound");
            helper.getBoolean("gcm.n.default_vibrate_timings");
            helper.getBoolean("gcm.n.default_light_settings");
            helper.getLightSettings();
            helper.getVibrateTimings();
            helper.getEventTime();

            pushMessage.notification = notificationPayload;
        }

        // Collect the custom string data, skipping reserved keys.
        if (pushMessage.data == null) {
            StringMap map = new StringMap();
            for (String key : data.keySet()) {
                Object value = data.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    // Reserved transport keys are dropped: for example "google.message_id",
                    // "gcm.n.title", "from" and "collapse_key" are skipped, while "title" or
                    // "picture_url" are copied.
                    if (key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from") ||
                            key.equals("message_type") || key.equals("collapse_key")) {
                        continue;
                    }
                    map.put(key, stringValue);
                }
            }
            pushMessage.data = map;
        }

        SimpleMap messageData = pushMessage.data;
        if (messageData != null) {
            Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), 2131689472);
            // Missing keys yield null, so a message without title or body still posts a
            // notification with empty fields.
            String title = (String) messageData.getOrDefault("title", null);
            String body = (String) messageData.getOrDefault("body", null);
            String pictureUrl = (String) messageData.getOrDefault("picture_url", null);

            Intent intent = new Intent(this, LoadingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // With the conditional binding first, Android S and later get FLAG_MUTABLE alone,
            // while older versions get FLAG_IMMUTABLE combined with FLAG_ONE_SHOT.
            PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                            PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
            NotificationBuilder notificationBuilder = new NotificationBuilder(this, "channel_id");

            Notification notification = notificationBuilder.notification;
            notificationBuilder.title = NotificationBuilder.limitLength(title);
            notificationBuilder.text = NotificationBuilder.limitLength(body);
            notificationBuilder.setAutoCancel(true);
            notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // -1 is Notification.STREAM_DEFAULT, so the stream comes from the audio attributes set
            // just below rather than from a legacy stream type.
            notification.audioStreamType = -1;
            AudioAttributes audioAttributes = AudioAttributesHelper.build(AudioAttributesHelper.setUsage(AudioAttributesHelper.setContentType(AudioAttributesHelper.newBuilder(), 4), 5));
            notification.audioAttributes = audioAttributes;
            notificationBuilder.contentIntent = pendingIntent;
            notificationBuilder.ticker = NotificationBuilder.limitLength(title);
            notificationBuilder.setLargeIcon(defaultBitmap);
            notification.ledARGB = Color.RED;
            notification.ledOnMS = 1000;
            notification.ledOffMS = 300;
            // Clears and then sets bit 0, which is Notification.FLAG_SHOW_LIGHTS, so the red LED
            // blinks 1000 ms on and 300 ms off.
            notification.flags = (notification.flags & ~1) | 1;
            notification.defaults = Notification.DEFAULT_VIBRATE;
            notification.icon = 2131231183;

            if (pictureUrl != null && !pictureUrl.isEmpty()) {
                // The download blocks the thread that delivers the message, and try-with-resources
                // closes the stream whether or not decoding succeeds.
                try (InputStream pictureStream = ((URLConnection) FirebasePerfUrlConnection.instrument(new URL(pictureUrl).openConnection())).getInputStream()) {
                    Bitmap pictureBitmap = BitmapFactory.decodeStream(pictureStream);
                    PictureStyle style = new PictureStyle();
                    // If the bytes cannot be decoded, the picture style is still applied with only
                    // the summary text.
                    if (pictureBitmap == null) {
                        style.picture = null;
                    } else {
                        style.picture = IconCompat.createWithBitmap(pictureBitmap);
                    }
                    style.summary = NotificationBuilder.limitLength(body);
                    style.summarySet = true;
                    // An IOException, including a malformed URL, skips the style so the plain
                    // notification is posted; other exceptions are not caught here.
                    notificationBuilder.setStyle(style);
                } catch (IOException exception) {
                    // The notification is shown without the picture.
                }
            }

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is rebuilt and registered on every message, because notification
                // channels do not exist before Android O.
                NotificationChannel notificationChannel = ChannelSetup.create();
                ChannelSetup.applyDescription(notificationChannel);
                ChannelSetup.applyLights(notificationChannel);
                ChannelSetup.applyLightColor(notificationChannel);
                ChannelSetup.applyVibration(notificationChannel);
                ChannelSetup.applyBadge(notificationChannel);
                ChannelSetup.applyLockscreenVisibility(notificationChannel);
                // The first value is the delay before vibrating: wait 100 ms, vibrate 200 ms,
                // pause 300 ms, vibrate 400 ms, pause 500 ms.
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // Keeps only the low 32 bits of the time, so IDs can be negative and recur roughly
            // every 49.7 days; two messages in the same millisecond share an ID, and the second
            // replaces the first.
            int notificationId = (int) System.currentTimeMillis();
            notificationManager.notify(notificationId, notificationBuilder.build());
        }
    }
}
