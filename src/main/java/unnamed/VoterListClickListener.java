/*
 * Opens the voter list screen for a poll row when a network is available; otherwise it shows the
 * no-internet toast.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelremex.littlestar.Custon_Voterlist;

/************** CALLED WHEN USER CLICKS ON POLL *********************/
class VoterListClickListener implements View.OnClickListener {
	 private final int position;

    VoterListClickListener(QuestionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

	final QuestionListAdapter adapter;

	@Override
	public void onClick(View v) {
		
		if(Utilities.isNetworkAvailable()){			
			Intent intent = new Intent(adapter.context, Custon_Voterlist.class);
			// The row index travels under the "Position" extra, so the opened screen must read
			// that key.
			intent.putExtra("Position", position);
			adapter.context.startActivity(intent);
        }else{
	    	Utilities.showNoInternetToast(adapter.context);
	    }
       
	}
}
