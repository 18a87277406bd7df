/*
 * Closes the AAboutUs activity by calling finish when the view this listener is attached to is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.pelremex.littlestar.fragment.AAboutUs;

public class AboutUsCloseListener implements View.OnClickListener {
    final AAboutUs activity;

    public AboutUsCloseListener(AAboutUs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
