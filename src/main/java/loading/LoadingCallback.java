package loading;

import android.content.Intent;

import com.cyrator.allgames.activity.IntroActivity;
import com.cyrator.allgames.activity.LoadingActivity;

/**
 * The launch screen's continuation once app data and the update check are done. Also seen as
 * callbacks.ResultCallback and callbacks.LoadCallback, which are this class under the names their
 * callers use.
 */
public class LoadingCallback {
    public final LoadingActivity activity;

    public LoadingCallback(LoadingActivity activity) {
        this.activity = activity;
    }

    /**
     * true: the update dialog is up and its buttons carry on. false: go on to the onboarding screen
     * and close the launch screen.
     */
    public void onResult(boolean dialogShown) {
        if (dialogShown) {
            return;
        }
        activity.hasPendingLoad = false;
        activity.startActivity(new Intent(activity, IntroActivity.class));
        activity.finish();
    }
}
