// Stand-in for Firebase Remote Config's ConfigRealtimeHandler (the real-time update listeners and their stream).
package realtime;

import java.util.LinkedHashSet;

import remoteconfig.ConfigUpdateListener;
import remoteconfig.RemoteConfigClient;

/**
 * listeners: the registered update listeners; updateStream: the stream that serves them. Callers
 * lock on this object while they change listeners.
 */
public final class ConfigRealtimeHandler {
    public final LinkedHashSet<ConfigUpdateListener> listeners = new LinkedHashSet<>();
    public final UpdateStream updateStream;

    public ConfigRealtimeHandler(RemoteConfigClient config) {
        this.updateStream = new UpdateStream(config, this);
    }
}
