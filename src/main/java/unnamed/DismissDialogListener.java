package unnamed;

import android.content.DialogInterface;

import com.pelremex.littlestar.fragment.AAboutUs;

/**
 * Closes only the clicked dialog and leaves the About Us screen open.
 */
public class DismissDialogListener implements DialogInterface.OnClickListener {
    final AAboutUs fragment;

    public DismissDialogListener(AAboutUs fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
