/*
 * Shares the activity's current message through the WHATSAPP network type when the network is
 * available, and otherwise shows the no-internet notice. In both cases it logs an analytics event
 * under its own label.
 */
package unnamed;

import android.view.View;

import com.pelremex.littlestar.NotificationActivity;
import com.telrebex.com.SocialNetworkingManager;

public class WhatsAppShareClickListener implements View.OnClickListener {

    final NotificationActivity activity;
    public WhatsAppShareClickListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Utilities.isNetworkAvailable()) {
            // The manager reads the stored bundle back through getSocialBundle, so the bundle has
            // to be set before the manager is built.
            NotificationActivity.setSocialBundle(activity, activity.buildShareBundle(NotificationActivity.getMessage(activity)));
            NotificationActivity.setSocialManager(activity, new SocialNetworkingManager(activity, SocialNetworkingManager.SocialNetworkType.WHATSAPP, NotificationActivity.getSocialBundle(activity)));
            NotificationActivity.getSocialManager(activity).share();
        } else activity.showNoInternet();
        AnalyticsTracker.getInstance(activity).trackEvent("Notification Activity", "Notification News Article Sharing", "Whatsapp Sharing Clicked", null);
    }

}
