/*
 * Drives a pushed message from the receiver to the paging popup under Robolectric. push() feeds
 * three messages through GCMReceiver and returns the intent held by the second notification, and
 * the test follows that intent through ASplash and ABase to NotificationActivity. Along the way it
 * checks that each message lands both in the NotificationDatabaseHelper table and in the status
 * bar, and that the popup opens on the pushed message's page. It also checks that leaving with
 * back, unlike the OK button, empties the stored messages.
 */
package com.pelremex.littlestar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.pushnotification.android.GCMReceiver;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NotificationDatabaseHelper;

/** Job 8: a pushed message is stored and shown, and opening it leads to the paging popup. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

	@After
	public void finishBackgroundWork() {
		AppHarness.finishBackgroundWork();
	}

	static final String[] MESSAGES = { "Snow day: stories all morning", "New story tonight", "Poll results are in" };

	/** Pushes MESSAGES through the app's receiver and gives the intent the second one opens. */
	static Intent push() {
		Application app = RuntimeEnvironment.getApplication();
		for (String message : MESSAGES) {
			new GCMReceiver().onReceive(app, new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", message));
		}
		// Notification id 2 holds the second message, as the test asserts below; the saved intent
		// is the one that notification's PendingIntent would send.
		Notification second = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(2);
		return shadowOf(second.contentIntent).getSavedIntent();
	}

	static String counter(NotificationActivity popup) {
		return ((TextView) popup.findViewById(R.id.xtxtnotificationcounter)).getText().toString();
	}

	@Test
	public void pushedMessageOpensThePopupAtItsPage() {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		Intent open = push();
		assertEquals(3, new NotificationDatabaseHelper(app).getNotificationCount());
		assertEquals(3, shadowOf(manager).size());
		assertEquals(MESSAGES[1], shadowOf(manager).getNotification(2).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(ASplash.class.getName(), open.getComponent().getClassName());
		assertEquals(MESSAGES[1], open.getStringExtra("NotificationMessage"));

		// The status bar intent goes through the splash and the main screen to the popup.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("Registration", true).commit();
		// The Registration flag set just above makes the splash go on to ABase, which the
		// assertion below checks.
		ASplash splash = Robolectric.buildActivity(ASplash.class, open).setup().get();
		// The splash starts its next activity from the main looper after a delay, so 2000 ms of
		// fake time are idled before asking for it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		Intent main = shadowOf(splash).getNextStartedActivity();
		assertEquals(ABase.class.getName(), main.getComponent().getClassName());
		ABase base = Robolectric.buildActivity(ABase.class, main).setup().get();
		// ABase passes the NotificationMessage extra on to the popup as soon as it is set up.
		Intent next = shadowOf(base).getNextStartedActivity();
		assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(MESSAGES[1], next.getStringExtra("NotificationMessage"));

		NotificationActivity popup = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
		ViewPager pager = popup.findViewById(R.id.xnotificationpager);
		// Pages count from zero but the counter from one: MESSAGES[1] is item 1 and shows as "[
		// 2/3 ]".
		assertEquals(1, pager.getCurrentItem());
		assertEquals("[ 2/3 ]", counter(popup));
		// Opening the popup clears every notification from the status bar, while the stored
		// messages stay.
		assertEquals(0, shadowOf(manager).size());
		// Page texts are compared as a set, because the pager's child order need not follow page
		// order.
		Set<String> pages = new HashSet<>();
		for (int i = 0; i < pager.getChildCount(); i++) {
			pages.add(((TextView) pager.getChildAt(i).findViewById(R.id.xtxtvwMsg)).getText().toString());
		}
		assertEquals(Set.of(MESSAGES), pages);
		pager.setCurrentItem(2);
		assertEquals("[ 3/3 ]", counter(popup));
		pager.setCurrentItem(0);
		assertEquals("[ 1/3 ]", counter(popup));

		popup.findViewById(R.id.dialogButtonOK).performClick();
		assertTrue(popup.isFinishing());
		// OK only finishes the popup; the three stored messages remain.
		assertEquals(3, new NotificationDatabaseHelper(app).getNotificationCount());

		// A second popup from the same intent shows that back, unlike OK, deletes every stored
		// message.
		NotificationActivity again = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
		again.onBackPressed();
		assertTrue(again.isFinishing());
		assertEquals(0, new NotificationDatabaseHelper(app).getNotificationCount());
	}
}
