/*
 * Builds the menu activities with the "Sounds" preferences set as each case needs. It checks the
 * intent each row starts, read back from the shadow's started-activity queue. The rating prompt is
 * reached by seeding the start counter and running AsyncTasks inline. The home test stops the More
 * screen before Instructions opens, so the later resume acts on the gotomainmenu flag.
 */
package com.norviza.app.soundsfree;

import static com.norviza.app.soundsfree.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Main menu, the rating prompt, the More menu and the home button's way back. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	/**
	 * The store intent that both the rating prompt's OK button and the More menu's rate row start.
	 */
	static final String MARKET = "market://details?id=com.norviza.app.soundsfree";
	SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		Screens.loadLayoutSettings();
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Sounds", Context.MODE_PRIVATE);
	}

	static String next(Activity activity) {
		// Takes the next started intent. If nothing was started the queue returns null and this
		// throws.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void mainMenuRowsOpenTheirScreensInTheFreeLook() {
		prefs.edit().putString("languagePreference", "UK").commit();
		Activity menu = Robolectric.buildActivity(mainmenu.class).setup().get();
		// This build hides the word-list and learn-and-teach rows and labels practice and quiz as
		// tasters.
		assertEquals(View.GONE, menu.findViewById(R.id.boxwordlist).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.boxlearnandteach).getVisibility());
		assertEquals("PRACTICE TASTER", ((TextView) menu.findViewById(R.id.practice)).getText().toString());
		assertEquals("QUIZ TASTER", ((TextView) menu.findViewById(R.id.quiz)).getText().toString());

		touch(menu, R.id.boxchart);
		assertEquals(ChartUK.class.getName(), next(menu));
		// The chart row reads languagePreference on each touch, so switching to US without
		// rebuilding the menu opens ChartUS.
		prefs.edit().putString("languagePreference", "US").commit();
		touch(menu, R.id.boxchart);
		assertEquals(ChartUS.class.getName(), next(menu));
		touch(menu, R.id.boxpractice);
		assertEquals(PracticeMenu.class.getName(), next(menu));
		// Practice stores 11 in practicequestions and quiz stores 5, each before starting its
		// menu.
		assertEquals(11, prefs.getInt("practicequestions", -1));
		touch(menu, R.id.boxquiz);
		assertEquals(QuizMenu.class.getName(), next(menu));
		assertEquals(5, prefs.getInt("practicequestions", -1));
		touch(menu, R.id.boxmore);
		assertEquals(more.class.getName(), next(menu));
		// learnmore on the main menu opens MoreAboutSounds.
		touch(menu, R.id.learnmore);
		assertEquals(MoreAboutSounds.class.getName(), next(menu));
	}

	/**
	 * Starts mainmenu as the tenth start and returns the prompt its background task shows. The
	 * task runs at once rather than behind other screens' highlight tasks in the shared queue.
	 */
	Dialog tenthStartPrompt(Activity[] menu) {
		// Seeded so that this build of mainmenu is the start that shows the prompt.
		prefs.edit().putInt("noOFTimesStarted", 9).commit();
		// Clears earlier dialogs, so getLatestDialog can only return this start's prompt.
		ShadowDialog.reset();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		menu[0] = Robolectric.buildActivity(mainmenu.class).setup().get();
		// Idling delivers the task's result on the main looper, where the dialog is shown.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void tenthStartShowsTheRatingPromptOnce() {
		Activity[] menu = new Activity[1];
		Dialog dialog = tenthStartPrompt(menu);
		assertTrue(dialog.isShowing());
		// After the prompting start, the counter reads 11 rather than 10.
		assertEquals(11, prefs.getInt("noOFTimesStarted", -1));
		// OK starts the store page with ACTION_VIEW and dismisses the prompt.
		dialog.findViewById(R.id.dialogButtonOK).performClick();
		Intent rate = shadowOf(menu[0]).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(MARKET, rate.getDataString());
		assertFalse(dialog.isShowing());

		// A second prompt, seeded the same way, is dismissed with Not OK and starts nothing.
		dialog = tenthStartPrompt(menu);
		dialog.findViewById(R.id.dialogButtonNotOK).performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(menu[0]).getNextStartedActivity());
	}

	@Test
	public void moreMenuRowsOpenScreensMailAndStore() {
		Activity more = Robolectric.buildActivity(more.class).setup().get();
		// rows[i] must open screens[i], so both arrays keep the same order.
		int[] rows = { R.id.boxinstructions, R.id.boxsettings, R.id.boxmoreaboutmacmillan, R.id.boxprivacy, R.id.boxcredits };
		Class<?>[] screens = { Instructions.class, Settings.class, MoreAboutMacmillan.class, privacy.class, credits.class };
		for (int i = 0; i < rows.length; i++) {
			touch(more, rows[i]);
			assertEquals(screens[i].getName(), next(more));
		}

		touch(more, R.id.boxcontactus);
		// Contact us wraps an ACTION_SEND mail in a chooser, and the subject comes from the
		// email_subject string.
		Intent chooser = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(more.getString(R.string.email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));

		touch(more, R.id.boxratethisapp);
		Intent rate = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(MARKET, rate.getDataString());

		touch(more, R.id.boxtellafriend);
		chooser = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent tell = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, tell.getAction());
		// The shared text is a Spanned, and at least one URLSpan in it must point at this app's
		// listing.
		Spanned text = (Spanned) tell.getCharSequenceExtra(Intent.EXTRA_TEXT);
		boolean linksApp = false;
		for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class))
			linksApp |= link.getURL().equals("http://market.android.com/details?id=com.norviza.app.soundsfree");
		assertTrue(linksApp);

		assertFalse(more.isFinishing());
		touch(more, R.id.backbutton);
		assertTrue(more.isFinishing());
	}

	@Test
	public void homeFromInstructionsUnwindsToTheMainMenu() {
		Activity menu = Robolectric.buildActivity(mainmenu.class).setup().get();
		touch(menu, R.id.boxmore);
		// More is built from the intent the menu started, and its controller is kept so its
		// lifecycle can be driven later.
		ActivityController<more> moreScreen = Robolectric.buildActivity(more.class, shadowOf(menu).getNextStartedActivity()).setup();
		touch(moreScreen.get(), R.id.boxinstructions);
		Intent toInstructions = shadowOf(moreScreen.get()).getNextStartedActivity();
		// Pausing and stopping More puts it behind Instructions, so restart() and resume() later
		// are an ordinary return to it.
		moreScreen.pause().stop();
		Activity instructions = Robolectric.buildActivity(Instructions.class, toInstructions).setup().get();

		// Home sets gotomainmenu and finishes Instructions.
		touch(instructions, R.id.homebutton);
		assertTrue(prefs.getBoolean("gotomainmenu", false));
		assertTrue(instructions.isFinishing());

		// On resume More sees the flag, clears it and finishes too, while the main menu keeps
		// running.
		moreScreen.restart().resume();
		assertFalse(prefs.getBoolean("gotomainmenu", true));
		assertTrue(moreScreen.get().isFinishing());
		assertFalse(menu.isFinishing());
	}
}
