/*
 * Handles the sign-in dialog's different-user button by reusing ContinueButtonListener.post after
 * a new sign-in.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.telrebex.com.SocialNetworkingManager;

import twitter.TwitterAccount;

/**
 * Signs another user in, then posts the bundle's message as that user.
 */
public class DifferentUserButtonListener implements View.OnClickListener {

	final SocialNetworkingManager manager;
	final AlertDialog dialog;

	public DifferentUserButtonListener(SocialNetworkingManager manager, AlertDialog dialog, int res) {
		this.manager = manager;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Sign-in runs before post, so the post and its toast use the account TwitterAccount holds
		// afterwards.
		TwitterAccount.signIn(manager.activity);
		ContinueButtonListener.post(manager);
	}
}
