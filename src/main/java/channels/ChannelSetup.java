/*
 * Builds the app's push notification channel in steps: create returns a bare high-importance
 * channel, and each apply method sets one attribute on it. The caller must check for API 26 before
 * calling these. The setters must also run before the channel is handed to NotificationManager,
 * because once a channel is registered the system keeps most of its settings as first given.
 */
package channels;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

/**
 * The push notification channel "channel_id" (API 26+).
 */
public final class ChannelSetup {
    private ChannelSetup() {
    }

    public static NotificationChannel create() {
        // "channel_id" is the id that notifications must name to land in this channel.
        return new NotificationChannel("channel_id", "Notifications", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void applyDescription(NotificationChannel channel) {
        channel.setDescription("Push notifications");
    }

    public static void applyLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void applyLightColor(NotificationChannel channel) {
        channel.setLightColor(Color.RED);
    }

    public static void applyVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void applyBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static void applyLockscreenVisibility(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
