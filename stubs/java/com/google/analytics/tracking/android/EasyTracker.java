// Stand-in for Google Analytics v3 EasyTracker: keeps every hit it is sent in memory
// so a run can read them back with getHits(). Nothing is sent anywhere.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EasyTracker {

	private static EasyTracker sInstance;

	private final List<Map<String, String>> mHits = new ArrayList<Map<String, String>>();

	private EasyTracker() {
	}

	public static synchronized EasyTracker getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new EasyTracker();
		}
		return sInstance;
	}

	public synchronized void send(Map<String, String> hit) {
		mHits.add(new HashMap<String, String>(hit));
	}

	public void activityStart(Activity activity) {
		send(screenHit(activity, "start"));
	}

	public void activityStop(Activity activity) {
		send(screenHit(activity, "stop"));
	}

	public synchronized List<Map<String, String>> getHits() {
		return Collections.unmodifiableList(new ArrayList<Map<String, String>>(mHits));
	}

	private static Map<String, String> screenHit(Activity activity, String event) {
		Map<String, String> hit = new HashMap<String, String>();
		hit.put("&t", "screenview");
		hit.put("&cd", activity == null ? "" : activity.getClass().getSimpleName());
		hit.put("event", event);
		return hit;
	}
}
