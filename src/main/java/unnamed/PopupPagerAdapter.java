/*
 * Supplies the pager with one inflated text page per notification, taking the list from the
 * activity's notification adapter. Each page's view is its own key: instantiateItem returns the
 * view, isViewFromObject checks identity, and destroyItem removes that same view from the pager.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelremex.littlestar.NotificationActivity;
import com.pelremex.littlestar.R;

import java.util.ArrayList;

@SuppressWarnings({"unchecked"})
public class PopupPagerAdapter extends PagerAdapter {

    final NotificationActivity activity;
    ArrayList<NotificationItem> pages;


    @SuppressWarnings("unchecked")
    public PopupPagerAdapter(NotificationActivity activity) {
        this.activity = activity;
        // getCount reads pages.size() on every call, so the page count follows whatever list
        // getNotifications returned.
        pages = NotificationActivity.getNotificationAdapter(activity).getNotifications();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View v = null;
        try {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the layout params of the item's root are dropped, and addView
            // below gives the page the pager's defaults.
            v = inflater.inflate(R.layout.notification_popup_dialog_item, null);
            TextView tv = (TextView) v.findViewById(R.id.xtxtvwMsg);
            tv.setText(pages.get(position).getText());
            ((ViewPager) container).addView(v, 0);
        }
        catch (Exception e) {
            // On any failure the stack trace is printed and v is returned as it stands, which is
            // null if inflation itself failed.
            e.printStackTrace();
        }
        return v;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }



}
