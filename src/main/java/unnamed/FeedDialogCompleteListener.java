package unnamed;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.widget.WebDialog;
import com.telrebex.com.SocialNetworkingManager;

/**
 * Tells the user whether the feed post went out; an error or a missing post id means it did not.
 */
public class FeedDialogCompleteListener implements WebDialog.OnCompleteListener {

	final SocialNetworkingManager manager;

	public FeedDialogCompleteListener(SocialNetworkingManager manager) {
		this.manager = manager;
	}

	@Override
	public void onComplete(Bundle values, FacebookException error) {
		if (error == null && values != null && values.getString("post_id") != null) {
			Utilities.showToast("Posted to Facebook", manager.activity);
		} else {
			Utilities.showToast("Post cancelled", manager.activity);
		}
	}
}
