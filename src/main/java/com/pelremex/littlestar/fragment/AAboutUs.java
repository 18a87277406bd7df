/*
 * Shows the about screen: two HTML-formatted blurbs with logos, a back button, and a
 * user-registration button that is hidden once the default shared preferences hold
 * UserRegistration as true. updateRegistrationState runs in onCreate and again in every onResume,
 * so the button reflects a registration finished on another screen. Clicks go to separate listener
 * classes that receive this activity. The static showRedirectDialog lets those classes reach the
 * private dialog builder, which asks whether to continue to one of two destinations chosen by id.
 * Analytics screen tracking starts in onStart and stops in onStop.
 */
package com.pelremex.littlestar.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelremex.littlestar.ABase;
import com.pelremex.littlestar.R;
import com.pushnotification.android.UserRegistration;

import unnamed.AboutLinkClickListener;
import unnamed.AboutUsCloseListener;
import unnamed.AnalyticsTracker;
import unnamed.DismissDialogListener;
import unnamed.RegistrationOpenListener;
import unnamed.ShowLittlestarAboutListener;
import unnamed.ShowDeveloperAboutListener;
import unnamed.Utilities;

public class AAboutUs extends Activity {

	TextView littlestarText, brabelorTitle, brabelorText;
	String text = "";

	private ImageView brabelorLogo;
	private ImageView appLogo;

	public AlertDialog.Builder dialogBuilder;

	ImageView backButton,userRegImage;
    Utilities helper;
	String label;
	private boolean userRegistered = false;
	private String name = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
        // helper and the views must exist before updateRegistrationState, which sets
        // userRegImage's visibility.
        helper = new Utilities(this);
        initViews();
        updateRegistrationState();

	}

	private void initViews() {

		littlestarText = (TextView) findViewById(R.id.xtxtvwAboutushitv);
		backButton = (ImageView) findViewById(R.id.ximgvwSlideMenuButtonback);
		brabelorTitle = (TextView) findViewById(R.id.xtxtvwAboutusBrabelor_title);
		brabelorText = (TextView) findViewById(R.id.xtxtvwAboutusBrabelor);

		// Both blurbs are HTML string resources rendered as styled text; only the littlestar text
		// has its email addresses made tappable.
		brabelorText.setText(Html.fromHtml(getResources().getString(
				R.string.about_Brabelor)));
		littlestarText.setText(Html.fromHtml(getResources().getString(
				R.string.about_Littlestar)));
		Linkify.addLinks(littlestarText, Linkify.EMAIL_ADDRESSES);
		userRegImage = (ImageView)findViewById(R.id.ximgvwUserReg);

		brabelorLogo = (ImageView) findViewById(R.id.ximgvwwinjitlogo);
		appLogo = (ImageView) findViewById(R.id.ximgvwApplogo);
		userRegImage.setVisibility(View.VISIBLE);

		// Each listener is given this activity so it can act on the screen.
		userRegImage.setOnClickListener(new RegistrationOpenListener(this));

		backButton.setOnClickListener(new AboutUsCloseListener(this));
		appLogo.setOnClickListener(new ShowLittlestarAboutListener(this));
		brabelorLogo.setOnClickListener(new ShowDeveloperAboutListener(this));
	}

	/**
	 * Method to change visibility of user registration button on about screen
	 */
	private void refreshUserRegVisibility() {
		// Writes the preference into the shared static ABase.isShuffled, then hides the button if
		// that flag is true or UserRegistration.regId is empty; any exception is only logged.
		SharedPreferences sharedPreference=PreferenceManager.getDefaultSharedPreferences(this);
		try {
			ABase.isShuffled			=sharedPreference.getBoolean("UserRegistration",false);
			if (ABase.isShuffled || UserRegistration.regId.equals("")) {
				userRegImage.setVisibility(View.INVISIBLE);
			} else {
				userRegImage.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
        // Re-reading here updates the button after returning from the registration screen.
        updateRegistrationState();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Static entry point so listener classes can reach the private overload.
	 */
	public static void showRedirectDialog(AAboutUs instance, int id) {
		instance.showRedirectDialog(id);
	}

	private void showRedirectDialog(final int id) {
		// Builds a fresh builder on each call and keeps it in the public field; id 1 picks the
		// littlestars message, any other id the second destination.
		dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setTitle(getResources().getString(R.string.app_name));
		if (id == 1)
			dialogBuilder
					.setMessage("Redirecting to littlestars\nDo you want to continue?");
		else
			dialogBuilder
					.setMessage("Redirecting to devstudio.example\nDo you want to continue?");

		// The Yes listener receives the same id, so it can act on the destination the message
		// named.
		dialogBuilder.setPositiveButton("Yes", new AboutLinkClickListener(this,id));
		dialogBuilder.setNegativeButton("No", new DismissDialogListener(this));
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	
	@Override
	public void onStart() {
		super.onStart();

		AnalyticsTracker.getInstance(this).startScreen("UA-00000000-0", "About Us Activity");

	}

	@Override
	public void onStop() {
		super.onStop();
		AnalyticsTracker.getInstance(this).stopScreen("About Us Activity");

	}
	private void updateRegistrationState() {
		SharedPreferences sharedPreference = PreferenceManager
				.getDefaultSharedPreferences(this);

		try {
			// Reads the flag with false as the default, so a missing preference counts as
			// unregistered and leaves the button visible.
			userRegistered = sharedPreference.getBoolean("UserRegistration",
					false);

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (userRegistered) {
			// INVISIBLE keeps the button's layout space, so the header does not shift once it is
			// hidden.
			userRegImage.setVisibility(View.INVISIBLE);

		} else {
			userRegImage.setVisibility(View.VISIBLE);
		}
	}
}
