/*
 * Close button handler that, like the back handler, just finishes the Custon_Voterlist activity.
 */
package unnamed;

import android.view.View;

import com.pelremex.littlestar.Custon_Voterlist;

public class VoterListCloseListener implements View.OnClickListener {

	final Custon_Voterlist voterList;
	public VoterListCloseListener(Custon_Voterlist voterlist) {
		this.voterList = voterlist;
	}

	@Override
	public void onClick(View v) {
		voterList.finish();
	}
	
}
