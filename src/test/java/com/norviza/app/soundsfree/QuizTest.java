/*
 * Drives the quiz menu, quiz options, the 3-minute and 3-lives quizzes, the free taster, game over
 * and high scores through Robolectric. Before each screen starts, the test writes practicetype and
 * practicequestions into the Sounds preferences. Time moves forward by idling the main looper in
 * 500 ms ticks. The app package is instrumented so its clock reads follow that clock. Results are
 * read back as view texts by id, resource names of images, the next started activity, the played
 * sound's DataSource and stored high scores.
 */
package com.norviza.app.soundsfree;

import static com.norviza.app.soundsfree.Screens.find;
import static com.norviza.app.soundsfree.Screens.items;
import static com.norviza.app.soundsfree.Screens.text;
import static com.norviza.app.soundsfree.Screens.touch;
import static com.norviza.app.soundsfree.Screens.typeOnKeypad;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDrawable;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.xmlpull.v1.XmlPullParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Quiz menu, quiz options, the 3-lives and 3-minutes quizzes, game over and high scores. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.norviza.app.soundsfree") // so the app's System.currentTimeMillis() follows Robolectric's clock
public class QuizTest {

	Context context;
	SharedPreferences prefs;
	/**
	 * UK word entries, loaded for each test, used to map prompts and played sounds back to their
	 * answers.
	 */
	List<Map<String, String>> words;

	@Before
	public void setUp() throws Exception {
		Screens.loadLayoutSettings();
		context = RuntimeEnvironment.getApplication();
		prefs = context.getSharedPreferences("Sounds", Context.MODE_PRIVATE);
		// Also sets languagePreference to UK, alongside list 0, so both point at the UK data.
		prefs.edit().clear().putBoolean("PrivacyOptOut", true).putInt("WordlistIDSelected", 0)
				.putString("languagePreference", "UK").putBoolean("SoundOn", false).commit();
		words = items(R.xml.uk_word_list);
	}

	/** Lets n timer ticks of 500 ms pass. */
	static void ticks(int n) {
		// e.g. ticks(3) idles 1500 ms and ticks(7) 3500 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500L * n));
	}

	<T extends Activity> T start(Class<T> cls, int practicetype, int practicequestions) {
		// Committed before the build so the new activity reads these values.
		prefs.edit().putInt("practicetype", practicetype).putInt("practicequestions", practicequestions).commit();
		return Robolectric.buildActivity(cls).setup().get();
	}

	String image(Drawable d) {
		// Resource entry name of the image a drawable was created from, for backgrounds and
		// tick/cross images alike.
		return context.getResources().getResourceEntryName(((ShadowDrawable) Shadow.extract(d)).getCreatedFromResId());
	}

	/** Texts of all non-empty TextViews under a view, in order. */
	static List<String> texts(View v, List<String> out) {
		// Walks the tree depth first, so texts come in layout order; empty texts are skipped.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
		return out;
	}

	String next(Activity a) {
		// Consumes the next started intent and returns its class name.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void quizMenuFromMainMenuStoresTypeAndOpensPracticeScreens() {
		// The main menu's quiz box stores practicequestions 5, the quiz code, before opening
		// QuizMenu.
		Activity main = Robolectric.buildActivity(mainmenu.class).setup().get();
		touch(main, R.id.boxquiz);
		assertEquals(5, prefs.getInt("practicequestions", -1));
		assertEquals(QuizMenu.class.getName(), next(main));
		Activity menu = Robolectric.buildActivity(QuizMenu.class).setup().get();
		// The high scores box is hidden on this screen with these settings.
		assertEquals(View.GONE, menu.findViewById(R.id.boxhighscores).getVisibility());
		int[] boxes = { R.id.boxread, R.id.boxwrite, R.id.boxlisten };
		Class<?>[] screens = { PracticeRead.class, PracticeWrite.class, PracticeWrite.class };
		// Rows store 6, 7 and 8 as in practice, and listen opens PracticeWrite too.
		for (int i = 0; i < 3; i++) {
			touch(menu, boxes[i]);
			assertEquals(6 + i, prefs.getInt("practicetype", -1));
			assertEquals(screens[i].getName(), next(menu));
		}
		touch(menu, R.id.backbutton);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void quizOptionsStoreModeAndOpenQuizByType() {
		// Per type 6 to 8, index 0 is the 3-minute screen (stored code 4) and index 1 the 3-lives
		// screen (code 5).
		Class<?>[][] screens = { { QuizRead3Minutes.class, QuizRead3Lives.class },
				{ QuizWrite3Minutes.class, QuizWrite3Lives.class }, { QuizListen3Minutes.class, QuizListen3Lives.class } };
		for (int type = 6; type <= 8; type++) {
			prefs.edit().putInt("practicetype", type).commit();
			Activity options = Robolectric.buildActivity(QuizChooseOption.class).setup().get();
			touch(options, R.id.box3minutes);
			assertEquals(4, prefs.getInt("practicequestions", -1));
			assertEquals(screens[type - 6][0].getName(), next(options));
			touch(options, R.id.box3lives);
			assertEquals(5, prefs.getInt("practicequestions", -1));
			assertEquals(screens[type - 6][1].getName(), next(options));
		}
		// Home stores gotomainmenu and finishes the options screen.
		Activity options = Robolectric.buildActivity(QuizChooseOption.class).setup().get();
		touch(options, R.id.homebutton);
		assertTrue(prefs.getBoolean("gotomainmenu", false));
		assertTrue(options.isFinishing());
	}

	@Test
	public void readThreeLivesLosesLivesAndStoresBeatenHighScore() throws Exception {
		QuizRead3Lives quiz = start(QuizRead3Lives.class, 6, 5);
		ImageView life1 = quiz.findViewById(R.id.life1);
		for (int id : new int[] { R.id.life1, R.id.life2, R.id.life3 })
			assertEquals("lives_alive_320", image(quiz.findViewById(id).getBackground()));
		// Word 1 right: the next word comes 3 ticks later; a second Check scores nothing
		String prompt = text(quiz, 6);
		((TextView) quiz.findViewById(1)).setText(find("ipa", prompt).get("word"));
		// Only the first Check on an answered word scores.
		touch(quiz, 5);
		touch(quiz, 5);
		assertEquals(" SCORE: 1", text(quiz, R.id.score));
		// The next word comes after 3 ticks, 1.5 s.
		ticks(3);
		prompt = text(quiz, 6);
		// Word 2 wrong: cross and the right word; Check while the life flashes is ignored
		((TextView) quiz.findViewById(1)).setText("zzz");
		// A wrong answer shows the cross and the right word in view 7, and a life starts to flash.
		touch(quiz, 5);
		assertEquals("red_cross320", image(((ImageView) quiz.findViewById(2)).getDrawable()));
		assertEquals(find("ipa", prompt).get("word"), text(quiz, 7));
		((TextView) quiz.findViewById(1)).setText(find("ipa", prompt).get("word"));
		touch(quiz, 5);
		assertEquals(" SCORE: 1", text(quiz, R.id.score));
		// After 7 ticks the flash ends: life 1 is dead, a new prompt shows and the answer view is
		// cleared.
		ticks(7);
		assertEquals("lives_dead_320", image(life1.getBackground()));
		assertNotEquals(prompt, text(quiz, 6));
		assertEquals("", text(quiz, 7));
		// Word 3 left unanswered: after 15 s the life goes
		prompt = text(quiz, 6);
		// At 31 ticks (15.5 s) the answer is still hidden; one more tick (16 s) times the word out
		// and shows it.
		ticks(31);
		assertEquals("", text(quiz, 7));
		ticks(1);
		assertEquals(find("ipa", prompt).get("word"), text(quiz, 7));
		ticks(7);
		assertEquals("lives_dead_320", image(quiz.findViewById(R.id.life2).getBackground()));
		// Word 4 wrong: third life lost, game over
		touch(quiz, 5);
		ticks(7);
		View gameOver = quiz.findViewById(R.id.GameOver);
		assertEquals(View.VISIBLE, gameOver.getVisibility());
		assertTrue(texts(gameOver, new ArrayList<>()).contains("GAME OVER!"));
		// The score of 1 is stored as the read lives high score, there being none before.
		assertEquals(1, prefs.getInt("HighScoreRead3Lives", -1));
		Screens.save(quiz, "QuizRead3Lives_GameOver");
	}

	@Test
	public void writeThreeMinutesCountsDownAndStoresHighScore() throws Exception {
		QuizWrite3Minutes quiz = start(QuizWrite3Minutes.class, 7, 4);
		ticks(1);
		// After the first 500 ms tick the clock already reads 2:59.
		assertEquals("TIME: 2:59", text(quiz, R.id.counter));
		String prompt = text(quiz, 7);
		typeOnKeypad(quiz, find("word", prompt).get("ipa"));
		touch(quiz, 5);
		touch(quiz, 5); // a second Check on the answered word scores nothing
		assertEquals(" SCORE: 1", text(quiz, R.id.score));
		ticks(3);
		assertNotEquals(prompt, text(quiz, 7));
		assertEquals(View.GONE, quiz.findViewById(R.id.GameOver).getVisibility());
		// Idling three more minutes runs the clock out and ends the quiz.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.GameOver).getVisibility());
		assertEquals(1, prefs.getInt("HighScoreWrite3Mins", -1));
	}

	@Test
	public void listenThreeLivesPlaysEachWordAndKeepsHigherHighScore() throws Exception {
		// Registers every word's raw sound as 500 ms long so Robolectric's player can play each
		// one.
		for (Map<String, String> w : words)
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + w.get("filename"))),
					new ShadowMediaPlayer.MediaInfo(500, 0));
		// Stored score 5 is above what this round reaches, so it must stay 5.
		prefs.edit().putInt("HighScoreListen3Lives", 5).commit();
		QuizListen3Lives quiz = start(QuizListen3Lives.class, 8, 5);
		ticks(1);
		assertEquals(View.VISIBLE, quiz.findViewById(8).getVisibility());
		assertEquals(View.GONE, quiz.findViewById(7).getVisibility());
		Map<String, String> played = playedWord();
		typeOnKeypad(quiz, played.get("ipa"));
		touch(quiz, 5);
		assertEquals(" SCORE: 1", text(quiz, R.id.score));
		ticks(3);
		// The next word after 3 ticks must be a different sound.
		assertNotEquals(played.get("word"), playedWord().get("word"));
		// Three wrong Checks, each followed by the 7-tick life flash, lose all lives.
		for (int life = 0; life < 3; life++) {
			touch(quiz, 5);
			ticks(7);
		}
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.GameOver).getVisibility());
		assertEquals(5, prefs.getInt("HighScoreListen3Lives", -1));
	}

	/** Every key of the 3-lives Write and Listen keypads shows whole on 320x470, UK and US. */
	@Test
	public void livesQuizKeypadsShowWhole() throws Exception {
		for (int list = 0; list <= 1; list++)
			for (Class<? extends Activity> cls : List.of(QuizWrite3Lives.class, QuizListen3Lives.class)) {
				prefs.edit().putInt("WordlistIDSelected", list).commit();
				Activity quiz = start(cls, cls == QuizWrite3Lives.class ? 7 : 8, 5);
				Screens.save(quiz, cls.getSimpleName() + (list == 0 ? "_UK" : "_US"));
				// Each key's bottom edge in window coordinates must lie within 470, the height of
				// the 320x470 model.
				for (int id : Screens.keypad(quiz).values()) {
					int[] at = new int[2];
					quiz.findViewById(id).getLocationInWindow(at);
					assertTrue(at[1] + quiz.findViewById(id).getHeight() <= 470);
				}
			}
	}

	Map<String, String> playedWord() {
		// Finds the entry whose raw URI gives the same DataSource as the current player, or fails.
		DataSource played = shadowOf(MakeSound.player).getDataSource();
		for (Map<String, String> w : words)
			if (played.equals(DataSource.toDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + w.get("filename")))))
				return w;
		throw new AssertionError("no word played");
	}

	@Test
	public void freeQuizTasterEndsAfterFifthWordWithBuyLink() throws Exception {
		// PracticeRead with code 5 runs the taster with lives.
		PracticeRead quiz = start(PracticeRead.class, 6, 5);
		touch(quiz, 5); // word 1 wrong: a life goes, the game goes on
		ticks(7);
		assertEquals("lives_dead_320", image(quiz.findViewById(R.id.life1).getBackground()));
		// Words 2 to 5 answered right; game over shows only after the fifth.
		for (int n = 2; n <= 5; n++) {
			assertEquals(View.GONE, quiz.findViewById(R.id.GameOver).getVisibility());
			((TextView) quiz.findViewById(1)).setText(find("ipa", text(quiz, 6)).get("word"));
			touch(quiz, 5);
			ticks(3);
		}
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.GameOver).getVisibility());
		// View 11 shows buy now and opens the premium URL.
		assertEquals(context.getString(R.string.buynow), text(quiz, 11));
		touch(quiz, 11);
		Intent buy = shadowOf(quiz).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, buy.getAction());
		assertEquals(context.getString(R.string.buypremiumapp_url), buy.getDataString());
	}

	/** The taster's timer stops at GAME OVER; after a stop and resume mid-quiz the round goes on with its score. */
	@Test
	public void freeTasterTimerStopsAtGameOver() throws Exception {
		// Runs the check for Read (6) and Write (7).
		for (int type = 6; type <= 7; type++) {
			prefs.edit().putInt("practicetype", type).putInt("practicequestions", 5).commit();
			Class<? extends Activity> screen = type == 6 ? PracticeRead.class : PracticeWrite.class;
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
			Activity quiz = controller.get();
			for (int n = 1; n <= 4; n++) {
				// Read prompts with IPA in view 6, Write with the word in view 7.
				String prompt = text(quiz, type == 6 ? 6 : 7);
				if (type == 6) ((TextView) quiz.findViewById(1)).setText(find("ipa", prompt).get("word"));
				else typeOnKeypad(quiz, find("word", prompt).get("ipa"));
				touch(quiz, 5);
				if (n == 2) {
					// A stop and resume after word 2 keeps the round and its score of 2.
					controller.pause().stop().restart().start().resume();
					assertEquals(" SCORE: 2", text(quiz, R.id.score));
				}
				ticks(3);
				assertNotEquals(prompt, text(quiz, type == 6 ? 6 : 7));
			}
			// 60 ticks is 30 s.
			ticks(60); // word 5 left unanswered: its life goes and the taster ends
			ViewGroup gameOver = quiz.findViewById(R.id.GameOver);
			assertEquals(View.VISIBLE, gameOver.getVisibility());
			// The child count of GameOver must not change while another 60 s pass, before and
			// after the stop and resume.
			int panels = gameOver.getChildCount();
			ticks(120);
			assertEquals(panels, gameOver.getChildCount());
			controller.pause().stop().restart().start().resume(); // Read stays at GAME OVER, Write starts a new round
			ticks(120);
			assertEquals(panels, gameOver.getChildCount());
		}
	}

	@Test
	public void highScoresShowScoreStoredByFinishedQuiz() throws Exception {
		// One right answer, then the 3-minute clock runs out and stores the score.
		QuizRead3Minutes quiz = start(QuizRead3Minutes.class, 6, 4);
		((TextView) quiz.findViewById(1)).setText(find("ipa", text(quiz, 6)).get("word"));
		touch(quiz, 5);
		ticks(3);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.GameOver).getVisibility());
		Activity scores = Robolectric.buildActivity(HighScores.class).setup().get();
		List<String> cells = texts(scores.findViewById(R.id.WorkPanel), new ArrayList<>());
		// The READ label is followed by the score 1 just stored, then 0.
		int read = cells.indexOf("READ");
		assertEquals(List.of("READ", "1", "0"), cells.subList(read, read + 3));
	}
}
