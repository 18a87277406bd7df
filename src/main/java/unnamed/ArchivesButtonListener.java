/*
 * On click, asks Archives_Fragment to refresh its events if Utilities reports a network. Otherwise
 * it shows the no-internet toast on the fragment's host activity.
 */
package unnamed;

import android.view.View;

import com.pelremex.littlestar.fragment.Archives_Fragment;

public class ArchivesButtonListener implements View.OnClickListener {
    final Archives_Fragment fragment;

    public ArchivesButtonListener(Archives_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The network is checked on each click, so a connection lost after setup is caught here.
        if (Utilities.isNetworkAvailable()) {
            Archives_Fragment.refreshEvents(this.fragment);
        } else {
            Utilities.showNoInternetToast(Archives_Fragment.getHostActivity(this.fragment));
        }
    }
}
