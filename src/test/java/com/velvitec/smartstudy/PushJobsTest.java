/*
 * Robolectric tests that sign a student in against the test server before each test, then check
 * two things: how a push is shown and listed, and the usage that a search records in the Realtime
 * Database. A push is delivered as a messaging RECEIVE broadcast sent straight to the application,
 * after media info is registered for the default notification sound. The posted notification is
 * then read from the shadow NotificationManager, and its content intent is used to start
 * NotificationActivity.
 */
package com.velvitec.smartstudy;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.notification.NotificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push shown and listed, usage counted in the Realtime Database. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class PushJobsTest {
    private final AppDriver app = new AppDriver();

    @Before
    public void login() throws Exception {
        // The server is started before signing in, so the login request has a server to reach.
        TestServer.start();
        app.loginAs("student@example.com", "password123");
    }

    /** The push the messaging service hands to the app's receiver, as a broadcast, on a device that has a notification sound. */
    private void push(String title, String text, String id) {
        android.net.Uri sound = android.provider.Settings.System.DEFAULT_NOTIFICATION_URI;
        // Registers media info for the default notification sound, so the shadow media player has
        // a data source for that sound if the app plays it.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(RuntimeEnvironment.getApplication(), sound),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        // The extras carry the push's fields; NotificationId may be null, which the second test
        // uses.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("Title", title).putExtra("Description", text).putExtra("UserID", FeedJobsTest.STUDENT)
                .putExtra("image", "").putExtra("NotificationId", id);
        // Sent as an ordered broadcast with no required permission; settle then runs the receiver
        // and the work it posts.
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(intent, null);
        app.settle();
    }

    @Test
    public void pushIsShownAndOpensTheNotifications() {
        push("Holiday", "School is closed on Monday", "n-1");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Holiday", shadowOf(shown.get(0)).getContentTitle().toString());
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("click", open.getStringExtra("Notification"));
        app.start(NotificationActivity.class, open);
        assertNotNull(app.find("Holiday"));
        // The no-data view must be absent once the push is listed.
        assertNull(app.find("tx_opps_no_data"));
    }

    /** A push that carries no id is still shown and listed. */
    @Test
    public void pushWithoutAnIdIsShownAndListed() {
        push("Sports day", "Bring your kit", null);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // An empty intent, with no click extra, must still list the push.
        app.start(NotificationActivity.class, new Intent());
        assertNotNull(app.find("Sports day"));
    }

    @Test
    public void searchIsCountedInTodaysUsage() {
        app.click("search");
        app.type("editSearch", SearchJobsTest.HCF);
        app.click("im_search");
        final DataSnapshot[] day = new DataSnapshot[1];
        // The key is the student id, an underscore, then today's date as day, month and four-digit
        // year digits in the default time zone.
        String key = FeedJobsTest.STUDENT + "_" + new SimpleDateFormat("ddMMyyyy").format(new Date());
        // A one-element array lets the anonymous listener store the snapshot for the assertions
        // below.
        FirebaseDatabase.getInstance().getReference("UserInformation").child(key).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                day[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Settle lets the single-value event arrive before the snapshot is read.
        app.settle();
        assertTrue(day[0].exists());
        assertEquals("1", day[0].child("question_search").getValue());
    }
}
