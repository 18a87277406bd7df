/*
 * Tests the push-alert UserRegistration form. Its Register button checks the name and e-mail
 * fields and sends the form along with the static UserRegistration.regId. On success it sets the
 * "UserRegistration" preference flag and finishes, while a refused send leaves both unchanged and
 * Skip finishes without the flag.
 */
package com.pelremex.littlestar;

import static org.junit.Assert.*;

import android.preference.PreferenceManager;
import android.widget.EditText;

import com.pushnotification.android.UserRegistration;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

	private UserRegistration form;

	private void fill(String name, String email, String location) {
		((EditText) form.findViewById(R.id.xedtxtName)).setText(name);
		((EditText) form.findViewById(R.id.xedtxtEmail)).setText(email);
		((EditText) form.findViewById(R.id.xedtxtLocation)).setText(location);
	}

	private boolean registered() {
		// The flag key here is "UserRegistration", not the "Registration" key the other
		// registration form sets.
		return PreferenceManager.getDefaultSharedPreferences(form).getBoolean("UserRegistration", false);
	}

	/** Job 11: blank name or e-mail is refused; a filled form is sent, stored and closed. */
	@Test
	public void registerSendsDetailsStoresFlagAndCloses() {
		// A random suffix gives each run a fresh push id.
		UserRegistration.regId = "APA91-" + UUID.randomUUID();
		form = Robolectric.buildActivity(UserRegistration.class).setup().get();
		fill("", "anna@example.org", "Leeds");
		form.findViewById(R.id.xbtnRegister).performClick();
		assertEquals("Please enter name and e-mail.", ShadowToast.getTextOfLatestToast());
		// An e-mail of blanks is refused like an empty one, so the count reaches 2 and the form
		// stays open.
		fill("Anna", "   ", "Leeds");
		form.findViewById(R.id.xbtnRegister).performClick();
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(form.isFinishing());

		// Blanks around the name and an empty location do not stop the send.
		fill(" Anna Lee ", "anna@example.org", "");
		form.findViewById(R.id.xbtnRegister).performClick();
		AppHarness.waitUntil(() -> form.isFinishing());
		assertTrue(registered());
		assertEquals("Registered for news alerts.", ShadowToast.getTextOfLatestToast());
	}

	/** Job 11: the push server refuses a form without a push id: nothing stored, the form stays; Skip closes. */
	@Test
	public void refusedRegistrationKeepsFormAndSkipCloses() {
		UserRegistration.regId = "";
		form = Robolectric.buildActivity(UserRegistration.class).setup().get();
		fill("Anna", "anna@example.org", "Leeds");
		form.findViewById(R.id.xbtnRegister).performClick();
		AppHarness.waitUntil(() -> ShadowToast.shownToastCount() == 1);
		assertEquals("Registration failed, please try again.", ShadowToast.getTextOfLatestToast());
		assertFalse(registered());
		assertFalse(form.isFinishing());

		// Skip closes the form without ever setting the flag.
		form.findViewById(R.id.xbtnSkip).performClick();
		assertTrue(form.isFinishing());
		assertFalse(registered());
	}
}
