/*
 * Runs one round of a word quiz. It loads a word list into parallel arrays, either from a bundled
 * XML resource (wordlist ids below 2) or from files of a downloaded list, then picks questions
 * from phoneme cross references or at random. It shows each word's phonetic form and checks the
 * English word the user types. A Handler posts mUpdateTimeTask every 500 ms, and that tick drives
 * the three-minute countdown, the per-word life clock, the red flashes after a lost life and the
 * short wait before moving on automatically. The touch handlers and the tick share state through
 * fields such as intCurrentWord, intCurrentXMLWord, wordUsed, boolProgressToNextQuestion and
 * intLostLifeFlashesRemaining. redrawMainScreen must finish loading before any view reads a word,
 * and GameOver ends the round, stores a beaten high score in SharedPreferences and builds the
 * result panel.
 */
package com.norviza.app.soundsfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Almost every control is wired to onTouch, which dispatches on the view id; onClick only reacts
 * to the back button id.
 */
public class PracticeRead extends Activity implements OnClickListener,  OnTouchListener { 
 
	/**
	 * Name of the SharedPreferences file read for every setting and written for high scores and
	 * the gotomainmenu flag.
	 */
	public static final String PREFS_NAME = "Sounds";
	/**
	 * Ids given with setId to views built in code, so findViewById can fetch them again and
	 * onTouch can tell them apart.
	 */
	static final int EDIT_TEXT_INPUT_ID = 1;
	static final int CORRECT_IMAGE_ID = 2;
	static final int SHOW_BUTTON_ID = 3;
	static final int NEXT_BUTTON_ID = 4;
	static final int CHECK_BUTTON_ID = 5;
	static final int REVEALED_WORD_ID = 6;
	static final int TARGET_WORD_ID = 7;
	static final int LISTEN_SPEAKER_ID = 8;
	static final int BUY_NOW_ID = 11;
	static final int BUY_NOW_LINK_ID = 12;
	Button mButton_dial = null;
	EditText etInputWord = null;
	TextView tvCounter = null;
	ImageView ivGeneric = null;
	ImageView ivSpeaker = null;
	Typeface face = null;
	Typeface PhoneticFace = null;
	LinearLayout ll = null;
	LinearLayout llBackBar = null;
	Button btnShowButton = null;
	Button btnNextButton = null;
	Button btnCheckButton = null;
	TextView tvScore = null;
	ImageView ivLife1 = null;
	ImageView ivLife2 = null;
	ImageView ivLife3 = null;
	ImageView ctiv = null;
	/**
	 * True while a chain of mUpdateTimeTask posts is live; the tick only reposts itself while this
	 * is set, and onStop and onDestroy only remove callbacks when it is set.
	 */
	boolean boolCallbackInProgress = false;
	/**
	 * Tick period in ms; seconds are derived as ticks * 500 / 1000, so two ticks make one second.
	 */
	int intCountdownMilliseconds = 500;
	/**
	 * Whole seconds used up on the per-word life clock, derived from intCountDownClockTicks.
	 */
	int intCountDownClockSeconds = 0;
	/**
	 * Seconds allowed per word before a life is lost; redrawMainScreen sets 25 for listen, 20 for
	 * write and 15 for read.
	 */
	int intLifeTimeSeconds = 15;
	/**
	 * Tick count on the current word; reset to 0 when a new word starts and set to -1 while a lost
	 * life flashes.
	 */
	int intCountDownClockTicks = 0;
	/**
	 * Lives lost so far; the round ends when this reaches 3 in lives mode.
	 */
	int intLivesLost = 0;
	boolean boolSoundOn = false;
	/**
	 * -1 means no lost-life flash is running; startLostLifeProcess sets 6 and each tick takes one
	 * off, so the flash lasts 7 ticks, about 3.5 s, before the next word appears.
	 */
	int intLostLifeFlashesRemaining = -1;
	/**
	 * Alternates on each flash tick between the two life-image drawings.
	 */
	boolean boolFlashRed = true;
	/**
	 * When set, each tick counts intClicksToNextQuestion down and the next word appears when it
	 * reaches 0; Check taps are ignored meanwhile.
	 */
	boolean boolProgressToNextQuestion = false;
	/**
	 * Ticks left before the automatic move on; 3 gives a wait of about 1.5 s.
	 */
	int intClicksToNextQuestion = 0;
	/**
	 * Stops intAttemptsCorrect from rising for the current word after Show is tapped or, in
	 * practice modes, after a first correct Check; a new word from Next clears it.
	 */
	boolean boolBlockIncrementScore =false;
	
	
	String LOG_TAG = "PracticeWords";
	/**
	 * Created on the thread that builds the activity, the UI thread, so mUpdateTimeTask runs there
	 * and can change views directly.
	 */
	private Handler mHandler = new Handler();  
	long mStartTime = 0;  			// Start time of the current round
	long mPauseTimeStart = 0;		// ms value when the program is paused - used to calculate new start time
	long mPauseTimeEnd = 0;			// ms value when the progress is restarted - used to calcuate new start time
	boolean boolProgramPaused = false;		// Set to false in onResume, and set to true in onPause()
	/**
	 * Chooses whether parsing takes the stressed or the plain phonetic attribute of each word.
	 */
	boolean boolStressMarksOn = false;
	
	int intHeight = 0;
	int intWidth = 0;
	/**
	 * Screen size in density-independent units, for example 720 px at density 2.0 gives 360.
	 */
	int intScaledHeight = 0;		// = intHeight/density
	int intScaledWidth = 0;			// = intWidth/density
	int intTopBarHeight = 0;
	int intBackBarHeight = 0;
	int intPromptTextSize = 0;
	int intHeaderTextSize = 0;
	int intFreeHeaderTextSize = 0;
	int intFreeBuyNowTextSize = 0;
	int intThinLinePixels = 0;
	int intHeightRevealText = 0;			// Height of the reveal text on the main PracticeRead screen
	int intPhoneticTextSize = 0;
	int intEnglishTextSize = 0;
	int intEnglishTextPaddingLeft = 0;
	int intEnglishTextMargin = 0;
	int intGreenTickPadding = 0;
	int intGreenTickPaddingTop = 0;
	int intGreenTickWidth = 0;
	int intCheckShowNextButtonTextSize = 0;
	int intScreenMargins = 0;			//Padding around the main screen 
	int intSpeakerWidth = 0; 
	int intShowNextWidth = 0; 
	int intShowNextHeight = 0;
	int intEditTextWidth = 0; 
	int intCheckButtonWidth = 0;
	int intCheckButtonHeight = 0; 
	int intEditTextHeight = 0;
	int intInputTextMarginTop = 0;
	int intCheckMarginBottom = 0;
	int intSpeakerLayoutHeight = 0;
	/**
	 * Stays -1 until redrawMainScreen reads the screen property.
	 */
	int intRedCrossGreenTickSize = -1;		// Stores the size in pixels of the small image
	int intBackHomeBarSize = 0;				// Stores the image size of the back and home buttons		
	int intModel = 0;				//Screen model number from GlobalFunctions
	int intScreenNo = 0;			//Screen number used for GlobalFunctions.getScreenProperty()
	int intOriginalBackgroundColor = 0x0FFDDCDC;
	int intOriginalTextColor = 0xff303030;
    boolean	boolClearEditText = false;
    String strLanguage = "";			//Stores UK or US to determine the correct chart to use
	/**
	 * Quiz mode read from the practicequestions preference; 0 takes questions from strWordID
	 * through the cross reference, and 4 and 5 are the timed modes the tick labels Speedtest and
	 * One Life.
	 */
	int intPracticeQuestions = -1;
	/**
	 * Up to three phoneme names, each looked up in phoneme[] to gather word ids; an empty string
	 * means that slot is not used.
	 */
	String strPracticePhoneme_a = "";
	String strPracticePhoneme_b = "";
	String strPracticePhoneme_c = "";
	/**
	 * Read, write or listen mode from the practicetype preference; it decides the life time and
	 * whether the phonetic text is shown.
	 */
	int intPracticeType = -1;
	
	
	//The XML word list and cross references, initialised to their maximum sizes.
	private String[] sound_filename = new String[1800];		// array for the xml sound filenames
	/**
	 * All four arrays are filled in file order at the same index intXMLEntries; word ids in the
	 * cross reference are 1-based positions into them, so id 15 refers to index 14.
	 */
	private String[] englishWord = new String[1800];			// array for the corresponding english words
	private String[] phoneticWord=new String[1800];		// array for the corresponding phonetic words
	/**
	 * Marks entries already asked; nextXMLEntry resets all flags once every entry has been used,
	 * and nextXrefEntry uses the same flags for positions in its merged id list.
	 */
	private boolean[] wordUsed = new boolean[1800];		// boolean to track words used from the XML
	
	/**
	 * Each entry is the comma separated list of word ids for the phoneme at the same index in
	 * phoneme[].
	 */
	private String[] cross_ref_array = new String[50];		//Maximum of 50 cross reference entries
	private String[] phoneme = new String[50];					// Stores the phoneme, e.g. i
	private int intCrossRefEntries = 0;
	
	/**
	 * getRandomisedWords replaces this array with a clone of the merged ids or with a new array of
	 * 25 randomly chosen ids.
	 */
	private String[] strWordID = new String[50];	//Array populated from the cross reference and holds the word ID for the practice questions only
	/**
	 * Counts parsed entries while parsing, then redrawMainScreen decrements it so afterwards it
	 * holds the index of the last entry.
	 */
	private int intXMLEntries = 0;					// Total number of entries in the XML file
	/**
	 * One less than the number of unused words, so -1 means every word has been used.
	 */
	private int intXMLEntriesAvail = 0;			// Number of words still available from the XML which haven't been used
	private int intXMLEntriesUsed = 0;			// Number of words from the XML which have been used
	/**
	 * Index into the XML arrays of the word now asked; Show, Check and playWordSound read the
	 * English word and sound through it.
	 */
	private int intCurrentXMLWord = 0;			// Current value of the XML word, used to get the phonetics and the sound
	
	/**
	 * Filled by displayNextWord in mode 0 at the slot for the word before intCurrentWord is
	 * raised, so readers use intCurrentWord - 1.
	 */
	private String[] strQuizSoundFilenames = new String[50];	// Stores the sound filename from the defined practice word
	private String[] strQuizEnglishWord = new String[50];		// Stores the english word from the defined practice words
	
	
	int intAttemptsCorrect = 0;
	int intAttemptsFailed = 0;
	/**
	 * Raised before each word is shown, so it is 1 while the first word is on screen.
	 */
	int intCurrentWord = 0;					// Number of words shown so far
	/**
	 * Number of questions in the round, set by getRandomisedWords; Next stops advancing once
	 * intCurrentWord reaches it.
	 */
	int intQuizQuestions = 0;
	private TextView tvTargetWord = null;			//The target word in English
	private TextView tvRevealedWord = null;		//The phonetic form of the current word
	String strExternalBasePath;
	String strSDCardMMDirectory;
	String strMMFolder;
	String strWordlistDirectory;
	int intWordlistId;
	/**
	 * Path prefix of the serialized wordlist files; reserializeWordlists appends a two digit
	 * number and .ser.
	 */
	String strSerializeableFilePath;
	/**
	 * Filled by reserializeWordlists; setLanguage reads entry wordlistId - 2.
	 */
	wordlistJSON[] wlj = new wordlistJSON[100];		// Holds up to 100 downloaded wordlists (not all will be used)
	/**
	 * After reserializeWordlists, the number of wordlist objects read before the first failure.
	 */
	int intWLJEntries = -1;
	int intWordlistsDownloaded = -1;
	/**
	 * When true, the analytics activity start and stop calls are skipped.
	 */
	boolean boolPrivacyOptOut = false;
	
	
	/**
	 * Rereads the language, and if a round is running moves mStartTime forward by the length of
	 * the pause so the three-minute countdown leaves out time spent away.
	 */
	@Override
	public void onResume() {
	    super.onResume();
	    
	    //Check Shared Preferences to see if the language has changed
	    SharedPreferences settings = getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
	    // This value is replaced by setLanguage below, which works from the selected wordlist id.
	    strLanguage = settings.getString("languagePreference", "");
				    
	    //If the program was paused while the countdown was running, move the start time on
	    //by the length of the pause and restart the callback
		if (getResources().getString(R.string.debugmode).equals("y"))
    	{
        	Log.d(LOG_TAG,"onResume starttime:" + Long.toString(mStartTime));
    	}
	    // mStartTime is 0 before the first round and after GameOver, so a finished round does not
	    // restart its timer.
	    if ( mStartTime != 0)
	    {
	    	mPauseTimeEnd = System.currentTimeMillis();
	    	if (mPauseTimeStart == 0)
	    	{
	    		//No pause was recorded, so default the pause start to the end time
	    		mPauseTimeStart = mPauseTimeEnd;
	    	}
	    	// Example: start 10,000, pause at 40,000, resume at 55,000 gives a new start of
	    	// 25,000, so the elapsed time still reads 30 s.
	    	long l_NewStartTime = mStartTime + (mPauseTimeEnd - mPauseTimeStart);
	    	mStartTime = l_NewStartTime;
	    	// Removing before posting leaves only one pending tick, since onStop has already
	    	// dropped the chain and a tick seen while paused does not repost.
	    	mHandler.removeCallbacks(mUpdateTimeTask);
	    	mHandler.postDelayed(mUpdateTimeTask, intCountdownMilliseconds);
	    	boolCallbackInProgress = true;
	    }
	    
	    // Until this is cleared, the tick skips all its work, including reposting itself.
	    boolProgramPaused = false;
	    setLanguage();
        // In emulator mode the whole screen is rebuilt, which also restarts the round.
        if (getResources().getString(R.string.emulatormode).equals("y")) 
        {
        	redrawMainScreen();
        }
        
	}
    /**
     * Records when the pause began for onResume; ticks that arrive while paused do nothing and end
     * the post chain.
     */
    @Override
    public void onPause() {
    	super.onPause();  // Always call the superclass method first
    	boolProgramPaused = true;
    	mPauseTimeStart = System.currentTimeMillis();
    	if (getResources().getString(R.string.debugmode).equals("y"))
    	{
        	Log.d(LOG_TAG,"onPause starttime:" + Long.toString(mStartTime));
        	Log.d(LOG_TAG,"onPause mPauseTimeStart:" + Long.toString(mPauseTimeStart));
    	}
    }	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
        // Read before redrawMainScreen and onStart, which use it to decide on analytics calls.
        boolPrivacyOptOut = settings.getBoolean("PrivacyOptOut", false);		//Default to false
        redrawMainScreen();

        
    }
    
    
    @Override
    public void onStart() 
    { 
		 super.onStart(); 
	     // onStop makes the matching activityStop call under the same condition.
	     if (boolPrivacyOptOut == false)
	     {
		     //GAnalytics
			 EasyTracker.getInstance(PracticeRead.this).activityStart(this);
	     }    	

    }
    
    /**
     * Builds a complete round in a fixed order: screen metrics, layout, sizes, preferences,
     * wordlists, language, word parsing, question selection, views and finally the timer. Views
     * must come after parsing because newTargetTextView already calls displayNextWord for the
     * first word.
     */
    private void redrawMainScreen()
    {
    	// Counters are reset here so a rebuild from onResume in emulator mode starts a fresh
    	// round.
    	boolCallbackInProgress = false;          	//Set to true when program is in core quiz area - resume(), pause() etc framework use this
    	intCountDownClockSeconds = 0;
    	intLivesLost = 0;
    	boolProgressToNextQuestion = false;
    	intClicksToNextQuestion = 0;
    	intLostLifeFlashesRemaining = -1;
    	boolFlashRed = true;
    	
    	intXMLEntries = 0;					// Total number of entries in the XML file
    	intXMLEntriesAvail = 0;			// Number of words still available from the XML which haven't been used
    	intXMLEntriesUsed = 0;			// Number of words from the XML which have been used
    	intCurrentXMLWord = 0;			// Current value of the XML word, used to get the phonetics and the sound

    	intAttemptsCorrect = 0;
    	intAttemptsFailed = 0;
    	intCurrentWord = 0;
    	intQuizQuestions = 0;
    	intCrossRefEntries = 0;
    
    	
    	//Retrieve the screen height and width
		intHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
		intWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		float density = getResources().getDisplayMetrics().density;
		intScaledWidth = (int)(intWidth/density);
		intScaledHeight = (int)(intHeight/density);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Model lookup always gets portrait numbers; for example an 800 by 480 landscape screen is
		// passed as width 480 and height 800.
		int intScreenWidth = intWidth;
		int intScreenHeight = intHeight;
		if (intHeight < intWidth)
		{
			intScreenWidth = intHeight;
			intScreenHeight = intWidth;

		}
    
		//Set the Model No and screen no for use in GlobalFunctions.getScreenProperty()
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		intScreenNo = GlobalFunctions.SCREEN_PRACTICE_READ;
		// The model number picks the row of screen properties used for every size read below.
		intModel = GlobalFunctions.getScreenModelNo(intScreenNo, intScreenHeight,intScreenWidth, dm.densityDpi);
		// The base layout string chooses the content view; an unrecognised value falls back to the
		// default layout.
		String strBaseLayout = GlobalFunctions.getScreenValue(intScreenNo, intModel, GlobalFunctions.PROP_BASE_LAYOUT);
                    		
		// DRAW FRAMEWORK
		if (strBaseLayout.equalsIgnoreCase("240"))
		{
		    setContentView(R.layout.practicephonetics240_read);
		}
		else if (strBaseLayout.equalsIgnoreCase("320"))
		{
		    setContentView(R.layout.practicephonetics320_read);
		}
		else if (strBaseLayout.equalsIgnoreCase("480"))
		{
		    setContentView(R.layout.practicephonetics_read);
		}
		else if (strBaseLayout.equalsIgnoreCase("600"))
		{
		    setContentView(R.layout.practicephonetics600_read);
		}
		else if (strBaseLayout.equalsIgnoreCase("800"))
		{
		    setContentView(R.layout.practicephonetics800_read);
		}
		else if (strBaseLayout.equalsIgnoreCase("hd"))
		{
		    setContentView(R.layout.practicephonetics_xhd_read);
		}
		else if (strBaseLayout.equalsIgnoreCase("xhd_phone"))
		{
		    setContentView(R.layout.practicephonetics600_read);
		}
		else if (strBaseLayout.equalsIgnoreCase("xhd_tablet"))
		{
		    setContentView(R.layout.practicephonetics_xxhd_read);
		}
		else if (strBaseLayout.equalsIgnoreCase("xxhd_tablet"))
		{
		    setContentView(R.layout.practicephonetics_xxhd_read);
		}
		else
		{
		    setContentView(R.layout.practicephonetics_read);
		}
		
        if (getResources().getString(R.string.emulatormodeshowscreensmodels).equals("y")) 
        {
            // Debug aid, shown only when the emulator resource flag is y.
            Toast toast = Toast.makeText(this, "Screen Type: " + GlobalFunctions.getModelName(intModel) + "\nBase Layout:" + strBaseLayout, Toast.LENGTH_LONG);
            toast.show();
        }
        
		intPromptTextSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_HEADING_FONT_SIZE);
		intHeaderTextSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_HEADER_TEXT_SIZE);
		intFreeHeaderTextSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_FREE_HEADER_TEXT_SIZE);
		intFreeBuyNowTextSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_FREE_BUY_NOW_TEXT_SIZE);
		intHeightRevealText = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_HEIGHT_REVEAL_TEXT);
		intPhoneticTextSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_PHONETIC_TEXT_SIZE);
		intEnglishTextSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_ENGLISH_TEXT_SIZE);
		intEnglishTextPaddingLeft = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_ENGLISH_TEXT_PADDING_LEFT);
		intEnglishTextMargin = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_ENGLISH_TEXT_MARGIN);
		intGreenTickPadding = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_GREEN_TICK_PADDING);
		intGreenTickPaddingTop = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_GREEN_TICK_PADDING_TOP);
		intGreenTickWidth = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_GREEN_TICK_WIDTH);
		intCheckShowNextButtonTextSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_CHECK_SHOW_NEXT_BUTTON_TEXT_SIZE);
		intScreenMargins = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_SCREEN_MARGINS);
		intSpeakerWidth =  GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_SPEAKER_WIDTH);
		intShowNextWidth = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_SHOW_NEXT_WIDTH);
		intShowNextHeight =  GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_SHOW_NEXT_HEIGHT);
		intEditTextWidth = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_EDIT_TEXT_WIDTH);
		intCheckButtonWidth = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_CHECK_BUTTON_WIDTH);
		intCheckButtonHeight = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_CHECK_BUTTON_HEIGHT);
		intEditTextHeight = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_EDIT_TEXT_HEIGHT);
		intInputTextMarginTop = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_INPUT_TEXT_MARGIN_TOP);
		intCheckMarginBottom = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_CHECK_MARGIN_BOTTOM);
		intSpeakerLayoutHeight = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_SPEAKER_LAYOUT_HEIGHT);
		
		intBackHomeBarSize =  GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_BACK_HOME_BAR_SIZE);
		intRedCrossGreenTickSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_RED_CROSS_GREEN_TICK_SIZE);
		intThinLinePixels = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_THIN_LINE_PIXELS);
		
		
		//Large screens use the larger of the fixed and the percentage based sizes
    	if (intModel >= 6) 
    	{
    		intShowNextWidth = getLargest(intShowNextWidth,GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_SHOW_NEXT_WIDTH_PERCENTAGE) * intScreenWidth / 100);
    		intShowNextHeight = getLargest(intShowNextHeight,GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_SHOW_NEXT_HEIGHT_PERCENTAGE) * intScreenHeight / 100);
    		intEditTextWidth = getLargest(intEditTextWidth,GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_EDIT_TEXT_WIDTH_PERCENTAGE) * intScreenWidth / 100);
    		// The edit text height percentage is applied to the screen width, unlike the other
    		// height percentages.
    		intEditTextHeight = getLargest(intEditTextHeight,GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_EDIT_TEXT_HEIGHT_PERCENTAGE) * intScreenWidth / 100);
    		intCheckButtonWidth = getLargest(intCheckButtonWidth,GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_CHECK_BUTTON_WIDTH_PERCENTAGE) * intScreenWidth / 100);
    		intCheckButtonHeight = getLargest(intCheckButtonHeight,GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_CHECK_BUTTON_HEIGHT_PERCENTAGE) * intScreenHeight / 100);
    		intHeightRevealText = getLargest(intHeightRevealText,GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_HEIGHT_REVEAL_TEXT_PERCENTAGE) * intScreenHeight / 100);
    		intSpeakerLayoutHeight = getLargest(intSpeakerLayoutHeight,GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_SPEAKER_LAYOUT_HEIGHT_PERCENTAGE) * intScreenHeight / 100);
    	}
		
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		
		// Folder name of a downloaded wordlist, used to build the paths of its XML and audio
		// files.
		strWordlistDirectory = settings.getString("XMLFolder", "");
        
		//Determine if the SD Card is mounted to read the mm folder list
		strSDCardMMDirectory = "";
        String externalStorageState = Environment.getExternalStorageState();	 
        // The SD card path is only filled when external storage is mounted; otherwise it stays
        // empty.
        if (Environment.MEDIA_MOUNTED.equals(externalStorageState))
        {
			File sdDir = Environment.getExternalStorageDirectory();
			strSDCardMMDirectory = sdDir.getAbsolutePath();
        }
		strMMFolder = getString(R.string.mmfolder);

		
		strSerializeableFilePath = settings.getString("SerializeableFilePath", "");
		strExternalBasePath = settings.getString("ExternalBasePath", "");
		intWordlistsDownloaded = settings.getInt("wordlistsDownloaded", -1);
		
		intPracticeQuestions = settings.getInt("practicequestions", -1);
		strPracticePhoneme_a = settings.getString("practicephoneme_a", "");
		strPracticePhoneme_b = settings.getString("practicephoneme_b", "");
		strPracticePhoneme_c = settings.getString("practicephoneme_c", "");
		intPracticeType = settings.getInt("practicetype", -1);
		// Sound defaults to on when the preference was never saved.
		boolSoundOn = settings.getBoolean("SoundOn", true);
		
		boolStressMarksOn = settings.getBoolean("StressMarksOn", false);
        
    	// Must run before setLanguage, which reads the wlj entries it loads.
    	try { 
			reserializeWordlists();
		} catch (IOException e) {
			Log.e("selectWordList", "Could not reserialize objects: "+e.getMessage(), e);
		}
		setLanguage();
		
		// SOUND 
		MakeSound.setSoundContext(PracticeRead.this);
		// Wordlist ids 0 and 1 are the bundled UK and US lists; higher ids read the downloaded
		// files.
		try {
			if (intWordlistId < 2)
			{
				parseChartData(); 	//	Parse the xml and get the filenames, english and phonetic words
			}
			else
			{
				parseSDCardChartData();
			}
			// Example: 120 parsed items leave 119, so nextXMLEntry scans indices 0 to 119
			// inclusive and intXMLEntriesAvail of 119 means 120 words left.
			intXMLEntries--;					//	Keep the index of the last entry
			intXMLEntriesAvail = intXMLEntries;
			intXMLEntriesUsed = 0;
			if (intWordlistId < 2)
			{
				parseCrossReference();		//	Parse the cross reference
			}
			else
			{
				parseSDCardCrossReference();		//	Parse the cross reference
			}
			// Must follow both parses, because question counts depend on intXMLEntries and the
			// cross reference entries.
			getRandomisedWords();		//	Sets the number of quiz questions
		} catch (IOException e) {
			e.printStackTrace();
			finish();		//No word list to ask from
			return;
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			finish();
			return;
		}

		// Lets the volume keys adjust the music stream that word sounds play on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		face = Typeface.createFromAsset(getAssets(), "fonts/Gil_____.TTF");
		PhoneticFace = Typeface.createFromAsset(getAssets(), "fonts/l_10646.ttf");

		tvCounter = (TextView) findViewById(R.id.counter);
		tvCounter.setTypeface(face);
		tvScore = (TextView) findViewById(R.id.score);
		tvScore.setTypeface(face);
		
		ivLife1 = (ImageView) findViewById(R.id.life1);
		ivLife2 = (ImageView) findViewById(R.id.life2);
		ivLife3 = (ImageView) findViewById(R.id.life3);

		ctiv = (ImageView) findViewById(R.id.clocktimer);

	    // Container that receives the word row, the input row, the answer text and the Show and
	    // Next row, in that order.
	    LinearLayout mLinearLayout = (LinearLayout) findViewById(R.id.EditArea);
	    LinearLayout lls = new LinearLayout(PracticeRead.this);
	    lls.setOrientation(LinearLayout.VERTICAL);
	    LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    lls.setLayoutParams(params);

	    // In listen mode the phonetic text is created but hidden, so the shared calls that set its
	    // text still work, and the user hears the word from the speaker instead.
	    if (intPracticeType == GlobalFunctions.MODE_LISTEN)	//Listen all
	    {
		    newListenSpeaker(lls, intSpeakerWidth, intSpeakerWidth, LISTEN_SPEAKER_ID);
		    newTargetTextView(lls, LinearLayout.LayoutParams.FILL_PARENT, intSpeakerWidth);
		    tvRevealedWord.setVisibility(View.GONE);
		    intLifeTimeSeconds = 25;
	    }
	    else if (intPracticeQuestions == GlobalFunctions.MODE_QUIZ_3_MINUTES) //Speedtest
	    {
	    	newTargetTextView(lls, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    }
	    else if (intPracticeQuestions == GlobalFunctions.MODE_QUIZ_3_LIVES) //OneLife
	    {
	    	newTargetTextView(lls, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    }
	    else
	    {
	    	newTargetTextView(lls, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    }

	    mLinearLayout.addView(lls);

	    // Listen mode already set its life time above; write and read set theirs here.
	    if (intPracticeType == GlobalFunctions.MODE_WRITE)		//Write Words
	    {
		    intLifeTimeSeconds = 20;
	    }
	    else if (intPracticeType == GlobalFunctions.MODE_READ)		//Read Words
	    {
		    intLifeTimeSeconds = 15;
	    }
	    
	    LinearLayout ll = new LinearLayout(PracticeRead.this);
	    ll.setOrientation(LinearLayout.HORIZONTAL);
	    LayoutParams params2 = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    ll.setLayoutParams(params2);

	    newHorizFiller(ll, intScreenMargins, LayoutParams.WRAP_CONTENT);
	    etInputWord = new EditText(PracticeRead.this);
		configureEditText(etInputWord, 1);
		ll.addView(etInputWord);
		
		// Splits the width left over into two equal gaps around the tick image; for example 480 -
		// 100 - 200 - 40 - 20 leaves 120, so each gap is 60.
		int intMiddleSpacer = (intWidth - intCheckButtonWidth - intEditTextWidth - intGreenTickWidth - (intScreenMargins * 2)) / 2;
		newHorizFiller(ll, intMiddleSpacer, LayoutParams.WRAP_CONTENT);
	    // newImageView stores the created view in ivGeneric, the single tick or cross image that
	    // later checks and ticks update.
	    newImageView(ll, intGreenTickWidth, LayoutParams.WRAP_CONTENT, 5, CORRECT_IMAGE_ID);
	    newHorizFiller(ll, intMiddleSpacer, LayoutParams.WRAP_CONTENT);
		newButton(ll, intCheckButtonWidth, intCheckButtonHeight, CHECK_BUTTON_ID, "Check");
		newHorizFiller(ll, intScreenMargins, LayoutParams.WRAP_CONTENT);
	    
		mLinearLayout.addView(ll);
	    // Both branches add the same answer text view.
	    if (intHeightRevealText == -1)
	    {
			newEnglishTextView(mLinearLayout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    }
	    else
	    {
			newEnglishTextView(mLinearLayout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    }

	    LinearLayout llbut = new LinearLayout(PracticeRead.this);
	    llbut.setOrientation(LinearLayout.HORIZONTAL);
	    LayoutParams params3 = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    llbut.setLayoutParams(params3);
	    
	    llbut.setGravity(Gravity.CENTER_HORIZONTAL);
		newHorizFiller(llbut, intScreenMargins, LayoutParams.WRAP_CONTENT);
		newButton(llbut, intShowNextWidth, intShowNextHeight, SHOW_BUTTON_ID, "Show");
		
		// Gap between Show and Next; for example 480 - (120 + 10) * 2 gives 220.
		intMiddleSpacer = (intWidth - ((intShowNextWidth + intScreenMargins) * 2));
		newHorizFiller(llbut, intMiddleSpacer, LayoutParams.WRAP_CONTENT);
		newButton(llbut, intShowNextWidth, intShowNextHeight, NEXT_BUTTON_ID, "Next");
		newHorizFiller(llbut, intScreenMargins, LayoutParams.WRAP_CONTENT);
		mLinearLayout.addView(llbut);
	    
		//Programmatically show the soft keypad
		InputMethodManager imm = (InputMethodManager)getSystemService(
			      INPUT_METHOD_SERVICE);
		// The keyboard is requested both forced and implicitly on the same edit text.
		imm.showSoftInput(etInputWord, InputMethodManager.SHOW_FORCED);
	
		InputMethodManager immImplicit = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		immImplicit.showSoftInput(etInputWord, InputMethodManager.SHOW_IMPLICIT);
		
		Button btnBack = (Button) findViewById(R.id.backbutton);  //backbutton
		btnBack.setTypeface(face);
        // Back and home only get touch listeners; their press drawing and finishing are handled in
        // onTouch.
        btnBack.setOnTouchListener(this);
		Button btnHome = (Button) findViewById(R.id.homebutton);  //homebutton
		btnHome.setTypeface(face);
        btnHome.setOnTouchListener(this);

		
		// These lookups work only because the buttons were given their ids and attached to the
		// view tree above.
		btnShowButton = (Button) findViewById(SHOW_BUTTON_ID);									// Stored for showing and hiding
		btnNextButton = (Button) findViewById(NEXT_BUTTON_ID);									// Stored for showing and hiding
		btnCheckButton = (Button) findViewById(CHECK_BUTTON_ID);									// Stored for showing and hiding
		displayScoreProgress();
		if (intPracticeType == GlobalFunctions.MODE_LISTEN)
		{
			//Move on to the first word after a few timer ticks
			intClicksToNextQuestion = 3; 
			boolProgressToNextQuestion = true;
    	}
		
		//Start the countdown timer
    	mStartTime = System.currentTimeMillis(); 
    	mHandler.removeCallbacks(mUpdateTimeTask);
    	mHandler.postDelayed(mUpdateTimeTask, intCountdownMilliseconds);
    	boolCallbackInProgress = true;
    	intCountDownClockSeconds = 0;
    	intCountDownClockTicks = 0;
        // -1 is passed as the seconds value when the life clock is first drawn and at each new
        // word.
        GlobalFunctions.setCountdownClockBackgroundSegment(intModel, intLifeTimeSeconds, -1, ctiv);
    	
    	
    	// Needs btnShowButton and btnNextButton, which are looked up just before.
    	drawGameControls();
    	
    	llBackBar = (LinearLayout) findViewById(R.id.boxbackbutton1);
    }
    
    /**
     * Sizes and styles the answer field and attaches the watcher that clears the result marks on
     * every edit.
     */
    private void configureEditText(final EditText etInputWord, int intWeight)
    {
		LinearLayout.LayoutParams params;
		if (intPracticeType == GlobalFunctions.MODE_PRACTICE_TYPE)
		{
			// The practice-type mode widens the field by a third; for example 300 becomes 400.
			params = new LinearLayout.LayoutParams(intEditTextWidth * 4 / 3, intEditTextHeight);
		}
		else
		{
			params = new LinearLayout.LayoutParams(intEditTextWidth, intEditTextHeight);
		}
		params.setMargins(0, intInputTextMarginTop, 0, 0);
		etInputWord.setLayoutParams(params);
	    etInputWord.setGravity(Gravity.CENTER_VERTICAL);
	    etInputWord.setTextColor(0xffDDDCDC);
	    etInputWord.setTextSize(intEnglishTextSize);
	    etInputWord.setId(EDIT_TEXT_INPUT_ID);
	    etInputWord.setTypeface(face);
	    etInputWord.setHighlightColor(0xffcccccc);
	    GlobalFunctions.setEditTextBackground(intModel, etInputWord);
	    
	    etInputWord.setRawInputType(InputType.TYPE_NULL);             
	    etInputWord.setInputType(InputType.TYPE_TEXT_VARIATION_FILTER);

	    // Every edit clears the tick or cross and the revealed answer, so a stale result never
	    // stays next to new typing.
	    etInputWord.addTextChangedListener(new TextWatcher(){public void afterTextChanged(Editable s){}
	        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	        public void onTextChanged(CharSequence s, int start,int before, int count){
	                if (boolClearEditText)
	                {
	                	// The flag is cleared before setText because setText calls onTextChanged
	                	// again, and without this the replacement would repeat.
	                	boolClearEditText = false;
	                	//After a wrong answer, keep only the newly typed text
	                	if (start + count > 0)
	                	{
	                		if (count > 0)
	                		{
	                			// After a wrong answer only the newly typed characters are kept;
	                			// for example typing d after cat gives start 3 and count 1, so the
	                			// field becomes d.
	                			etInputWord.setText(s.toString().substring(start, start + count));
	                			// The cursor goes after the first character of the kept text.
	                			etInputWord.setSelection(1);
	                		}
	                	}
	                }
			        GlobalFunctions.setEmptyTickCross(intModel, intRedCrossGreenTickSize, ivGeneric);
		            tvTargetWord.setText("");

	        }
	    });

    }

    /**
     * Creates the phonetic word view and fills it with displayNextWord, which already takes the
     * first question, so intCurrentWord is 1 when the round starts.
     */
    private void newTargetTextView(LinearLayout layout, int intWidth, int intHeight)
    {
	    tvRevealedWord = new TextView(PracticeRead.this);
	    tvRevealedWord.setTextSize(intPhoneticTextSize);
	    tvRevealedWord.setBackgroundColor(0x00000000);
	    tvRevealedWord.setLayoutParams(new ViewGroup.LayoutParams(intWidth, intHeight));
	    tvRevealedWord.setTypeface(PhoneticFace);
	    tvRevealedWord.setId(REVEALED_WORD_ID);
	    tvRevealedWord.setText(displayNextWord());
	    tvRevealedWord.setPadding(intEnglishTextPaddingLeft, 0,0,0);
	    tvRevealedWord.setGravity(Gravity.CENTER);		//Centers Text Vertically and Horizontally
	    layout.addView(tvRevealedWord);
    }
    
	/**
	 * The answer view, filled in orange by Show, by a wrong answer in the timed modes and by a
	 * lost life, and cleared by the input watcher.
	 */
	private void newEnglishTextView(LinearLayout layout, int intWidth, int intHeight)
	{
	    tvTargetWord = new TextView(PracticeRead.this);
	    tvTargetWord.setTextSize(intEnglishTextSize);
	    tvTargetWord.setBackgroundColor(0x00000000);
	    tvTargetWord.setLayoutParams(new ViewGroup.LayoutParams(intWidth, intHeight));
	    tvTargetWord.setTypeface(face);
	    tvTargetWord.setTextColor(0xffff5a00);
		tvTargetWord.setId(TARGET_WORD_ID);
	    tvTargetWord.setGravity(Gravity.CENTER_VERTICAL);
	    tvTargetWord.setPadding(intScreenMargins + (intEnglishTextMargin/2), 0,intEnglishTextMargin,intEnglishTextMargin);	
	    layout.addView(tvTargetWord);
	}

	/**
	 * Empty transparent view used only to add fixed horizontal space between controls.
	 */
	private void newHorizFiller(LinearLayout layout, int intWidth, int intHeight)
	{
		TextView tvGeneric = new TextView(PracticeRead.this);
		tvGeneric.setWidth(intWidth);
		tvGeneric.setHeight(intHeight);
		tvGeneric.setBackgroundColor(0x00000000);
		tvGeneric.setText("");
	    layout.addView(tvGeneric);
	}

	/**
	 * Creates the tick or cross image and stores it in ivGeneric; the width, height and weight
	 * passed in do not size it, its padding comes from the screen properties.
	 */
	private void newImageView(LinearLayout layout, int intWidth, int intHeight, int intWeight, int intID)
	{
	    ivGeneric = new ImageView(PracticeRead.this);
	    ivGeneric.setMinimumWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
	    ivGeneric.setMinimumHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
	    ivGeneric.setBackgroundColor(0x00000000);
	    GlobalFunctions.setEmptyTickCross(intModel, intRedCrossGreenTickSize, ivGeneric);
	    ivGeneric.setPadding(intGreenTickPadding, intGreenTickPaddingTop, intGreenTickPadding, 0);
	    ivGeneric.setId(intID);
	    layout.addView(ivGeneric);
	}

	/**
	 * Speaker image for listen mode; tapping it reaches onTouch under LISTEN_SPEAKER_ID and
	 * replays the current word.
	 */
	private void newListenSpeaker(LinearLayout layout, int intWidth, int intHeight, int intID)
	{
	    ivSpeaker = new ImageView(PracticeRead.this);
	    ivSpeaker.setMaxWidth(intWidth);
	    ivSpeaker.setMinimumHeight(intHeight);
	    ivSpeaker.setMinimumWidth(intWidth);
	    ivSpeaker.setMaxHeight(intHeight);
	    ivSpeaker.setBackgroundColor(0x00000000);
	    ivSpeaker.setImageResource(R.drawable.speakerlisten);
	    ivSpeaker.setId(intID);
	    layout.addView(ivSpeaker);
	    ivSpeaker.setOnTouchListener(this);
	}

	/**
	 * Builds a sized, styled button whose events go to this activity. Because onTouch always
	 * returns true, the button's own click handling does not run, so all of its work happens in
	 * onTouch.
	 */
	private void newButton(LinearLayout layout, int intWidth, int intHeight, int intID, String strText)
	{
		Button btnGeneric = new Button(PracticeRead.this);
		btnGeneric.setTextSize(intCheckShowNextButtonTextSize);	
		btnGeneric.setId(intID);
		btnGeneric.setText(strText);
		btnGeneric.setTypeface(face);
		GlobalFunctions.setButtonBackground(intModel, btnGeneric);
	    LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(intWidth, intHeight);
	    params3.setMargins(0, 0, 0, intCheckMarginBottom);
	    btnGeneric.setLayoutParams(params3);
	    
		btnGeneric.setGravity(Gravity.CENTER);
		btnGeneric.setPadding(0, 0, 0, 0);
		
		btnGeneric.setOnTouchListener(this);
		
		btnGeneric.setOnClickListener(this);
		
		layout.addView(btnGeneric);
	}
	
    /**
     * Asks for a 32-bit RGBA window format once the window is attached.
     */
    @Override
    public void onAttachedToWindow() {
	super.onAttachedToWindow();
	Window window = getWindow();
	window.setFormat(PixelFormat.RGBA_8888);              
    }    
    
    /**
     * Only the back button id gets an answer here: the keyboard is hidden and the activity
     * finishes.
     */
    public void onClick(View v) {
		if (v.getId() == R.id.backbutton) {   //back button
        	InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        	imm.hideSoftInputFromWindow( etInputWord.getWindowToken(), 0);
        	 finish();

        }
	}
    
    //Added support for the back key
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// The back key ends the activity, and the event is still passed on to the superclass.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		 finish();
    	}
    	return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public void onBackPressed() {
		 finish();
	}
    
	/**
	 * Central handler for all touch-wired views, chosen by view id; it always returns true, so the
	 * event is consumed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent me) 
	{
		if (v.getId() == R.id.homebutton) 
		{
			if (me.getAction() == MotionEvent.ACTION_DOWN) 
			{
				Button btnGeneric = (Button) findViewById(R.id.homebutton);
		    	// A positive bar size picks the pressed drawable by size; a size other than the
		    	// five listed leaves the background unchanged.
		    	if (intBackHomeBarSize > 0)
		    	{
		    		switch (intBackHomeBarSize)
		    		{
		    		case 240: btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed240));
		    			break;
		    		case 320: btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
		    			break;
		    		case 480: btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));
		    			break;
		    		case 600: btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed600));
		    			break;
		    		case 800: btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));
		    			break;
		    		}
		    	}
		    	else
		    	{
	    			// Without a bar size the drawable is chosen by screen model; models above 5
	    			// keep their background.
	    			if (intModel == 0)
	    			{
	    				btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
	    			}
	    			if (intModel == 1)
	    			{
	    				btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
	    			}
	    			if (intModel == 2)
	    			{
	    				btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));
	    			}
	    			if (intModel == 3 || intModel == 5)
	    			{
	    				btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed600));
	    			}
	    			if (intModel == 4)
	    			{
	    				btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));
	    			}
		    	}
    			btnGeneric.setTextColor(0xff444850);
		    } 
		    else 
		    {
		    	// Any action other than a press on home stores gotomainmenu and then finishes;
		    	// commit writes the flag before finish is called.
		    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		    	SharedPreferences.Editor editor = settings.edit();
		    	editor.putBoolean("gotomainmenu", true);
		    	 editor.commit();
    			 InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            	 imm.hideSoftInputFromWindow( etInputWord.getWindowToken(), 0);
		         finish();
		    }

		}
		else if (v.getId() == R.id.backbutton) 
		{
			if (me.getAction() == MotionEvent.ACTION_DOWN) 
			{    //back button pressed
				Button btnGeneric = (Button) findViewById(R.id.backbutton);
		    	if (intBackHomeBarSize > 0)
		    	{
		    		switch (intBackHomeBarSize)
		    		{
		    		// Size 240 uses the 320 drawable for the back button.
		    		case 240: btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
	    					  
		    			break;
		    		case 320: btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
		    			break;
		    		case 480: btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));
		    			break;
		    		case 600: btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));
		    			break;
		    		case 800: btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));
		    			break;
		    		}
		    	}
		    	else
		    	{
	    			if (intModel == 0)
	    			{
	    				btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
	    			}
	    			if (intModel == 1)
	    			{
	    				btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
	    			}
	    			if (intModel == 2)
	    			{
	    				btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));
	    			}
	    			if (intModel == 3 || intModel == 5)
	    			{
	    				btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));
	    			}
	    			if (intModel == 4)
	    			{
	    				btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));
	    			}
		    	}
		    	btnGeneric.setTextColor(0xff444850);
		    }
			else 
			{
			  //back button released - finish()
            	InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            	imm.hideSoftInputFromWindow( etInputWord.getWindowToken(), 0);
            	 finish();

		    }
		}
		else if (v.getId() == NEXT_BUTTON_ID) 
		{
			if (me.getAction() == MotionEvent.ACTION_DOWN) 
			{
				 
		    } 
		    else if (me.getAction() == MotionEvent.ACTION_UP) 
		    {
		    	// While questions remain, Next shows the next word; once intCurrentWord reaches
		    	// intQuizQuestions, only the free version reacts, by ending the game.
		    	if (intCurrentWord < intQuizQuestions)
		    	{
		    		//In listen-all mode the next word is only played, not displayed
		    		if (intPracticeType != GlobalFunctions.MODE_LISTEN)
		    		{
		    			tvRevealedWord.setText(displayNextWord());
		    		}
		    		else
		    		{
		    			displayNextWord();
		    		}
		    		// A new word may be scored again even if Show was used on the previous one.
		    		boolBlockIncrementScore = false;
					Button btnGeneric = (Button) findViewById(v.getId());
					// The task only sleeps for half a second on a background thread and returns.
					ClearButtonTask cbt  = new ClearButtonTask();
					cbt.setButton(btnGeneric);
					cbt.execute(new String[]{""});
					// Clearing the input also runs the text watcher, which resets the mark and the
					// answer text.
					clearInputScreen();
					        GlobalFunctions.setEmptyTickCross(intModel, intRedCrossGreenTickSize, ivGeneric);
							displayScoreProgress();
		    	}
		    	else if (getResources().getString(R.string.freeversion).equals("y"))
		    	{
		    		 GameOver();
		    	}
		    }
		}
			 
		 if (v.getId() == SHOW_BUTTON_ID) 
		 {
			 if (me.getAction() == MotionEvent.ACTION_DOWN) 
			 {
				 	//		Button touched down
			 } 
			 else if (me.getAction() == MotionEvent.ACTION_UP) 
			 {
			        // Show reveals the answer and blocks scoring for this word, so a correct Check
			        // after Show gains nothing.
			        TextView tvGeneric = (TextView) findViewById(TARGET_WORD_ID);
			        tvGeneric.setText(englishWord[intCurrentXMLWord]);
			        boolBlockIncrementScore = true;
			        GlobalFunctions.setEmptyTickCross(intModel, intRedCrossGreenTickSize, ivGeneric);
			        // In modes 4 and 5 the word stays as set above and no sound plays.
			        if (intPracticeQuestions == 5 || intPracticeQuestions == 4)
					{
			        	//Do not trigger any sound when the show button is tapped in challenge mode
					}
			        else
			        {
						playWordSound();
						if (intPracticeQuestions == 0)
						{
							// In mode 0 the word comes from the quiz slot, because
							// intCurrentXMLWord is not updated on the cross reference path.
							tvGeneric.setText(strQuizEnglishWord[intCurrentWord - 1]);

						}
						else
						{
							tvGeneric.setText(englishWord[intCurrentXMLWord]);
						}
			        }
				   
			 }

		 }
	
		 if (v.getId() == LISTEN_SPEAKER_ID)
		 {
			 // Only the release of a touch replays the word, so a single tap plays it once.
			 if (me.getAction() == MotionEvent.ACTION_UP) 
			 {
				playWordSound();
		      }
		 }
		 
		if (v.getId() == CHECK_BUTTON_ID) 
		{
			if (me.getAction() == MotionEvent.ACTION_UP) 
			{
				// Taps are ignored while a lost life is flashing or a move to the next word is
				// pending, so one word cannot score twice or cost a second life.
				if (intLostLifeFlashesRemaining != -1 || boolProgressToNextQuestion)
				{
					return true;
				}
				ImageView ivGeneric = (ImageView) findViewById(CORRECT_IMAGE_ID);
		        EditText etInputWord = (EditText) findViewById(EDIT_TEXT_INPUT_ID);
		        // The comparison trims both sides and ignores case, so " Cat" matches cat.
		        String strInputWord = etInputWord.getText().toString().trim();
		        String strEnglishWord = "";
		        if (intPracticeQuestions == 0)
		        {
					// Mode 0 checks against the quiz slot of the current word; other modes use the
					// randomly picked XML entry.
					strEnglishWord = strQuizEnglishWord[intCurrentWord - 1].trim();
		        }
		        else
		        {
		        	strEnglishWord = englishWord[intCurrentXMLWord].trim();
		        }
				if (strInputWord.equalsIgnoreCase(strEnglishWord.toString()))
	        	{
		        	// Show or an earlier correct answer in a practice mode leaves the score
		        	// unchanged.
		        	if (!boolBlockIncrementScore)
		        	{
		        		intAttemptsCorrect += 1;
		        	}
		        	if (intPracticeQuestions == GlobalFunctions.MODE_PRACTICE_10_PHONEMES || intPracticeQuestions == GlobalFunctions.MODE_PRACTICE_5_PHONEMES || intPracticeQuestions == GlobalFunctions.MODE_PRACTICE_25_PHONEMES || intPracticeQuestions == GlobalFunctions.MODE_PRACTICE_50_PHONEMES || intPracticeQuestions == GlobalFunctions.MODE_PRACTICE_ONE_PHONEME)
		        	{
		        		//Block if the user taps check again, so the same word does not
		        		//score extra points
		        		boolBlockIncrementScore = true;
		        	}
	        		GlobalFunctions.setGreenTick(intModel, intRedCrossGreenTickSize, ivGeneric);
	        		playWordSound();
					Log.d(LOG_TAG,"Check");
					// In the timed modes a correct answer moves on by itself after 3 ticks, about
					// 1.5 s.
					if (intPracticeQuestions == 5 || intPracticeQuestions == 4)
					{
						//In challenge mode move on to the next question after a few timer ticks
						boolProgressToNextQuestion = true;
						intClicksToNextQuestion = 3;
					}
					tvScore.setText(GlobalFunctions.prepareQuizScore(intAttemptsCorrect, intPracticeQuestions));
		        }
	        	else
	        	{
					// A wrong answer costs a life in modes 4 and 5; in other modes it only shows
					// the red cross.
					if (intPracticeQuestions == 5 || intPracticeQuestions == 4)
					{
						startLostLifeProcess();
					}
					else
					{
						GlobalFunctions.setRedCross(intModel, intRedCrossGreenTickSize, ivGeneric);
					}
					if (intPracticeQuestions == 5 || intPracticeQuestions == 4)
					{
						playWordSound();
					}
		        	// The next keystroke then replaces the wrong text instead of adding to it.
		        	boolClearEditText = true;
					if (intPracticeQuestions == 5 || intPracticeQuestions == 4)
					{
						//In challenge mode reveal the correct word
		        		tvTargetWord.setText(englishWord[intCurrentXMLWord]);
					}
	        	}
				// In the free version, mode 5 always moves on after the fifth word, right or
				// wrong, and the tick then ends the game.
				if (getResources().getString(R.string.freeversion).equals("y"))
				{
					if (intPracticeQuestions == 5 && intCurrentWord == 5)
					{
						boolProgressToNextQuestion = true;
						intClicksToNextQuestion = 3;
					}
				}
		     }
		}
			
		if ((v.getId() == BUY_NOW_ID) || (v.getId() == BUY_NOW_LINK_ID))
		{
			// Both the underlined text and the link image open the premium page URL from resources
			// and send a tracking event.
			if (me.getAction() == MotionEvent.ACTION_UP) 
			{
				//Open the premium app page
				Intent intent = new Intent(Intent.ACTION_VIEW); 
				intent.setData(Uri.parse(getString(R.string.buypremiumapp_url))); 
				startActivity(intent);
			    //Google GA event tracking
				EasyTracker tracker = EasyTracker.getInstance(PracticeRead.this);
			    tracker.send(MapBuilder
			        .createEvent("Buy Now",     // Category
			                   "Access Google Play",  // Action
			                   "Premium link",  // Label
			                   null)            // Value
			        .build()
			    );
			}
		}

		return true;
	}
	
	/**
	 * Setting the edit text to empty also runs the text watcher.
	 */
	private void clearInputScreen()
	{
		etInputWord.setText("");
		tvTargetWord.setText("");
	}

	/**
	 * Reads every item tag of the bundled UK or US word list into the parallel arrays in file
	 * order, raising intXMLEntries once per item.
	 */
	private void parseChartData() throws XmlPullParserException, IOException
	{
		XmlResourceParser myxml = null;
		
		// GET THE VALUES FROM THE WORD LIST XML INTO THE ARRAYS
		if (strLanguage.equalsIgnoreCase("UK"))
		{
			myxml = getBaseContext().getResources().getXml(R.xml.uk_word_list);
		}
		else
		{
			myxml = getBaseContext().getResources().getXml(R.xml.us_word_list);
		}
		// The first next() moves past the start of the document before the loop reads event types.
		myxml.next();
		int eventType = myxml.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT) 
		{
			if (eventType == XmlPullParser.START_TAG) 
			{
				if (myxml.getName().equalsIgnoreCase("item"))
				{
					sound_filename[intXMLEntries] = myxml.getAttributeValue(null, "filename");
					englishWord[intXMLEntries] = myxml.getAttributeValue(null, "word");
					// The stress setting decides which attribute fills phoneticWord for the whole
					// list.
					if (boolStressMarksOn)
					{
						phoneticWord[intXMLEntries] = myxml.getAttributeValue(null, "ipastress");
					}
					else
					{
						phoneticWord[intXMLEntries] = myxml.getAttributeValue(null, "ipa");					
					}
					wordUsed[intXMLEntries] = false;		//Set used = false for all of them
					intXMLEntries++;
				}
			} 
			eventType = myxml.next();
		}
	}

	/**
	 * Fills cross_ref_array and phoneme[] from the item tags of the bundled cross reference, one
	 * pair per item, counting them in intCrossRefEntries.
	 */
	private void parseCrossReference() throws XmlPullParserException, IOException
	{
		XmlResourceParser myxml = null;
		int intEntries = 0;			//Generic
		// GET THE VALUES FROM THE CROSS REFERENCE XML INTO THE ARRAYS
		if (strLanguage.equalsIgnoreCase("UK"))
		{
			myxml = getBaseContext().getResources().getXml(R.xml.uk_cross_ref);
		}
		else
		{
			myxml = getBaseContext().getResources().getXml(R.xml.us_cross_ref);
		}
		myxml.next();
		int eventType = myxml.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT) 
		{
			if (eventType == XmlPullParser.START_TAG) 
			{
				String strNodeName = myxml.getName();
				intEntries++;
				if (strNodeName.equalsIgnoreCase("item"))
				{
					cross_ref_array[intCrossRefEntries] = myxml.getAttributeValue(null, "wordids");
					phoneme[intCrossRefEntries] = myxml.getAttributeValue(null, "phoneme");
					intCrossRefEntries++;
				}
			} 
			else if (eventType == XmlPullParser.TEXT) 
			{
				if (getResources().getString(R.string.debugmode).equals("y"))
				{
					Log.d(LOG_TAG,", text:");
				}
			}
			eventType = myxml.next();
		}
	}
	
	/**
	 * Reads a downloaded list from base/folder/folder_words.xml. Every start tag with attributes
	 * becomes an entry, and attributes are read by position, not by name: 1 is the English word, 2
	 * or 3 the phonetic form and 4 the sound file name.
	 */
	private void parseSDCardChartData() throws XmlPullParserException, IOException
	{
        String strXMLPath = strExternalBasePath + "/" + strWordlistDirectory + "/" + strWordlistDirectory + "_words.xml";
    
        // GET THE VALUES FROM THE WORD LIST FILE INTO THE ARRAYS
        try
        {
            XmlPullParserFactory factory;
            factory = XmlPullParserFactory.newInstance();
            factory.setValidating(false);
            XmlPullParser myxml;
            myxml = factory.newPullParser();
            FileReader in = new FileReader(strXMLPath);
            myxml.setInput( in );
            int eventType = myxml.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) 
            {
                if (eventType == XmlPullParser.START_TAG) 
                {
                    if (myxml.getAttributeCount() > 0)
                    {
                        sound_filename[intXMLEntries] = myxml.getAttributeValue(4);
                        englishWord[intXMLEntries] = myxml.getAttributeValue(1);
                        if (boolStressMarksOn == false) 
                        {
                        	phoneticWord[intXMLEntries] = myxml.getAttributeValue(2);
                        }
                        else 
                        {
                        	phoneticWord[intXMLEntries] = myxml.getAttributeValue(3);
                        }
                        wordUsed[intXMLEntries] = false;		//Set used = false for all of them
                        intXMLEntries++;
                    }
                } 
                eventType = myxml.next();
            }
            in.close();
        } 
        catch (XmlPullParserException e)
        {
            Log.e("wordlistV2", "Could not read XML file: "+e.getMessage(), e);
        }

	}
	
	/**
	 * Reads base/folder/folder_cross_ref.xml; by position, attribute 1 is the phoneme and 2 the
	 * comma separated word ids.
	 */
	private void parseSDCardCrossReference() throws XmlPullParserException, IOException
	{
        String strXMLPath = strExternalBasePath + "/" + strWordlistDirectory + "/" + strWordlistDirectory + "_cross_ref.xml";
        
		
		// GET THE VALUES FROM THE CROSS REFERENCE FILE INTO THE ARRAYS
        try
        {
            XmlPullParserFactory factory;
            factory = XmlPullParserFactory.newInstance();
            factory.setValidating(false);
            XmlPullParser myxml;
            myxml = factory.newPullParser();
            FileReader in = new FileReader(strXMLPath);
            myxml.setInput( in );
            int eventType = myxml.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) 
            {
                if (eventType == XmlPullParser.START_TAG) 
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
        }
        catch (XmlPullParserException e)
        {
            Log.e("wordlistV2", "Could not read XML file: "+e.getMessage(), e);
        }
	}
	
	
	/**
	 * Sets intQuizQuestions for the chosen mode. In the one-phoneme mode it also gathers the word
	 * ids of up to three phonemes, merges them without duplicates and keeps at most 25 in random
	 * order, and the counters are always reset at the end.
	 */
	private void getRandomisedWords()
	{
		//Phoneme practice words are stored in strWordID[]
		try 
		{
			if (intPracticeQuestions == GlobalFunctions.MODE_PRACTICE_ONE_PHONEME)
			{
		        String strTemp_a = "";
		        String strTemp_b = "";
		        String strTemp_c = "";
		        int intMerged = 0;
		        int intEntry;
		        int intTempNext = 0;
	        	if (!strPracticePhoneme_a.equals(""))
	        	{
	        		for (intEntry=0; intEntry < intCrossRefEntries; intEntry++)
	        		{
	        			// matches() treats the phoneme from the cross reference as a regular
	        			// expression pattern for the whole practice phoneme string.
	        			if (strPracticePhoneme_a.matches(phoneme[intEntry]) || strPracticePhoneme_a.matches(phoneme[intEntry]))
	        			{
	        				break;	//Found the match
	        			}
	        		}
	        		// The loop only stops early on a match, so an index equal to the count means
	        		// the phoneme was not found and strTemp_a stays empty.
	        		if (intEntry != intCrossRefEntries)
	        		{
	        			strTemp_a = cross_ref_array[intEntry];
	        		}
	        	}

	        	if (!strPracticePhoneme_b.equals(""))
	        	{
	        		for (intEntry=0; intEntry < intCrossRefEntries; intEntry++)
	        		{
	        			if (strPracticePhoneme_b.matches(phoneme[intEntry]) || strPracticePhoneme_b.matches(phoneme[intEntry]))
	        			{
	        				break;	//Found the match
	        			}
	        		}
	        		if (intEntry != intCrossRefEntries)
	        		{
	        			strTemp_b = cross_ref_array[intEntry];
	        		}
	        	}

	        	if (!strPracticePhoneme_c.equals(""))
	        	{
	        		for (intEntry=0; intEntry < intCrossRefEntries; intEntry++)
	        		{
	        			if (strPracticePhoneme_c.matches(phoneme[intEntry]) || strPracticePhoneme_c.matches(phoneme[intEntry]))
	        			{
	        				break;	//Found the match
	        			}
	        		}
	        		if (intEntry != intCrossRefEntries)
	        		{
	        			strTemp_c = cross_ref_array[intEntry];
	        		}
	        	}


	        	Log.d(LOG_TAG,"strTemp_a=" + strTemp_a);
	        	Log.d(LOG_TAG,"strTemp_b=" + strTemp_b);
	        	Log.d(LOG_TAG,"strTemp_c=" + strTemp_c);
	        	
	        	
	    		//Now build the comma separated lists into one array
	    		String[] strArray_a = strTemp_a.split(",");
	    		String[] strArray_b = strTemp_b.split(",");
	    		String[] strArray_c = strTemp_c.split(",");
	    		// Upper bound for the merged list; duplicates are skipped, so fewer slots may be
	    		// filled.
	    		int intCombinedLength = strArray_a.length + strArray_b.length + strArray_c.length;
	    		String strArray[] = new String[intCombinedLength];
	    		//Add the words to the temporary array holding all the possible word entries for this cross reference
	    		for (intEntry = 0; (intEntry < strArray_a.length) && (strArray_a[intEntry] != null); intEntry++)
	    		{
	    			if (strArray_a[intEntry] != "")
	    			{
	    				strArray[intTempNext] = strArray_a[intEntry];
	    				intTempNext++;
	    			}
	    		}
	    		//Add the second array, checking for duplicates or null entries or blanks
	    		for (intEntry = 0; (intEntry < strArray_b.length) && (strArray_b[intEntry] != null); intEntry++)
	    		{
	    			if (strArray_b[intEntry] != "")
	    			{
		    			boolean boolMatched = false;
		    			for (intMerged = 0; intMerged < intTempNext; intMerged++)
		    			{
		    				if (strArray[intMerged].equalsIgnoreCase(strArray_b[intEntry]))
		    				{
		    					boolMatched = true;
		    					break;
		    				}
		    			}
		    				
		    			if (!boolMatched)
		    			{
		    				strArray[intTempNext] = strArray_b[intEntry]; 
		    				intTempNext++;
		    			}
	    			}
	    		}
	    		//Add the third array, checking for duplicates or null entries or blanks
	    		for (intEntry = 0; (intEntry < strArray_c.length) && (strArray_c[intEntry] != null); intEntry++)
	    		{
	    			if (strArray_c[intEntry] != "")
	    			{
		    			boolean boolMatched = false;
		    			for (intMerged = 0; intMerged < intTempNext; intMerged++)
		    			{
		    				if (strArray[intMerged].equalsIgnoreCase(strArray_c[intEntry]))
		    				{
		    					boolMatched = true;
		    					break;
		    				}
		    			}
		    				
		    			if (!boolMatched)
		    			{
		    				strArray[intTempNext] = strArray_c[intEntry]; 
		    				intTempNext++;
		    			}
	    			}
	    		}
	    		intQuizQuestions = intTempNext;	//If all words in the phoneme are available, use this
	    		
	    		// With no ids for the chosen phonemes the activity is asked to finish.
	    		if (intQuizQuestions == 0)
	    		{
	    			makeToast("sorry there are no words for this phoneme");
	    			finish();
	    			return;
	    		}
	    		else if (intQuizQuestions <= 25)
	    		{
	    			// The clone keeps the full array length; only the first intQuizQuestions
	    			// entries are read.
	    			strWordID = strArray.clone();
	    		}
	    		else	//Randomly populate the first 25 from strArray into strWordID
	    		{
	    			strWordID = new String[25];
	    			for (int intQuestion = 0; intQuestion < 25; intQuestion++)
	    			{
	    				// nextXrefEntry marks the chosen positions in wordUsed and lowers
	    				// intXMLEntriesAvail, so each of the 25 positions is taken once.
	    				strWordID[intQuestion] = strArray[nextXrefEntry(intTempNext - 1, intQuestion)];
	    			}
	    			intQuizQuestions = 25;
	    		}
			}
			else if (intPracticeQuestions == GlobalFunctions.MODE_PRACTICE_10_PHONEMES)
			{
				intQuizQuestions = 10;
			}
			else if (intPracticeQuestions == GlobalFunctions.MODE_PRACTICE_25_PHONEMES)
			{
				intQuizQuestions = 25;
			}
			else if (intPracticeQuestions == GlobalFunctions.MODE_PRACTICE_5_PHONEMES)
			{
				intQuizQuestions = 5;
			}
			else if (intPracticeQuestions == GlobalFunctions.MODE_PRACTICE_50_PHONEMES)
			{
				intQuizQuestions = 50;
			}
			else if (intPracticeQuestions == GlobalFunctions.MODE_QUIZ_3_LIVES)
			{
				//3 lives uses all entries of the xml
				intQuizQuestions = intXMLEntries;
			}
			else if (intPracticeQuestions == GlobalFunctions.MODE_QUIZ_3_MINUTES)
			{
				intQuizQuestions = intXMLEntries;
			}
		} 
        catch (ArrayIndexOutOfBoundsException e)
        {
        	// An out-of-range index is printed and the round carries on with whatever count was
        	// set.
        	e.printStackTrace();
        }
		// Reset so the first displayNextWord call uses strWordID[0].
		intAttemptsCorrect = 0;
		intAttemptsFailed = 0;
		intCurrentWord = 0;
	}
    
    /**
     * Picks a random unused XML entry, marks it used, stores its index in intCurrentXMLWord and
     * returns its phonetic form.
     */
    private String nextXMLEntry()
    {
    	int intWord = 0;
    	//Starting from the random intEntry, loop to the next unused entry in the list
    	//(if the rest of the list is used, search again from the start)
    	
    	//If intXMLEntriesAvail = -1 then all words have been used, so mark them all as unused again
    	if (intXMLEntriesAvail == -1)
    	{
    		for (intWord = 0; intWord <= intXMLEntries; intWord++)
    		{
    			wordUsed[intWord] = false;
    		}
    		intXMLEntriesAvail = intXMLEntries;
    		intXMLEntriesUsed = 0;
    	}
    	// The random start lies in 0..avail, so the range shrinks as words are used; for example
    	// with last index 4, entries 1 and 2 used and avail 2, a start of 1 scans past 1 and 2 and
    	// picks 3.
    	int intEntry = randomNumber(intXMLEntriesAvail + 1);	//intXMLEntriesAvail is one less than the words left
    	
    	for (intWord = intEntry; (intWord <= intXMLEntries) & wordUsed[intWord]; intWord++)	//& is bitwise and
    	{
    		
    	}
   		// Wraps around when the forward scan ran off the end or stopped on a used last entry, then
   		// scans from 0 up to the start.
   		if (((intWord == intXMLEntries) && wordUsed[intWord]) || (intWord > intXMLEntries))
   		{
    		for (intWord = 0; (intWord <= intEntry) & wordUsed[intWord]; intWord++)	//& is bitwise and
    		{
        		
    		}
    		if ((intWord == intEntry) & wordUsed[intWord])
    		{
            	if (getResources().getString(R.string.debugmode).equals("y"))
            	{
                	 Log.d(LOG_TAG,", intXMLEntriesAvail:" + Integer.toString(intXMLEntriesAvail));
            	}
    		}
   		}
    	wordUsed[intWord] = true;
    	intXMLEntriesAvail --;
    	intXMLEntriesUsed++;
    	// Show, Check and playWordSound read the English word and sound through this index.
    	intCurrentXMLWord = intWord;
		return phoneticWord[intWord];
    }

    /**
     * Returns a random unused position in 0..intXrefMaxEntries of the merged id list, scanning
     * forward from a random start and wrapping to 0, and marks it in wordUsed.
     */
    private int nextXrefEntry(int intXrefMaxEntries, int intQuestionNo)
    {
    	int intXref = 0;
    	// nextInt excludes its bound, so the scan never starts at the last position but can still
    	// reach it.
    	int intEntry = randomNumber(intXrefMaxEntries);
    	//Starting from the random intEntry, find the next unused entry;
    	//if none is left up to the end, search again from the start
    	for (intXref = intEntry; (intXref <= intXrefMaxEntries) & wordUsed[intXref]; intXref++)
    	{
    		
    	}
   		if (((intXref == intXrefMaxEntries) && wordUsed[intXref]) || (intXref > intXrefMaxEntries))
   		{
    		for (intXref = 0; (intXref <= intEntry) & wordUsed[intXref]; intXref++)
    		{}	    		
   		}
    	wordUsed[intXref] = true;
    	intXMLEntriesAvail --;
    	intXMLEntriesUsed ++ ; 
		return intXref;
    }

    /**
     * Returns 0 to intMaxEntries - 1; Random.nextInt throws IllegalArgumentException when the
     * bound is 0 or less.
     */
    private int randomNumber(int intMaxEntries)
    {
    	Random generator = new Random();
    	int intNumber = generator.nextInt(intMaxEntries);
		return intNumber;
    }
    
	public void makeToast(String strMessage)
	{
		Context context = getApplicationContext();
		CharSequence text = strMessage;
		int duration = Toast.LENGTH_SHORT;

		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
		
	}
	
	private void displayScoreProgress()
	{
		// Mode 4 uses tvCounter for the remaining time, so the question count is not written
		// there.
		if (intPracticeQuestions != 4)
		{
			tvCounter.setText( " QUESTION: " + Integer.toString(intCurrentWord) + "/" + Integer.toString(intQuizQuestions));
		}
	}
	
	/**
	 * Moves intCurrentWord on, picks the next word for the mode, plays it in listen mode and
	 * returns the phonetic text to show.
	 */
	private String displayNextWord()
	{
		//Move on to the next word and return its phonetic form
		String strWord = "";
		int intXrefWordID = 0;
		if (intPracticeQuestions == 0)
		{ 
			//Get the current word
			try
			{
				// Word ids are 1-based; for example strWordID[0] of 15 loads index 14, stored in
				// quiz slot 0, and intCurrentWord becomes 1.
				intXrefWordID = (Integer.parseInt(strWordID[intCurrentWord]) - 1);
			}
			catch(Exception e)
			{
				// A non-numeric id shows a toast and returns an empty word without moving
				// intCurrentWord on.
				makeToast("Illegal cross reference - not numeric:" + strWordID[intCurrentWord]);
				return "";
			}
			strQuizSoundFilenames[intCurrentWord] = sound_filename[intXrefWordID];
			strQuizEnglishWord[intCurrentWord] = englishWord[intXrefWordID];
			intCurrentWord++;
			// Runs after the increment, so playWordSound reading slot intCurrentWord - 1 plays the
			// word just loaded.
			if (intPracticeType == GlobalFunctions.MODE_LISTEN)
			{
				playWordSound();
			}
			// On the last question the paid version greys the Next text.
			if (intCurrentWord == intQuizQuestions)
			{
				if (getResources().getString(R.string.freeversion).equals("n"))
				{
					Button btnGeneric = (Button) findViewById(NEXT_BUTTON_ID);
            		btnGeneric.setTextColor(0xffcccccc);
				}
			}
			displayScoreProgress();
			strWord = phoneticWord[intXrefWordID];
		}
		else
		{
			intCurrentWord++;
			// Every other mode draws a random unused word and updates intCurrentXMLWord.
			strWord = nextXMLEntry();
			if (intPracticeType == GlobalFunctions.MODE_LISTEN)
			{
				playWordSound();
			}
			if (intCurrentWord == intQuizQuestions)
			{
				if (getResources().getString(R.string.freeversion).equals("n"))
				{
					Button btnGeneric = (Button) findViewById(NEXT_BUTTON_ID);
            		btnGeneric.setTextColor(0xffcccccc);
				}
			}
		}
		return strWord;
	}
	
	/**
	 * Ends the round: hides the quiz controls, stores a beaten high score and builds the result or
	 * promotion panel in the GameOver layout.
	 */
	private void GameOver()
	{
		mStartTime = 0;		//The round is over: onResume does not restart the timer
		InputMethodManager imm=(InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		// The keyboard is hidden so it does not cover the result panel.
		imm.hideSoftInputFromWindow( etInputWord.getWindowToken(), 0);

		//Hide the counter
		tvCounter.setVisibility(View.INVISIBLE);
		tvScore.setText("");
		ivLife1.setVisibility(View.INVISIBLE);
		ivLife2.setVisibility(View.INVISIBLE);
		ivLife3.setVisibility(View.INVISIBLE);
		ctiv.setVisibility(View.GONE);
	    LinearLayout mLinearLayout = (LinearLayout) findViewById(R.id.EditArea);
		mLinearLayout.setVisibility(View.GONE);
		if (intPracticeType != GlobalFunctions.MODE_READ)
		{
		    mLinearLayout = (LinearLayout) findViewById(R.id.WorkPanel);
			mLinearLayout.setVisibility(View.GONE);
		}
		
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		int intHighScore = 0;
		//Keys for all the high scores
        int intHighScoreRead3Mins = settings.getInt("HighScoreRead3Mins", 0);
        int intHighScoreWrite3Mins = settings.getInt("HighScoreWrite3Mins", 0);
        int intHighScoreListen3Mins = settings.getInt("HighScoreListen3Mins", 0);
        int intHighScoreRead3Lives = settings.getInt("HighScoreRead3Lives", 0);
        int intHighScoreWrite3Lives = settings.getInt("HighScoreWrite3Lives", 0);
        int intHighScoreListen3Lives = settings.getInt("HighScoreListen3Lives", 0);
        
        // Mode 4 uses the 3Mins keys and every other mode the 3Lives keys, each split by practice
        // type.
        if (intPracticeQuestions == 4)
        {
        	if (intPracticeType == GlobalFunctions.MODE_LISTEN)
        	{
        		intHighScore = intHighScoreListen3Mins;
        	}
        	else if (intPracticeType == GlobalFunctions.MODE_READ)
        	{
        		intHighScore = intHighScoreRead3Mins;
        	}
        	else if (intPracticeType == GlobalFunctions.MODE_WRITE)
        	{
        		intHighScore = intHighScoreWrite3Mins;
        	}
        }
        else
        {
        	if (intPracticeType == GlobalFunctions.MODE_LISTEN)
        	{
        		intHighScore = intHighScoreListen3Lives;
        	}
        	else if (intPracticeType == GlobalFunctions.MODE_READ)
        	{
        		intHighScore = intHighScoreRead3Lives;
        	}
        	else if (intPracticeType == GlobalFunctions.MODE_WRITE)
        	{
        		intHighScore = intHighScoreWrite3Lives;
        	}
        }
		// Only a strictly higher score is saved; a tie leaves the stored value alone.
		if (intAttemptsCorrect > intHighScore)
		{
    		//A new high score was reached, save it
	        SharedPreferences.Editor editor = settings.edit();
        	if (intPracticeQuestions == 4)
        	{
        		if (intPracticeType == GlobalFunctions.MODE_LISTEN)
        		{
    		        editor.putInt("HighScoreListen3Mins", intAttemptsCorrect);
        		}
        		else if (intPracticeType == GlobalFunctions.MODE_READ)
        		{
    		        editor.putInt("HighScoreRead3Mins", intAttemptsCorrect);
        		}
        		else if (intPracticeType == GlobalFunctions.MODE_WRITE)
        		{
    		        editor.putInt("HighScoreWrite3Mins", intAttemptsCorrect);
        		}
        	}
        	else
        	{
        		if (intPracticeType == GlobalFunctions.MODE_LISTEN)
        		{
    		        editor.putInt("HighScoreListen3Lives", intAttemptsCorrect);
        		}
        		else if (intPracticeType == GlobalFunctions.MODE_READ)
        		{
    		        editor.putInt("HighScoreRead3Lives", intAttemptsCorrect);
        		}
        		else if (intPracticeType == GlobalFunctions.MODE_WRITE)
        		{
    		        editor.putInt("HighScoreWrite3Lives", intAttemptsCorrect);
        		}
        	}
        	// Updated so the panel below shows the new record.
        	intHighScore = intAttemptsCorrect;
		    //Persist to disk
			editor.commit();
		}
		
		// intTopBarHeight and intBackBarHeight are never assigned in this class, so both stay 0;
		// for example a height of 800 gives a spacer of 80, 720 available, and the GAME OVER row
		// gets 57.
		int intTopSpacer = intHeight * 10/100;
		int intAvailableHeight = intHeight - intTopBarHeight - intBackBarHeight - intTopSpacer;
		LinearLayout layout;
		if (intPracticeType != GlobalFunctions.MODE_READ)				//When practice type is read, keep the WorkPanel visible
		{
			layout = (LinearLayout) findViewById(R.id.WorkPanel);
			layout.setVisibility(View.GONE);
		}
		layout = (LinearLayout) findViewById(R.id.GameOver);
		layout.setVisibility(View.VISIBLE);
		// The free version shows a promotion with a buy link; the paid version shows score and
		// high score, each between two 5 percent side columns.
		if (getResources().getString(R.string.freeversion).equals("y"))
		{
			LinearLayout llCol = new LinearLayout(PracticeRead.this);
			llCol.setOrientation(LinearLayout.VERTICAL);
			llCol.setLayoutParams(new ViewGroup.LayoutParams(intWidth * 5 / 100 , ViewGroup.LayoutParams.FILL_PARENT));
			layout.addView(llCol);
			
			LinearLayout llCol1 = new LinearLayout(PracticeRead.this);
			llCol1.setOrientation(LinearLayout.VERTICAL);
			llCol1.setLayoutParams(new ViewGroup.LayoutParams(intWidth * 90 / 100 , ViewGroup.LayoutParams.FILL_PARENT));
			newTextView(llCol1, ViewGroup.LayoutParams.FILL_PARENT, intAvailableHeight * 20/100, "");
			newH1(llCol1, ViewGroup.LayoutParams.FILL_PARENT, intAvailableHeight * 8 / 100, "GAME OVER!");
			newTextView(llCol1, ViewGroup.LayoutParams.FILL_PARENT, intAvailableHeight * 20/100, "");
			newHeader2(llCol1, ViewGroup.LayoutParams.FILL_PARENT, intAvailableHeight * 7/100, "Liked this?");
			newHeader2(llCol1, ViewGroup.LayoutParams.FILL_PARENT, intAvailableHeight * 7/100, "Try up to 650 words in the Premium version.");
			newTextView(llCol1, ViewGroup.LayoutParams.FILL_PARENT, intAvailableHeight * 12/100, "");
			newBuynow(llCol1, ViewGroup.LayoutParams.FILL_PARENT, intAvailableHeight * 7/100, getResources().getString(R.string.buynow));
			newTextView(llCol1, LinearLayout.LayoutParams.FILL_PARENT, intAvailableHeight * 20/100, "");
			layout.addView(llCol1);
		}
		else
		{
			LinearLayout llCol = new LinearLayout(PracticeRead.this);
			llCol.setOrientation(LinearLayout.VERTICAL);
			llCol.setLayoutParams(new ViewGroup.LayoutParams(intWidth * 5 / 100 , ViewGroup.LayoutParams.FILL_PARENT));
			layout.addView(llCol);
			
			LinearLayout llCol1 = new LinearLayout(PracticeRead.this);
			llCol1.setOrientation(LinearLayout.VERTICAL);
			llCol1.setLayoutParams(new ViewGroup.LayoutParams(intWidth * 90 / 100 , ViewGroup.LayoutParams.FILL_PARENT));
			newTextView(llCol1, ViewGroup.LayoutParams.FILL_PARENT, intTopSpacer, "");			
			newH1(llCol1, ViewGroup.LayoutParams.FILL_PARENT, intAvailableHeight * 8 / 100, "GAME OVER!");
			newTextView(llCol1, ViewGroup.LayoutParams.FILL_PARENT, intAvailableHeight * 12/100, "");
			newHeader(llCol1, ViewGroup.LayoutParams.FILL_PARENT, intAvailableHeight * 7/100, "SCORE");
			newHeader(llCol1, ViewGroup.LayoutParams.FILL_PARENT, intAvailableHeight * 7/100, Integer.toString(intAttemptsCorrect));
			newTextView(llCol1, ViewGroup.LayoutParams.FILL_PARENT, intAvailableHeight * 8/100, "");
			newTextViewLine(llCol1, ViewGroup.LayoutParams.FILL_PARENT, intThinLinePixels);
			newTextView(llCol1, ViewGroup.LayoutParams.FILL_PARENT, intAvailableHeight * 12/100, "");
			newHeader(llCol1, ViewGroup.LayoutParams.FILL_PARENT, intAvailableHeight * 7/100, "HIGH SCORE");
			newHeader(llCol1, ViewGroup.LayoutParams.FILL_PARENT, intAvailableHeight * 7/100, Integer.toString(intHighScore));
			newTextView(llCol1, LinearLayout.LayoutParams.FILL_PARENT, intAvailableHeight * 30/100, "");
			layout.addView(llCol1);
			
			LinearLayout llCol2 = new LinearLayout(PracticeRead.this);
			llCol2.setOrientation(LinearLayout.VERTICAL);
			llCol2.setLayoutParams(new ViewGroup.LayoutParams(intWidth * 5 / 100 , ViewGroup.LayoutParams.FILL_PARENT));
			layout.addView(llCol2);

		}
	}
	
	/**
	 * Centred text row in the prompt size, used with an empty string as a vertical spacer.
	 */
	private void newTextView(LinearLayout layout, int intWidth, int intHeight, String strText)
	{
	    TextView tvGeneric = new TextView(PracticeRead.this);
	    tvGeneric.setLayoutParams(new ViewGroup.LayoutParams(intWidth, intHeight));
	    tvGeneric.setTypeface(face);
	    tvGeneric.setBackgroundColor(0x00000000);
	    tvGeneric.setText(strText);
        tvGeneric.setTextColor(0xffDDDCDC);
	    tvGeneric.setTextSize(intPromptTextSize);
	    tvGeneric.setGravity(Gravity.CENTER);
	    layout.addView(tvGeneric);
	}

	/**
	 * Bold heading, four units larger than the header text size.
	 */
	private void newH1(LinearLayout layout, int intWidth, int intHeight, String strText)
	{
	    TextView tvGeneric = new TextView(PracticeRead.this);
	    tvGeneric.setLayoutParams(new ViewGroup.LayoutParams(intWidth, intHeight));
	    tvGeneric.setTypeface(face, Typeface.BOLD);
	    tvGeneric.setBackgroundColor(0x00000000);
	    tvGeneric.setText(strText);
        tvGeneric.setTextColor(0xffDDDCDC);
	    tvGeneric.setTextSize(intHeaderTextSize + 4);
	    tvGeneric.setGravity(Gravity.CENTER);
	    layout.addView(tvGeneric);
	}

	/**
	 * Centred line in the free-version header size whose height comes from its text.
	 */
	private void newHeader2(LinearLayout layout, int intWidth, int intHeight, String strText)
	{
	    TextView tvGeneric = new TextView(PracticeRead.this);
	    tvGeneric.setLayoutParams(new ViewGroup.LayoutParams(intWidth, LayoutParams.WRAP_CONTENT));
	    tvGeneric.setTypeface(face);
	    tvGeneric.setBackgroundColor(0x00000000);
	    tvGeneric.setText(strText);
        tvGeneric.setTextColor(0xffDDDCDC);
	    tvGeneric.setTextSize(intFreeHeaderTextSize);
	    tvGeneric.setGravity(Gravity.CENTER);
	    layout.addView(tvGeneric);
	}

	/**
	 * Centred line in the header size, used for the score labels and values.
	 */
	private void newHeader(LinearLayout layout, int intWidth, int intHeight, String strText)
	{
	    TextView tvGeneric = new TextView(PracticeRead.this);
	    tvGeneric.setLayoutParams(new ViewGroup.LayoutParams(intWidth, LayoutParams.WRAP_CONTENT));
	    tvGeneric.setTypeface(face);
	    tvGeneric.setBackgroundColor(0x00000000);
	    tvGeneric.setText(strText);
        tvGeneric.setTextColor(0xffDDDCDC);
	    tvGeneric.setTextSize(intHeaderTextSize);
	    tvGeneric.setGravity(Gravity.CENTER);
	    layout.addView(tvGeneric);
	}
	
	/**
	 * Row with the underlined buy text and a link image, whose ids BUY_NOW_ID and BUY_NOW_LINK_ID
	 * lead onTouch to open the premium page.
	 */
	private void newBuynow(LinearLayout layout, int intWidth, int intHeight, String strText)
	{
	    LinearLayout llRow = new LinearLayout(PracticeRead.this);
	    llRow.setOrientation(LinearLayout.HORIZONTAL);
	    llRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    llRow.setGravity(Gravity.CENTER);

	    TextView tvGeneric = new TextView(PracticeRead.this);
	    tvGeneric.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	    tvGeneric.setTypeface(face);
	    tvGeneric.setBackgroundColor(0x00000000);
	    tvGeneric.setId(BUY_NOW_ID);
        tvGeneric.setTextColor(0xffDDDCDC);
	    tvGeneric.setTextSize(intFreeBuyNowTextSize);
	    tvGeneric.setGravity(Gravity.CENTER);
	    SpannableString content = new SpannableString(strText);
	    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		tvGeneric.setText(content);
	    llRow.addView(tvGeneric);

		newHorizFiller(llRow, intScreenMargins, LayoutParams.WRAP_CONTENT);

	    // ivSpeaker is reused for the link image, so from here on it no longer refers to the
	    // listen speaker.
	    ivSpeaker = new ImageView(PracticeRead.this);
	    ivSpeaker.setMinimumHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	    ivSpeaker.setMinimumWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
	    ivSpeaker.setMaxHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	    ivSpeaker.setMaxWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
	    ivSpeaker.setBackgroundColor(0x00000000);
	    ivSpeaker.setId(BUY_NOW_LINK_ID);
	    GlobalFunctions.setHTMLLink(intModel, ivSpeaker);
	    llRow.addView(ivSpeaker);
	    
	    layout.addView(llRow);
	    
	    
		//Both the text and the link image open the buy now page
		tvGeneric.setOnTouchListener(this);
		ivSpeaker.setOnTouchListener(this);
	}
	
	/**
	 * A thin filled bar in the text colour, with intThinLinePixels as its height, used as a
	 * divider.
	 */
	private void newTextViewLine(LinearLayout layout, int intWidth, int intHeight)
	{
	    TextView tvGeneric = new TextView(PracticeRead.this);
	    tvGeneric.setWidth(intWidth);
	    tvGeneric.setHeight(intHeight);
	    tvGeneric.setBackgroundColor(0xffDDDCDC);
	    tvGeneric.setGravity(Gravity.CENTER);
	    layout.addView(tvGeneric);

	}
	
	/**
	 * One tick every 500 ms. In priority order it runs a lost-life flash, then a pending move to
	 * the next word, then the mode 4 countdown or the mode 5 life clock, and it reposts itself at
	 * the end.
	 */
	private Runnable mUpdateTimeTask = new Runnable() 
	{
		public void run() 
		{
			// A tick that arrives while paused does nothing and does not repost, which ends the
			// chain until onResume posts again.
			if (boolProgramPaused == false)
			{


				long start = mStartTime;
				long millis = System.currentTimeMillis() - start;

				//Time remaining of the 3 minutes
				millis = 180000 - millis;
				
				if (intLostLifeFlashesRemaining >= 0)	//Lost life, flash the screen
				{
					lostLifeProcess();
					drawCountDownTime(millis);
				}
				else if (boolProgressToNextQuestion)
				{
					intClicksToNextQuestion--;
					intCountDownClockTicks = 0;
					if (intClicksToNextQuestion == 0)
					{
						boolProgressToNextQuestion = false;
						// The free version ends the game after the fifth word instead of showing a
						// sixth.
						if (getResources().getString(R.string.freeversion).equals("y") && intCurrentWord == 5)
						{
							mHandler.removeCallbacks(mUpdateTimeTask); 
							boolCallbackInProgress = false;
							GameOver();
							return;
						}
						else
						{
							tvScore.setText(GlobalFunctions.prepareQuizScore(intAttemptsCorrect, intPracticeQuestions));
							clearInputScreen();
							//In listen-all mode the next word is only played, not displayed
							if (intPracticeType != GlobalFunctions.MODE_LISTEN)
							{
								tvRevealedWord.setText(displayNextWord());
							}
							else
							{
								displayNextWord();
							}
					        GlobalFunctions.setEmptyTickCross(intModel, intRedCrossGreenTickSize, ivGeneric);
					        GlobalFunctions.setCountdownClockBackgroundSegment(intModel, intLifeTimeSeconds, -1, ctiv);
						}
					}
					else
					{
						// Ticks were set to 0 just above, so this gives 0 and the life clock shows
						// its start position during the wait.
						intCountDownClockSeconds = intCountDownClockTicks * intCountdownMilliseconds / 1000;
				        drawGreenCountdownClock();
					}
				}
				else if (intPracticeQuestions == 4) //Speedtest
				{
					// The boolCallbackInProgress check makes the game end only once; delay then
					// sleeps the UI thread for 500 ms before the result screen.
					if (millis <= 0 && boolCallbackInProgress)
					{
						mHandler.removeCallbacks(mUpdateTimeTask); 
						boolCallbackInProgress = false;
						delay(500);
						GameOver();
						return;
					}
					else
					{
						drawCountDownTime(millis);
					}
				}
				else if (intPracticeQuestions == 5) //One Life 
				{
					// The clock is drawn before counting; with 15 s a life is lost on tick 32,
					// when 32 * 500 / 1000 = 16 exceeds 15.
					drawGreenCountdownClock();
					intCountDownClockTicks++;
					intCountDownClockSeconds = intCountDownClockTicks * intCountdownMilliseconds / 1000;
			        if (intCountDownClockSeconds > intLifeTimeSeconds)
			        {
			        	startLostLifeProcess();
			        }
				}
				// Stops the chain once 3 lives are lost in lives mode, and whenever a branch above
				// cleared boolCallbackInProgress.
				if (((intLivesLost != 3) || (intPracticeQuestions != GlobalFunctions.MODE_QUIZ_3_LIVES)) && boolCallbackInProgress)
				{
					mHandler.postDelayed(mUpdateTimeTask, intCountdownMilliseconds);
				}
			}
			

		}

	};

	/**
	 * Formats milliseconds as minutes and zero-padded seconds; for example 65,400 gives 65 s and
	 * TIME: 1:05.
	 */
	private void drawCountDownTime(long millis)
	{	
		int seconds = (int) (millis / 1000);								
		int minutes = seconds / 60;
		seconds = seconds % 60;
		if (seconds < 10)
		{
			tvCounter.setText( "TIME: " + minutes + ":0" + seconds);
		}
		else
		{
			tvCounter.setText( "TIME: " + minutes + ":" + seconds);
		}
	}
	
    /**
     * Starts losing a life: vibrates, plays the lost_life sound, waits 400 ms, replays the word,
     * starts the 6-step flash, marks the cross and shows the correct word.
     */
    private void startLostLifeProcess()
    {
		Vibrator vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vb.vibrate(300);
		 try{MakeSound.makeSoundString("lost_life");} catch (IOException e) {e.printStackTrace();}
		 delay(400);
		 playWordSound();
	    // Both become 0 again when the flash ends and the next word appears.
	    intCountDownClockSeconds = -1;
	    intCountDownClockTicks = -1;
	    intLostLifeFlashesRemaining = 6;
	    boolFlashRed = true;
	    GlobalFunctions.lostLifeDrawScreen(intLivesLost, intModel, ivLife1, ivLife2, ivLife3);            	
	    GlobalFunctions.setRedCross(intModel, intRedCrossGreenTickSize, ivGeneric);            	
	    // Reads intCurrentXMLWord, the index set by the random path.
	    tvTargetWord.setText(englishWord[intCurrentXMLWord]);
    }
    
    /**
     * Called once per tick while a flash runs; it alternates the life images and, when the count
     * reaches -1, counts the lost life and then ends the game or moves to the next word.
     */
    private void lostLifeProcess()
    {
    	intLostLifeFlashesRemaining--;
		if (intPracticeQuestions == 5)
		{
			// In mode 5 the life clock is redrawn with 99 as its seconds value on every flash
			// tick.
			GlobalFunctions.setCountdownClockBackgroundSegment(intModel, intLifeTimeSeconds, 99, ctiv);
		}
    	if (intLostLifeFlashesRemaining == -1)
    	{
            GlobalFunctions.setEmptyTickCross(intModel, intRedCrossGreenTickSize, ivGeneric);            	
            clearInputScreen();
            delay(300);
    	  	intLivesLost++;
    	  	// The game ends after the third lost life in mode 5, or in the free version on the
    	  	// fifth word.
    	  	if ((intLivesLost == 3) && (intPracticeQuestions == 5) || (getResources().getString(R.string.freeversion).equals("y") && (intCurrentWord == 5)))
        	{
    	  		//If we've lost all lives then also leave if freeversion and currentword = 5
    	  		mHandler.removeCallbacks(mUpdateTimeTask);
            	boolCallbackInProgress = false;
        		GameOver();
        		delay(200);
        	}
        	else
        	{
        		//Prepare values for a continuing user
        		intCountDownClockSeconds = 0;
        		intCountDownClockTicks = 0;
    			if (intPracticeType != GlobalFunctions.MODE_LISTEN)
    			{
    				tvRevealedWord.setText(displayNextWord());
    			}
    			else
    			{
    				displayNextWord();
    			}

        	}
    	}
    	else
    	{
    		// Flips between the lost and losing life drawings on each tick, giving the flash.
    		if (boolFlashRed)
    		{
    			boolFlashRed = false;
                GlobalFunctions.lostLifeDrawScreen(intLivesLost, intModel, ivLife1, ivLife2, ivLife3);            	
    		}
    		else
    		{
    			boolFlashRed = true;
                GlobalFunctions.losingLifeDrawScreen(intLivesLost, intModel, ivLife1, ivLife2, ivLife3);            	
    		}
    	}
    }

    
	/**
	 * Sleeps the calling thread; from touch handlers and the tick this is the UI thread, so the
	 * screen does not update meanwhile.
	 */
	private void delay(int intMilliseconds) 
	{
	    try {
	        Thread.sleep(intMilliseconds);
	    } catch (InterruptedException e) {
	        e.printStackTrace();
	    }
	}
	

    private void drawGreenCountdownClock()
    {
            GlobalFunctions.setCountdownClockBackgroundSegment(intModel, intLifeTimeSeconds, intCountDownClockSeconds, ctiv);
    }
    
    /**
     * Plays the current word: bundled lists by sound name through MakeSound, downloaded lists from
     * base/folder/audio/name.mp3, so a folder lists and name cat give base/lists/audio/cat.mp3.
     */
    private void playWordSound()
    {
		try {
			// Mode 0 reads the quiz slot intCurrentWord - 1; other modes read the XML entry at
			// intCurrentXMLWord.
			if (intPracticeQuestions == 0)
			{
				if (intWordlistId < 2)
				{
					MakeSound.makeSoundString(strQuizSoundFilenames[intCurrentWord-1]);
				}
				else
				{
					//Downloaded wordlists keep their mp3 files in the audio folder
			        String strSoundFilePath = strExternalBasePath + "/" + strWordlistDirectory + "/audio/" + strQuizSoundFilenames[intCurrentWord-1] + ".mp3";
			        MakeSound.playSound(strSoundFilePath);
				}
			}
			else
			{
				if (intWordlistId < 2)
				{
					MakeSound.makeSoundString(sound_filename[intCurrentXMLWord]);
				}
				else
				{
			        String strSoundFilePath = strExternalBasePath + "/" + strWordlistDirectory + "/audio/" + sound_filename[intCurrentXMLWord] + ".mp3";
			        MakeSound.playSound(strSoundFilePath);
				}
			}
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
    }
    
	/**
	 * Shows the controls for the mode. Mode 4 hides lives, clock, Show and Next; mode 5 hides the
	 * counter and draws full lives; others hide lives and clock and show the score. INVISIBLE
	 * keeps the space of Show and Next in the layout.
	 */
	private void drawGameControls()
	{
		if (intPracticeQuestions == 4)
		{
			ivLife1.setVisibility(View.GONE);
			ivLife2.setVisibility(View.GONE);
			ivLife3.setVisibility(View.GONE);
			ctiv.setVisibility(View.GONE);
			btnShowButton.setVisibility(View.INVISIBLE);
			btnNextButton.setVisibility(View.INVISIBLE);
		}
		else if (intPracticeQuestions == 5)
		{
			tvCounter.setVisibility(View.GONE);
			GlobalFunctions.newLifeDrawScreen(intModel, ivLife1, ivLife2, ivLife3);
			btnShowButton.setVisibility(View.INVISIBLE);
			btnNextButton.setVisibility(View.INVISIBLE);
		}
		else
		{
			ivLife1.setVisibility(View.GONE);
			ivLife2.setVisibility(View.GONE);
			ivLife3.setVisibility(View.GONE);
			ctiv.setVisibility(View.GONE);
			tvScore.setVisibility(View.VISIBLE);
		}
		
	}
	
    @Override
    public void onStop() {
    	super.onStop();
	     if (boolPrivacyOptOut == false)
	     {
		     //GAnalytics
			 EasyTracker.getInstance(PracticeRead.this).activityStop(this);
	     }
		 // Pending ticks are removed while stopped; onResume posts a new chain if a round is still
		 // running.
		 if (boolCallbackInProgress)
		 {
		 	mHandler.removeCallbacks(mUpdateTimeTask);
		 	boolCallbackInProgress = false;
		 }
    	
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
		 if (boolCallbackInProgress)
		 {
		 	mHandler.removeCallbacks(mUpdateTimeTask);
		 	boolCallbackInProgress = false;
		 }
    	
    }
    
    /**
     * Reads intWordlistsDownloaded serialized wordlist objects into wlj, one file each, named with
     * a two-digit number such as 03.ser or 12.ser after strSerializeableFilePath.
     */
    private void reserializeWordlists() throws IOException
    {
    	
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        settings.getInt("countryPriceEntries", -1);
    	
    	try
    	{
        	//Read back each downloaded wordlist
    		intWLJEntries = 0;
    		// The first failed read ends the loop through the catch blocks, leaving intWLJEntries
    		// at the number read successfully.
    		while (intWLJEntries < intWordlistsDownloaded)
    		{
            	String strFilenumber = Integer.toString(intWLJEntries);
            	if (strFilenumber.length() == 1)
            	{
            		strFilenumber = "0" + strFilenumber;
            	}
            	String strInputFilename = strSerializeableFilePath + strFilenumber + ".ser";
            	
        	      FileInputStream fis = new FileInputStream(strInputFilename);
        	      ObjectInputStream in = new ObjectInputStream(fis);
        	      wordlistJSON wljObj = (wordlistJSON)in.readObject();
        	      in.close();
        	      wlj[intWLJEntries] = wljObj;
        	      intWLJEntries = intWLJEntries + 1;
    		}
    	} 
    	catch (IOException e) 
    	{
    		e.printStackTrace();
    	} 
    	catch (ClassNotFoundException e)
    	{
          		e.printStackTrace();
    	}
    }

    
// Set the language
    private void setLanguage()
	{
    	//Wordlist 0 is UK, 1 is US, higher ids are downloaded wordlists
		intWordlistId = getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE).getInt("WordlistIDSelected", -1);
		strLanguage = "UK";
		if (intWordlistId == 1)
		{
			strLanguage = "US";
		}
		else if (intWordlistId > 1 && wlj[intWordlistId - 2] != null)
		{
			strLanguage = wlj[intWordlistId - 2].getLanguage();
		}
	}
    
    /**
     * Returns the larger value; on a tie both are equal, so intB is returned.
     */
    private int getLargest(int intA, int intB)
    {
    	if (intA > intB)
    	{
    		return intA;
    	}
    	else
    	{
    		return intB;
    	}
    }
    
	//Generic function to allow the user to toast a message for x seconds
	public void makeToastLong(String strMessage)
	{
		Context context = getApplicationContext();
		CharSequence text = strMessage;
		int duration = Toast.LENGTH_LONG;

		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
		
	}
	
    /**
     * Stores a button through setButton and, when executed, sleeps 500 ms on a background thread
     * before returning an empty string.
     */
    private class ClearButtonTask extends AsyncTask<String, Void, String> 
    {
    	private Button btnGeneric = null;
    	public void setButton(Button btn)
    	{	btnGeneric = btn;  }
    	
    	@Override
   		protected void onPreExecute() { }
       	
    	@Override
   		protected String doInBackground(String... args) 
   		{
   			try 
   			{
				//Wait half a second
				Thread.sleep(500);
			} 
   			catch (InterruptedException e) 
   			{
				e.printStackTrace();
			}
       		return "";  
   		} 

    	@Override
   		protected void onPostExecute(String result)
   		{
   		}
   	}
}
