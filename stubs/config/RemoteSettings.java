// Stand-in for Firebase Remote Config's FirebaseRemoteConfig as the launch screen names it (same object as RemoteConfigClient).
package config;

import remoteconfig.RemoteConfigClient;
import tasks.PendingTask;

/**
 * fetchSettings() is fetchAndActivate().
 */
public final class RemoteSettings extends RemoteConfigClient {
    public PendingTask fetchSettings() {
        return runOnMain(() -> {
            fetch();
            return activate();
        });
    }
}
