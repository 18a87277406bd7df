/*
 * Collects a registration form with name, gender, date of birth, mobile number, country and city,
 * checks it, and sends it as URL-encoded query parameters through a RegistrationTask. onCreate
 * binds views first and then fills the gender spinner with a fixed list and the country spinner
 * with names from a ContentLoader. The date-of-birth icon opens a DatePickerDialog, and
 * RegistrationDateListener can write the chosen date back through the static setters and
 * updateDobField. The register button submits only when the network is available, and submitForm
 * lets outside classes trigger the same validation. Public helpers show or hide a progress dialog
 * and store values in default shared preferences.
 */
package com.pelremex.littlestar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import unnamed.ContentLoader;
import unnamed.Country;
import unnamed.FileDownloader;
import unnamed.RegistrationDateListener;
import unnamed.RegistrationEditorActionListener;
import unnamed.RegistrationTask;
import unnamed.User;
import unnamed.Utilities;

public class UserRegistration_Online extends Activity implements View.OnClickListener
{

	public ContentLoader countryLoader;
	public FileDownloader formHelper;
	public User registrationStore;
	public String registrationUrl;

	static final int DATE_DIALOG_ID = 0;

	/**
	 * Replaced wholesale by loadCountries; countryNames is filled in the same order, so spinner
	 * position i matches countries.get(i).
	 */
	ArrayList<Country> countries = new ArrayList<Country>();
	List<String> countryNames = new ArrayList<String>();

	EditText nameField;
	Spinner genderSpinner;
	EditText dobField;
	ImageView dobIcon;
	EditText mobileField;
	Spinner unusedSpinner;
	Spinner countrySpinner;
	EditText cityField;
	TextView registerButton;

	private ProgressDialog progressDialog;

	/**
	 * Seeds the date dialog; month is zero-based, as DatePickerDialog expects, so 6 means July.
	 */
	private int year = 2010;
	private int month = 6;
	private int dayOfMonth = 1;

	private DatePickerDialog.OnDateSetListener dateSetListener = new RegistrationDateListener(this);

	/**
	 * Static setters let the date listener update these private fields; updateDobField must be
	 * called afterwards for the text box to change.
	 */
	public static void setYear(UserRegistration_Online registration, int year) {
		registration.year = year;
	}

	public static void setMonth(UserRegistration_Online registration, int month) {
		registration.month = month;
	}

	public static void setDay(UserRegistration_Online registration, int day) {
		registration.dayOfMonth = day;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_registration_form);
		// bindViews must run before setupSpinners because it creates countryLoader, which
		// loadCountries dereferences.
		bindViews();

		setupSpinners();
	}

	private void bindViews() {
		dobIcon = (ImageView) findViewById(R.id.imageVwdate);
		nameField = (EditText) findViewById(R.id.xtxtve_name);
		dobField = (EditText) findViewById(R.id.xtxtvw_DOB);
		mobileField = (EditText) findViewById(R.id.xtxtvw_mobno);
		registerButton = (TextView) findViewById(R.id.xtxtvwuserbtnreg);
		genderSpinner = (Spinner) findViewById(R.id.xspinnerGender);
		countrySpinner = (Spinner) findViewById(R.id.xspinnerCountry);
		cityField = (EditText) findViewById(R.id.xtxtvw_City);
		dobIcon.setOnClickListener(this);

		registerButton.setOnClickListener(this);
		countryLoader = new ContentLoader();
		formHelper = new FileDownloader(this);
		cityField.setOnEditorActionListener(new RegistrationEditorActionListener(this));
	}

	private void setupSpinners() {
		List<String> genders = new ArrayList<String>();
		genders.add("Male");
		genders.add("Female");

		loadCountries();

		ArrayAdapter<String> genderAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, genders);
		genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		genderSpinner.setAdapter(genderAdapter);

		ArrayAdapter<String> countryAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, countryNames);
		countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		countrySpinner.setAdapter(countryAdapter);
	}

	public static void updateDobField(UserRegistration_Online registration) {
		registration.refreshDobText();
	}

	private void refreshDobText() {
		// Converts the zero-based month for display: 2010, 6, 1 gives "7/1/2010 " with a trailing
		// space, which validateAndSubmit strips.
		String dobString = new StringBuilder().append(month + 1).append("/").append(dayOfMonth).append("/").append(year).append(" ").toString();
		dobField.setText(dobString);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case DATE_DIALOG_ID:
			// Activity.showDialog calls this only the first time for an id and reuses the dialog
			// afterwards, so later openings show the dialog's own last state.
			dialog = new DatePickerDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, dateSetListener, year, month, dayOfMonth);
			break;
		}
		return dialog;
	}

	@Override
	public void onClick(View view) {
		if (view == dobIcon) {
			try {
				showDialog(DATE_DIALOG_ID);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else if (view == registerButton) {
			// When offline, only a toast appears and nothing is validated.
			if (Utilities.isNetworkAvailable()) {
				validateAndSubmit();
			} else
				Utilities.showNoInternetToast(this);

		}
	}

	private void loadCountries() {
		// Passes null as the first argument; the returned list replaces the field, and names are
		// appended to countryNames.
		countries = countryLoader.loadCountries(null, this);

		for (int i = 0; i < countries.size(); i++) {
			countryNames.add(countries.get(i).getName().toString());
		}
	}

	public static void submitForm(UserRegistration_Online registration) {
		registration.validateAndSubmit();
	}

	private void validateAndSubmit() {
		try {
			// The raw values are kept for URL encoding. The %20-replaced copies are used only in
			// the emptiness checks and for the saved UserName.
			String rawName = nameField.getText().toString();
			String rawCountry = countrySpinner.getSelectedItem().toString();
			String rawCity = cityField.getText().toString();
			String name = rawName.replaceAll(" ", "%20");
			String dob = dobField.getText().toString().replaceAll(" ", "");
			String gender = genderSpinner.getSelectedItem().toString();
			String mobileno = mobileField.getText().toString();
			String country = rawCountry.replaceAll(" ", "%20");
			String city = rawCity.replaceAll(" ", "%20");

			// Taken together, this requires a non-empty name, city and date of birth and a mobile
			// number of exactly 10 characters; "98765" fails on length.
			if (!name.equalsIgnoreCase("") && !mobileno.equalsIgnoreCase("") && mobileno.length() == 10 && !(mobileno.length() == 0) && mobileno.length() <= 10 && !city.equalsIgnoreCase("") && !dob.equalsIgnoreCase("")) {

				// Every value is encoded from its raw form except dob, which is encoded after its
				// spaces are removed. The user and password values come from string resources.
				registrationUrl = "https://events.example/app/poll-feed.php?user=" + getString(R.string.registration_user) + "&password="
						+ getString(R.string.registration_password) + "&action=user_registration&name=" + encodeParam(rawName) + "&dob=" + encodeParam(dob) + "&gender=" + encodeParam(gender) + "&mobile=" + encodeParam(mobileno)
						+ "&country=" + encodeParam(rawCountry) + "&city=" + encodeParam(rawCity);

				RegistrationTask task = new RegistrationTask(UserRegistration_Online.this, null);
				// The task runs asynchronously, and UserName is saved at once whatever the
				// outcome, with spaces as %20: "Ann Lee" is stored as "Ann%20Lee".
				task.execute(new String[] { registrationUrl });
				savePreference("UserName", name);
			} else {
				// The first matching condition picks the message, so missing name and mobile
				// together give one combined prompt before the length and city checks.
				if (name.equalsIgnoreCase("") && mobileno.equalsIgnoreCase("")) {
					Utilities.showToast("Please enter User name and Mobile number.", this);
				} else if (name.equalsIgnoreCase("") && !mobileno.equalsIgnoreCase("")) {
					Utilities.showToast("Please enter User name.", this);
				} else if (!name.equalsIgnoreCase("") && mobileno.equalsIgnoreCase("")) {
					Utilities.showToast("Please enter Mobile number.", this);
				} else if (mobileno.length() < 10) {
					Utilities.showToast("Please enter valid Mobile number.", this);
				} else if (city.equalsIgnoreCase("")) {
					Utilities.showToast("Please enter valid City name.", this);
				} else if (dob.equalsIgnoreCase("")) {
					Utilities.showToast("Please enter valid DOB.", this);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * URLEncoder turns spaces into '+', and this swaps them for %20: "New York" becomes
	 * "New%20York". A literal '+' is already encoded as %2B, so it is unaffected.
	 */
	private static String encodeParam(String value) throws UnsupportedEncodingException {
		return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
	}

	public String getPreference(String key) {
		// Returns null when the key has never been saved.
		return PreferenceManager.getDefaultSharedPreferences(this).getString(key, null);
	}

	public void savePreference(String key, String value) {

		SharedPreferences.Editor edt = PreferenceManager.getDefaultSharedPreferences(this).edit();
		edt.putString(key, value);
		// commit writes synchronously, and its success flag is ignored.
		edt.commit();
	}

	public void showProgress(String title, String message) {
		try {
			// Dismisses any dialog still showing first, so only the newest dialog is referenced by
			// progressDialog.
			hideProgress();
			ContextThemeWrapper wrapper = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog);

			progressDialog = new ProgressDialog(wrapper);
			progressDialog.setMessage(message);
			progressDialog.setIndeterminate(true);
			// Because the dialog cannot be cancelled, it stays up until hideProgress is called.
			progressDialog.setCancelable(false);

			progressDialog.show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void markRegistered() {
		SharedPreferences.Editor edt = PreferenceManager.getDefaultSharedPreferences(this).edit();
		edt.putBoolean("Registration", true);
		edt.commit();
	}

	public void hideProgress() {
		// Safe to call when no dialog was ever created or it is already dismissed.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
