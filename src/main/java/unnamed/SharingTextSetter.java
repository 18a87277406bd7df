/*
 * Holds a string and writes it into SharingActivity.sharedUrl only when run is called, not at
 * construction.
 */
package unnamed;

import com.pelremex.littlestar.SharingActivity;

public class SharingTextSetter implements Runnable {

    private final String text;
    final SharingActivity activity;

    public SharingTextSetter(SharingActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        this.activity.sharedUrl = text;
    }
}
