/*
 * Drives the share buttons of NotificationActivity and SharingActivity under Robolectric and
 * checks the intents, dialogs and toasts they leave. Dialogs are reached through click, which
 * reads the latest dialog shown, and find, which searches a view tree by exact text; feed joins
 * the two for the Facebook dialog and returns the toast its listener leaves. Twitter posts are
 * checked against TwitterAccount's list, counted from its size before the test's own clicks.
 */
package com.pelremex.littlestar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.Session;
import com.facebook.widget.WebDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import twitter.TwitterAccount;

/** Job 9: the share buttons of the notification popup and of SharingActivity, and shortenUrl. */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {

	/** The first view under root showing exactly text (a TextView or Button), or null. */
	static TextView find(View root, String text) {
		// The root is tested before its children, and Button extends TextView, so buttons are
		// found by their label too; the match is exact on getText().toString().
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return (TextView) root;
		}
		// Children are searched depth first in index order and the first match wins, so a
		// duplicate text deeper in an earlier child hides a later one.
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		// On no match the callers' performClick throws a NullPointerException, which fails the
		// test at that step.
		return null;
	}

	static Dialog click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// This is the latest dialog shown so far, not necessarily one opened by this click, so
		// callers check its type or that it is showing.
		return ShadowDialog.getLatestDialog();
	}

	/** Clicks the feed dialog's button and gives the toast it leaves. */
	static String feed(Dialog dialog, String expectedDescription, String button) {
		assertTrue(dialog instanceof WebDialog && dialog.isShowing());
		assertTrue(Session.getActiveSession().isOpened());
		// The feed dialog shows each parameter as "key: value", so this checks the description the
		// activity passed in.
		assertNotNull(find(dialog.getWindow().getDecorView(), "description: " + expectedDescription));
		// Post and Cancel both dismiss before calling the listener; with a post id the toast is
		// "Posted to Facebook", without one "Post cancelled".
		find(dialog.getWindow().getDecorView(), button).performClick();
		assertFalse(dialog.isShowing());
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void notificationPopupSharesTheShownMessage() {
		NotificationsTest.push();
		Intent open = new Intent().putExtra("NotificationMessage", NotificationsTest.MESSAGES[0]);
		NotificationActivity popup = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
		// The shared text follows the page on screen.
		((ViewPager) popup.findViewById(R.id.xnotificationpager)).setCurrentItem(2);
		// For page 2 the shared text is MESSAGES[2], a full stop, a newline, then the app tagline
		// and link, which mail, Facebook, WhatsApp and the chooser must all carry unchanged.
		String text = NotificationsTest.MESSAGES[2] + ".\nListen more news on 'Little Stars' \nhttp://links.example/app";

		popup.findViewById(R.id.ximgvwMail).performClick();
		Intent mail = shadowOf(popup).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(text, mail.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Little Stars", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		// Post gives a post id and no error, so the listener reports success.
		assertEquals("Posted to Facebook", feed(click(popup, R.id.ximgvwFb), text, "Post"));

		// Twitter: Continue posts as the signed-in user, the second button signs in anew, Cancel posts nothing.
		int posts = TwitterAccount.getPosts().size();
		Dialog signIn = click(popup, R.id.ximgvwTw);
		assertNotNull(find(signIn.getWindow().getDecorView(), "Welcome : reader1"));
		find(signIn.getWindow().getDecorView(), "Continue").performClick();
		assertFalse(signIn.isShowing());
		assertEquals("Posted to Twitter as reader1", ShadowToast.getTextOfLatestToast());
		signIn = click(popup, R.id.ximgvwTw);
		find(signIn.getWindow().getDecorView(), "Sign in as different user").performClick();
		// After switching user a new click shows the second account's welcome.
		signIn = click(popup, R.id.ximgvwTw);
		assertNotNull(find(signIn.getWindow().getDecorView(), "Welcome : reader2"));
		find(signIn.getWindow().getDecorView(), "Cancel").performClick();
		assertFalse(signIn.isShowing());
		List<String> all = TwitterAccount.getPosts();
		// Exactly two new posts in this order, one per signed-in user, so the Cancel step must add
		// none.
		assertEquals(List.of("reader1: " + text, "reader2: " + text), all.subList(posts, all.size()));

		popup.findViewById(R.id.ximgvwWh).performClick();
		assertEquals("Whatsapp is not installed", ShadowToast.getTextOfLatestToast());
		// Without the package there is a toast and no activity is started.
		assertNull(shadowOf(popup).getNextStartedActivity());
		PackageInfo whatsapp = new PackageInfo();
		whatsapp.packageName = "com.whatsapp";
		whatsapp.applicationInfo = new ApplicationInfo();
		whatsapp.applicationInfo.packageName = "com.whatsapp";
		// Registers a package named com.whatsapp with the shadow package manager, so the next
		// click takes the installed path.
		shadowOf(popup.getPackageManager()).installPackage(whatsapp);
		popup.findViewById(R.id.ximgvwWh).performClick();
		Intent chooser = shadowOf(popup).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		// The send intent inside the chooser is pinned to that package.
		assertEquals("com.whatsapp", send.getPackage());
		assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));

		popup.findViewById(R.id.xbtnShareMore).performClick();
		chooser = shadowOf(popup).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// Share more leaves the package unset, so the chooser may offer any app that handles
		// ACTION_SEND.
		assertNull(send.getPackage());
		assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void sharingActivitySharesTheAppAndShortensUrls() {
		String image = "http://events.publisher.example/littlestars/media/sun-yellow.png";
		SharingActivity sharing = Robolectric.buildActivity(SharingActivity.class,
				new Intent().putExtra("Title", "The Snowman's Song").putExtra("Image", image)).setup().get();
		assertEquals("The Snowman's Song", ((TextView) sharing.findViewById(R.id.xtxtvwShareTitle)).getText().toString());
		// The image URL is shortened off the UI thread.
		AppHarness.waitUntil(() -> sharing.sharedUrl.startsWith("http://short.example/"));
		String shortImage = sharing.sharedUrl;
		// Called on the test thread, shortenUrl returns the short form and also stores it in
		// sharedUrl; a different long URL gives a different short one.
		String other = sharing.shortenUrl("http://events.publisher.example/littlestars/?p=3", sharing);
		assertTrue(other.startsWith("http://short.example/") && !other.equals(shortImage));
		assertEquals(other, sharing.sharedUrl);
		// An answer without a short id (here: no long URL) leaves the URL as given.
		assertNull(sharing.shortenUrl(null, sharing));

		// Here the shared text is the tagline with the short app link and no message before it.
		String text = "Listen more news on 'Little Stars' \nhttp://short.example/app_android";
		// Cancel gives an error and no values, so the listener reports the post as cancelled.
		assertEquals("Post cancelled", feed(click(sharing, R.id.ximgvwFb), text, "Cancel"));
		sharing.findViewById(R.id.ximgvwMail).performClick();
		Intent mail = shadowOf(sharing).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(text, mail.getStringExtra(Intent.EXTRA_TEXT));
		sharing.findViewById(R.id.ximgvwWh).performClick();
		// Robolectric gives each test a fresh package manager, so the package installed in the
		// other test is absent here.
		assertEquals("Whatsapp is not installed", ShadowToast.getTextOfLatestToast());
		sharing.findViewById(R.id.xbtnShareMore).performClick();
		Intent chooser = shadowOf(sharing).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(text, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT));

		sharing.findViewById(R.id.xRellayAshare).performClick();
		// Tapping this layout finishes the activity.
		assertTrue(sharing.isFinishing());
	}
}
