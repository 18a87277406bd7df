/*
 * Close button handler: closes the activity's notification adapter, then finishes the activity.
 */
package unnamed;

import android.view.View;

import com.pelremex.littlestar.NotificationActivity;

public class NotificationCloseListener implements View.OnClickListener {

	final NotificationActivity activity;
	public NotificationCloseListener(NotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		NotificationActivity.getNotificationAdapter(activity).close();
		activity.finish();
	}
	
}
