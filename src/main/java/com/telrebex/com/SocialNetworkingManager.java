/*
 * Shares a SocialBundle's text, links and image to one chosen network from a given Activity. share
 * switches on the type set at construction. Email, SMS, WhatsApp and the generic share sheet go
 * out as intents; Facebook opens a session if needed and then shows a feed dialog; Twitter reads
 * or signs in a user and then shows a confirmation dialog. Session, dialog and button listener
 * objects are handed this manager.
 */
package com.telrebex.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Session;
import com.facebook.widget.WebDialog;

import twitter.TwitterAccount;

import unnamed.CancelButtonListener;
import unnamed.ContinueButtonListener;
import unnamed.DifferentUserButtonListener;
import unnamed.FacebookSessionCallback;
import unnamed.FeedDialogCompleteListener;

public class SocialNetworkingManager {

	public static final String TAG = SocialNetworkingManager.class.getSimpleName();
	public Activity activity;
	SocialNetworkType networkType;
	public SocialBundle bundle;
	
	public enum SocialNetworkType {
		FACEBOOK, GOOGLEPLUS, EMAIL, MESSAGE, MORE, WHATSAPP,TWITTER
	}

	public SocialNetworkingManager(Activity activity,SocialNetworkType type,SocialBundle bundle) {
		this.activity = activity;
		this.networkType = type;
		this.bundle = bundle;
	}

	public void share(){
		dispatchShare();
	}
	
	private void dispatchShare() {
		// A null type throws NullPointerException at this switch; each of the seven constants has
		// its own case, so default is only a guard.
		switch (networkType) {
		case FACEBOOK:
			loginAndShareFacebook();
			break;
		case TWITTER:
			shareTwitter();
			break;
		case EMAIL:
			shareEmail();
			break;
		case WHATSAPP:
			shareWhatsApp();
			break;
		case MESSAGE:
			shareMessage();
			break;
		case GOOGLEPLUS:
			shareGooglePlus();
			break;
		case MORE:
			shareMore();
			break;
		default:
			break;
		}
	}

	private void shareGooglePlus() {
	}

	/**
	 * Signs a user in on the first share, then asks whether to post as that user.
	 */
	private void shareTwitter() {
		String name = TwitterAccount.getUserName(activity);
		if (name == null) {
			name = TwitterAccount.signIn(activity);
		}
		// If sign-in also returns null, the dialog shows no welcome text; the icon resource goes
		// both to the dialog and on to its button listeners.
		showSignInDialog(name, bundle.res_drawable_twitter_icon);
	}

	private void shareMessage() {
		String message = bundle.PostMessage;
		// ACTION_VIEW with the MMS/SMS MIME type and the sms_body extra opens the messaging app
		// with the text already filled in.
		Intent smsIntent = new Intent(Intent.ACTION_VIEW);
		smsIntent.putExtra("sms_body", message);
		smsIntent.setType("vnd.android-dir/mms-sms");
		activity.startActivity(smsIntent);
	}

	private void shareWhatsApp() {
		Intent m = new Intent(Intent.ACTION_SEND);
		m.setType("text/plain");
		if (bundle.PostMessage !=null) {
			bundle.PostMessage = bundle.PostMessage;
		}
		m.setPackage("com.whatsapp");
		if (m != null) {
			// The chooser starts only when the package is listed as installed; otherwise a short
			// toast is shown.
			if(isPackageInstalled("com.whatsapp")){
				m.putExtra(Intent.EXTRA_TEXT, bundle.PostMessage);
				activity.startActivity(Intent.createChooser(m, "Share via..."));
			}else{
				Toast.makeText(activity, "Whatsapp is not installed",Toast.LENGTH_SHORT).show();
			}
		}		
	}
	
	public boolean isPackageInstalled(String packageName) {
	    PackageManager pm = activity.getPackageManager();
	    // Scans every installed application, fetched with no extra flags, and compares package
	    // names exactly, so the cost grows with the number of installed apps.
	    for (ApplicationInfo ai : pm.getInstalledApplications(0)){
	        if(ai.packageName.equals(packageName))
	            return true;
	    }
	    return false;
	}
	
	private void shareMore() {
		// Generic share sheet: the subject comes from app_name, the body from PostMessage and the
		// title from caption, all as plain text.
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, bundle.app_name);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, bundle.PostMessage);
		sharingIntent.putExtra(Intent.EXTRA_TITLE, bundle.caption);
		sharingIntent.setType("text/plain");
		activity.startActivity(Intent.createChooser(sharingIntent, "Share via..."));
	}

	private void loginAndShareFacebook() {
		Session session = Session.getActiveSession();
		// An open session goes straight to the dialog; otherwise openActiveSession, with its login
		// UI allowed, reports back through a FacebookSessionCallback that holds this manager.
		if (session != null && session.isOpened()) {
			showFacebookFeedDialog();
		} else {
			Session.openActiveSession(activity, true, new FacebookSessionCallback(this));
		}
	}
	
	/**
	 * Static and public, so code outside this class can reach the private feed dialog.
	 */
	public static void openFacebookFeed(SocialNetworkingManager manager) {
		manager.showFacebookFeedDialog();		
	}
	
	private void showFacebookFeedDialog() {
		// Maps bundle fields to feed keys: app_name to name, PostMessage to description, caption
		// to caption, ulink to link and plink to picture.
		Bundle params = new Bundle();
		params.putString("name", bundle.app_name);
		params.putString("description", bundle.PostMessage);
		params.putString("caption", bundle.caption);
		params.putString("link", bundle.ulink);
		params.putString("picture", bundle.plink);
		showFeedDialog(params);
	}
	
	private void showFeedDialog(Bundle params) {
		// Built against the current active session, so it must run only once a session is open, as
		// loginAndShareFacebook ensures; the result goes to FeedDialogCompleteListener.
		WebDialog feedDialog = (new WebDialog.FeedDialogBuilder(activity,Session.getActiveSession(),params))
				.setOnCompleteListener(new FeedDialogCompleteListener(this))
				.build();
	    feedDialog.show();
	}

	private void shareEmail() {

		try {
			Intent email = new Intent(Intent.ACTION_SEND);
			email.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });

			email.putExtra(Intent.EXTRA_SUBJECT,bundle.app_name);
			email.setType("text/image");
			email.putExtra(Intent.EXTRA_TEXT,bundle.PostMessage);
			// ActivityNotFoundException and any other failure here are caught and reported with a
			// toast.
			activity.startActivity(email);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity, "Email is not available", Toast.LENGTH_SHORT).show();
		}
	}
	
public	void showSignInDialog(String name,int res) {
	
	// The layout is built in code: a row with the icon and the welcome text, above three buttons.
	// The dialog is created before the buttons exist, so each listener can be given mAlertDialog;
	// views added to the layout afterwards still appear, because the dialog holds this same
	// layout.
	AlertDialog.Builder alertDialog  = new AlertDialog.Builder(activity);

	LayoutInflater layoutInflater =  LayoutInflater.from(activity);
	LinearLayout twitterLinearLayout= new LinearLayout(activity);
	twitterLinearLayout.setOrientation(LinearLayout.VERTICAL);
	twitterLinearLayout.setGravity(Gravity.LEFT);
	twitterLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	
	alertDialog.setView(twitterLinearLayout);
	alertDialog.setCancelable(true);
	final AlertDialog mAlertDialog = alertDialog.create();
	
	TextView tv = new TextView(activity);
	if (name!=null) { 
		tv.setText("Welcome : "+name);
	}
	tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,25));
	tv.setGravity(Gravity.CENTER);
	tv.setTextColor(Color.WHITE);
	tv.setMaxLines(2);
	tv.setEllipsize(TextUtils.TruncateAt.END);
	tv.setTextSize(16);
	
	LinearLayout ll = new LinearLayout(activity);
	ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	ll.setOrientation(LinearLayout.HORIZONTAL);
	ll.setGravity(Gravity.CENTER_VERTICAL);
	
	ImageView iv = new ImageView(activity);
	// The icon and the text share the row by the weights 75 and 25.
	iv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,75));
	iv.setImageResource(bundle.res_drawable_twitter_icon);
	ll.addView(iv);
	ll.addView(tv);
	
	twitterLinearLayout.addView(ll);
	
	Button continue_BTN = new Button(activity);
	continue_BTN.setText("Continue");
	continue_BTN.setTextSize(16);
	
	twitterLinearLayout.addView(continue_BTN);
	
	Button authenticateAsDiffenetUserBTN = new Button(activity);
	
	authenticateAsDiffenetUserBTN.setText("Sign in as different user");
	authenticateAsDiffenetUserBTN.setTextSize(16);
	
	twitterLinearLayout.addView(authenticateAsDiffenetUserBTN);
	
	Button cancel_BTN = new Button(activity);
	
	cancel_BTN.setText("Cancel");
	cancel_BTN.setTextSize(16);
	
	twitterLinearLayout.addView(cancel_BTN);
	
	// The Continue and different-user listeners get the dialog and the icon resource; Cancel gets
	// only the dialog.
	continue_BTN.setOnClickListener(new ContinueButtonListener(this,mAlertDialog,res));
	authenticateAsDiffenetUserBTN.setOnClickListener(new DifferentUserButtonListener(this,mAlertDialog,res));
	cancel_BTN.setOnClickListener(new CancelButtonListener(this,mAlertDialog));

		mAlertDialog.show();
}
}
