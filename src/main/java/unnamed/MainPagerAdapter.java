/*
 * Supplies the three pages of the main ViewPager: the latest-news, poll and archive fragments,
 * each given the ABase and its position. FragmentPagerAdapter calls getItem only when no fragment
 * for that position is already held by the FragmentManager, so a fresh fragment is built each time
 * it is asked for.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelremex.littlestar.ABase;
import com.pelremex.littlestar.fragment.Archives_Fragment;
import com.pelremex.littlestar.fragment.LatestNews_Fragment;
import com.pelremex.littlestar.fragment.Poll_Fragment;

import java.util.Locale;

public class MainPagerAdapter extends FragmentPagerAdapter {

	final ABase base;
	 Locale locale = Locale.getDefault();
	public MainPagerAdapter(ABase base, FragmentManager fm) {
		super(fm);
		this.base = base;
	}

	@Override
	public Fragment getItem(int position) {

		// Positions outside 0 to 2 return null; getCount keeps the pager within that range.
		Fragment f = null;
        switch (position)
        {
            case 0 :
                f = new LatestNews_Fragment(base, position);
                break;
            case 1 :
                f = new Poll_Fragment(base, position);
                break;
            case 2 :
                f = new Archives_Fragment(base,position);
                break;
        }

        return f;
	}

	@Override
	public int getCount() {
		// This count must match the cases handled in getItem and getPageTitle.
		return 3;
	}

	@Override
	public CharSequence getPageTitle(int position) {

	    // Positions 0 to 2 all return the same title; any other position returns null.
	    String title = null;
        switch (position)
        {
            case 0 :
                title = "Latest News";
                break;
            case 1 :
            	title = "Latest News";
               break;
            case 2 :
            	title = "Latest News";
                break;
        }
        return title;
	}

}
