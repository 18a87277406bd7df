/*
 * When the network is available, a click reloads the polls through Poll_Fragment.reloadPolls;
 * otherwise it shows the no-internet toast.
 */
package unnamed;

import android.view.View;

import com.pelremex.littlestar.fragment.Poll_Fragment;

public class PollRefreshClickListener implements View.OnClickListener {

	final Poll_Fragment fragment;

	public PollRefreshClickListener(Poll_Fragment fragment) {
		this.fragment = fragment;
		
	}
	
	@Override
	public void onClick(View view) {
		if (Utilities.isNetworkAvailable()) {

			Poll_Fragment.reloadPolls(fragment);

		} else {
			Utilities.showNoInternetToast(fragment.activity);

		}
	}
}
