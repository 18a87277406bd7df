/*
 * Handles an AAboutUs dialog button by dismissing the dialog it was pressed on, whichever button
 * that was.
 */
package unnamed;

import android.content.DialogInterface;

import com.pelremex.littlestar.fragment.AAboutUs;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    final AAboutUs activity;

    public DismissDialogListener(AAboutUs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
