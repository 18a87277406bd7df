/*
 * Plays the tapped news item through the fragment's player. The grid position indexes
 * fragment.news directly, and the same list goes to playTrack. An item with no audio URL, or no
 * network, only shows a toast. Exceptions are swallowed without feedback.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.pelremex.littlestar.fragment.LatestNews_Fragment;

public class LatestNewsItemClickListener implements
		AdapterView.OnItemClickListener {

	final LatestNews_Fragment fragment;

	public LatestNewsItemClickListener(LatestNews_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long arg3) {

		try {
			if (Utilities.isNetworkAvailable()) {

				if (fragment.news.get(position).getAudioUrl() != null) {
					fragment.base.playTrack(position, fragment.news);

				} else
					Utilities.showToast("No audio to play",
							LatestNews_Fragment.getHostActivity(fragment));

			} else
				Utilities
						.showNoInternetToast(LatestNews_Fragment.getHostActivity(fragment));

		} catch (Exception e) {
		}

	}
}
