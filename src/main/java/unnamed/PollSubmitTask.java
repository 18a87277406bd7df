/*
 * Submits the user's poll answer on a background thread and reports the outcome in a toast.
 * onPreExecute shows the shared progress dialog, and doInBackground builds the request from the
 * poll and answer the adapter points at. onPostExecute then hides the dialog and shows success or
 * failure. The adapter's submittedCount and resultCount must be set before execute, as the click
 * listener does.
 */
package unnamed;

import android.os.AsyncTask;

import com.pelremex.littlestar.R;

/************* ASYNCTASK CLASS TO SUBMIT THE POLL ANSWER ***************/
class PollSubmitTask extends AsyncTask {
	final QuestionListAdapter adapter;
	@Override
	protected Object doInBackground(Object... params) {
		// The cast relies on the caller passing a String[], and sendAnswer ignores its contents.
		return sendAnswer((String[]) params);
	}
	@Override
	protected void onPostExecute(Object result) {
		showResult((String) result);
	}
    PollSubmitTask(QuestionListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();		
		Utilities.showProgressDialog();
    } 

	protected String sendAnswer(String... params) {
 
        String result = null;
         
        try {
        	// The query carries the user and password string resources, the id of the poll at
        	// submittedCount and the id of its answer at resultCount. An out-of-range index throws
        	// and is caught, which leaves result null.
        	String url = " https://events.news.example/littlestars/poll-feed.php?user=" + adapter.context.getString(R.string.poll_submit_user)
					+ "&password=" + adapter.context.getString(R.string.poll_password) + "&action=poll_update&poll_id="+ adapter.items.get(adapter.submittedCount).getId() + "&ans_id="+adapter.items.get(adapter.submittedCount).getAnswers().get(adapter.resultCount).getId();
			result = adapter.downloader.downloadIfConnected(url, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        
		return result;
    }
 
	protected void showResult(String result) {
		// Runs on the UI thread after doInBackground, so the dialog and toast can be touched here.
		super.onPostExecute(result);
       try {
			 Utilities.dismissProgressDialog();
			 // A null result means no answer with status 200 came back, so the vote was not counted.
			 Utilities.showToast(result != null ? "Answer Submitted Successfully." : "Answer not submitted. Please try again.",adapter.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
