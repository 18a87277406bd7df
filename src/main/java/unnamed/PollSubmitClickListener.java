/*
 * Handles a poll row's submit button. When online it works out the chosen option and passes the
 * row and option to PollSubmitTask through the adapter; otherwise it shows the no-internet toast.
 */
package unnamed;

import android.view.View;

/************** CALLED WHEN USER CLICKS ON POLL SUBMIT BUTTON *********************/
class PollSubmitClickListener implements View.OnClickListener { 
	   
    private final int position;
    PollSubmitClickListener(QuestionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
     
    @Override 
	public void onClick(View v) {
		
		if(Utilities.isNetworkAvailable()){
			int optionNum = 0;
			// Reads saved flags keyed radioSelection_<option>_<row>. Later checks override earlier
			// ones, so with no flag set the answer is 0, and with options 1 and 2 both set it is
			// 2.
			if(adapter.getBooleanPref("radioSelection_0_"+position))
				optionNum = 0;
				if(adapter.getBooleanPref("radioSelection_1_"+position))
					optionNum = 1;
					if(adapter.getBooleanPref("radioSelection_2_"+position))
						optionNum = 2;
			// PollSubmitTask reads these two fields on its background thread, so they must be set
			// before execute.
			adapter.submittedCount = position;
			adapter.resultCount = optionNum;
			try {
				// send the poll answer to server
				new PollSubmitTask(adapter).execute(new String[]{""});
			} catch (Exception e) {
				e.printStackTrace();
			}                
		}else{
	    	Utilities.showNoInternetToast(adapter.context);
	    }
    }  
 
	final QuestionListAdapter adapter;
    
}
