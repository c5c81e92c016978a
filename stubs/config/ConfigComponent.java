// Stand-in for Firebase Remote Config's RemoteConfigComponent (one FirebaseRemoteConfig per namespace).
package config;

import java.util.HashMap;
import java.util.Map;

/**
 * get(namespace) gives the same RemoteSettings each time for a namespace ("firebase" is the default).
 */
public final class ConfigComponent {
    private final Map<String, RemoteSettings> configs = new HashMap<>();

    public synchronized RemoteSettings get(String namespace) {
        RemoteSettings settings = configs.get(namespace);
        if (settings == null) {
            settings = new RemoteSettings();
            configs.put(namespace, settings);
        }
        return settings;
    }
}
