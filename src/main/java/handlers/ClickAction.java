package handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cyrator.allgames.activity.IntroActivity;
import com.cyrator.allgames.activity.MainActivity;

/**
 * Button clicks by mode. 8: onboarding next; on the last page the home screen opens (it shows the
 * splash ad loaded at launch) and onboarding closes. 7 (all categories) and 9 (trending): the
 * back button, handled like a system back press.
 */
public final class ClickAction implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public ClickAction(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 8:
                IntroActivity introActivity = (IntroActivity) activity;
                ViewPager viewPager = introActivity.binding.viewPager;
                int nextPage = introActivity.currentPage + 1;
                if (nextPage < viewPager.getAdapter().getCount()) {
                    viewPager.setCurrentItem(nextPage);
                } else {
                    Intent intent = new Intent(introActivity, MainActivity.class);
                    intent.putExtra("is_from_splash", true);
                    introActivity.startActivity(intent);
                    introActivity.finish();
                }
                return;
            default:
                ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
