/*
 * Handles the sign-in dialog's continue button; its static post is also reused by
 * DifferentUserButtonListener after a new sign-in.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.telrebex.com.SocialNetworkingManager;

import twitter.TwitterAccount;

/**
 * Posts the bundle's message as the user the sign-in dialog shows, then closes the dialog.
 */
public class ContinueButtonListener implements View.OnClickListener {

	final SocialNetworkingManager manager;
	final AlertDialog dialog;

	public ContinueButtonListener(SocialNetworkingManager manager, AlertDialog dialog, int res) {
		this.manager = manager;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The dialog is closed before the post, so it is gone by the time the result toast shows.
		dialog.dismiss();
		post(manager);
	}

	static void post(SocialNetworkingManager manager) {
		// A toast reports the outcome either way; on success it names the signed-in account.
		if (TwitterAccount.post(manager.activity, manager.bundle.PostMessage)) {
			Utilities.showToast("Posted to Twitter as " + TwitterAccount.getUserName(manager.activity), manager.activity);
		} else {
			Utilities.showToast("Twitter post failed", manager.activity);
		}
	}
}
