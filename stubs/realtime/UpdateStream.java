// Stand-in for Firebase Remote Config's real-time update stream (ConfigRealtimeHttpClient.startHttpStreamIfListenersExist).
package realtime;

import android.os.Handler;
import android.os.Looper;

import remoteconfig.ConfigUpdate;
import remoteconfig.ConfigUpdateListener;
import remoteconfig.RemoteConfigClient;

/**
 * Once listening, each change published by the stand-in backend is fetched and told to the
 * listeners on the main looper, as the real stream does.
 */
public final class UpdateStream extends RealtimeClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RemoteConfigClient config;
    private boolean listening;

    public UpdateStream(RemoteConfigClient config, ConfigRealtimeHandler handler) {
        super(handler);
        this.config = config;
    }

    public synchronized void startListening(long delayMillis) {
        if (!closed) {
            listening = true;
        }
    }

    public void publish() {
        synchronized (this) {
            if (!listening || closed) {
                return;
            }
        }
        config.fetch();
        ConfigUpdate update = new ConfigUpdate();
        mainHandler.post(() -> {
            for (ConfigUpdateListener listener : listeners()) {
                listener.onUpdate(update);
            }
        });
    }
}
