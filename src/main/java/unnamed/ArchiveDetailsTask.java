/*
 * Parses the archive feed at the fragment's current position in a background thread. It fills the
 * shared eventDates, urlsByDate and eventsByDate collections on the fragment. On the UI thread it
 * then starts a fresh task for the next position. After the last feed it draws the current month
 * and dismisses the progress dialog. ArchiveListTask starts the first task in this chain.
 */
package unnamed;

import android.os.AsyncTask;

import com.pelremex.littlestar.fragment.Archives_Fragment;
import com.pelremex.template.parser.ParserCls;

import java.util.ArrayList;

public class ArchiveDetailsTask extends AsyncTask<Void, Void, Void> {

	final Archives_Fragment fragment;

	public ArchiveDetailsTask(Archives_Fragment fragment) {

		this.fragment = fragment;

	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();

	}

	@Override
	protected Void doInBackground(Void... params) {
		return parseArchive(params);

	}

	protected void onPostExecute(Void result) {

		continueArchiveLoading(result);

	}

	protected Void parseArchive(Void... params) {
		try {

			fragment.parser = new ParserCls(
					Archives_Fragment.getHostActivity(fragment));

			
			fragment.eventList = new ArrayList<AudioItem>();

			String url = fragment.items.get(fragment.position).getUrl().toString();
			
			
			if (!fragment.parser.parseData(url, null,
					fragment.items.get(fragment.position).getTitle())) {
				Logger.debug("ParserCls",
						"======================= PARSING ERROR FOUND =====================");
			}
			
			// A failed parse is only logged, and whatever getAudiocls returns is still used.
			fragment.eventList = fragment.parser.getAudiocls();

		
			for (int ll = 0; ll < fragment.eventList.size(); ll++) {

				
				
				
				// eventDates is added to and never cleared here, so a date appears once per event
				// across all feeds.
				fragment.eventDates.add(fragment.eventList.get(ll).getDate());
				
				
				
				fragment.urlsByDate.put(fragment.eventList.get(ll).getDate(),
						fragment.eventList.get(ll).getAudioUrl());
				
			
			}

			// The key is the feed title with commas stripped and trimmed; for example, "June, 2015
			// " becomes "June 2015". ArchiveClickListener looks up this key by the month label's
			// text.
			fragment.eventsByDate.put(fragment.items.get(fragment.position)
					.getTitle().replace(",", "").trim(), fragment.eventList);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void continueArchiveLoading(Void result) {

		super.onPostExecute(result);

		try {

			if (fragment.items != null) {

				// Parse the next archive feed, or show the month once all are done
				// The next task reads position in the background, so it moves on before that
				// task starts.
				fragment.position++;
				if (fragment.position < fragment.items.size()) {

					new ArchiveDetailsTask(fragment).execute();

				} else {

					
					fragment.showMonth(fragment.currentCalendar);
					
					// Resetting to 0 lets a later load chain start again from the first feed.
					fragment.position = 0;
					
					
					
					Utilities.dismissProgressDialog();

				}
			} else
				Utilities.dismissProgressDialog();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
