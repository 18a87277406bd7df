/*
 * Fetches the list of archive feeds in a background thread into fragment.items. On the UI thread
 * it then hands off to ArchiveDetailsTask, which walks that list one feed at a time. If the list
 * is null, it only dismisses the progress dialog.
 */
package unnamed;

import android.os.AsyncTask;

import com.pelremex.littlestar.fragment.Archives_Fragment;
import com.pelremex.template.parser.ParserCls;

import java.util.ArrayList;

public class ArchiveListTask extends AsyncTask<Void, Void, Void> {


	final Archives_Fragment fragment;

	
	public ArchiveListTask(Archives_Fragment fragment) {
	
		this.fragment = fragment;
	
	}

	
	@Override
	protected void onPreExecute() {
		
		
		super.onPreExecute();

	}

	@Override
	protected Void doInBackground(Void... params) {
		return fetchArchiveList(params);
		
	}

	protected void onPostExecute(Void result) {
		
		onArchiveListFetched(result);
		
	}

	
	
	protected Void fetchArchiveList(Void... params) {
		

		try {

			// items is an empty list before the parse, so a throw during the parse leaves it empty
			// rather than null. ArchiveDetailsTask then fails on get(0) and logs it. Its position
			// moves to 1, past the end, and the month is shown and the dialog dismissed.
			fragment.items = new ArrayList<>();
			
			fragment.parser = new ParserCls(
					Archives_Fragment.getHostActivity(fragment));

			if (!fragment.parser.parse_ArchiveData(
					"http://events.publisher.example/littlestars/archivefeeds.php",
					null, "archive")) {
				Logger.debug("ParserCls",
						"======================= PARSING ERROR FOUND =====================");
			}
			fragment.items = fragment.parser.getList_Archive();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void onArchiveListFetched(Void result) {
		super.onPostExecute(result);
		
		
		try {
			
			// items is null here only when getList_Archive returned null.
			if (fragment.items != null) {

				new ArchiveDetailsTask(fragment).execute();
			} else {

				Utilities.dismissProgressDialog();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
