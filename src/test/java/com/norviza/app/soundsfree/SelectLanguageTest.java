/*
 * Robolectric tests of the language screen. On a first run, touching a language row must store the
 * language, a word list index and zeroed high scores, then start mainmenu; on a later run the
 * screen must start mainmenu without any touch.
 */
package com.norviza.app.soundsfree;

import static com.norviza.app.soundsfree.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectLanguageTest {

	SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		Screens.loadLayoutSettings();
		// Uses the same preferences file as the app; Robolectric gives each test a fresh
		// application, so setUp needs no clearing.
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Sounds", Context.MODE_PRIVATE);
	}

	@Test
	public void firstRunRowsStoreTheirLanguageAndOpenMainMenu() {
		// Nonzero scores are stored first, so the loop below shows the touch reset them to 0,
		// since a missing key would read as -1.
		prefs.edit().putInt("HighScoreRead3Lives", 7).putInt("HighScoreListen3Mins", 4).commit();
		Activity activity = Robolectric.buildActivity(SelectLanguage.class).setup().get();
		touch(activity, R.id.boxUK);
		assertEquals("UK", prefs.getString("languagePreference", ""));
		assertEquals(0, prefs.getInt("WordlistIDSelected", -1));
		for (String key : new String[] { "Read3Mins", "Read3Lives", "Write3Mins", "Write3Lives", "Listen3Mins", "Listen3Lives" })
			assertEquals(key, 0, prefs.getInt("HighScore" + key, -1));
		assertEquals(mainmenu.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// Clearing makes the second activity a first run as well.
		prefs.edit().clear().commit();
		activity = Robolectric.buildActivity(SelectLanguage.class).setup().get();
		touch(activity, R.id.boxUS);
		assertEquals("US", prefs.getString("languagePreference", ""));
		assertEquals(1, prefs.getInt("WordlistIDSelected", -1));
	}

	@Test
	public void laterRunOpensMainMenuByItself() {
		// Startup set to true together with a saved language marks a later run; since nothing is
		// touched, any started activity must come from setup alone.
		prefs.edit().putString("languagePreference", "US").putBoolean("Startup", true).commit();
		Activity activity = Robolectric.buildActivity(SelectLanguage.class).setup().get();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(mainmenu.class.getName(), next.getComponent().getClassName());
	}
}
