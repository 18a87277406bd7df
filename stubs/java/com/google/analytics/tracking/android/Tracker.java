// Stand-in for Google Analytics v3 Tracker: just holds its tracking id.
package com.google.analytics.tracking.android;

public class Tracker {

	private final String mTrackingId;

	Tracker(String trackingId) {
		mTrackingId = trackingId;
	}
}
