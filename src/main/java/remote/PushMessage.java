package remote;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import collections.SimpleMap;
import collections.StringMap;
import payload.NotificationPayload;

/**
 * A received Firebase RemoteMessage as the push service reads it: its extras, its notification part
 * (set once read) and its data map (RemoteMessage.getData()).
 */
public final class PushMessage {
    public NotificationPayload notification;
    public final Bundle bundle;
    public SimpleMap data;

    public PushMessage(RemoteMessage message) {
        Bundle extras = message.toIntent().getExtras();
        this.bundle = extras == null ? new Bundle() : extras;
        StringMap map = new StringMap();
        map.putAll(message.getData());
        this.data = map;
    }
}
