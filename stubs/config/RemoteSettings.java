// Stand-in for Firebase Remote Config's FirebaseRemoteConfig as the launch screen names it (same object as RemoteConfigClient).
package config;

import remoteconfig.RemoteConfigClient;
import com.google.android.gms.tasks.Task;

/**
 * fetchAndActivate() fetches the values and makes them active.
 */
public final class RemoteSettings extends RemoteConfigClient {
    public Task<Boolean> fetchAndActivate() {
        return runOnMain(() -> {
            fetch();
            return activateFetched();
        });
    }
}
