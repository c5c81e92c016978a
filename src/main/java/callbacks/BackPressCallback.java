package callbacks;

import android.app.Activity;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;

import com.cyrator.allgames.activity.MainActivity;
import com.cyrator.allgames.activity.WebViewActivity;

/**
 * Back handling of the app's screens. mode 1 (all categories) and 3 (trending) leave the screen;
 * 2 (home) closes the open drawer, else leaves; 4 (WebView) goes back in the page history, else
 * leaves.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Activity activity;
    public final int mode;

    public BackPressCallback(Activity activity, int mode) {
        super(true);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.mode) {
            case 2:
                MainActivity mainActivity = (MainActivity) this.activity;
                if (mainActivity.mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mainActivity.closeDrawer();
                } else {
                    mainActivity.finish();
                }
                return;
            case 4:
                WebView webView = ((WebViewActivity) this.activity).binding.webView;
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    this.activity.finish();
                }
                return;
            default:
                this.activity.finish();
        }
    }
}
