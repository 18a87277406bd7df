/*
 * Sends screen start, stop and custom events to Google Analytics through one shared instance tied
 * to an Activity. getInstance creates the instance once, and on later calls points it at the
 * Activity passed in, so every call reports against the most recent one. Call startScreen before
 * stopScreen for the same Activity: startScreen calls EasyTracker.activityStart and logs a start
 * event, and stopScreen logs a stop event and then calls activityStop.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;

public class AnalyticsTracker {
	Context context;
	Activity activity;
	String trackerId;
	
	static AnalyticsTracker instance;
	
	public static AnalyticsTracker getInstance(Activity a){
		if(instance!=null) {
			instance.activity = a;
			instance.context = a;
			return instance;
		}
		else{
			instance = new AnalyticsTracker(a);
			return instance;
		}
	}
	
	private  AnalyticsTracker(Activity a){
		context=a;
		activity = a;
	}
	
	public void trackEvent(String category, String action, String label, Long userValue) {
		if(instance!=null){
			EasyTracker.getInstance(instance.context).send(MapBuilder.createEvent(category, action, label, userValue).build());
		}
	}

	public void startScreen(String trackingID, String screenName){
		instance.trackerId = trackingID;
		
		EasyTracker.getInstance(instance.context).activityStart(instance.activity);  
		GoogleAnalytics.getInstance(instance.context).getTracker(trackingID);
		
		// The screen name is the category; for "Home" the action is "Home Screen Started" and no
		// value is sent.
		trackEvent(screenName, screenName + " Screen Started", screenName + " Screen Viewed", null);
	}
	
	public void stopScreen(String screenName){
		trackEvent(screenName, screenName + " Screen Stopped", screenName + " Screen Closed", null);
		EasyTracker.getInstance(instance.context).activityStop(instance.activity);  
	}
	
	
}
