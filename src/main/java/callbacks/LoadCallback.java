package callbacks;

import com.cyrator.allgames.activity.LoadingActivity;

/**
 * The launch continuation as LoadingActivity creates it (see loading.LoadingCallback).
 */
public final class LoadCallback extends ResultCallback {
    public LoadCallback(LoadingActivity activity) {
        super(activity);
    }
}
