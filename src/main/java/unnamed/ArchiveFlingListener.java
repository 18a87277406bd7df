/*
 * Turns horizontal flings on the archive calendar into month changes. It moves the fragment's
 * currentCalendar one month forward or back and redraws with showMonth.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.pelremex.littlestar.fragment.Archives_Fragment;

import java.util.Calendar;

public class ArchiveFlingListener extends GestureDetector.SimpleOnGestureListener {
	final Archives_Fragment fragment;
	
	public ArchiveFlingListener(Archives_Fragment fragment) {
		this.fragment = fragment;
	}

	private static final int SWIPE_MIN_DISTANCE = 50;
	private static final int SWIPE_MAX_OFF_PATH = 90;
	private static final int SWIPE_THRESHOLD_VELOCITY = 90;

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		boolean isFling = true;

		try {
			// A fling that drifts more than 90 px vertically is rejected and returns false.
			if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
				isFling = false;

			} else if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

				// A right-to-left fling, where the start x exceeds the end x by more than 50 px at
				// more than 90 px/s, moves to the next month. For example, x going from 300 to 200
				// is 100 px.
				fragment.currentCalendar.add(Calendar.MONTH, 1);
				fragment.showMonth(fragment.currentCalendar);

			} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

				// A left-to-right fling past the same thresholds moves back one month.
				fragment.currentCalendar.add(Calendar.MONTH, -1);

				fragment.showMonth(fragment.currentCalendar);

			}

		} catch (Exception e) {
		}

		// The method also returns true when neither threshold is met. Exceptions are swallowed
		// without a message.
		return isFling;

	}
}
