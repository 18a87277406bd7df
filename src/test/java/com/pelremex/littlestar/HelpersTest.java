/*
 * Checks the app's standalone helpers. These are FileHelper's saving, copying and query parsing,
 * and the date formatting in ParserCls, Archives_Fragment and Utilities. They also cover
 * ImageLoaderAsync's display delay and image size, and ContentLoader's JSON parsing.
 */
package com.pelremex.littlestar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.brabelor.lazylist.ImageLoaderAsync;
import com.pelremex.littlestar.fragment.Archives_Fragment;
import com.pelremex.template.parser.ParserCls;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ContentLoader;
import unnamed.Country;
import unnamed.FileHelper;
import unnamed.Poll;
import unnamed.Utilities;

/** Job 14, and the parsing ContentLoader does for the poll feed, the registration answer and the countries. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	@Test
	public void fileHelperSavesCopiesAndParsesQueries() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		FileHelper files = new FileHelper(app);
		files.setFolderName("HelpersTest");
		// Saved files land under external storage plus the static FileHelper.folderPath.
		File folder = new File(Environment.getExternalStorageDirectory() + FileHelper.folderPath);

		String url = "http://events.publisher.example/littlestars/media/story.xml";
		assertFalse(files.fileExists(url));
		// saveToFolder stores under the explicit name "story", which is not the name fileExists
		// looks for.
		assertTrue(files.saveToFolder(url, new ByteArrayInputStream("<a/>".getBytes()), "story"));
		assertEquals("<a/>", Files.readString(new File(folder, "story").toPath()));
		// fileExists looks for the name saveFile gives, extension and all.
		assertFalse(files.fileExists(url));
		// saveFile names the file after the URL's last path segment, here "story.xml", so
		// fileExists now finds it.
		assertTrue(files.saveFile(url, new ByteArrayInputStream("<rss/>".getBytes())));
		assertEquals("<rss/>", Files.readString(new File(folder, "story.xml").toPath()));
		assertTrue(files.fileExists(url));

		// An older, longer header is replaced, not overwritten in part.
		File header = new File(folder, "header.xml");
		Files.writeString(header.toPath(), "x".repeat(500));
		assertTrue(files.copyHeaderAsset());
		// The result is compared with the whole asset, so any tail left from the 500-byte file
		// would fail.
		assertEquals(new String(app.getAssets().open("header.xml").readAllBytes(), StandardCharsets.UTF_8),
				Files.readString(header.toPath()));

		// The repeated key b keeps its first-seen position and its last value "3", and "x%20y"
		// decodes to "x y"; both parsers must agree on all three points.
		String query = "http://events.publisher.example/littlestars/?b=2&a=x%20y&b=3";
		for (Map<String, String> pairs : List.of(FileHelper.parseQuery(null, query), ParserCls.splitQuery(null, query))) {
			assertEquals(List.of("b", "a"), List.copyOf(pairs.keySet()));
			assertEquals("3", pairs.get("b"));
			assertEquals("x y", pairs.get("a"));
		}
		// A bare query with no URL part parses too.
		assertEquals(Map.of("p", "7"), FileHelper.parseQuery(null, "p=7"));
	}

	@Test
	public void datesAreFormattedAndParsed() {
		// RSS dates become "yyyy-MM-dd"; a date that does not parse comes back as its day, month
		// and year words unchanged.
		assertEquals("2026-11-17", ParserCls.formatDate("Tue, 17 Nov 2026 17:30:00 +0000"));
		assertEquals("99 Foo 2026", ParserCls.formatDate("Tue, 99 Foo 2026 17:30:00 +0000"));
		// Feed dates carry English month names, whatever the device's language.
		Locale device = Locale.getDefault();
		Locale.setDefault(Locale.FRANCE);
		try {
			assertEquals("2003-06-10", ParserCls.formatDate("Tue, 10 Jun 2003 04:00:00 GMT"));
			assertEquals("2003-06-10", Archives_Fragment.toIsoDate("Tue, 10 Jun 2003 04:00:00 GMT"));
		} finally {
			Locale.setDefault(device);
		}

		// An ISO timestamp becomes the weekday, day, full month and 12-hour time; input in any
		// other form is returned as it is.
		assertEquals("Tue, 17 November 05:30 PM", Utilities.formatDate("2026-11-17T17:30:00"));
		assertEquals("17 Nov 2026", Utilities.formatDate("17 Nov 2026"));
		Calendar parsed = Calendar.getInstance();
		// parseDate reads "yyyy-MM-dd HH:mm:ss" and returns null for other forms, as the 17 Nov
		// case below shows.
		parsed.setTime(Utilities.parseDate("2026-11-17 09:15:00"));
		assertEquals(2026, parsed.get(Calendar.YEAR));
		assertEquals(Calendar.NOVEMBER, parsed.get(Calendar.MONTH));
		assertEquals(17, parsed.get(Calendar.DAY_OF_MONTH));
		assertEquals(9, parsed.get(Calendar.HOUR_OF_DAY));
		assertEquals(15, parsed.get(Calendar.MINUTE));
		assertNull(Utilities.parseDate("17 Nov 2026"));
		assertEquals("Tuesday", Utilities.getDayOfWeek("2026-11-17"));
		// 2027-01-03 checks a weekday past the year boundary.
		assertEquals("Sunday", Utilities.getDayOfWeek("2027-01-03"));
	}

	@Test
	public void imageLoaderAsyncShowsTheImageAfterItsDelay() {
		// The loader scales against the screen width that ABase records.
		ABase.screenWidth = 320;
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		ImageLoaderAsync async = new ImageLoaderAsync(view.getContext(), view,
				"http://events.publisher.example/littlestars/media/forest-green.png", true);
		// apply schedules the load; the check below shows nothing is drawn for the first 500 ms.
		async.apply();
		// Rows share one loader, so its threads and memory cache do not pile up per row.
		assertSame(async.loader, new ImageLoaderAsync(view.getContext(), view, "", true).loader);
		// At 499 ms the view is still empty; one more millisecond brings a drawable, which may not
		// yet be the final image.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
		assertNull(view.getDrawable());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertNotNull(view.getDrawable());
		// The loaded image ends up 120 by 80 with the screen width at 320; waiting for that width
		// skips any earlier drawable.
		AppHarness.waitUntil(() -> view.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 120);
		assertEquals(80, ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight());
	}

	@Test
	public void contentLoaderParsesPollsAnswersAndCountries() throws Exception {
		ContentLoader loader = new ContentLoader();
		// Each answer's votes value is read as its order, so "votes":12 gives getOrder() == 12.
		List<Poll> polls = loader.parsePolls("{\"polls\":[{\"id\":4,\"title\":\"Best song?\",\"end_date\":\"2027-03-01 10:00:00\","
				+ "\"answers\":[{\"id\":41,\"answer\":\"Rain\",\"votes\":3},{\"id\":42,\"answer\":\"Sun\",\"votes\":0},"
				+ "{\"id\":43,\"answer\":\"Snow\",\"votes\":12}]}]}");
		assertEquals(1, polls.size());
		assertEquals(4, polls.get(0).getId());
		assertEquals("2027-03-01 10:00:00", polls.get(0).getEndDate());
		assertEquals(43, polls.get(0).getAnswers().get(2).getId());
		assertEquals("Snow", polls.get(0).getAnswers().get(2).getName());
		assertEquals(12, polls.get(0).getAnswers().get(2).getOrder());
		// An empty polls array gives an empty list, and a non-JSON body throws JSONException.
		assertTrue(loader.parsePolls("{\"polls\":[]}").isEmpty());
		assertThrows(JSONException.class, () -> loader.parsePolls("<html>Not found</html>"));

		// parseResponse puts the "message" field into data; a body without it throws
		// JSONException.
		assertEquals("Missing field: city", loader.parseResponse("{\"message\":\"Missing field: city\"}").getData());
		assertThrows(JSONException.class, () -> loader.parseResponse("{\"error\":\"x\"}"));

		// The countries come from the application's resources; the null first argument is
		// accepted, and all 196 names are expected to be non-blank and already trimmed.
		List<Country> countries = loader.loadCountries(null, RuntimeEnvironment.getApplication());
		assertEquals(196, countries.size());
		assertEquals("Afghanistan", countries.get(0).getName());
		assertTrue(countries.stream().noneMatch(c -> c.getName().isBlank() || !c.getName().equals(c.getName().trim())));
	}
}
