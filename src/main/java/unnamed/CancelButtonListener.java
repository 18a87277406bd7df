/*
 * Click listener for the sign-in dialog's cancel button, built with the share manager and the
 * dialog it closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.telrebex.com.SocialNetworkingManager;

/**
 * Closes the sign-in dialog without posting.
 */
public class CancelButtonListener implements View.OnClickListener {

	final SocialNetworkingManager manager;
	final AlertDialog dialog;

	public CancelButtonListener(SocialNetworkingManager manager, AlertDialog dialog) {
		this.manager = manager;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// No toast or post follows.
		dialog.dismiss();
	}
}
