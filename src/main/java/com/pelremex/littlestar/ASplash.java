/*
 * Acts as a splash screen. It may close at once when opened with no extras or an empty
 * NotificationMessage extra and the activity is not the task root. Otherwise it logs the signing
 * key hashes, registers the device for GCM push messages, starts user registration on a background
 * thread when needed, and posts SplashNavigationTask after splashDelay. A null message, meaning
 * the extra key is absent, always takes the normal path. Back presses are ignored throughout.
 */
package com.pelremex.littlestar;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.pushnotification.android.GCMReceiver;
import com.pushnotification.android.ServerUtilities;
import com.pushnotification.android.UserRegistration;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import unnamed.AppConstants;
import unnamed.SplashNavigationTask;
import unnamed.UserRegistrationTask;
import unnamed.Utilities;

public class ASplash extends Activity {

	//------------- Object Declarations ---------------------------------------
	Context context;
	UserRegistration userRegistration;
	public ServerUtilities serverUtilities;	
	GCMReceiver gcmReceiver;
	Utilities helper;
	
	boolean firstRun = true;
	/**
	 * Delay in milliseconds before SplashNavigationTask runs.
	 */
	int splashDelay = 2000;
	int launchCount = 1;
	boolean isRegistered = false;
	/**
	 * Passed to serverUtilities before GCM registration.
	 */
	public String productCode = AppConstants.appName;	
	private boolean isRegisteredLocal = false;
	private String notificationMessage = "";
	//------------- Variables Declarations ---------------------------------------
	static Thread splashThread;
	/**
	 * Static, set from the application context on every normal start.
	 */
	public static String packageName;
	public static String homeActivityClass = ".AHome";
	
	
	//-------------------------------------------------------------------------
	public static String getNotificationMessage(ASplash _act){
		return _act.notificationMessage;
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_asplash);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			notificationMessage = extras.getString("NotificationMessage");
		}
		
		// With no extras, the message stays "" and a non-root splash finishes. Extras without the
		// key give null, which takes the normal path.
		if (notificationMessage != null && notificationMessage.equals("")
				&& !isTaskRoot()) {
			finish();
		} else {
			//------Normal Initialization
			helper = new Utilities(ASplash.this);
			logKeyHash();
			// Must be set before initServices, which hands context to ServerUtilities and the
			// preferences.
			context = this;	
			packageName = getApplicationContext().getPackageName();
			initServices();
			scheduleHome();
		}
	}
	
	//------------------PUSH NOTIFICATION SERVICE- Region Start-------------
	private void initServices(){
		//Push NotifaicationService Registration 
		try {
			gcmReceiver = new GCMReceiver();
			serverUtilities = new ServerUtilities(context);
			userRegistration = new UserRegistration();
			serverUtilities.settingProductCode(productCode);
			registerGcm(context);
        } catch (Exception e) {
        	e.printStackTrace();
		}
		//Push NotifaicationService User Registration	
        SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		try {
			isRegistered = preferences.getBoolean(
					"UserRegistration", false);
			isRegisteredLocal = preferences.getBoolean(
					"UserRegistrationLocal", false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// User registration runs only once GCM has an id and neither stored flag is set. For
		// example, a first launch whose GCM id is still empty skips it.
		if (!UserRegistration.regId.equals("")
				&& !isRegistered && !isRegisteredLocal) {
			registerUser();
		}	
	}
	
	/**
	 * checkDevice and checkManifest throw when the device or manifest lacks GCM support, and
	 * initServices catches that. register is asynchronous, so the id read again right after may
	 * still be empty.
	 */
	public void registerGcm(Context context){
		GCMRegistrar.checkDevice(context);
    	GCMRegistrar.checkManifest(context);
    	UserRegistration.regId = GCMRegistrar.getRegistrationId(context);		
    	if(UserRegistration.regId.equals(""))
    	{
    		try
    		{
	    		GCMRegistrar.register(context, "YOUR_GCM_SENDER_ID");
    		}catch(Exception e){
    			e.printStackTrace();
    		}
    	}
    	try
    	{
			UserRegistration.regId = GCMRegistrar.getRegistrationId(context);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
	}
	
    /**
     * Does nothing without network. Otherwise UserRegistrationTask runs off the main thread.
     */
    public void registerUser() {
    	if(Utilities.isNetworkAvailable()){
			Thread thread = new Thread(new UserRegistrationTask(ASplash.this));
			thread.start();
    	}
	}
    
	//------------------PUSH NOTIFICATION SERVICE- Region Ends---------------
    
	private void scheduleHome() {
		// The Handler belongs to the main thread, so SplashNavigationTask runs there after the
		// delay.
		Handler handler = new Handler();
		handler.postDelayed(new SplashNavigationTask(ASplash.this), splashDelay);
	}
	
	@Override
	public void onBackPressed() {
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Logs the Base64 of the SHA digest of each signing certificate. Base64.DEFAULT ends the text
	 * with a newline.
	 */
	private void logKeyHash(){
		try {
		    PackageInfo info = getPackageManager().getPackageInfo(
		            getPackageName(), 
		            PackageManager.GET_SIGNATURES);
		    for (Signature signature : info.signatures) {
		        // In Java, the "SHA" algorithm name selects SHA-1.
		        MessageDigest md = MessageDigest.getInstance("SHA");
		        md.update(signature.toByteArray());
		        String keyHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
		        Log.e("keyhash", "keyhash= " + keyHash);
		        System.out.println("keyhash= " + keyHash);
		    }
		} catch (NameNotFoundException e1) {
		    Log.e("name not found", e1.toString());
		} catch (NoSuchAlgorithmException e) {
		    Log.e("no such an algorithm", e.toString());
		} catch (Exception e) {
		    Log.e("exception", e.toString());
		}
	}
}
