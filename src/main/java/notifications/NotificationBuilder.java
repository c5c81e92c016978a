package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.Builder whose title, text, content intent, ticker and notification fields
 * (icon, sound, lights, defaults) are written directly and handed to the builder on build().
 */
public final class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification = new Notification();
    public CharSequence title;
    public CharSequence text;
    public PendingIntent contentIntent;
    public CharSequence ticker;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    @Override
    public Notification build() {
        setContentTitle(title);
        setContentText(text);
        setContentIntent(contentIntent);
        setTicker(ticker);
        setSmallIcon(notification.icon);
        setSound(notification.sound);
        setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS);
        setDefaults(notification.defaults);
        return super.build();
    }
}
