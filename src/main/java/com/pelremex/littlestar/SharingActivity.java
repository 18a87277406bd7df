/*
 * Shows a sharing screen and wires its top bar, Facebook, email, WhatsApp and "more" controls to
 * listener objects, each built with this activity; those listeners reach its private state through
 * the static accessors. The SocialBundle comes from the launching intent's "SocialBundle" extra.
 * When that extra is absent, it is built by createBundle from fixed values and the app name, with
 * the "Title" and "Image" extras kept in fields. createBundle also starts a background thread that
 * posts the image URL to a URL-shortening service and, on a 200 reply, hands the returned id to a
 * SharingTextSetter on the UI thread. Facebook session results are forwarded in onActivityResult,
 * and analytics screen tracking is started in onStart and stopped in onStop.
 */
package com.pelremex.littlestar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.Session;
import com.telrebex.com.SocialBundle;
import com.telrebex.com.SocialNetworkingManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsTracker;
import unnamed.SharingEmailListener;
import unnamed.SharingFacebookListener;
import unnamed.SharingFinishListener;
import unnamed.SharingMoreListener;
import unnamed.SharingTextSetter;
import unnamed.SharingWhatsappListener;
import unnamed.Utilities;

public class SharingActivity extends Activity {

	public String noInternetMessage = "Internet connecton is not available.";
	TextView shareTitleView;

	private SocialBundle socialBundle;
	/**
	 * Written by shortenUrl on its background thread to the URL it was asked to shorten, before
	 * any request is made, so it keeps the long URL whether or not the request succeeds.
	 */
	public String sharedUrl = "";
	Utilities networkHelper;
	private String title;
	private String image;
	Button moreButton;

	private SocialNetworkingManager socialManager;

	/**
	 * Static accessors let outside helper classes reach private fields; onCreate never sets
	 * socialManager, so it stays null until a caller uses setSocialManager.
	 */
	public static SocialNetworkingManager getSocialManager(SharingActivity sharingActivity) {
		return sharingActivity.socialManager;
	}

	public static void setSocialManager(SharingActivity sharingActivity, SocialNetworkingManager socialManager) {
		sharingActivity.socialManager = socialManager;
	}

	public static SocialBundle getSocialBundle(SharingActivity sharingActivity) {
		return sharingActivity.socialBundle;
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.xshareus);
		networkHelper = new Utilities(this);

		socialBundle = (SocialBundle) getIntent().getSerializableExtra("SocialBundle");

		// A serialized bundle in the intent skips this branch, so title stays null and the share
		// title view keeps whatever text the layout gives it.
		if (socialBundle == null) {
			title = getIntent().getStringExtra("Title");
			image = getIntent().getStringExtra("Image");
			// createBundle assigns socialBundle itself and returns the same reference, so this
			// assignment changes nothing further.
			socialBundle = createBundle();
		}


		ImageView FBimgvw = (ImageView) findViewById(R.id.ximgvwFb);
		ImageView mailimgvw = (ImageView) findViewById(R.id.ximgvwMail);
		ImageView whatsappimgvw = (ImageView) findViewById(R.id.ximgvwWh);
		TextView txtvwFB = (TextView) findViewById(R.id.xtxtvwsharefb);
		TextView txtvwMail = (TextView) findViewById(R.id.xtxtvwsharemail);
		TextView txtvwWhatsup = (TextView) findViewById(R.id.xtxtvwsharewh);
		TextView txtvwtitle = (TextView) findViewById(R.id.xtxtvwTitle);
		moreButton = (Button) findViewById(R.id.xbtnShareMore);
		
		shareTitleView = (TextView) findViewById(R.id.xtxtvwShareTitle);
		
		
		if(title != null) {
			shareTitleView.setText(title);
		}
		
		RelativeLayout topbar = (RelativeLayout) findViewById(R.id.xRellayAshare);

		// Every listener gets this activity, so it can use the accessors and public fields above.
		topbar.setOnClickListener(new SharingFinishListener(this));

		FBimgvw.setOnClickListener(new SharingFacebookListener(this));

		mailimgvw.setOnClickListener(new SharingEmailListener(this));

		whatsappimgvw.setOnClickListener(new SharingWhatsappListener(this));

		moreButton.setOnClickListener(new SharingMoreListener(this));
	}

	/**
	 * The returned bundle never waits for or contains the short URL. The shortening thread only
	 * starts here, and its result arrives later through runOnUiThread.
	 */
	protected SocialBundle createBundle() {
		try {

			// shortenUrl waits on the network, so it runs off the UI thread and hands the short
			// URL back through runOnUiThread.
			new Thread(new Runnable() {
				public void run() {
					shortenUrl(image, SharingActivity.this);
				}
			}).start();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		socialBundle = new SocialBundle();
		socialBundle.app_name = getString(R.string.app_name);
		socialBundle.caption = socialBundle.app_name;
		
		socialBundle.plink = "http://images.example/app/logo.png";
		// With an app_name of "Little Star" this gives "Listen more news on 'Little Star'"
		// followed by a newline and the fixed short link, which is also stored as ulink.
		socialBundle.PostMessage = "Listen more news on \'" + socialBundle.app_name+ "\' \nhttp://short.example/app_android";

		socialBundle.ulink = "http://short.example/app_android";

		return socialBundle;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes every activity result to the current Facebook session so a login or dialog flow
		// can finish.
		Session.getActiveSession().onActivityResult(this, requestCode,resultCode, data);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Starts the same screen name that onStop stops, so the two calls stay paired over each
		// visible period.
		AnalyticsTracker.getInstance(this).startScreen("UA-00000000-0", "Sharing Activity");
	}

	@Override
	protected void onStop() {
		AnalyticsTracker.getInstance(this).stopScreen("Sharing Activity");
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Runs the HTTP request on the calling thread, so it must be called off the UI thread, as
	 * createBundle does. context is cast to Activity, so it must be one. The method returns the
	 * input URL, and the short URL reaches the UI only through SharingTextSetter.
	 */
	public String shortenUrl(String shareUrl, Context context) {

		try {
			sharedUrl = shareUrl;
			String longUrl = sharedUrl;
			
			BasicHttpParams httpParams = new BasicHttpParams();
			// Gives up after 5 seconds trying to connect, or after 10 seconds without data on an
			// open socket; either case throws an IOException, which is caught below.
			HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
			HttpConnectionParams.setSoTimeout(httpParams, 10000);

			HttpClient client = new DefaultHttpClient(httpParams);
			HttpPost postRequest = new HttpPost("https://www.googleapis.com/urlshortener/v1/url");
			postRequest.setHeader("Content-type", "application/json");
			postRequest.setHeader("Accept", "application/json");
			
			JSONObject post = new JSONObject();

			post.put("longUrl", longUrl);

			StringEntity se = new StringEntity(post.toString(), "UTF-8");

			postRequest.setEntity(se);
			HttpResponse response = client.execute(postRequest);
			// Any other status is ignored, leaving sharedUrl as the long URL.
			if (response.getStatusLine().getStatusCode() == 200) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				response.getEntity().writeTo(out);
				out.close();
				JSONObject model = new JSONObject(out.toString());

				// getString throws JSONException when "id" is missing, and the catch below prints
				// it, so nothing is posted to the UI.
				final String shorturl = model.getString("id");

				if (model.has("id")) {
					((Activity) context).runOnUiThread(new SharingTextSetter(this, shorturl));
				}

			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sharedUrl;
	}

}
