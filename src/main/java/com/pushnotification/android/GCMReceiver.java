/*
 * Turns an incoming push broadcast into a stored record and a status bar notification. The message
 * extra is saved through NotificationDatabaseHelper, and the new record's id is reused as the
 * PendingIntent request code and as the notification id. That gives each push its own tap target
 * and its own status bar entry.
 */
package com.pushnotification.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelremex.littlestar.ASplash;
import com.pelremex.littlestar.R;

import unnamed.NotificationDatabaseHelper;

/**
 * Receives pushed messages: stores each one and shows it in the status bar. Tapping it opens
 * ASplash with the message as "NotificationMessage".
 */
public class GCMReceiver extends BroadcastReceiver {

	static final String CHANNEL_ID = "news";

	@Override
	public void onReceive(Context context, Intent intent) {
		String message = intent.getStringExtra("message");
		NotificationDatabaseHelper database = new NotificationDatabaseHelper(context);
		// The id is also the status bar id, which NotificationActivity cancels.
		int id = database.getNotificationCount() + 1;
		database.addNotification(message, id);

		Intent open = new Intent(context, ASplash.class);
		open.putExtra("NotificationMessage", message);
		open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Using the id as the request code keeps pending intents apart: with 4 stored messages the
		// new one uses 5, so an older entry still opens its own message.
		PendingIntent pending = PendingIntent.getActivity(context, id, open,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Android 8 and later need the channel before notify; creating it again with an existing
		// id keeps the user's channel settings.
		manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
				context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		Notification notification = new Notification.Builder(context, CHANNEL_ID)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(message)
				.setContentIntent(pending)
				.setAutoCancel(true)
				.build();
		manager.notify(id, notification);
	}
}
