/*
 * Passes every touch on a view to the GestureDetector given at construction and returns its
 * answer. The detector therefore decides whether the touch is consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.pelremex.littlestar.fragment.Archives_Fragment;

public class ArchivesTouchListener implements View.OnTouchListener {
    final Archives_Fragment fragment;
    private final GestureDetector detector;

    public ArchivesTouchListener(Archives_Fragment fragment, GestureDetector detector) {
        this.fragment = fragment;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A false result lets the view go on handling the event, and true stops it here.
        return this.detector.onTouchEvent(event);
    }
}
