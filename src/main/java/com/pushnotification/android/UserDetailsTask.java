/*
 * Runs registerUser on a background thread between showing and dismissing the progress dialog,
 * then reports the result on the UI thread. The preference flag is written only on success.
 */
package com.pushnotification.android;

import android.os.AsyncTask;
import android.preference.PreferenceManager;

import unnamed.Utilities;

/**
 * Sends the push registration form (regId, name, e-mail, location); success stores
 * "UserRegistration" and closes the form.
 */
class UserDetailsTask extends AsyncTask<String, Void, Boolean> {

	final UserRegistration registration;
	private final ServerUtilities serverUtilities;

	UserDetailsTask(UserRegistration registration, ServerUtilities serverUtilities) {
		this.registration = registration;
		this.serverUtilities = serverUtilities;
	}

	@Override
	protected void onPreExecute() {
		Utilities.showProgressDialog();
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// execute must pass regId, name, email and location in this order; fewer than four
		// arguments fails here.
		return serverUtilities.registerUser(params[0], params[1], params[2], params[3]);
	}

	@Override
	protected void onPostExecute(Boolean registered) {
		Utilities.dismissProgressDialog();
		if (registered) {
			// commit writes synchronously before the activity finishes.
			PreferenceManager.getDefaultSharedPreferences(registration).edit()
					.putBoolean("UserRegistration", true).commit();
			Utilities.showToast("Registered for news alerts.", registration);
			registration.finish();
		} else {
			Utilities.showToast("Registration failed, please try again.", registration);
		}
	}
}
