/*
 * Runs one phonetic practice or game round on a single Android screen. It loads a word list and a
 * phoneme chart, either from built-in XML resources or from files on external storage, builds the
 * question area and a 45-slot phonetic keypad in code, and scores typed IPA answers against the
 * stored transcription. onCreate, and onResume after a finished round, call redrawMainScreen. That
 * method resets the round state, lays out the views, parses the data and starts a self-reposting
 * Handler tick. Touches on every generated view arrive in onTouch, which appends or deletes keypad
 * symbols and handles Check, Show and Next. The tick, mUpdateTimeTask, drives the three-minute
 * countdown, the per-word life timer, the lost-life flashing and the delayed move to the next
 * word, so it shares fields such as intCurrentWord, intCurrentXMLWord, intLostLifeFlashesRemaining
 * and boolProgressToNextQuestion with the touch code.
 */
package com.norviza.app.soundsfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The activity registers itself as the touch listener on every key, button and image it creates.
 * Clicks are wired too, but onClick acts only on the back button id.
 */
public class PracticeWrite extends Activity implements View.OnTouchListener, View.OnClickListener {
	 /**
	  * Shared preferences file that holds the settings and the selected word list; this screen
	  * also writes high scores and the gotomainmenu flag to it.
	  */
	 public static final String PREFS_NAME = "Sounds";	
	 /**
	  * Ids given to views built in code so that onTouch and findViewById can tell them apart. They
	  * must differ from each other and from the keypad range starting at KEYBOARD_BUTTON_ID_START,
	  * or touches would reach the wrong branch of onTouch.
	  */
	 static final int EDIT_TEXT_INPUT_ID=1;
	 static final int CORRECT_IMAGE_ID=2;
	 static final int SHOW_BUTTON_ID=3;
	 static final int NEXT_BUTTON_ID=4;
	 static final int CHECK_BUTTON_ID=5;
	 static final int REVEALED_WORD_ID=6;
	 static final int TARGET_WORD_ID=7;
	 static final int LISTEN_SPEAKER_ID=8;
	 static final int LISTEN_FILLER_1_ID=9;
	 static final int LISTEN_FILLER_2_ID=10;
	 static final int BUY_NOW_ID=11;
	 static final int BUY_NOW_LINK_ID=12;
	 EditText etInputWord = null;
	 TextView tvCounter = null;
	 ImageView ivGeneric = null;
	 ImageView ivSpeaker = null;
	 TextView tvFillerPanel = null;
	 Typeface face = null;
	 Typeface PhoneticFace = null;
	 LinearLayout ll = null;
	 LinearLayout llBackBar = null;
	 TextView tvKeypress=null;
	 Button btnShowButton=null;
	 Button btnNextButton=null;
	 Button btnCheckButton=null;
	 /**
	  * Created with the activity on the UI thread, so mUpdateTimeTask, which is posted here every
	  * intCountdownMilliseconds, runs on the same thread as the touch handlers and can change
	  * views directly.
	  */
	 private Handler mHandler = new Handler();
	 /**
	  * Wall-clock start of the round in milliseconds. Zero means no round is running: GameOver
	  * sets it, and onResume tests it to decide whether to redraw. onResume moves it forward by
	  * the length of each pause.
	  */
	 long mStartTime=0;
	 long mPauseTimeStart=0;
	 long mPauseTimeEnd=0;
	 /**
	  * While true, the tick does nothing and does not post itself again. onResume clears it and
	  * posts a fresh tick.
	  */
	 boolean boolProgramPaused=false;
	 /**
	  * When true, the words load the stressed IPA attribute and the keypad gets an extra
	  * stress-mark key at the end of row 1.
	  */
	 boolean boolStressMarksOn=false;
	 
	 TextView tvScore= null;
	 ImageView ivLife1 = null;
	 ImageView ivLife2 = null;
	 ImageView ivLife3 = null;
	 ImageView ctiv = null;
	 
	 Toast tstHighlightChar  = null;
	 TextView textHighlightedChar=null;
	 LayoutInflater inflater  = null;
	 View layoutHighlightedKey = null;
	 int intTopOfKeypadY=0;
	 /**
	  * Left (X) and top (Y) pixel offset of each keypad slot inside the keypad, indexed like
	  * strAlphaChars. drawPhoneticKeypad fills them, and onTouch uses them to place the
	  * enlarged-key toast.
	  */
	 int[] intHighlightedCharX = new int[45];
	 int[] intHighlightedCharY = new int[45];
	 int intButtonWidth=0;		// Size of vertical and horizontal buttons, but specified in java only
	 // Button height is same as width
	 boolean boolCheckWordFailed = false;
	 /**
	  * True while a tick is scheduled. The tick posts itself again only while this is true, so
	  * clearing it together with removeCallbacks stops the clock.
	  */
	 boolean boolCallbackInProgress = false;
	 /**
	  * Tick period. At 500 ms, two ticks count as one second in the life-timer arithmetic.
	  */
	 int intCountdownMilliseconds = 500;
	 /**
	  * Seconds used on the current word in the lives round, derived from intCountDownClockTicks.
	  * startLostLifeProcess sets both to -1 while a life is being lost.
	  */
	 int intCountUpClockSeconds = 0;
	 int intLifeTimeSeconds = 15;				// Maximum lifetime in seconds
	 int intCountDownClockTicks = 0;
	 /**
	  * Lives lost so far in this round. Round 5 ends when it reaches 3.
	  */
	 int intLivesLost = 0;
	 boolean boolSoundOn=false;
	 /**
	  * When set, the tick counts intClicksToNextQuestion down and loads the next word on reaching
	  * zero. A value of 3 gives a pause of about 1.5 s after a correct answer in rounds 4 and 5.
	  */
	 boolean boolProgressToNextQuestion=false;
	 int intClicksToNextQuestion=0;
	 /**
	  * Any value of 0 or more means a flash sequence is running; keypad input, backspace and Check
	  * are all ignored until it is back at -1.
	  */
	 int intLostLifeFlashesRemaining = -1;	// Disable lost life flashing
	 boolean boolFlashRed=true;				// Used for detecting colour of life logo
	 int intXMLWriterID = 0;
	 /**
	  * Set by Show, and by a correct answer in practice modes, so each word adds at most one point
	  * and adds none once its answer has been revealed. Next clears it.
	  */
	 boolean boolBlockIncrementScore = false;
	 String LOG_TAG="PracticePhonetics";
	 
	 int intTopBarHeight=0;
	 int intBackBarHeight=0;
	 int intPromptTextSize=0;
	 int intHeaderTextSize=0;
	 int intFreeHeaderTextSize=0;
	 int intFreeBuyNowTextSize=0;
	 int intThinLinePixels=0;
	 int intHeightRevealText=0;
	 int intPhoneticTextSize=0;
	 int intEnglishTextSize=0;
	 int intEnglishTextMargin=0;
	 int intEnglishHeightText=0;
	 int intCheckShowNextButtonTextSize=0;
	 int intKeypadButtonTextSize=0;
	 int intGreenTickPadding=0;
	 int intGreenTickPaddingTop=0;
	 int intKeypadPadding=0;
	 int intScreenMargins=0;
	 int intInputTextMarginTop=0;
	 int intShowNextWidth=0;
	 int intShowNextHeight=0;
	 int intEditTextWidth=0;
	 int intTargetTextHeight=0;
	 int intGreenTickWidth=0;
	 int intSpeakerWidth=0;
	 int intCheckButtonWidth=0;
	 int intCheckButtonHeight=0;
	 int intEditTextHeight=0;
	 int intEditTextMarginTop=0;
	 int intEditTextPaddingLeft=0;
	 int intCheckMarginBottom=0;
	 int intCheckButtonPaddingTop=0;
	 int intKeypadSpacerWrite=0;
	 int intKeypadSpacerListen=0;
	 int intSpeakerLayoutHeight=0;
	 int intRedCrossGreenTickSize=-1;
	 int intBackHomeBarSize=0;
	 
	 /**
	  * Screen model index from GlobalFunctions.getScreenModelNo. It selects the size table, the
	  * drawables and a few position tweaks.
	  */
	 int intModel=0;
	 int intScreenNo=0;
	 int intWidth = 0;
	 int intHeight = 0;
	 int intScaledWidth = 0;
	 int intScaledHeight = 0;
	 int intOriginalBackgroundColor = 0x0ffddcdc;
	 int intOriginalTextColor = 0xff303030;
	 boolean boolClearEditText=false;
	 String strLanguage="";
	 /**
	  * Round type from the practicequestions preference. Going by the branches below, 0 is the
	  * single-phoneme chart round, 4 the three-minute round and 5 the three-lives round; other
	  * values are practice rounds with a fixed number of words.
	  */
	 int intPracticeQuestions = -1;
	 String strPracticePhoneme_a = "";
	 String strPracticePhoneme_b = "";
	 String strPracticePhoneme_c = "";
	 int intPracticeType = -1;				// 6=Read, 7=Write, 8=Listen, 10=VirtualKeyboard
	 /**
	  * Selected list from WordlistIDSelected. Ids below 2 are built-in lists (1 is US, the rest
	  * UK); from 2 upward, the id indexes wlj at id-2.
	  */
	 int intWordlistId;
	 String strSDCardMMDirectory;
	 String strMMFolder;
	 
	 // Downloaded word list related
	 String strWordlistDirectory;
	 /**
	  * Path prefix of the serialized word-list files; reserializeWordlists appends a two-digit
	  * number and .ser.
	  */
	 String strSerializeableFilePath;
	 String strExternalBasePath;
	 boolean boolPrivacyOptOut;
	 
	 //VIRTUAL KEYBOARD SYSTEM
	 static final int KEYBOARD_BUTTON_ID_START = 10000;
	 static final int KILLCHAR_BUTTON_ID = 10100;
	 static final int STRESSMARK_BUTTON_ID = 10101;
	 /**
	  * Parallel arrays over the loaded word list, indexed in the order the words appear in the
	  * XML, with room for 1800 entries. wordUsed marks words already asked; in chart rounds
	  * nextXrefEntry also uses it for merged-list positions.
	  */
	 private String[] sound_filename = new String[1800];
	 private String[] englishWord = new String[1800];
	 private String[] phoneticWord = new String[1800];
	 private boolean[] wordUsed = new boolean[1800];
	 
	 /**
	  * Indexed by keypad slot. audio holds the sound name that goes with the symbol in
	  * strAlphaChars at the same index.
	  */
	 private String[] audio = new String[50];
	 private String[] phonemeChart = new String[50];
	 /**
	  * Cross-reference table: entry k pairs phoneme[k] with the comma-separated word ids in
	  * cross_ref_array[k]. intCrossRefEntries counts the entries, so at most 50 fit.
	  */
	 private String[] cross_ref_array = new String[50];
	 private String[] phoneme = new String[50];
	 private int intCrossRefEntries=0;
	 /**
	  * Word ids picked for a chart round, one per question, as 1-based numeric strings.
	  */
	 private String[] strWordID = new String[50];
	 // These entries used during quiz
	 private int intXMLEntries=0;
	 /**
	  * Holds one less than the number of unused words, so -1 means none are left and nextXMLEntry
	  * starts over.
	  */
	 private int intXMLEntriesAvail=0;		// Unused entries currently available for test
	 private int intXMLEntriesUsed=0;
	 /**
	  * Index of the word currently asked in non-chart rounds, set by nextXMLEntry.
	  */
	 private int intCurrentXMLWord=0;
	 //
	 private String[] strQuizSoundFilenames = new String[50];
	 private String[] strQuizPhoneticWord = new String[50];
	 private String[] strQuizEnglishWord = new String[50];
	 // USED BY USER INTERFACE
	 int intAttemptsCorrect=0;
	 int intAttemptsFailed=0;
	 /**
	  * Questions asked so far. displayNextWord increments it before returning, so the word on
	  * screen is question intCurrentWord, counting from 1.
	  */
	 int intCurrentWord=0;
	 int intQuizQuestions=0;
	 int intStartupDelayTicks=0;
	 private TextView tvTargetWord = null;	// IPA from XML
	 private TextView tvRevealedWord = null;
	 /**
	  * Symbol appended by the stress key; backspace treats it as one character.
	  */
	 String strStressMark="ˈ";
	 
	 /**
	  * Both start as 45 nulls. redrawMainScreen clones the one for the current language into
	  * strAlphaChars, which parseKeyboardSounds then fills.
	  */
	 String[] strAlphaCharsUK = new String[45];
	 String[] strAlphaCharsUS = new String[45];
	 /**
	  * Chart id shown at each of the 45 keypad slots, in reading order across the rows. Slots
	  * holding -1 receive no chart entry. Slot 6 is covered by the wide backspace, and in the US
	  * table slots 4, 11, 17 and 18 are drawn as blanks, matching the -1 entries there.
	  */
	 int[] intKeyboardSequenceUK = {25,26,27,28,37,38,
			 -1,29,30,31,32,39,40,41,33,34,35,36,42,43,44,1,2,3,
			 4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,
			 22,23,24};
	 int[] intKeyboardSequenceUS = {25,26,27,28,-1,36,
			 -1,29,30,31,32,-1,37,38,33,34,35,-1,-1,39,40,1,2,
			 3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,
			 22,23,24};
	 /**
	  * Six rows of 7, 7, 7, 8, 8 and 8 slots make 45, which matches the length of the sequence
	  * arrays and of the position arrays.
	  */
	 int[] intButtonsPerRowUK = {7,7,7,8,8,8};
	 int[] intButtonsPerRowUS = {7,7,7,8,8,8};
	 
	 String[] strAlphaChars = new String[50];
	 int[] intButtonsPerRow = new int[50];
	 int intButtons=0;
	 /**
	  * Length of each symbol appended from the keypad, stored at indexes 1 to intCurrentChar, so
	  * backspace removes a multi-character phoneme in one step. intCurrentChar counts symbols and
	  * stops at 20.
	  */
	 int[]  intCharLengths = new int[50];	// Used for deletions
	 int intCurrentChar=0;
	 /**
	  * Downloaded word-list descriptors read back by reserializeWordlists. Slot n describes list
	  * id n+2, and setLanguage reads its language.
	  */
	 wordlistJSON[] wlj = new wordlistJSON[100];
	 int intWLJEntries=-1;
	 /**
	  * Number of .ser files to read, taken from the wordlistsDownloaded preference.
	  */
	 int intWordlistsDownloaded = -1;

	 
/**
 * Rereads settings that may have changed while the screen was away and shifts the round's start
 * past the pause, so the three-minute countdown excludes paused time. It then restarts the tick
 * and redraws only if the previous round has ended.
 */
@Override
public void onResume() {
	super.onResume();
	// Get PREFS_NAME
	//==============
	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	boolPrivacyOptOut = settings.getBoolean("PrivacyOptOut", false);
	strLanguage = settings.getString("languagePreference", "");
	// Get sound
	//==============
	if (intPracticeQuestions!= 5 && intPracticeQuestions!= 4)
		boolSoundOn = settings.getBoolean("SoundOn", true);
	else
		boolSoundOn = false;	// Turn sound off if quiz is set to lose lives
	boolStressMarksOn = settings.getBoolean("StressMarksOn", false);
	// Resumes all timing functions
	//=============================
	if (mStartTime!=0) 	// Will be zero if the program is paused before any questions are answered!
	{
		// Example: a round starts at 10,000 ms, is paused at 40,000 ms and resumes at 55,000 ms.
		// The start moves to 25,000 ms, so elapsed time is 30,000 ms again, the same as at the
		// pause.
		mPauseTimeEnd = System.currentTimeMillis();
		if (mPauseTimeStart == 0)
			mPauseTimeStart = mPauseTimeEnd;	// If the initial pause is too quick to capture
		long mNewStartTime = mStartTime + mPauseTimeEnd - mPauseTimeStart;	// So the original start time has been increased by the elapsed paused time
		mStartTime = mNewStartTime;
		// The paused tick stopped posting itself, so without this post the clock would stay
		// frozen. Removing first leaves only one tick chain alive.
		mHandler.removeCallbacks(mUpdateTimeTask);
		mHandler.postDelayed(mUpdateTimeTask, intCountdownMilliseconds);
		boolCallbackInProgress = true;
	}
	boolProgramPaused = false;
	
	setLanguage();	// Uses wlj, therefore must be invoked after reserialize()
	
	if (mStartTime==0)	// Only a finished round starts anew; onCreate has drawn the first
		redrawMainScreen();
} // Restore data on resume
/**
 * Marks the pause so the tick goes idle, and records when the pause began; onResume uses
 * mPauseTimeStart to shift mStartTime.
 */
@Override
public void onPause(){
	super.onPause();
	boolProgramPaused=true;
	mPauseTimeStart= System.currentTimeMillis();
	if (getResources().getString(R.string.debugmode).equals("y")) {
		Log.d(LOG_TAG,"onPause starttime:"+Long.toString(mStartTime));
		Log.d(LOG_TAG,"onPause mPauseTimeStart:"+Long.toString(mPauseTimeStart));
	}
} // Freeze all counters etc on pause

/**
 * All setup is done in redrawMainScreen, which onResume also calls after a round has ended.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	redrawMainScreen();
} // onCreate

	 /**
	  * Resets the round state, measures the screen, picks the layout and size table, loads
	  * settings and word data, builds the input row, the Show/Next row and the keypad, and starts
	  * the tick; if no questions result, the activity finishes instead of drawing. The order
	  * matters. reserializeWordlists must fill wlj before setLanguage reads it, and the language
	  * must choose strAlphaChars before parseKeyboardSounds fills it. The words must also be
	  * loaded before newTargetTextView asks displayNextWord for the first one.
	  */
	 private void redrawMainScreen() {
		 boolCheckWordFailed = false;
		 boolCallbackInProgress = false;
		 intCountUpClockSeconds = 0;
		 intLivesLost = 0;
		 boolProgressToNextQuestion=false;
		 intClicksToNextQuestion=0;
		 intLostLifeFlashesRemaining = -1;	// Disable lost life flashing
		 boolFlashRed=true;				// Used for detecting colour of life logo
		 intXMLEntries=0;
		 intXMLEntriesAvail=0;		// Unused entries currently available for test
		 intXMLEntriesUsed=0;
		 intCurrentXMLWord=0;
		 intAttemptsCorrect=0;
		 intAttemptsFailed=0;
		 intCurrentWord=0;
		 intQuizQuestions=0;
		 intStartupDelayTicks=0;
		 intButtons=0;
		 intCurrentChar=0;
		 intCrossRefEntries=0;

	
	// Set default screen model
	intHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
	intWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
	// Pixel size divided by density gives the size in dp; for example, 720 px at density 2.0 is
	// 360 dp.
	float scale = getResources().getDisplayMetrics().density;
	intScaledWidth = (int)(intWidth/scale);
	intScaledHeight = (int)(intHeight/scale);
	DisplayMetrics metrics = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(metrics);
	 // Get proper height/width for ordinary orientations
		int intScreenWidth = intWidth;
		int intScreenHeight = intHeight;
		// Screen models are looked up by portrait dimensions, so a landscape display is swapped:
		// 800x480 becomes width 480 and height 800.
		if (intHeight < intWidth) { // If the screen is landscape
			intScreenWidth = intHeight;	// reverse the screen definition
			intScreenHeight = intWidth;
		}
		 intScreenNo=GlobalFunctions.SCREEN_PRACTICE_WRITE;
		 intModel = GlobalFunctions.getScreenModelNo(intScreenNo, intScreenHeight, intScreenWidth, metrics.densityDpi);
		 // Get base layout
		 String strBaseLayout = GlobalFunctions.getScreenValue(intScreenNo, intModel, GlobalFunctions.PROP_BASE_LAYOUT);
		 // Each base-layout name maps to the matching XML layout; any other value falls back to
		 // the default layout.
		 if (strBaseLayout.equalsIgnoreCase("240"))
			 setContentView(R.layout.practicephonetics240);
		 else if (strBaseLayout.equalsIgnoreCase("320"))
			 setContentView(R.layout.practicephonetics320);
		 else if (strBaseLayout.equalsIgnoreCase("480"))
			 setContentView(R.layout.practicephonetics);
		 else if (strBaseLayout.equalsIgnoreCase("600"))
			 setContentView(R.layout.practicephonetics600);
		 else if (strBaseLayout.equalsIgnoreCase("800"))
			 setContentView(R.layout.practicephonetics800);
		 else if (strBaseLayout.equalsIgnoreCase("xhd_tablet"))
			 setContentView(R.layout.practicephonetics_xhd_phone);
		 else if (strBaseLayout.equalsIgnoreCase("xxhd_tablet"))
			 setContentView(R.layout.practicephonetics_xxhd_phone);
		 else 
		 	setContentView(R.layout.practicephonetics);
		 // Shows the chosen model and layout when the emulator flag resource is set to "y".
		 if (getResources().getString(R.string.emulatormodeshowscreensmodels).equals("y")) {
			 Toast toast = Toast.makeText(this, "Screen Type: "+GlobalFunctions.getModelName(intModel)+"\nBase Layout:"+strBaseLayout, Toast.LENGTH_LONG);
			 toast.show();
		 }
		 // Get screen layout properties
		 intTopBarHeight=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_HEADING_FONT_SIZE);
		 intBackBarHeight=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_BACK_BAR_HEIGHT);
		 intPromptTextSize=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_PROMPT_TEXT_SIZE);
		 intHeaderTextSize=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_HEADER_TEXT_SIZE);
		 intFreeHeaderTextSize=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_FREE_HEADER_TEXT_SIZE);
		 intFreeBuyNowTextSize=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_FREE_BUY_NOW_TEXT_SIZE);
		 intThinLinePixels=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_THIN_LINE_PIXELS);
		 intHeightRevealText=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_HEIGHT_REVEAL_TEXT);
		 intPhoneticTextSize=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_PHONETIC_TEXT_SIZE);
		 intEnglishTextSize=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_ENGLISH_TEXT_SIZE);
		 intEnglishTextMargin = GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_ENGLISH_TEXT_MARGIN);
		 intEnglishHeightText = GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_ENGLISH_TEXT_HEIGHT);

		 intCheckShowNextButtonTextSize=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_CHECK_SHOW_NEXT_BUTTON_TEXT_SIZE);
		 intKeypadButtonTextSize=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_KEYPAD_BUTTON_TEXT_SIZE);
		 intGreenTickPadding=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_GREEN_TICK_PADDING);
		 intGreenTickPaddingTop=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_GREEN_TICK_PADDING_TOP);
		 intKeypadPadding=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_KEYPAD_PADDING);
		 intScreenMargins = GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_SCREEN_MARGINS);
		 intInputTextMarginTop = GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_INPUT_TEXT_MARGIN_TOP);
		 intShowNextWidth=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_SHOW_NEXT_WIDTH);
		 intShowNextHeight=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_SHOW_NEXT_HEIGHT);
		 intEditTextWidth=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_EDIT_TEXT_WIDTH);
		 intTargetTextHeight=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_TARGET_TEXT_HEIGHT);
		 intGreenTickWidth=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_GREEN_TICK_WIDTH);
		 intSpeakerWidth=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_SPEAKER_WIDTH);
		 intCheckButtonWidth=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_CHECK_BUTTON_WIDTH);
		 intCheckButtonHeight=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_CHECK_BUTTON_HEIGHT);
		 intEditTextHeight=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_EDIT_TEXT_HEIGHT);
		 intEditTextMarginTop=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_EDIT_TEXT_MARGIN_TOP);
		 intEditTextPaddingLeft=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_EDIT_TEXT_PADDING_LEFT);
		 intCheckMarginBottom=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_CHECK_MARGIN_BOTTOM);
		 intCheckButtonPaddingTop=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_CHECK_BUTTON_PADDING_TOP);
		 intKeypadSpacerWrite=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_KEYPAD_SPACER_WRITE);
		 intKeypadSpacerListen=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_KEYPAD_SPACER_LISTEN);
		 intSpeakerLayoutHeight=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_SPEAKER_LAYOUT_HEIGHT);
		 intBackHomeBarSize=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_BACK_HOME_BAR_SIZE);
		 intRedCrossGreenTickSize=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_RED_CROSS_GREEN_TICK_SIZE);
		 // Larger screen models: use the percentage-based size where it is bigger
		 if (intModel>=6) {
			intShowNextWidth = getLargest(intShowNextWidth,GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_SHOW_NEXT_WIDTH_PERCENTAGE) * intScreenWidth / 100);
			intShowNextHeight = getLargest(intShowNextHeight,GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_SHOW_NEXT_HEIGHT_PERCENTAGE) * intScreenHeight / 100);
			intEditTextWidth = getLargest(intEditTextWidth,GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_EDIT_TEXT_WIDTH_PERCENTAGE) * intScreenWidth / 100);
			intEditTextHeight = getLargest(intEditTextHeight,GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_EDIT_TEXT_HEIGHT_PERCENTAGE) * intScreenWidth / 100); // Note SCREEN WIDTH!!!
			intTargetTextHeight = getLargest(intTargetTextHeight,GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_TARGET_TEXT_HEIGHT_PERCENTAGE) * intScreenHeight / 100);
			intCheckButtonWidth = getLargest(intCheckButtonWidth,GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_CHECK_BUTTON_WIDTH_PERCENTAGE) * intScreenWidth / 100);
			intCheckButtonHeight = getLargest(intCheckButtonHeight,GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_CHECK_BUTTON_HEIGHT_PERCENTAGE) * intScreenHeight / 100);
		 }
	 
	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		
	//Get folders etc
	strWordlistDirectory = settings.getString("XMLFolder", "");
	strSerializeableFilePath = settings.getString("SerializeableFilePath", "");

	strExternalBasePath= settings.getString("ExternalBasePath", "");
	strSDCardMMDirectory = "";
	// strSDCardMMDirectory stays empty unless external storage is mounted.
	String state = Environment.getExternalStorageState();
	if ( Environment.MEDIA_MOUNTED.equals(state) ) {
		strSDCardMMDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
	}
	strMMFolder = getString(R.string.mmfolder);
	// Number of serialized list files that reserializeWordlists reads.
	intWordlistsDownloaded=settings.getInt("wordlistsDownloaded", -1);
	//
	intPracticeQuestions = settings.getInt("practicequestions", -1);
	strPracticePhoneme_a = settings.getString("practicephoneme_a", "");
	strPracticePhoneme_b = settings.getString("practicephoneme_b", "");
	strPracticePhoneme_c = settings.getString("practicephoneme_c", "");
	intPracticeType = settings.getInt("practicetype", -1);
	// Forced off in rounds 4 and 5, which silences keypad presses there. playWordSound does not
	// read this flag, so word sounds still play.
	if (intPracticeQuestions!= 5 && intPracticeQuestions!= 4)
		boolSoundOn = settings.getBoolean("SoundOn", true);
	else
		boolSoundOn = false;	// Turn sound off if quiz is set to lose lives
	boolStressMarksOn = settings.getBoolean("StressMarksOn", false);
	// Sound context is set here each time the screen is redrawn
	MakeSound.setSoundContext(PracticeWrite.this);
	//Re-serialize
	try {
		// Must run before setLanguage, which reads wlj for downloaded lists. Read failures are
		// caught inside and leave later wlj slots as they were.
		reserializeWordlists();
	}
    catch (IOException ex) {
        Log.e("selectWordList", "Could not reserialize objects: " + ex.getMessage(), ex);
    }
	//Define language
	setLanguage();
	//
	try {
		// The clone gives this screen its own 45-slot array, which parseKeyboardSounds fills in
		// place.
		if (strLanguage.equalsIgnoreCase("UK")) 
			strAlphaChars = strAlphaCharsUK.clone();
		else
			strAlphaChars = strAlphaCharsUS.clone();

		// Ids below 2 are built-in lists read from XML resources; higher ids read files from
		// external storage.
		if (intWordlistId < 2)  { // Built-in word list
			parseCrossReference();				
		} else { // Downloaded word list
		    parseSDCardCrossReference();
		}
		// Keypad symbols and their sounds always come from the built-in chart resource for the
		// language, even for downloaded lists.
		parseKeyboardSounds();
		if (intWordlistId < 2)  { // Built-in word list
			parseChartData();
		} else { // Downloaded word list
		    parseSDCardChartData(); 
		}
		// Turns the count into the index of the last word: 120 parsed words give intXMLEntries 119
		// and intXMLEntriesAvail 119.
		intXMLEntries--;
		intXMLEntriesAvail = intXMLEntries;
		intXMLEntriesUsed = 0;
		getRandomisedWords();
	} catch (IOException e) {
		e.printStackTrace();
	} catch (XmlPullParserException e) {
		e.printStackTrace();
	}
	//
	if (intQuizQuestions == 0)
		finish();
	else
	{
		// While this screen is in front, the volume keys adjust the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		//---get the font---
		face = Typeface.createFromAsset(getAssets(),"fonts/Gil_____.TTF");
		PhoneticFace = Typeface.createFromAsset(getAssets(),"fonts/l_10646.ttf");
		inflater  = getLayoutInflater();
		// Models 3 and 5 use the larger layout for the enlarged-key popup.
		if (intModel==3 || intModel==5) 
			layoutHighlightedKey   = inflater.inflate(R.layout.highlightedphoneticchar600,(ViewGroup) findViewById(R.id.highlightedchar));
		else		
			layoutHighlightedKey   = inflater.inflate(R.layout.highlightedphoneticchar,(ViewGroup) findViewById(R.id.highlightedchar));
		// One reusable toast shows the pressed keypad symbol enlarged near the key. highlightChar
		// sets its text and position on each press.
		tstHighlightChar  = new Toast(getApplicationContext());
		textHighlightedChar  =   (TextView) layoutHighlightedKey.findViewById(R.id.highlightedtext);
		textHighlightedChar.setTypeface(PhoneticFace);
		tstHighlightChar.setDuration(Toast.LENGTH_SHORT);
		tstHighlightChar.setView(layoutHighlightedKey);
		//
		tvCounter =(TextView) findViewById(R.id.counter);
		tvCounter.setTypeface(face);
		tvScore =(TextView) findViewById(R.id.score);
		tvScore.setTypeface(face);
		ivLife1 = (ImageView) findViewById(R.id.life1);
		ivLife2 = (ImageView) findViewById(R.id.life2);
		ivLife3 = (ImageView) findViewById(R.id.life3);
	    // The countdown-clock image is kept so its segments can be redrawn on each tick.
	    ctiv = (ImageView) findViewById(R.id.clocktimer);	// Background - retrieve this object so its image can be changed in real time
		LinearLayout mLinearLayout = (LinearLayout)findViewById(R.id.EditArea);
		LinearLayout lls = new LinearLayout(this);
		lls.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
		            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lls.setLayoutParams(params);
		//
		if (intPracticeType == GlobalFunctions.MODE_LISTEN) {	// Listening mode
			newHorizFiller(lls,LinearLayout.LayoutParams.WRAP_CONTENT,intInputTextMarginTop);
			newListenSpeaker(lls,intSpeakerWidth,intSpeakerWidth,LISTEN_SPEAKER_ID);
			newTargetTextView(lls,LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			tvRevealedWord.setVisibility(TextView.GONE);
			intLifeTimeSeconds = 25;
		} else {
			if (intPracticeQuestions == 4) {	// TIMED
				newHorizFiller(lls,LinearLayout.LayoutParams.WRAP_CONTENT,intInputTextMarginTop);
				newTargetTextView(lls,LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			} else {
				newHorizFiller(lls,LinearLayout.LayoutParams.WRAP_CONTENT,intInputTextMarginTop);
				newTargetTextView(lls,LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			}
		}
		mLinearLayout.addView(lls);
		// Per-word time limit for the lives round: 25 s for listen (set above), 20 s for write and
		// 15 s for read. Other types keep the current value.
		if (intPracticeType == GlobalFunctions.MODE_WRITE) 
			intLifeTimeSeconds = 20;
		else if (intPracticeType == GlobalFunctions.MODE_READ) 
			intLifeTimeSeconds = 15;
		// Add image, text-entry & check buttons
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ll.setLayoutParams(params1);
		// The virtual keyboard mode indents the input field by seven margins instead of one.
		if (intPracticeType == GlobalFunctions.MODE_PRACTICE_TYPE) {	// Virtual keyboard mode
			newHorizFiller(ll,intScreenMargins*7,LinearLayout.LayoutParams.WRAP_CONTENT);
		} else {
			newHorizFiller(ll,intScreenMargins,LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		etInputWord = new EditText(this);
		configureEditText(etInputWord,1);
		ll.addView(etInputWord);
		// Splits the width left over after the field, tick, Check button and both margins into two
		// equal gaps. Example: (480 - 100 - 200 - 40 - 2*10) / 2 = 60 px each.
		int intMiddleSpacer = (intWidth-intCheckButtonWidth-intEditTextWidth-intGreenTickWidth-intScreenMargins*2)/2;
		newHorizFiller(ll,intMiddleSpacer,LinearLayout.LayoutParams.WRAP_CONTENT);
		// The tick/cross image takes CORRECT_IMAGE_ID; Check later looks it up by that id.
		newImageView(ll,intGreenTickWidth,intGreenTickWidth,CHECK_BUTTON_ID,CORRECT_IMAGE_ID);
		newHorizFiller(ll,intMiddleSpacer,LinearLayout.LayoutParams.WRAP_CONTENT);
		newButton(ll,intCheckButtonWidth,intCheckButtonHeight,intCheckButtonPaddingTop,CHECK_BUTTON_ID,"Check");
		newHorizFiller(ll,intScreenMargins,LinearLayout.LayoutParams.WRAP_CONTENT);
		mLinearLayout.addView(ll);
		if (intHeightRevealText == -1)
			newRevealedTextView(mLinearLayout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		else
			newRevealedTextView(mLinearLayout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		//
		LinearLayout llbut = new LinearLayout(this);
		llbut.setOrientation(LinearLayout.HORIZONTAL);
		ViewGroup.LayoutParams buttonpageparams1 = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		llbut.setLayoutParams(buttonpageparams1);
		llbut.setGravity(Gravity.CENTER_HORIZONTAL);
		newHorizFiller(llbut,intScreenMargins,LinearLayout.LayoutParams.WRAP_CONTENT);
		newButton(llbut,intShowNextWidth,intShowNextHeight,0,SHOW_BUTTON_ID,"Show");
		// The gap between Show and Next takes the rest of the width. Example: 480 - (120 + 10) * 2
		// = 220 px.
		intMiddleSpacer = intWidth-(intShowNextWidth+intScreenMargins)*2;
		newHorizFiller(llbut,intMiddleSpacer,LinearLayout.LayoutParams.WRAP_CONTENT);
		newButton(llbut,intShowNextWidth,intShowNextHeight,0,NEXT_BUTTON_ID,"Next");
		newHorizFiller(llbut,intScreenMargins,LinearLayout.LayoutParams.WRAP_CONTENT);
		mLinearLayout.addView(llbut);
		// Add phonetic keypad
		LinearLayout mLinearLayout1 = (LinearLayout)findViewById(R.id.WorkPanel);
		drawPhoneticKeypad(mLinearLayout1);
		InputMethodManager imm;
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(etInputWord, InputMethodManager.SHOW_FORCED);
		//
		Button btnGeneric =(Button) findViewById(R.id.backbutton);
		btnGeneric.setTypeface(face);
		btnGeneric.setOnTouchListener(this);
		btnGeneric =(Button) findViewById(R.id.homebutton);
		btnGeneric.setTypeface(face);
		btnGeneric.setOnTouchListener(this);
		btnShowButton=(Button) findViewById(SHOW_BUTTON_ID);
		btnNextButton=(Button) findViewById(NEXT_BUTTON_ID);
		btnCheckButton=(Button) findViewById(CHECK_BUTTON_ID);
		//
		if (intCurrentWord==intQuizQuestions)
			btnNextButton.setTextColor(Color.LTGRAY);
		displayScoreProgress();
		mStartTime = System.currentTimeMillis();
		// In listen mode the first tick counts this one step down, then loads and plays the first
		// word.
		if (intPracticeType == GlobalFunctions.MODE_LISTEN) {
			intClicksToNextQuestion=1;
			boolProgressToNextQuestion=true;			
		}
    	mHandler.removeCallbacks(mUpdateTimeTask);		// This stops consecutive callbacks
    	mHandler.postDelayed(mUpdateTimeTask,intCountdownMilliseconds);
    	boolCallbackInProgress = true;
    	intCountUpClockSeconds = 0;
    	intCountDownClockTicks = 0;
    	// Passing -1 draws the clock in its reset state, as the tick does when it moves to the
    	// next word.
    	GlobalFunctions.setCountdownClockBackgroundSegment(intModel, intLifeTimeSeconds,-1,ctiv);
		drawGameControls();
		// This panel starts hidden for a new round; GameOver fills it and shows it.
		LinearLayout ll1 = (LinearLayout)findViewById(R.id.GameOver);
		ll1.setVisibility(LinearLayout.GONE);
		llBackBar = (LinearLayout)findViewById(R.id.boxbackbutton1);
	}
}

/**
 * Builds six rows of keys under a thin line and records each slot's offset in
 * intHighlightedCharX/Y. It leaves intButtons as the index of the last slot (44) for the id-range
 * tests in onTouch. Slots are numbered in reading order across the rows, so view id
 * KEYBOARD_BUTTON_ID_START+n shows strAlphaChars[n] and plays audio[n].
 */
private void drawPhoneticKeypad(LinearLayout ll) {
	 // Set keyboard columns
	 if (strLanguage.equalsIgnoreCase("UK")) {
		 intButtonsPerRow	= intButtonsPerRowUK.clone();
	 } else {
		 intButtonsPerRow	= intButtonsPerRowUS.clone();
	 }
	newTextViewLine(ll,LinearLayout.LayoutParams.FILL_PARENT,intThinLinePixels);
	LinearLayout llKeypadBackground = new LinearLayout(this);
	llKeypadBackground.setOrientation(LinearLayout.HORIZONTAL);
	ViewGroup.LayoutParams keypadpageparams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	llKeypadBackground.setLayoutParams(keypadpageparams);
	llKeypadBackground.setGravity(Gravity.BOTTOM);
	llKeypadBackground.setBackgroundResource(R.drawable.backgroundportraitgradient);
	//
	LinearLayout llKeypad = new LinearLayout(this);
	llKeypad.setOrientation(LinearLayout.VERTICAL);
	ViewGroup.LayoutParams keypadpageparams1 = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
	llKeypad.setLayoutParams(keypadpageparams1);
	llKeypad.setGravity(Gravity.BOTTOM);
	// Add spacer above
	int intTopSpacer = intHeight*1/100;
	newTextView(llKeypad,LinearLayout.LayoutParams.WRAP_CONTENT,intTopSpacer,"");
	//
	intButtonWidth = (intWidth - intKeypadPadding)/8 - intKeypadPadding;
	int intKillCharButtonWidth = intButtonWidth*2 + intKeypadPadding;
	if (getResources().getString(R.string.debugmode).equals("y")) {
		Log.d(LOG_TAG,", intKillCharButtonWidth/intButtonWidth:"+Integer.toString(intKillCharButtonWidth)+"/"+Integer.toString(intButtonWidth));
	}
	int intX=0;
	int intY=0;
	for (int intRow=0;intRow<6;intRow++)
	{
		LinearLayout llKeyRow = new LinearLayout(this);
		llKeyRow.setOrientation(LinearLayout.HORIZONTAL);
		ViewGroup.LayoutParams keypadpageparams2 = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, intButtonWidth);
		llKeyRow.setLayoutParams(keypadpageparams2);
		llKeyRow.setGravity(Gravity.LEFT);
		TextView tvfs = new TextView(this);
		tvfs.setWidth(intKeypadPadding);
		tvfs.setHeight(intButtonWidth);
		tvfs.setBackgroundColor(Color.TRANSPARENT);
		llKeyRow.addView(tvfs);
		intX=0;
		
		// intButtons keeps counting across rows, so row 1 starts at slot 7, row 3 at 21 and row 5
		// at 37.
		for (int intCol=0;intCol<intButtonsPerRow[intRow];intCol++) {
			// Add a single button
			Button btnGeneric = new Button(this);
			// Slot 6 (row 0, column 6) becomes the backspace: an ImageView with KILLCHAR_BUTTON_ID
			// spanning two columns. The Button prepared for this slot is configured but not added
			// to the row.
			if (intRow == 0 && intCol == 6) {	// Special wide Delete/backspace button over 2 columns
				ImageView iv = new ImageView(this);
				GlobalFunctions.configureBackspaceButtonBackground(intModel,btnGeneric);
				btnGeneric.setWidth(intKillCharButtonWidth);
				btnGeneric.setText("");
				btnGeneric.setId(KILLCHAR_BUTTON_ID);
				iv.setId(KILLCHAR_BUTTON_ID);
				iv.setMaxWidth(intKillCharButtonWidth);
				iv.setMinimumHeight(intButtonWidth);
				iv.setMinimumWidth(intKillCharButtonWidth);
				iv.setMaxHeight(intButtonWidth);
				GlobalFunctions.configureBackspaceImageBackground(intModel,iv);
				iv.setOnTouchListener(this);
				llKeyRow.addView(iv);
			} else {
				GlobalFunctions.setSoftKeyPadButtonBackground(intModel, strLanguage, intButtons,btnGeneric);
				btnGeneric.setText(strAlphaChars[intButtons]);
				btnGeneric.setId(KEYBOARD_BUTTON_ID_START+intButtons);
				btnGeneric.setWidth(intButtonWidth);
			}
			//
			intHighlightedCharY[intButtons] = intY;
			intHighlightedCharX[intButtons] = intX;
			intX += intButtonWidth;
			btnGeneric.setTextSize(intKeypadButtonTextSize);
			btnGeneric.setTypeface(PhoneticFace);
			btnGeneric.setHeight(intButtonWidth);			
			// US slots 4, 11, 17 and 18 are transparent blanks with no listener, so they cannot be
			// pressed.
			if (strLanguage.equalsIgnoreCase("US") && (intButtons == 4 || intButtons == 11 || intButtons == 17 || intButtons == 18)) {
				TextView tvs = new TextView(this);
				tvs.setWidth(intButtonWidth);
				tvs.setHeight(intButtonWidth);
				tvs.setBackgroundColor(Color.TRANSPARENT);
				llKeyRow.addView(tvs);
			} else {
				// DO NOT do this for the wide backspace
				if (intRow!=0 || intCol!=6) {
					btnGeneric.setOnTouchListener(this);
					llKeyRow.addView(btnGeneric); 
				}
			}
			// Every slot except the backspace is followed by one padding gap.
			if (intRow!=0 || intCol!=6) {
				TextView tvs = new TextView(this);
				tvs.setWidth(intKeypadPadding);
				tvs.setHeight(intButtonWidth);
				tvs.setBackgroundColor(Color.TRANSPARENT);
				llKeyRow.addView(tvs);
			}
			// With stress marks on, an extra key follows the last key of row 1, giving that row
			// eight keys. It is not counted in intButtons; onTouch recognises it by
			// STRESSMARK_BUTTON_ID.
			if (intRow==1 && intCol==6 && boolStressMarksOn) {
				// ADD FINAL STRESS BUTTON
				Button btnStress = new Button(this);
				GlobalFunctions.setSoftKeyPadButtonBackground(intModel,strLanguage,-2,btnStress);
				btnStress.setWidth(intButtonWidth);
				btnStress.setText(strStressMark);
				btnStress.setHint(strStressMark);
				btnStress.setId(STRESSMARK_BUTTON_ID);
				btnStress.setTextSize(intKeypadButtonTextSize);
				btnStress.setTypeface(PhoneticFace);
				btnStress.setWidth(intButtonWidth);
				btnStress.setHeight(intButtonWidth);
				btnStress.setOnTouchListener(this);
				llKeyRow.addView(btnStress);
			}
			intX += intKeypadPadding;
			intButtons++;
		}
		llKeypad.addView(llKeyRow);
		newTextViewBlankLine(llKeypad,LinearLayout.LayoutParams.WRAP_CONTENT,intKeypadPadding);
		intY += intButtonWidth + intKeypadPadding;
	}
	llKeypadBackground.addView(llKeypad);
	ll.addView(llKeypadBackground);
	// The loop ends one past the last slot, so after this intButtons is 44.
	intButtons--;		// Index of the last button
	// Slot 40 lies in the last row. The next line adds two paddings, because subtracting (w - p) -
	// w - p subtracts -2p. Example: height 800, w 55, p 4 and last-row Y 295 give 800 - 295 - 55 -
	// 4 = 446, then 454.
	intTopOfKeypadY = intHeight-intHighlightedCharY[40]-intButtonWidth-intKeypadPadding;
	intTopOfKeypadY -= (intButtonWidth-intKeypadPadding)-intButtonWidth-intKeypadPadding;
	// Fine-adjustment of displayed character screen up/down
	switch (intModel) {
		case 0: intTopOfKeypadY += 0; break;
		case 1: intTopOfKeypadY += 10; break;
		case 2: intTopOfKeypadY += 0; break;
		case 3: intTopOfKeypadY += 60; break;
	}
}

/**
 * Adds an empty TextView of the given size, used as vertical spacing between keypad rows.
 */
private void newTextViewBlankLine(LinearLayout ll, int intWidth,int intHeight) {
		TextView tvGeneric = new TextView(this);
		tvGeneric.setWidth(intWidth);
		tvGeneric.setHeight(intHeight);
		tvGeneric.setGravity(Gravity.CENTER);
		ll.addView(tvGeneric);
}//newTextViewBlankLine

/**
 * Styles the answer field and gives it EDIT_TEXT_INPUT_ID. In virtual keyboard mode the field is a
 * third wider: 300 px becomes 400 px.
 */
private void configureEditText(EditText etInputWord, int intWeight) {
	LinearLayout.LayoutParams params;
	
	if(intPracticeType == GlobalFunctions.MODE_PRACTICE_TYPE)
		params = new LinearLayout.LayoutParams(
			intEditTextWidth*4/3, intEditTextHeight);
	else
		params = new LinearLayout.LayoutParams(
			intEditTextWidth, intEditTextHeight);
	
	params.setMargins(0, intEditTextMarginTop, 0, 0);
	etInputWord.setLayoutParams(params);
	etInputWord.setPadding(intEditTextPaddingLeft, 0, 0, 0);
	etInputWord.setTextColor(0xffdddcdc);
	GlobalFunctions.setEditTextBackground(intModel, etInputWord);
	etInputWord.setTextSize(intPhoneticTextSize);
	etInputWord.setId(EDIT_TEXT_INPUT_ID);
	etInputWord.setTypeface(PhoneticFace);
	etInputWord.setGravity(Gravity.CENTER_VERTICAL);
	etInputWord.setHighlightColor(Color.LTGRAY);
	etInputWord.setOnTouchListener(this);
	etInputWord.setOnClickListener(this);
	etInputWord.setInputType(InputType.TYPE_TEXT_VARIATION_FILTER);
}

/**
 * Builds the English-word line, stored in tvRevealedWord with id TARGET_WORD_ID. Outside listen
 * mode it calls displayNextWord, which advances to the first question, so the word data must
 * already be loaded.
 */
private void newTargetTextView(LinearLayout ll,int intWidth, int intHeight) {
	tvRevealedWord = new TextView(this);
	tvRevealedWord.setTextSize(intEnglishTextSize);
	tvRevealedWord.setBackgroundColor(Color.TRANSPARENT);
	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
	intWidth, intHeight);
	params.setMargins(0, intEditTextMarginTop, 0, 0);
	tvRevealedWord.setLayoutParams(params);	
	tvRevealedWord.setTypeface(face);
	if (intPracticeType == GlobalFunctions.MODE_LISTEN)	// LISTENING MODE
		tvRevealedWord.setText("");
	else
		tvRevealedWord.setText(displayNextWord());
	tvRevealedWord.setPadding(intEditTextPaddingLeft, 0, 0, 0);
	tvRevealedWord.setId(TARGET_WORD_ID); 
	tvRevealedWord.setGravity(Gravity.CENTER);
	ll.addView(tvRevealedWord);
}//newTargetTextView

/**
 * Builds the orange IPA line, stored in tvTargetWord with id REVEALED_WORD_ID. It stays empty
 * until Show, a wrong answer in rounds 4 and 5, or a lost life writes the transcription into it.
 */
private void newRevealedTextView(LinearLayout ll,int intWidth, int intHeight) {
	tvTargetWord = new TextView(this);
	tvTargetWord.setTextSize(intPhoneticTextSize);
	tvTargetWord.setBackgroundColor(Color.TRANSPARENT);
	tvTargetWord.setLayoutParams(
	    		new ViewGroup.LayoutParams(intWidth, intHeight));
	tvTargetWord.setTypeface(PhoneticFace);
	tvTargetWord.setTextColor(0xffff5a00);
	tvTargetWord.setId(REVEALED_WORD_ID); 
	tvTargetWord.setText("");
	tvTargetWord.setGravity(Gravity.CENTER_VERTICAL);
	tvTargetWord.setPadding(intScreenMargins+intEnglishTextMargin/2, 0, intEnglishTextMargin, intEnglishTextMargin);
	ll.addView(tvTargetWord);
}//newRevealedTextView

/**
 * Adds a transparent, empty TextView of the given size as a spacer.
 */
private void newHorizFiller(LinearLayout ll,int intWidth, int intHeight) {
	TextView tvGeneric = new TextView(this);
	tvGeneric.setWidth(intWidth);
	tvGeneric.setHeight(intHeight);
	tvGeneric.setBackgroundColor(Color.TRANSPARENT);
	tvGeneric.setText("");
	ll.addView(tvGeneric);
}//newHorizFiller

private TextView newHorizFillerWithID(LinearLayout ll,int intWidth, int intHeight, int intID) {
	TextView tvGeneric = new TextView(this);
	tvGeneric.setWidth(intWidth);
	tvGeneric.setHeight(intHeight);
	tvGeneric.setBackgroundColor(Color.TRANSPARENT);
	tvGeneric.setId(intID);
	tvGeneric.setText("");
	ll.addView(tvGeneric);
	return tvGeneric;
}//newHorizFillerWithID

/**
 * Creates the tick/cross image, keeps it in ivGeneric for later tick, cross and reset calls, and
 * starts it empty.
 */
private void newImageView(LinearLayout ll, int intWidth,int intHeight, int intWeight, int intID) {
	
	ivGeneric = new ImageView(this);
	ivGeneric.setMaxWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
	ivGeneric.setMaxHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	ivGeneric.setMinimumWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
	ivGeneric.setMinimumHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	ivGeneric.setBackgroundColor(Color.TRANSPARENT);
	GlobalFunctions.setEmptyTickCross(intModel, intRedCrossGreenTickSize, ivGeneric);
	ivGeneric.setPadding(intGreenTickPadding, intGreenTickPaddingTop, intGreenTickPadding, 0);
	ivGeneric.setId(intID);
	ll.addView(ivGeneric);
}//newImageView

/**
 * Creates the listen-mode speaker, kept in ivSpeaker so hideSpeaker and showSpeaker can swap it
 * with the English word; releasing it replays the word.
 */
private void newListenSpeaker(LinearLayout ll, int intWidth,int intHeight, int intID) {
	
	ivSpeaker = new ImageView(this);
	ivSpeaker.setMinimumHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	ivSpeaker.setMinimumWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
	ivSpeaker.setMaxHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	ivSpeaker.setMaxWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
	ivSpeaker.setBackgroundColor(Color.TRANSPARENT);
	GlobalFunctions.setListenSpeaker(intModel, intRedCrossGreenTickSize, ivSpeaker);
	ivSpeaker.setId(intID);
	ll.addView(ivSpeaker);
	ivSpeaker.setOnTouchListener(this);
}//newListenSpeaker

/**
 * Creates a styled text button with the given id and size. It is registered for both touch and
 * click, but only onTouch acts on these ids.
 */
private void newButton(LinearLayout ll, int intWidth, int intHeight, int intPaddingTop, int intID, String strText) {
	Button btnGeneric = new Button(this);
	btnGeneric.setTextSize(intCheckShowNextButtonTextSize);
	btnGeneric.setId(intID);
	btnGeneric.setText(strText);
	btnGeneric.setTypeface(face);
	GlobalFunctions.setButtonBackground(intModel, btnGeneric);
	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
		    intWidth, intHeight);
	params.setMargins(0, intPaddingTop, 0, intCheckMarginBottom);
	btnGeneric.setLayoutParams(params);
	btnGeneric.setGravity(Gravity.CENTER);
	btnGeneric.setPadding(0, 0, 0, 0);
	btnGeneric.setOnTouchListener(this);
	btnGeneric.setOnClickListener(this);
	ll.addView(btnGeneric);
}

@Override
public void onAttachedToWindow() {
    super.onAttachedToWindow();
    getWindow().setFormat(PixelFormat.RGBA_8888);
}
@Override
public void onClick(View v) {
	if (v.getId()==R.id.backbutton) {
		finish();
	}
}//clicking buttons
/**
 * Dispatches by view id, and several independent branches can run for one event. It always returns
 * true, so the event is consumed. Home and back react on press by showing a pressed image and on
 * any later action by leaving. Next, Show, Check, the speaker and the buy-now views act on
 * release. Keypad keys show their enlarged symbol on press and type it on release.
 */
@Override
public boolean onTouch(View v, MotionEvent me) {
	if (v.getId()==R.id.homebutton) {
		// Any action other than ACTION_DOWN, including a move or cancel, sets gotomainmenu and
		// finishes.
		if (me.getAction()==MotionEvent.ACTION_DOWN) {
			Button btnGeneric =(Button) findViewById(R.id.homebutton);
			// A configured bar size picks the pressed image directly; otherwise the screen model
			// picks it.
			if (intBackHomeBarSize>0) {
				 switch (intBackHomeBarSize) {
				 case 240:
					 btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed240));
					 break;
				 case 320:
					 btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
					 break;
				 case 480:
					 btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));
					 break;
				 case 600:
					 btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed600));
					 break;
				 case 800:
					 btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));
					 break;
				 }
			} else {
				if (intModel==0) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
				if (intModel==1) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
				if (intModel==2) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));
				if (intModel==3 || intModel==5) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed600));
				if (intModel==4) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));
			}			
			btnGeneric.setTextColor(0xff444850);
		} else {
		    SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		    SharedPreferences.Editor editor = settings.edit();
		    // Leaves gotomainmenu set before closing. The back button below finishes without
		    // setting it.
		    editor.putBoolean("gotomainmenu", true);
		    editor.commit();
			 this.finish(); 
		}
	} else if (v.getId()==R.id.backbutton) {
		if (me.getAction()==MotionEvent.ACTION_DOWN) {
			Button btnGeneric =(Button) findViewById(R.id.backbutton);
			if (intBackHomeBarSize>0) {
				 switch (intBackHomeBarSize) {
				 case 240:
					 btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
					 break;
				 case 320:
					 btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
					 break;
				 case 480:
					 btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));
					 break;
				 case 600:
					 btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));
					 break;
				 case 800:
					 btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));
					 break;
				 }
			} else {
				if (intModel==0) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
				if (intModel==1) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
				if (intModel==2) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));
				if (intModel==3 || intModel==5) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));
				if (intModel==4) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));				
			}
			btnGeneric.setTextColor(0xff444850);
		} else {
			this.finish(); 
		}
	} else if (v.getId()==NEXT_BUTTON_ID && me.getAction()==MotionEvent.ACTION_UP) {
		// Next works only while questions remain. After the last one it does nothing in the full
		// version and ends the round in the free version.
		if (intCurrentWord<intQuizQuestions) {
			tvRevealedWord.setText(displayNextWord());
			boolBlockIncrementScore = false;
			Button btnGeneric = (Button) findViewById(v.getId());
			// The task only sleeps 500 ms in the background; none of its callbacks change the
			// button.
			ClearButtonTask cbt = new ClearButtonTask();
			cbt.setButton(btnGeneric);
			cbt.execute("");
			// Clears the field, the symbol count, the revealed IPA and the tick or cross for the
			// new word.
			etInputWord.setText("");
			intCurrentChar=0;
			tvTargetWord.setText("");
			GlobalFunctions.setEmptyTickCross(intModel, intRedCrossGreenTickSize, ivGeneric);
			displayScoreProgress();
			showSpeaker();
		} else {
			if (getResources().getString(R.string.freeversion).equals("y")) {
				GameOver();
			}
		}
	} 
	if (v.getId()==SHOW_BUTTON_ID && me.getAction()==MotionEvent.ACTION_UP) {
		// Revealing the answer blocks scoring for this word until Next is pressed.
		boolBlockIncrementScore = true;
		GlobalFunctions.setEmptyTickCross(intModel, intRedCrossGreenTickSize, ivGeneric);
		// Show has no effect in rounds 4 and 5.
		if (intPracticeQuestions != 5 && intPracticeQuestions !=4) {
			try {
				// Chart rounds read the copy at slot intCurrentWord-1 made by displayNextWord. The
				// guard skips the lookup when no word has been shown.
				if (intPracticeQuestions == 0) {
					if (intCurrentWord>0) {
						tvTargetWord.setText(strQuizPhoneticWord[intCurrentWord-1]);
						tvRevealedWord.setText(strQuizEnglishWord[intCurrentWord-1]);
						if (intWordlistId < 2)  { // Built-in word list
							MakeSound.makeSoundString(strQuizSoundFilenames[intCurrentWord-1]);
						} else {	  		      // Downloaded word list
							// Example: base /sdcard/base, folder list1 and sound cat give
							// /sdcard/base/list1/audio/cat.mp3.
							String strSoundFilePath = 
									strExternalBasePath+"/" +
									strWordlistDirectory+"/"+
									"audio"+"/" +
									strQuizSoundFilenames[intCurrentWord-1]+".mp3";
							MakeSound.playSound(strSoundFilePath);
						}
						hideSpeaker();
					}
				} else {
					tvTargetWord.setText(phoneticWord[intCurrentXMLWord]);
					tvRevealedWord.setText(englishWord[intCurrentXMLWord]);
					if (intWordlistId < 2)  { // Built-in word list
						MakeSound.makeSoundString(sound_filename[intCurrentXMLWord]);
					} else {	  		      // Downloaded word list
							String strSoundFilePath = 
									strExternalBasePath+"/" +
									strWordlistDirectory+"/"+
									"audio"+"/" +
									sound_filename[intCurrentXMLWord]+".mp3";
							MakeSound.playSound(strSoundFilePath);
					}
					hideSpeaker();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	} 
	if (v.getId()==LISTEN_SPEAKER_ID && me.getAction()==MotionEvent.ACTION_UP) {
		playWordSound();
	}//LISTEN
	// Ignored while a lost-life flash runs or a move to the next word is pending, so an answer
	// cannot be scored twice in rounds 4 and 5.
	if (v.getId()==CHECK_BUTTON_ID && me.getAction()==MotionEvent.ACTION_UP && intLostLifeFlashesRemaining==-1 && !boolProgressToNextQuestion) {
			// Found by id; this is the same view that newImageView stored in the field.
			ImageView ivGeneric = (ImageView) findViewById(CORRECT_IMAGE_ID);
			// The typed text is trimmed and compared ignoring case. The target is trimmed too,
			// except in chart rounds.
			String strInputWord = etInputWord.getText().toString().trim();
			String strPhoneticWord; {
				if (intPracticeQuestions == 0)
					strPhoneticWord = strQuizPhoneticWord[intCurrentWord-1];
				else
					strPhoneticWord = phoneticWord[intCurrentXMLWord].trim();
			}
			if (strInputWord.equalsIgnoreCase(strPhoneticWord.toString())) {
				if (!boolBlockIncrementScore)
					intAttemptsCorrect++;
				// In practice modes a correct answer counts once; later Checks on the same word
				// add nothing.
				if (intPracticeQuestions == GlobalFunctions.MODE_PRACTICE_10_PHONEMES || intPracticeQuestions == GlobalFunctions.MODE_PRACTICE_5_PHONEMES
						|| intPracticeQuestions == GlobalFunctions.MODE_PRACTICE_25_PHONEMES || intPracticeQuestions == GlobalFunctions.MODE_PRACTICE_50_PHONEMES
						|| intPracticeQuestions == GlobalFunctions.MODE_PRACTICE_ONE_PHONEME)
					boolBlockIncrementScore = true;
				GlobalFunctions.setGreenTick(intModel, intRedCrossGreenTickSize, ivGeneric);
				playWordSound();
				// Rounds 4 and 5 move on by themselves after three ticks, about 1.5 s. Other
				// rounds wait for Next.
				if (intPracticeQuestions == 5 || intPracticeQuestions == 4) {	// Not applicable to TRAINING or QUIZ questions
					boolProgressToNextQuestion=true;
					intClicksToNextQuestion=3;
				}
				hideSpeaker();
				tvScore.setText(GlobalFunctions.prepareQuizScore(intAttemptsCorrect,intPracticeQuestions));
			} else {
				// In rounds 4 and 5 a wrong answer costs a life and reveals the answer; elsewhere
				// it only shows a red cross, so the user can try again.
				if (intPracticeQuestions == 5 || intPracticeQuestions == 4) {	// Not applicable to TRAINING or QUIZ questions
					startLostLifeProcess();
				} else {	// Training or quiz
					GlobalFunctions.setRedCross(intModel, intRedCrossGreenTickSize, ivGeneric);					
				}
				if (intPracticeQuestions == 5 || intPracticeQuestions == 4) {	// Play word in timed & lost life mode
					playWordSound();
				}
				boolCheckWordFailed=true;
				if (intPracticeQuestions == 5 || intPracticeQuestions == 4) {	// Not applicable to TRAINING or QUIZ questions
					hideSpeaker();
					tvTargetWord.setText(phoneticWord[intCurrentXMLWord]);
				}
			}
			// In the free version, round 5 stops after the fifth question: the pending move hands
			// over to GameOver in the tick.
			if (getResources().getString(R.string.freeversion).equals("y")) {
				if (intPracticeQuestions == 5  && intCurrentWord==5) {	// Five questions only in the free version
					boolProgressToNextQuestion=true;
					intClicksToNextQuestion=3;
				}
			}

	} //CHECK
	if (v.getId()==EDIT_TEXT_INPUT_ID ) {
	}
								// Clicked "buy now" text or link logo
     if ((v.getId()==BUY_NOW_ID || v.getId()==BUY_NOW_LINK_ID) 
    		 && me.getAction()==MotionEvent.ACTION_UP) {
    	 // Opens the link from the buypremiumapp_url string and sends an EasyTracker event.
    	 Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(getString(R.string.buypremiumapp_url)));
		startActivity(intent);
		
		EasyTracker easyTracker = EasyTracker.getInstance(this);
		easyTracker.send(MapBuilder
		    .createEvent("Buy Now",     // Event category (required)
		                 "Access Google Play",  // Event action (required)
		                 "Premium link",   // Event label
		                 null)            // Event value
		    .build());
    }

     // Typing happens on release, so a press only shows the enlarged key.
     if (me.getAction()==MotionEvent.ACTION_UP) {
		// VIRTUAL KEYBOARD STUFF
		//---------------------------------------------------------------------------
		if ((v.getId()>=KEYBOARD_BUTTON_ID_START && v.getId()<=KEYBOARD_BUTTON_ID_START+intButtons) || v.getId()==STRESSMARK_BUTTON_ID)
		{
			softkeyVibrate();
			clearScreenFromPhonemeKey();
			if (intLostLifeFlashesRemaining==-1) {	// Do not allow input during flashes
				if (boolSoundOn && v.getId()!=STRESSMARK_BUTTON_ID) {
					try {
						// The sound name is found by slot, the same index as the symbol.
						MakeSound.makeSoundString(audio[(v.getId()-KEYBOARD_BUTTON_ID_START)]); 
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// At most 20 symbols are accepted. intCharLengths is indexed from 1 to
				// intCurrentChar inside its 50 slots.
				if (intCurrentChar<20) {	// Prevents a crash
					String strInputWord = etInputWord.getText().toString();
					String strPhoneticChar;
					if (v.getId()==STRESSMARK_BUTTON_ID)
						strPhoneticChar = strStressMark;
					else
						strPhoneticChar = strAlphaChars[v.getId()-KEYBOARD_BUTTON_ID_START];
					strInputWord = strInputWord.concat(strPhoneticChar.toString());
					etInputWord.setText(strInputWord);
					intCurrentChar++;
					// Stores the new symbol's length at the new count. After a 2-character phoneme
					// and then a 1-character one, intCharLengths[1] is 2 and intCharLengths[2] is
					// 1.
					if (v.getId()==STRESSMARK_BUTTON_ID)
						intCharLengths[intCurrentChar] = 1;
					else
						intCharLengths[intCurrentChar] = strAlphaChars[v.getId()-KEYBOARD_BUTTON_ID_START].toString().length();
					etInputWord.setSelection(etInputWord.getText().toString().length());
					// Typing hides any revealed IPA and closes the enlarged-key toast.
					tvTargetWord.setText("");
					tstHighlightChar.cancel();
				}
			}
		}
		if (v.getId()==KILLCHAR_BUTTON_ID) {
			softkeyVibrate();
			clearScreenFromPhonemeKey();
			if (intLostLifeFlashesRemaining==-1) {	// Do not allow input during flashes
				tvTargetWord.setText("");
				// Only keypad symbols are counted, so backspace does nothing once intCurrentChar
				// is 0, even if the field still holds text.
				if (etInputWord.getText().toString().length() > 0 && intCurrentChar > 0) {	// Counts keypad keys only, not system keyboard text
					// Example: a 3-character field built from lengths 2 and 1. The first press
					// keeps 3 - 1 = 2 characters and the second keeps 2 - 2 = 0. getLargest stops
					// the length from going below zero.
					int intLength = getLargest(0,etInputWord.getText().toString().length()-intCharLengths[intCurrentChar]);
					etInputWord.setText(etInputWord.getText().toString().substring(0,intLength));
					intCurrentChar--;
					etInputWord.setSelection(etInputWord.getText().toString().length());
				}
			}
		}
	}
	// Pressing a keypad slot shows its symbol enlarged; the stress key and backspace lie outside
	// this range.
	if (me.getAction()==MotionEvent.ACTION_DOWN && v.getId()>=KEYBOARD_BUTTON_ID_START && v.getId()<=KEYBOARD_BUTTON_ID_START+intButtons) {
		String strPhoneticChar = strAlphaChars[v.getId()-KEYBOARD_BUTTON_ID_START];
		// Turns the key's left offset into its centre, measured from the middle of the screen.
		// Example: offset 59, width 480, padding 4 and key 55 give 59 - 240 + 4 + 27 = -150.
		int X = intHighlightedCharX[(v.getId()-KEYBOARD_BUTTON_ID_START)];
		X = X-intWidth/2+intKeypadPadding;
		X += intButtonWidth/2;
		int Y = intHighlightedCharY[(v.getId()-KEYBOARD_BUTTON_ID_START)];
		// Places the popup relative to the keypad top and the screen middle, then lifts it two key
		// rows so it sits above the finger.
		Y = intTopOfKeypadY+Y-intHeight/2;
		Y = Y-intButtonWidth*2-intKeypadPadding*2;
		if (getResources().getString(R.string.debugmode).equals("y")) {
			Log.d(LOG_TAG,", intHighlightedCharX:"+Integer.toString(intHighlightedCharX[(v.getId()-KEYBOARD_BUTTON_ID_START)]));
			Log.d(LOG_TAG,", intWidth:"+Integer.toString(intWidth));
			Log.d(LOG_TAG,", intKeypadPadding :"+Integer.toString(intKeypadPadding ));
			Log.d(LOG_TAG,", intButtonWidth:"+Integer.toString(intButtonWidth));
		}
		highlightChar(strPhoneticChar,X,Y);
	}
	//---------------------------------------------------------------------------
		return true;
}// onTouch

/**
 * Shows the reusable toast with the symbol at the offsets worked out in onTouch.
 */
public void highlightChar(String strMessage,int x, int y) {
	textHighlightedChar.setText(strMessage);
	tstHighlightChar.setGravity(Gravity.CENTER_VERTICAL, x, y);
	tstHighlightChar.show();
}
/**
 * Resets the field, the symbol count, the revealed IPA and the tick or cross, and brings back the
 * speaker in listen mode. It runs before each automatic move to the next word.
 */
private void clearInputScreen() {
	etInputWord.setText("");
	intCurrentChar = 0;
	tvTargetWord.setText("");
	GlobalFunctions.setEmptyTickCross(intModel, intRedCrossGreenTickSize, ivGeneric);
	showSpeaker();
}

/**
 * Runs on every keypad or backspace release, so the previous tick or cross disappears as soon as
 * the user edits.
 */
private void clearScreenFromPhonemeKey() {
	  GlobalFunctions.setEmptyTickCross(intModel, intRedCrossGreenTickSize, ivGeneric);
	  showSpeaker();
	if (boolCheckWordFailed) {
		boolCheckWordFailed = false;
	}
}

/**
 * Only in listen mode: swaps the speaker for the English word once the answer is known.
 * showSpeaker swaps them back.
 */
private void hideSpeaker()
{
	if (intPracticeType == GlobalFunctions.MODE_LISTEN) {
		ivSpeaker.setVisibility(View.GONE);
		tvRevealedWord.setVisibility(View.VISIBLE);
	}	
}
private void showSpeaker()
{
	if (intPracticeType == GlobalFunctions.MODE_LISTEN) {
		ivSpeaker.setVisibility(View.VISIBLE);
		tvRevealedWord.setVisibility(View.GONE);
	}
}
/**
 * Appends one word per item element of the built-in list to the parallel word arrays, starting at
 * the current intXMLEntries. The IPA comes from the ipastress or ipa attribute, depending on the
 * stress setting.
 */
private void parseChartData() throws XmlPullParserException, IOException {
		//---create a parser---
		XmlResourceParser myxml = null;
		intXMLWriterID = 1;
		if (strLanguage.equalsIgnoreCase("UK")) {
			myxml=getBaseContext().getResources().getXml (R.xml.uk_word_list);
		} else {
			myxml=getBaseContext().getResources().getXml (R.xml.us_word_list);
		}

		XmlPullParser xpp = myxml;
		
		//---move to the first tag---
		xpp.next();
		//---get the first tag name---
		int eventType = xpp.getEventType();
		
		//---as long as there is a tag---
		while (eventType != xpp.END_DOCUMENT) {
			//---process the onStart event---
			if(eventType == xpp.START_DOCUMENT) 
			{}
			
			//---match the right tag---
			else if(eventType == xpp.START_TAG && 
				xpp.getName().equalsIgnoreCase("item"))
			{
				sound_filename[intXMLEntries] = xpp.getAttributeValue(null, "filename");
				englishWord[intXMLEntries] = xpp.getAttributeValue(null, "word");
				if (boolStressMarksOn)
					phoneticWord[intXMLEntries] = xpp.getAttributeValue(null, "ipastress");
				else
					phoneticWord[intXMLEntries] = xpp.getAttributeValue(null, "ipa");
				wordUsed[intXMLEntries] = false;
				intXMLEntries++;
			}
			else if(eventType == xpp.START_TAG && 
				!xpp.getName().equalsIgnoreCase("item"))
			{}
			else if(eventType == xpp.END_TAG)
			{}
			
			//---
			eventType = xpp.next();
		}
}

/**
 * Fills phoneme and cross_ref_array from each item of the built-in cross-reference resource,
 * starting at intCrossRefEntries. Debug builds log the code of each phoneme's first character.
 */
private void parseCrossReference() throws XmlPullParserException, IOException {
		//---create a parser---
		XmlResourceParser myxml = null;
		String sEvent = "";
		int intEntries = 0;
		intXMLWriterID = 1;
		if (strLanguage.equalsIgnoreCase("UK")) {
			myxml=getBaseContext().getResources().getXml (R.xml.uk_cross_ref);
		} else {
			myxml=getBaseContext().getResources().getXml (R.xml.us_cross_ref);
		}
		XmlPullParser xpp = myxml;
		
		//---move to the first tag---
		xpp.next();
		//---get the first tag name---
		int eventType = xpp.getEventType();
		
		while (eventType != xpp.END_DOCUMENT) {
			String strNodeName = null;
			if(eventType == xpp.START_DOCUMENT) {
				
	        } else if(eventType == xpp.START_TAG) {
	            strNodeName = xpp.getName();
	            intEntries++;
	            if (strNodeName.equalsIgnoreCase("item")) {
	            	cross_ref_array[intCrossRefEntries] = xpp.getAttributeValue(null, "wordids");
	            	phoneme[intCrossRefEntries] = xpp.getAttributeValue(null, "phoneme");
	            	if (getResources().getString(R.string.debugmode).equals("y")) {
		            	char chrPhoneme = phoneme[intCrossRefEntries].charAt(0);
		            	int intValue = (int) chrPhoneme;
		            	sEvent = "<UK_cross_ref_item id='"+Integer.toString(intXMLWriterID)+"' value='" + intValue + "'/>";
		            	Log.d("PP",sEvent);
		            	intXMLWriterID++;
	            	}
	            	intCrossRefEntries++;
	            }
	        } else if(eventType == xpp.END_TAG) {

	        } else if(eventType == xpp.TEXT) {
	        	if (getResources().getString(R.string.debugmode).equals("y")) {
		        	sEvent = ", text:";
		        	Log.d(LOG_TAG,sEvent);
	        	}
	        }
			eventType = xpp.next();
		}
}

/**
 * Puts each chart item's phoneme and audio name at the keypad slot whose entry in the language's
 * sequence array equals the item's id, so the sequence array, not the XML order, sets the key
 * layout. Example: in the UK table id 25 is at slot 0 and id 1 at slot 21, so those items become
 * the first key of row 0 and the first key of row 3. An id missing from the table shows a toast
 * and is skipped.
 */
private void parseKeyboardSounds() throws XmlPullParserException, IOException {
		//---create a parser---
		XmlResourceParser myxml = null;
		String sEvent = "";
		intXMLWriterID = 1;
		if (strLanguage.equalsIgnoreCase("UK")) {
			myxml=getBaseContext().getResources().getXml (R.xml.uk_chart_data);
		} else {
			myxml=getBaseContext().getResources().getXml (R.xml.us_chart_data);
		}
		XmlPullParser xpp = myxml;
		
		//---move to the first tag---
		xpp.next();
		//---get the first tag name---
		int eventType = xpp.getEventType();
		
		//---as long as there is a tag---
		while (eventType != xpp.END_DOCUMENT) {
			//---process the onStart event---
			if(eventType == xpp.START_DOCUMENT) 
			{}
			
			//---match the right tag---
			else if(eventType == xpp.START_TAG && 
				xpp.getName().equalsIgnoreCase("item"))
			{
				sEvent = "";
				String strPhoneme = xpp.getAttributeValue(null,"phoneme");
				String strAudio = xpp.getAttributeValue(null,"audio");
				String strID = xpp.getAttributeValue(null,"id");
				// A missing or non-numeric id throws NumberFormatException; the callers in this
				// class catch only IO and XML-parser exceptions.
				int intID = Integer.parseInt(strID);
				int i = 0;
				// Find the keyboard position for this chart entry
				if (strLanguage.equalsIgnoreCase("UK")) {
					while (i<45 && (int) intKeyboardSequenceUK[i] != intID) {
						i++;
					}
				} else {
					while (i<45 && (int) intKeyboardSequenceUS[i] != intID) {
						i++;
					}
				}
				if (i>=45)
					makeToast("Map keyboard - cannot locate key ID:"+strID);
				else {
					strAlphaChars[i] = strPhoneme;
					audio[i] = strAudio;
				}
				if (getResources().getString(R.string.debugmode).equalsIgnoreCase("y")) {
					char chrPhoneme  = strPhoneme.charAt(0);
					int intValue = (int) chrPhoneme;
					sEvent = "<UK_Chart_data_item id='"+Integer.toString(intXMLWriterID)+"' value='";
					sEvent += intValue + "'/>";
					intXMLWriterID++;
				}
			}
			else if(eventType == xpp.START_TAG && 
				!xpp.getName().equalsIgnoreCase("item"))
			{}
			else if(eventType == xpp.END_TAG)
			{}
			
			//---
			eventType = xpp.next();
		}
}

/**
 * Reads folder/folder_words.xml under the external base path. Every start tag that has attributes
 * adds a word, with the attributes taken by position: 1 word, 2 IPA, 3 stressed IPA, 4 sound file
 * name. Parser errors are logged and stop the read; a missing file throws FileNotFoundException,
 * which reaches redrawMainScreen as an IOException.
 */
private void parseSDCardChartData() throws XmlPullParserException, IOException {

	// Example: base /sdcard/base and folder food give /sdcard/base/food/food_words.xml.
	String strXMLPath = strExternalBasePath+"/" +
    						strWordlistDirectory+"/"+
    						strWordlistDirectory+"_words.xml";
	try {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setValidating(false);
		XmlPullParser myxml = factory.newPullParser();

		FileReader in = new FileReader(strXMLPath);
		myxml.setInput(in);

		int eventType = myxml.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) 
		{
			if(eventType == XmlPullParser.START_TAG)
			{
				if (myxml.getAttributeCount() > 0)
				{
					sound_filename[intXMLEntries] = myxml.getAttributeValue(4);
					englishWord[intXMLEntries] = myxml.getAttributeValue(1);
					if (!boolStressMarksOn)	
						phoneticWord[intXMLEntries] = myxml.getAttributeValue(2);
					else
						phoneticWord[intXMLEntries] = myxml.getAttributeValue(3);
					wordUsed[intXMLEntries] = false;
					intXMLEntries++;
				}
			}
			eventType = myxml.next();
		}	
		in.close();
		} catch (XmlPullParserException e) {
            Log.e("wordlistV2", "Could not read XML file: " + e.getMessage(), e);
		}	
}

/**
 * Reads folder/folder_cross_ref.xml the same way. Attribute 1 is the phoneme and attribute 2 the
 * comma-separated word ids; every start tag that has attributes adds an entry.
 */
private void parseSDCardCrossReference() throws XmlPullParserException, IOException {
	String strXMLPath = strExternalBasePath+"/" +
    						strWordlistDirectory+"/"+
    						strWordlistDirectory+"_cross_ref.xml";
	try {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setValidating(false);
		XmlPullParser myxml = factory.newPullParser();

		FileReader in = new FileReader(strXMLPath);
		myxml.setInput(in);

		int eventType = myxml.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) 
		{
			if(eventType == XmlPullParser.START_TAG)
			{
				if (myxml.getAttributeCount() > 0)
				{
					cross_ref_array[intCrossRefEntries] = myxml.getAttributeValue(2);
	            	phoneme[intCrossRefEntries] = myxml.getAttributeValue(1);
					intCrossRefEntries++;
				}
			}
			eventType = myxml.next();
		}	
		in.close();
		} catch (XmlPullParserException e) {
            Log.e("wordlistV2", "Could not read XML file: " + e.getMessage(), e);
		}	
}

/**
 * Sets intQuizQuestions for the round and, in the single-phoneme chart round, builds strWordID.
 * Fixed-count modes ask 10, 25, 5 or 50 words. The three-lives and three-minute rounds use
 * intXMLEntries, which by now is the last index, one less than the word count. The score counters
 * and intCurrentWord are reset at the end.
 */
private void getRandomisedWords() {
	//
	try
	{
		if (intPracticeQuestions == GlobalFunctions.MODE_PRACTICE_ONE_PHONEME) {	// CHART
			String strTemp_a = "";
			String strTemp_b = "";
			String strTemp_c = "";
			int intEntry;
			// Each non-empty chosen phoneme is found by a linear scan; String.matches treats the
			// stored phoneme as a regular expression that must match the whole chosen phoneme. A
			// phoneme that is not found leaves its id list empty.
			if (!(strPracticePhoneme_a.equals(""))) {
				for (intEntry = 0; intEntry < intCrossRefEntries && !strPracticePhoneme_a.matches(phoneme[intEntry]) && !strPracticePhoneme_a.matches(phoneme[intEntry]); intEntry++)
				{
					
				}
				if (intEntry != intCrossRefEntries)
					strTemp_a = cross_ref_array[intEntry];
			}
			if (!(strPracticePhoneme_b.equals(""))) {
				for (intEntry = 0; intEntry < intCrossRefEntries && !strPracticePhoneme_b.matches(phoneme[intEntry])  && !strPracticePhoneme_b.matches(phoneme[intEntry]); intEntry++)
				{
				}
				if (intEntry != intCrossRefEntries)
					strTemp_b = cross_ref_array[intEntry];
			}
			if (!(strPracticePhoneme_c.equals(""))) {
				for (intEntry = 0; intEntry < intCrossRefEntries && !strPracticePhoneme_c.matches(phoneme[intEntry])  && !strPracticePhoneme_c.matches(phoneme[intEntry]); intEntry++)
				{
				}
				if (intEntry != intCrossRefEntries)
					strTemp_c = cross_ref_array[intEntry];
			}
			Log.d(LOG_TAG,"strTemp_a="+strTemp_a);	
			Log.d(LOG_TAG,"strTemp_b="+strTemp_b);	
			Log.d(LOG_TAG,"strTemp_c="+strTemp_c);	
			//
			String[] strArray_a = strTemp_a.split(",");
			String[] strArray_b = strTemp_b.split(",");
			String[] strArray_c = strTemp_c.split(",");
			int intCombinedLength = strArray_a.length+strArray_b.length+strArray_c.length;
			String[] strArray = new String[intCombinedLength];
			// Merge the three word ID lists, skipping duplicates
			int intNextSlot = 0;
			for (intEntry = 0; intEntry < strArray_a.length && strArray_a[intEntry] != null && strArray_a[intEntry] != ""; intEntry++)
            	strArray[intNextSlot++] = strArray_a[intEntry];
			for (intEntry = 0; intEntry < strArray_b.length && strArray_b[intEntry] != null && strArray_b[intEntry] != ""; intEntry++) {
				boolean boolMatched=false;
            	for (int i = 0; i < intNextSlot; i++) {
            		if (strArray[i].equalsIgnoreCase(strArray_b[intEntry])) {
            			boolMatched = true;
            			break;
            		}
            	}
            	if (!boolMatched)
            		strArray[intNextSlot++] = strArray_b[intEntry];
             }
			for (intEntry = 0; intEntry < strArray_c.length && strArray_c[intEntry] != null && strArray_c[intEntry] != ""; intEntry++) {
				boolean boolMatched=false;
            	for (int i = 0; i < intNextSlot; i++) {
            		if (strArray[i].equalsIgnoreCase(strArray_c[intEntry])) {
            			boolMatched = true;
            			break;
            		}
            	}
            	if (!boolMatched)
            		strArray[intNextSlot++] = strArray_c[intEntry];
             }
			intQuizQuestions = intNextSlot;
			// No word ids means there is nothing to ask, so the screen closes after a toast.
			if (intQuizQuestions == 0) {
				makeToast("sorry there are no words for this phoneme");
				finish();
				return;
			}
			// Up to 25 ids are asked in merged order. Beyond that, 25 positions are drawn at
			// random without repeats through nextXrefEntry, which marks them in wordUsed.
			if (intQuizQuestions <=25)
				strWordID = strArray.clone();
			else {
				strWordID = new String[25];
				for (int i = 0; i < 25; i++) {
					strWordID[i]  = strArray[nextXrefEntry(intNextSlot-1,i)];
				}
				intQuizQuestions = 25;
			}
		} else if (intPracticeQuestions == GlobalFunctions.MODE_PRACTICE_10_PHONEMES) {
			intQuizQuestions = 10;
		} else if (intPracticeQuestions == GlobalFunctions.MODE_PRACTICE_25_PHONEMES) {
			intQuizQuestions = 25;
		} else if (intPracticeQuestions == GlobalFunctions.MODE_PRACTICE_5_PHONEMES) {
			intQuizQuestions = 5;
		} else if (intPracticeQuestions == GlobalFunctions.MODE_PRACTICE_50_PHONEMES) {
			intQuizQuestions = 50;
		} else if (intPracticeQuestions == GlobalFunctions.MODE_QUIZ_3_LIVES) {				// 3 LIFE TEST
			intQuizQuestions = intXMLEntries;
		} else if (intPracticeQuestions == GlobalFunctions.MODE_QUIZ_3_MINUTES) {				// 3 MINUTES TEST
			intQuizQuestions = intXMLEntries;
		}
	}catch ( ArrayIndexOutOfBoundsException e) {
		 e.printStackTrace();
	}
	intAttemptsCorrect=0;
	intAttemptsFailed=0;
	intCurrentWord=0;
}

/**
 * Picks a random unused word. It draws a start index from 0 to intXMLEntriesAvail and scans
 * forward to the first unused entry; if the scan passes the last index, it scans again from 0. It
 * marks the word used, stores its index in intCurrentXMLWord and returns its English word. Once
 * every word has been used, intXMLEntriesAvail is -1 and the next call clears all marks first, so
 * words repeat only after the whole list has been asked. Example: 10 words give intXMLEntries 9,
 * the first call draws from 0 to 9, and the tenth call leaves intXMLEntriesAvail at -1.
 */
private String nextXMLEntry() {
	//
	int i=0;
	if (intXMLEntriesAvail == -1) {	// Run out of words or no words to begin with!
		for (i = 0; i <= intXMLEntries; i++)
			wordUsed[i] = false;
		intXMLEntriesAvail = intXMLEntries;
		intXMLEntriesUsed = 0;
	}
	int intEntry = randomNumber(intXMLEntriesAvail + 1);	// intXMLEntriesAvail is one less than the words left
	// Search forward for an unused entry, then wrap around from the start
	for (i = intEntry; i <= intXMLEntries & wordUsed[i]; i++)
	{
		
	}
	if ((i == intXMLEntries & wordUsed[i]) || i>intXMLEntries)
	{
		for (i = 0; i <= intEntry & wordUsed[i]; i++)
		{
			
		}
		if (i == intEntry & wordUsed[i])
			if (getResources().getString(R.string.debugmode).equals("y")) {
				Log.d(LOG_TAG, ", intXMLEntriesAvail:"+Integer.toString(intXMLEntriesAvail));
			}
	}
	wordUsed[i] = true;
	intXMLEntriesAvail--;
	intXMLEntriesUsed++;
	intCurrentXMLWord = i;
	return englishWord[i];
}// nextXMLEntry

/**
 * Uses the same search as nextXMLEntry over positions 0 to intXrefMaxEntries of the merged id
 * list, with the start drawn from 0 to intXrefMaxEntries-1. It also changes intXMLEntriesAvail and
 * intXMLEntriesUsed, the counters nextXMLEntry relies on.
 */
private int nextXrefEntry(int intXrefMaxEntries, int intQuestionNo) {
	//
	int i=0;
	int intEntry = randomNumber(intXrefMaxEntries);
	for (i = intEntry; i <= intXrefMaxEntries & wordUsed[i]; i++)
	{
		
	}
	if ((i == intXrefMaxEntries & wordUsed[i]) || i>intXrefMaxEntries)
	{
		for (i = 0; i <= intEntry & wordUsed[i]; i++)
		{
			
		}
	}
	if (getResources().getString(R.string.debugmode).equals("y")) {
		Log.d(LOG_TAG,", entry/intXrefMaxEntries/i:"+Integer.toString(intEntry)+"/"+Integer.toString(intXrefMaxEntries) + "/"+Integer.toString(i));
	}
	wordUsed[i] = true;
	intXMLEntriesAvail--;
	intXMLEntriesUsed++;
	return i;
}// nextXrefEntry

/**
 * Creates a fresh Random on each call. nextInt throws IllegalArgumentException for a limit of 0 or
 * less.
 */
private int randomNumber(int intLimit) {
	Random generator = new Random();
	int intNumber = generator.nextInt(intLimit); // Gives number from 0 up to limit-1
	return intNumber;
}


public void makeToast(String strMessage) {
    Context context = getApplicationContext();
    int duration = Toast.LENGTH_SHORT;
    Toast toast = Toast.makeText(context, strMessage, duration);
    toast.show();
}
/**
 * Shows question n of the total, except in the three-minute round, where tvCounter shows the
 * countdown instead.
 */
private void displayScoreProgress() {
	if (intPracticeQuestions != 4) {
		tvCounter.setText(" QUESTION: "+Integer.toString(intCurrentWord)+"/"+Integer.toString(intQuizQuestions));
	}
}
/**
 * Advances to the next question, records it for Show, Check and the sound, plays it in listen
 * mode, updates the counter and greys Next on the last question, then returns the English word to
 * display. Chart rounds take the next id from strWordID; other rounds pick a random word through
 * nextXMLEntry.
 */
private String displayNextWord() {
	String strEnglishWord;
	if (intPracticeQuestions == 0) {	// CHART
		int intXrefWordID;
		try {
			// A non-numeric id shows a toast and returns an empty word without advancing the
			// question.
			intXrefWordID = Integer.parseInt(strWordID[intCurrentWord]);
		}catch (Exception e) {
			makeToast("Illegal cross reference - not numeric:"+strWordID[intCurrentWord]);
			return "";
		}
		// Ids start at 1, so id 12 reads the word at index 11.
		intXrefWordID--;	// Word IDs start at 1
		strQuizSoundFilenames[intCurrentWord] = sound_filename[intXrefWordID];
		strQuizPhoneticWord[intCurrentWord] = phoneticWord[intXrefWordID];
		strQuizEnglishWord[intCurrentWord] = englishWord[intXrefWordID];
		intCurrentWord++;
		if (intPracticeType == GlobalFunctions.MODE_LISTEN)		// LISTEN MODE
		{
			playWordSound();
		}
		if (intCurrentWord==intQuizQuestions) {
			Button btnGeneric = (Button) findViewById(NEXT_BUTTON_ID);
			if (btnGeneric != null)
				btnGeneric.setTextColor(Color.LTGRAY);
		}
		displayScoreProgress();
		strEnglishWord=englishWord[intXrefWordID];
	} else {
		intCurrentWord++;
		strEnglishWord = nextXMLEntry();
		if (intPracticeType == GlobalFunctions.MODE_LISTEN)		// LISTEN MODE
		{
			playWordSound();
		}
		displayScoreProgress();
		// In these rounds Next is greyed on the last question only when the free-version flag is
		// "n".
		if (intCurrentWord==intQuizQuestions && getResources().getString(R.string.freeversion).equals("n")) {
			Button btnGeneric = (Button) findViewById(NEXT_BUTTON_ID);
			if (btnGeneric != null)
				btnGeneric.setTextColor(Color.LTGRAY);
		}
	}
	return strEnglishWord;
}

	/**
	 * Hides the game views and compares intAttemptsCorrect with the stored best for this round
	 * (three-minute or lives) and practice type. A higher score is saved. It then fills the
	 * GameOver panel with three columns of 5%, 90% and 5% of the width. The free version shows the
	 * end message and the purchase link; the full version shows the score and the high score. For
	 * a practice type other than listen, read or write, the best is taken as 0 and no key is
	 * written.
	 */
	private void GameOver() {
		mStartTime = 0;		// The round is over: onResume starts a new one
		tvCounter.setVisibility(TextView.INVISIBLE);
		tvScore.setText("");
		ivLife1.setVisibility(ImageView.INVISIBLE);
		ivLife2.setVisibility(ImageView.INVISIBLE);
		ivLife3.setVisibility(ImageView.INVISIBLE);
		ctiv.setVisibility(ImageView.GONE);
		LinearLayout mLinearLayout;
		mLinearLayout = (LinearLayout)findViewById(R.id.EditArea);
		mLinearLayout.setVisibility(LinearLayout.GONE);
		mLinearLayout = (LinearLayout)findViewById(R.id.WorkPanel);
		mLinearLayout.setVisibility(LinearLayout.GONE);
	    SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		int intHighScoreRead3Mins = settings.getInt("HighScoreRead3Mins", 0);
		int intHighScoreWrite3Mins = settings.getInt("HighScoreWrite3Mins", 0);
		int intHighScoreListen3Mins = settings.getInt("HighScoreListen3Mins", 0);
		int intHighScoreRead3Lives = settings.getInt("HighScoreRead3Lives", 0);
		int intHighScoreWrite3Lives = settings.getInt("HighScoreWrite3Lives", 0);
		int intHighScoreListen3Lives = settings.getInt("HighScoreListen3Lives", 0);
		int intHighScore=0;
		if (intPracticeQuestions == 4) {
			if (intPracticeType == GlobalFunctions.MODE_LISTEN) {
				intHighScore = intHighScoreListen3Mins;
			} else if (intPracticeType == GlobalFunctions.MODE_READ) {
				intHighScore = intHighScoreRead3Mins;
			} else if (intPracticeType == GlobalFunctions.MODE_WRITE) {
				intHighScore = intHighScoreWrite3Mins;
			}
		} else {
			if (intPracticeType == GlobalFunctions.MODE_LISTEN) {
				intHighScore = intHighScoreListen3Lives;
			} else if (intPracticeType == GlobalFunctions.MODE_READ) {
				intHighScore = intHighScoreRead3Lives;
			} else if (intPracticeType == GlobalFunctions.MODE_WRITE) {
				intHighScore = intHighScoreWrite3Lives;
			}
		}
		if (intAttemptsCorrect > intHighScore)
		{
            SharedPreferences.Editor editor = settings.edit();
            if (intPracticeQuestions == 4) {
    			if (intPracticeType == GlobalFunctions.MODE_LISTEN) {
    				editor.putInt("HighScoreListen3Mins", intAttemptsCorrect);
    			} else if (intPracticeType == GlobalFunctions.MODE_READ) {
    	            editor.putInt("HighScoreRead3Mins", intAttemptsCorrect);
    				}
    			 else if (intPracticeType == GlobalFunctions.MODE_WRITE) {
    				editor.putInt("HighScoreWrite3Mins", intAttemptsCorrect);
    			}
            } else {
    			if (intPracticeType == GlobalFunctions.MODE_LISTEN) {
    				editor.putInt("HighScoreListen3Lives", intAttemptsCorrect);
    			}
    			 else if (intPracticeType == GlobalFunctions.MODE_READ) {
    	            editor.putInt("HighScoreRead3Lives", intAttemptsCorrect);
    				}
    			 else if (intPracticeType == GlobalFunctions.MODE_WRITE) {
    				editor.putInt("HighScoreWrite3Lives", intAttemptsCorrect);
    			}
            }
            intHighScore = intAttemptsCorrect;
            editor.commit();
		}
		
		//
		int intTopSpacer = intHeight*10/100;
		int intAvailableHeight = intHeight - this.intTopBarHeight - this.intBackBarHeight - intTopSpacer;
		LinearLayout layout=(LinearLayout)findViewById(R.id.WorkPanel);
		layout.setVisibility(LinearLayout.GONE);
		LinearLayout layout1=(LinearLayout)findViewById(R.id.GameOver);
		layout1.setVisibility(LinearLayout.VISIBLE);
		if (getResources().getString(R.string.freeversion).equals("y")) {
			// Table
		    LinearLayout llCol =new LinearLayout(this); //-----column-----
		    llCol.setOrientation(LinearLayout.VERTICAL);
		    llCol.setLayoutParams(new ViewGroup.LayoutParams(intWidth*5/100, ViewGroup.LayoutParams.FILL_PARENT));
		    layout1.addView(llCol);
		    LinearLayout llCol1 =new LinearLayout(this); //-----column-----
		    llCol1.setOrientation(LinearLayout.VERTICAL);
		    llCol1.setLayoutParams(new ViewGroup.LayoutParams(intWidth*90/100, ViewGroup.LayoutParams.FILL_PARENT));
			newTextView(llCol1,LinearLayout.LayoutParams.FILL_PARENT,intTopSpacer,"");
			newH1(llCol1,LinearLayout.LayoutParams.FILL_PARENT,intAvailableHeight*8/100,"GAME OVER!");
			newTextView(llCol1,LinearLayout.LayoutParams.FILL_PARENT,intAvailableHeight*20/100,"");
			//
			newHeader2(llCol1,LinearLayout.LayoutParams.FILL_PARENT,intAvailableHeight*7/100,"Liked this?");
			newHeader2(llCol1,LinearLayout.LayoutParams.FILL_PARENT,intAvailableHeight*7/100,"Try up to 650 words in the Premium version.");
			newTextView(llCol1,LinearLayout.LayoutParams.FILL_PARENT,intAvailableHeight*12/100,"");
			newBuynow(llCol1,LinearLayout.LayoutParams.FILL_PARENT,intAvailableHeight*7/100,getResources().getString(R.string.buynow));
			newTextView(llCol1,LinearLayout.LayoutParams.FILL_PARENT,intAvailableHeight*20/100,"");
		    layout1.addView(llCol1);
		} else {
			// Table
		    LinearLayout llCol =new LinearLayout(this); //-----column-----
		    llCol.setOrientation(LinearLayout.VERTICAL);
		    llCol.setLayoutParams(new ViewGroup.LayoutParams(intWidth*5/100, ViewGroup.LayoutParams.FILL_PARENT));
		    layout1.addView(llCol);
		    LinearLayout llCol1 =new LinearLayout(this); //-----column-----
		    llCol1.setOrientation(LinearLayout.VERTICAL);
		    llCol1.setLayoutParams(new ViewGroup.LayoutParams(intWidth*90/100, ViewGroup.LayoutParams.FILL_PARENT));
			newTextView(llCol1,LinearLayout.LayoutParams.FILL_PARENT,intTopSpacer,"");
			newH1(llCol1,LinearLayout.LayoutParams.FILL_PARENT,intAvailableHeight*8/100,"GAME OVER!");
			newTextView(llCol1,LinearLayout.LayoutParams.FILL_PARENT,intAvailableHeight*12/100,"");
			newHeader(llCol1,LinearLayout.LayoutParams.FILL_PARENT,intAvailableHeight*7/100,"SCORE");
			newHeader(llCol1,LinearLayout.LayoutParams.FILL_PARENT,intAvailableHeight*7/100,Integer.toString(intAttemptsCorrect));
			newTextView(llCol1,LinearLayout.LayoutParams.FILL_PARENT,intAvailableHeight*8/100,"");
			newTextViewLine(llCol1,LinearLayout.LayoutParams.FILL_PARENT,intThinLinePixels);
			newTextView(llCol1,LinearLayout.LayoutParams.FILL_PARENT,intAvailableHeight*12/100,"");
			newHeader(llCol1,LinearLayout.LayoutParams.FILL_PARENT,intAvailableHeight*7/100,"HIGH SCORE");
			newHeader(llCol1,LinearLayout.LayoutParams.FILL_PARENT,intAvailableHeight*7/100,Integer.toString(intHighScore));
			newTextView(llCol1,LinearLayout.LayoutParams.FILL_PARENT,intAvailableHeight*30/100,"");
		    layout1.addView(llCol1);
			//
		    LinearLayout llCol2 =new LinearLayout(this); //-----column-----
		    llCol2.setOrientation(LinearLayout.VERTICAL);
		    llCol2.setLayoutParams(new ViewGroup.LayoutParams(intWidth*5/100, ViewGroup.LayoutParams.FILL_PARENT));
		    layout1.addView(llCol2);
		}
	}//GameOver

/**
 * Adds a centred prompt-size TextView of the given size; empty text makes it a spacer.
 */
private void newTextView(LinearLayout ll,int intWidth, int intHeight, String strText) {
	TextView tvGeneric = new TextView(this);
	tvGeneric.setLayoutParams(
	    		new ViewGroup.LayoutParams(intWidth, intHeight));
	tvGeneric.setTypeface(face);
	tvGeneric.setBackgroundColor(Color.TRANSPARENT);
	tvGeneric.setText(strText);
	tvGeneric.setTextColor(0xffdddcdc);
	tvGeneric.setTextSize(intPromptTextSize);
	tvGeneric.setGravity(Gravity.CENTER);
	ll.addView(tvGeneric);
}//newTextView

/**
 * Bold title line, slightly larger than the headers.
 */
private void newH1(LinearLayout ll,int intWidth, int intHeight, String strText) {
	TextView tvGeneric = new TextView(this);
	tvGeneric.setLayoutParams(
	    		new ViewGroup.LayoutParams(intWidth, intHeight));
	tvGeneric.setTypeface(face,Typeface.BOLD);
	tvGeneric.setBackgroundColor(Color.TRANSPARENT);
	tvGeneric.setText(strText);
	tvGeneric.setTextColor(0xffdddcdc);
	tvGeneric.setTextSize(intHeaderTextSize+4);	// Slightly bigger for this H1-type header
	tvGeneric.setGravity(Gravity.CENTER);
	ll.addView(tvGeneric);
}//newH1

/**
 * Header line whose height wraps its text; the height argument is not applied.
 */
private void newHeader(LinearLayout ll,int intWidth, int intHeight, String strText) {
	TextView tvGeneric = new TextView(this);
	tvGeneric.setLayoutParams(
	    		new ViewGroup.LayoutParams(intWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
	tvGeneric.setTypeface(face);
	tvGeneric.setBackgroundColor(Color.TRANSPARENT);
	tvGeneric.setText(strText);
	tvGeneric.setTextColor(0xffdddcdc);
	tvGeneric.setTextSize(intHeaderTextSize);
	tvGeneric.setGravity(Gravity.CENTER);
	ll.addView(tvGeneric);
}//STATS and scores

/**
 * Like newHeader, but uses the free-version header text size.
 */
private void newHeader2(LinearLayout ll,int intWidth, int intHeight, String strText) {
	TextView tvGeneric = new TextView(this);
	tvGeneric.setLayoutParams(
	    		new ViewGroup.LayoutParams(intWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
	tvGeneric.setTypeface(face);
	tvGeneric.setBackgroundColor(Color.TRANSPARENT);
	tvGeneric.setText(strText);
	tvGeneric.setTextColor(0xffdddcdc);
	tvGeneric.setTextSize(intFreeHeaderTextSize);
	tvGeneric.setGravity(Gravity.CENTER);
	ll.addView(tvGeneric);
}//newHeader2

/**
 * Builds a centred row holding the underlined buy-now text and a link image, both routed to
 * onTouch by BUY_NOW_ID and BUY_NOW_LINK_ID. The image is stored in ivSpeaker, replacing the
 * listen-speaker reference.
 */
private void newBuynow(LinearLayout ll,int intWidth, int intHeight, String strText) {
	LinearLayout llRow =new LinearLayout(this); //-----row-----
	llRow.setOrientation(LinearLayout.HORIZONTAL);
	ViewGroup.LayoutParams pageparams2 = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	llRow.setLayoutParams(pageparams2);
	llRow.setGravity(Gravity.CENTER);
	//---make the text---
	TextView tvGeneric = new TextView(this);
	tvGeneric.setLayoutParams(new ViewGroup.LayoutParams(
			 ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	tvGeneric.setTypeface(face);
	tvGeneric.setBackgroundColor(Color.TRANSPARENT);
	tvGeneric.setId(BUY_NOW_ID);
	tvGeneric.setTextColor(0xffdddcdc);
	tvGeneric.setTextSize(intFreeBuyNowTextSize);
	tvGeneric.setGravity(Gravity.CENTER);
    //Create a span with a underline style and assign it to the text view
	SpannableString content = new SpannableString(strText);
	content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
	tvGeneric.setText(content);
	//
	llRow.addView(tvGeneric);
	// Link image
	newHorizFiller(llRow,intScreenMargins,LinearLayout.LayoutParams.WRAP_CONTENT);
	ivSpeaker = new ImageView(this);
	ivSpeaker.setMinimumHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	ivSpeaker.setMinimumWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
	ivSpeaker.setMaxHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	ivSpeaker.setMaxWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
	ivSpeaker.setBackgroundColor(Color.TRANSPARENT);
	ivSpeaker.setId(BUY_NOW_LINK_ID);
	GlobalFunctions.setHTMLLink(intModel, ivSpeaker);
	llRow.addView(ivSpeaker);
	ll.addView(llRow);
	tvGeneric.setOnTouchListener(this);
	ivSpeaker.setOnTouchListener(this);
}

/**
 * Adds a filled line of the given height in the light text colour, used as a divider.
 */
private void newTextViewLine(LinearLayout ll, int intWidth,int intHeight) {
	TextView tvGeneric = new TextView(this);
	tvGeneric.setWidth(intWidth);
	tvGeneric.setHeight(intHeight);
	tvGeneric.setBackgroundColor(0xffdddcdc);
	tvGeneric.setGravity(Gravity.CENTER);
	ll.addView(tvGeneric);
}
//
private void drawCountDownTime(long millis) {
		// Formats the remaining milliseconds as minutes and two-digit seconds. Example: 95,000 ms
		// shows TIME: 1:35 and 65,000 ms shows TIME: 1:05.
		int seconds = (int) (millis / 1000);
	    int minutes = seconds / 60;
	    seconds     = seconds % 60;
	    if(seconds<10){
	    	tvCounter.setText( "TIME: "+minutes+":0"+seconds);
	    }else{
	    	tvCounter.setText( "TIME: "+minutes+":"+seconds);
	    }
}//drawCountDownTime

/**
 * Starts losing a life: vibrates, plays the lost-life sound, waits 400 ms, replays the word and
 * reveals its IPA and English. Setting the clocks to -1 and intLostLifeFlashesRemaining to 6
 * blocks input until the tick has worked through the flashes in lostLifeProcess. It is called from
 * Check on a wrong answer and from the tick when the word's time runs out.
 */
private void startLostLifeProcess() {
	Vibrator vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	long milliseconds=300;
	vb.vibrate(milliseconds);
	try {
		MakeSound.makeSoundString("lost_life");
	} catch (IOException e) {
		e.printStackTrace();
	}
	delay(400);
	playWordSound();
	intCountUpClockSeconds = -1;
	intCountDownClockTicks = -1;
	intLostLifeFlashesRemaining = 6;	// Start lost life flashing
	boolFlashRed=true;				// Used for detecting colour of life logo
	GlobalFunctions.lostLifeDrawScreen(intLivesLost,intModel,ivLife1,ivLife2,ivLife3);
	GlobalFunctions.setRedCross(intModel, intRedCrossGreenTickSize, ivGeneric	);
	tvTargetWord.setText(phoneticWord[intCurrentXMLWord]);
	hideSpeaker();
	tvRevealedWord.setText(englishWord[intCurrentXMLWord]);
	intCurrentChar = 0;
}

/**
 * Called once per tick while a flash sequence runs, switching the life icons between
 * lostLifeDrawScreen and losingLifeDrawScreen. Starting from 6, the count reaches -1 on the
 * seventh call, about 3.5 s later. Then the input is cleared and intLivesLost grows. The round
 * ends at three lives in round 5, or at question 5 in the free version; otherwise the life timer
 * restarts with the next word.
 */
private void lostLifeProcess() {
	intLostLifeFlashesRemaining--;
	if (intPracticeQuestions == 5)			// Lost life mode
		GlobalFunctions.setCountdownClockBackgroundSegment(intModel,intLifeTimeSeconds,99,ctiv);
	if (intLostLifeFlashesRemaining==-1) {	// Flashing has ended
		clearInputScreen();
		delay(300);
		intLivesLost++;
		if ((intLivesLost == 3 && intPracticeQuestions == 5) || (getResources().getString(R.string.freeversion).equals("y") && intCurrentWord==5)) {
			mHandler.removeCallbacks(mUpdateTimeTask);
			boolCallbackInProgress = false;
			GameOver();
			delay(200);
		} else {
			intCountUpClockSeconds = 0;
			intCountDownClockTicks = 0;
			tvRevealedWord.setText(displayNextWord());
		}
	} else {
		if (boolFlashRed) {
			boolFlashRed=false;
			GlobalFunctions.lostLifeDrawScreen(intLivesLost,intModel,ivLife1,ivLife2,ivLife3);
		} else {
			boolFlashRed=true;
			GlobalFunctions.losingLifeDrawScreen(intLivesLost,intModel,ivLife1,ivLife2,ivLife3);
		}
	}
}

/**
 * Blocks the calling thread with Thread.sleep. Its callers here run on the UI thread, so the
 * screen does not update during the pause.
 */
private void delay(int intMilliseconds){
	try
	{
	    Thread.sleep(intMilliseconds);
	}
	catch(InterruptedException ex)
	{
	    ex.printStackTrace();
	}
}

/**
 * Redraws the life clock from intCountUpClockSeconds against the word's time limit.
 */
private void drawGreenCountdownClock() {
	GlobalFunctions.setCountdownClockBackgroundSegment(intModel,intLifeTimeSeconds,intCountUpClockSeconds,ctiv);
}

/**
 * Plays the current word. Chart rounds use the copy at slot intCurrentWord-1; other rounds use
 * sound_filename at intCurrentXMLWord. Built-in lists play by name through MakeSound; downloaded
 * lists play the mp3 from the list's audio folder.
 */
private void playWordSound() {
	try {
		if (intPracticeQuestions == 0) {
			if (intWordlistId < 2)  { // Built-in word list
				MakeSound.makeSoundString(strQuizSoundFilenames[intCurrentWord-1]);
			} else {	  		      // Downloaded word list
				  String strSoundFilePath = 
						  strExternalBasePath+"/" +
						  strWordlistDirectory+"/"+
						  "audio"+"/" +
						  strQuizSoundFilenames[intCurrentWord-1]+".mp3";
				  MakeSound.playSound(strSoundFilePath);
			}
		} else {
			if (intWordlistId < 2)  { // Built-in word list
				MakeSound.makeSoundString(sound_filename[intCurrentXMLWord]);
			} else {	  		      // Downloaded word list
				  String strSoundFilePath = 
						  strExternalBasePath+"/" +
						  strWordlistDirectory+"/"+
						  "audio"+"/" +
						  sound_filename[intCurrentXMLWord]+".mp3";
				  	MakeSound.playSound(strSoundFilePath);
			}
		}
	} catch (IOException e) {
		e.printStackTrace();
	}
}
/**
 * Shows the controls for the round. The three-minute round hides the lives, the clock, Show and
 * Next. The lives round hides the counter, draws full lives and also hides Show and Next. Other
 * rounds hide the lives and clock and show the score. Virtual keyboard mode then hides the word,
 * Check, Show, Next, the counter and the home button, leaving the keypad, the field and the score.
 */
private void drawGameControls() {
	 if (intPracticeQuestions == 4) {					// 3MINS
		 ivLife1.setVisibility(ImageView.GONE);
		 ivLife2.setVisibility(ImageView.GONE);
		 ivLife3.setVisibility(ImageView.GONE);
		 ctiv.setVisibility(ImageView.GONE);
				 btnShowButton.setVisibility(Button.INVISIBLE);
				 btnNextButton.setVisibility(Button.INVISIBLE);
	 } else if (intPracticeQuestions == 5) {			// LIVES
		 tvCounter.setVisibility(TextView.GONE);
		 GlobalFunctions.newLifeDrawScreen(intModel,ivLife1,ivLife2,ivLife3);
				 btnShowButton.setVisibility(Button.INVISIBLE);
				 btnNextButton.setVisibility(Button.INVISIBLE);
	} else {
		 ivLife1.setVisibility(ImageView.GONE);
		 ivLife2.setVisibility(ImageView.GONE);
		 ivLife3.setVisibility(ImageView.GONE);
		 ctiv.setVisibility(ImageView.GONE);
		 tvScore.setVisibility(TextView.VISIBLE);
	} 
	if (intPracticeType == GlobalFunctions.MODE_PRACTICE_TYPE) {	// VIRTUAL KEYBOARD MODE
		tvRevealedWord.setVisibility(TextView.INVISIBLE);
		btnShowButton.setVisibility(Button.INVISIBLE);
		btnCheckButton.setVisibility(Button.INVISIBLE);
		btnNextButton.setVisibility(Button.INVISIBLE);
		tvCounter.setVisibility(TextView.INVISIBLE);
		tvScore.setVisibility(TextView.VISIBLE);
		Button btnGeneric =(Button) findViewById(R.id.homebutton);
		btnGeneric.setVisibility(Button.GONE);
	}
}
/**
 * Analytics start only when the privacy opt-out flag is false.
 */
@Override
public void onStart() {
     super.onStart();
     // Only start to gather data if privacy flag says its OK
     if (!boolPrivacyOptOut)
    	 EasyTracker.getInstance(this).activityStart(this);
}

/**
 * Stops analytics and the tick. onResume posts the tick again only when mStartTime is non-zero.
 */
@Override
public void onStop() {
     super.onStop();
     if (!boolPrivacyOptOut)
    	 EasyTracker.getInstance(this).activityStop(this);
     if (boolCallbackInProgress){
    	mHandler.removeCallbacks(mUpdateTimeTask);
 		boolCallbackInProgress = false;
     }
}
@Override
public void onDestroy() {
	super.onDestroy();
	if (boolCallbackInProgress){
    	mHandler.removeCallbacks(mUpdateTimeTask);
 		boolCallbackInProgress = false;
     }
}
/**
 * Runs every intCountdownMilliseconds on the UI thread and takes one of three paths: a lost-life
 * flash step, a step toward the next question, or the normal clock update for the three-minute or
 * lives round. It posts itself again only while boolCallbackInProgress is true and the program is
 * not paused.
 */
private Runnable mUpdateTimeTask = new Runnable() {
    public void run() {
    	if (!boolProgramPaused) {
	        final long start = mStartTime;
	        // 180,000 ms is three minutes, so millis becomes the time left: 45 s into the round
	        // leaves 135,000 ms.
	        long millisInMins = 180000;
	        long millis = System.currentTimeMillis() - start;
	        millis = millisInMins - millis;
	        // A running flash takes priority; the lives clock does not advance during it.
	        if (intLostLifeFlashesRemaining >= 0) {
	        	lostLifeProcess();
	        	drawCountDownTime(millis);
	        } else if (boolProgressToNextQuestion) {
	        	// Each tick counts one step down. Clearing intCountDownClockTicks keeps the life
	        	// timer from running during the wait.
	        	intClicksToNextQuestion--;
	        	intCountDownClockTicks = 0;
	        	if (intClicksToNextQuestion==0) {
	        		boolProgressToNextQuestion = false;
	        		// The free version ends the round after the fifth question instead of loading
	        		// a sixth.
	        		if (getResources().getString(R.string.freeversion).equals("y")  && intCurrentWord==5) {
	        			mHandler.removeCallbacks(mUpdateTimeTask);
	        			boolCallbackInProgress = false;
	        			GameOver();
	        			return;
		        	} else {
		        		tvScore.setText(GlobalFunctions.prepareQuizScore(intAttemptsCorrect,intPracticeQuestions));
		    			clearInputScreen();
		    			tvRevealedWord.setText(displayNextWord());
		    			GlobalFunctions.setEmptyTickCross(intModel, intRedCrossGreenTickSize, ivGeneric);		    			
		    			GlobalFunctions.setCountdownClockBackgroundSegment(intModel,intLifeTimeSeconds,-1,ctiv); // RESET THE CLOCK
		        	}
	        	} else {
					// Ticks were just cleared, so this draws the life clock at 0 seconds during
					// the wait.
					intCountUpClockSeconds = ((intCountDownClockTicks * intCountdownMilliseconds) / 1000);
	    			drawGreenCountdownClock();
	        	}
	        } else {
		        if (intPracticeQuestions == 4) {			// 3 min
		        			// At or past zero the round ends once: clearing the flag and removing
		        			// callbacks stop further ticks before the 500 ms pause and GameOver.
		        			if (millis <= 0 && boolCallbackInProgress) {
		        				mHandler.removeCallbacks(mUpdateTimeTask);
		        				boolCallbackInProgress = false;
			    		        delay(500);
		                		GameOver();
		                		return;
		        			} else {
	        					drawCountDownTime(millis);
		        			}
		        }
		        // Example with a 20 s limit: tick 41 gives 41*500/1000 = 20, which is not over the
		        // limit; tick 42 gives 21, and the life is lost about 21 s into the word.
		        if (intPracticeQuestions == 5) {			// Lives
		        		drawGreenCountdownClock();
		        		intCountDownClockTicks++;
		        		intCountUpClockSeconds = ((intCountDownClockTicks * intCountdownMilliseconds) / 1000);		        		
		        		if (intCountUpClockSeconds > intLifeTimeSeconds)
		        			startLostLifeProcess();
		        }
	        }
	        // After three lives in round 5 no new tick is posted, which stops the timer.
	        if (intLivesLost == 3 && intPracticeQuestions == 5) {
	        	intLivesLost++;
	        	intLivesLost--;
	        } else if (boolCallbackInProgress)
	        	mHandler.postDelayed(mUpdateTimeTask, intCountdownMilliseconds);
    	}
     }
 };
 
 private class ClearButtonTask extends AsyncTask<String, Void, String> {
     private Button btnGeneric = null;
     public void setButton(Button btn) {
    	 btnGeneric = btn;
     }
     protected void onPreExecute() {
     }
     protected String doInBackground(String... args) {
         try {
 			Thread.sleep(500);
 		} catch (InterruptedException e) {
 			e.printStackTrace();
 		}
         return "";
     }
     protected void onPostExecute(String result) {
     }
     
 }
 
 private void softkeyVibrate() {
}
 /**
  * Reads intWordlistsDownloaded serialized wordlistJSON objects into wlj in order, from
  * SerializeableFilePath plus a two-digit number plus .ser. The first read or class failure is
  * printed and stops the loop, so later slots keep their earlier contents; intWLJEntries ends as
  * the number read.
  */
 private void reserializeWordlists() throws IOException {
	int intCountryPriceEntries = -1;
	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	intCountryPriceEntries = settings.getInt("countryPriceEntries", -1);
	// Read each serialized word list object back from file
	try
	{
		intWLJEntries = 0;
		while (intWLJEntries < intWordlistsDownloaded) {
			String strFilenumber = Integer.toString(intWLJEntries);
			// Pads one-digit numbers: 3 becomes 03, and 12 stays 12.
			if (strFilenumber.length()==1)
				strFilenumber = "0"+strFilenumber;	// For up to 100 word lists
			String strInputFilename = strSerializeableFilePath+strFilenumber+".ser";
	        FileInputStream fis = new FileInputStream(strInputFilename);
	        ObjectInputStream in = new ObjectInputStream(fis);
	        wordlistJSON wljObj = (wordlistJSON) in.readObject();
	        in.close();
        	wlj[intWLJEntries] = wljObj;
        	intWLJEntries++;
		}
	} catch (IOException e) {
		e.printStackTrace();
	} catch (ClassNotFoundException e) {
		e.printStackTrace();
	}
 }
 /**
  * Reads the selected list id on every call and derives the language from it. Id 1 is US, and
  * every other id below 2, including the default -1, is UK. Ids from 2 use the language of
  * wlj[id-2], falling back to UK if that slot is empty.
  */
 private void setLanguage() {
	 	intWordlistId = getSharedPreferences(PREFS_NAME, 0).getInt("WordlistIDSelected", -1);
	 	strLanguage = "UK";
	 	if (intWordlistId == 1) {
	 		strLanguage = "US";
	 	} else if (intWordlistId > 1 && wlj[intWordlistId-2] != null)  {
	 		strLanguage = wlj[intWordlistId-2].getLanguage();

	 	}
 }
 /**
  * Returns the larger of two ints; here it picks the bigger of two sizes and keeps the backspace
  * cut from going below zero.
  */
 private int getLargest(int intA, int intB) {
	 if (intA > intB)
		 return intA;
	 else
		 return intB;
 }
}//class
