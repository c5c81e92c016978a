// Stand-in for Firebase Remote Config's ConfigRealtimeHandler (the real-time update listeners and their stream).
package realtime;

import java.util.LinkedHashSet;

import remoteconfig.ConfigUpdateListener;
import remoteconfig.RemoteConfigClient;

/**
 * t: the registered update listeners; u: the update stream that serves them. Callers lock on this
 * object while they change t.
 */
public final class ConfigRealtimeHandler {
    public final LinkedHashSet<ConfigUpdateListener> t = new LinkedHashSet<>();
    public final UpdateStream u;

    public ConfigRealtimeHandler(RemoteConfigClient config) {
        this.u = new UpdateStream(config, this);
    }
}
