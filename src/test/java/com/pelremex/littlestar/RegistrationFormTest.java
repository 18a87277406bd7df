/*
 * Tests UserRegistration_Online, the form a first launch reaches through ASplash. Helpers fill its
 * text fields, pick a date through its DatePickerDialog and read the default preferences. The
 * tests then check its spinners and the order of its field checks, both on the button and on the
 * keyboard's Done action. They also check a successful submit that stores the Registration flag
 * and user name before opening ABase, and a server refusal whose message is shown while the form
 * stays open.
 */
package com.pelremex.littlestar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationFormTest {

	private UserRegistration_Online form;

	private void fill(String name, String mobile, String city) {
		((EditText) form.findViewById(R.id.xtxtve_name)).setText(name);
		((EditText) form.findViewById(R.id.xtxtvw_mobno)).setText(mobile);
		((EditText) form.findViewById(R.id.xtxtvw_City)).setText(city);
	}

	/**
	 * Month is zero-based, as DatePicker counts it; the main looper is idled after OK so work
	 * posted by that click runs before the dialog is checked.
	 */
	private void pickDate(int year, int month, int day) {
		form.findViewById(R.id.imageVwdate).performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getDatePicker().updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	/** Reaches the form as a first launch does: through the splash screen and its intent. */
	private void openForm() {
		// Robolectric gives each test fresh preferences, so without the Registration flag the
		// activity the splash starts after the 2000 ms idle is the form.
		ASplash splash = Robolectric.buildActivity(ASplash.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		form = Robolectric.buildActivity(UserRegistration_Online.class,
				shadowOf(splash).getNextStartedActivity()).setup().get();
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(form);
	}

	/** Job 2: spinners filled, date picked, a valid submit registers and opens the main screen. */
	@Test
	public void validSubmitRegistersAndOpensMainScreen() throws Exception {
		openForm();
		Spinner gender = form.findViewById(R.id.xspinnerGender);
		Spinner country = form.findViewById(R.id.xspinnerCountry);
		assertEquals(2, gender.getCount());
		assertEquals("Male", gender.getItemAtPosition(0));
		assertEquals("Female", gender.getItemAtPosition(1));
		assertEquals(196, country.getCount());
		assertEquals("Afghanistan", country.getItemAtPosition(0));

		// Month 2 is March in DatePicker's zero-based count, so the date field shows "3/14/2015".
		pickDate(2015, 2, 14);
		assertEquals("3/14/2015", ((TextView) form.findViewById(R.id.xtxtvw_DOB)).getText().toString().trim());

		fill("Anna Maria", "0123456789", "New York");
		gender.setSelection(1);
		// Countries are searched by name, so the test does not depend on where United Kingdom sits
		// in the list.
		for (int i = 0; i < country.getCount(); i++) {
			if ("United Kingdom".equals(country.getItemAtPosition(i))) {
				country.setSelection(i);
			}
		}
		assertEquals("United Kingdom", country.getSelectedItem());
		form.findViewById(R.id.xtxtvwuserbtnreg).performClick();

		AppHarness.waitUntil(() -> form.isFinishing());
		assertEquals("Registration Successfull", ShadowToast.getTextOfLatestToast());
		assertTrue(prefs().getBoolean("Registration", false));
		// The stored name has its space encoded as %20.
		assertEquals("Anna%20Maria", prefs().getString("UserName", null));
		Intent next = shadowOf(form).getNextStartedActivity();
		assertEquals(ABase.class.getName(), next.getComponent().getClassName());
		// FLAG_ACTIVITY_CLEAR_TOP is tested by mask, since other flags may be set too.
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	/** Job 2: each missing or bad field gives its toast and sends nothing (button and keyboard Done). */
	@Test
	public void invalidFormsShowToastsAndSendNothing() {
		openForm();
		TextView register = form.findViewById(R.id.xtxtvwuserbtnreg);
		// Cases follow the form's order of checks, each passing the earlier ones: both fields
		// empty, name, mobile, mobile length (six digits refused, ten accepted), city, then the
		// birth date, which is still unset because no date has been picked.
		String[][] cases = {
				{ "", "", "Paris", "Please enter User name and Mobile number." },
				{ "", "0123456789", "Paris", "Please enter User name." },
				{ "Anna", "", "Paris", "Please enter Mobile number." },
				{ "Anna", "012345", "Paris", "Please enter valid Mobile number." },
				{ "Anna", "0123456789", "", "Please enter valid City name." },
				{ "Anna", "0123456789", "Paris", "Please enter valid DOB." },
		};
		for (String[] c : cases) {
			fill(c[0], c[1], c[2]);
			register.performClick();
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		pickDate(2012, 0, 5);
		// With a date picked, a five-digit mobile is refused again, this time through the city
		// field's Done action.
		fill("Anna", "01234", "Paris");
		EditText city = form.findViewById(R.id.xtxtvw_City);
		city.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("Please enter valid Mobile number.", ShadowToast.getTextOfLatestToast());

		// Six button clicks and one Done give seven toasts, and registrationUrl stays null.
		assertEquals(7, ShadowToast.shownToastCount());
		assertNull(form.registrationUrl);
		assertFalse(form.isFinishing());
		assertNull(prefs().getString("UserName", null));
	}

	/** Job 2: a name of blanks passes the form but the server refuses it: its message shows, the form stays. */
	@Test
	public void refusedRegistrationKeepsFormOpen() {
		openForm();
		pickDate(2012, 0, 5);
		// Blanks count as a name for the form's check, so the request goes out and the toast
		// carries the server's reply.
		fill("   ", "0123456789", "Paris");
		form.findViewById(R.id.xtxtvwuserbtnreg).performClick();

		AppHarness.waitUntil(() -> ShadowToast.shownToastCount() == 1);
		assertEquals("Missing field: name", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs().getBoolean("Registration", false));
		assertFalse(form.isFinishing());
		assertNull(shadowOf(form).getNextStartedActivity());
	}
}
