/*
 * Collects the registration form and, after checks, hands it to UserDetailsTask with a
 * ServerUtilities set to the app's product code. Validation runs on the UI thread in onClick; the
 * network call and the outcome toasts happen in the task.
 */
package com.pushnotification.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelremex.littlestar.R;

import unnamed.AppConstants;
import unnamed.Utilities;

/**
 * Push registration form: sends name, e-mail and location with the push id. regId stays "" until
 * the push service gave an id.
 */
public class UserRegistration extends Activity implements View.OnClickListener {

	/**
	 * Static, so it is shared by every instance, and it must be set before Register is pressed for
	 * a real id to be sent.
	 */
	public static String regId = "";

	EditText nameField, emailField, locationField;
	Button registerButton, skipButton;
	Utilities helper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pushnotification_loginform);
		helper = new Utilities(this);
		nameField = (EditText) findViewById(R.id.xedtxtName);
		emailField = (EditText) findViewById(R.id.xedtxtEmail);
		locationField = (EditText) findViewById(R.id.xedtxtLocation);
		registerButton = (Button) findViewById(R.id.xbtnRegister);
		skipButton = (Button) findViewById(R.id.xbtnSkip);
		registerButton.setOnClickListener(this);
		skipButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Skip is checked first, so the form can be left without a network.
		if (v == skipButton) {
			finish();
		} else if (!Utilities.isNetworkAvailable()) {
			Utilities.showNoInternetToast(this);
		} else if (nameField.getText().toString().trim().equals("")
				|| emailField.getText().toString().trim().equals("")) {
			Utilities.showToast("Please enter name and e-mail.", this);
		} else {
			ServerUtilities serverUtilities = new ServerUtilities(this);
			serverUtilities.settingProductCode(AppConstants.appName);
			new UserDetailsTask(this, serverUtilities).execute(regId,
					nameField.getText().toString().trim(),
					emailField.getText().toString().trim(),
					locationField.getText().toString().trim());
		}
	}
}
