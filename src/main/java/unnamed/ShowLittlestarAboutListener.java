/*
 * With a network, calls AAboutUs.showRedirectDialog with option 1 and then shows the activity's
 * dialogBuilder. Otherwise it shows the no-internet toast.
 */
package unnamed;

import android.view.View;

import com.pelremex.littlestar.fragment.AAboutUs;

public class ShowLittlestarAboutListener implements View.OnClickListener {
    final AAboutUs activity;

    public ShowLittlestarAboutListener(AAboutUs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (Utilities.isNetworkAvailable()) {
            AAboutUs.showRedirectDialog(activity, 1);
            activity.dialogBuilder.show();
        } else {
            Utilities.showNoInternetToast(activity);
        }
    }
}
