/*
 * Runs a phonetic typing screen as an Android activity. Each onResume calls redrawMainScreen,
 * which resets the counters and picks a layout from the screen model. It then reads preferences,
 * restores downloaded word-list descriptors into wlj, and lets setLanguage choose UK or US. Next
 * it fills the word, cross-reference and keyboard arrays from XML and builds the input row, the
 * Show/Next row and the phonetic keypad in code. onTouch turns keypad touches into symbols
 * appended to etInputWord, and intCharLengths lets backspace remove one key's text at a time.
 * Order matters: setLanguage reads wlj, and parseKeyboardSounds writes into strAlphaChars before
 * drawPhoneticKeypad uses it for key labels.
 */
package com.norviza.app.soundsfree;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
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

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Acts as the touch and click listener for every view it creates, so onTouch and onClick tell the
 * sources apart by view id.
 */
public class PracticeType extends Activity implements View.OnTouchListener, View.OnClickListener {
    /**
     * Name of the shared preferences file used for every read and write in this activity.
     */
    public static final String PREFS_NAME = "Sounds";
    EditText etInputWord = null;
    TextView tvCounter = null;
    ImageView ivGeneric = null;
    ImageView ivSpeaker = null;
    TextView tvSpeakerFiller1 = null;
    TextView tvSpeakerFiller2 = null;
    
    
    Typeface face = null;
    Typeface PhoneticFace = null;
    
    LinearLayout ll = null;
    TextView tvKeypress = null;
    Button btnShowButton = null;
    Button btnNextButton = null;
    Button btnCheckButton = null;
    
    /**
     * Ids set on views built in code, so redrawMainScreen can fetch the Show, Next and Check
     * buttons back with findViewById and the handlers can recognise each view.
     */
    final static int EDIT_TEXT_INPUT_ID = 1;
    final static int CORRECT_IMAGE_ID = 2;
    final static int SHOW_BUTTON_ID = 3;
    final static int NEXT_BUTTON_ID = 4;
    final static int CHECK_BUTTON_ID = 5;
    final static int REVEALED_WORD_ID = 6;
    final static int TARGET_WORD_ID = 7;
    final static int LISTEN_SPEAKER_ID = 8;
    final static int LISTEN_FILLER_1_ID = 9;
    final static int LISTEN_FILLER_2_ID = 10;
    
    long mStartTime = 0;
    
    TextView tvScore = null;
    ImageView ivLife1 = null;
    ImageView ivLife2 = null;
    ImageView ivLife3 = null;
    ImageView ctiv = null;

    /**
     * Quiz state, reset by redrawMainScreen on every resume.
     */
    boolean boolCheckWordFailed=false;
    boolean boolCallbackInProgress=false;

    int intCountdownMilliseconds=500;
    int intCountDownClockSeconds=0;
    int intLifeTimeSeconds=15;
    int intCountDownClockTicks=0;
    int intLivesLost=0;
    boolean boolSoundOn=false;
    boolean boolStressMarksOn=false;
    boolean boolProgressToNextQuestion = false;
    int intClicksToNextQuestion=0;
    /**
     * A value of -1 means no lost-life flash is running; onTouch ignores keypad and backspace
     * presses unless it is -1.
     */
    int intLostLifeFlashesRemaining=-1;
    boolean boolFlashRed = true;
    
	/**
	 * Running id written into debug log lines; each parser resets it to 1.
	 */
	int intXMLWriterID = 0;
	String LOG_TAG = "PracticePhonetics";
	
	int intPhoneticTextSize=0;
	int intEnglishTextSize=0;
	int intCounterTextSize=0;
	int intKeypadTextSize=0;
	int intScreenMargins=0;
	int intShowNextWidth=0;
	int intEditTextHeight=0;
	int intEditTextWidth=0;
	int intGreenTickWidth=0;
	int intSpeakerWidth=0;
	int intTargetTextHeight=0;
	int intCheckButtonWidth=0;
	int intCheckButtonHeight=0;
	
	int intEnglishTextPaddingLeft = 0;
	int intEnglishTextPaddingTop = 0;
	int intEnglishTextPaddingBottom = 0;
	int intCheckButtonPaddingTop = 0;
	int intEnglishTextMargin = 0;
	int intGreenTickPadding = 0;
	int intKeypadPadding =0;
	int intBackHomeBarSize = 0;

	int intModel = 0;
	int intScreenNo =0;
	int intWidth=0;
	int intHeight=0;
	int intScaledWidth=0;
	int intScaledHeight=0;

	int intOriginalBackgroundColor = 0x0ffddcdc;
	int intOriginalTextColor = 0xff303030;
	
	boolean boolClearEditText = false;
	
	String strLanguage = "";

	int intPracticeQuestions=-1;
	String strPracticePhoneme_a = "";
	String strPracticePhoneme_b = "";
	String strPracticePhoneme_c = "";
	int intPracticeType = -1;
	
	
    /**
     * Parallel arrays indexed by word entry and filled in file order by parseChartData or
     * parseSDCardChartData, so entry n's sound file, English word and phonetic spelling share
     * index n; at most 800 entries fit.
     */
    private String[] sound_filename = new String[800];
    private String[] englishWord = new String[800];
    private String[] phoneticWord = new String[800];
    private boolean[] wordUsed = new boolean[800];
    
    /**
     * audio is indexed by keyboard position, like strAlphaChars, and names the sound played for
     * that key; cross_ref_array and phoneme are parallel arrays indexed by cross-reference entry.
     */
    private String[] audio = new String[50];
    private String[] phonemeChart = new String[50];
    private String[] cross_ref_array = new String[50];
    private String[] phoneme = new String[50];
    /**
     * Count of cross-reference entries read so far, which is also the next free slot in
     * cross_ref_array and phoneme.
     */
    private int intCrossRefEntries=0;
    /**
     * Next free slot in the word arrays while parsing; redrawMainScreen lowers it by one once
     * parsing ends.
     */
    private int intXMLEntries=0;
    
    int intAttemptsCorrect=0;
    int intAttemptsFailed=0;
    
    int intCurrentWord=0;
    int intQuizQuestions=0;
    
    int intStartupDelayTicks=0;
    
    private TextView tvTargetWord = null;
    private TextView tvRevealedWord = null;


	/**
	 * Empty slots for the 45 UK key positions, so UK keypad labels come only from
	 * parseKeyboardSounds writing into the copy in strAlphaChars; a position it never fills stays
	 * null.
	 */
	String strAlphaCharsUK[] = new String[45];
	
	/**
	 * Default US labels for key positions 0 to 44. Slots 4, 11, 17 and 18 hold a single space and
	 * slot 6 is empty, matching the -1 entries of intKeyboardSequenceUS; drawPhoneticKeypad draws
	 * 4, 11, 17 and 18 as blank gaps and 6 as the backspace key.
	 */
	String strAlphaCharsUS[] = {"i","\u026a","\u028a","u"," ","e\u026a","","e","\u01dd","\u025cr","\u0254"," ","\u0254\u026a","o\u028a","\u00e6","\u028c","\u0251"," "," ","a\u026a","a\u028a","p","b","t","d","\u02a7","\u02a4","k","\u0261","f","v","\u03b8","\u00f0","s","z","\u0283","\u01b7","m","n","\u014b","h","l","r","w","j"};
	// Maps keyboard positions to chart data ids
	int intKeyboardSequenceUK[] = {25,26,27,28,37,38,-1,29,30,31,32,39,40,41,33,34,35,36,42,43,44,
			1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24};
	/**
	 * Worked example for both tables: chart id 29 sits at index 7, so parseKeyboardSounds puts
	 * that phoneme on the first key of the second row; ids 1 to 24 fill positions 21 to 44, the
	 * last three rows.
	 */
	int intKeyboardSequenceUS[] = {25,26,27,28,-1,36,-1,29,30,31,32,-1,37,38,33,34,35,-1,-1,39,40,
			1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24};
	
	/**
	 * Keys per row, 45 in all, one per position in the tables above; row 0 counts the double-width
	 * backspace as one entry.
	 */
	int intButtonsPerRowUK[] = { 7, 7, 7, 8, 8, 8 };
	int intButtonsPerRowUS[] = { 7, 7, 7, 8, 8, 8 };
	/**
	 * Working label table, replaced in redrawMainScreen by a 45-slot copy of the UK or US array,
	 * which parseKeyboardSounds then overwrites.
	 */
	String[] strAlphaChars = new String[50];
	/**
	 * The key at position p gets id 10000 + p, so onTouch recovers p by subtraction; the two
	 * special ids lie above 10044, the highest key id, so the key range test in onTouch does not
	 * take them.
	 */
	static final int KEYBOARD_BUTTON_ID_START = 10000;
	static final int KILLCHAR_BUTTON_ID = 10100;
	static final int STRESSMARK_BUTTON_ID = 10101;
	/**
	 * Replaced in drawPhoneticKeypad by a copy of the UK or US row counts.
	 */
	int intButtonsPerRow[] = new int[50];
	/**
	 * Position counter while the keypad is built; afterwards it holds the last position, 44, which
	 * bounds the key id range in onTouch.
	 */
	int intButtons=0;
	/**
	 * intCharLengths[n] is how many characters the n-th typed key added; slot 0 is never written
	 * because intCurrentChar is raised before the store.
	 */
	int intCharLengths[] = new int[50];
	/**
	 * Number of keys typed into etInputWord so far, capped at 20 by onTouch.
	 */
	int intCurrentChar=0;
	String strMMFolder;
	String strWordlistDirectory;
	String strSDCardMMDirectory;
	/**
	 * Downloaded word-list descriptors read back by reserializeWordlists; slot k comes from the
	 * file numbered k.
	 */
	wordlistJSON wlj[] = new wordlistJSON[100];
	int intWLJEntries = -1;
	int intWordlistsDownloaded = -1;
	int intWordlistId;
	boolean boolPrivacyOptOut;
	/**
	 * strSerializeableFilePath prefixes the .ser file names, and strExternalBasePath roots the
	 * downloaded XML paths.
	 */
	String strSerializeableFilePath;
	String strExternalBasePath;
	
	/**
	 * Rebuilds the whole screen, including the XML parsing, on each resume. The language read here
	 * is provisional: setLanguage inside redrawMainScreen sets strLanguage again from the selected
	 * word-list id, and boolSoundOn is reread there from the SoundOn preference.
	 */
	public void onResume(){
		super.onResume();
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		strLanguage = settings.getString("languagePreference", "");
		boolSoundOn = false;
		redrawMainScreen();
	}
    /**
     * Only the privacy flag is read here; the layout is built in onResume, which Android calls
     * after onCreate and onStart.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		boolPrivacyOptOut = settings.getBoolean("PrivacyOptOut", false);
    }
    /**
     * Analytics start and stop are gated by the same flag, set once in onCreate, so the two calls
     * stay paired.
     */
    public void onStart() {
        super.onStart();
        if (!boolPrivacyOptOut)
        EasyTracker.getInstance(this).activityStart(this);
    }

    public void onStop() {
        super.onStop();
        if (!boolPrivacyOptOut)
        EasyTracker.getInstance(this).activityStop(this);
    }
	/**
	 * Resets state, picks and fills the layout, loads data and builds all views in code. It calls
	 * setContentView each time, so views from an earlier call are replaced and fields such as
	 * etInputWord point at the new ones.
	 */
	private void redrawMainScreen() {
        boolCheckWordFailed=false;
        boolCallbackInProgress=false;
        intCountDownClockSeconds=0;
        intLivesLost=0;

        boolProgressToNextQuestion = false;
    	intClicksToNextQuestion=0;
        intLostLifeFlashesRemaining=-1;
        boolFlashRed = true;
        // The parsers append at intXMLEntries and intCrossRefEntries, and drawPhoneticKeypad
        // numbers keys from intButtons, so these must be zero before each rebuild or every entry
        // would shift.
        intXMLEntries = 0;
        intAttemptsCorrect=0;
        intAttemptsFailed=0;
        intCurrentWord=0;
        intQuizQuestions=0;
        
        intStartupDelayTicks=0;
        intButtons=0;
        intCurrentChar=0;
        intCrossRefEntries=0;
        
		intHeight=getWindow().getWindowManager().getDefaultDisplay().getHeight();
		intWidth=getWindow().getWindowManager().getDefaultDisplay().getWidth();

		float scale = getResources().getDisplayMetrics().density;
		// Converts pixels to density-independent units; for example, 480 by 800 pixels at density
		// 1.5 give 320 by 533.
		intScaledWidth=(int) (intWidth/scale);
		intScaledHeight=(int) (intHeight/scale);

    	// Test for screen model.
		DisplayMetrics metrics =  new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Always treat the shorter side as the width
		int intScreenWidth = intWidth;
        int intScreenHeight = intHeight;
		if (intHeight < intWidth){
			intScreenWidth=intHeight;
			intScreenHeight=intWidth;
		}
		
		// Test for screen model.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		intScreenNo = GlobalFunctions.SCREEN_PRACTICE_TYPE;
		// The model number selects every size property read below, and since the shorter side is
		// passed as the width, either orientation gives the same model.
		intModel=GlobalFunctions.getScreenModelNo(intScreenNo, intScreenHeight, intScreenWidth, metrics.densityDpi);
		
        String strBaseLayout = GlobalFunctions.getScreenValue(intScreenNo, intModel, GlobalFunctions.PROP_BASE_LAYOUT);
       
        // An unrecognised base layout falls back to the same layout used for "480".
        if (strBaseLayout.equalsIgnoreCase("240")){
            setContentView(R.layout.practicephonetics240);
        }else if (strBaseLayout.equalsIgnoreCase("320")){
            setContentView(R.layout.practicephonetics320);
        }else if (strBaseLayout.equalsIgnoreCase("480")){
            setContentView(R.layout.practicephonetics);
        }else if (strBaseLayout.equalsIgnoreCase("600")){
            setContentView(R.layout.practicephonetics600);
        }else if (strBaseLayout.equalsIgnoreCase("800")){
            setContentView(R.layout.practicephonetics800);
        }else{
            setContentView(R.layout.practicephonetics);
        }
        
        // Only when the emulatormodeshowscreensmodels string is "y" does a toast report the chosen
        // model and layout.
        if (getResources().getString(R.string.emulatormodeshowscreensmodels).equals("y")){
			Toast toast = Toast.makeText(this, 
					"Screen Type: "+GlobalFunctions.getModelName(intModel)+"\nBase Layout:"+strBaseLayout , Toast.LENGTH_LONG);
			toast.show();
        }

        intPhoneticTextSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_HEADING_FONT_SIZE);
        intEnglishTextSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_ENGLISH_TEXT_SIZE);
        intCounterTextSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_COUNTER_TEXT_SIZE);
        intKeypadTextSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_KEYPAD_TEXT_SIZE);
        intScreenMargins = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_SCREEN_MARGINS);
        intShowNextWidth = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_SHOW_NEXT_WIDTH);
        intEditTextHeight = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_EDIT_TEXT_HEIGHT);
        intEditTextWidth = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_EDIT_TEXT_WIDTH);
        intGreenTickWidth = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_GREEN_TICK_WIDTH);
        intSpeakerWidth = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_SPEAKER_WIDTH);
        // The target text row uses the edit-text height property, so both rows share a height.
        intTargetTextHeight = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_EDIT_TEXT_HEIGHT);
        intCheckButtonWidth = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_CHECK_BUTTON_WIDTH);
        intCheckButtonHeight = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_CHECK_BUTTON_HEIGHT);
        
        intEnglishTextPaddingLeft = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_ENGLISH_TEXT_PADDING_LEFT);
        intEnglishTextPaddingTop  = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_ENGLISH_TEXT_PADDING_TOP);
        intEnglishTextPaddingBottom = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_ENGLISH_TEXT_PADDING_BOTTOM);
        intCheckButtonPaddingTop = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_CHECK_BUTTON_PADDING_TOP);
        intEnglishTextMargin = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_ENGLISH_TEXT_MARGIN);
        intGreenTickPadding = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_GREEN_TICK_PADDING);
        intKeypadPadding = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_KEYPAD_PADDING);
        intBackHomeBarSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_BACK_HOME_BAR_SIZE);

        // Load preferences;
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

		// XMLFolder names the downloaded list's directory, which appears twice in each downloaded
		// XML path.
		strWordlistDirectory = settings.getString("XMLFolder", "");
		
		strSDCardMMDirectory = "";
		// strSDCardMMDirectory stays empty unless external storage is mounted.
		String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
			strSDCardMMDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		strMMFolder = getString(R.string.mmfolder);
		strSerializeableFilePath=settings.getString("SerializeableFilePath", "");
		strExternalBasePath=settings.getString("ExternalBasePath", "");
		intWordlistsDownloaded=settings.getInt("wordlistsDownloaded", -1);

		// Missing keys give -1 or an empty string as defaults.
		intPracticeQuestions = settings.getInt("practicequestions",-1);


        strPracticePhoneme_a = settings.getString("practicephoneme_a", "");
        strPracticePhoneme_b = settings.getString("practicephoneme_b", "");
        strPracticePhoneme_c = settings.getString("practicephoneme_c", "");
        
        intPracticeType = settings.getInt("practicetype",-1);
        
        boolSoundOn=settings.getBoolean("SoundOn", true);        
        boolStressMarksOn=settings.getBoolean("StressMarksOn", false);

		// Gives MakeSound this activity as its context before the keypad sounds in onTouch go
		// through it.
		MakeSound.setSoundContext(this);
		try {
			// Runs before setLanguage, which looks the selected list up in wlj. A failure is
			// logged and the screen still builds, and setLanguage treats a list that did not load
			// as UK.
			reserializeWordlists();
		} catch (IOException e2) {
			Log.e("selectWordList", "Could not reserialize objects: " + e2.getMessage(), e2);
		}
			
		setLanguage();


		try {
	        // strAlphaChars is copied here, before parseKeyboardSounds writes phoneme labels into
	        // it by key position.
	        if (strLanguage.equalsIgnoreCase("UK")){
		        strAlphaChars=  strAlphaCharsUK.clone();
	        }else{
		        strAlphaChars=  strAlphaCharsUS.clone();
	        }
	        // Ids below 2, the -1 default included, use the bundled XML resources; higher ids read
	        // the downloaded files.
	        if (intWordlistId<2){
				parseCrossReference();
	        }else{
	        	// A missing cross-reference file is logged there, so the keyboard sounds and the
	        	// chart data still load.
	        	parseSDCardCrossReference();
	        }
			// Keyboard labels and sounds come from the bundled chart data for downloaded lists
			// too.
			parseKeyboardSounds();
	        if (intWordlistId<2){
				parseChartData();
	        }else{
	        	parseSDCardChartData();
	        }
			// Turns the count into the index of the last word: 120 words leave 119, and no words
			// leave -1. An exception thrown out of a parser skips this step; a missing downloaded
			// words file, for example, raises a FileNotFoundException that parseSDCardChartData
			// does not catch.
			intXMLEntries -= 1;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}

		// Hardware volume keys adjust the music stream while this screen is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // face is used for buttons and English text, and PhoneticFace for keypad keys, the input
        // field and tvTargetWord.
        face = Typeface.createFromAsset(getAssets(),
           "fonts/Gil_____.TTF");
        PhoneticFace = Typeface.createFromAsset(getAssets(), "fonts/l_10646.ttf");
        tvCounter = (TextView) findViewById(R.id.counter);
        tvCounter.setTypeface(face);
        tvScore = (TextView) findViewById(R.id.score);
        tvScore.setTypeface(face);
        ivLife1 = (ImageView) findViewById(R.id.life1);
        ivLife2 = (ImageView) findViewById(R.id.life2);
        ivLife3 = (ImageView) findViewById(R.id.life3);
        ctiv = (ImageView) findViewById(R.id.clocktimer);
        
        LinearLayout mLinearLayout = (LinearLayout) findViewById(R.id.WorkPanel);
        
        //  Start to draw widgets
        // ====================================================================================
        if (intPracticeType == GlobalFunctions.MODE_LISTEN){
        	// In listen practice type draw the speaker icon here
        	tvSpeakerFiller1 = newHorizFillerWithID(mLinearLayout, -1, 5, LISTEN_FILLER_1_ID);
        	// Listen mode stacks a filler, the speaker, the target text and another filler, hides
        	// tvRevealedWord and allows 60 seconds.
        	newListenSpeaker(mLinearLayout,intSpeakerWidth, intSpeakerWidth, LISTEN_SPEAKER_ID);
        	newTargetTextView(mLinearLayout, LinearLayout.LayoutParams.FILL_PARENT, intTargetTextHeight);
        	tvSpeakerFiller2 = newHorizFillerWithID(mLinearLayout, -1, 5, LISTEN_FILLER_2_ID);
			tvRevealedWord.setVisibility(View.GONE);
			intLifeTimeSeconds=60;
        }else{
        	// Every branch builds the same target text view, so tvRevealedWord is set in all modes
        	// before drawGameControls uses it.
        	if (intPracticeQuestions == GlobalFunctions.MODE_QUIZ_3_MINUTES){
            	newTargetTextView(mLinearLayout, LinearLayout.LayoutParams.FILL_PARENT, intTargetTextHeight);
	        }else if (intPracticeQuestions == GlobalFunctions.MODE_QUIZ_3_LIVES){
	        	newTargetTextView(mLinearLayout, LinearLayout.LayoutParams.FILL_PARENT, intTargetTextHeight);
	        }else{
	        	newTargetTextView(mLinearLayout, LinearLayout.LayoutParams.FILL_PARENT, intTargetTextHeight);
	        }
        }
        // Read and write modes allow 40 seconds, and other non-listen modes keep the value already
        // held, 15 on a fresh activity; debug mode overrides all of these with 400.
        if (intPracticeType == GlobalFunctions.MODE_READ || intPracticeType == GlobalFunctions.MODE_WRITE ){
			intLifeTimeSeconds=40;
		}
        // Allow much more time in DEBUG mode
        if (getResources().getString(R.string.debugmode).equals("y")){
        	intLifeTimeSeconds=400;
        }
		
        // ====================================================================================
        // Separate the keyboard entry from the selection area.
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        
        // Practice-type mode indents the row by seven margins, and configureEditText widens the
        // field by a third there, so a 300-pixel field becomes 400.
        if (intPracticeType == GlobalFunctions.MODE_PRACTICE_TYPE){
    		newHorizFiller(ll, intScreenMargins * 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        }else{
    		newHorizFiller(ll, intScreenMargins, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        
        
    	etInputWord = new EditText(this);
		configureEditText(etInputWord,1);
        ll.addView(etInputWord);
        
        // The tick image starts as the empty icon and is kept in ivGeneric.
        newImageView(ll,intGreenTickWidth, ViewGroup.LayoutParams.WRAP_CONTENT, 5, CORRECT_IMAGE_ID);
        newButton(ll, intCheckButtonWidth, intCheckButtonHeight, intCheckButtonPaddingTop, CHECK_BUTTON_ID, "Check");
        mLinearLayout.addView(ll);
        
		
        // newRevealedTextView sets tvTargetWord, under REVEALED_WORD_ID, in the phonetic font.
        newRevealedTextView(mLinearLayout, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        
        LinearLayout llbut = new LinearLayout(this);
        llbut.setOrientation(LinearLayout.HORIZONTAL);
        llbut.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        llbut.setGravity(Gravity.CENTER_HORIZONTAL);

        // Show and Next sit between fillers of half, six and half a margin; a 20-pixel margin
        // gives 10, 120 and 10 pixels.
        newHorizFiller(llbut, (intScreenMargins / 2), ViewGroup.LayoutParams.WRAP_CONTENT);

        newButton(llbut, intShowNextWidth, ViewGroup.LayoutParams.WRAP_CONTENT,0, SHOW_BUTTON_ID, "Show");

        newHorizFiller(llbut, (intScreenMargins * 6), ViewGroup.LayoutParams.WRAP_CONTENT);

        newButton(llbut, intShowNextWidth, ViewGroup.LayoutParams.WRAP_CONTENT,0, NEXT_BUTTON_ID, "Next");
        newHorizFiller(llbut, (intScreenMargins / 2), ViewGroup.LayoutParams.WRAP_CONTENT);

        mLinearLayout.addView(llbut );
        // Redraw the phonetic keypad
        drawPhoneticKeypad(mLinearLayout);
        
       // Asks the input method to show the soft keyboard for etInputWord, after
       // SOFT_INPUT_STATE_HIDDEN was set above.
       InputMethodManager lManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
       lManager.showSoftInput(etInputWord, InputMethodManager.SHOW_FORCED);

        Button btnGeneric = (Button)this.findViewById(R.id.backbutton);
        btnGeneric.setTypeface(face);
        btnGeneric.setOnTouchListener(this);

        btnGeneric = (Button)this.findViewById(R.id.homebutton);
        btnGeneric.setTypeface(face);
        btnGeneric.setOnTouchListener(this);

        // These lookups succeed because the buttons were added to the content view above under
        // these ids; drawGameControls needs them non-null.
        btnShowButton = (Button)findViewById(SHOW_BUTTON_ID);
        btnNextButton = (Button)findViewById(NEXT_BUTTON_ID);
        btnCheckButton = (Button)findViewById(CHECK_BUTTON_ID);
        drawGameControls();
	    // The GameOver panel from the layout starts hidden.
	    LinearLayout ll1 = (LinearLayout) findViewById(R.id.GameOver);
	    ll1.setVisibility(View.GONE);
        
    }
	

    /**
     * Builds six rows of keys from intButtonsPerRow, numbering positions 0 to 44 through
     * intButtons, and appends the keypad below everything else in ll.
     */
    private void drawPhoneticKeypad(LinearLayout ll) {
    	if (strLanguage.equalsIgnoreCase("UK")){
            intButtonsPerRow = intButtonsPerRowUK.clone();
    	}else{
            intButtonsPerRow = intButtonsPerRowUS.clone();
    	}
        LinearLayout llKeypadBackground = new LinearLayout(this);
        llKeypadBackground.setOrientation(LinearLayout.HORIZONTAL);
        llKeypadBackground.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        llKeypadBackground.setGravity(Gravity.BOTTOM);

	     LinearLayout llKeypad = new LinearLayout(this);
	     llKeypad.setOrientation(LinearLayout.VERTICAL);
	     llKeypad.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	     llKeypad.setGravity(Gravity.BOTTOM);

	     // Fits eight keys and nine paddings across the screen: width 480 and padding 4 give (476
	     // / 8) - 4 = 55, and the backspace gets 2 * 55 + 4 = 114, the span of two keys and the
	     // gap between them.
	     int intButtonWidth = (this.intWidth - intKeypadPadding) / 8 - intKeypadPadding;
	     int intKillCharButtonWidth = (intButtonWidth * 2) + intKeypadPadding;
	     
	     for (int intRow=0; intRow < 6; intRow++) {
		     LinearLayout llKeyRow = new LinearLayout(this);
		     llKeyRow.setOrientation(LinearLayout.HORIZONTAL);
		     llKeyRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, intKeypadPadding + intButtonWidth));
		     llKeyRow.setGravity(Gravity.LEFT);

		     // Allow for left padding in each row
		     TextView tvfs = new TextView(this);
		     tvfs.setWidth(intKeypadPadding);
		     tvfs.setHeight(intButtonWidth);
		     tvfs.setBackgroundColor(0);
		     llKeyRow.addView(tvfs);

		     // Position 6 in row 0 becomes the double-width backspace; every other position takes
		     // its label from strAlphaChars and the id 10000 + position.
		     for (int intCol=0; intCol < intButtonsPerRow[intRow]; intCol++) {
			 	Button btnGeneric = new Button(this);
			 	if (intRow==0 && intCol==6){
			 		GlobalFunctions.configureBackspaceButtonBackground(intModel, btnGeneric);
			 		btnGeneric.setWidth(intKillCharButtonWidth);	
			 		btnGeneric.setText("");
			 		btnGeneric.setId(KILLCHAR_BUTTON_ID);
			 	}else{
				    GlobalFunctions.setSoftKeyPadButtonBackground(intModel, strLanguage, intButtons, btnGeneric);
					btnGeneric.setText(strAlphaChars[intButtons]);
					btnGeneric.setId(KEYBOARD_BUTTON_ID_START + intButtons);	
					btnGeneric.setWidth(intButtonWidth);
				}
			    btnGeneric.setTextSize(intKeypadTextSize);
			    btnGeneric.setTypeface(PhoneticFace);
			    // Width is set again here so the backspace keeps its double width.
			    btnGeneric.setWidth(btnGeneric.getId() == KILLCHAR_BUTTON_ID ? intKillCharButtonWidth : intButtonWidth);
			    btnGeneric.setHeight(intButtonWidth);
			    if (strLanguage.equalsIgnoreCase("US") && 
			    		(intButtons==4 || intButtons==11 || intButtons==17 || intButtons==18)){
			    	// Unused US key positions are left blank
			    	TextView tvs = new TextView(this);
		            tvs.setWidth(intButtonWidth);
		            tvs.setHeight(intButtonWidth);
			    	tvs.setBackgroundColor(0x00000000);
			    	llKeyRow.addView(tvs);

			    }else{
				    btnGeneric.setOnTouchListener(this);
				    llKeyRow.addView(btnGeneric);
			    }
			     
	            TextView tvs = new TextView(this);
	            tvs.setWidth(intKeypadPadding);
	            tvs.setHeight(intButtonWidth);
		    	tvs.setBackgroundColor(0x00000000);
		    	llKeyRow.addView(tvs);

			    // With stress marks on, row 1 gets an extra key after its seventh; it takes no
			    // position number, so intButtons still advances only once.
			    if (intRow==1 && intCol==6 && boolStressMarksOn){
				    // Stress mark key
				    btnGeneric = new Button(this);
				    GlobalFunctions.setSoftKeyPadButtonBackground(intModel, strLanguage, -2, btnGeneric);
					btnGeneric.setWidth(intButtonWidth);
				    btnGeneric.setText("\u02c8");
				    btnGeneric.setHint("\u02c8");
				    btnGeneric.setId(STRESSMARK_BUTTON_ID);
				    btnGeneric.setTextSize(intKeypadTextSize);
				    btnGeneric.setTypeface(PhoneticFace);
				    btnGeneric.setWidth(intButtonWidth);
				    btnGeneric.setHeight(intButtonWidth);
				    btnGeneric.setOnTouchListener(this);
				    llKeyRow.addView(btnGeneric);
			 	}
		        // intButtons counts every position, backspace and US blanks included, so position
		        // numbers stay aligned with the label and sequence tables whatever is drawn.
		        intButtons++;
		     }

	        if (intRow==99){
		        // add backspace and key areas here.
			    Button btnGeneric = new Button(this);
			    btnGeneric.setTypeface(PhoneticFace);
			    btnGeneric.setId(KILLCHAR_BUTTON_ID);
			    btnGeneric.setWidth(intKillCharButtonWidth);
			    btnGeneric.setHeight(intButtonWidth);
			    btnGeneric.setOnTouchListener(this);
			    btnGeneric.setGravity(Gravity.CENTER_VERTICAL);
			    llKeyRow.addView(btnGeneric);
	        }
		
	        llKeypad.addView(llKeyRow);
	     }

	     llKeypadBackground.addView(llKeypad);
	     ll.addView(llKeypadBackground);
	     
	     // Leaves intButtons at the last position, 44, the top of the key id range onTouch
	     // accepts.
	     intButtons-=1;
    }


	
	/**
	 * Styles the input field and gives it EDIT_TEXT_INPUT_ID, with this activity as touch and
	 * click listener; the keypad handling in onTouch appends to it.
	 */
	private void configureEditText(EditText etInputWord, int intWeight) {
        if (intPracticeType == GlobalFunctions.MODE_PRACTICE_TYPE){
    		etInputWord.setWidth(intEditTextWidth*4/3);
        }else{
    		etInputWord.setWidth(intEditTextWidth);
        }
		
        etInputWord.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        etInputWord.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        etInputWord.setTextColor(0xffdddcdc);
        etInputWord.setBackgroundColor(0xff000000);
		etInputWord.setBackgroundDrawable(getResources().getDrawable(R.drawable.practiceedittextbackground));
        etInputWord.setTextSize(intEnglishTextSize);
        etInputWord.setId(EDIT_TEXT_INPUT_ID);
	    etInputWord.setTypeface(PhoneticFace);
	    etInputWord.setHighlightColor(Color.LTGRAY);
	    etInputWord.setPadding(intEnglishTextPaddingLeft, intEnglishTextPaddingTop, 0, intEnglishTextPaddingBottom);
        etInputWord.setOnTouchListener(this);
        etInputWord.setOnClickListener(this);
		etInputWord.setInputType(InputType.TYPE_TEXT_VARIATION_FILTER);
	    
	}

	/**
	 * Creates tvRevealedWord with TARGET_WORD_ID, centred in the English text size and face;
	 * drawGameControls later makes it invisible.
	 */
	private void newTargetTextView(LinearLayout layout, int intWidth, int intHeight) {
		tvRevealedWord = new TextView(this);
		tvRevealedWord.setTextSize(intEnglishTextSize);
		tvRevealedWord.setBackgroundColor(Color.TRANSPARENT);
		tvRevealedWord.setLayoutParams(new ViewGroup.LayoutParams(intWidth, intHeight));
		tvRevealedWord.setTypeface(face);
		tvRevealedWord.setId(TARGET_WORD_ID);
		tvRevealedWord.setGravity(Gravity.CENTER);
		layout.addView(tvRevealedWord);
	}

	/**
	 * Creates tvTargetWord with REVEALED_WORD_ID in the phonetic font and orange text; its left
	 * padding is one screen margin plus half the English text margin.
	 */
	private void newRevealedTextView(LinearLayout layout, int intWidth, int intHeight) {
		tvTargetWord = new TextView(this);
		tvTargetWord.setTextSize(intPhoneticTextSize);
		tvTargetWord.setBackgroundColor(Color.TRANSPARENT);
		tvTargetWord.setLayoutParams(new ViewGroup.LayoutParams(intWidth, intHeight));
	    tvTargetWord.setTypeface(PhoneticFace);
		tvTargetWord.setTextColor(0xffff5a00);
		tvTargetWord.setId(REVEALED_WORD_ID);
		tvTargetWord.setGravity(Gravity.CENTER_VERTICAL);
		tvTargetWord.setPadding(intScreenMargins + (intEnglishTextMargin / 2), 0, intEnglishTextMargin, intEnglishTextMargin);
		layout.addView(tvTargetWord);
	}
    /**
     * Transparent, empty TextView used as a fixed-size spacer.
     */
    private void newHorizFiller(LinearLayout layout, int intWidth, int intHeight) {
    	TextView tvGeneric = new TextView(this);
		tvGeneric.setWidth(intWidth);
		tvGeneric.setHeight(intHeight);
		tvGeneric.setBackgroundColor(0);
		tvGeneric.setText("");
		layout.addView(tvGeneric);
 	}
    /**
     * Same spacer with an id, returned so listen mode can keep its fillers in fields.
     */
    private TextView newHorizFillerWithID(LinearLayout layout, int intWidth, int intHeight, int intID) {
    	TextView tvGeneric = new TextView(this);
		tvGeneric.setWidth(intWidth);
		tvGeneric.setHeight(intHeight);
		tvGeneric.setBackgroundColor(0);
		tvGeneric.setId(intID);
		tvGeneric.setText("");
		layout.addView(tvGeneric);
		return tvGeneric;
 	}
	/**
	 * Creates the result image; the padding leaves three times as much space above as at the
	 * sides.
	 */
	private void newImageView(LinearLayout layout, int intWidth, int intHeight, 
			int intWeight, int intID) {
		ivGeneric = new ImageView(this);
		ivGeneric.setMaxWidth(intWidth);
		ivGeneric.setMaxHeight(intHeight);
		ivGeneric.setBackgroundColor(0);
		ivGeneric.setImageResource(R.drawable.empty_practice_icon);
		ivGeneric.setPadding(intGreenTickPadding,intGreenTickPadding*3,intGreenTickPadding,0);
		ivGeneric.setId(intID);
		layout.addView(ivGeneric);
	}

	/**
	 * The speaker image is held to intWidth by intHeight through both minimum and maximum sizes,
	 * and it reports touches to onTouch.
	 */
	private void newListenSpeaker(LinearLayout layout, int intWidth, int intHeight, int intID) {
		ivSpeaker = new ImageView(this);
		ivSpeaker.setMaxWidth(intWidth);
		ivSpeaker.setMinimumHeight(intHeight);
		ivSpeaker.setMinimumWidth(intWidth);
		ivSpeaker.setMaxHeight(intHeight);
		ivSpeaker.setBackgroundColor(0);
		ivSpeaker.setImageResource(R.drawable.speaker);
		ivSpeaker.setId(intID);
		layout.addView(ivSpeaker);
	    ivSpeaker.setOnTouchListener(this);
		
	}



	/**
	 * Creates a text button with a fixed layout size. Both listeners are this activity, but
	 * onTouch returns true, so Android does not pass these touches on to the click listener.
	 */
	private void newButton(LinearLayout layout, int intWidth, int intHeight,
			int intPaddingTop, int intID, String strText) {
		Button btnGeneric = new Button(this);
        btnGeneric.setTextSize(intKeypadTextSize);
        btnGeneric.setId(intID);
        btnGeneric.setText(strText);
        btnGeneric.setTypeface(face);
        btnGeneric.setLayoutParams(new ViewGroup.LayoutParams(intWidth, intHeight));
        btnGeneric.setGravity(Gravity.CENTER);
        btnGeneric.setPadding(0, intPaddingTop, 0, 0);
	    btnGeneric.setOnTouchListener(this);
	    btnGeneric.setOnClickListener(this);
	    layout.addView(btnGeneric);
	}

	/**
	 * Requests a 32-bit RGBA window surface once the window exists.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		getWindow().setFormat(PixelFormat.RGBA_8888);
	}
	/**
	 * Acts only on the back button id.
	 */
	@Override
	public void onClick(View v) {
        if (v.getId() == R.id.backbutton){
        	finish();
        }
	}


	/**
	 * Handles touches on the views built here and on the back and home buttons, and returns true
	 * for every event, consuming it.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent me) {
        if (v.getId() == R.id.homebutton){
        	// Home button
			if (me.getAction() == MotionEvent.ACTION_DOWN){
				Button btnGeneric = (Button)findViewById(R.id.homebutton);
				// Pressed artwork is chosen by bar size when that property is set, otherwise by
				// model number, with models 3 and 5 sharing the 600 drawable.
				if (intBackHomeBarSize > 0){
					switch(intBackHomeBarSize){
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
				}else{
			        if (intModel==0) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
			        if (intModel==1) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
			        if (intModel==2) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));
			        if (intModel==3 || intModel==5) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed600));
			        if (intModel==4) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));
				}
				btnGeneric.setTextColor(0xff444850);

        	}else if (me.getAction() == MotionEvent.ACTION_UP){
				// Release button.
    	  		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				// The gotomainmenu flag is committed before finish, so it is stored by the time
				// this activity closes.
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("gotomainmenu", true);
				editor.commit();
				finish();
        	}
        }else if (v.getId() == R.id.backbutton){
        	// Back button
			if (me.getAction() == MotionEvent.ACTION_DOWN){
				Button btnGeneric = (Button)findViewById(R.id.backbutton);
				// Same scheme as the home button; bar size 240 uses the 320 artwork.
				if (intBackHomeBarSize > 0){
					switch(intBackHomeBarSize){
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
				}else{
			        if (intModel==0) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
			        if (intModel==1) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
			        if (intModel==2) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));
			        if (intModel==3 || intModel==5) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));
			        if (intModel==4) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));
				}
				btnGeneric.setTextColor(0xff444850);

        	}else if (me.getAction() == MotionEvent.ACTION_UP){
				// Release button.
	        	finish();	
        	}
        }

        if (v.getId() == EDIT_TEXT_INPUT_ID){
        }
        
        // Typing and backspace act on finger-up, so each press counts once.
        if (me.getAction() == MotionEvent.ACTION_UP) {
        	int intLength;
        	// Accepts key ids 10000 to 10000 + intButtons and the stress key, but only while
        	// intLostLifeFlashesRemaining is -1.
        	if ((v.getId() >= KEYBOARD_BUTTON_ID_START && v.getId() <= KEYBOARD_BUTTON_ID_START+intButtons || v.getId() == STRESSMARK_BUTTON_ID)
        			&& intLostLifeFlashesRemaining == -1) {
            	// The stress mark key has no sound of its own
            	if (boolSoundOn && v.getId() != STRESSMARK_BUTTON_ID)
					try {
						// The sound name comes from audio at the key's position, as set by
						// parseKeyboardSounds.
						MakeSound.makeSoundString(audio[v.getId()-KEYBOARD_BUTTON_ID_START]);
					} catch (IOException e) {
						e.printStackTrace();
					} 
	    			// At most 20 keys are added; further presses still play their sound, because
	    			// the sound is played before this check.
	    			if (intCurrentChar < 20){
	            		String strInputWord=etInputWord.getText().toString();
	            		String strPhoneticChar="";
	            		if (v.getId() == STRESSMARK_BUTTON_ID)strPhoneticChar="\u02c8";
	            		else strPhoneticChar = strAlphaChars[(v.getId()-KEYBOARD_BUTTON_ID_START)];
	            		strInputWord=strInputWord.concat(strPhoneticChar.toString());
	            		etInputWord.setText(strInputWord);
	        			// Example: a one-character key, then a two-character key, leave
	        			// intCurrentChar at 2, intCharLengths[1] at 1 and intCharLengths[2] at 2.
	        			intCurrentChar+=1;
	        			// Remember how many characters this key added so backspace can remove them
	        			if (v.getId() == STRESSMARK_BUTTON_ID)intCharLengths[intCurrentChar]=1;
	        			else intCharLengths[intCurrentChar]=strAlphaChars[(v.getId()-KEYBOARD_BUTTON_ID_START)].toString().length();
	                	etInputWord.setSelection(etInputWord.getText().toString().length());
	    			}
        	}
        	
            
        	// The backspace key is blocked during a lost-life flash, like the keypad.
        	if (v.getId() == KILLCHAR_BUTTON_ID && intLostLifeFlashesRemaining == -1) {
            	if (etInputWord.getText().toString().length() > 0) {
            		// Removes the last key's characters: with the example above, text of length 3
            		// is cut to 3 - 2 = 1 and intCurrentChar drops to 1. Nothing happens on empty
            		// text.
            		intLength = etInputWord.getText().toString().length() - intCharLengths[intCurrentChar];
            		etInputWord.setText(etInputWord.getText().toString().substring(0,intLength));
        			intCurrentChar-=1;
                	etInputWord.setSelection(etInputWord.getText().toString().length());
            	}
        	}
        }
        
        return true;
	}
	
    
	/**
	 * Reads the bundled UK or US word list into the word arrays from intXMLEntries on, taking the
	 * stressed or plain phonetic spelling according to boolStressMarksOn.
	 */
	private void parseChartData() throws XmlPullParserException, IOException {
        intXMLWriterID = 1;
        
        XmlResourceParser myxml;
        
        if (strLanguage.equalsIgnoreCase("UK")){
	        myxml = getBaseContext().getResources().getXml(R.xml.uk_word_list);
        }else{
	        myxml = getBaseContext().getResources().getXml(R.xml.us_word_list);
        }
		// Moves past the document start so the loop begins at the first element event.
		myxml.next();
		for (int eventType1 = myxml.getEventType(); eventType1 != XmlPullParser.END_DOCUMENT; eventType1 = myxml.next()){ 
			if(eventType1 == XmlPullParser.START_TAG){
				String NodeValue = myxml.getName();
					if (NodeValue.equalsIgnoreCase("item")) {
						sound_filename[intXMLEntries] = myxml.getAttributeValue(null, "filename");
						englishWord[intXMLEntries] = myxml.getAttributeValue(null, "word");
						if (boolStressMarksOn){
							phoneticWord[intXMLEntries] = myxml.getAttributeValue(null, "ipastress");
						}else{
							phoneticWord[intXMLEntries] = myxml.getAttributeValue(null, "ipa");
						}
					    if (getResources().getString(R.string.debugmode).equals("y")){
					    	// Check each character of the word against the keypad, chart and cross reference
					    	String strPhoneticWord = phoneticWord[intXMLEntries];
					    	
							String strFiles = "";
					    	boolean matched = false;
					    	boolean matchedChart = false;
					    	boolean matchedXref = false;

					    	for (int i=0;i<strPhoneticWord.length() && !matched;i++){
					    		String strPhoneticChar=strPhoneticWord.substring(i,i+1);
					    		int j = 0;
					    		for (j=0;j < strAlphaChars.length && !matched;j++){
					    			if (strPhoneticChar.equals(strAlphaChars[j])){
					    				matched = true;
					    			}
					    		}
					    		for (j=0;j < phonemeChart.length && !matchedChart;j++){
					    			if (strPhoneticChar.equals(phonemeChart[j])){
					    				matchedChart = true;
					    			}
					    		}
					    		for (j=0;j < phoneme.length && !matchedXref;j++){
					    			if (strPhoneticChar.equals(phoneme[j])){
					    				matchedXref = true;
					    			}
					    		}
						    	
					    		// Missing tables are coded J for the keypad labels, C for
					    		// phonemeChart and X for the cross-reference phonemes; the message
					    		// also carries the character's code point and its index in the
					    		// word.
					    		if (!matched || !matchedChart || !matchedXref){	
						    		strFiles="";
						    		if (!matched)strFiles+=" J";
						    		if (!matchedChart)strFiles+=" C";
						    		if (!matchedXref)strFiles+=" X";
					    			char chrPhoneme=strPhoneticChar.charAt(0);
					    			int intValue = chrPhoneme;
					    			String strMessage = "id='"+Integer.toString(intXMLWriterID)+"'"+
					    								" word='"+englishWord[intXMLEntries]+"'"+
					    								" p='"+Integer.toString(intValue)+"' "+
					    								" i='"+Integer.toString(i)+"' "+
					    								"in='"+strFiles+"'";
									intXMLWriterID++;
					    		}
					    	}
					    }

						// Each loaded word starts as not yet used.
						wordUsed[intXMLEntries]=false;
						intXMLEntries += 1;
				}
			}
		}
		myxml.close();
		
	}
	/**
	 * Reads the bundled cross-reference into cross_ref_array and phoneme, one pair per item
	 * element, from intCrossRefEntries on.
	 */
	private void parseCrossReference() throws XmlPullParserException, IOException {
        int iLoop = 0;
        intXMLWriterID = 1;

        XmlResourceParser myxml;
        
        if (strLanguage.equalsIgnoreCase("UK")){
	        myxml = getBaseContext().getResources().getXml(R.xml.uk_cross_ref);
        }else{
	        myxml = getBaseContext().getResources().getXml(R.xml.us_cross_ref);
        }
		myxml.next();
		for (int eventType1 = myxml.getEventType(); eventType1 != XmlPullParser.END_DOCUMENT; eventType1 = myxml.next()){ 
			if(eventType1 == XmlPullParser.START_TAG){
				String NodeValue = myxml.getName();
				iLoop++;
					if (NodeValue.equalsIgnoreCase("item")) {
						cross_ref_array[intCrossRefEntries] = myxml.getAttributeValue(null, "wordids");
						phoneme[intCrossRefEntries] = myxml.getAttributeValue(null, "phoneme");
					    // In debug mode the first code point of each phoneme is logged with a
					    // running id.
					    if (getResources().getString(R.string.debugmode).equals("y")){
			    			char chrPhoneme=phoneme[intCrossRefEntries].charAt(0);
			    			int intValue = chrPhoneme;
			    			String strMessage = "<UK_cross_ref_item id='"+Integer.toString(intXMLWriterID)+"' value='"+intValue+"'/>";
			    			Log.d("PP", strMessage);
							intXMLWriterID++;
					    }
						intCrossRefEntries += 1;
					}
				}
			else if (eventType1 == XmlPullParser.TEXT) {
				if (getResources().getString(R.string.debugmode).equals("y")){
					Log.d(LOG_TAG, ", text:");
				}
			}
		}
		myxml.close();
		
	}
	/**
	 * Reads a downloaded words file at strExternalBasePath/dir/dir_words.xml, where dir is
	 * strWordlistDirectory; for example, base /b and dir w give /b/w/w_words.xml.
	 */
	private void parseSDCardChartData() throws XmlPullParserException, IOException {
		
		// Build the file path.
		String strXMLPath = strExternalBasePath
			+ "/" + strWordlistDirectory
			+ "/" + strWordlistDirectory
			+"_words.xml";
		
		try {
			  XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			  factory.setValidating(false);
			  XmlPullParser myxml = factory.newPullParser();

			  FileReader in = new FileReader(strXMLPath);
			  myxml.setInput(in);
		
			 
			  int eventType = myxml.getEventType();
			  while (eventType != XmlPullParser.END_DOCUMENT) {
			   if (eventType == XmlPullParser.START_TAG) {
				  // Every start tag with attributes is taken as a word, and attributes are read by
				  // position, so the file must put the word at 1, plain phonetics at 2, stressed
				  // phonetics at 3 and the sound file at 4.
				  if (myxml.getAttributeCount() > 0){
					  sound_filename[intXMLEntries] = myxml.getAttributeValue(4);
					  englishWord[intXMLEntries] = myxml.getAttributeValue(1);
					  if (!boolStressMarksOn){
						  phoneticWord[intXMLEntries] = myxml.getAttributeValue(2);
					  }else{
						  phoneticWord[intXMLEntries] = myxml.getAttributeValue(3);
					  }
				
					  wordUsed[intXMLEntries]=false;
					  intXMLEntries += 1;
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
	 * Uses the same path scheme with _cross_ref.xml. Here I/O errors, a missing file included, are
	 * logged rather than thrown, so loading goes on.
	 */
	private void parseSDCardCrossReference() throws XmlPullParserException, IOException {
		
		// Build the file path.
		String strXMLPath = strExternalBasePath
			+ "/" + strWordlistDirectory
			+ "/" + strWordlistDirectory
			+"_cross_ref.xml";
		
		try {
			  XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			  factory.setValidating(false);
			  XmlPullParser myxml = factory.newPullParser();

			  FileReader in = new FileReader(strXMLPath);
			  myxml.setInput(in);
		
			 
			  int eventType = myxml.getEventType();
			  while (eventType != XmlPullParser.END_DOCUMENT) {
			   if (eventType == XmlPullParser.START_TAG) {
				   if (myxml.getAttributeCount() > 0){
					   // Attributes are read by position: the phoneme at 1 and the word ids at 2.
					   cross_ref_array[intCrossRefEntries] = myxml.getAttributeValue(2);
					   phoneme[intCrossRefEntries] = myxml.getAttributeValue(1);
					   intCrossRefEntries += 1;
				   }
			   }
			   eventType = myxml.next();
			  }
			  in.close();
		} catch (XmlPullParserException e) {
            Log.e("wordlistV2", "Could not read XML file: " + e.getMessage(), e);
		} catch (IOException e) {
            Log.e("wordlistV2", "Could not read XML file: " + e.getMessage(), e);
		}

	}

	
	/**
	 * Reads the bundled chart data and places each item's phoneme label and audio name at the
	 * keyboard position whose sequence-table entry equals the item's id.
	 */
	private void parseKeyboardSounds() throws XmlPullParserException, IOException {
        intXMLWriterID = 1;
        
        XmlResourceParser myxml;
        
        if (strLanguage.equalsIgnoreCase("UK")){
	        myxml = getBaseContext().getResources().getXml(R.xml.uk_chart_data);
        }else{
	        myxml = getBaseContext().getResources().getXml(R.xml.us_chart_data);
        }
		myxml.next();
		for (int eventType1 = myxml.getEventType(); eventType1 != XmlPullParser.END_DOCUMENT; eventType1 = myxml.next()){ 
			if(eventType1 == XmlPullParser.START_TAG){
				String NodeValue = myxml.getName();
					if (NodeValue.equalsIgnoreCase("item")) {
				    	String strPhoneme = myxml.getAttributeValue(null, "phoneme");
						String strAudio = myxml.getAttributeValue(null, "audio");
						String strID = myxml.getAttributeValue(null, "id");
						// The id attribute must be a decimal integer for Integer.parseInt.
						int intID = Integer.parseInt(strID);
					    		
						// Find the keyboard position of this chart id
						int i=0;
						// Linear search of the 45-entry table; id 1 stops at i = 21, and an id
						// absent from the table leaves i at 45.
						if (strLanguage.equalsIgnoreCase("UK")){
							while (i<45 && intKeyboardSequenceUK[i] != intID){
						    		i++;
						    }
					    }else{
					    	while (i<45 && intKeyboardSequenceUS[i] != intID){
					    		i++;
					    	}
					    }
					    if (i>=45){
					    	makeToast("Map keyboard - cannot locate key ID:"+strID);
					    }else{
					    	// Overwrites the label at that position, which for US replaces the
					    	// built-in string.
					    	strAlphaChars[i]=strPhoneme;
					    	audio[i]=strAudio;
					    }
					    if (getResources().getString(R.string.debugmode).equals("y")){
					    	char chrPhoneme=strPhoneme.charAt(0);
					    	int intValue = chrPhoneme;
					    	String strMessage = "<UK_Chart_data_item id='"+Integer.toString(intXMLWriterID)+"' value='"+intValue+"'/>";
					    	Log.d("PP", strMessage);
							intXMLWriterID++;
					    }
					}
				}
		}
		myxml.close();
	}



	/**
	 * Shows a short toast through the application context.
	 */
	public void makeToast(String strMessage){
		Context context = getApplicationContext();
		CharSequence text = strMessage;
		int duration = Toast.LENGTH_SHORT;

		Toast toast = Toast.makeText(context, text, duration);
		toast.show();

	}


	/**
	 * Lives, clock, counter, score, home, Show and Next become GONE and free their space, while
	 * Check and tvRevealedWord become INVISIBLE and keep it, so the rows around them do not shift.
	 */
	private void drawGameControls(){
		ivLife1.setVisibility(View.GONE);
		ivLife2.setVisibility(View.GONE);
		ivLife3.setVisibility(View.GONE);
      	ctiv.setVisibility(View.GONE);
      	btnShowButton.setVisibility(View.GONE);
      	btnNextButton.setVisibility(View.GONE);
      	tvCounter.setVisibility(View.GONE);
      	tvRevealedWord.setVisibility(View.INVISIBLE);
      	btnCheckButton.setVisibility(View.INVISIBLE);
      	tvScore.setVisibility(View.GONE);
        Button btnGeneric = (Button)findViewById(R.id.homebutton);
		btnGeneric.setVisibility(View.GONE);
   	}
	
	/**
	 * Vibrates for 100 ms; Android requires the VIBRATE permission for this call.
	 */
	private void softkeyVibrate() {
	    Vibrator vb = (Vibrator)getSystemService(VIBRATOR_SERVICE); 
	    long milliseconds = 100; 

	    vb.vibrate(milliseconds); 
	}

    /**
     * Reads wordlistJSON objects back from strSerializeableFilePath + NN + ".ser" for NN from 0 to
     * intWordlistsDownloaded - 1. Any read or class error ends the loop, leaving intWLJEntries at
     * the number loaded and later wlj slots null; the -1 default loads nothing.
     */
    private void reserializeWordlists() throws IOException { 
		getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getInt("countryPriceEntries", -1);
		try {
			intWLJEntries = 0;
			while (intWLJEntries < intWordlistsDownloaded) {
				// Files are numbered with at least two digits
				String strFilenumber = Integer.toString(intWLJEntries);
				// Single digits get a leading zero: 3 becomes "03", while 12 stays "12".
				if (strFilenumber.length() == 1) {
					strFilenumber = "0" + strFilenumber;
				}
				String strInputFilename = strSerializeableFilePath + strFilenumber + ".ser";
				FileInputStream fis = new FileInputStream(strInputFilename);
				try {
					ObjectInputStream in = new ObjectInputStream(fis);
					wordlistJSON wljObj = (wordlistJSON) in.readObject();
					in.close();
					// Slot k of wlj matches file k, the index setLanguage relies on.
					wlj[intWLJEntries] = wljObj;
					intWLJEntries++;
				} finally {
					fis.close();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
    }
    /**
     * Word list 1 is US. Ids above 1 take the language of downloaded list wlj[id - 2], so id 3
     * reads wlj[1]. Anything else, including the -1 default and a list that did not load, is UK.
     */
    private void setLanguage() {
		// The id stays in intWordlistId, which redrawMainScreen then uses to choose bundled or
		// downloaded XML.
		intWordlistId = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).getInt("WordlistIDSelected", -1);
        strLanguage = "UK";
        if (intWordlistId==1){
        	strLanguage ="US";
        }else if (intWordlistId > 1 && wlj[intWordlistId-2] != null){
        	strLanguage=wlj[intWordlistId-2].getLanguage();
        }
    }
}
