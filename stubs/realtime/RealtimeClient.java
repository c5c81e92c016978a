// Stand-in for Firebase Remote Config's ConfigRealtimeHttpClient (the real-time update connection).
package realtime;

import java.util.ArrayList;
import java.util.List;

import remoteconfig.ConfigException;
import remoteconfig.ConfigUpdateListener;

/**
 * The connection to the update stream: closed once it failed; its failure goes to every listener.
 */
public class RealtimeClient {
    public boolean closed;
    protected final ConfigRealtimeHandler handler;

    public RealtimeClient(ConfigRealtimeHandler handler) {
        this.handler = handler;
    }

    public void propagateError(ConfigException error) {
        for (ConfigUpdateListener listener : listeners()) {
            listener.onError(error);
        }
    }

    protected List<ConfigUpdateListener> listeners() {
        synchronized (handler) {
            return new ArrayList<>(handler.listeners);
        }
    }
}
