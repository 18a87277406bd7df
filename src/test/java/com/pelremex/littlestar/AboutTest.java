/*
 * Drives the about screen under Robolectric and checks several things: the tracker hits it sends,
 * the single mailto link in its text, the two logo dialogs, the push-registration icon and the
 * back button. Each logo dialog starts a browser intent on Yes and starts nothing on No. Tracker
 * hits pile up across the whole run, so each check counts the hits before the activity is built
 * and reads only the hits after that count. The registration icon depends on the static
 * UserRegistration.regId and on the "UserRegistration" preference, so both are set before or
 * during the activity's life.
 */
package com.pelremex.littlestar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.pelremex.littlestar.fragment.AAboutUs;
import com.pushnotification.android.UserRegistration;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	/**
	 * Returns a view of the tracker's hit list from index from to the end; with from taken before
	 * the activity starts, index 0 is that activity's first hit.
	 */
	private static List<Map<String, String>> hitsSince(AAboutUs about, int from) {
		List<Map<String, String>> hits = EasyTracker.getInstance(about).getHits();
		return hits.subList(from, hits.size());
	}

	/**
	 * Clicks the logo, then takes the newest dialog Robolectric recorded and asserts it is showing
	 * with the given message; the dialog is returned so the caller can press one of its buttons.
	 */
	private static AlertDialog clickLogo(AAboutUs about, int logoId, String message) {
		about.findViewById(logoId).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	/** Jobs 10 and 12: texts with mail link, logo dialogs to the browser, push icon, back, tracker hits. */
	@Test
	public void aboutScreenLinksDialogsRegistrationIconAndTracking() {
		// A non-empty push id, set before the activity exists, so that clicking the registration
		// icon later starts the registration screen.
		UserRegistration.regId = "APA91-about";
		// The count is read through the application context before the activity is built, so
		// hitsSince skips every hit left from earlier work.
		int before = EasyTracker.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getHits().size();
		AAboutUs about = Robolectric.buildActivity(AAboutUs.class).setup().get();

		List<Map<String, String>> hits = hitsSince(about, before);
		// Hit 0 is the screen start, carrying the activity's class name; hit 1 is the start event.
		assertEquals("start", hits.get(0).get("event"));
		assertEquals("AAboutUs", hits.get(0).get("&cd"));
		assertEquals("About Us Activity Screen Started", hits.get(1).get("&ea"));

		TextView text = about.findViewById(R.id.xtxtvwAboutushitv);
		assertTrue(text.getText().toString().startsWith("Little Stars brings you"));
		// The text is expected to hold exactly one URL span, and that span is a mailto link.
		URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
		assertEquals(1, links.length);
		assertEquals("mailto:contact@littlestars.example", links[0].getURL());

		AlertDialog dialog = clickLogo(about, R.id.ximgvwApplogo, "Redirecting to littlestars\nDo you want to continue?");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the button's click handler, so the started intent is recorded before it is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent browser = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://events.publisher.example/littlestars", browser.getDataString());
		// Index 2 follows the two start hits: the Yes click on the first logo sends the third hit
		// since the count.
		Map<String, String> click = hitsSince(about, before).get(2);
		assertEquals("About us", click.get("&ec"));
		assertEquals("About Littlestar clicked", click.get("&el"));

		dialog = clickLogo(about, R.id.ximgvwwinjitlogo, "Redirecting to devstudio.example\nDo you want to continue?");
		// No closes the dialog and starts nothing; the same logo is then opened again to check
		// that Yes does start the browser.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(about).getNextStartedActivity());
		dialog = clickLogo(about, R.id.ximgvwwinjitlogo, "Redirecting to devstudio.example\nDo you want to continue?");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://www.devworks.example", shadowOf(about).getNextStartedActivity().getDataString());

		View icon = about.findViewById(R.id.ximgvwUserReg);
		assertEquals(View.VISIBLE, icon.getVisibility());
		// Because regId is non-empty, the click opens the registration screen.
		icon.performClick();
		assertEquals(UserRegistration.class.getName(),
				shadowOf(about).getNextStartedActivity().getComponent().getClassName());

		// The back image finishes the activity instead of showing a dialog.
		about.findViewById(R.id.ximgvwSlideMenuButtonback).performClick();
		assertTrue(about.isFinishing());
	}

	/** Job 10: no push id yet, the icon opens nothing; once "UserRegistration" is stored it hides. */
	@Test
	public void registrationIconNeedsPushIdAndHidesOnceRegistered() {
		// With an empty push id, clicking the icon must start no activity.
		UserRegistration.regId = "";
		ActivityController<AAboutUs> controller = Robolectric.buildActivity(AAboutUs.class).setup();
		AAboutUs about = controller.get();
		View icon = about.findViewById(R.id.ximgvwUserReg);
		icon.performClick();
		assertNull(shadowOf(about).getNextStartedActivity());
		// Setting the id now does not hide the icon; only the stored preference below does.
		UserRegistration.regId = "APA91-about";
		assertEquals(View.VISIBLE, icon.getVisibility());

		// commit writes the value at once, so the restart that follows reads it.
		PreferenceManager.getDefaultSharedPreferences(about).edit().putBoolean("UserRegistration", true).commit();
		// The restart and resume cycle makes the existing instance read the preference again; the
		// fresh instance below checks the same rule on creation.
		controller.pause().stop().restart().start().resume();
		assertNotEquals(View.VISIBLE, icon.getVisibility());

		AAboutUs again = Robolectric.buildActivity(AAboutUs.class).setup().get();
		assertNotEquals(View.VISIBLE, again.findViewById(R.id.ximgvwUserReg).getVisibility());
	}
}
