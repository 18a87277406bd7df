package unnamed;

import android.os.AsyncTask;

import com.pelremex.littlestar.R;

/************* ASYNCTASK CLASS TO SUBMIT THE POLL ANSWER ***************/
class PollSubmitTask extends AsyncTask {
	final QuestionListAdapter pollActivity;
	@Override
	protected Object doInBackground(Object... params) {
		return sendAnswer((String[]) params);
	}
	@Override
	protected void onPostExecute(Object result) {
		showResult((String) result);
	}
    PollSubmitTask(QuestionListAdapter pollActivity) {
        super();
        this.pollActivity = pollActivity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();		
		Utilities.showProgressDialog();
    } 

	protected String sendAnswer(String... params) {
 
        String result = null;
         
        try {
        	String url = " https://events.news.example/littlestars/poll-feed.php?user=" + pollActivity.context.getString(R.string.poll_submit_user)
					+ "&password=" + pollActivity.context.getString(R.string.poll_password) + "&action=poll_update&poll_id="+ pollActivity.items.get(pollActivity.submittedCount).getId() + "&ans_id="+((PollOption) pollActivity.items.get(pollActivity.submittedCount).getAnswers().get(pollActivity.resultCount)).getId();
			result = pollActivity.settings.downloadIfConnected(url, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        
		return result;
    }
 
	protected void showResult(String result) {
		super.onPostExecute(result);
       try {
			 Utilities.dismissProgressDialog();
			 // A null result means no answer with status 200 came back, so the vote was not counted.
			 Utilities.showToast(result != null ? "Answer Submitted Successfully." : "Answer not submitted. Please try again.",pollActivity.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
