package callbacks;

import com.cyrator.allgames.activity.LoadingActivity;

import loading.LoadingCallback;

/**
 * The launch continuation as AppDataUtils and ShowAdDialogTask name it (see LoadingCallback).
 */
public class ResultCallback extends LoadingCallback {
    public ResultCallback(LoadingActivity activity) {
        super(activity);
    }
}
