/*
 * Sends the push registration ID to the server and, on success, records a local flag.
 * Boolean.valueOf is true only for the response "true" in any letter case, so null or any other
 * text leaves the flag unset; exceptions are logged and also leave it unset. The key written is
 * UserRegistrationLocal, not the Registration key that SplashNavigationTask reads.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pelremex.littlestar.ASplash;
import com.pushnotification.android.UserRegistration;

public class UserRegistrationTask implements Runnable {

	final ASplash splash;
	public UserRegistrationTask(ASplash splash) {
		this.splash = splash;
	}

	@Override
	public void run() {
		try	{
		  
			if (UserRegistration.regId != null) {
				 
				boolean registered = Boolean.valueOf(splash.serverUtilities.SendDataToServer(UserRegistration.regId));
                if (registered) {
                	
                	final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(splash);
                	SharedPreferences.Editor editor = prefs.edit();
                    
                	editor.putBoolean("UserRegistrationLocal", true);
                    editor.commit();
                }
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
