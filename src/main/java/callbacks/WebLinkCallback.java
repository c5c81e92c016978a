package callbacks;

import android.app.Activity;
import android.content.Intent;

import com.cyrator.allgames.activity.WebViewActivity;
import com.jaltanix.customadstimer.UpdateCallback;

/**
 * Runs once the interstitial before a game is done: opens the game's link in WebViewActivity in
 * game mode.
 */
public final class WebLinkCallback implements UpdateCallback {
    public final Activity activity;
    public final String link;
    public final int kind;

    public WebLinkCallback(Activity activity, String link, int kind) {
        this.activity = activity;
        this.link = link;
        this.kind = kind;
    }

    @Override
    public void onUpdate() {
        Intent intent = new Intent(this.activity, WebViewActivity.class);
        intent.putExtra("Url", this.link);
        intent.putExtra("is_game_url", true);
        this.activity.startActivity(intent);
    }
}
