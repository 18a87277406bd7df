// Stand-in for a Twitter sign-in service, no network: signIn() makes the next local
// user name ("reader1", "reader2", ...) kept in SharedPreferences "twitter", and
// post() keeps statuses in memory so a run can read them with getPosts().
package twitter;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TwitterAccount {

	private static final String PREFS = "twitter";
	private static final String KEY_USER = "user";
	private static final String KEY_COUNT = "signInCount";

	private static final List<String> sPosts = new ArrayList<String>();

	private TwitterAccount() {
	}

	public static String getUserName(Context c) {
		return prefs(c).getString(KEY_USER, null);
	}

	public static String signIn(Context c) {
		SharedPreferences prefs = prefs(c);
		int count = prefs.getInt(KEY_COUNT, 0) + 1;
		String user = "reader" + count;
		prefs.edit().putInt(KEY_COUNT, count).putString(KEY_USER, user).commit();
		return user;
	}

	public static boolean post(Context c, String status) {
		String user = getUserName(c);
		if (user == null || status == null || status.length() == 0) {
			return false;
		}
		synchronized (sPosts) {
			sPosts.add(user + ": " + status);
		}
		return true;
	}

	public static List<String> getPosts() {
		synchronized (sPosts) {
			return Collections.unmodifiableList(new ArrayList<String>(sPosts));
		}
	}

	private static SharedPreferences prefs(Context c) {
		return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
