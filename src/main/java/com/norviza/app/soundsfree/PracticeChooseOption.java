/*
 * Lets the user pick a practice session: a fixed run of 10, 25 or 50 questions, or practice on up
 * to three phonemes entered into three boxes through an on-screen phonetic keypad built in code.
 * onCreate measures the screen and picks a layout. It loads downloaded wordlists from serialized
 * files so that setLanguage can choose the UK or US chart, maps that chart's XML onto keypad
 * slots, then builds the screen. onTouch handles every touch: it opens the keypad from a box,
 * writes a tapped phoneme into the current box and moves on, and stores the choice in shared
 * preferences before starting the read, listen or write practice screen.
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
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

import org.xmlpull.v1.XmlPullParserException;

/**
 * The activity is the touch listener for every interactive view it creates or finds, and its
 * fields carry state between onCreate, onResume and the touch callbacks: which box is current,
 * which box got the last phoneme, and the keypad geometry used to place the highlight toast.
 */
public class PracticeChooseOption	extends Activity implements OnTouchListener,OnClickListener{

	static final int EDIT_TEXT = 11;
	static final int GO_BUTTON = 10;

	/**
	 * Name of the preferences file that this screen reads its settings from and writes its choices
	 * to (practicequestions, practicephoneme_a to _c, gotomainmenu) before finishing or starting a
	 * practice screen.
	 */
	public static final String PREFS_NAME = "Sounds";
    
	/**
	 * Each keypad key button gets id 10000 plus its slot index, so a touched view's id minus this
	 * start indexes strAlphaChars, audio and the highlight coordinate arrays; with 45 slots the
	 * ids run from 10000 to 10044.
	 */
	static final int KEYBOARD_BUTTON_ID_START = 10000;
	/**
	 * The backspace image gets 10100, above every key id, so the key range checks in onTouch never
	 * match it and it is handled on its own.
	 */
	static final int KILLCHAR_BUTTON_ID = KEYBOARD_BUTTON_ID_START + 100;
	
	/**
	 * The edit-text box that the next phoneme key fills when the layout uses edit texts. Key
	 * releases move it from box a to b to c, and it stays on c once there.
	 */
	EditText		etPhoneme = null;
	
	/**
	 * Text-view counterpart of etPhoneme, used on layouts where the boxes are text views; it also
	 * moves a to b to c as phonemes are entered.
	 */
	TextView		tvPhoneme = null;

	// The box that the last key press filled; the backspace key acts on it.
	EditText		etAddedPhoneme = null;
	/**
	 * Text-view counterpart of etAddedPhoneme; backspace empties this box and resets its
	 * background.
	 */
	TextView		tvAddedPhoneme = null;

	/**
	 * The three practice images start a 10, 25 or 50 question session when a touch on them is
	 * released.
	 */
	ImageView		ivGeneric = null, ivPractice10=null, ivPractice25=null, ivPractice50=null;
	
	Button			btnGo=null;

	/**
	 * face is used for prompts and buttons. PhoneticFace is used for every phoneme shown: keys,
	 * boxes and the highlight toast. buildScreen loads both from assets.
	 */
	Typeface 		face = null, PhoneticFace = null;

	/**
	 * llWorkPanel holds the phonetic keypad and starts hidden. When it is shown, llAllPhonemes is
	 * hidden, and the back key or the go button swaps them back.
	 */
	LinearLayout 	ll = null, llWorkPanel=null,llAllPhonemes = null, llOnePhonemePanel = null;

	TextView		tvSelectPhonemePrompt=null,tvOnePhonemePrompt=null;
	
	/**
	 * Toast with a custom view that shows the pressed key's phoneme enlarged near the key. It is
	 * shown on key down and cancelled once the phoneme is written into a box.
	 */
	Toast tstHighlightChar = null;
	
	TextView textHighlightedChar = null;
	
	LayoutInflater inflater = null;
	
	/**
	 * Inflated view that the highlight toast displays; its text view takes the pressed phoneme.
	 */
	View layoutHighlightedKey = null;
	
	/**
	 * Filled in onCreate before buildScreen runs. Its densityDpi, together with intModel, decides
	 * whether the boxes are edit texts or text views, so it has to be set before buildScreen or
	 * onResume reads it.
	 */
	DisplayMetrics metrics;  
	
	/**
	 * Reference y that drawPhoneticKeypad derives from the screen height and key size; onTouch
	 * adds a key's row offset to it to place the highlight toast.
	 */
	int intTopOfKeypadY=0;
	
	/**
	 * Left edge of each keypad slot in pixels from the first key, indexed by slot. Slots are
	 * spaced by intButtonWidth plus intKeypadPadding, so with 55-pixel keys and 4-pixel padding
	 * slot 2 sits at 2*(55+4) = 118.
	 */
	int[]	intHighlightedCharX = new int[45];
	
	/**
	 * Top of each slot's row measured from the first row. It grows by intButtonWidth plus
	 * intKeypadPadding per row, so row 5 is at 5*59 = 295 with 55-pixel keys and 4-pixel padding.
	 */
	int[]	intHighlightedCharY = new int[45];
	

	/**
	 * Side of a square key, set in drawPhoneticKeypad; rows use it as their height too.
	 */
	int intButtonWidth=0;
	
	/**
	 * Read from the SoundOn preference with true as default; when false, key releases enter
	 * phonemes without playing audio.
	 */
	boolean boolSoundOn = false;
	
    String LOG_TAG = "PracticeWords";
    
	/**
	 * Text sizes, padding, English box height, keypad line height and bar size come from
	 * GlobalFunctions for this screen and model, and getScreenSizes fills them before any view is
	 * sized.
	 */
	int intKeypadButtonTextSize=0;
    int intKeypadTextSize=0;
    int intKeypadPadding=0;
    int	intChooseOptionTextSize = 0;
    int intEnglishTextHeight=0;
    int intKeypadLinePixels=0;
    
	//screen model
	int intModel=0;
	
	//screen no
	int intScreenNo=0;
	
	//boolean on small screen but high dpi
	boolean boolHDSmall=false;
	
	/**
	 * Raw display size in pixels in the current orientation. It sizes keys, spacers and the toast
	 * offsets; getScreenSizes swaps it only locally to classify the screen.
	 */
	int intWidth =0;
	int intHeight=0;
	int intScaledWidth=0;
	int intScaledHeight=0;
	
	int intOriginalBackgroundColor	= 0x0FFDDCDC;
	int intOriginalTextColor	= 0xff303030;
	
	boolean boolClearEditText=false;
	

	/**
	 * True while the keypad panel is shown. onKeyDown uses it so that the back key first closes
	 * the keypad and only leaves the screen on the next press.
	 */
	boolean boolPhoneticKeypadVisible = false;
	
	/**
	 * When above zero, picks the pressed drawable for the home and back buttons by size (240, 320,
	 * 480, 600 or 800); at zero or below, the model number picks it instead.
	 */
	int	intBackHomeBarSize=0;
	
	/**
	 * Comparisons against "UK" choose the UK template, chart XML and row table, and every other
	 * value gets the US ones. The blank gap slots in the keypad appear only when the value equals
	 * US, ignoring case.
	 */
	String strLanguage = "";

	/**
	 * Decides which screen the options start: MODE_READ starts PracticeRead, MODE_LISTEN starts
	 * PracticeListen, and any other value, including the default -1, starts PracticeWrite.
	 */
	int intPracticeType = -1;
	
	/**
	 * Audio name for each keypad slot. parseKeyboardSounds fills it at the same index as
	 * strAlphaChars, and onTouch plays it on key release.
	 */
	private String[] audio = new String[50];
	
	/**
	 * Empty 45-slot templates; onCreate clones the one for the language into strAlphaChars, which
	 * parseKeyboardSounds then fills.
	 */
	String[] strAlphaCharsUK = new String[45];
	
	String[] strAlphaCharsUS = new String[45];
	
	/**
	 * Chart id shown at each of the 45 slots, read row by row. parseKeyboardSounds searches this
	 * array for an item's id to get its slot, so id 25 goes to slot 0 and id 1 to slot 21, the
	 * first key of row 3. The -1 at slot 6 is the backspace slot.
	 */
	int [] intKeypadSequenceUK = new int [] {
			25,26,27,28,37,38,
			-1,29, 30,31,32,39,
			40,41,33,34,35,36,
			42,43,44,1,2,3,
			4,5, 6,7,8,9,
			10,11,12,13,14,15,
			16,17,18,19,20,21,
			22,23,24
		};

		/**
		 * The -1 entries mark slots with no phoneme: backspace at 6, and 4, 11, 17 and 18, which
		 * drawPhoneticKeypad fills with blank spacers for US.
		 */
		int [] intKeypadSequenceUS = new int [] {
				25,26,27,28,-1,36,
				-1,29, 30,31,32,-1,
				37,38,33,34,35,-1,
				-1,39,40,1,2,3,
				4,5, 6,7,8,9,
				10,11,12,13,14,15,
				16,17,18,19,20,21,
				22,23,24
			};

		/**
		 * Keys per row for the six rows, 45 slots in all, with row 0's seventh slot being the
		 * double-width backspace. drawPhoneticKeypad loops over exactly six rows, so each table
		 * needs six entries summing to 45 to match the 45-slot arrays.
		 */
		int [] intButtonsPerRowUK={7,7,7,8,8,8};

		int [] intButtonsPerRowUS={7,7,7,8,8,8};
		


	/**
	 * Phoneme text for each slot of the chosen language. onCreate replaces it with a 45-slot
	 * clone, and it supplies key labels, highlight text and box content.
	 */
	String[] strAlphaChars = new String[50];
	
	/**
	 * Copy of the row table for the current language, set at the start of drawPhoneticKeypad.
	 */
	int[] intButtonsPerRow = new int[50];
	
	/**
	 * After drawPhoneticKeypad this is the highest slot index, 44, and onTouch treats ids from
	 * 10000 up to 10000 plus this value as keys. Before the keypad is drawn it is 0.
	 */
	int intButtons=0;
	
	
	/**
	 * Length of the phoneme last entered, kept at index intCurrentChar so that backspace knows how
	 * many characters to trim from the box.
	 */
	int[] intCharLengths = new int[50];
	
	/**
	 * Starts at 0; a key release enters a phoneme only while this is below 20, and it indexes
	 * intCharLengths for both entry and backspace.
	 */
	int intCurrentChar=0;
	/**
	 * Box now receiving phonemes: 0, 1 or 2 for boxes a, b and c. Releasing a box sets it, each
	 * entered phoneme moves it up to 2, and onResume resets it to 0.
	 */
	int intCurrentInputBox=0;
	/**
	 * Prefix for serialized wordlist files, from SerializeableFilePath; reserializeWordlists
	 * appends a two-digit number and .ser to it.
	 */
	String strSerializeableFilePath;

	/**
	 * Id of the selected wordlist from WordlistIDSelected: 1 means US, values above 1 point into
	 * wlj, and anything else leaves UK.
	 */
	int intWordlistId;
	
	/**
	 * Wordlists read from disk in file order, with room for 100; setLanguage reads the entry at
	 * the selected id minus 2.
	 */
	wordlistJSON[] wlj = new wordlistJSON[100];
	/**
	 * Number of wordlists loaded so far; reserializeWordlists resets it to 0 and counts up.
	 */
	int intWLJEntries=-1;
	
	/**
	 * How many files reserializeWordlists tries to read; the default of -1 means none are read.
	 */
	int intWordlistsDownloaded=-1;
	//to get the default input type before the show keyboard
	int intDefaultInputType;
	
	public void onResume(){
		super.onResume();
		//if the activity is re-entered from the main menu 
		//finish - goes back to previous
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		boolean GoToMainMenu = settings.getBoolean("gotomainmenu", false);
		// finish() only asks for the activity to close, so the lines below still run on the way
		// out.
		if (GoToMainMenu==true){finish();}
		
		
		// Entry restarts at box a. The box references are reset below because buildScreen leaves
		// etPhoneme on box c.
		intCurrentInputBox=0;
		   // Edit-text boxes are used on models 0 and 1 at any density and on model 2 below 320
		   // dpi; every other case uses text views. The same test recurs in buildScreen and
		   // onTouch, and all of them must agree on which kind of box is in use.
		   if ((intModel < 3) && ((intModel != 2)||(metrics.densityDpi < 320)) ) {
		    etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_a);
		    etPhoneme.setCursorVisible(false);

		   }
		   else
		   {

			    tvPhoneme = (TextView) this.findViewById(R.id.OnePhonemeTV_a);

		   }
			// Re-reads the WordlistIDSelected preference, so strLanguage follows the current
			// selection.
			setLanguage();
			
		// When the emulatormode string resource is y, the whole screen is rebuilt on each resume.
		// buildScreen calls setContentView through getScreenSizes, so this replaces every view and
		// adds a fresh keypad.
		if (this.getResources().getString(R.string.emulatormode).equals("y")){
		  buildScreen();
		}
	}
	

	    @Override 
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        //Some useful code to get screen height and width.
			Display d = getWindow().getWindowManager().getDefaultDisplay();
			// Raw pixel size of the display in its current orientation; getScreenSizes swaps it
			// locally when it needs to classify the screen.
			intHeight=d.getHeight(); //height is deprecated
			intWidth=d.getWidth();  //width is deprecated
			float scale = getResources().getDisplayMetrics().density;
			intScaledWidth=(int) (intWidth/scale);
			intScaledHeight=(int) (intHeight/scale);
			// Picks the content layout and size properties; buildScreen calls it again, so the
			// layout is set twice during onCreate.
			getScreenSizes();

	    	
			// Stored in the field before buildScreen and onResume read its densityDpi.
			metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);  

			// volume keys control the music stream
			this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
			    final String state = Environment.getExternalStorageState();
			    if(Environment.MEDIA_MOUNTED.equals(state)) {
			      File file = Environment.getExternalStorageDirectory();
			      String strExternalStorageDirectory=file.getAbsolutePath();  	       
			    }
			    
				String strBaseDirectory=getString(R.string.mmfolder);

			// get stored preferences
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			// An empty prefix and -1 downloads are the defaults, and with them
			// reserializeWordlists reads nothing.
			strSerializeableFilePath = settings.getString("SerializeableFilePath", "");
			intWordlistsDownloaded = settings.getInt("wordlistsDownloaded", -1);
			//practice type (reading, writing or listening)
			intPracticeType = settings.getInt("practicetype", -1);
			boolSoundOn = settings.getBoolean("SoundOn", true); 

	   		 //set the context for makesound
			MakeSound.setSoundContext(this);
	    	// Wordlists must be loaded before setLanguage, which takes the language of a
	    	// downloaded list from wlj.
	    	try {
				//reserialize wordlists
				 reserializeWordlists();
			} catch (IOException ex) {
				Log.e("selectWordList", "Could not reserialize objects: "+ex.getMessage(), ex);
			}

	    	 
			
			// strLanguage decides the template, the chart XML and the keypad layout, so it is set
			// before any of them are used.
			setLanguage();
					
			
			//parse the sounds
	    	try {
	    		if (strLanguage.equalsIgnoreCase("UK")){
		  	    	// Cloning gives strAlphaChars its own 45-slot array, so parseKeyboardSounds
		  	    	// fills it without writing into the template.
		  	    	strAlphaChars = strAlphaCharsUK.clone();
	    		}
	    		else{
		  	    	strAlphaChars = strAlphaCharsUS.clone();	    			
	    		}
				// A parse failure is only printed; slots not yet filled keep null text and audio.
				parseKeyboardSounds();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			}		
	    	
	    	
	        //create the screen
			buildScreen();
	    }	    
	    
/**
 * Classifies the screen from its shorter and longer sides and its density, loads the matching
 * content layout, then reads the text and spacing sizes that every later view uses.
 */
private void getScreenSizes() {
	//get width height of screen to determine screen layout model
	//portrait
	int intScreenWidth=intWidth;
	int intScreenHeight=intHeight;
	
	// In landscape the sides are swapped, so the screen model is always looked up with the shorter
	// side as width.
	if (intHeight<intWidth){
		//landscape
		intScreenWidth=intHeight; 
		intScreenHeight=intWidth;
	}

	DisplayMetrics metrics = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(metrics);						
	
	//find out screen sizes etc to set up the display parameters for text and graphics
	intScreenNo=GlobalFunctions.SCREEN_PRACTICE_CHOOSE_OPTION; //this is practice options to get the screen model
	// The model number drives the layout choice here and many branches elsewhere: box type,
	// highlight layout, pressed drawables and the toast offset.
	intModel=GlobalFunctions.getScreenModelNo(intScreenNo, intScreenHeight, intScreenWidth,metrics.densityDpi);

	//set up the screen size
	String strBaseLayout=GlobalFunctions.getScreenValue(intScreenNo,intModel, GlobalFunctions.PROP_BASE_LAYOUT);
	
	//set the content view according to the screen size
	if (strBaseLayout.equalsIgnoreCase("240")){
		setContentView(R.layout.practiceoptions240);	
	}
	else
	if (strBaseLayout.equalsIgnoreCase("320")){
		setContentView(R.layout.practiceoptions320);	
	}
	else
	if (strBaseLayout.equalsIgnoreCase("480")){
		setContentView(R.layout.practiceoptions);	
	}
	else
	if (strBaseLayout.equalsIgnoreCase("600")){
		setContentView(R.layout.practiceoptions600);	
	}

	else
	if (strBaseLayout.equalsIgnoreCase("800")){
		setContentView(R.layout.practiceoptions800);	
	}
	else
	if (strBaseLayout.equalsIgnoreCase("hd")){
		setContentView(R.layout.practiceoptions_hd_phone);
	}
	else
		if (strBaseLayout.equalsIgnoreCase("xhd_phone")){
			// xhd_phone and xxhd_phone share one layout, and xhd_tablet and xxhd_tablet share
			// another.
			setContentView(R.layout.practiceoptionsxxhdsmall);
		}
	else
		if (strBaseLayout.equalsIgnoreCase("xhd_tablet")){
			setContentView(R.layout.practiceoptions_xxhd_phone);
		}
	
	else
	if (strBaseLayout.equalsIgnoreCase("xxhd_phone")){
		setContentView(R.layout.practiceoptionsxxhdsmall);
	}
	else
	if (strBaseLayout.equalsIgnoreCase("xxhd_tablet")){
		setContentView(R.layout.practiceoptions_xxhd_phone);
	}
	else{
		// Any base layout value not matched above uses the standard layout.
		setContentView(R.layout.practiceoptions);			
	}	
	
    // When the emulatormodeshowscreensmodels resource is y, a long toast shows the model name and
    // base layout for checking which layout was chosen.
    if (this.getResources().getString(R.string.emulatormodeshowscreensmodels).equals("y")){
	Toast toast = Toast.makeText(this,"Screen Type: "+GlobalFunctions.getModelName(intModel)+	"\n"+	"Base Layout:" + strBaseLayout, Toast.LENGTH_LONG);
	toast.show();
    }
	
	// All of these depend on intModel, so they are read after the model is known.
	intKeypadButtonTextSize =GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_KEYPAD_BUTTON_TEXT_SIZE);        
	intKeypadTextSize =GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_KEYPAD_TEXT_SIZE);
    //proportion of button dimensions to spacing between (x and y)
	intKeypadPadding =GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_KEYPAD_PADDING);
     //size of choose a phoneme text
    intChooseOptionTextSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_CHOOSE_OPTION_TEXT_SIZE);
    //height of the edit text boxes for english text
    intEnglishTextHeight= GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_ENGLISH_TEXT_HEIGHT);
    //keypad lines
    intKeypadLinePixels =GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_KEYPAD_LINE_PIXELS);
	//Back home bar size
	intBackHomeBarSize =GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_BACK_HOME_BAR_SIZE);						
}

//build the practice options screen    
private void buildScreen() {
	//setup screen sizes for layout and text etc
 	getScreenSizes();

    //don't open the software keyboard on enter if showing the phonetic keypad
   //also don't show keyboard on resume
     getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

     
    	// Typeface.createFromAsset throws when the font file cannot be loaded, so these names must
    	// match files in the assets fonts folder.
    	face = Typeface.createFromAsset(getAssets(), "fonts/Gil_____.TTF");      
		PhoneticFace = Typeface.createFromAsset(getAssets(), "fonts/l_10646.ttf");

        inflater = getLayoutInflater();


		// Models 3 and 5 get the larger highlight layout; all others use the standard one.
		if ((intModel==3)||(intModel==5)){
			layoutHighlightedKey = inflater.inflate(R.layout.highlightedphoneticchar600,     
                (ViewGroup) findViewById(R.id.highlightedchar));
		    
		}
		else{
			layoutHighlightedKey = inflater.inflate(R.layout.highlightedphoneticchar,     
                (ViewGroup) findViewById(R.id.highlightedchar));
		    
		}

		// A toast built with new must be given a view before show, which the lines below do; the
		// same toast is reused for every key press.
		tstHighlightChar = new Toast(getApplicationContext());

	    textHighlightedChar= (TextView) layoutHighlightedKey.findViewById(R.id.highlightedtext);
		textHighlightedChar.setTypeface(PhoneticFace);
		tstHighlightChar.setDuration(Toast.LENGTH_LONG);
		tstHighlightChar.setView(layoutHighlightedKey);
		 
		
		
		 // These panels are looked up after setContentView in getScreenSizes, so they belong to
		 // the layout just loaded.
		 llWorkPanel = (LinearLayout) this.findViewById(R.id.WorkPanel);
				
		 llAllPhonemes = (LinearLayout) this.findViewById(R.id.AllPhonemes);

		 llOnePhonemePanel = (LinearLayout) this.findViewById(R.id.OnePhonemePanel);

		tvOnePhonemePrompt = (TextView) this.findViewById(R.id.OnePhonemePrompt);
		
		tvSelectPhonemePrompt = (TextView) this.findViewById(R.id.SelectPhonemePrompt);


        //get the edit text box  
		if ((intModel < 3) && ((intModel != 2)||(metrics.densityDpi <320)) ){
	    	//these screen layouts should input using softkeyboard
	        etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_a);

	        
	        // Each box gets this activity as its touch listener. onTouch returns true, so the edit
	        // text's own touch handling, which would focus it and bring up the system keyboard,
	        // does not run, and phonemes come from the keypad instead.
	        etPhoneme.setOnTouchListener(this); 
	        etPhoneme.setTextSize(intChooseOptionTextSize);
	    	etPhoneme.setHeight(intEnglishTextHeight);
	        etPhoneme.setTypeface(PhoneticFace);
	        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	        intDefaultInputType = etPhoneme.getInputType();
	        
	        etPhoneme.setCursorVisible(false);
	        //show the keyboard on this
	    	InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    	mgr.showSoftInput(etPhoneme, InputMethodManager.SHOW_FORCED);

			// Boxes b and c get the same setup, which leaves etPhoneme on c until onResume or a
			// box touch resets it.
			etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_b);
	        etPhoneme.setOnTouchListener(this); 
	        etPhoneme.setTextSize(intChooseOptionTextSize);
	    	etPhoneme.setHeight(intEnglishTextHeight);
	        etPhoneme.setTypeface(PhoneticFace);
	    	mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    	mgr.showSoftInput(etPhoneme, InputMethodManager.SHOW_FORCED);

			etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_c);
	        etPhoneme.setOnTouchListener(this); 
	        etPhoneme.setTextSize(intChooseOptionTextSize);
	    	etPhoneme.setHeight(intEnglishTextHeight);
	        etPhoneme.setTypeface(PhoneticFace);
		    	mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		    	mgr.showSoftInput(etPhoneme, InputMethodManager.SHOW_FORCED);

		}
		else{
	        // Boxes b and c are set up first, so tvPhoneme ends on box a, the first box to fill.
	        tvPhoneme = (TextView) this.findViewById(R.id.OnePhonemeTV_b);
	        tvPhoneme.setTypeface(PhoneticFace);
	        tvPhoneme.setOnTouchListener(this); 
			tvPhoneme = (TextView) this.findViewById(R.id.OnePhonemeTV_c);
		     tvPhoneme.setTypeface(PhoneticFace);
		     tvPhoneme.setOnTouchListener(this); 
			tvPhoneme = (TextView) this.findViewById(R.id.OnePhonemeTV_a);
	        tvPhoneme.setTypeface(PhoneticFace);
	        tvPhoneme.setOnTouchListener(this); 

		}	
		ivPractice10 = (ImageView) this.findViewById(R.id.practice10);
		ivPractice25 = (ImageView) this.findViewById(R.id.practice25);
		ivPractice50 = (ImageView) this.findViewById(R.id.practice50);
		
		// The keys take their labels and slot order from strAlphaChars and strLanguage, so these
		// must be set before this call; the keypad is added to the work panel.
		drawPhoneticKeypad(llWorkPanel);

	    //get reference to the backbutton
		Button btnGeneric = (Button) this.findViewById(R.id.backbutton);
		btnGeneric.setTypeface(face);  
		btnGeneric.setOnTouchListener(this);

		//home button
		btnGeneric = (Button) this.findViewById(R.id.homebutton);
		btnGeneric.setTypeface(face);  
		btnGeneric.setOnTouchListener(this);
		
		// The box around the home button gets the listener too; its id matches no case in onTouch,
		// so its touches are consumed without action.
		LinearLayout ll = (LinearLayout) this.findViewById(R.id.boxhomebutton);
		ll.setOnTouchListener(this);

		
	    // Prompt for all phonemes
		TextView tvHeader=(TextView) this.findViewById(R.id.AllPhonemesPrompt);
		tvHeader.setTypeface(face);			
		tvHeader.setTextSize(intKeypadTextSize);

	    // Prompt for number of questions
		tvHeader=(TextView) this.findViewById(R.id.NoOfQuestionsPrompt);
		tvHeader.setTypeface(face);		
		tvHeader.setTextSize(intKeypadTextSize);
		
	    // Prompt for word to be phonetised
	    tvOnePhonemePrompt.setTypeface(face);
	    tvOnePhonemePrompt.setTextSize(intKeypadTextSize);
		
	    // Prompt for word to be phonetised
	    tvSelectPhonemePrompt.setTypeface(face);
	    tvSelectPhonemePrompt.setTextSize(intKeypadTextSize);

		// Releasing one of these images starts the practice with 10, 25 or 50 questions.
		ivPractice10.setOnTouchListener(this);
		ivPractice25.setOnTouchListener(this);
		ivPractice50.setOnTouchListener(this);

		// the button  
		Button btnGo = (Button) this.findViewById(R.id.GoButton);
		// The go button is square, with both sides equal to the English box height.
		btnGo.setTypeface(face);
		btnGo.setHeight(intEnglishTextHeight);
		btnGo.setWidth(intEnglishTextHeight);
		btnGo.setOnTouchListener(this); 
		GlobalFunctions.setButtonBackground(intModel, btnGo);
		
        
        // Edit-text backgrounds are set only for models below 3 on screens under 320 dpi.
        if ((intModel <3)&&(metrics.densityDpi <320)){
            etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_a);
			GlobalFunctions.setEditTextBackground(intModel, etPhoneme);
			etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_b);
			GlobalFunctions.setEditTextBackground(intModel, etPhoneme);
			etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_c);
			GlobalFunctions.setEditTextBackground(intModel, etPhoneme);
        }
     
		//keypad panel starts hidden
		llWorkPanel.setVisibility(View.GONE);
		

	    }	
	
	
	    
	    
		 //draw phonetic keypad   
		 private void drawPhoneticKeypad(LinearLayout ll) {
			 // Builds the keypad inside ll: a grey line, then a gradient panel holding a top
			 // spacer and six rows of square keys, each row followed by a spacer row, while
			 // recording each slot's position for the highlight toast. Slot indexes count every
			 // position, including backspace and the US gaps, so they match strAlphaChars, audio
			 // and the key ids.
			 int intKeypadHeight=0;

			 if (strLanguage.equalsIgnoreCase("UK")){
				 // A copy of the language's table, so the row counts used in the loop below follow
				 // strLanguage.
				 intButtonsPerRow =intButtonsPerRowUK.clone();
		     }
			 else{
				 intButtonsPerRow =intButtonsPerRowUS.clone();				 
			 }
			 
	       //draw lines to show IPA is in softkey pad
			 newTextViewLine(ll,-1,intKeypadLinePixels);
			 // The total height is kept in a local while building and is not stored in any field.
			 intKeypadHeight+=intKeypadLinePixels;
			 
			 
			//add the goldish bar at the end of the phonemes
			LinearLayout llKeypadBackground = new LinearLayout(this);
			llKeypadBackground.setOrientation(LinearLayout.HORIZONTAL);
			llKeypadBackground.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			llKeypadBackground.setGravity(Gravity.BOTTOM);
			 
			 if ((intModel==3)||(intModel==5)){
				 llKeypadBackground.setBackgroundResource(R.drawable.backgroundportraitgradient);
		     }
			 else{
				 llKeypadBackground.setBackgroundResource(R.drawable.backgroundportraitgradient);				 
			 }
			 LinearLayout llKeypad = new LinearLayout(this);
	      llKeypad.setOrientation(LinearLayout.VERTICAL);
	      llKeypad.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	      llKeypad.setGravity(Gravity.BOTTOM);

	      //spacers at the top of the goldish bar
	      int intTopSpacer =  intHeight*1/100;
	    	// The top spacer is 1% of the screen height, 8 pixels on an 800-pixel screen; the
	    	// integer arithmetic multiplies first and then divides.
	    	newTextView(llKeypad,LayoutParams.FILL_PARENT, intTopSpacer, "");		
				 intKeypadHeight+=intTopSpacer;
		    		
	    	//have to allow for the padding at edges of key board as well
	    	//key width is whole page width minus padding then 
	    	// divided by no of keys
	    		int intPadding=intKeypadPadding;
	    		if (boolHDSmall)
	    		{}
	    			
	    	 // Eight key widths plus padding fill a row: ((width - padding) / 8) - padding. On a
	    	 // 480-pixel screen with 4-pixel padding that is 476 / 8 = 59, less 4, giving 55. The
	    	 // backspace spans two keys and the gap between them: 2*55 + 4 = 114.
	    	 intButtonWidth= (((intWidth- intKeypadPadding)/8)-intPadding);

	    	 //the extra wide key for backspace
	    	int intKillCharButtonWidth= intButtonWidth*2+intPadding;
	    	
		      // 100 dp in pixels, logged only: 100 * 320 / 160 = 200 at 320 dpi.
		      Float px = 100.0F *(metrics.densityDpi/160F);
			 Log.d(LOG_TAG, "100dp for 320dpi"+Float.toString(px));
	    	
	    	 //y keeps track of pixels for the position of the invisible highlighted chars
	    	 //to allow positioning of invisible charecter in a toast
	    	 int intY=0;
	    	 intButtons=0;
	    	 // Six rows are drawn; intButtons counts every slot across rows and becomes each key's
	    	 // index.
	    	 for (int intRow=0;intRow<6;intRow++){
				LinearLayout	llKeyRow=new LinearLayout(this);
				llKeyRow.setOrientation(LinearLayout.HORIZONTAL);
				// The row height equals the key width, so keys are square.
				llKeyRow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, intButtonWidth));
				llKeyRow.setGravity(Gravity.LEFT);

				// padding space to the lhs of each row
				 TextView tvfs = new TextView(this);
				 // This leading gap is not counted in intX, so onTouch adds intKeypadPadding back
				 // when it centres the toast over a key.
				 tvfs.setWidth(intKeypadPadding);
				 tvfs.setHeight(intButtonWidth);
				 tvfs.setBackgroundColor(0x00000000);
				 llKeyRow.addView(tvfs);	

				 int intX=0;
				//work across  
			  	 for (int intButtonsThisRow=0;intButtonsThisRow<intButtonsPerRow[intRow];intButtonsThisRow++){
			  		// A button is made for every slot, but the backspace slot and the US gap slots
			  		// never add it to the row.
			  		mmButton btnGeneric = new mmButton(this);
					//add a normal key and backspace in one code block
  		 			if ((intRow==0)&&(intButtonsThisRow==6)){
  		 				//backspace key one wider than normal
	  		 			ImageView iv = new ImageView(this);

  		 				// The backspace slot shows an ImageView sized to two keys. It and the
  		 				// unused button take KILLCHAR_BUTTON_ID so that onTouch recognises the
  		 				// image.
  		 				GlobalFunctions.configureBackspaceButtonBackground(intModel, btnGeneric);
	  			  		btnGeneric.setWidth(intKillCharButtonWidth);
	  					btnGeneric.setId(KILLCHAR_BUTTON_ID);
	  		 			Log.d(LOG_TAG, "back button width"+Integer.toString(intKillCharButtonWidth));
	  		 			Log.d(LOG_TAG, "reg button width"+Integer.toString(intButtonWidth));
	  		 			iv.setId(KILLCHAR_BUTTON_ID);
	  		 			iv.setMaxWidth(intKillCharButtonWidth);
	  		 			iv.setMinimumHeight(intButtonWidth);
	  		 			iv.setMinimumWidth(intKillCharButtonWidth);
	  		 			iv.setMaxHeight(intButtonWidth);

	  		 			GlobalFunctions.configureBackspaceImageBackground(intModel, iv);

	  			iv.setOnTouchListener(this);
	  			llKeyRow.addView(iv);

 		 			}
  		 			else{
  						// The background is chosen per language and slot. The label and hint are
  						// the slot's phoneme, and the id lets onTouch index back into the slot
  						// arrays.
  						GlobalFunctions.setSoftKeyPadButtonBackground(intModel, strLanguage, intButtons, btnGeneric);
	  		 			btnGeneric.setMinimumWidth(0);
	  						btnGeneric.setWidth(intButtonWidth);
	  						btnGeneric.setMaxWidth(intButtonWidth);
	  		 			btnGeneric.setText((CharSequence)strAlphaChars[intButtons]);

	  		 			btnGeneric.setHint((CharSequence)strAlphaChars[intButtons]);
	  		 			
	  		 			btnGeneric.setId(KEYBOARD_BUTTON_ID_START+intButtons);
  			}
  		 			// A position is recorded for every slot, gaps included; x advances by the key
  		 			// width here and by the padding further down.
  		 			intHighlightedCharY[intButtons] = intY;
  		 			intHighlightedCharX[intButtons] = intX;
  		 			intX=intX+intButtonWidth;

						btnGeneric.setTextSize(intKeypadButtonTextSize);	
	  		 			btnGeneric.setTypeface(PhoneticFace); 

	  		 			btnGeneric.setHeight(intButtonWidth);

		  			//space buttons if US phonemic chart
		  			if ((strLanguage.equalsIgnoreCase("US"))&&((intButtons==4)||(intButtons==11)||(intButtons==17)||(intButtons==18))){
		  		  		// For US, slots 4, 11, 17 and 18 get a blank of key size instead of a key,
		  		  		// matching the -1 entries in intKeypadSequenceUS.
		  		  		TextView textViewWhitespace = new TextView(this);
		                 textViewWhitespace.setWidth(intButtonWidth);
		                 textViewWhitespace.setHeight(intButtonWidth);
		                 textViewWhitespace.setBackgroundColor(0x00000000);
		                 
		                 llKeyRow.addView(textViewWhitespace);									             
		  			}
		  			else
		  				//no button for backspace
		  				if  ((intRow==0)&&(intButtonsThisRow==6)){
		  					
		  				}
						else{
		  	    		 // Only real keys get the touch listener; the blanks and the spare
		  	    		 // backspace button receive no touches.
		  	    		 btnGeneric.setOnTouchListener(this);
			  			 //add the button
			  			 llKeyRow.addView(btnGeneric);
						}

		  			//add a space between each button and the button to its right	  			
		  			if ((intRow==0)&&(intButtonsThisRow==6)){
		  				//if at end of first row do not add the spacer	  					
		  			}
		  			else{
			                 // Each slot is followed by a padding gap, except the backspace, which
			                 // is the last slot of row 0.
			                 TextView textViewWhitespace = new TextView(this);
			                 textViewWhitespace.setWidth(intKeypadPadding);
			                 textViewWhitespace.setHeight(intButtonWidth);
			                 intKeypadHeight+=intButtonWidth;
			                 textViewWhitespace.setBackgroundColor(0x00000000);
			                 llKeyRow.addView(textViewWhitespace);									             
		  			}

		  			intX=intX+intKeypadPadding;
		  			intKeypadHeight+=intKeypadPadding;

		  			intButtons++;
				}
	       //add the button row to the keypad
	      llKeypad.addView(llKeyRow);
	      //add spacers
	    	LinearLayout llspacerRow=new LinearLayout(this);
	      llspacerRow.setOrientation(LinearLayout.HORIZONTAL);
	      llspacerRow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, intKeypadPadding));
	      llKeypad.addView(llspacerRow);

	      // The next row starts one key plus one padding lower, e.g. 59 pixels further down with
	      // 55-pixel keys and 4-pixel padding.
	      intY=intY+intButtonWidth;
	      intY=intY+intKeypadPadding;

       }
	    llKeypadBackground.addView(llKeypad);
        // The gradient panel with all rows is added last, after the grey line, so it sits below
        // the line in ll.
        ll.addView(llKeypadBackground);
        
        //reduce by 1 so that it gives highest number of field-1 (i.e. 10 for 11 fields)
        intButtons--;

//top of keypad details for putting highlighted key
// keypad is at this height from bottom of screen
intTopOfKeypadY=	intHeight - intHighlightedCharY[40] - intButtonWidth-intKeypadPadding;
	    //the Y coord is for the top of the row of keys
	    intTopOfKeypadY-=(intButtonWidth-intKeypadPadding)-intButtonWidth-intKeypadPadding;
	    
	    // The two lines above reduce to intHeight - 6*intButtonWidth - 4*intKeypadPadding. Slot 40
	    // lies in row 5, at y = 5*(key + padding), and the second line adds 2*padding back. With
	    // an 800-pixel screen, 55-pixel keys and 4-pixel padding that is 800 - 330 - 16 = 454. The
	    // switch then shifts it by model: 10 for model 1, 60 for model 3, and nothing for the
	    // others.
	    switch (intModel){
	    case 0:
	    	intTopOfKeypadY+=0;	    	
	    	break;
	    case 1:
	    	intTopOfKeypadY+=10;	    	
	    	break;
	    case 2:
	    	intTopOfKeypadY+=0;	    	
	    	break;
	    case 3:
	    	intTopOfKeypadY+=60;	    	
	    	break;
   
	    }
   
    
	}


	
	//Create a text view
	private void newTextView(LinearLayout ll, int intWidth,int intHeight,String strText) {
		// Adds a transparent, centred label with an explicit layout size to ll; drawPhoneticKeypad
		// uses it with empty text as the top spacer.
		TextView tvGeneric = new TextView(this);
		tvGeneric.setLayoutParams(new LayoutParams(intWidth, intHeight));
			tvGeneric.setTypeface(face);	
			tvGeneric.setBackgroundColor(0x00000000);
			tvGeneric.setText(strText );
		      tvGeneric.setTextSize(intKeypadTextSize);        

			tvGeneric.setGravity(Gravity.CENTER);
			ll.addView(tvGeneric);		
	}

	//Create a line as a text view
	private void newTextViewLine(LinearLayout ll, int intWidth,int intHeight) {
		// Adds a light grey bar of the given size to ll; drawPhoneticKeypad uses it for the line
		// above the keypad.
		TextView tvGeneric = new TextView(this);
		tvGeneric.setWidth(intWidth);
		tvGeneric.setHeight(intHeight);
			tvGeneric.setBackgroundColor(0xffececec);
			tvGeneric.setGravity(Gravity.CENTER);
		        ll.addView(tvGeneric);		
	}


	//custom code to get the sounds from the xml
	private void parseKeyboardSounds() throws XmlPullParserException, IOException {
	    // Reads the chart XML for the language and stores each item's phoneme and audio at the
	    // slot where its id appears in the keypad sequence, so chart ids line up with key
	    // positions. Slots whose id no item names keep null.
	    XmlResourceParser _xml;

	    if (strLanguage.equalsIgnoreCase("UK")){
	    	//get uk version
	  	    _xml = getBaseContext().getResources().getXml(R.xml.uk_chart_data);
	    }
	    else{
	  	    _xml = getBaseContext().getResources().getXml(R.xml.us_chart_data);	    	
	    }

	      _xml.next();   //eat xml pi
	      int eventType = _xml.getEventType();
	      
	      // Find Record Tags in xml doc
	      while (eventType != XmlResourceParser.END_DOCUMENT) {

	        if(eventType == XmlResourceParser.START_TAG) {

	        	String elementName = _xml.getName();
	        	
	        	if (elementName.equalsIgnoreCase("item")) {
	        	    String strPhoneme = _xml.getAttributeValue(null, "phoneme");            
	        	    String strAudio = _xml.getAttributeValue(null, "audio");
	        	    String strID = _xml.getAttributeValue(null, "id");
	        	    
	        	    //convert the ID to a position in the array for this language
	        	    int intID=Integer.parseInt(strID);
	        	    
		            // A linear search of the 45-slot sequence; for example, a UK item with id 29
		            // stops at slot 7.
		            int intI=0;
		            if (strLanguage.equalsIgnoreCase("UK")){
		            		while ((intI<45)&&
		            			(intKeypadSequenceUK[intI]!=intID)){
		            		intI++;
		            	}
		            }
		            else
		            {
	            		while ((intI<45)&&
			            		(intKeypadSequenceUS[intI]!=intID)){
			            		intI++;
			            	}	            	
		            }
		            
		            // An id missing from the sequence is reported in a short toast, and that item
		            // is skipped.
		            if (intI>=45){ 
		            	makeToast("Map keyboard - cannot locate key ID:" + strID);
		            }
		            else{
		            	strAlphaChars[intI] = strPhoneme;
		            	audio[intI] = strAudio;
		            
		            }
	        	}
	        }
	        eventType = _xml.next();
	      }
	      // The parser is released once the whole document has been read.
	      _xml.close();
	    }

	  
	
	
	  /**
	   * Closes the screen for the back button id and ignores all other ids.
	   */
	  public void onClick(View v) {

	    switch (v.getId()) {

	    case R.id.backbutton:
	    	
	    {
	   		 finish();
	   	}
	    	break;
	    }   
	  }

	  
	  //set the window pixel format
	    @Override 
	    public void onAttachedToWindow() { 
	            super.onAttachedToWindow(); 
	            this.getWindow().setFormat(PixelFormat.RGBA_8888); 
	    } 
	    
	    
	  
	  //****************
	  //Default handler
	  //****************
public boolean onTouch(View v,MotionEvent me) {
	//change the home button image when pressed
	if (v.getId()==R.id.homebutton){
	    // onTouch runs its sections one after another rather than as alternatives: home and back,
	    // then box release, key press, and finally the release actions, each gated by view id and
	    // action.
	    if(me.getAction() == MotionEvent.ACTION_DOWN) {
	    	Button btnGeneric = (Button)  this.findViewById(R.id.homebutton);
			// A bar size other than the five listed leaves the background unchanged; at zero or
			// below the model picks the drawable instead, with models 0 and 1 sharing the 320
			// drawable.
			if (intBackHomeBarSize >0){
				switch (intBackHomeBarSize){
				case 240:
					btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.homebuttonpressed240));	
				break;
				case 320:
					btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.homebuttonpressed320));	
				break;
				case 480:
					btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.homebuttonpressed));	
				break;
				case 600:
					btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.homebuttonpressed600));	
				break;

				case 800:
					btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.homebuttonpressed800));	
				break;
				}
			}
			else{
		    	if (intModel==0){
		    		btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.homebuttonpressed320));	
		    	}
		    	
		    	if (intModel==1){
		    		btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.homebuttonpressed320));	
		    	}
		    	
		    	if (intModel==2){
		    		btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.homebuttonpressed));	
		    	}		    				    		
		    	if ((intModel==3)||(intModel==5)){
		    	btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.homebuttonpressed600));	
		    	}
		    	if (intModel==4){
		    	btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.homebuttonpressed800));	
		    	}

			}
			// The text colour is changed on press and is not restored, since the screen finishes
			// on release.
			btnGeneric.setTextColor(0xff444850);
	    	
	    }
	    else if(me.getAction() == MotionEvent.ACTION_UP){
	   		//open the mainmenu
	   			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	   			// commit writes synchronously, so the flag is saved before finish. Any instance of
	   			// this screen that resumes afterwards sees it in onResume and closes too.
	   			SharedPreferences.Editor editor = settings.edit();
	   			editor.putBoolean("gotomainmenu", true);
	   			//will go to main menu
	   			 editor.commit();
	   			//pop this off the calling stack and go to main menu
	    		finish();
	    }
	}
	else{

	if (v.getId()==R.id.backbutton){
	    // On release, back closes only this screen and leaves the gotomainmenu flag untouched.
	    if(me.getAction() == MotionEvent.ACTION_DOWN) {
	    	Button btnGeneric = (Button)  this.findViewById(R.id.backbutton);
			// Same choice as for home but with the back-button drawables; sizes 240 and 320 both
			// use the 320 drawable.
			if (intBackHomeBarSize >0){
				switch (intBackHomeBarSize){
				case 240:
					btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.pngbackbuttonpressed320));	
				break;
				case 320:
					btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.pngbackbuttonpressed320));	
				break;
				case 480:
					btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.pngbackbuttonpressed));	
				break;
				case 600:
					btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.pngbackbuttonpressed600));	
				break;

				case 800:
					btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.pngbackbuttonpressed800));	
				break;
				}
			}
			else{
		    	if (intModel==0){
		    		btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.pngbackbuttonpressed320));	
		    	}
		    	
		    	if (intModel==1){
		    		btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.pngbackbuttonpressed320));	
		    	}
		    	
		    	if (intModel==2){
		    		btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.pngbackbuttonpressed));	
		    	}		    				    		
		    	if ((intModel==3)||(intModel==5)){
		    	btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.pngbackbuttonpressed600));	
		    	}
		    	if (intModel==4){
		    	btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.pngbackbuttonpressed800));	
		    	}

			}
			btnGeneric.setTextColor(0xff444850);
	    	
	    }
	    else if(me.getAction() == MotionEvent.ACTION_UP){
			//back to the calling activity
	   		 finish();
	   	}
	    }
	
	}
	
	
	//show the phonetic keypad when an input box is released
	if(me.getAction() == MotionEvent.ACTION_UP) {

		 // Releasing a box opens the keypad, hides the all-phonemes panel and makes that box
		 // current; after the lookups, etPhoneme ends on the touched box.
		 if (v.getId()==R.id.OnePhonemeET_a){
								
		    //don't draw the prompt to select phoneme
			 llWorkPanel.setVisibility(View.VISIBLE);
			 llAllPhonemes.setVisibility(View.GONE);
			 boolPhoneticKeypadVisible=true;
			 
			 intCurrentInputBox=0;
					etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_b);
					
					etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_c);
					
					etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_a);
					etPhoneme.setCursorVisible(false);
		 }
		 
		 if (v.getId()==R.id.OnePhonemeET_b){
				llWorkPanel.setVisibility(View.VISIBLE);
				 llAllPhonemes.setVisibility(View.GONE);
				 boolPhoneticKeypadVisible=true;
		
				 intCurrentInputBox=1;

					etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_a);

					etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_c);
					
					etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_b);
					etPhoneme.setCursorVisible(false);
			 }

		 if (v.getId()==R.id.OnePhonemeET_c){
			llWorkPanel.setVisibility(View.VISIBLE);
			 llAllPhonemes.setVisibility(View.GONE);
			 boolPhoneticKeypadVisible=true;

			 intCurrentInputBox=2;
					etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_a);

					etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_b);
					
					etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_c);
					etPhoneme.setCursorVisible(false);
		 }
		 
		// For text-view boxes, the other two get state 2, and the touched one gets 0 when empty or
		// 1 when it has text. Key entry and backspace use the same three states.
		if (v.getId()==R.id.OnePhonemeTV_a){
			llWorkPanel.setVisibility(View.VISIBLE);
			 llAllPhonemes.setVisibility(View.GONE);
			 boolPhoneticKeypadVisible=true;
	
			 intCurrentInputBox=0;
				tvPhoneme = (TextView) this.findViewById(R.id.OnePhonemeTV_b);
				GlobalFunctions.configureSelectPhonemeBackground(intModel, tvPhoneme, 2);
				
				tvPhoneme = (TextView) this.findViewById(R.id.OnePhonemeTV_c);
				GlobalFunctions.configureSelectPhonemeBackground(intModel, tvPhoneme, 2);

				tvPhoneme = (TextView) this.findViewById(R.id.OnePhonemeTV_a);
				if (tvPhoneme.length()==0){
					GlobalFunctions.configureSelectPhonemeBackground(intModel, tvPhoneme, 0);
				}
				else{
					GlobalFunctions.configureSelectPhonemeBackground(intModel, tvPhoneme, 1);

				}
		 }

		 if (v.getId()==R.id.OnePhonemeTV_b){
			llWorkPanel.setVisibility(View.VISIBLE);
			 llAllPhonemes.setVisibility(View.GONE);
			 boolPhoneticKeypadVisible=true;
	
			 intCurrentInputBox=1;
				tvPhoneme = (TextView) this.findViewById(R.id.OnePhonemeTV_a);
				GlobalFunctions.configureSelectPhonemeBackground(intModel, tvPhoneme, 2);

				tvPhoneme = (TextView) this.findViewById(R.id.OnePhonemeTV_c);
				GlobalFunctions.configureSelectPhonemeBackground(intModel, tvPhoneme, 2);

				tvPhoneme = (TextView) this.findViewById(R.id.OnePhonemeTV_b);
				if (tvPhoneme.length()==0){
					GlobalFunctions.configureSelectPhonemeBackground(intModel, tvPhoneme, 0);					
				}
				else{
					GlobalFunctions.configureSelectPhonemeBackground(intModel, tvPhoneme, 1);
				}
		 }

		if (v.getId()==R.id.OnePhonemeTV_c){
			llWorkPanel.setVisibility(View.VISIBLE);
			 llAllPhonemes.setVisibility(View.GONE);
			 boolPhoneticKeypadVisible=true;
	
			 intCurrentInputBox=2;
				tvPhoneme = (TextView) this.findViewById(R.id.OnePhonemeTV_b);
				GlobalFunctions.configureSelectPhonemeBackground(intModel, tvPhoneme, 2);

				tvPhoneme = (TextView) this.findViewById(R.id.OnePhonemeTV_a);
				GlobalFunctions.configureSelectPhonemeBackground(intModel, tvPhoneme, 2);

				tvPhoneme = (TextView) this.findViewById(R.id.OnePhonemeTV_c);
				if (tvPhoneme.length()==0){
					GlobalFunctions.configureSelectPhonemeBackground(intModel, tvPhoneme, 0);
				}
				else{
					GlobalFunctions.configureSelectPhonemeBackground(intModel, tvPhoneme, 1);
				}
		 }

	}

	//initial actions when button is first pressed
    if(me.getAction() == MotionEvent.ACTION_DOWN) {
    	//if it's a letter key, invisibly highlight the char above the key
		if ( (	(v.getId()>=KEYBOARD_BUTTON_ID_START)&&(v.getId()<=(intButtons+KEYBOARD_BUTTON_ID_START))) //buttons on keyboard 
					){
			// Indexes by id minus KEYBOARD_BUTTON_ID_START; the range check above admits ids up to
			// 10000 + intButtons, which is slots 0 to 44.
			String strSelectedChar=strAlphaChars[v.getId()-KEYBOARD_BUTTON_ID_START];
 
			//highlight the char
			int X = intHighlightedCharX[v.getId()-KEYBOARD_BUTTON_ID_START] ;
			 
			        //the parameters returned are for the top left corner of the key
			  		//gravity centre uses the centre of the toast to position it
	    		X=X - intWidth/2 + intKeypadPadding;  
	    	// The toast offset is measured from the screen centre: the key's left edge, minus half
	    	// the screen width, plus the leading row gap, plus half a key. For slot 2 on a
	    	// 480-pixel screen with 55-pixel keys and 4-pixel padding: 118 - 240 + 4 + 27 = -91.
	    	X=X + (intButtonWidth/2); 

			int Y = intHighlightedCharY[v.getId()-KEYBOARD_BUTTON_ID_START]; 
	    		//decrement from top of keypad
	    		Y=intTopOfKeypadY+Y-(intHeight/2);
	    			//add width button keypad spacing which is same as button height
	    		Y=Y-(intButtonWidth*2)-(intKeypadPadding*2);
							
				// Y follows the same pattern: for row 0 on an 800-pixel screen, 454 + 0 - 400 -
				// 110 - 8 = -64, which moves the toast two key heights and two gaps up from the
				// row's reference.
				highlightChar(strSelectedChar,X,Y);
		}			
		
		}
    
	if(me.getAction() == MotionEvent.ACTION_UP) {
			//a phonetic key was released - play its sound and put its phoneme in the current box
			if ((v.getId()>=KEYBOARD_BUTTON_ID_START)&&(v.getId()<=(intButtons+KEYBOARD_BUTTON_ID_START))){
				Log.d(LOG_TAG, "width"+Integer.toString(v.getWidth()));
				if (boolSoundOn){
					// MakeSound plays the slot's audio; an IOException from it is printed, and the
					// phoneme is still entered.
					try {
						MakeSound.makeSoundString(audio[v.getId()-KEYBOARD_BUTTON_ID_START]);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// Entry happens only while intCurrentChar is below 20; the same index holds the
				// length that backspace reads.
				if (intCurrentChar<20){
					if ((intModel < 3) && ((intModel != 2)||(metrics.densityDpi <320)) ){
						etPhoneme.getText().toString();
						String strPhoneticChar=strAlphaChars[v.getId()-KEYBOARD_BUTTON_ID_START];
						String strInputWord=strPhoneticChar;
						// The box is overwritten rather than appended to, so each box holds a
						// single phoneme.
						etPhoneme.setText(strInputWord);
						// The recorded length lets backspace trim exactly this phoneme, e.g. 2 for
						// a phoneme written with two characters.
						intCharLengths[intCurrentChar]=strAlphaChars[v.getId()-KEYBOARD_BUTTON_ID_START].toString().length();
						etPhoneme.setSelection(etPhoneme.getText().toString().length());
						etAddedPhoneme = etPhoneme;
						// The highlight toast is cancelled here, once the phoneme has been written
						// into a box.
						tstHighlightChar.cancel();
						//move on to the next input box
						if (intCurrentInputBox==0){
							// When box c is current there is no next box, so further keys replace
							// c's phoneme.
							etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_b);
							etPhoneme.setCursorVisible(false);
							intCurrentInputBox=1;
						}
						else if (intCurrentInputBox==1){
							etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_c);
							etPhoneme.setCursorVisible(false);
							intCurrentInputBox=2;
						}
					}
					else{
						tvPhoneme.getText().toString();
						String strPhoneticChar=strAlphaChars[v.getId()-KEYBOARD_BUTTON_ID_START];
						String strInputWord=strPhoneticChar;
						tvPhoneme.setText(strInputWord);
						tvAddedPhoneme = tvPhoneme;
						intCharLengths[intCurrentChar]=strAlphaChars[v.getId()-KEYBOARD_BUTTON_ID_START].toString().length();
						// The filled box passes through state 1 and ends in state 2. Box c also
						// ends in 2 even though it stays current.
						GlobalFunctions.configureSelectPhonemeBackground(intModel, tvPhoneme, 1);
						tstHighlightChar.cancel();
						GlobalFunctions.configureSelectPhonemeBackground(intModel, tvPhoneme, 2);
						//move on to the next input box
						if (intCurrentInputBox==0){
							tvPhoneme = (TextView) this.findViewById(R.id.OnePhonemeTV_b);
							// The newly current box shows 0 if it is empty or 1 if it already
							// holds a phoneme.
							if (tvPhoneme.length()==0){
								GlobalFunctions.configureSelectPhonemeBackground(intModel, tvPhoneme, 0);
							}
							else{
								GlobalFunctions.configureSelectPhonemeBackground(intModel, tvPhoneme, 1);
							}
							intCurrentInputBox=1;
						}
						else if (intCurrentInputBox==1){
							tvPhoneme = (TextView) this.findViewById(R.id.OnePhonemeTV_c);
							if (tvPhoneme.length()==0){
								GlobalFunctions.configureSelectPhonemeBackground(intModel, tvPhoneme, 0);
							}
							else{
								GlobalFunctions.configureSelectPhonemeBackground(intModel, tvPhoneme, 1);
							}
							intCurrentInputBox=2;
						}
					}
				}
			}
     //the backspace key is an image view
	   		if(v.getId() == KILLCHAR_BUTTON_ID){
	   			//this back button deletes the most recently added phoneme
				if ((intModel < 3) && ((intModel != 2)||(metrics.densityDpi <320)) ){
		   		 // Acts only when a phoneme has been entered and the box that received it still
		   		 // has text.
		   		 if ((etAddedPhoneme != null) && (etAddedPhoneme.getText().toString().length()>0)){
	               // Trims as many characters as the last phoneme had from the box that received
	               // it; etPhoneme already points at the next box.
	               int intLength = etAddedPhoneme.getText().toString().length() - intCharLengths[intCurrentChar];
	               // With the box holding one phoneme, its length minus the recorded length is 0,
	               // and the box empties: 2 - 2 = 0. The current box is not moved back, so the
	               // next key still goes to the box after this one.
	               etAddedPhoneme.setText(etAddedPhoneme.getText().toString().substring(0, intLength));
	               etAddedPhoneme.setSelection(etAddedPhoneme.getText().toString().length());
		   		 }
				}
				else{
					if ((tvAddedPhoneme != null) && (tvAddedPhoneme.getText().toString().length()>0)){
						// Text boxes hold one phoneme, so backspace empties the box that received
						// the last one and gives it the empty or not-selected background.
						tvAddedPhoneme.setText("");
						// When box c got the last phoneme, tvPhoneme still points at c, so c gets
						// state 0; for a or b, entry has already moved on, so the box gets 2.
						GlobalFunctions.configureSelectPhonemeBackground(intModel, tvAddedPhoneme, tvAddedPhoneme == tvPhoneme ? 0 : 2);
					}
					
				}
	   		}
	   		//if the user clicks 1 0
	   		if (v.getId()==ivPractice10.getId()){
		   		 // Writes the question count, starts the practice screen for intPracticeType, then
		   		 // commits. With a negative request code, startActivityForResult delivers no
		   		 // result back to this screen.
		   		 SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		   		 SharedPreferences.Editor editor = settings.edit();
		   		 editor.putInt("practicequestions", GlobalFunctions.MODE_PRACTICE_10_PHONEMES); 
		   		Intent myIntent;
				 // MODE_READ and MODE_LISTEN pick their screens; every other practice type falls
				 // through to PracticeWrite.
				 if (intPracticeType==GlobalFunctions.MODE_READ){
					 myIntent = new Intent(v.getContext(), PracticeRead.class);
					 }
				 else
			    	if (intPracticeType==GlobalFunctions.MODE_LISTEN){
					 myIntent = new Intent(v.getContext(), PracticeListen.class);
			    	}
			    	else{
						 myIntent = new Intent(v.getContext(), PracticeWrite.class);						 
			    	}
				 startActivityForResult(myIntent, -2);

		   		 editor.commit();
	   		}
	   		//if the user clicks 2 5
	   		if (v.getId()==ivPractice25.getId()){
		   		 // Same as the 10-question case but with the 25-question mode.
		   		 SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		   		 SharedPreferences.Editor editor = settings.edit();
		   		 editor.putInt("practicequestions", GlobalFunctions.MODE_PRACTICE_25_PHONEMES); 
		   		Intent myIntent;
				 if (intPracticeType==GlobalFunctions.MODE_READ){
					 myIntent = new Intent(v.getContext(), PracticeRead.class);
					 }
				 else
						if (intPracticeType==GlobalFunctions.MODE_LISTEN){
							 myIntent = new Intent(v.getContext(), PracticeListen.class);
						}
					 else{
			    		 myIntent = new Intent(v.getContext(), PracticeWrite.class);
					 }
				 startActivityForResult(myIntent, -2);
		   		 editor.commit();
	   			}
	   		//if the user clicks 5 0
	   		if (v.getId()==ivPractice50.getId()){
		   		 // Same as the 10-question case but with the 50-question mode.
		   		 SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		   		 SharedPreferences.Editor editor = settings.edit();
		   		 editor.putInt("practicequestions", GlobalFunctions.MODE_PRACTICE_50_PHONEMES); 
		   		Intent myIntent;
				 if (intPracticeType==GlobalFunctions.MODE_READ){
					 myIntent = new Intent(v.getContext(), PracticeRead.class);
					 }
				 else
						if (intPracticeType==GlobalFunctions.MODE_LISTEN){
							 myIntent = new Intent(v.getContext(), PracticeListen.class);
						}
					 else{
			    		 myIntent = new Intent(v.getContext(), PracticeWrite.class);
					 }
				 startActivityForResult(myIntent, -2);
		   		 editor.commit();
	   			}
	   		//Go button - practise the chosen phonemes
	   		if (v.getId()==R.id.GoButton) {
		   		
		   		String strPhoneme1;
		   		String strPhoneme2;
		   		String strPhoneme3;
				// Reads all three boxes of whichever kind this layout uses, with the same model
				// and density test as the rest of the class.
				if ((intModel < 3) && ((intModel != 2)||(metrics.densityDpi <320)) ){
	 				etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_a);

	 		   		strPhoneme1=etPhoneme.getText().toString();
	 		   		
					etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_b);

			   		strPhoneme2=etPhoneme.getText().toString();

					etPhoneme = (EditText) this.findViewById(R.id.OnePhonemeET_c);

			   		strPhoneme3=etPhoneme.getText().toString();

		   		
				}
				else
				{
					tvPhoneme = (TextView) this.findViewById(R.id.OnePhonemeTV_a);
	
			   		strPhoneme1=tvPhoneme.getText().toString();
				
		
					tvPhoneme = (TextView) this.findViewById(R.id.OnePhonemeTV_b);
	
			   		strPhoneme2=tvPhoneme.getText().toString();
				
		
					tvPhoneme = (TextView) this.findViewById(R.id.OnePhonemeTV_c);
	
			   		strPhoneme3=tvPhoneme.getText().toString();
				
					
				}
			   		
		   		// matches("") is true only for an empty string, so practice starts when at least
		   		// one box has a phoneme; empty boxes are stored as empty strings.
		   		if (!((strPhoneme1.matches(""))&&(strPhoneme2.matches(""))&&(strPhoneme3.matches("")))){
			   		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			   		 SharedPreferences.Editor editor = settings.edit();
			   		 // The single-phoneme mode tells the practice screen to use the three stored
			   		 // phonemes instead of a question count.
			   		 editor.putInt("practicequestions", GlobalFunctions.MODE_PRACTICE_ONE_PHONEME); 
			   		 Intent myIntent;
						 if (intPracticeType==GlobalFunctions.MODE_READ){
							 myIntent = new Intent(v.getContext(), PracticeRead.class);
							 }
						 else
					    	if (intPracticeType==GlobalFunctions.MODE_LISTEN){
							 myIntent = new Intent(v.getContext(), PracticeListen.class);
					    	}
					    	else{
					    		 myIntent = new Intent(v.getContext(), PracticeWrite.class);					    		
					    	}
			   		 startActivityForResult(myIntent, -2);
			   		 
			   		 // The three phonemes are put after the launch call but in the same editor, so
			   		 // they are committed together with the mode.
			   		 editor.putString("practicephoneme_a", strPhoneme1); 
			   		 editor.putString("practicephoneme_b", strPhoneme2); 
			   		 editor.putString("practicephoneme_c", strPhoneme3); 
		  		    
			   		 editor.commit();

                     //close the working layout
			           llWorkPanel.setVisibility(View.GONE);
					   llAllPhonemes.setVisibility(View.VISIBLE);
					   boolPhoneticKeypadVisible=false;

				}
	   		}
	   			
	    }
    // Returning true consumes every event on every registered view, including the edit-text boxes,
    // which keeps their default touch handling from running.
    return true;
}



/**
 * Sets the toast text and places it with CENTER_VERTICAL gravity, using the x and y offsets that
 * onTouch computed from the key position.
 */
public void highlightChar(String strMessage,int x,int y){
	 textHighlightedChar.setText(strMessage);

	        tstHighlightChar.setGravity(Gravity.CENTER_VERTICAL, x,y);

        tstHighlightChar.show();
}

/**
 * Shows a short toast on the application context; parseKeyboardSounds uses it to report chart ids
 * it cannot place.
 */
public void makeToast(String strMessage){	
	// Usual way of setting up a message in a pop-up should you need to
	Context context = getApplicationContext();
	int duration = Toast.LENGTH_SHORT;

	Toast toast = Toast.makeText(context, strMessage, duration);
	toast.show();

}   
// Vibrate phone
private void softkeyVibrate(){
	// The vibrator service is looked up on each call; Vibrator.vibrate needs the VIBRATE
	// permission.
	Vibrator vb = (Vibrator)getSystemService(Activity.VIBRATOR_SERVICE);
  	
	//This value is in milliseconds - 1000 milliseconds = 1 second
  	vb.vibrate(100);
}

/**
 * Back first closes an open keypad and returns true so that the screen stays. With the keypad
 * closed, back finishes the screen and passes the key on. Other keys get the default handling.
 */
public boolean	onKeyDown(int keyCode, KeyEvent event){
	 boolean  boolReturn=true;
	// Same as the OnTouch code for back button just at the end, but this catches key presses on the keypad
	// move back one page if the back button is pressed			
			if(keyCode == KeyEvent.KEYCODE_BACK) {
				if (boolPhoneticKeypadVisible){
			           //close the working layout
				           llWorkPanel.setVisibility(View.GONE);
						   llAllPhonemes.setVisibility(View.VISIBLE);
						   boolPhoneticKeypadVisible=false;

				}
				else{
				//go back to calling activity
			   	  finish();
				  boolReturn = super.onKeyDown(keyCode, event);
				}
		  	 }
			else{
				boolReturn = super.onKeyDown(keyCode, event);
			}
	  	 
	 return boolReturn;
}
	  
private void reserializeWordlists() throws IOException {
	 
	  try {
			// Reads files 0 to intWordlistsDownloaded - 1 into wlj in order. An IOException or a
			// missing class ends the loop, leaving intWLJEntries at the number loaded.
			intWLJEntries=0;
			String strInputFilename = "";

			while (intWLJEntries<intWordlistsDownloaded){
				String strFilenumber=Integer.toString(intWLJEntries);
				//pad single digit numbers with a zero
				if (strFilenumber.length()==1){
					// Single digits get a leading zero: index 3 reads the prefix plus 03.ser, and
					// index 12 reads the prefix plus 12.ser.
					strFilenumber="0"+strFilenumber;
				}
				
				strInputFilename=strSerializeableFilePath+strFilenumber+".ser";

			    // The stream is opened outside the inner try, so a missing file ends the loop
			    // through the outer catch; once opened, finally closes it even if reading fails.
			    FileInputStream fis = new FileInputStream(strInputFilename);
			    try {
			    	ObjectInputStream in = new ObjectInputStream(fis);
			        wordlistJSON wljObj = (wordlistJSON) in.readObject();

			        in.close();
			        // Entries are stored at their file index, so wlj slot n holds the file
			        // numbered n.
			        wlj[intWLJEntries]=wljObj;
			        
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

//get the language of the selected wordlist
private void setLanguage() {

 SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
 // A missing preference gives -1, which, like 0, keeps UK; id 1 selects US.
 intWordlistId = settings.getInt("WordlistIDSelected", -1);

 strLanguage="UK";
	if (intWordlistId==1){
		strLanguage="US";
	}
	else{
		if (intWordlistId>1 && wlj[intWordlistId-2]!=null){			
	    	// Ids above 1 take the language of downloaded wordlist id - 2, once
	    	// reserializeWordlists has loaded it; a list that did not load keeps UK.
	    	strLanguage=wlj[intWordlistId-2].getLanguage();	    	
		}
	}

}

}
