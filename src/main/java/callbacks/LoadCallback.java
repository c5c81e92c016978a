package callbacks;

import android.content.Intent;

import com.cyrator.allgames.activity.IntroActivity;
import com.cyrator.allgames.activity.LoadingActivity;

/**
 * The launch screen's continuation once app data and the update check are done (the one type the
 * loading code hands on).
 */
public class LoadCallback {
    public final LoadingActivity activity;

    public LoadCallback(LoadingActivity activity) {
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
