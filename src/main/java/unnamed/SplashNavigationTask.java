/*
 * Moves on from the splash screen according to the stored "Registration" flag: to ABase when it is
 * true, and to UserRegistration_Online otherwise, including when the flag was never written. Both
 * intents carry an empty category and the splash's notification message and use clear-top flags.
 * The splash then finishes, so Back does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pelremex.littlestar.ABase;
import com.pelremex.littlestar.ASplash;
import com.pelremex.littlestar.R;
import com.pelremex.littlestar.UserRegistration_Online;

public class SplashNavigationTask implements Runnable {

	final ASplash splash;
	public SplashNavigationTask(ASplash splash) {
		this.splash = splash;
	}

	@Override
	public void run() {

		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(splash);
		boolean registered = prefs.getBoolean("Registration", false);

		// check for user registartion
		if (registered) {

			final Intent mainIntent = new Intent(splash, ABase.class);
			mainIntent.putExtra("category", "");
			mainIntent.putExtra("NotificationMessage",ASplash.getNotificationMessage(splash));
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			splash.startActivity(mainIntent);
			// overridePendingTransition has to follow startActivity to apply the fade to this
			// transition.
			splash.overridePendingTransition(R.anim.fade,R.anim.hold);
			splash.finish();
		} else {

			final Intent mainIntent = new Intent(splash,UserRegistration_Online.class);
			mainIntent.putExtra("category", "");
			mainIntent.putExtra("NotificationMessage",ASplash.getNotificationMessage(splash));
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			splash.startActivity(mainIntent);
			splash.overridePendingTransition(R.anim.fade, R.anim.hold);
			splash.finish();
		}
	}
	
}
