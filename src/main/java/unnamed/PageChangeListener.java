/*
 * Keeps the tab bar in step with swipes. Selecting page 0, 1 or 2 runs ABase.onClick with the
 * matching tab view, just as a tap would. Other indices and all scroll events are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.pelremex.littlestar.ABase;

public class PageChangeListener implements ViewPager.OnPageChangeListener {

	final ABase base;
	public PageChangeListener(ABase base) {
		this.base = base;
	}
	@Override
	public void onPageSelected(int index) {
		if (index == 0) {
	    	  base.onClick(base.newsTab);
	      }else if (index == 1) {
	    	  base.onClick(base.pollTab);
	      }else if (index == 2) {
	    	  base.onClick(base.archiveTab);
	      }
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}
	@Override
	public void onPageScrollStateChanged(int pageIndex) {
	}
}
