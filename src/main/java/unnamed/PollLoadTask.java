/*
 * Loads the polls for Custon_Voterlist in the background and shows them when done. doInBackground
 * downloads the poll feed through the voter list's pollDownloader. showPolls runs on the main
 * thread, parses the response with pollLoader into questions and refreshes the view. A null
 * response leaves an empty list; a parse exception is logged and the view is not refreshed. The
 * progress dialog is dismissed in every case.
 */
package unnamed;

import android.os.AsyncTask;

import com.pelremex.littlestar.Custon_Voterlist;
import com.pelremex.littlestar.R;

import java.util.ArrayList;

public class PollLoadTask extends AsyncTask<String, Integer, String> {

	final Custon_Voterlist voterList;
	private PollLoadTask(Custon_Voterlist voterlist) {
		this.voterList = voterlist;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... param) {
		return fetchPolls(param);
	}

	@Override
	protected void onPostExecute(String serverResponse) {
		showPolls(serverResponse);
	}

	protected String fetchPolls(String... param) {

		final String pollsURL = "https://events.example/littlestars/poll-feed.php?user=" + voterList.getString(R.string.poll_user)
				+ "&password=" + voterList.getString(R.string.poll_password) + "&action=polls";
		// downloadIfConnected blocks, so it runs only from doInBackground.
		return voterList.pollDownloader.downloadIfConnected(pollsURL,true);
	}

	protected void showPolls(String serverResponse) {
	
		super.onPostExecute(serverResponse);
		if (serverResponse != null) {
			try {
				voterList.questions = voterList.pollLoader.parsePolls(serverResponse);
				Custon_Voterlist.refreshView(voterList);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			voterList.questions = new ArrayList<>();
		}
		Utilities.dismissProgressDialog();
	}

	public PollLoadTask(Custon_Voterlist custon_Voterlist, PollLoadTask pollLoadTask) {
		this(custon_Voterlist);
	}
}
