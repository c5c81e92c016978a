package fetch;

import android.app.Activity;

import com.jaltanix.customadstimer.AdConfigTask;
import com.jaltanix.customadstimer.AppDataUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import callbacks.LoadCallback;
import logging.Logger;
import prefs.PrefsUtils;

/**
 * Online app-data load (runs off the main thread): the app data JSON is read from the native
 * appURL(), cached as "app_data" and handed to AdConfigTask. When the URL is unavailable or the
 * download fails, the cached path (AppDataUtils.loadAppData) is taken instead.
 */
public final class AppDataTask implements Runnable {
    public final Activity activity;
    public final LoadCallback callback;

    /** mode: 24 is the only kind. */
    public AppDataTask(Activity activity, int mode, LoadCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        String appData;
        try {
            appData = download(AppDataUtils.appURL());
        } catch (IOException | UnsatisfiedLinkError e) {
            Logger.log("CustomAds", "App data not get From APP URL : " + e);
            AppDataUtils.loadAppData(activity, callback);
            return;
        }
        Logger.log("CustomAds", "App data get From APP URL.");
        PrefsUtils.putString("app_data", appData);
        new AdConfigTask(appData, activity, callback).run();
    }

    private static String download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream input = connection.getInputStream()) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                String body = output.toString("UTF-8");
                if (body.isEmpty()) {
                    throw new IOException("empty app data");
                }
                return body;
            }
        } finally {
            connection.disconnect();
        }
    }
}
