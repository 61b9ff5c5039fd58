/*
 * Builds each menu and info activity and checks which page its WebView loads, how back and links
 * behave, and how the privacy, settings and high-score screens read and write the "Sounds"
 * preferences. setUp loads the layout settings the screens read and keeps a handle on those
 * preferences for the assertions. WebView behaviour is checked through its shadow: the last loaded
 * URL, the goBack count and the installed WebViewClient. Each test builds fresh activities, so
 * tests share only the preferences file.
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
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The info pages, privacy, settings and high scores, and a screenshot of every menu and info screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoScreensTest {

	/**
	 * The one outside link that the about-sounds page loads in place while counting it, instead of
	 * opening it with a view intent.
	 */
	static final String PREMIUM = "http://market.android.com/details?id=com.norviza.app.sounds";
	SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		Screens.loadLayoutSettings();
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Sounds", Context.MODE_PRIVATE);
	}

	/**
	 * Every info screen here shows its page in the view with id webview.
	 */
	static WebView webView(Activity activity) {
		return (WebView) activity.findViewById(R.id.webview);
	}

	@Test
	public void everyMenuAndInfoScreenOpensWithItsRowsAndButtons() throws Exception {
		Class<?>[] screens = { mainmenu.class, more.class, Instructions.class, MoreAboutMacmillan.class, MoreAboutSounds.class,
				credits.class, privacy.class, Settings.class, HighScores.class, RateThisApp.class };
		for (Class<?> screen : screens) {
			// asSubclass fails at once if a listed class is not an Activity. idle runs what the
			// screen posted during setup, and a non-zero length from Screens.save shows each
			// screen produced a screenshot.
			Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(Screens.save(activity, screen.getSimpleName()).length() > 0);
		}
	}

	@Test
	public void infoPagesLoadTheirPageAndBackClosesThem() {
		Class<?>[] screens = { Instructions.class, MoreAboutMacmillan.class, credits.class, RateThisApp.class };
		// pages[i] belongs to screens[i]. RateThisApp's page comes from the ratethisapp_url string
		// resource, not from an asset.
		String[] pages = { "file:///android_asset/free-instruct.html", "file:///android_asset/free-about-mm.html",
				"file:///android_asset/free-credits.html", RuntimeEnvironment.getApplication().getString(R.string.ratethisapp_url) };
		for (int i = 0; i < screens.length; i++) {
			Activity activity = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
			assertEquals(pages[i], shadowOf(webView(activity)).getLastLoadedUrl());
			// With no WebView history, back finishes the activity. The class name serves as the
			// failure message.
			touch(activity, R.id.backbutton);
			assertTrue(screens[i].getSimpleName(), activity.isFinishing());
		}

		// These two screens step back inside the WebView first when it has history.
		for (Class<?> screen : new Class<?>[] { MoreAboutSounds.class, RateThisApp.class }) {
			Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
			// setCanGoBack(true) fakes history, so the first back press becomes one goBack call
			// and the activity stays open.
			shadowOf(webView(activity)).setCanGoBack(true);
			touch(activity, R.id.backbutton);
			assertEquals(1, shadowOf(webView(activity)).getGoBackInvocations());
			assertFalse(activity.isFinishing());
			// Once the history is gone, the same button finishes the screen.
			shadowOf(webView(activity)).setCanGoBack(false);
			touch(activity, R.id.backbutton);
			assertTrue(screen.getSimpleName(), activity.isFinishing());
		}
	}

	@Test
	public void aboutSoundsLinksLoadInPlaceCountThePremiumLinkOrOpenOutside() throws Exception {
		// Reads the bundled page itself, so the test follows whatever outside links the page
		// holds. The page must contain PREMIUM.
		String page = new String(RuntimeEnvironment.getApplication().getAssets().open("free-about-sounds.html").readAllBytes(), "UTF-8");
		assertTrue(page.contains("href=\"" + PREMIUM + "\""));
		// Collects every href that starts with http. other ends up as the last one that is not
		// PREMIUM.
		java.util.regex.Matcher outside = java.util.regex.Pattern.compile("href=\"(http[^\"]*)\"").matcher(page);
		String other = null;
		while (outside.find()) if (!outside.group(1).equals(PREMIUM)) other = outside.group(1);

		Activity activity = Robolectric.buildActivity(MoreAboutSounds.class).setup().get();
		WebView web = webView(activity);
		assertEquals("file:///android_asset/free-about-sounds.html", shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();

		// An asset link returns false, so the WebView loads it in place and no activity starts.
		assertFalse(client.shouldOverrideUrlLoading(web, "file:///android_asset/free-instruct.html"));
		assertNull(shadowOf(activity).getNextStartedActivity());

		// The tracker's list of sent hits is cleared, so the count below sees only the PREMIUM
		// click.
		List<Map<String, String>> sent = EasyTracker.getInstance(activity).sent;
		sent.clear();
		// The PREMIUM link also loads in place, but first raises installationSeqNo from 0 to 1 and
		// sends one hit whose event category is "Buy Now".
		assertFalse(client.shouldOverrideUrlLoading(web, PREMIUM));
		assertEquals(1, prefs.getInt("installationSeqNo", 0));
		assertEquals(1, sent.size());
		assertEquals("Buy Now", sent.get(0).get("&ec"));
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Any other outside link is taken over by the client, which returns true and starts an
		// ACTION_VIEW intent for the same URL.
		assertTrue(client.shouldOverrideUrlLoading(web, other));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(other, view.getDataString());
	}

	@Test
	public void privacyCheckboxStoresTheOptOut() {
		Activity activity = Robolectric.buildActivity(privacy.class).setup().get();
		assertEquals("file:///android_asset/privacy.html", shadowOf(webView(activity)).getLastLoadedUrl());
		// The opt-out box starts visible and unchecked. Each click stores its new state in
		// PrivacyOptOut, and reading with the opposite default shows the value really was written.
		CheckBox box = (CheckBox) activity.findViewById(R.id.checkBox1);
		assertEquals(View.VISIBLE, box.getVisibility());
		assertFalse(box.isChecked());
		box.performClick();
		assertTrue(prefs.getBoolean("PrivacyOptOut", false));
		box.performClick();
		assertFalse(prefs.getBoolean("PrivacyOptOut", true));
	}

	static int tick(Activity activity, int id) {
		// Returns the drawable resource the row's tick background was created from, so the on and
		// off ticks can be compared by id.
		return shadowOf(((ImageView) activity.findViewById(id)).getBackground()).getCreatedFromResId();
	}

	@Test
	public void settingsRowsFlipAndStoreTheirChoices() {
		Activity activity = Robolectric.buildActivity(Settings.class).setup().get();
		// Keyboard sounds start on. Each touch on the row flips SoundOn and swaps sounds_on_tick
		// for sounds_off_tick and back.
		assertEquals(R.drawable.sounds_on_tick, tick(activity, R.id.keyboardsounds));
		touch(activity, R.id.boxkeyboardsounds);
		assertFalse(prefs.getBoolean("SoundOn", true));
		assertEquals(R.drawable.sounds_off_tick, tick(activity, R.id.keyboardsounds));
		touch(activity, R.id.boxkeyboardsounds);
		assertTrue(prefs.getBoolean("SoundOn", false));
		assertEquals(R.drawable.sounds_on_tick, tick(activity, R.id.keyboardsounds));

		// Stress marks start off, since the first touch turns StressMarksOn true and the second
		// turns it back.
		touch(activity, R.id.boxstressmarks);
		assertTrue(prefs.getBoolean("StressMarksOn", false));
		touch(activity, R.id.boxstressmarks);
		assertFalse(prefs.getBoolean("StressMarksOn", true));

		// American English stores US and word list 1 and checks its radio button. British stores
		// UK and list 0, and the two radio buttons stay exclusive.
		touch(activity, R.id.boxamericanenglish);
		assertEquals("US", prefs.getString("languagePreference", ""));
		assertEquals(1, prefs.getInt("WordlistIDSelected", -1));
		assertTrue(((RadioButton) activity.findViewById(R.id.radio_american)).isChecked());
		touch(activity, R.id.boxbritishenglish);
		assertEquals("UK", prefs.getString("languagePreference", ""));
		assertEquals(0, prefs.getInt("WordlistIDSelected", -1));
		assertTrue(((RadioButton) activity.findViewById(R.id.radio_british)).isChecked());
		assertFalse(((RadioButton) activity.findViewById(R.id.radio_american)).isChecked());

		// This build shows version 1.0, hides the premium-only row (INVISIBLE) and removes the
		// emulator reload row from the layout entirely (GONE).
		assertEquals("Version: 1.0", ((TextView) activity.findViewById(R.id.versionno)).getText().toString());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.premiumversiononly).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.boxemulatorReloadLayoutSettings).getVisibility());
	}

	@Test
	public void highScoresShowEachScoreUnderItsRowAndColumn() {
		// Each score is distinct: its tens digit names the row (1 read, 2 write, 3 listen) and its
		// ones digit the column (1 mins, 2 lives), so any swapped cell shows in the comparison.
		prefs.edit().putInt("HighScoreRead3Mins", 11).putInt("HighScoreRead3Lives", 12).putInt("HighScoreWrite3Mins", 21)
				.putInt("HighScoreWrite3Lives", 22).putInt("HighScoreListen3Mins", 31).putInt("HighScoreListen3Lives", 32).commit();
		Activity activity = Robolectric.buildActivity(HighScores.class).setup().get();
		ViewGroup panel = (LinearLayout) activity.findViewById(R.id.WorkPanel);
		List<String> rows = new ArrayList<String>();
		// Flattens the panel. Children that are not groups are skipped, empty cells are dropped,
		// the rest of each row is joined with "|", and rows with no text are left out.
		for (int i = 0; i < panel.getChildCount(); i++) {
			if (!(panel.getChildAt(i) instanceof ViewGroup)) continue;
			ViewGroup row = (ViewGroup) panel.getChildAt(i);
			StringBuilder cells = new StringBuilder();
			for (int j = 0; j < row.getChildCount(); j++) {
				CharSequence text = ((TextView) row.getChildAt(j)).getText();
				if (text.length() > 0) cells.append(cells.length() > 0 ? "|" : "").append(text);
			}
			if (cells.length() > 0) rows.add(cells.toString());
		}
		// The heading comes first, then the column titles, then one row per game with its 3-minute
		// score before its 3-lives score.
		assertEquals(List.of("High Scores", "3 MINS|3 LIVES", "READ|11|12", "WRITE|21|22", "LISTEN|31|32"), rows);
	}
}
