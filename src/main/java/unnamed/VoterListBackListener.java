/*
 * Back button handler that finishes the Custon_Voterlist activity, returning to the previous
 * screen on the back stack.
 */
package unnamed;

import android.view.View;

import com.pelremex.littlestar.Custon_Voterlist;

public class VoterListBackListener implements View.OnClickListener {

	final Custon_Voterlist voterList;
	public VoterListBackListener(Custon_Voterlist voterlist) {
		this.voterList = voterlist;
	}

	@Override
	public void onClick(View v) {
		voterList.finish();
	}
	
}
