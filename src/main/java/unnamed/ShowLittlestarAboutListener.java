package unnamed;

import android.view.View;

import com.pelremex.littlestar.fragment.AAboutUs;

public class ShowLittlestarAboutListener implements View.OnClickListener {
    final AAboutUs fragment;

    public ShowLittlestarAboutListener(AAboutUs fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (Utilities.isNetworkAvailable()) {
            // Prepares the redirect dialog with option 1 before showing dialogBuilder. Offline,
            // only a toast appears.
            AAboutUs.showRedirectDialog(fragment, 1);
            fragment.dialogBuilder.show();
        } else {
            Utilities.showNoInternetToast(fragment);
        }
    }
}
