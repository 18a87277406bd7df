/*
 * When the year wheel in Archives_Fragment stops scrolling, stores the chosen year in the
 * fragment's selectedYear and prints it. The wheel's current index is stored first as a fallback.
 * It is then replaced by the entry at that index when yearList is not empty.
 */
package unnamed;

import com.pelremex.littlestar.fragment.Archives_Fragment;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

public class WheelScrollAdapterListener implements OnWheelScrollListener {
    final Archives_Fragment fragment;

    public WheelScrollAdapterListener(Archives_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        this.fragment.selectedYear = this.fragment.yearWheel.getCurrentItem();
        if (this.fragment.yearList.size() > 0) {
            // For example, if yearList holds 7 and 9 and the wheel rests on item 1, selectedYear
            // becomes 9 instead of 1. The wheel index must be below yearList.size().
            this.fragment.selectedYear = this.fragment.yearList.get(this.fragment.yearWheel.getCurrentItem());
        }
        System.out.println(this.fragment.selectedYear);
    }
}
