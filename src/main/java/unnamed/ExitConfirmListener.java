/*
 * Exit button handler: removes the pending progressUpdater callbacks from the ABase handler,
 * finishes the activity, then kills the app's own process.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelremex.littlestar.ABase;

public class ExitConfirmListener implements DialogInterface.OnClickListener {

	final ABase base;
	public ExitConfirmListener(ABase base) {
		this.base = base;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		base.handler.removeCallbacks(base.progressUpdater);
		base.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
		dialog.dismiss();
	}
	
}
