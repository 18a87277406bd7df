/*
 * Runs a tabbed screen with a three-page ViewPager and a bottom audio player bar, sharing one
 * MediaPlayer, playlist and track index across every ABase instance through static fields. A click
 * on a player button goes through onClick to handleControl. That calls playTrack, which prepares
 * the stream asynchronously. onPrepared then starts playback and calls updateProgress, which sends
 * a message to progressHandler one second later. onCompletion either advances by clicking next or,
 * if preparation never finished, reports a network failure. Views must be bound in onCreate before
 * any click or player callback, since every handler writes to them.
 */
package com.pelremex.littlestar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.pelremex.littlestar.fragment.AAboutUs;

import java.util.ArrayList;

import unnamed.AudioItem;
import unnamed.DialogDismissListener;
import unnamed.ExitConfirmListener;
import unnamed.MainPagerAdapter;
import unnamed.PageChangeListener;
import unnamed.PlaybackHandler;
import unnamed.ProgressTicker;
import unnamed.Utilities;

public class ABase extends FragmentActivity implements OnBufferingUpdateListener,
		OnCompletionListener, OnErrorListener, OnPreparedListener,
		OnClickListener, OnSeekBarChangeListener {

	/**
	 * progressUpdater is posted on this handler in onResume and removed in onPause.
	 */
	public Handler handler = new Handler();
	// ---- Variables Variables --------------------------------------------
	boolean unusedFlag = false;
	/**
	 * Static, and reassigned in each bindViews, so it refers to the bar of the most recently
	 * created instance.
	 */
	public static SeekBar seekBar;
	/**
	 * Filled from the display metrics in readScreenSize during every onCreate.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	/**
	 * Created lazily by playTrack and then reused through reset(), so one player serves every
	 * instance.
	 */
	public static MediaPlayer mediaPlayer = null;
	/**
	 * True only from onPrepared until the next resetPlayer or onCompletion. The play button uses
	 * it to choose between resuming and starting track 0.
	 */
	private static boolean isPrepared = false;
	/**
	 * playTrack assigns its argument's reference here, so the list a caller passes becomes the
	 * shared playlist.
	 */
	public static ArrayList<AudioItem> playlist = new ArrayList<AudioItem>();
	public static int currentIndex = 0;
	public static boolean isShuffled = false;
	public static int repeatMode = 0;
	private String durationText = "00:00";
	private int currentPosition = 0;
	private int progress = 0;
	private int unusedPosition = 0;
	private int duration = 0;

	// ---- UI Variables ---------------------------------------------------
	Context context;
	RelativeLayout playerLayout;
	LayoutInflater layoutInflater;

	// top bars
	public ImageView newsTab;
	public ImageView archiveTab;
	public ImageView pollTab;
	ImageView shareButton;
	public ImageView refreshButton;
	ImageView searchButton;
	// bottom player bar
	ImageView playPauseButton;
	ImageView nextButton;
	ImageView previousButton;
	TextView startTimeText;
	TextView endTimeText;
	TextView trackNameText;
	TextView userNameText;

	// page pagerAdapter
	MainPagerAdapter pagerAdapter;
	ViewPager viewPager;
	Utilities helper;
	AlertDialog.Builder exitDialogBuilder;
	AlertDialog.Builder unusedDialogBuilder;
	/**
	 * Receives the empty message that updateProgress sends one second after each refresh.
	 */
	private final Handler progressHandler = new PlaybackHandler(this);
	public final Runnable progressUpdater = new ProgressTicker(this);
	String notificationMessage;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.abase);
		context = ABase.this;
		layoutInflater = LayoutInflater.from(this);
		helper = new Utilities(context);

		// Binding must follow setContentView, and the notification hand-off runs last, after the
		// tabs and player bar are ready.
		readScreenSize();
		bindViews();
		onSetupDone();
		handleNotificationIntent();
	}

	/**
	 * Forwards a non-empty NotificationMessage extra to NotificationActivity. A missing or empty
	 * extra starts nothing, and any exception is printed and ignored.
	 */
	private void handleNotificationIntent() {
		try {
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				notificationMessage = extras.getString("NotificationMessage");
			}
			if (notificationMessage != null && !notificationMessage.equals("")) {
				Intent intent = new Intent(ABase.this,
						NotificationActivity.class);
				intent.putExtra("NotificationMessage", notificationMessage);
				notificationMessage = null;
				startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ---- Initializer Methods --------------------------------------------
	private void bindViews() {

		// top bars
		newsTab = (ImageView) findViewById(R.id.Ximgveletestnews);
		pollTab = (ImageView) findViewById(R.id.Ximgvepoll);
		archiveTab = (ImageView) findViewById(R.id.Ximgvearchivel);
		refreshButton = (ImageView) findViewById(R.id.XimgveRefresh);
		searchButton = (ImageView) findViewById(R.id.Ximgvesearch);
		shareButton = (ImageView) findViewById(R.id.imgvwshare);
		// bottom player control bar
		playPauseButton = (ImageView) findViewById(R.id.imgbtnplypause);
		nextButton = (ImageView) findViewById(R.id.nextsong);
		previousButton = (ImageView) findViewById(R.id.previousong);
		seekBar = (SeekBar) findViewById(R.id.seekBar);
		startTimeText = (TextView) findViewById(R.id.xstarttimer);
		endTimeText = (TextView) findViewById(R.id.xendtimer);
		trackNameText = (TextView) findViewById(R.id.xtxtvetrachname);
		userNameText = (TextView) findViewById(R.id.textvwusername);

		// When no UserName is stored, the welcome text keeps its layout value. Stored names have
		// "%20" turned back into spaces.
		String userName = getPreference("UserName");
		if (userName != null) {
			userName = userName.replace("%20", " ");
			userNameText.setText("Welcome " + userName + "!");
		}

		playPauseButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		previousButton.setOnClickListener(this);
		seekBar.setOnSeekBarChangeListener(this);

		// model + controller -- Page Pagerview including Controller
		viewPager = (ViewPager) findViewById(R.id.pager);
		// The support ViewPager raises any limit below 1 to 1, so neighbouring pages are still
		// kept.
		viewPager.setOffscreenPageLimit(0);
		pagerAdapter = new MainPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(ABase.this));
		newsTab.setOnClickListener(this);
		pollTab.setOnClickListener(this);
		archiveTab.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);

		// Initializing the first tab selection
		onClick(newsTab);
	}

	public String getPreference(String key) {

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(ABase.this);
		return prefs.getString(key, null);
	}

	private void readScreenSize() {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
	}

	// ---- Event Handlers ------------------------------------------------

	@Override
	public void onClick(View v) {
		// The three tabs map to pages 0, 1 and 2. Each branch gives the chosen tab the select
		// colour and the other two the normal colour.
		if (v == newsTab) {
			viewPager.setCurrentItem(0);
			newsTab.setBackgroundResource(R.color.color_select);
			pollTab.setBackgroundResource(R.color.color_Normal);
			archiveTab.setBackgroundResource(R.color.color_Normal);
		} else if (v == pollTab) {
			viewPager.setCurrentItem(1);
			newsTab.setBackgroundResource(R.color.color_Normal);
			pollTab.setBackgroundResource(R.color.color_select);
			archiveTab.setBackgroundResource(R.color.color_Normal);
		} else if (v == archiveTab) {
			viewPager.setCurrentItem(2);
			newsTab.setBackgroundResource(R.color.color_Normal);
			pollTab.setBackgroundResource(R.color.color_Normal);
			archiveTab.setBackgroundResource(R.color.color_select);
		} else if (v == refreshButton) {
			Utilities.showToast("Coming soon..", context);
		} else if (v == searchButton) {
			Intent i = new Intent(ABase.this, AAboutUs.class);
			startActivity(i);
		}else if (v == playPauseButton) {
			handleControl(false, true, false);
		} else if (v == nextButton) {
			handleControl(false, false, true);
		} else if (v == previousButton) {
			handleControl(true, false, false);
		} else if (v == shareButton) {
			Intent i = new Intent(ABase.this, SharingActivity.class);
			startActivity(i);
		}
	}

	/**
	 * Callers pass exactly one true flag. Without network, only the no-internet toast is shown and
	 * the index is untouched.
	 */
	private void handleControl(boolean isPrevious, boolean isPlay,
			boolean isNext) {

		if (Utilities.isNetworkAvailable()) {
			if (isPrevious) {
				if (playlist != null) {
					// Steps back with wrap-around: with 5 tracks, index 3 becomes 2 and index 0
					// becomes 4. An empty list turns index 0 into -1, and the get in playTrack
					// then throws, which is printed there.
					if (currentIndex <= playlist.size() && currentIndex != 0) {
						currentIndex--;
					} else if (currentIndex == 0) {
						currentIndex = playlist.size() - 1;
					}

					playTrack(currentIndex, playlist);
				}
			} else if (isPlay) {
				// Playing means pause. Paused and prepared means resume and restart the progress
				// refresh. Not yet prepared, or no player at all, means starting the list from
				// track 0.
				if (mediaPlayer != null) {
					if (mediaPlayer.isPlaying()) {
						playPauseButton.setImageResource(R.drawable.play_ic);
						mediaPlayer.pause();
					} else if (!mediaPlayer.isPlaying()) {
						if (isPrepared) {
							playPauseButton.setImageResource(R.drawable.pause_ic);
							mediaPlayer.start();
							updateProgress();
						} else if (playlist != null) {
							playTrack(0, playlist);
						}
					}
				} else {
					if (playlist != null) {
						playTrack(0, playlist);
					}
				}
			} else if (isNext) {

				if (playlist != null) {
					// Steps forward with wrap-around: with 5 tracks, index 4 becomes 0 and index 2
					// becomes 3.
					if (currentIndex < playlist.size() - 1) {
						currentIndex++;
					} else {
						currentIndex = 0;
					}
				}
				playTrack(currentIndex, playlist);
			}
		} else {
			Utilities.showNoInternetToast(context);
		}
	}

	/**
	 * Makes the given list and index the shared playlist, clears the bar, and prepares the stream
	 * asynchronously; playback itself starts in onPrepared. A track with no URL is skipped by
	 * clicking next, which again needs network, unless no track in the list has a URL. Any
	 * exception is printed and swallowed.
	 */
	public void playTrack(int index, ArrayList<AudioItem> playlist) {
		try {

			currentIndex = index;
			ABase.playlist = playlist;
			resetPlayer(true);
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				mediaPlayer.reset();
			} else {
				// Only the first call creates the player; later calls reuse the reset one.
				mediaPlayer = new MediaPlayer();
			}
			String strPath = ABase.playlist.get(index).getAudioUrl();
			if (strPath == null)
			{
				// Checks whether any track has a URL. If one does, performClick re-enters
				// handleControl to try the next index. The toast appears in both cases.
				boolean anyAudio = false;
				for (AudioItem item : ABase.playlist)
					anyAudio |= item.getAudioUrl() != null;
				if (anyAudio)
					nextButton.performClick();
				Utilities.showToast("No audio to play", context);
			}else{
				mediaPlayer.setDataSource(ABase.this, Uri.parse(strPath));
				mediaPlayer.setOnBufferingUpdateListener(this);
				mediaPlayer.setOnPreparedListener(this);
				mediaPlayer.setOnErrorListener(this);
				mediaPlayer.setOnCompletionListener(this);
				// Listeners are set before prepareAsync so the prepared, error and completion
				// callbacks cannot be missed.
				mediaPlayer.prepareAsync();
				// The progress dialog shown here is dismissed in onPrepared, or in onCompletion's
				// failure branch.
				trackNameText.setText(ABase.playlist.get(index).getTitle().toString());
				Utilities.showProgressDialog();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the bar to zero times, an empty seek bar and the play icon. isPrepared is cleared
	 * whether or not the player is reset. Errors from the player are dropped silently.
	 */
	private void resetPlayer(boolean clearMediaPlayer) {
		try {
			seekBar.setProgress(0);
			seekBar.setSecondaryProgress(0);
			endTimeText.setText("00:00");
			startTimeText.setText("00:00");
			playPauseButton.setImageResource(R.drawable.play_ic);
			if (clearMediaPlayer) {
				if (mediaPlayer != null) {
					if (mediaPlayer.isPlaying()) {
						mediaPlayer.stop();
					}
					mediaPlayer.reset();
				}
			}
			isPrepared = false;
		} catch (IllegalStateException e) {

		} catch (Exception e) {

		}
	}

	// ---- Custom Seekbar Region
	// ------------------------------------------------------
	public static void refreshProgress(ABase act) {
		// Static entry that lets other classes reach the private updateProgress.
		act.updateProgress();
	}

	/**
	 * Copies the player's position and duration in milliseconds to the texts and the seek bar.
	 * Because the bar's max is the duration in milliseconds, its positions are milliseconds too.
	 * It then schedules message 0 on progressHandler after 1000 ms. With no player nothing is
	 * scheduled, so refreshing stops.
	 */
	private void updateProgress() {
		String strTotalDuration;
		if (mediaPlayer != null) {
			currentPosition = mediaPlayer.getCurrentPosition();
			durationText = formatTime(toSeconds(currentPosition));
			startTimeText.setText(durationText);
			duration = mediaPlayer.getDuration();
			seekBar.setMax(duration);
			seekBar.setProgress(currentPosition);
			strTotalDuration = formatTime(toSeconds(duration));
			endTimeText.setText(strTotalDuration);
			if (mediaPlayer.isPlaying()) {
				playPauseButton.setImageResource(R.drawable.pause_ic);
			} else if (!mediaPlayer.isPlaying()) {
				playPauseButton.setImageResource(R.drawable.play_ic);
			}

			progress = seekBar.getProgress();
			progressHandler.sendEmptyMessageDelayed(0, 1000);
		}
	}

	/**
	 * Truncates, so 61999 ms gives 61 seconds.
	 */
	private int toSeconds(int time) {
		return time / 1000;
	}

	/**
	 * Gives mm:ss under an hour and hh:mm:ss from an hour on, zero-padding each part to two
	 * digits. For example, 61 gives "01:01" and 3725 gives 1 h, 2 min, 5 s, shown as "01:02:05".
	 */
	private String formatTime(int elapsedSeconds) {
		int hours = elapsedSeconds / 3600;
		int minutes = (elapsedSeconds % 3600) / 60;
		int seconds = elapsedSeconds % 60;

		return hours == 0 ? ((minutes < 10 ? "0" : "") + minutes + ":" + (seconds < 10 ? "0"
				: "") + seconds)
				: ((hours < 10 ? "0" : "") + hours + ":" + (minutes < 10 ? "0"
						: "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds);
	}

	@Override
	public void onProgressChanged(SeekBar sb, int pos, boolean fromUser) {
		try {
			if (fromUser) {
				if (mediaPlayer != null) {
					mediaPlayer.seekTo(pos);
					sb.getSecondaryProgress();
				}
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar arg0) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar arg0) {
	}

	// / Overide Methods for MediaPlayer
	// ---------------------------------------------------
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning false makes MediaPlayer call onCompletion next. An error before preparation
		// therefore lands in its "Bad network.." branch, since isPrepared is still false.
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		try {
			isPrepared = true;
			playPauseButton.setImageResource(R.drawable.pause_ic);

			seekBar.setProgress(0);
			startTimeText.setText("00:00");
			endTimeText.setText("00:00");
			String strTotalDuration;
			duration = mediaPlayer.getDuration();
			seekBar.setMax(duration);
			strTotalDuration = formatTime(toSeconds(duration));
			endTimeText.setText(strTotalDuration);
			Utilities.dismissProgressDialog();
			mediaPlayer.start();
			mediaPlayer.setOnCompletionListener(this);
			updateProgress();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {

	}

	@Override
	public void onCompletion(MediaPlayer arg0) {
		if (isPrepared) {
			isPrepared = false;
			resetPlayer(true);
			nextButton.performClick();
		} else {
			resetPlayer(true);
			Utilities.dismissProgressDialog();
			Utilities.showToast("Bad network..", context);
		}
	}

	/**
	 * Back never finishes directly. It asks for confirmation through a dialog rebuilt on each
	 * press.
	 */
	@Override
	public void onBackPressed() {
		buildExitDialog();
		exitDialogBuilder.create().show();

	}

	protected void buildExitDialog() {

		exitDialogBuilder = new AlertDialog.Builder(this);
		exitDialogBuilder.setTitle("Confirm Exit");
		exitDialogBuilder.setMessage("Are you sure you want to exit?");
		exitDialogBuilder.setPositiveButton("Yes. Exit", new ExitConfirmListener(
				ABase.this));
		exitDialogBuilder.setNegativeButton("No. Continue",
				new DialogDismissListener(ABase.this));

	}

	private void onSetupDone() {

	}

	public static void onResumeHookStatic(ABase act) {
		act.onResumeHook();
	}

	private void onResumeHook() {

	}

	@Override
	protected void onResume() {
		// Refreshing resumes one second after the activity becomes visible again.
		handler.postDelayed(progressUpdater, 1000);
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Pending progressUpdater posts are dropped so it does not run while paused.
		handler.removeCallbacks(progressUpdater);
		super.onPause();
	}

}
