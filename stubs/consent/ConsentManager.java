// Stand-in for Google UMP's per-app consent component (UserMessagingPlatform.getConsentInformation).
package consent;

import android.content.Context;

/**
 * One per process; provider hands out the app's ConsentInfo.
 */
public final class ConsentManager {
    private static ConsentManager instance;

    public final ConsentProvider provider = new ConsentProvider();

    private ConsentManager() {
    }

    public static synchronized ConsentManager get(Context context) {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }
}
