/*
 * On click, creates a SocialNetworkingManager of type MORE with SharingActivity's bundle, stores
 * it on the activity and starts sharing. Without a network the noInternetMessage toast is shown
 * instead. Either way an analytics event is logged.
 */
package unnamed;

import android.view.View;

import com.pelremex.littlestar.SharingActivity;
import com.telrebex.com.SocialNetworkingManager;

public class SharingMoreListener implements View.OnClickListener {
    final SharingActivity activity;

    public SharingMoreListener(SharingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (Utilities.isNetworkAvailable()) {
            SharingActivity.setSocialManager(activity, new SocialNetworkingManager(this.activity, SocialNetworkingManager.SocialNetworkType.MORE, SharingActivity.getSocialBundle(this.activity)));
            // Uses the manager stored one line above, fetched back from the activity.
            SharingActivity.getSocialManager(this.activity).share();
        } else {
            Utilities.showToast(this.activity.noInternetMessage, this.activity);
        }
        AnalyticsTracker.getInstance(this.activity).trackEvent("Sharing Activity", "News Article Sharing", "More Sharing Clicked", null);
    }
}
