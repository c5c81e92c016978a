package handlers;

import com.cyrator.allgames.activity.LoadingActivity;
import com.google.android.gms.tasks.OnFailureListener;

import logging.Logger;
import refs.ActivityRef;

/**
 * Remote Config fetch failed: logged, and the launch goes on with the app data all the same.
 */
public final class FailureHandler implements OnFailureListener {
    public final ActivityRef activityRef;

    /** mode: 24 is the only kind. */
    public FailureHandler(ActivityRef activityRef, int mode) {
        this.activityRef = activityRef;
    }

    @Override
    public void onFailure(Exception exception) {
        Logger.log("CustomAds", "Remote Config fetch failed: " + exception.getMessage());
        LoadingActivity activity = (LoadingActivity) activityRef.get();
        if (activity != null) {
            activity.remoteConfigLoading = false;
            LoadingActivity.loadAppData(activity);
        }
    }
}
