/*
 * Exercises ABase's audio player against Robolectric's ShadowMediaPlayer, with the news grid from
 * NewsFeedTest as the source of tracks. Each test resets the static player state, opens ABase and
 * clicks a grid item. It then advances the main looper's fake clock with idle() and checks that
 * the seek bar, the timers, the play button image and the playlist index follow the player,
 * through wrap-around, completion and failure.
 */
package com.pelremex.littlestar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelremex.littlestar.fragment.LatestNews_Fragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import unnamed.AudioItem;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	@After
	public void finishBackgroundWork() {
		AppHarness.finishBackgroundWork();
	}

	ABase base;
	LatestNews_Fragment page;

	@Before
	public void startMainScreen() {
		// Every data source reports a 60000 ms duration and prepares with no delay, so the end
		// timer reads 01:00 and playback starts on the next idle.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// Player, playlist and index are static on ABase, so they are reset here or a previous
		// test's track would carry over.
		ABase.mediaPlayer = null;
		ABase.playlist = new java.util.ArrayList<AudioItem>();
		ABase.currentIndex = 0;
		base = Robolectric.buildActivity(ABase.class).setup().get();
		page = NewsFeedTest.newsPage(base);
		NewsFeedTest.loadedAdapter(page, null);
	}

	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	String text(int id) {
		return ((TextView) base.findViewById(id)).getText().toString();
	}

	int buttonImage() {
		ImageView button = base.findViewById(R.id.imgbtnplypause);
		// Gives the drawable resource the button image was made from, to compare with R.drawable
		// ids.
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	String playing() {
		return ABase.playlist.get(ABase.currentIndex).getTitle();
	}

	/** Job 5: a grid item plays; the bar follows it once a second; pause and resume keep the place. */
	@Test
	public void newsItemPlaysAndBarFollows() {
		GridView grid = page.gridView.getRefreshableView();
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		idle(0);
		assertSame(page.news, ABase.playlist);
		assertEquals(1, ABase.currentIndex);
		assertTrue(ABase.mediaPlayer.isPlaying());
		assertEquals("Winter Songs Around the Fire", text(R.id.xtxtvetrachname));
		assertEquals("01:00", text(R.id.xendtimer));
		assertEquals(R.drawable.pause_ic, buttonImage());

		// 3500 ms of fake time leave the progress between 3000 and 3999, so progress / 1000 is 3
		// and the start timer reads "00:03".
		idle(3500);
		SeekBar seekBar = base.findViewById(R.id.seekBar);
		assertEquals(60000, seekBar.getMax());
		assertEquals(3, seekBar.getProgress() / 1000);
		assertEquals("00:03", text(R.id.xstarttimer));

		base.findViewById(R.id.imgbtnplypause).performClick();
		assertFalse(ABase.mediaPlayer.isPlaying());
		assertEquals(R.drawable.play_ic, buttonImage());
		// While paused the timer stays at "00:03" through 5000 ms; after resuming, 2000 ms more
		// bring it to "00:05".
		idle(5000);
		assertEquals("00:03", text(R.id.xstarttimer));
		base.findViewById(R.id.imgbtnplypause).performClick();
		assertTrue(ABase.mediaPlayer.isPlaying());
		assertEquals(R.drawable.pause_ic, buttonImage());
		assertEquals(1, ABase.currentIndex);
		idle(2000);
		assertEquals("00:05", text(R.id.xstarttimer));

		// A drag on the seek bar moves the track.
		shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 30000, true);
		// The user drag to 30000 ms seeks the player; 700 ms later the next update shows 30 s.
		idle(700);
		assertEquals(30, seekBar.getProgress() / 1000);
		assertEquals("00:30", text(R.id.xstarttimer));
	}

	/** Job 5: next and previous wrap around the playlist; a finished track moves on. */
	@Test
	public void nextPreviousWrapAndCompletionMovesOn() {
		GridView grid = page.gridView.getRefreshableView();
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		idle(0);
		assertEquals("The Reindeer Who Lost His Bell", playing());

		// Previous from index 0 wraps to 9, the last of the ten news items.
		base.findViewById(R.id.previousong).performClick();
		idle(0);
		assertEquals(9, ABase.currentIndex);
		assertEquals("The Little Boat That Could", text(R.id.xtxtvetrachname));
		assertTrue(ABase.mediaPlayer.isPlaying());

		base.findViewById(R.id.nextsong).performClick();
		idle(0);
		assertEquals(0, ABase.currentIndex);
		base.findViewById(R.id.nextsong).performClick();
		idle(0);
		assertEquals(1, ABase.currentIndex);
		base.findViewById(R.id.previousong).performClick();
		idle(0);
		assertEquals(0, ABase.currentIndex);
		assertEquals("The Reindeer Who Lost His Bell", text(R.id.xtxtvetrachname));

		// 61000 ms pass the 60000 ms track length, so completion moves playback on to index 1.
		idle(61000);
		assertEquals(1, ABase.currentIndex);
		assertEquals("Winter Songs Around the Fire", text(R.id.xtxtvetrachname));
		assertTrue(ABase.mediaPlayer.isPlaying());
	}

	/** A first track that fails to prepare ends its wait; a playlist without audio stops at once. */
	@Test
	public void failedTrackAndSilentPlaylistEndCleanly() {
		// A negative preparation delay means the shadow player never reports itself prepared, so
		// the wait dialog stays open until the error listener is fired by hand.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, -1));
		GridView grid = page.gridView.getRefreshableView();
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		shadowOf(ABase.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		assertFalse(wait.isShowing());
		assertEquals("Bad network..", ShadowToast.getTextOfLatestToast());

		java.util.ArrayList<AudioItem> silent = new java.util.ArrayList<AudioItem>();
		silent.add(new AudioItem());
		silent.add(new AudioItem());
		// Two AudioItems with no fields set give playTrack nothing to play, so it toasts "No audio
		// to play".
		base.playTrack(0, silent);
		assertEquals("No audio to play", ShadowToast.getTextOfLatestToast());
	}
}
