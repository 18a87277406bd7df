/*
 * Exercises the news tab and the shared feed and image code. It covers the grid filled from the
 * RSS feed, reloads by button and by pull, the offline fallback to the saved copy of the feed, and
 * ImageLoader's memory and file caches. It also checks that one ParserCls can be used again and
 * that a broken download leaves no cache file. Helpers find the page by its pager tag, treat a new
 * adapter instance as the sign that a load finished, and treat a 120-pixel-wide bitmap as the sign
 * that a real image arrived.
 */
package com.pelremex.littlestar;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.brabelor.lazylist.FileCache;
import com.brabelor.lazylist.ImageLoader;
import com.pelremex.littlestar.fragment.LatestNews_Fragment;
import com.pelremex.template.parser.ParserCls;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.FileHelper;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

	@After
	public void finishBackgroundWork() {
		AppHarness.finishBackgroundWork();
	}

	static final String MEDIA = "http://events.publisher.example/littlestars/media/";

	/**
	 * Position 0 of the pager, tagged the way FragmentPagerAdapter tags its pages.
	 */
	static LatestNews_Fragment newsPage(ABase base) {
		return (LatestNews_Fragment) base.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":0");
	}

	/**
	 * A load counts as done once the grid holds an adapter other than previous; pass null for the
	 * first load and the prior adapter for reloads.
	 */
	static ListAdapter loadedAdapter(LatestNews_Fragment page, ListAdapter previous) {
		GridView grid = page.gridView.getRefreshableView();
		AppHarness.waitUntil(() -> grid.getAdapter() != null && grid.getAdapter() != previous);
		return grid.getAdapter();
	}

	static String title(GridView grid, int position) {
		// Builds a fresh row from the adapter, so positions that are not on screen, such as 9, can
		// be read.
		View row = grid.getAdapter().getView(position, null, grid);
		return ((TextView) row.findViewById(R.id.xtxtvwImageTitle)).getText().toString();
	}

	/** Waits until the view shows a loaded picture (the stand-in's images are 120 x 80). */
	static Bitmap loadedBitmap(ImageView view) {
		AppHarness.waitUntil(() -> {
			Drawable d = view.getDrawable();
			// Width 120 tells the downloaded image apart from any placeholder drawable.
			return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 120;
		});
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		// Down at x = 50, ten moves 20 ms apart and up at 220 ms; going from y = 10 to y = 600 is
		// a downward pull from the top of the list.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 50,
					fromY + (toY - fromY) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 50, toY, 0));
	}

	/** Job 4: feed -> grid of titles and first images; the refresh button and a pull reload it. */
	@Test
	public void gridShowsFeedAndReloads() {
		ABase base = Robolectric.buildActivity(ABase.class).setup().get();
		LatestNews_Fragment page = newsPage(base);
		ListAdapter first = loadedAdapter(page, null);
		GridView grid = page.gridView.getRefreshableView();

		assertEquals(10, first.getCount());
		assertEquals("The Reindeer Who Lost His Bell", title(grid, 0));
		assertEquals("The Little Boat That Could", title(grid, 9));
		// The first picture of each description reaches the visible cells.
		assertTrue(grid.getChildCount() > 0);
		loadedBitmap((ImageView) grid.getChildAt(0).findViewById(R.id.ximgvwPhotoView));

		// Both the refresh button and the pull below must replace the adapter with a new one of
		// ten items.
		base.refreshButton.performClick();
		ListAdapter second = loadedAdapter(page, first);
		assertEquals(10, second.getCount());

		drag(page.gridView, 10, 600);
		ListAdapter third = loadedAdapter(page, second);
		assertEquals(10, third.getCount());
		assertEquals("The Reindeer Who Lost His Bell", title(grid, 0));
	}

	/** Job 4: offline, the copy saved by the last online load is what the grid shows. */
	@Test
	public void offlineParsesSavedFeed() throws Exception {
		ABase online = Robolectric.buildActivity(ABase.class).setup().get();
		loadedAdapter(newsPage(online), null);
		// The online load saved the feed as "littlestarhome"; the first title is edited so that
		// the offline load proves it read this file.
		File saved = new File(Environment.getExternalStorageDirectory(),
				FileHelper.folderPath + "littlestarhome");
		assertTrue("feed saved at " + saved, saved.isFile());
		String xml = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
		Files.write(saved.toPath(), xml.replace("The Reindeer Who Lost His Bell", "Saved Copy Only")
				.getBytes(StandardCharsets.UTF_8));

		// The network is gone for the rest of this test, so the new screen shows a toast and
		// parses the saved copy.
		AppHarness.goOffline();
		ABase offline = Robolectric.buildActivity(ABase.class).setup().get();
		LatestNews_Fragment page = newsPage(offline);
		ListAdapter adapter = loadedAdapter(page, null);
		assertEquals("Internet connection is not available", ShadowToast.getTextOfLatestToast());
		assertEquals(10, adapter.getCount());
		assertEquals("Saved Copy Only", title(page.gridView.getRefreshableView(), 0));
	}

	/** Job 4: the lazy loader keeps downloads in its file cache and serves them from there. */
	@Test
	public void imageLoaderServesFileCache() {
		android.content.Context context = RuntimeEnvironment.getApplication();
		String cached = MEDIA + "rose-red.png";
		ImageLoader first = new ImageLoader(context, R.drawable.ic_launcher);
		ImageView view = new ImageView(context);
		first.DisplayImage(cached, view);
		Bitmap downloaded = loadedBitmap(view);
		// Same loader again: straight from memory, no placeholder in between.
		ImageView again = new ImageView(context);
		// The same loader returns the identical Bitmap from memory, with no placeholder in
		// between.
		first.DisplayImage(cached, again);
		assertSame(downloaded, ((BitmapDrawable) again.getDrawable()).getBitmap());

		// Make the server unreachable for HTTP, then ask a new loader (empty memory cache).
		String oldHost = System.getProperty("http.proxyHost");
		String oldPort = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "9");
		try {
			ImageLoader second = new ImageLoader(context, R.drawable.ic_launcher);
			// A URL that was never fetched has no cache file, so getBitmap returns null.
			assertNull("never downloaded, so not available now", second.getBitmap(MEDIA + "stars-blue.png?never-fetched"));
			ImageView fromFile = new ImageView(context);
			second.DisplayImage(cached, fromFile);
			assertEquals(80, loadedBitmap(fromFile).getHeight());
		} finally {
			// The proxy properties are process-wide, so they are restored even when an assertion
			// fails.
			restore("http.proxyHost", oldHost);
			restore("http.proxyPort", oldPort);
		}
	}

	/** Jobs 4 and 7: one parser used again fetches each feed anew and does not repeat items. */
	@Test
	public void parserUsedAgainFetchesEachFeedOnce() {
		ParserCls parser = new ParserCls(RuntimeEnvironment.getApplication());
		assertTrue(parser.parseData("http://events.publisher.example/littlestars/?feed=rss2", null, "littlestarhome"));
		assertTrue(parser.parseData("http://events.publisher.example/littlestars/?feed=rss2", null, "littlestarhome"));
		assertEquals(10, parser.getAudiocls().size());
		assertTrue(parser.parse_ArchiveData("http://events.publisher.example/littlestars/archivefeeds.php", null, "archive"));
		assertEquals(3, parser.getList_Archive().size());
		assertTrue(parser.getList_Archive().get(0).getUrl().contains("archivefeeds.php"));
	}

	/** Job 4: a download that breaks off leaves no partial image in the file cache. */
	@Test
	public void brokenImageDownloadLeavesNoCacheFile() throws Exception {
		ABase.screenWidth = 320;
		try (ServerSocket server = new ServerSocket(0)) {
			Thread answer = new Thread(() -> {
				try (Socket socket = server.accept()) {
					socket.getInputStream().read(new byte[4096]);
					OutputStream out = socket.getOutputStream();
					// The response announces a chunk of 0x400 = 1024 bytes but sends only 100
					// before the socket closes, so the read ends early.
					out.write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n".getBytes(StandardCharsets.US_ASCII));
					out.write(new byte[100]);
				} catch (IOException e) {
					throw new AssertionError(e);
				}
			});
			answer.start();
			String url = "http://localhost:" + server.getLocalPort() + "/broken.png";
			// The cut-off download gives null instead of a bitmap.
			assertNull(new ImageLoader(RuntimeEnvironment.getApplication(), R.drawable.ic_launcher).getBitmap(url));
			answer.join();
			File cached = new FileCache(RuntimeEnvironment.getApplication()).getFile(url);
			// No file exists under the URL's cache name, and the cache folder is empty.
			assertFalse(cached.exists());
			assertEquals(0, cached.getParentFile().list().length);
		}
	}

	static void restore(String key, String value) {
		// A null value means the property was not set before, so it is cleared rather than set.
		if (value == null) {
			System.clearProperty(key);
		} else {
			System.setProperty(key, value);
		}
	}
}
