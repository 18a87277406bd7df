/*
 * Loads the latest-news feed in a background thread into fragment.news. Then, on the UI thread, it
 * binds a PhotoAdapter over that list to the fragment's grid and dismisses the progress dialog.
 */
package unnamed;

import android.os.AsyncTask;

import com.pelremex.littlestar.fragment.LatestNews_Fragment;
import com.pelremex.template.parser.ParserCls;

import java.util.ArrayList;

public class LatestNewsLoadTask extends AsyncTask<Void, Void, Void> {

	final LatestNews_Fragment fragment;

	public LatestNewsLoadTask(LatestNews_Fragment fragment) {

		this.fragment = fragment;

	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();

	}

	@Override
	protected Void doInBackground(Void... params) {
		return fetchNews(params);

	}

	protected void onPostExecute(Void result) {

		onNewsFetched(result);

	}

	protected Void fetchNews(Void... params) {

		try {

			// news is an empty list before the parse, so a throw during parsing still leaves a
			// non-null list for the adapter.
			fragment.news = new ArrayList<AudioItem>();

			fragment.parser = new ParserCls(
					LatestNews_Fragment.getHostActivity(fragment));

			if (!fragment.parser.parseData(
					"http://events.publisher.example/littlestars/?feed=rss2", null,
					"littlestarhome")) {
				// A failed parse is only logged, and whatever getAudiocls returns is still shown.
				Logger.debug("ParserCls",
						"======================= PARSING ERROR FOUND =====================");
			}

			fragment.news = fragment.parser.getAudiocls();

		} catch (Exception e) {

			e.printStackTrace();

		}
		return null;
	}

	protected void onNewsFetched(Void result) {

		super.onPostExecute(result);

		try {

			// onPostExecute runs on the UI thread, which is where the grid's adapter can be set.
			PhotoAdapter adapter = new PhotoAdapter(
					LatestNews_Fragment.getHostActivity(fragment),
					fragment.news);

			fragment.gridView.setAdapter(adapter);
			Utilities.dismissProgressDialog();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
}
