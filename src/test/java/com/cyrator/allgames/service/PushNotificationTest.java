/*
 * Feeds data-only push messages straight to the messaging service's onMessageReceived and reads
 * back what NotificationManager received. A message always carries a title and a body, and
 * optionally a picture_url served by the local BackendServer. The first test checks the channel,
 * the text and the tap Intent; the second checks that a picture URL turns into a big picture with
 * the body as summary.
 */
package com.cyrator.allgames.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import backend.BackendServer;

import com.cyrator.allgames.activity.LoadingActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A data message becomes a notification on channel_id that opens the launch screen. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    /**
     * Serves the image file that the picture test points picture_url at.
     */
    private final BackendServer server = new BackendServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static RemoteMessage message(String pictureUrl) {
        Bundle data = new Bundle();
        data.putString("title", "New games");
        data.putString("body", "Ten new puzzles are in.");
        if (pictureUrl != null) {
            data.putString("picture_url", pictureUrl);
        }
        // The Bundle becomes the message's data payload, as a data-only push would arrive.
        return new RemoteMessage(data);
    }

    @Test
    public void dataMessagePostsNotificationOpeningLaunchScreen() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message(null));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification is posted for one message.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("New games", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ten new puzzles are in.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("channel_id", notification.getChannelId());
        // The service itself creates the channel if it is not there.
        assertNotNull(manager.getNotificationChannel("channel_id"));
        // Without picture_url there is no big-picture style.
        assertFalse(notification.extras.containsKey(Notification.EXTRA_PICTURE));
        // The content intent's saved Intent shows which screen a tap opens.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LoadingActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void pictureUrlGivesBigPicture() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message(server.baseUrl() + "storage/banner/one.png"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE);
        // The picture is downloaded and decoded before the notification is posted.
        assertNotNull(picture);
        assertEquals(96, picture.getWidth());
        // The summary line repeats the message body.
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString().startsWith("Ten new"));
    }
}
