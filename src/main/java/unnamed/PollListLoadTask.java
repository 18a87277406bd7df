/*
 * Loads the poll list. It shows a progress dialog on the UI thread, downloads the poll feed in a
 * background thread, then parses the text into fragment.polls and binds a QuestionListAdapter to
 * the list view. The progress dialog is hidden on every path through onPollDataLoaded.
 */
package unnamed;

import android.os.AsyncTask;

import com.pelremex.littlestar.R;
import com.pelremex.littlestar.fragment.Poll_Fragment;

import java.util.ArrayList;

public class PollListLoadTask extends AsyncTask<String, Void, String> {

	final Poll_Fragment fragment;

	private PollListLoadTask(Poll_Fragment fragment) {

		this.fragment = fragment;

	}

	public PollListLoadTask(Poll_Fragment fragment, PollListLoadTask other) {

		this(fragment);

	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
		// The dialog uses the app name as its title.
		fragment.showProgress(fragment.getResources().getString(R.string.app_name), "Please wait...");

	}

	@Override
	protected String doInBackground(String... params) {
		return fetchPollData(params);

	}

	protected void onPostExecute(String result) {

		onPollDataLoaded(result);

	}

	protected String fetchPollData(String... params) {

		// The query values come from the activity's string resources; a null result from the
		// download is handled in onPollDataLoaded.
		return fragment.pollDownloader
				.downloadIfConnected("https://events.publisher.example/littlestars"
						+ "/poll-feed.php?user=" + fragment.activity.getString(R.string.poll_user)
						+ "&password=" + fragment.activity.getString(R.string.poll_password) + "&action=polls",
						true);

	}

	protected void onPollDataLoaded(String result) {

		super.onPostExecute(result);

		// A null result sets polls to an empty list but leaves the list view's current adapter in
		// place.
		if (result != null) {
			try {
				fragment.polls = fragment.pollLoader
						.parsePolls(result);

				QuestionListAdapter adapter = new QuestionListAdapter(
						fragment.activity, fragment.polls);

				fragment.listView.setAdapter(adapter);

			} catch (Exception e) {
				// If parsing throws, polls keeps its previous value and the adapter is not
				// replaced.
				e.printStackTrace();
			}

		} else {
			fragment.polls = new ArrayList<>();

		}

		fragment.hideProgress();

	}

}
