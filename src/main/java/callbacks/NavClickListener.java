package callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.cyrator.allgames.activity.AllCategoryActivity;
import com.cyrator.allgames.activity.MainActivity;
import com.cyrator.allgames.activity.TrendingGamesActivity;
import com.cyrator.allgames.activity.WebViewActivity;

import prefs.SharedPreferencesUtils;

/**
 * Home's menu, "view all" and drawer clicks. code: 0 rate us, 1 open the drawer, 2 all
 * categories, 3 all games, 4 share, 5 more apps, 6 privacy policy, 7 terms and conditions.
 */
public final class NavClickListener implements View.OnClickListener {
    /** Store search for the developer's apps ("more apps"). */
    public static final String MORE_APPS_QUERY = "search?q=pub:Cyrator";

    public final MainActivity activity;
    public final int code;

    public NavClickListener(MainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        String packageName = activity.getPackageName();
        switch (this.code) {
            case 0:
                openStore("details?id=" + packageName, "apps/details?id=" + packageName);
                return;
            case 1:
                activity.mBinding.drawerLayout.openDrawer(GravityCompat.START);
                return;
            case 2:
                activity.startActivity(new Intent(activity, AllCategoryActivity.class));
                return;
            case 3:
                activity.startActivity(new Intent(activity, TrendingGamesActivity.class));
                return;
            case 4:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The subject is the app's own label as the launcher shows it, and the text is its
                // store link.
                share.putExtra(Intent.EXTRA_SUBJECT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName);
                activity.startActivity(Intent.createChooser(share, "Share via"));
                return;
            case 5:
                openStore(MORE_APPS_QUERY, MORE_APPS_QUERY);
                return;
            case 6:
                openPage(SharedPreferencesUtils.preferences.getString("privacy_policy", ""));
                return;
            // Code 7 lands here, and so does any code not listed above.
            default:
                openPage(SharedPreferencesUtils.preferences.getString("terms_and_conditions", ""));
        }
    }

    // The Play Store app when one is installed, else the store's web page.
    private void openStore(String marketPath, String webPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + marketPath));
        // resolveActivity returns null when no installed app handles the market scheme. Without
        // this fallback, startActivity would throw ActivityNotFoundException.
        if (intent.resolveActivity(this.activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/" + webPath));
        }
        this.activity.startActivity(intent);
    }

    // A policy page in WebViewActivity's page mode.
    private void openPage(String url) {
        Intent intent = new Intent(this.activity, WebViewActivity.class);
        intent.putExtra("Url", url);
        // false selects page mode in WebViewActivity, as opposed to the game mode that the
        // interstitial callback uses.
        intent.putExtra("is_game_url", false);
        this.activity.startActivity(intent);
    }
}
