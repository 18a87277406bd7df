package com.pelremex.littlestar;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {

	@After
	public void finishBackgroundWork() {
		AppHarness.finishBackgroundWork();
	}
	@Test
	public void opensEachActivity() throws Exception {
		Class<?>[] classes = { ASplash.class, ABase.class, AHome.class, com.pelremex.littlestar.fragment.AAboutUs.class,
				UserRegistration_Online.class, NotificationActivity.class, SharingActivity.class,
				com.pushnotification.android.UserRegistration.class };
		for (Class<?> c : classes) {
			System.out.println("== " + c);
			Activity a = Robolectric.buildActivity((Class<Activity>) c, new Intent().putExtra("Position", 0)).setup().get();
			assertNotNull(a);
		}
	}
}
