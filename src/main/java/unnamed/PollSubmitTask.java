package unnamed;

import android.os.AsyncTask;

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
        	String url = " http://events.news.example/littlestars/poll-feed.php?user=littlestars&password=YOUR_PASSWORD&action=poll_update&poll_id="+ pollActivity.items.get(pollActivity.submittedCount).getId() + "&ans_id="+((PollOption) pollActivity.items.get(pollActivity.submittedCount).getAnswers().get(pollActivity.resultCount)).getId();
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
			 Utilities.showToast("Answer Submitted Successfully.",pollActivity.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
