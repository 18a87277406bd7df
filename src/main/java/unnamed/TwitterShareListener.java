/*
 * On click, shares the notification message to Twitter when the network is up. It builds a bundle
 * from the activity's message, stores that bundle and a new TWITTER manager on the activity, then
 * calls share. Without a network it shows the no-internet notice. The analytics event is sent
 * after either branch, so offline taps are counted too.
 */
package unnamed;

import android.view.View;

import com.pelremex.littlestar.NotificationActivity;
import com.telrebex.com.SocialNetworkingManager;
import com.telrebex.com.SocialNetworkingManager.SocialNetworkType;

public class TwitterShareListener implements View.OnClickListener {

	final NotificationActivity activity;
	
	public TwitterShareListener(NotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		if (Utilities.isNetworkAvailable()) {
			
			// The bundle must be stored first, because the manager is built from getSocialBundle.
			NotificationActivity.setSocialBundle(activity, activity.buildShareBundle(NotificationActivity.getMessage(activity)));
			NotificationActivity.setSocialManager(activity, new SocialNetworkingManager(activity,
					SocialNetworkType.TWITTER,NotificationActivity.getSocialBundle(activity)));
			NotificationActivity.getSocialManager(activity).share();
		} else {
			
			activity.showNoInternet();
		}
		
		AnalyticsTracker.getInstance(activity).trackEvent("Notification Activity","Notification News Article Sharing","Twitter Sharing Clicked",null);
	}
	
}
