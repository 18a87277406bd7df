package com.pelremex.littlestar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Waits for the app's background work (AsyncTasks, threads, the image loader) with the main
 * looper running, and switches the network state the app sees.
 */
public final class AppHarness {

	private AppHarness() {
	}

	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the app");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Lets the app's AsyncTasks finish and deliver their results, so that none lands in the next
	 * test's main looper.
	 */
	public static void finishBackgroundWork() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		do {
			waitUntil(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
			shadowOf(Looper.getMainLooper()).idle();
		} while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty());
	}

	/** Robolectric starts each test online; this takes the network away for the rest of it. */
	public static void goOffline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(null);
	}
}
