/*
 * Handles a tap on the generic share option. When the network is up it shares the activity's
 * current message, otherwise it shows the no-internet notice, and it logs an analytics event in
 * both cases.
 */
package unnamed;

import android.view.View;

import com.pelremex.littlestar.NotificationActivity;
import com.telrebex.com.SocialNetworkingManager;

public class MoreShareClickListener implements View.OnClickListener {

    final NotificationActivity activity;
    public MoreShareClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Utilities.isNetworkAvailable()) {
            // The bundle must be stored first, because the next line reads it back with
            // getSocialBundle to build the manager.
            NotificationActivity.setSocialBundle(activity, activity.buildShareBundle(NotificationActivity.getMessage(activity)));
            NotificationActivity.setSocialManager(activity, new SocialNetworkingManager(activity, SocialNetworkingManager.SocialNetworkType.MORE, NotificationActivity.getSocialBundle(activity)));
            NotificationActivity.getSocialManager(activity).share();
        } else activity.showNoInternet();
        AnalyticsTracker.getInstance(activity).trackEvent("Notification Activity", "News Article Sharing", "More Sharing Clicked", null);
    }

}
