// Stand-in for Google UMP's per-app consent component (UserMessagingPlatform.getConsentInformation).
package consent;

import android.content.Context;

/**
 * One per app process (its Application); provider hands out the app's ConsentInfo.
 */
public final class ConsentManager {
    private static ConsentManager instance;

    public final ConsentProvider provider = new ConsentProvider();
    private final Context application;

    private ConsentManager(Context application) {
        this.application = application;
    }

    public static synchronized ConsentManager get(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new ConsentManager(application);
        }
        return instance;
    }
}
