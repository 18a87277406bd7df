/*
 * On pull-to-refresh of the poll list, when online, it stamps the current date and time as the
 * last-updated label and reloads the polls. Offline, it shows the no-internet toast. It marks the
 * refresh complete in both cases.
 */
package unnamed;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pelremex.littlestar.fragment.Poll_Fragment;

public class PollRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

	final Poll_Fragment fragment;

	public PollRefreshListener(Poll_Fragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {

		if (Utilities.isNetworkAvailable()) {

			// The label is the current date and time in abbreviated form.
			String label = DateUtils.formatDateTime(
					fragment.activity.getApplicationContext(),
					System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
							| DateUtils.FORMAT_SHOW_DATE
							| DateUtils.FORMAT_ABBREV_ALL);
			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

			Poll_Fragment.reloadPolls(fragment);
			// The refresh is marked complete as soon as the reload is requested.
			fragment.pollList.onRefreshComplete();

		} else {
			Utilities.showNoInternetToast(fragment.activity);
			fragment.pollList.onRefreshComplete();
		}

	}
}
