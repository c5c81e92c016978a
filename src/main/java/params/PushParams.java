package params;

import android.graphics.Color;
import android.os.Bundle;

import com.google.firebase.messaging.NotificationParams;

import org.json.JSONArray;

/**
 * Firebase's NotificationParams (the gcm.n.* fields of a message) under the names the push service
 * uses.
 */
public final class PushParams extends NotificationParams {
    public PushParams(Bundle data) {
        super(data);
    }

    public String getLocalizationKey(String key) {
        return getLocalizationResourceForKey(key);
    }

    public Object[] getLocalizationArgs(String key) {
        return getLocalizationArgsForKey(key);
    }

    /** gcm.n.light_settings as colour, on and off times, or null when absent or malformed. */
    public int[] getLightSettings() {
        JSONArray settings = getJSONArray("gcm.n.light_settings");
        if (settings == null || settings.length() != 3) {
            return null;
        }
        try {
            return new int[]{Color.parseColor(settings.optString(0)), settings.optInt(1), settings.optInt(2)};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public Long getEventTime() {
        return getLong("gcm.n.event_time");
    }
}
