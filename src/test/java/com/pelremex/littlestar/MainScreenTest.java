/*
 * Checks the main screen ABase: its three tabs and the pager stay in step both ways, the welcome
 * text is decoded from the stored user name, and the share and search buttons open their screens.
 * It also checks the exit confirmation on back and that the restored pages still work after the
 * activity is recreated. After each test the app's async tasks are drained so none posts into the
 * next test.
 */
package com.pelremex.littlestar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pelremex.littlestar.fragment.AAboutUs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@After
	public void finishBackgroundWork() {
		AppHarness.finishBackgroundWork();
	}

	private ABase main;

	private ABase open() {
		main = Robolectric.buildActivity(ABase.class).setup().get();
		return main;
	}

	/** The one tab of the three that has the selected colour. */
	private int selectedTab() {
		// Compares each tab's ColorDrawable colour with color_select and fails if two tabs match;
		// it returns -1 when no tab is selected.
		int selected = main.getColor(R.color.color_select);
		View[] tabs = { main.newsTab, main.pollTab, main.archiveTab };
		int found = -1;
		for (int i = 0; i < tabs.length; i++) {
			if (((ColorDrawable) tabs[i].getBackground()).getColor() == selected) {
				assertEquals("two tabs selected", -1, found);
				found = i;
			}
		}
		return found;
	}

	/** Job 3: tab clicks move the pager, swiping moves the tab highlight, the user is welcomed. */
	@Test
	public void tabsAndPagerStayInStepAndUserIsWelcomed() {
		// The name is stored percent-encoded and committed before the activity is built, so
		// onCreate reads it and the welcome shows it with %20 turned into spaces.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("UserName", "Anna%20Maria%20Lee").commit();
		open();
		ViewPager pager = main.findViewById(R.id.pager);
		assertEquals("Welcome Anna Maria Lee!", ((TextView) main.findViewById(R.id.textvwusername)).getText().toString());
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(0, pager.getCurrentItem());
		assertEquals(0, selectedTab());

		// Tab clicks move the pager, and the highlight follows the clicked tab.
		main.archiveTab.performClick();
		assertEquals(2, pager.getCurrentItem());
		assertEquals(2, selectedTab());
		main.pollTab.performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(1, selectedTab());

		// Moving the pager directly must move the highlight as well.
		pager.setCurrentItem(0);
		assertEquals(0, selectedTab());
		pager.setCurrentItem(2);
		assertEquals(2, selectedTab());
		pager.setCurrentItem(1);
		assertEquals(1, selectedTab());
	}

	/** Job 3: share and search open their screens; back asks first, No stays, Yes exits. */
	@Test
	public void buttonsOpenScreensAndBackAsksBeforeExit() {
		open();
		main.findViewById(R.id.imgvwshare).performClick();
		assertEquals(SharingActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// The search button opens AAboutUs.
		main.findViewById(R.id.Ximgvesearch).performClick();
		assertEquals(AAboutUs.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// Back shows a confirmation dialog instead of finishing; No closes the dialog and leaves
		// the activity running.
		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());

		main.onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Yes both finishes the activity and kills the process.
		assertTrue(main.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		// Clearing the killed-process record keeps the wasKilled state from carrying into later
		// tests.
		ShadowProcess.clearKilledProcesses();
	}

	/** Job 3: after the screen is recreated, as on rotation, its restored pages still load and play. */
	@Test
	public void pagesWorkAfterTheScreenIsRecreated() {
		ActivityController<ABase> controller = Robolectric.buildActivity(ABase.class).setup();
		// The first load finishes before recreation, so its results cannot reach the destroyed
		// instance.
		NewsFeedTest.loadedAdapter(NewsFeedTest.newsPage(controller.get()), null);
		controller.recreate();
		main = controller.get();
		// The page restored under the same pager tag must load its feed again.
		NewsFeedTest.loadedAdapter(NewsFeedTest.newsPage(main), null);
		main.archiveTab.performClick();
		// After switching tabs away and back, clicking the first grid cell makes that page's news
		// list the shared static playlist.
		main.pollTab.performClick();
		android.widget.GridView grid = NewsFeedTest.newsPage(main).gridView.getRefreshableView();
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertSame(NewsFeedTest.newsPage(main).news, ABase.playlist);
	}
}
