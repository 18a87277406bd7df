// Stand-in for the Facebook SDK 3.x Session: a local sign-in session, no network.
// Opening always succeeds and makes the new session the active one.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	private static Session sActive;

	private SessionState mState = SessionState.CLOSED;

	public static Session getActiveSession() {
		return sActive;
	}

	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		Session session = new Session();
		session.mState = SessionState.OPENED;
		sActive = session;
		if (callback != null) {
			callback.call(session, SessionState.OPENED, null);
		}
		return session;
	}

	public boolean isOpened() {
		return mState == SessionState.OPENED;
	}

	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return isOpened();
	}
}
