/*
 * Closes the dialog and sets Utilities.exitConfirmed to false, recording a No answer.
 */
package unnamed;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnClickListener {

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Utilities.exitConfirmed=false;
	}
}
