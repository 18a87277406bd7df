package com.pelremex.littlestar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 6: the polls tab, a vote through the list row, the result screen and the refresh button. */
@RunWith(RobolectricTestRunner.class)
public class PollsTest {

	@After
	public void finishBackgroundWork() {
		AppHarness.finishBackgroundWork();
	}

	/** Opens ABase on the polls tab and waits until the first poll rows are laid out. */
	static ABase openPolls() {
		ABase base = Robolectric.buildActivity(ABase.class).setup().get();
		base.pollTab.performClick();
		ListView list = base.findViewById(R.id.listView);
		AppHarness.waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
		return base;
	}

	/** Scrolls the list as a user would and gives the row that shows the poll at position. */
	static View row(ListView list, int position) {
		list.setSelection(position);
		AppHarness.waitUntil(() -> list.getFirstVisiblePosition() == position);
		return list.getChildAt(0);
	}

	/** Starts the activity the row's view-result button asks for and waits for its counts. */
	static Custon_Voterlist openResult(View row) {
		row.findViewById(R.id.xbtnviewresult).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Custon_Voterlist.class.getName(), next.getComponent().getClassName());
		Custon_Voterlist result = Robolectric.buildActivity(Custon_Voterlist.class, next).setup().get();
		AppHarness.waitUntil(() -> text(result, R.id.txtvwvote3).endsWith(" votes"));
		return result;
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static int votes(Custon_Voterlist result, int id) {
		return Integer.parseInt(text(result, id).replace(" votes", ""));
	}

	@Test
	public void votesThroughTheListAndShowsTheResult() {
		ABase base = openPolls();
		assertEquals(1, ((ViewPager) base.findViewById(R.id.pager)).getCurrentItem());
		ListView list = base.findViewById(R.id.listView);
		assertEquals(3, list.getAdapter().getCount());
		View row = row(list, 1);
		assertEquals("What is your favourite winter activity?", ((TextView) row.findViewById(R.id.xtxtvwquestion)).getText());
		assertEquals("Building a snowman", ((TextView) row.findViewById(R.id.xtxtvwans1)).getText());
		assertEquals("Sledging down the hill", ((TextView) row.findViewById(R.id.xtxtvwans2)).getText());
		assertEquals("Drinking hot chocolate", ((TextView) row.findViewById(R.id.xtxtvwans3)).getText());

		// Scrolled on to the third poll, whose row the list may have recycled.
		row = row(list, 2);
		assertEquals("Which animal should we visit next?", ((TextView) row.findViewById(R.id.xtxtvwquestion)).getText());
		Custon_Voterlist before = openResult(row);
		assertEquals("Which animal should we visit next?", text(before, R.id.txtvwque));
		assertEquals("Elephants", text(before, R.id.txtvwans2));
		int[] counts = { votes(before, R.id.txtvwvote1), votes(before, R.id.txtvwvote2), votes(before, R.id.txtvwvote3) };

		// The last checked answer of the row is the one sent: the third, then the second.
		row.findViewById(R.id.radio2).performClick();
		var prefs = PreferenceManager.getDefaultSharedPreferences(base);
		assertTrue(prefs.getBoolean("radioSelection_2_2", false));
		row.findViewById(R.id.radio1).performClick();
		assertTrue(prefs.getBoolean("radioSelection_1_2", false));
		assertFalse(prefs.getBoolean("radioSelection_2_2", true));
		row.findViewById(R.id.xbtnsubmit).performClick();
		AppHarness.waitUntil(() -> "Answer Submitted Successfully.".equals(ShadowToast.getTextOfLatestToast()));

		Custon_Voterlist after = openResult(row);
		assertEquals(counts[0], votes(after, R.id.txtvwvote1));
		assertEquals(counts[1] + 1, votes(after, R.id.txtvwvote2));
		assertEquals(counts[2], votes(after, R.id.txtvwvote3));
		float total = counts[0] + counts[1] + counts[2] + 1;
		assertEquals((int) (counts[0] / total * 100), ((ProgressBar) after.findViewById(R.id.progressBar1)).getProgress());
		assertEquals((int) ((counts[1] + 1) / total * 100), ((ProgressBar) after.findViewById(R.id.progressBar2)).getProgress());
		assertEquals((int) (counts[2] / total * 100), ((ProgressBar) after.findViewById(R.id.progressBar3)).getProgress());
		after.findViewById(R.id.button).performClick();
		assertTrue(after.isFinishing());

		// A vote the server refuses (an answer it does not know) is not reported as submitted.
		((unnamed.Poll) list.getAdapter().getItem(2)).getAnswers().get(1).setId(999);
		row.findViewById(R.id.xbtnsubmit).performClick();
		AppHarness.waitUntil(() -> "Answer not submitted. Please try again.".equals(ShadowToast.getTextOfLatestToast()));

		// The shared refresh button, bound by the polls tab, fetches the polls again.
		ListAdapter old = list.getAdapter();
		base.refreshButton.performClick();
		AppHarness.waitUntil(() -> list.getAdapter() != old && list.getChildCount() > 0);
		assertEquals("Which animal should we visit next?",
				((TextView) row(list, 2).findViewById(R.id.xtxtvwquestion)).getText());
	}
}
