/*
 * On each pull event from the poll list, it reloads the polls when online or shows the no-internet
 * toast. It then marks the refresh complete. The state and direction arguments are not read, so
 * every event triggers this.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pelremex.littlestar.fragment.Poll_Fragment;

public class PollPullEventListener implements
		PullToRefreshBase.OnPullEventListener<ListView> {

	final Poll_Fragment fragment;

	public PollPullEventListener(Poll_Fragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void onPullEvent(PullToRefreshBase<ListView> refreshView,
			PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {

		if (Utilities.isNetworkAvailable()) {

			Poll_Fragment.reloadPolls(fragment);
			fragment.pollList.onRefreshComplete();

		} else {
			Utilities.showNoInternetToast(fragment.activity);
			fragment.pollList.onRefreshComplete();
		}

	}
}
