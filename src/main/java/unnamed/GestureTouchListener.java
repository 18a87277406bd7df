/*
 * Passes every touch on the view to the given GestureDetector and returns its result, which tells
 * the view whether the event was consumed. Swipes on the view thereby reach the detector's gesture
 * listener.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.pelremex.littlestar.fragment.Archives_Fragment;

public class GestureTouchListener implements View.OnTouchListener {

	final Archives_Fragment fragment;

	private final GestureDetector gestureDetector;

	public GestureTouchListener(Archives_Fragment fragment,
			GestureDetector gestureDetector) {

		this.fragment = fragment;
		this.gestureDetector = gestureDetector;
	
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		return gestureDetector.onTouchEvent(event);
	}

}
