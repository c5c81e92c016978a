// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served): a plain in-memory config.
package remoteconfig;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import realtime.ConfigRealtimeHandler;

/**
 * Values live in three maps as in Remote Config: what the backend holds (empty unless set with
 * setRemoteValues), what was last fetched, and what is active. Tasks complete on the main looper.
 */
public class RemoteConfigClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> remoteValues = new LinkedHashMap<>();
    private final Map<String, String> fetchedValues = new LinkedHashMap<>();
    private final Map<String, String> activeValues = new LinkedHashMap<>();
    public final ConfigRealtimeHandler realtimeHandler = new ConfigRealtimeHandler(this);

    /**
     * The stand-in backend: these values are published, and real-time listeners hear of the
     * change.
     */
    public void setRemoteValues(Map<String, String> values) {
        synchronized (this) {
            remoteValues.putAll(values);
        }
        realtimeHandler.updateStream.publish();
    }

    /** Copies the backend's values into the fetched ones. */
    public synchronized void fetch() {
        fetchedValues.clear();
        fetchedValues.putAll(remoteValues);
    }

    /** Makes the fetched values active; true when that changed them. */
    public synchronized boolean activateFetched() {
        boolean changed = !activeValues.equals(fetchedValues);
        activeValues.clear();
        activeValues.putAll(fetchedValues);
        return changed;
    }

    /** activateFetched() as a task. */
    public Task<Boolean> activate() {
        return runOnMain(this::activateFetched);
    }

    /** The active values. */
    public synchronized Map<String, String> getAll() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(activeValues));
    }

    protected Task<Boolean> runOnMain(Callable<Boolean> step) {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        mainHandler.post(() -> {
            try {
                source.setResult(step.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
