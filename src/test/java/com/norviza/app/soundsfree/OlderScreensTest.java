/*
 * Builds PracticeWords, PracticeType and SelectWordlist directly and checks answers, scoring, the
 * keypad and the choice of list. Each test first sets the screen's inputs in the "Sounds"
 * preferences. setUp stores PrivacyOptOut true before any screen starts. Screens.find, given "ipa"
 * and the prompt shown, returns a row whose "word" entry is the expected answer.
 */
package com.norviza.app.soundsfree;

import static com.norviza.app.soundsfree.Screens.touch;
import static com.norviza.app.soundsfree.Screens.text;
import static com.norviza.app.soundsfree.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;

/**
 * Screens that no menu starts (PracticeWords, PracticeType) and the word-list screen, each
 * started directly.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OlderScreensTest {

	Context context;
	SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		Screens.loadLayoutSettings();
		context = RuntimeEnvironment.getApplication();
		prefs = context.getSharedPreferences("Sounds", Context.MODE_PRIVATE);
		// Stored before any screen is built, so every test runs with the opt-out set.
		prefs.edit().putBoolean("PrivacyOptOut", true).commit();
	}

	static int image(Activity activity, int id) {
		// Returns the resource id the ImageView's drawable came from, used to tell the tick from
		// the cross.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void practiceWordsChecksTheWordForTheIpaPromptShowsAndMovesOn() throws Exception {
		// With practicetype 6 and practicequestions 1, the first counter reads question 1 of 10.
		prefs.edit().putString("languagePreference", "UK").putInt("practicetype", 6).putInt("practicequestions", 1).commit();
		Activity activity = Robolectric.buildActivity(PracticeWords.class).setup().get();
		assertEquals(" QUESTION: 1/10", text(activity, R.id.counter));
		String prompt = text(activity, PracticeWords.REVEALED_WORD_ID);
		String word = find("ipa", prompt).get("word");
		EditText answer = activity.findViewById(PracticeWords.EDIT_TEXT_INPUT_ID);

		// A wrong answer (the word plus x) shows red_cross320. The exact word then shows
		// green_tick320 and sets the score to 1.
		answer.setText(word + "x");
		touch(activity, PracticeWords.CHECK_BUTTON_ID);
		assertEquals(R.drawable.red_cross320, image(activity, PracticeWords.CORRECT_IMAGE_ID));
		answer.setText(word);
		touch(activity, PracticeWords.CHECK_BUTTON_ID);
		assertEquals(R.drawable.green_tick320, image(activity, PracticeWords.CORRECT_IMAGE_ID));
		assertEquals(" SCORE: 1", text(activity, R.id.score));
		Screens.save(activity, "PracticeWords");

		// Show writes the answer into the target view. Next advances the counter, empties the
		// input and shows a different prompt.
		touch(activity, PracticeWords.SHOW_BUTTON_ID);
		assertEquals(word, text(activity, PracticeWords.TARGET_WORD_ID));
		touch(activity, PracticeWords.NEXT_BUTTON_ID);
		assertEquals(" QUESTION: 2/10", text(activity, R.id.counter));
		assertEquals("", text(activity, PracticeWords.EDIT_TEXT_INPUT_ID));
		assertNotEquals(prompt, text(activity, PracticeWords.REVEALED_WORD_ID));
		// The new prompt must also be found in the ipa data.
		find("ipa", text(activity, PracticeWords.REVEALED_WORD_ID)).get("word");
	}

	/** A free lives round scores each word once and its clock stops at GAME OVER, resumed or not. */
	@Test
	public void practiceWordsRoundScoresEachWordOnceAndItsClockStopsAtGameOver() throws Exception {
		prefs.edit().putString("languagePreference", "UK").putInt("practicetype", 6).putInt("practicequestions", 5).commit();
		ActivityController<PracticeWords> controller = Robolectric.buildActivity(PracticeWords.class).setup();
		Activity activity = controller.get();
		for (int n = 1; n <= 4; n++) {
			String prompt = text(activity, PracticeWords.REVEALED_WORD_ID);
			((EditText) activity.findViewById(PracticeWords.EDIT_TEXT_INPUT_ID)).setText(find("ipa", prompt).get("word"));
			touch(activity, PracticeWords.CHECK_BUTTON_ID);
			// A second Check on the same answer must not add to the score again, so after n words
			// it reads n.
			touch(activity, PracticeWords.CHECK_BUTTON_ID);
			assertEquals(" SCORE: " + n, text(activity, R.id.score));
			// After the second word the activity goes through a full stop and restart, and scoring
			// and moving on must carry on as before.
			if (n == 2) controller.pause().stop().restart().start().resume();
			// Within two seconds the screen moves to the next word without a Next touch.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			assertNotEquals(prompt, text(activity, PracticeWords.REVEALED_WORD_ID));
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30)); // word 5 unanswered: a life goes, the round ends
		ViewGroup gameOver = activity.findViewById(R.id.GameOver);
		assertEquals(View.VISIBLE, gameOver.getVisibility());
		// The GameOver child count shows whether anything more has been added. It must not change
		// a minute later, nor after a stop and resume followed by another minute.
		int panels = gameOver.getChildCount();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals(panels, gameOver.getChildCount());
		controller.pause().stop().restart().start().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals(panels, gameOver.getChildCount());
	}

	@Test
	public void practiceWordsByPhonemeTakesTheWordsOfPracticephonemeA() throws Exception {
		// uk_cross_ref: æ -> 3,13,19,49,52; word 3 is bag.
		prefs.edit().putString("languagePreference", "UK").putInt("practicetype", 6).putInt("practicequestions", 0)
				.putString("practicephoneme_a", "æ").commit();
		// Zero questions with a phoneme set gives a five-question round that begins at the first
		// cross-referenced word, bæɡ.
		Activity activity = Robolectric.buildActivity(PracticeWords.class).setup().get();
		assertEquals(" QUESTION: 1/5", text(activity, R.id.counter));
		assertEquals("bæɡ", text(activity, PracticeWords.REVEALED_WORD_ID));
		((EditText) activity.findViewById(PracticeWords.EDIT_TEXT_INPUT_ID)).setText("bag");
		touch(activity, PracticeWords.CHECK_BUTTON_ID);
		assertEquals(" SCORE: 1", text(activity, R.id.score));

		// A phoneme with no cross-reference entry has no words to ask: the screen closes, no crash.
		prefs.edit().putString("practicephoneme_a", "").commit();
		activity = Robolectric.buildActivity(PracticeWords.class).setup().get();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void practiceTypeKeysTypeAndPlayBackspaceRemovesStressKeyTypesStressMark() throws Exception {
		prefs.edit().putInt("WordlistIDSelected", 0).putBoolean("SoundOn", true).putBoolean("StressMarksOn", true).commit();
		// Only uk_syn_33_cat is registered, so it is the one sound this test lets play.
		DataSource cat = DataSource.toDataSource(context, Uri.parse("android.resource://com.norviza.app.soundsfree/raw/uk_syn_33_cat"));
		ShadowMediaPlayer.addMediaInfo(cat, new ShadowMediaPlayer.MediaInfo(500, 0));
		Activity activity = Robolectric.buildActivity(PracticeType.class).setup().get();
		// On the UK keypad, KEYBOARD_BUTTON_ID_START + 14 is the key that types æ and plays
		// uk_syn_33_cat.
		int stress = PracticeType.STRESSMARK_BUTTON_ID, cat33 = PracticeType.KEYBOARD_BUTTON_ID_START + 14;
		assertEquals("\u02c8", text(activity, stress));

		// The stress key types ˈ before the next symbol, giving "ˈæ".
		touch(activity, stress);
		touch(activity, cat33);
		assertEquals("\u02c8æ", text(activity, PracticeType.EDIT_TEXT_INPUT_ID));
		// MakeSound.player is the static player the key press set. Its source must be the
		// registered sound, and it must be playing.
		assertEquals(cat, shadowOf(MakeSound.player).getDataSource());
		assertTrue(MakeSound.player.isPlaying());
		Screens.save(activity, "PracticeType");

		// Each backspace removes the last character, so two presses empty the input.
		touch(activity, PracticeType.KILLCHAR_BUTTON_ID);
		assertEquals("\u02c8", text(activity, PracticeType.EDIT_TEXT_INPUT_ID));
		touch(activity, PracticeType.KILLCHAR_BUTTON_ID);
		assertEquals("", text(activity, PracticeType.EDIT_TEXT_INPUT_ID));
	}

	/** A downloaded list gives its language; one that did not load, or lacks its files, leaves the UK keypad typing. */
	@Test
	public void practiceTypeTakesDownloadedListLanguageAndKeepsKeysWithoutItsFiles() throws Exception {
		// Writes a serialized wordlistJSON with language US as wl00.ser in the files directory.
		wordlistJSON list = new wordlistJSON();
		list.setLanguage("US");
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), "wl00.ser")));
		out.writeObject(list);
		out.close();
		// SerializeableFilePath plus a two-digit index names the file: list 2 reads wl00.ser and
		// list 3 reads wl01.ser.
		prefs.edit().putString("SerializeableFilePath", context.getFilesDir() + "/wl").putInt("wordlistsDownloaded", 2)
				.putInt("WordlistIDSelected", 2).putBoolean("SoundOn", false).commit();
		Activity activity = Robolectric.buildActivity(PracticeType.class).setup().get();
		assertNull(activity.findViewById(PracticeType.KEYBOARD_BUTTON_ID_START + 4)); // blank on the US keypad

		prefs.edit().putInt("WordlistIDSelected", 3).commit(); // wl01.ser is missing
		activity = Robolectric.buildActivity(PracticeType.class).setup().get();
		// Without the file the UK keypad stays, and key 14 still types æ.
		touch(activity, PracticeType.KEYBOARD_BUTTON_ID_START + 14);
		assertEquals("æ", text(activity, PracticeType.EDIT_TEXT_INPUT_ID));
	}

	@Test
	public void selectWordlistStoresTheTouchedListAndCloses() throws Exception {
		Activity activity = Robolectric.buildActivity(SelectWordlist.class).setup().get();
		Screens.save(activity, "SelectWordlist");
		// Each row's view id is its list index: 1 is the American list and 0 the British one.
		assertEquals("General 1 American English", text(activity, 1));
		touch(activity, 1);
		// Touching a list stores its id and the matching language, then closes the screen.
		assertEquals(1, prefs.getInt("WordlistIDSelected", -1));
		assertEquals("US", prefs.getString("languagePreference", ""));
		assertTrue(activity.isFinishing());

		activity = Robolectric.buildActivity(SelectWordlist.class).setup().get();
		assertEquals("General 1 British English", text(activity, 0));
		touch(activity, 0);
		assertEquals(0, prefs.getInt("WordlistIDSelected", -1));
		assertEquals("UK", prefs.getString("languagePreference", ""));
		assertTrue(activity.isFinishing());
	}
}
