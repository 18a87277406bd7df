/*
 * Shows stored push notifications as pages in a popup, opening at the one whose text matches the
 * incoming message. It cancels the system notification for every stored item and wires share
 * buttons to listener classes. Those listeners reach this activity's private fields through the
 * static accessors. Back deletes all stored notifications and closes the popup. Analytics screen
 * tracking starts in onStart and stops in onStop.
 */
package com.pelremex.littlestar;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.Session;
import com.telrebex.com.SocialBundle;
import com.telrebex.com.SocialNetworkingManager;

import java.util.ArrayList;

import unnamed.AnalyticsTracker;
import unnamed.EmailShareListener;
import unnamed.FacebookShareListener;
import unnamed.MoreShareClickListener;
import unnamed.NotificationCloseListener;
import unnamed.NotificationDatabaseHelper;
import unnamed.NotificationItem;
import unnamed.NotificationPageChangeListener;
import unnamed.PopupPagerAdapter;
import unnamed.TwitterShareListener;
import unnamed.Utilities;
import unnamed.WhatsAppShareClickListener;

public class NotificationActivity extends Activity {

	private Utilities helper;
	private String message = "";
	private ArrayList<NotificationItem> notifications;
	private NotificationDatabaseHelper notificationAdapter;
	private SocialNetworkingManager socialManager;
	private SocialBundle socialBundle;

	/**
	 * Static getters and setters that give the listener classes access to private state.
	 */
	public static void setMessage(NotificationActivity _act, String _data) {
		_act.message = _data;
	}

	public static String getMessage(NotificationActivity _act) {
		return _act.message;
	}

	public static ArrayList<NotificationItem> getNotifications(NotificationActivity _act) {
		return _act.notifications;
	}

	public static NotificationDatabaseHelper getNotificationAdapter(
			NotificationActivity _act) {
		return _act.notificationAdapter;
	}

	public static void setSocialManager(NotificationActivity _act,
			SocialNetworkingManager _data) {
		_act.socialManager = _data;
	}

	public static SocialNetworkingManager getSocialManager(
			NotificationActivity _act) {

		return _act.socialManager;
	}

	public static void setSocialBundle(NotificationActivity _act,
			SocialBundle _data) {
		_act.socialBundle = _data;
	}

	public static SocialBundle getSocialBundle(NotificationActivity _act) {
		return _act.socialBundle;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.notification_popup_dialog);

		// Initialize objects
		helper = new Utilities(this);
		notificationAdapter = new NotificationDatabaseHelper(this);
		notifications = notificationAdapter.getNotifications();

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			message = extras.getString("NotificationMessage");
		}

		// Without a message, the layout shows with no listeners, adapter or counter bound.
		if (message != null && !message.equals("")) {
			notifications = notificationAdapter.getNotifications();
			NotificationManager mgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			AnalyticsTracker.getInstance(this).trackEvent("Notification Activity",
					"Push Notification", "Push Notification Opened", null);

			ImageView dialogButtonOK = (ImageView) findViewById(R.id.dialogButtonOK);
			TextView txtcount = (TextView) findViewById(R.id.xtxtnotificationcounter);

			dialogButtonOK
					.setOnClickListener(new NotificationCloseListener(this));

			ImageView imgvwFb = (ImageView) findViewById(R.id.ximgvwFb);
			ImageView imgvwTw = (ImageView) findViewById(R.id.ximgvwTw);
			ImageView imgvwMail = (ImageView) findViewById(R.id.ximgvwMail);
			ImageView imgvwWh = (ImageView) findViewById(R.id.ximgvwWh);

			Button btnShareMore = (Button) findViewById(R.id.xbtnShareMore);
			TextView txtvwTitle = (TextView) findViewById(R.id.xtxtvwTitle);

			imgvwFb.setOnClickListener(new FacebookShareListener(this));
			imgvwTw.setOnClickListener(new TwitterShareListener(this));
			imgvwMail.setOnClickListener(new EmailShareListener(this));
			imgvwWh.setOnClickListener(new WhatsAppShareClickListener(this));
			btnShareMore.setOnClickListener(new MoreShareClickListener(this));
			
			// Initialize view pager
			ViewPager pager = (ViewPager) findViewById(R.id.xnotificationpager);
			pager.setOnPageChangeListener(new NotificationPageChangeListener(this, txtcount));
			// cursor ends at the last index whose text matches, ignoring case, and stays 0 when
			// none does. For example, with three notifications and a match at index 1, the counter
			// reads "[ 2/3 ]". An empty list shows "[ 1/0 ]".
			int cursor = 0;
			for (int i = 0; i < notifications.size(); i++) {
				if (message.equalsIgnoreCase(notifications.get(i).getText())) {
					cursor = i;
				}
				// Cancels each stored item's system notification by its id, matched or not.
				mgr.cancel(notifications.get(i).getId());
			}
			pager.setAdapter(new PopupPagerAdapter(this));
			pager.setCurrentItem(cursor);
			txtcount.setText("[ " + (cursor+1) + "/" + notifications.size() + " ]");
		}

	}

	public void showNoInternet() {
		Utilities.showToast("Internet connection is not available", this);
	}

	/**
	 * Replaces the field with a new bundle and returns it. The post text is the current message,
	 * followed by the app name and a link.
	 */
	public SocialBundle buildShareBundle(String _msg) {
		socialBundle = new SocialBundle();
		socialBundle.app_name = getString(R.string.app_name);
		socialBundle.caption = socialBundle.app_name;
		socialBundle.plink = "http://images.example/app_icon.png";
		socialBundle.PostMessage = message+ ".\nListen more news on '" + socialBundle.app_name
				+ "' \n" + "http://links.example/app";
		socialBundle.ulink = "http://links.example/app";
		socialBundle.res_drawable_twitter_icon = R.drawable.share_tw;
		return socialBundle;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result to the active Facebook session so a login started from sharing can
		// finish.
		Session session = Session.getActiveSession();
		session.onActivityResult(this, requestCode,
				resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Deletes every stored notification before closing, so the next popup lists only ones
		// added later.
		notificationAdapter.deleteAllNotifications();
		finish();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with stopScreen in onStop under the same screen name.
		AnalyticsTracker.getInstance(NotificationActivity.this).startScreen("UA-XXXXXXXX-X", "Notification Activity");
	}

	@Override
	protected void onStop() {
		AnalyticsTracker.getInstance(NotificationActivity.this).stopScreen("Notification Activity");
		super.onStop();
	}
}
