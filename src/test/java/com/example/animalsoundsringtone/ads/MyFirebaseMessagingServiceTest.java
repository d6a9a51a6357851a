/*
 * Feeds push messages straight to MyFirebaseMessagingService.onMessageReceived and inspects the
 * notification manager's shadow. A message that carries app_url is posted as one notification with
 * its title and short_desc. A message without app_url posts nothing.
 */
package com.example.animalsoundsringtone.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * setupService runs onCreate, so the service is ready to receive messages; JUnit builds a new
     * one for each test.
     */
    private final MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
    private final ShadowNotificationManager notifications = shadowOf((NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void aPushWithAnAppUrlPostsItsTitleAndText() {
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("app_url", "https://example.org/app")
                .addData("title", "New sounds").addData("short_desc", "Ten new animals").build());

        // Exactly one notification, so the message was not posted twice.
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("New sounds", notification.extras.getString(Notification.EXTRA_TITLE));
        // short_desc becomes the notification's text.
        assertEquals("Ten new animals", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aPushWithoutAnAppUrlPostsNothing() {
        // A title on its own is not enough; without app_url nothing is posted.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "New sounds").build());

        assertEquals(0, notifications.size());
    }
}
