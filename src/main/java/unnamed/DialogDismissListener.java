/*
 * Dialog button handler that just dismisses the dialog whose button was clicked, whichever button
 * that was.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelremex.littlestar.ABase;

public class DialogDismissListener implements DialogInterface.OnClickListener {

	final ABase base;
	public DialogDismissListener(ABase base) {
		this.base = base;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
	}
}
