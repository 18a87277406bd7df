/*
 * Keeps the activity's current message and the page counter in step with the pager. The message
 * stored here is the text that the share listeners later send.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.pelremex.littlestar.NotificationActivity;

public class NotificationPageChangeListener implements ViewPager.OnPageChangeListener {

    final NotificationActivity activity;


    private final TextView pageCounter;
    public NotificationPageChangeListener(NotificationActivity activity, TextView pageCounter) {
        this.activity = activity;
        this.pageCounter = pageCounter;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        NotificationActivity.setMessage(activity, NotificationActivity.getNotifications(activity).get(i).getText());
        // Shows a one-based position, so index 2 of 5 notifications gives "[ 3/5 ]".
        pageCounter.setText("[ " + (i + 1) + "/" + NotificationActivity.getNotifications(activity).size() + " ]");
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

}
