/*
 * Checks that, once AppHarness switches the app offline, each network-backed control across ABase,
 * a poll row, the notification popup, SharingActivity, AAboutUs and both registration forms shows
 * a no-internet toast. Every screen is first built and primed while online. The test then clicks
 * each control in turn and checks for one new toast, no new dialog and no started activity. At the
 * end it compares the poll adapter, the media player, the playlist, the post count and the first
 * poll's counts with snapshots taken before going offline.
 */
package com.pelremex.littlestar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pushnotification.android.UserRegistration;
import com.pelremex.littlestar.fragment.AAboutUs;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import twitter.TwitterAccount;
import unnamed.ContentLoader;
import unnamed.FileDownloader;
import unnamed.PollOption;

/** Job 13: offline, each network action shows the no-internet toast and does nothing else. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

	@After
	public void finishBackgroundWork() {
		AppHarness.finishBackgroundWork();
	}

	/** The first poll's vote counts, read from the stand-in past the app's network check. */
	static List<Integer> firstPollVotes() throws Exception {
		// Reads the poll feed through FileDownloader, parses it and collects each answer's
		// getOrder() value for the first poll; the test takes these as its vote counts before and
		// after going offline.
		String feed = new FileDownloader(RuntimeEnvironment.getApplication()).downloadIfConnected(
				"http://events.publisher.example/littlestars/poll-feed.php?action=polls", false);
		List<Integer> votes = new ArrayList<>();
		for (PollOption answer : new ContentLoader().parsePolls(feed).get(0).getAnswers()) {
			votes.add(answer.getOrder());
		}
		return votes;
	}

	@Test
	public void networkActionsOfflineOnlyShowTheNoInternetToast() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Opened online, so that poll rows and a popup are there to act on.
		ABase base = PollsTest.openPolls();
		ListView list = base.findViewById(R.id.listView);
		ListAdapter polls = list.getAdapter();
		View row = PollsTest.row(list, 0);
		// An answer is checked so that the row's submit button has a vote to send.
		row.findViewById(R.id.radio1).performClick();
		// Pushed so that stored messages exist for the popup built next.
		NotificationsTest.push();
		Activity popup = Robolectric.buildActivity(NotificationActivity.class,
				new Intent().putExtra("NotificationMessage", NotificationsTest.MESSAGES[0])).setup().get();
		Activity sharing = Robolectric.buildActivity(SharingActivity.class).setup().get();
		Activity about = Robolectric.buildActivity(AAboutUs.class).setup().get();
		Activity registration = Robolectric.buildActivity(UserRegistration_Online.class).setup().get();
		// The form gets a name and e-mail below so that its Register click passes the local check,
		// which otherwise answers with a toast of its own.
		UserRegistration pushRegistration = Robolectric.buildActivity(UserRegistration.class).setup().get();
		((EditText) pushRegistration.findViewById(R.id.xedtxtName)).setText("Ann");
		((EditText) pushRegistration.findViewById(R.id.xedtxtEmail)).setText("ann@example.org");
		// Drains every activity start queued while online, so the check inside the loop sees only
		// starts caused by offline clicks.
		while (shadowOf(app).getNextStartedActivity() != null) {
			// started while online: not what is checked here
		}
		// Snapshots taken online, compared after the loop to show that no offline click changed
		// them.
		List<Integer> votes = firstPollVotes();
		Object player = ABase.mediaPlayer;
		Object playlist = ABase.playlist;
		int posts = TwitterAccount.getPosts().size();

		AppHarness.goOffline();
		List<View> actions = List.of(
				base.findViewById(R.id.imgbtnplypause), base.findViewById(R.id.nextsong), base.findViewById(R.id.previousong),
				base.refreshButton, row.findViewById(R.id.xbtnsubmit), row.findViewById(R.id.xbtnviewresult),
				popup.findViewById(R.id.ximgvwFb), popup.findViewById(R.id.ximgvwTw), popup.findViewById(R.id.ximgvwMail),
				popup.findViewById(R.id.ximgvwWh), popup.findViewById(R.id.xbtnShareMore),
				sharing.findViewById(R.id.ximgvwFb), sharing.findViewById(R.id.ximgvwMail),
				sharing.findViewById(R.id.ximgvwWh), sharing.findViewById(R.id.xbtnShareMore),
				about.findViewById(R.id.ximgvwApplogo), about.findViewById(R.id.ximgvwwinjitlogo),
				about.findViewById(R.id.ximgvwUserReg), registration.findViewById(R.id.xtxtvwuserbtnreg),
				pushRegistration.findViewById(R.id.xbtnRegister));
		for (View action : actions) {
			// Activity and view id name each assertion, so a failure points at the control that
			// broke the rule.
			String name = action.getContext().getClass().getSimpleName() + "/"
					+ app.getResources().getResourceEntryName(action.getId());
			int toasts = ShadowToast.shownToastCount();
			Dialog dialog = ShadowDialog.getLatestDialog();
			action.performClick();
			AppHarness.waitUntil(() -> true);
			assertEquals(name, toasts + 1, ShadowToast.shownToastCount());
			// SharingActivity shows its own wording of the same message.
			String expected = action.getContext() == sharing ? ((SharingActivity) sharing).noInternetMessage
					: "Internet connection is not available";
			assertEquals(name, expected, ShadowToast.getTextOfLatestToast());
			// The latest dialog must be the same one as before the click, so no click opened a
			// dialog.
			assertSame(name, dialog, ShadowDialog.getLatestDialog());
			assertNull(name, shadowOf(app).getNextStartedActivity());
		}
		assertSame(polls, list.getAdapter());
		assertSame(player, ABase.mediaPlayer);
		assertSame(playlist, ABase.playlist);
		assertEquals(posts, TwitterAccount.getPosts().size());
		assertEquals(votes, firstPollVotes());
	}
}
