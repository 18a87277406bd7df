/*
 * Exercises the archive tab under Robolectric. It covers month navigation by buttons, swipes and
 * the year wheel, the red dots on days that have items, playback from a day cell or from the
 * chooser row of a day with two items, and the archive list from ParserCls. The helpers find the
 * page by the pager's fragment tag and find a day cell by the date tag on its day text. After each
 * test the app's async work is drained so nothing lands in the next test.
 */
package com.pelremex.littlestar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelremex.littlestar.fragment.Archives_Fragment;
import com.pelremex.template.parser.ParserCls;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.ArchiveItem;

@RunWith(RobolectricTestRunner.class)
public class ArchiveTest {

	@After
	public void finishBackgroundWork() {
		AppHarness.finishBackgroundWork();
	}

	ABase base;
	Archives_Fragment page;

	/** Starts the main screen and selects the archive tab, as the user does. */
	void openArchive() {
		// Fields base and page are set here and used by every helper below, so openArchive must
		// run first.
		base = Robolectric.buildActivity(ABase.class).setup().get();
		base.archiveTab.performClick();
		assertEquals(2, ((ViewPager) base.findViewById(R.id.pager)).getCurrentItem());
		// "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
		// fragments, so position 2 is the archive page.
		page = (Archives_Fragment) base.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":2");
		// The month label is filled only once the page has loaded; waiting for it keeps later
		// reads off an empty label.
		AppHarness.waitUntil(() -> page.monthNameText.getText().length() > 0);
	}

	String month() {
		return page.monthNameText.getText().toString();
	}

	static String label(Calendar c) {
		// Uses the default locale, like the page's month label, e.g. "November 2026".
		return new SimpleDateFormat("MMMM yyyy").format(c.getTime());
	}

	void click(int id) {
		page.getView().findViewById(id).performClick();
	}

	/** Goes to November 2026 with the year and month buttons. */
	void showNovember2026() {
		// Net months to move; for example, from March 2025 this is (2026 - 2025) * 12 + 10 - 2 =
		// 20, which gives one next-year click and then eight next-month clicks.
		int months = (2026 - page.currentCalendar.get(Calendar.YEAR)) * 12
				+ Calendar.NOVEMBER - page.currentCalendar.get(Calendar.MONTH);
		for (; months >= 12; months -= 12) click(R.id.ximgvwNextCalyr);
		for (; months <= -12; months += 12) click(R.id.ximgvwPrevCalyr);
		for (; months > 0; months--) click(R.id.xlinlaynextMonth);
		for (; months < 0; months++) click(R.id.xlinlayprevMonth);
		assertEquals("November 2026", month());
	}

	List<View> weeks() {
		List<View> weeks = new ArrayList<>();
		ViewGroup grid = page.getView().findViewById(R.id.xlinlayCalendar1);
		for (int i = 0; i < grid.getChildCount(); i++) {
			// Only grid children tagged with an Integer count as week rows; all other children are
			// skipped.
			if (grid.getChildAt(i).getTag() instanceof Integer) weeks.add(grid.getChildAt(i));
		}
		return weeks;
	}

	View day(String date) {
		for (View week : weeks()) {
			for (int j = 0; j < ((ViewGroup) week).getChildCount(); j++) {
				View cell = ((ViewGroup) week).getChildAt(j);
				// Each day cell's text carries its date as a "yyyy-MM-dd" tag; a date outside the
				// shown grid ends in the AssertionError below.
				if (date.equals(cell.findViewById(R.id.xtxtvwDay).getTag())) return cell;
			}
		}
		throw new AssertionError("no cell for " + date);
	}

	boolean hasDot(String date) {
		Drawable background = day(date).findViewById(R.id.xlinlayDay).getBackground();
		// A dot means the cell background was created from calendar_red_dot; Robolectric's shadow
		// records which resource a drawable came from.
		return background != null
				&& shadowOf(background).getCreatedFromResId() == R.drawable.calendar_red_dot;
	}

	/** A horizontal (or, with dy, slanted) swipe across the first week of the grid. */
	void swipe(float fromX, float toX, float dy) {
		// Sends a down event, four equal moves 15 ms apart and an up event at 60 ms, all at y = 20
		// plus the slant dy spread over the moves; idling then applies any month change.
		View week = weeks().get(0);
		long t = SystemClock.uptimeMillis();
		week.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 20, 0));
		for (int i = 1; i <= 4; i++) {
			week.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 15, MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * i / 4, 20 + dy * i / 4, 0));
		}
		week.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, 20 + dy, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Job 7: month grid with dots, month and year buttons, swipe, year wheel with Done. */
	@Test
	public void monthGridNavigation() {
		openArchive();
		Calendar now = Calendar.getInstance();
		assertEquals(label(now), month());

		Calendar c = (Calendar) now.clone();
		// One year forward, one month back, one year back and one month forward brings the grid
		// back to the current month.
		click(R.id.ximgvwNextCalyr);
		c.add(Calendar.YEAR, 1);
		assertEquals(label(c), month());
		click(R.id.xlinlayprevMonth);
		c.add(Calendar.MONTH, -1);
		assertEquals(label(c), month());
		click(R.id.ximgvwPrevCalyr);
		c.add(Calendar.YEAR, -1);
		assertEquals(label(c), month());
		click(R.id.xlinlaynextMonth);
		assertEquals(label(now), month());

		// A 240-pixel right-to-left swipe shows the next month; the same distance with 150 pixels
		// of vertical drift must be ignored.
		swipe(300, 60, 0);
		c = (Calendar) now.clone();
		c.add(Calendar.MONTH, 1);
		assertEquals("right to left: next month", label(c), month());
		swipe(60, 300, 0);
		assertEquals("left to right: previous month", label(now), month());
		swipe(300, 60, 150);
		assertEquals("too slanted: no change", label(now), month());

		click(R.id.xtxtvwYear);
		View wheelPanel = page.getView().findViewById(R.id.xlinlaywheel);
		assertEquals(View.VISIBLE, wheelPanel.getVisibility());
		// Eleven entries whose first is five years back, so the wheel covers the current year and
		// five years on each side.
		assertEquals(11, page.yearWheel.getChildCount());
		TextView earliest = (TextView) page.yearWheel.getChildAt(0);
		int year = now.get(Calendar.YEAR) - 5;
		assertEquals(String.valueOf(year), earliest.getText().toString());
		// Choosing the earliest year and pressing Done hides the panel and keeps the month while
		// changing only the year.
		earliest.performClick();
		click(R.id.xbtnDone);
		assertEquals(View.GONE, wheelPanel.getVisibility());
		c = (Calendar) now.clone();
		c.set(Calendar.YEAR, year);
		assertEquals(label(c), month());

		showNovember2026();
		// In November 2026 the 3rd, 10th, 17th, 24th and 30th have items; the 4th and 16th do not.
		for (String d : new String[] { "03", "10", "17", "24", "30" }) {
			assertTrue("dot on " + d, hasDot("2026-11-" + d));
		}
		assertFalse(hasDot("2026-11-04"));
		assertFalse(hasDot("2026-11-16"));
	}

	/** Job 7: a day with one item plays that item; a shared day offers "Play : title" rows. */
	@Test
	public void dayPlaysItsItem() {
		// Every media source reports a 60-second length, so preparing succeeds under Robolectric's
		// media player.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// ABase keeps the player, playlist and index in static fields, so they are reset before
		// the screen opens.
		ABase.mediaPlayer = null;
		ABase.playlist = new ArrayList<>();
		ABase.currentIndex = 0;
		openArchive();
		showNovember2026();
		TextView track = base.findViewById(R.id.xtxtvetrachname);

		// A day with a single item plays it at once, and the playlist index points at that item.
		day("2026-11-10").performClick();
		assertEquals("Why Do Hedgehogs Sleep All Winter?", playing());
		day("2026-11-24").performClick();
		assertEquals("The Rainy Day Band", playing());
		assertEquals("The Rainy Day Band", track.getText().toString());

		day("2026-11-17").performClick();
		LinearLayout row = null;
		// The 17th has two items, so a chooser row opens; the last visible one of the page's week
		// rows is taken as the chooser.
		for (LinearLayout r : page.weekRows) {
			if (r.getVisibility() == View.VISIBLE) row = r;
		}
		assertNotNull("chooser row shown", row);
		List<String> entries = new ArrayList<>();
		View quilt = null;
		for (int i = 0; i < row.getChildCount(); i++) {
			TextView title = row.getChildAt(i).findViewById(R.id.tv_title);
			// Children without a title view are not entries and are skipped.
			if (title == null) continue;
			entries.add(title.getText().toString());
			if (title.getText().toString().contains("Quilt")) quilt = row.getChildAt(i);
		}
		assertEquals(List.of("Play : School Garden Wins a Prize", "Play : Grandma's Magic Quilt"), entries);
		quilt.performClick();
		assertEquals("Grandma's Magic Quilt", playing());
		assertEquals(View.GONE, row.getVisibility());
		// Idling lets the player's prepare and start callbacks run before isPlaying is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ABase.mediaPlayer.isPlaying());
	}

	String playing() {
		// Title of the playlist entry at ABase.currentIndex, that is, what the player was last
		// told to play.
		return ABase.playlist.get(ABase.currentIndex).getTitle();
	}

	/** Job 7: the archive list, as ParserCls reads it: one entry a month, newest first. */
	@Test
	public void archiveListParsed() {
		ABase base = Robolectric.buildActivity(ABase.class).setup().get();
		ParserCls parser = new ParserCls(base);
		// parse_ArchiveData runs synchronously and returns true on success; three months are
		// expected, newest first, each URL being the feed with "?month=yyyy-MM".
		assertTrue(parser.parse_ArchiveData(
				"http://events.publisher.example/littlestars/archivefeeds.php", null, "archive"));
		List<String> titles = new ArrayList<>();
		for (ArchiveItem item : parser.getList_Archive()) {
			titles.add(item.getTitle() + " " + item.getUrl());
		}
		String feed = "http://events.publisher.example/littlestars/archivefeeds.php?month=";
		assertEquals(List.of("December, 2026 " + feed + "2026-12", "November, 2026 " + feed + "2026-11",
				"October, 2026 " + feed + "2026-10"), titles);
	}
}
