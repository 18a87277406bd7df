/*
 * Runs the app the way the launcher does. It builds the splash with a MAIN/LAUNCHER intent, moves
 * the clock past the splash delay, and builds whichever activity the splash asked to start. It
 * then waits for background work, prints every visible text or hint, and writes a PNG of the
 * screen. NATIVE graphics mode is needed so that drawing onto the bitmap produces real pixels.
 */
package com.pelremex.littlestar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches ASplash as the launcher does, lets the splash delay
 * pass, opens the screen that follows, prints its texts and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(ASplash.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		// Advancing the main looper by 2000 ms runs the splash's delayed start, so the next
		// started intent is in place.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The next screen is built from the intent the splash actually sent, whatever its class.
		Activity screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		// waitUntil(() -> true) only idles the main looper once; the sleep between the two calls
		// gives background threads time, and the second idle delivers what they posted.
		AppHarness.waitUntil(() -> true);
		Thread.sleep(1500);
		AppHarness.waitUntil(() -> true);

		View root = screen.getWindow().getDecorView();
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		printTexts(root);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}

	/**
	 * Walks the views depth first; an invisible view skips its whole subtree. A TextView prints
	 * its text when non-empty, otherwise its hint in brackets.
	 */
	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			CharSequence hint = ((TextView) view).getHint();
			if (text.length() > 0) {
				System.out.println("  " + text);
			} else if (hint != null) {
				System.out.println("  [" + hint + "]");
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
