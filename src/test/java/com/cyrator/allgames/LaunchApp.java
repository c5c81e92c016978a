/*
 * Starts the app under Robolectric from its launcher intent and walks the screens it opens,
 * printing each activity's view tree and saving a PNG of it under target. run starts a
 * BackendServer, starts the providers and seeds config, then loops: build the activity named by
 * the current intent, run the looper for screen.millis, and if nothing started, click the views
 * named in taps one by one. The first activity started becomes the next screen; intents for other
 * packages are printed and skipped. The loop ends after the screens count or when a screen starts
 * nothing.
 */
package com.cyrator.allgames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: starts the app under Robolectric as the OS would, with the stand-in backend running and
 * the ad prefs' app_data seeded with our config. It follows each activity the app starts, prints its
 * views and writes a screenshot of each screen. Surefire's default includes skip it:
 * A screen that waits for the user gets the next of the taps (view id names) until it starts another.
 *   mvn -q test -Dtest=LaunchApp [-Dscreens=6] [-Dscreen.millis=3000] [-Dtaps=ivNext,ivNext]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void run() throws Exception {
        BackendServer server = new BackendServer();
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppFixture.startProviders(app);
            AppFixture.seed(app, server);
            System.out.println("Backend stand-in at " + server.baseUrl());

            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // Defaults are six screens and two ivNext taps, overridable with -Dscreens and -Dtaps.
            int screens = Integer.getInteger("screens", 6);
            String[] taps = System.getProperty("taps", "ivNext,ivNext").split(",");
            // The tap index lives outside the screen loop, so a tap used by one screen is not
            // offered again to the next.
            int tap = 0;
            for (int n = 1; intent != null && n <= screens; n++) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                // setup runs the whole start sequence so the views are laid out before they are
                // dumped and drawn.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
                Activity activity = controller.get();
                System.out.println("== Screen " + n + ": " + cls.getName());
                long millis = Long.getLong("screen.millis", 3000);
                Intent next = AppFixture.runFor(app, millis);
                // A screen that waits for the user (onboarding) gets the taps named by -Dtaps, one at a time.
                while (next == null && tap < taps.length) {
                    // An unknown id name or a view absent from this screen gives null and ends
                    // tapping here; the index has already advanced, so that name is used up.
                    View view = activity.findViewById(app.getResources().getIdentifier(taps[tap++], "id", app.getPackageName()));
                    if (view == null) {
                        break;
                    }
                    System.out.println("   tap " + taps[tap - 1]);
                    view.performClick();
                    next = AppFixture.runFor(app, millis);
                }
                dump(activity.getWindow().getDecorView(), "  ");
                screenshot(activity, "target/screen-" + n + "-" + cls.getSimpleName() + ".png");
                intent = next;
                // Intents with no component or another package's component are skipped; each skip
                // pulls the next started activity, and a null ends the walk.
                while (intent != null && (intent.getComponent() == null
                        || !intent.getComponent().getPackageName().equals(app.getPackageName()))) {
                    System.out.println("   (started outside the app: " + intent + ")");
                    intent = shadowOf(app).getNextStartedActivity();
                }
            }
        } finally {
            // The server stops even when a screen throws.
            server.stop();
        }
    }

    private static void dump(View view, String indent) {
        // GONE views and their subtrees are left out; INVISIBLE ones are printed with a mark.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        // Only positive ids get a name; views with no id print none.
        String id = view.getId() > 0 ? " #" + resourceName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String hidden = view.getVisibility() == View.INVISIBLE ? " (invisible)" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + " " + view.getWidth() + "x" + view.getHeight() + hidden);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String resourceName(View view) {
        try {
            // Ids outside the app's resources throw Resources.NotFoundException, a
            // RuntimeException, and the hex value is printed instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(view.getId());
        }
    }

    private static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A window that was never laid out has zero size, and createBitmap rejects a zero width or
        // height, so no screenshot is written.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot " + path);
    }
}
