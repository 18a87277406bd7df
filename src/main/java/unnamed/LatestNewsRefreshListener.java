/*
 * Handles pull-to-refresh on the news grid in both directions. When online, each pull reloads the
 * news through LatestNews_Fragment.refreshNews; offline, it shows the no-internet toast. Only a
 * pull down also stamps the current date and time as the last-updated label.
 */
package unnamed;

import android.text.format.DateUtils;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pelremex.littlestar.fragment.LatestNews_Fragment;

public class LatestNewsRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<GridView> {

	final LatestNews_Fragment fragment;

	public LatestNewsRefreshListener(LatestNews_Fragment fragment) {
		
		this.fragment = fragment;

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {

		if (Utilities.isNetworkAvailable()) {

			// The label is the current date and time in abbreviated form.
			String label = DateUtils.formatDateTime(LatestNews_Fragment
					.getHostActivity(fragment).getApplicationContext(),
					System.currentTimeMillis(),
					DateUtils.FORMAT_SHOW_TIME
							| DateUtils.FORMAT_SHOW_DATE
							| DateUtils.FORMAT_ABBREV_ALL);
			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
			
			LatestNews_Fragment.refreshNews(fragment);

		} else {
			Utilities
					.showNoInternetToast(LatestNews_Fragment.getHostActivity(fragment));
			fragment.gridView.onRefreshComplete();
		}

		// The grid is told the refresh is complete right after the reload is requested, online or
		// not.
		fragment.gridView.onRefreshComplete();

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {

		if (Utilities.isNetworkAvailable()) {

			// A pull up reloads without updating the last-updated label.
			LatestNews_Fragment.refreshNews(fragment);

		} else {
			Utilities
					.showNoInternetToast(LatestNews_Fragment.getHostActivity(fragment));
			fragment.gridView.onRefreshComplete();
		}

		fragment.gridView.onRefreshComplete();
	}
}
