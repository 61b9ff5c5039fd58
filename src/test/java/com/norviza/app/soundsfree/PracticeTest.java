/*
 * Drives the practice menu, options, Read, Write and Listen screens of the UK list through
 * Robolectric. Each test first writes its settings into the "Sounds" preferences and then builds
 * the activity, because each screen reads practicetype, practicequestions, the phoneme boxes and
 * the selected list when it starts. Tests press views by id through Screens.touch and read texts
 * back. They then check both the preferences a screen writes and the activity it starts next.
 * Expected answers are parsed from the same word list and cross-ref XML by Screens.items. Small
 * helpers turn the tick/cross image, the next started activity and the played sound into strings
 * or word maps that can be compared.
 */
package com.norviza.app.soundsfree;

import static com.norviza.app.soundsfree.Screens.touch;
import static com.norviza.app.soundsfree.Screens.text;
import static com.norviza.app.soundsfree.Screens.find;
import static com.norviza.app.soundsfree.Screens.items;
import static com.norviza.app.soundsfree.Screens.keypad;
import static com.norviza.app.soundsfree.Screens.keysFor;
import static com.norviza.app.soundsfree.Screens.typeOnKeypad;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.xmlpull.v1.XmlPullParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Practice menu, options, read, write and listen screens on the UK word list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PracticeTest {

	Context context;
	SharedPreferences prefs;

	/**
	 * Clears every stored setting so no test sees another's state, then sets PrivacyOptOut,
	 * selects list 0 and turns sound off; commit rather than apply makes the values readable
	 * before the activity is built.
	 */
	@Before
	public void setUp() throws Exception {
		Screens.loadLayoutSettings();
		context = RuntimeEnvironment.getApplication();
		prefs = context.getSharedPreferences("Sounds", Context.MODE_PRIVATE);
		prefs.edit().clear().putBoolean("PrivacyOptOut", true).putInt("WordlistIDSelected", 0)
				.putBoolean("SoundOn", false).commit();
	}

	/** Entry name of the image in the tick/cross view (id 2). */
	static String mark(Activity activity) {
		// Robolectric's drawable shadow records the resource id the image was created from, so its
		// entry name tells which picture is shown; callers compare only a prefix because the names
		// carry a size suffix, as red_cross320 in the quiz tests.
		ImageView iv = (ImageView) activity.findViewById(2);
		return activity.getResources().getResourceEntryName(shadowOf(iv.getDrawable()).getCreatedFromResId());
	}

	static List<Map<String, String>> words() throws Exception {
		// Entries in list order, so index i holds the word whose cross-ref id is i + 1.
		return items(R.xml.uk_word_list);
	}

	String wordids(int res, String phoneme) throws Exception {
		// Returns the comma-separated word ids of the first entry with this phoneme, or null when
		// no entry names it; the null is how a phoneme without words is detected.
		for (Map<String, String> m : items(res))
			if (m.get("phoneme").equals(phoneme)) return m.get("wordids");
		return null;
	}

	static String nextStarted(Activity activity) {
		// getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
		// what was started since the previous call, and null means nothing was started.
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	// Practice menu
	@Test
	public void menuRowsStoreTypeAndOpenPracticeScreens() {
		// Each row stores its type code (6 read, 7 write, 8 listen) before starting the next
		// screen; the listen row also goes to PracticeWrite here.
		Activity menu = Robolectric.buildActivity(PracticeMenu.class).setup().get();
		touch(menu, R.id.boxread);
		assertEquals(6, prefs.getInt("practicetype", -1));
		assertEquals(PracticeRead.class.getName(), nextStarted(menu));
		touch(menu, R.id.boxwrite);
		assertEquals(7, prefs.getInt("practicetype", -1));
		assertEquals(PracticeWrite.class.getName(), nextStarted(menu));
		touch(menu, R.id.boxlisten);
		assertEquals(8, prefs.getInt("practicetype", -1));
		assertEquals(PracticeWrite.class.getName(), nextStarted(menu));
		// Starting screens leaves the menu open; only the back button finishes it.
		assertFalse(menu.isFinishing());
		touch(menu, R.id.backbutton);
		assertTrue(menu.isFinishing());
	}

	// Options: question counts open the practice screen of the stored type
	@Test
	public void optionCountsStoreQuestionsAndOpenScreenByType() {
		// Each case is stored type, count button, stored question code and expected screen; e.g.
		// type 8 with practice25 stores 2 and opens PracticeListen, so the target is chosen by the
		// stored type, not by the count.
		Object[][] cases = { { 6, R.id.practice10, 1, PracticeRead.class }, { 8, R.id.practice25, 2, PracticeListen.class },
				{ 7, R.id.practice50, 3, PracticeWrite.class } };
		for (Object[] c : cases) {
			prefs.edit().putInt("practicetype", (Integer) c[0]).commit();
			// A fresh options activity per case so it reads the type just committed.
			Activity options = Robolectric.buildActivity(PracticeChooseOption.class).setup().get();
			touch(options, (Integer) c[1]);
			assertEquals(c[2], prefs.getInt("practicequestions", -1));
			assertEquals(((Class<?>) c[3]).getName(), nextStarted(options));
		}
	}

	// Options: phoneme boxes, keypad and Go
	@Test
	public void optionKeypadFillsBoxAndGoStoresPhonemes() {
		// Count 9 acts as a marker: Go with all boxes empty must leave it as 9 and start nothing.
		prefs.edit().putInt("practicetype", 6).putInt("practicequestions", 9).commit();
		Activity options = Robolectric.buildActivity(PracticeChooseOption.class).setup().get();
		touch(options, R.id.GoButton);
		assertNull(nextStarted(options));
		assertEquals(9, prefs.getInt("practicequestions", -1));

		// WorkPanel holds the keypad, which stays hidden until a phoneme box is touched.
		View keypad = options.findViewById(R.id.WorkPanel);
		assertEquals(View.GONE, keypad.getVisibility());
		touch(options, R.id.OnePhonemeET_a);
		assertEquals(View.VISIBLE, keypad.getVisibility());
		// View 10014 is a keypad key; touching it writes æ into the box that has the keypad.
		touch(options, 10014);
		assertEquals("æ", text(options, R.id.OnePhonemeET_a));

		// Back first hides the keypad instead of closing the screen.
		options.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.GONE, keypad.getVisibility());
		assertFalse(options.isFinishing());

		// Go with one filled box stores count 0, the by-phoneme mode, stores every box text (empty
		// ones as empty strings) and opens the screen of stored type 6.
		touch(options, R.id.GoButton);
		assertEquals(0, prefs.getInt("practicequestions", -1));
		assertEquals("æ", prefs.getString("practicephoneme_a", null));
		assertEquals("", prefs.getString("practicephoneme_b", null));
		assertEquals("", prefs.getString("practicephoneme_c", null));
		assertEquals(PracticeRead.class.getName(), nextStarted(options));
	}

	/** Backspace removes the phoneme just added, from the box that received it. */
	@Test
	public void optionBackspaceRemovesPhonemeJustAdded() {
		prefs.edit().putInt("practicetype", 6).putInt("practicequestions", 9).commit();
		Activity options = Robolectric.buildActivity(PracticeChooseOption.class).setup().get();
		// Box b gets p and then box a gets aʊ; backspace (view 10100) must remove the
		// two-character aʊ from a and leave the p in b, which the joined a|b|c text shows as |p|.
		touch(options, R.id.OnePhonemeET_b);
		touch(options, keypad(options).get("p"));
		touch(options, R.id.OnePhonemeET_a);
		touch(options, keypad(options).get("aʊ"));
		touch(options, 10100);
		assertEquals("|p|", text(options, R.id.OnePhonemeET_a) + "|" + text(options, R.id.OnePhonemeET_b) + "|"
				+ text(options, R.id.OnePhonemeET_c));
	}

	/** A selected downloaded list whose file did not load leaves the options screen on the UK keypad. */
	@Test
	public void optionsKeepUkKeypadWhenSelectedListDidNotLoad() {
		// One downloaded list with id 2 selected, but its file did not load, so the screen must
		// keep the UK keypad, where ɒ has a key.
		prefs.edit().putInt("practicetype", 6).putInt("practicequestions", 9).putInt("wordlistsDownloaded", 1)
				.putInt("WordlistIDSelected", 2).commit();
		Activity options = Robolectric.buildActivity(PracticeChooseOption.class).setup().get();
		assertNotNull(keypad(options).get("ɒ"));
	}

	/** On models 1 (320x470) and 0 (240x320) the Read answer box shows a whole line and Check fits its row. */
	@Test
	public void readAnswerBoxShowsWholeWordAndCheck() throws Exception {
		// The empty entry keeps the default 320x470 model; the second switches to 240x320, and the
		// qualifiers stay set for the rest of the test.
		for (String screen : new String[] { "", "w240dp-h320dp-mdpi" }) {
			if (!screen.isEmpty()) RuntimeEnvironment.setQualifiers(screen);
			// Count 5 runs the taster with lives (see QuizTest), so both that layout and a normal
			// round are measured.
			for (int questions : new int[] { 1, 5 }) {
				prefs.edit().putInt("practicetype", 6).putInt("practicequestions", questions).commit();
				Activity read = Robolectric.buildActivity(PracticeRead.class).setup().get();
				EditText answer = read.findViewById(1);
				answer.setText("bag");
				// Idling the main looper lets the new text be laid out before its size is
				// measured.
				shadowOf(Looper.getMainLooper()).idle();
				Screens.save(read, "PracticeRead_" + questions + (screen.isEmpty() ? "" : "_240x320"));
				// The inner height left after padding must hold at least one full line, or the
				// typed word is clipped.
				assertTrue(answer.getHeight() - answer.getTotalPaddingTop() - answer.getTotalPaddingBottom() >= answer.getLineHeight());
				View check = read.findViewById(5);
				// Check (view 5) must end within its parent's height.
				assertTrue(check.getBottom() <= ((View) check.getParent()).getHeight());
			}
		}
	}

	/** The wide backspace key shows on the write and options keypads of models 1 and 0. */
	@Test
	public void backspaceKeyShowsOnKeypads() throws Exception {
		// Type 7 with count 1 is a normal Write round; the options screen reads the same values.
		prefs.edit().putInt("practicetype", 7).putInt("practicequestions", 1).commit();
		for (String screen : new String[] { "", "w240dp-h320dp-mdpi" }) {
			if (!screen.isEmpty()) RuntimeEnvironment.setQualifiers(screen);
			for (Class<? extends Activity> cls : List.of(PracticeWrite.class, PracticeChooseOption.class)) {
				// View 10100 is the backspace key; the resource name of its background proves the
				// wide key image is used.
				View backspace = Robolectric.buildActivity(cls).setup().get().findViewById(10100);
				assertEquals("key_backspace_600", context.getResources().getResourceEntryName(shadowOf(backspace.getBackground()).getCreatedFromResId()));
			}
		}
	}

	/** Each chosen symbol fits its box and the three count buttons share their row, UK and US. */
	@Test
	public void optionBoxesShowWholeSymbolsAndCountButtonsFit() throws Exception {
		prefs.edit().putInt("practicetype", 6).putInt("practicequestions", 9).commit();
		// Row 0 is for the UK list and row 1 for the US list, one symbol per box a, b, c.
		String[][] symbols = { { "ʃ", "ʒ", "dʒ" }, { "ʃ", "aʊ", "dʒ" } };
		int[] boxes = { R.id.OnePhonemeET_a, R.id.OnePhonemeET_b, R.id.OnePhonemeET_c };
		for (int list = 0; list <= 1; list++) {
			prefs.edit().putInt("WordlistIDSelected", list).commit();
			Activity options = Robolectric.buildActivity(PracticeChooseOption.class).setup().get();
			for (int i = 0; i < 3; i++) {
				touch(options, boxes[i]);
				touch(options, keypad(options).get(symbols[list][i]));
				EditText box = options.findViewById(boxes[i]);
				assertEquals(symbols[list][i], box.getText().toString());
				// Each box must keep at least one line of height after padding so its symbol shows
				// whole.
				assertTrue(box.getHeight() - box.getTotalPaddingTop() - box.getTotalPaddingBottom() >= box.getLineHeight());
			}
			// Hiding the keypad first makes the screenshot and the count-button measurements show
			// the plain options layout.
			options.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			Screens.save(options, "PracticeChooseOption" + (list == 0 ? "_UK" : "_US"));
			for (int id : new int[] { R.id.practice10, R.id.practice25, R.id.practice50 }) {
				View count = options.findViewById(id);
				// Each count button is at least 80 pixels wide and its right edge lies inside its
				// parent.
				assertTrue(count.getWidth() >= 80 && count.getRight() <= ((View) count.getParent()).getWidth());
			}
		}
	}

	// Free Read taster
	@Test
	public void freeReadTasterScoresFiveWordsThenOffersPremium() throws Exception {
		// Count 11 on Read runs the free five-word taster, as the 1/5 counter confirms.
		prefs.edit().putInt("practicetype", 6).putInt("practicequestions", 11).commit();
		Activity read = Robolectric.buildActivity(PracticeRead.class).setup().get();
		assertEquals(" QUESTION: 1/5", text(read, R.id.counter));
		// View 6 shows the IPA prompt; find maps it back to its entry, whose word is the right
		// answer.
		String word = find("ipa", text(read, 6)).get("word");
		Screens.save(read, "PracticeRead");

		// Check on an empty box and on a wrong word both show a cross and score nothing.
		touch(read, 5);
		assertTrue(mark(read).startsWith("red_cross"));
		((EditText) read.findViewById(1)).setText("zzz");
		touch(read, 5);
		assertTrue(mark(read).startsWith("red_cross"));
		((EditText) read.findViewById(1)).setText(word);
		touch(read, 5);
		assertTrue(mark(read).startsWith("green_tick"));
		assertEquals(" SCORE: 1", text(read, R.id.score));

		// View 4 moves to the next question and view 3 reveals the word in view 7; an answer after
		// a reveal gets a tick but no point, so the score stays 1.
		touch(read, 4);
		assertEquals(" QUESTION: 2/5", text(read, R.id.counter));
		touch(read, 3);
		word = text(read, 7);
		assertEquals(word, find("ipa", text(read, 6)).get("word"));
		((EditText) read.findViewById(1)).setText(word);
		touch(read, 5);
		assertTrue(mark(read).startsWith("green_tick"));
		assertEquals(" SCORE: 1", text(read, R.id.score));

		// Three more Next presses reach 5/5; game over shows only on the Next after the last
		// question.
		for (int i = 0; i < 3; i++) touch(read, 4);
		assertEquals(" QUESTION: 5/5", text(read, R.id.counter));
		assertEquals(View.GONE, read.findViewById(R.id.GameOver).getVisibility());
		touch(read, 4);
		assertEquals(View.VISIBLE, read.findViewById(R.id.GameOver).getVisibility());
		// View 11 is the buy button; it opens the premium URL with ACTION_VIEW.
		touch(read, 11);
		Intent buy = shadowOf(read).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, buy.getAction());
		assertEquals(Uri.parse(read.getString(R.string.buypremiumapp_url)), buy.getData());
	}

	// Read by count
	@Test
	public void readByCountRunsToThatNumberOfDifferentWords() throws Exception {
		// Question codes 1, 2 and 3 give rounds of 10, 25 and 50 words.
		int[][] cases = { { 1, 10 }, { 2, 25 }, { 3, 50 } };
		for (int[] c : cases) {
			prefs.edit().putInt("practicetype", 6).putInt("practicequestions", c[0]).commit();
			Activity read = Robolectric.buildActivity(PracticeRead.class).setup().get();
			Set<String> seen = new HashSet<>();
			for (int i = 1; i <= c[1]; i++) {
				assertEquals(" QUESTION: " + i + "/" + c[1], text(read, R.id.counter));
				// Set.add returns false on a repeat, so no word may come twice in one round.
				assertTrue(seen.add(find("ipa", text(read, 6)).get("word")));
				touch(read, 4);
			}
			assertEquals(View.VISIBLE, read.findViewById(R.id.GameOver).getVisibility());
		}
	}

	// Practice by phoneme
	@Test
	public void practiceByPhonemeDrawsCrossRefWordsOrClosesWithoutThem() throws Exception {
		// Count 0 with box a set runs practice by phoneme: the round is the words listed for æ in
		// the cross-ref.
		prefs.edit().putInt("practicetype", 6).putInt("practicequestions", 0).putString("practicephoneme_a", "æ").commit();
		Activity read = Robolectric.buildActivity(PracticeRead.class).setup().get();
		List<Map<String, String>> words = words();
		String[] ids = wordids(R.xml.uk_cross_ref, "æ").split(",");
		Set<String> expected = new HashSet<>();
		// Cross-ref ids are 1-based positions in the word list, e.g. id 1 is words.get(0).
		for (String id : ids) expected.add(words.get(Integer.parseInt(id) - 1).get("ipa"));
		Set<String> seen = new HashSet<>();
		for (int i = 1; i <= ids.length; i++) {
			assertEquals(" QUESTION: " + i + "/" + ids.length, text(read, R.id.counter));
			// Prompts are collected regardless of order; the round must last exactly as many
			// questions as there are ids and show every listed word.
			seen.add(text(read, 6));
			touch(read, 4);
		}
		assertEquals(expected, seen);
		// The same settings on Write give a round of the same length whose first word is among
		// those ids.
		prefs.edit().putInt("practicetype", 7).commit();
		Activity write = Robolectric.buildActivity(PracticeWrite.class).setup().get();
		assertEquals(" QUESTION: 1/" + ids.length, text(write, R.id.counter));
		assertTrue(expected.contains(find("word", text(write, 7)).get("ipa")));
		// Back to Read for the case with no words.
		prefs.edit().putInt("practicetype", 6).commit();

		// The UK cross-ref has no entry for ʒ, so Read must show the toast and finish at once.
		assertNull(wordids(R.xml.uk_cross_ref, "ʒ"));
		prefs.edit().putString("practicephoneme_a", "ʒ").commit();
		Activity none = Robolectric.buildActivity(PracticeRead.class).setup().get();
		assertTrue(ShadowToast.showedToast("sorry there are no words for this phoneme"));
		assertTrue(none.isFinishing());
	}

	// Write
	@Test
	public void writeKeypadBuildsIpaAndChecksIt() throws Exception {
		prefs.edit().putInt("practicetype", 7).putInt("practicequestions", 1).commit();
		Activity write = Robolectric.buildActivity(PracticeWrite.class).setup().get();
		Screens.save(write, "PracticeWrite");
		assertEquals(" QUESTION: 1/10", text(write, R.id.counter));
		String ipa = find("word", text(write, 7)).get("ipa");

		// The right IPA plus an extra p is wrong; one backspace removes the p and the same text
		// then scores.
		typeOnKeypad(write, ipa + "p");
		assertEquals(ipa + "p", text(write, 1));
		touch(write, 5);
		assertTrue(mark(write).startsWith("red_cross"));
		touch(write, 10100);
		assertEquals(ipa, text(write, 1));
		touch(write, 5);
		assertTrue(mark(write).startsWith("green_tick"));
		assertEquals(" SCORE: 1", text(write, R.id.score));

		touch(write, 4);
		assertEquals(" QUESTION: 2/10", text(write, R.id.counter));
		// On Write, reveal (view 3) shows in view 6 the IPA of the word in view 7.
		touch(write, 3);
		assertEquals(find("word", text(write, 7)).get("ipa"), text(write, 6));
	}

	// Write: the delete key acts on keypad keys only, so text from the system keyboard does not crash it
	@Test
	public void writeDeleteKeyAfterSystemKeyboardText() throws Exception {
		prefs.edit().putInt("practicetype", 7).putInt("practicequestions", 1).commit();
		Activity write = Robolectric.buildActivity(PracticeWrite.class).setup().get();
		EditText box = write.findViewById(1);
		// Text set directly, as from the system keyboard, was not typed on the keypad, so
		// backspace leaves it unchanged.
		box.setText("pæ");
		touch(write, 10100);
		touch(write, 10100);
		assertEquals("pæ", text(write, 1));
		box.setText("");
		// Here the box is shorter than the keypad entry aʊ being removed; backspace must still
		// empty it without failing.
		typeOnKeypad(write, "aʊ");
		box.setText("a"); // the system keyboard took the ʊ of the aʊ key
		touch(write, 10100);
		assertEquals("", text(write, 1));
	}

	// Listen
	@Test
	public void listenPlaysHiddenWordAndChecksKeypadAnswer() throws Exception {
		// Each word's raw sound is registered with ShadowMediaPlayer as 500 ms long so
		// Robolectric's player can prepare and play it.
		for (Map<String, String> m : words())
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, raw(m.get("filename"))), new ShadowMediaPlayer.MediaInfo(500, 0));
		prefs.edit().putInt("practicetype", 8).putInt("practicequestions", 1).commit();
		Activity listen = Robolectric.buildActivity(PracticeListen.class).setup().get();
		// Lets the first 500 ms sound run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// In listen mode the word (view 7) is hidden and the play button (view 8) shown.
		assertEquals(View.GONE, listen.findViewById(7).getVisibility());
		assertEquals(View.VISIBLE, listen.findViewById(8).getVisibility());
		Map<String, String> heard = playedWord();

		// Clearing MakeSound.player shows that the play button creates a new player, and the check
		// below requires the same word.
		MakeSound.player = null;
		touch(listen, 8);
		assertEquals(heard, playedWord());

		typeOnKeypad(listen, heard.get("ipa"));
		touch(listen, 5);
		assertTrue(mark(listen).startsWith("green_tick"));
		assertEquals(" SCORE: 1", text(listen, R.id.score));
	}

	static Uri raw(String name) {
		// Builds the raw resource URI of a sound so its DataSource can be compared with the
		// player's.
		return Uri.parse("android.resource://com.norviza.app.soundsfree/raw/" + name);
	}

	Map<String, String> playedWord() throws Exception {
		// Finds the word entry whose raw URI gives the same DataSource as the current player; it
		// fails if no player exists or no word matches.
		assertNotNull(MakeSound.player);
		DataSource played = shadowOf(MakeSound.player).getDataSource();
		for (Map<String, String> m : words())
			if (DataSource.toDataSource(context, raw(m.get("filename"))).equals(played)) return m;
		throw new AssertionError("not a word sound: " + played);
	}

	// Stress key
	@Test
	public void stressKeyAnswersAreCheckedAgainstIpastress() throws Exception {
		// StressMarksOn adds the stress key (view 10101, showing ˈ); answers are then checked
		// against ipastress, so the plain ipa is marked wrong.
		prefs.edit().putInt("practicetype", 7).putInt("practicequestions", 1).putBoolean("StressMarksOn", true).commit();
		Activity write = Robolectric.buildActivity(PracticeWrite.class).setup().get();
		assertEquals("ˈ", text(write, 10101));
		Map<String, String> word = find("word", text(write, 7));
		typeOnKeypad(write, word.get("ipa"));
		touch(write, 5);
		assertTrue(mark(write).startsWith("red_cross"));
		// Empties the box by backspace, with a cap of 20 presses so the loop ends even if a press
		// deletes nothing.
		for (int i = 0; i < 20 && text(write, 1).length() > 0; i++) touch(write, 10100);
		typeOnKeypad(write, word.get("ipastress"));
		touch(write, 5);
		assertTrue(mark(write).startsWith("green_tick"));
	}

	// Home
	@Test
	public void homeFromPracticeClosesItAndTheMenu() {
		// The menu is stopped while Write is in front, as on a device, and Write is built from the
		// intent the menu started.
		prefs.edit().putInt("practicequestions", 11).commit();
		ActivityController<PracticeMenu> menu = Robolectric.buildActivity(PracticeMenu.class).setup();
		touch(menu.get(), R.id.boxwrite);
		Intent next = shadowOf(menu.get()).getNextStartedActivity();
		menu.pause().stop();
		Activity write = Robolectric.buildActivity(PracticeWrite.class, next).setup().get();
		// Home sets gotomainmenu and finishes Write; when the menu comes back it sees the flag and
		// finishes too.
		touch(write, R.id.homebutton);
		assertTrue(prefs.getBoolean("gotomainmenu", false));
		assertTrue(write.isFinishing());
		menu.restart().start().resume();
		assertTrue(menu.get().isFinishing());
	}

	// Data of every screen: each word of both lists can be typed on its variant's keypad, with and
	// without the stress key, and each cross-ref entry names a key and the words that hold it.
	@Test
	public void wordListsMatchTheirKeypadAndCrossRef() throws Exception {
		// Each variant is list id, word list and cross-ref of the UK and US data.
		int[][] variants = { { 0, R.xml.uk_word_list, R.xml.uk_cross_ref }, { 1, R.xml.us_word_list, R.xml.us_cross_ref } };
		for (int[] v : variants) {
			prefs.edit().putInt("WordlistIDSelected", v[0]).putInt("practicetype", 7).putInt("practicequestions", 3)
					.putBoolean("StressMarksOn", true).commit();
			// Symbol-to-key-id map of the Write keypad with the stress key shown.
			Map<String, Integer> keys = keypad(Robolectric.buildActivity(PracticeWrite.class).setup().get());
			List<Map<String, String>> words = items(v[1]);
			assertTrue(words.size() >= 51);
			List<List<Integer>> typed = new ArrayList<>();
			for (Map<String, String> w : words) {
				String ipa = w.get("ipa");
				// keysFor gives null when the text cannot be built from keypad symbols; the word
				// is the failure message.
				assertNotNull(w.get("word"), keysFor(keys, w.get("ipastress")));
				// ipa must be ipastress with every stress mark removed.
				assertEquals(w.get("word"), ipa, w.get("ipastress").replace("ˈ", ""));
				typed.add(keysFor(keys, ipa));
				assertNotNull(w.get("word"), typed.get(typed.size() - 1));
			}
			Map<String, String> crossRef = new HashMap<>();
			for (Map<String, String> x : items(v[2])) crossRef.put(x.get("phoneme"), x.get("wordids"));
			// Every cross-ref phoneme must be a key.
			assertTrue(keys.keySet().containsAll(crossRef.keySet()));
			for (Map.Entry<String, Integer> key : keys.entrySet()) {
				StringBuilder holders = new StringBuilder();
				// Lists the 1-based ids of words whose key sequence uses this key, e.g. a key used
				// by words 1 and 3 gives "1,3"; it must equal the cross-ref entry, or the entry
				// must be missing when no word uses the key.
				for (int i = 0; i < typed.size(); i++)
					if (typed.get(i).contains(key.getValue())) holders.append(holders.length() > 0 ? "," : "").append(i + 1);
				assertEquals(key.getKey(), holders.length() > 0 ? holders.toString() : null, crossRef.get(key.getKey()));
			}
		}
	}
}
