/*
 * Launches ASplash as the launcher activity in two states, a fresh install and an already
 * registered one. The push id is checked through the static UserRegistration.regId, registration
 * through the default preferences, and the 2 s splash delay by stepping the main looper clock and
 * reading the next started activity.
 */
package com.pelremex.littlestar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.pushnotification.android.UserRegistration;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * setup() takes the activity through create, start and resume, so the splash delay is already
	 * scheduled when this returns.
	 */
	private static ASplash launch() {
		return Robolectric.buildActivity(ASplash.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
	}

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Job 1, first launch: push id made, device id sent to the push server, form opened after 2 s. */
	@Test
	public void firstLaunchRegistersDeviceAndOpensRegistrationForm() {
		// regId is static and so outlives a single test in the same JVM; it is cleared so the
		// assertion below sees only this launch's value.
		UserRegistration.regId = "";
		ASplash splash = launch();

		assertTrue(UserRegistration.regId, UserRegistration.regId.startsWith("APA91-"));
		// The device-id flag is set by work off the main thread, so it is polled instead of read
		// once.
		AppHarness.waitUntil(() -> prefs().getBoolean("UserRegistrationLocal", false));

		// Steps the clock to 1900 ms, then by another 100 ms to 2000 ms: nothing has started at
		// 1900 and the form is started at 2000, which pins the delay between the two.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(UserRegistration_Online.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	/** Job 1, later launch: the stored push id is kept and "Registration" leads to the main screen. */
	@Test
	public void registeredLaunchKeepsPushIdAndOpensMainScreen() {
		UserRegistration.regId = "";
		// A push id already stored in the "gcm" preferences must be taken as it is; the assertion
		// below fails if a new one is made.
		RuntimeEnvironment.getApplication().getSharedPreferences("gcm", Context.MODE_PRIVATE).edit()
				.putString("regId", "APA91-known").commit();
		prefs().edit().putBoolean("Registration", true).putBoolean("UserRegistrationLocal", true).commit();
		ASplash splash = launch();

		assertEquals("APA91-known", UserRegistration.regId);
		// Stepping the full 2000 ms at once is enough to run the delayed start here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(ABase.class.getName(), next.getComponent().getClassName());
		// The main screen is given an empty notification message, not a missing extra.
		assertEquals("", next.getStringExtra("NotificationMessage"));
		assertTrue(splash.isFinishing());
	}
}
