package unnamed;

import android.view.View;

/************** CALLED WHEN USER CLICKS ON POLL SUBMIT BUTTON *********************/
class PollSubmitClickListener implements View.OnClickListener { 
	   
    private final int position;
    PollSubmitClickListener(QuestionListAdapter pollActivity, int position) {
        this.pollActivity = pollActivity;
        this.position = position;
    }
     
    @Override 
	public void onClick(View v) {
		
		if(Utilities.isNetworkAvailable()){
			int optionNum = 0;
			if(pollActivity.getBooleanPref("radioSelection_0_"+position))
				optionNum = 0;
				if(pollActivity.getBooleanPref("radioSelection_1_"+position))
					optionNum = 1;
					if(pollActivity.getBooleanPref("radioSelection_2_"+position))
						optionNum = 2;
			pollActivity.submittedCount = position;
			pollActivity.resultCount = optionNum;
			try {
				// send the poll answer to server
				new PollSubmitTask(pollActivity).execute(new String[]{""});
			} catch (Exception e) {
				e.printStackTrace();
			}                
		}else{
	    	Utilities.showNoInternetToast(pollActivity.context);
	    }
    }  
 
	final QuestionListAdapter pollActivity;
    
}
