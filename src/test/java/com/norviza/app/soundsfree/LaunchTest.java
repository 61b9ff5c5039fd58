/*
 * follow polls each activity's started-activity queue, idling the main looper between polls, and
 * builds the next activity from the intent it finds. The loop stops at the first screen that
 * starts nothing within the polling window, and the test expects that screen to be SelectLanguage.
 */
package com.norviza.app.soundsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * README's start: runs the app as a phone's launcher would. It starts splashscreen with the
 * MAIN/LAUNCHER intent, lets its two seconds pass, follows each screen that is started, saves a
 * screenshot of each to target/screens/<Activity>.png and prints which screen is showing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

	@Test
	public void launcherStartsSplashThenSelectLanguage() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.norviza.app.soundsfree", "com.norviza.app.soundsfree.splashscreen");
		Activity activity = Robolectric.buildActivity(splashscreen.class, intent).setup().get();
		// No layout settings are loaded in this test, so this value is available only if launching
		// the splash screen loaded them.
		assertEquals("320", GlobalFunctions.getScreenValue(GlobalFunctions.SCREEN_MAINMENU, 1, 20));
		String shown = follow(activity);
		System.out.println("Screen showing: " + shown);
		assertEquals("SelectLanguage", shown);
	}

	/** Follows each started activity until a screen starts no other; returns its simple name. */
	static String follow(Activity activity) throws Exception {
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			Screens.save(activity, activity.getClass().getSimpleName());
			System.out.println("Screen: " + activity.getClass().getSimpleName());
			Intent next = null;
			// Up to 40 polls 100 ms apart combine real sleeps with looper idles. A delay timed on
			// the real clock therefore has about four seconds to start the next screen.
			for (int i = 0; i < 40 && next == null; i++) {
				next = shadowOf(activity).getNextStartedActivity();
				if (next == null) {
					Thread.sleep(100);
					shadowOf(Looper.getMainLooper()).idle();
				}
			}
			if (next == null) return activity.getClass().getSimpleName();
			assertNotNull(next.getComponent());
			// The splash screen must finish itself when it hands on, so it does not stay on the
			// back stack.
			if (activity instanceof splashscreen) assertTrue(activity.isFinishing());
			// The class name in the intent becomes the activity class, and the intent itself is
			// passed along so the next screen sees its extras.
			Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			activity = Robolectric.buildActivity(cls, next).setup().get();
		}
	}
}
