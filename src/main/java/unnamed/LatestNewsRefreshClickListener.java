/*
 * When the network is available, a click reloads the news through LatestNews_Fragment.refreshNews;
 * otherwise it shows the no-internet toast.
 */
package unnamed;

import android.view.View;

import com.pelremex.littlestar.fragment.LatestNews_Fragment;

public class LatestNewsRefreshClickListener implements View.OnClickListener {

	final LatestNews_Fragment fragment;

	public LatestNewsRefreshClickListener(LatestNews_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		if (Utilities.isNetworkAvailable()) {

			LatestNews_Fragment.refreshNews(fragment);

		} else {

			Utilities.showNoInternetToast(LatestNews_Fragment
					.getHostActivity(fragment));

		}

	}

}
