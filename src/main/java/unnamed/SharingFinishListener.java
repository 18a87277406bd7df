/*
 * Closes the SharingActivity by calling finish on click, with no network check and no analytics
 * event.
 */
package unnamed;

import android.view.View;

import com.pelremex.littlestar.SharingActivity;

public class SharingFinishListener implements View.OnClickListener {
    final SharingActivity activity;

    public SharingFinishListener(SharingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
