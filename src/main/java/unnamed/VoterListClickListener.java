package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelremex.littlestar.Custon_Voterlist;

/************** CALLED WHEN USER CLICKS ON POLL *********************/
class VoterListClickListener implements View.OnClickListener {
	 private final int position;

    VoterListClickListener(QuestionListAdapter pollActivity, int productNumber) {
        this.pollActivity = pollActivity;
        this.position = productNumber;
    }

	final QuestionListAdapter pollActivity;

	@Override
	public void onClick(View v) {
		
		if(Utilities.isNetworkAvailable()){			
			Intent intent = new Intent(pollActivity.context, Custon_Voterlist.class);
			intent.putExtra("Position", position);
			pollActivity.context.startActivity(intent);
        }else{
	    	Utilities.showNoInternetToast(pollActivity.context);
	    }
       
	}
}
