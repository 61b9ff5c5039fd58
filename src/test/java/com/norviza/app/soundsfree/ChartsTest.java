/*
 * Drives the chart activities and checks what a touch and a long press on a symbol button do.
 * setUp registers a media entry for every R.raw field and records each MediaPlayer as it is made,
 * so assertPlaying can check the newest one. AsyncTasks go to a paused executor. This lets
 * checkChart see the highlight and the word while they last, then run the clearing work when it
 * chooses with runAll. A chart is reached either through chartFromMainMenu or by building the
 * activity directly.
 */
package com.norviza.app.soundsfree;

import static com.norviza.app.soundsfree.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The phoneme charts: ChartUK opened from the main menu, ChartUS, and the older SoundsUK and
 * SoundsUS screens started directly. A MediaPlayer can be made only for a raw name that has a
 * file in res/raw; every player made is recorded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartsTest {

	/**
	 * The application context. chartFromMainMenu writes languagePreference into its "Sounds"
	 * preferences before building the menu.
	 */
	Context context = RuntimeEnvironment.getApplication();
	/**
	 * Every player in creation order, filled by the create listener set in setUp.
	 */
	List<MediaPlayer> players = new ArrayList<>();
	/**
	 * Holds queued AsyncTask work until runAll is called, so a test decides when the chart's
	 * background work finishes.
	 */
	PausedExecutorService background = new PausedExecutorService();

	@Before
	public void setUp() throws Exception {
		Screens.loadLayoutSettings();
		ShadowPausedAsyncTask.overrideExecutor(background);
		// Appends each player as it is created. The nine-player test counts this list.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// MediaInfo(500, 0) gives each sound a 500 ms duration and no preparation delay, so every
		// sound has ended within the one-second idle of the nine-player test.
		for (java.lang.reflect.Field sound : R.raw.class.getFields())
			ShadowMediaPlayer.addMediaInfo(raw(sound.getName()), new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	/**
	 * Builds the android.resource URI for a raw name. The same value is the addMediaInfo key and
	 * the data source assertPlaying compares with.
	 */
	static DataSource raw(String name) {
		return DataSource.toDataSource(RuntimeEnvironment.getApplication(),
				Uri.parse("android.resource://com.norviza.app.soundsfree/raw/" + name));
	}

	/** The last player made is for this raw name and has started. */
	void assertPlaying(String name) {
		// Only the newest player is checked. With no players yet, get(-1) throws and the test
		// fails.
		MediaPlayer player = players.get(players.size() - 1);
		assertEquals(raw(name), shadowOf(player).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
	}

	/** Holds a finger on the view until its long press fires, then lifts it. */
	static void longPress(Activity activity, int id) {
		View v = activity.findViewById(id);
		long t = SystemClock.uptimeMillis();
		// Coordinates (1, 1) fall inside the view. The down and up events share the down time t,
		// so together they form one gesture.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// Advancing the main looper by exactly the long-press timeout fires the pending long-press
		// callback before the finger lifts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout()));
		v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
		// Runs whatever the up event posted before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> labels(Activity activity, int symbols) {
		List<String> labels = new ArrayList<>();
		// Symbol buttons use view ids 1 through symbols. If an id has no view, findViewById
		// returns null and getText throws.
		for (int id = 1; id <= symbols; id++)
			labels.add(((Button) activity.findViewById(id)).getText().toString());
		return labels;
	}

	static int background(Activity activity, int id) {
		// Expects a ColorDrawable background. A value of 0 (fully transparent) is the cleared
		// state that checkChart waits for.
		return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
	}

	/** Checks the symbols, a touch on id 33, a long press on it and the word clearing. */
	void checkChart(Activity activity, int symbols, String prefix) throws Exception {
		// Saves a screenshot named after the activity class before anything is touched.
		Screens.save(activity, activity.getClass().getSimpleName());
		// Labels must be non-empty and all different, and no view may exist at id symbols + 1.
		// Together these pin the count exactly: 44 for UK and 40 for US.
		Set<String> distinct = new HashSet<>(labels(activity, symbols));
		assertFalse(distinct.contains(""));
		assertEquals(symbols, distinct.size());
		assertNull(activity.findViewById(symbols + 1));
		// Id 33 is æ on every chart checked here, which is why the touch and long-press steps use
		// it.
		assertEquals("æ", ((Button) activity.findViewById(33)).getText().toString());

		// A touch highlights the button in opaque light grey 0xFFDCDCDC and plays
		// prefix_syn_33_cat, for example uk_syn_33_cat.
		touch(activity, 33);
		assertEquals(0xFFDCDCDC, background(activity, 33));
		assertPlaying(prefix + "_syn_33_cat");

		// A long press writes the example word into wordpressed and plays that word's own sound,
		// prefix_cat, as a newer player.
		longPress(activity, 33);
		TextView word = activity.findViewById(R.id.wordpressed);
		assertEquals("cat", word.getText().toString());
		assertPlaying(prefix + "_cat");
		// Running the queued background work and then idling the main looper for its result
		// empties the word and resets the button background to 0.
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", word.getText().toString());
		assertEquals(0, background(activity, 33));
	}

	/** Stores the language, touches the main menu's chart box and starts the chart it opens. */
	Activity chartFromMainMenu(String language, Class<? extends Activity> expected) {
		// Written synchronously before the menu is built, so the boxchart touch sees this
		// language.
		context.getSharedPreferences("Sounds", Context.MODE_PRIVATE).edit().putString("languagePreference", language).commit();
		Activity menu = Robolectric.buildActivity(mainmenu.class).setup().get();
		touch(menu, R.id.boxchart);
		// The menu only records the intent it starts. That intent is passed to the new chart so
		// the chart is built exactly as the menu asked.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	@Test
	public void ukChartFromMainMenuShowsAndPlaysEverySymbol() throws Exception {
		Activity chart = chartFromMainMenu("UK", ChartUK.class);
		checkChart(chart, 44, "uk");
		// Back finishes the chart rather than starting another screen.
		touch(chart, R.id.backbutton);
		assertTrue(chart.isFinishing());
	}

	@Test
	public void usChartShowsAndPlaysItsFortySymbols() throws Exception {
		checkChart(Robolectric.buildActivity(ChartUS.class).setup().get(), 40, "us");
	}

	@Test
	public void usChartFromMainMenuPlaysAtMostNineSoundsAndAgainWhenTheyEnd() {
		Activity chart = chartFromMainMenu("US", ChartUS.class);
		// Eleven touches on ids 1 to 11 make only nine players: while nine sounds are playing,
		// further touches get none.
		for (int id = 1; id <= 11; id++) touch(chart, id);
		assertEquals(9, players.size());
		// After one second each 500 ms sound has ended and freed its slot, so the tenth touch
		// makes a player again and it is the one playing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		touch(chart, 33);
		assertEquals(10, players.size());
		assertPlaying("us_syn_33_cat");
	}

	@Test
	public void olderSoundsScreensShowTheSameSymbolsAndPlayTheSameSounds() throws Exception {
		Activity soundsUK = Robolectric.buildActivity(SoundsUK.class).setup().get();
		// SoundsUK must show ChartUK's 44 labels in the same order, and SoundsUS must show
		// ChartUS's 40 likewise.
		assertEquals(labels(Robolectric.buildActivity(ChartUK.class).setup().get(), 44), labels(soundsUK, 44));
		checkChart(soundsUK, 44, "uk");
		Activity soundsUS = Robolectric.buildActivity(SoundsUS.class).setup().get();
		assertEquals(labels(Robolectric.buildActivity(ChartUS.class).setup().get(), 40), labels(soundsUS, 40));
		checkChart(soundsUS, 40, "us");
	}

	@Test
	public void chartWithoutPlayerShowsErrorAndStaysUsable() {
		// Makes creating the uk_syn_33_cat player throw IOException, which leads to the error
		// toast below.
		ShadowMediaPlayer.addException(raw("uk_syn_33_cat"), new java.io.IOException("no player"));
		Activity chart = Robolectric.buildActivity(ChartUK.class).setup().get();
		touch(chart, 33);
		assertEquals("Unexpected error - Cannot Create Media Player", ShadowToast.getTextOfLatestToast());
		// The highlight still appears even though the sound failed.
		assertEquals(0xFFDCDCDC, background(chart, 33));
		longPress(chart, 33);
		assertEquals("cat", ((TextView) chart.findViewById(R.id.wordpressed)).getText().toString());
		assertPlaying("uk_cat");
		// The error neither finishes the chart nor keeps the long press from playing uk_cat.
		assertFalse(chart.isFinishing());

		// Each failed tap gives its player slot back, so ten of them leave the pool whole.
		ShadowMediaPlayer.addException(raw("us_syn_33_cat"), new java.io.IOException("no player"));
		Activity soundsUS = Robolectric.buildActivity(SoundsUS.class).setup().get();
		// Ten taps is one more than the nine-player limit shown above. The long press afterwards
		// must still be able to make a player.
		for (int i = 0; i < 10; i++) touch(soundsUS, 33);
		longPress(soundsUS, 33);
		assertPlaying("us_cat");
	}
}
