/*
 * Session status callback that starts the feed dialog for the manager's share.
 */
package unnamed;

import com.facebook.Session;
import com.facebook.SessionState;
import com.telrebex.com.SocialNetworkingManager;

/**
 * Opens the feed dialog once the Facebook session is open.
 */
public class FacebookSessionCallback implements Session.StatusCallback {

	final SocialNetworkingManager manager;

	public FacebookSessionCallback(SocialNetworkingManager manager) {
		this.manager = manager;
	}

	@Override
	public void call(Session session, SessionState state, Exception exception) {
		// Called on each state change; closed or failed states and any exception are ignored, so
		// nothing opens.
		if (session.isOpened()) {
			SocialNetworkingManager.openFacebookFeed(manager);
		}
	}
}
