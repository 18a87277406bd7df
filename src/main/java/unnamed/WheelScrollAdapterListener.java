package unnamed;

import com.pelremex.littlestar.fragment.Archives_Fragment;

import kankan.wheel.widget.WheelView;

public class WheelScrollAdapterListener implements WheelScrollListener {
    final Archives_Fragment fragment;

    public WheelScrollAdapterListener(Archives_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollingStarted(WheelView paramWheelView) {
    }

    @Override
    public void onScrollingFinished(WheelView paramWheelView) {
        // With an empty yearList, the wheel index itself becomes the year. Otherwise the index
        // maps to a year, so index 2 of [2012, 2013, 2014] gives 2014.
        this.fragment.selectedYear = this.fragment.yearWheel.getCurrentItem();
        if (this.fragment.yearList.size() > 0) {
            this.fragment.selectedYear = ((Integer) this.fragment.yearList.get(this.fragment.yearWheel.getCurrentItem())).intValue();
        }
        System.out.println(this.fragment.selectedYear);
    }
}
