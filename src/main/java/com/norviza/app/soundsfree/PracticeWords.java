/*
 * Runs a word-spelling practice screen. It loads a word list and a phoneme cross-reference from
 * XML resources, picks words either at random or from one phoneme's list, and shows each word's
 * phonetic form (or plays its sound in listen mode). When Check is touched, it compares the typed
 * English word with the answer. redrawMainScreen must run first: it resets the round counters,
 * parses both lists and fixes the question set through getRandomisedWords before building the
 * views, and the first text view it builds already asks displayNextWord for word one. A
 * Handler-driven Runnable ticks every half second and shares field state with onTouch: a
 * three-minute countdown, a per-word clock with three lives, a short wait before the next word
 * after a correct answer, and the flashing of a lost life. GameOver saves the set's high score to
 * shared preferences and swaps the work area for a result panel.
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
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Acts as touch and click listener for the controls it builds itself, so a single onTouch tells
 * the buttons, the speaker and the buy-now link apart by view id.
 */
public class PracticeWords extends Activity implements OnTouchListener, OnClickListener
{
	/**
	 * Ids given to the views built in code; onTouch and findViewById use them to tell those views
	 * apart from the ones in the XML layouts.
	 */
	static final int EDIT_TEXT_INPUT_ID = 1, CORRECT_IMAGE_ID = 2, SHOW_BUTTON_ID = 3, NEXT_BUTTON_ID = 4, CHECK_BUTTON_ID = 5;
	static final int REVEALED_WORD_ID = 6, TARGET_WORD_ID = 7, LISTEN_SPEAKER_ID = 8, BUY_NOW_ID = 11, BUY_NOW_LINK_ID = 12;
	
	Button mButton_dial = null;
	EditText etInputWord = null;
	TextView tvCounter = null;
	/**
	 * ivGeneric holds the tick/cross image created by newImageView; ivSpeaker is the listen
	 * speaker until newBuynow reuses it for the link image on the game-over panel.
	 */
	ImageView ivGeneric = null, ivSpeaker = null;
	Typeface face = null, PhoneticFace = null;
	LinearLayout ll=null, llBackBar = null;
	Button btnShowButton = null, btnNextButton = null, btnCheckButton = null;
	TextView tvScore = null;

	ImageView ivLife1 = null;
	ImageView ivLife2 = null;
	ImageView ivLife3 = null;
	ImageView ctiv=null;
	/**
	 * Set whenever the timer Runnable is posted and cleared when it is removed; run() reposts
	 * itself only while it is true, and onStop and onDestroy check it before removing the
	 * callback.
	 */
	boolean boolCallbackInProgress = false;

	/**
	 * intCountdownMilliseconds is the tick period of mUpdateTimeTask. In set 5,
	 * intCountDownClockTicks counts ticks for the current word and intCountDownClockSeconds =
	 * ticks * 500 / 1000, which is compared with intLifeTimeSeconds; listen, write and read set
	 * that limit to 25, 20 and 15 seconds.
	 */
	int intCountdownMilliseconds = 500, intCountDownClockSeconds = 0, intLifeTimeSeconds = 15, intCountDownClockTicks = 0;
	/**
	 * Lives lost so far; set 5 ends when this reaches 3.
	 */
	int intLivesLost = 0;
	boolean boolSoundOn = false;
	/**
	 * -1 means no lost-life sequence is running. startLostLifeProcess sets it to 6, each tick
	 * counts it down, and Check is ignored until it is back at -1.
	 */
	int intLostLifeFlashesRemaining = -1;
	/**
	 * Flipped on each flash tick to switch between the two life drawings.
	 */
	boolean boolFlashRed = true;
	/**
	 * After a correct answer in sets 4 and 5, these make the timer wait intClicksToNextQuestion
	 * ticks (3 ticks, 1.5 s) before showing the next word.
	 */
	boolean boolProgressToNextQuestion = false;
	int intClicksToNextQuestion = 0;
	
	/**
	 * When true, a correct Check does not add to the score. Show and a correct Check set it, the
	 * next word clears it.
	 */
	boolean boolBlockIncrementScore = false;
	
//Preferences 
	  public static final String PREFS_NAME = "Sounds";
	
	String LOG_TAG = "PracticeWords";
	  
	  private Handler mHandler = new Handler();
	  long mStartTime = 0;
	  long mPauseTimeStart = 0, mPauseTimeEnd = 0;
	  boolean boolProgramPaused = false;

	  /**
	   * Screen size read in redrawMainScreen; it picks intModel and sizes the spacers and the
	   * game-over panel.
	   */
	  int intHeight = 0, intWidth = 0;
	  /**
	   * Each array holds four sizes, indexed by intModel from 0 (smallest screen) to 3 (largest).
	   */
	  int[] intTopBarHeight = {0, 25, 38, 47}, intbackBarHeight = {34, 45, 67, 81}, intPromptTextSize = {12, 14, 20, 25}, intHeaderTextSize = {18, 20, 30, 38} , intFreeHeaderTextSize = {22, 22, 26, 34}, intFreeBuyNowTextSize = {24, 24, 28, 36}, intThinLinePixels = {1, 1, 2, 2}, intPhoneticTextSize = {25, 24, 28, 35}, intEnglishTextSize = {28, 27, 30, 37}, intETPaddingLeft = {2, 3, 5, 7}, intETPaddingTop = {3, 5, 7, 9}, intEnglishTextMargin = {5, 7, 10, 12}, intImageViewPadding = {5, 5, 5, 8}, intImageViewPaddingTop = {7,11, 9, 18}, intButtonTextSize = {16, 18, 20, 25}, intMargins = {5, 12, 15, 18}, intMarginTop = {3, 4, 5, 6}, intSpeakerWidth = {30, 40, 55, 80}, intShowNextWidths = {100, 132, 200, 245}, intShowNextHeight = {30, 30, 60, 56}, intEditTextWidth = {152, 190, 305, 382},intGreenTickWidth = {28, 32, 68, 62}, intCheckButtonSizeW = {45, 60, 90, 113}, intCheckButtonSizeH = {30, 40, 60, 75}, intETHeight = {30, 40, 60, 75}, intETMarginTop = {2, 3, 5, 5}, intCheckMarginBottom = {10, 10, 15, 19}, intSpeakerLLheight = {40, 50, 60, 80};
	  /**
	   * intModel selects the layout resource and the entry used from every size array above.
	   */
	  int intModel = 0, intOriginalBackgroundColor = 0x0ffddcdc, intOriginalTextColor = 0xff303030;

// Preferences
	  boolean boolClearEditText = false;
	String strLanguage = "";

	/**
	 * Question-set code from preferences. 0 asks one phoneme's word list; 1, 11, 2 and 3 give 10,
	 * 5, 25 and 50 random words; 5 is the lives set and 4 the three-minute set.
	 */
	int intPracticeQuestions = -1;
	/**
	 * Phoneme chosen for set 0, looked up in the cross-reference table.
	 */
	String  strPracticePhoneme = "";
	/**
	 * Practice type from preferences, compared with GlobalFunctions.MODE_LISTEN, MODE_READ,
	 * MODE_WRITE and MODE_PRACTICE_TYPE.
	 */
	int intPracticeType = -1;
	
//XML consts
  	private String[] sound_filename = new String[800];
  	/**
  	 * Parallel with sound_filename: parseChartData fills one slot per <item> of the word list with
  	 * the English spelling, phonetic spelling and a used flag for nextXMLEntry. The arrays hold at
  	 * most 800 entries.
  	 */
  	private String[] englishWord = new String[800];
  	private String[] phoneticWord = new String[800];
  	private boolean[] wordUsed = new boolean[800];
  	/**
  	 * Filled by parseCrossReference. Each table row has a comma-separated list of word ids and the
  	 * phoneme they share; intCrossRefEntries counts the rows, at most 50.
  	 */
  	private String[] cross_ref_array = new String[50];
  	private String[] phoneme = new String[50];
	private int intCrossRefEntries = 0;
  	/**
  	 * Word ids for set 0 as text, in the order they are asked. Ids count from 1, so id 3 means
  	 * word-list slot 2.
  	 */
  	private String[] strWordID = new String[50];
  	/**
  	 * intXMLEntries counts parsed items and is then reduced by one to become the last valid index.
  	 * intXMLEntriesAvail counts words not yet used, and intCurrentXMLWord is the slot of the word
  	 * on screen in every set except 0.
  	 */
  	private int intXMLEntries = 0, intXMLEntriesAvail = 0, intXMLEntriesUsed = 0, intCurrentXMLWord = 0;
  	
  	/**
  	 * For set 0, displayNextWord stores each asked word's sound file and English spelling here at
  	 * its question index, so the current word sits at intCurrentWord - 1.
  	 */
  	private String[] strQuizSoundFilenames = new String[50];
  	private String[] strQuizEnglishWord = new String[50];

  	/**
  	 * intAttemptsCorrect is the score. intCurrentWord counts words shown so far (1 while the first
  	 * word is up), and intQuizQuestions is the total for the set.
  	 */
  	int intAttemptsCorrect = 0, intAttemptsFailed = 0, intCurrentWord = 0, intQuizQuestions = 0;

    /**
     * Shows the answer after Show or a lost life; the text watcher empties it on every edit.
     */
    private TextView tvTargetWord = null; // shows the English word
    /**
     * Shows the phonetic spelling returned by displayNextWord; hidden in listen mode.
     */
    private TextView tvRevealedWord = null; 
	/**
	 * Moves mStartTime forward by the time spent paused so the three-minute countdown stops while
	 * away, then restarts the tick chain. Example: started at 10,000 ms, paused at 40,000, resumed
	 * at 55,000 gives a start of 25,000, so 30 s still count as elapsed. When mStartTime is 0, as
	 * after GameOver, the timer is not restarted.
	 */
	@Override
	public void onResume() {
	    super.onResume();
		// Load the preferences from an XML file
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		strLanguage = settings.getString("languagePreference", "");
		if (getResources().getString(R.string.debugmode).equals("y")) Log.d(LOG_TAG,"onResume starttime:" + Long.toString(mStartTime));
		if (mStartTime != 0){
			mPauseTimeEnd = System.currentTimeMillis();
		    // With no pause stamped the shift is zero, as on the first resume after onCreate.
		    if (mPauseTimeStart == 0) 
		    	mPauseTimeStart = mPauseTimeEnd;
		    mStartTime = mStartTime + mPauseTimeEnd - mPauseTimeStart;
			// Removing first keeps a single tick chain posted.
			mHandler.removeCallbacks(mUpdateTimeTask);
			mHandler.postDelayed(mUpdateTimeTask, intCountdownMilliseconds);
			boolCallbackInProgress = true;
		}
		boolProgramPaused = false;
    	}
	/**
	 * Only flags the pause and stamps its time. The next tick sees the flag and returns without
	 * reposting, which stops the chain until onResume posts it again.
	 */
	@Override
	public void onPause() {
	  super.onPause();
	  boolProgramPaused = true;
	  mPauseTimeStart = System.currentTimeMillis();
	  if (getResources().getString(R.string.debugmode).equals("y")) Log.d(LOG_TAG,"onPause starttime:" + Long.toString(mStartTime));
	  if (getResources().getString(R.string.debugmode).equals("y")) Log.d(LOG_TAG,"onPause mPauseTimeStart:" + Long.toString(mPauseTimeStart));
 
	}
	  
	public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
		        
	        redrawMainScreen();
	    } 
	 
	/**
	 * Resets the round counters, loads preferences and word data, builds the question area in code
	 * inside the layout's EditArea, then starts the timer. getRandomisedWords must run before
	 * newTargetTextView, because it sets intQuizQuestions and resets intCurrentWord, and
	 * newTargetTextView calls displayNextWord for the first word.
	 */
	private void redrawMainScreen() {
			
		    boolCallbackInProgress = false;
	    	intCountDownClockSeconds = 0;intLivesLost = 0; boolProgressToNextQuestion = false;
	    	intClicksToNextQuestion = 0;
	    	intLostLifeFlashesRemaining = -1;
			boolFlashRed = true;
		      intXMLEntries = 0; 
		      intXMLEntriesAvail = 0; 
		      intXMLEntriesUsed = 0; 
		      intCurrentXMLWord = 0;
		    intAttemptsCorrect = 0; 
		    intAttemptsFailed = 0; 
		    intCurrentWord = 0; 
		    intQuizQuestions = 0;
	    	intCrossRefEntries = 0;

	        // Choose the layout that fits the screen size
			intHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
			intWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth(); 
			// Example: 800 x 480 picks model 2 (800 > 480), 480 x 320 picks model 1 (480 > 432),
			// 320 x 240 picks model 0, and any side over 1000 picks model 3.
			if (intHeight > 1000 || intWidth > 1000) {
				setContentView(R.layout.practicephonetics800);
				intModel = 3;
			} else {
				if (intHeight > 480 || intWidth > 480) {
					setContentView(R.layout.practicephonetics);
					intModel = 2;
				} else {
					if (intHeight > 432 || intWidth > 432) {
						setContentView(R.layout.practicephonetics320);
						intModel = 1;
					} else {
					  setContentView(R.layout.practicephonetics240);
					  intModel = 0;
					}
				}			
			}
		      
	        // Load the preferences from an XML file
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			strLanguage = settings.getString("languagePreference", "");
			intPracticeQuestions = settings.getInt("practicequestions", -1); 
			strPracticePhoneme = settings.getString("practicephoneme_a", ""); 
			intPracticeType = settings.getInt("practicetype", -1);
			
			boolSoundOn = settings.getBoolean("SoundOn", true);

			 // Done before the view build, during which displayNextWord may already play the first
			 // word's sound in listen mode.
			 MakeSound.setSoundContext(this);
			 
			 try { 
			      // open, read, and parse the XML document
			      parseChartData();
			      // Turns the item count into the last index: 650 items give intXMLEntries 649,
			      // which nextXMLEntry uses as an inclusive upper bound.
			      intXMLEntries--; 
			      intXMLEntriesAvail = intXMLEntries;
			      intXMLEntriesUsed = 0;
			      
				  parseCrossReference();
				  
			      getRandomisedWords();
			    } catch (IOException e) {
			          e.printStackTrace();
			    } catch (XmlPullParserException e) {
			          e.printStackTrace();
			    }

			 
	        //Enable use of the Volume buttons to affect sound volume level.
		    setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
			//Typeface
			face = Typeface.createFromAsset(getAssets(), "fonts/Gil_____.TTF");
			PhoneticFace = Typeface.createFromAsset(getAssets(), "fonts/l_10646.ttf");
			tvCounter = (TextView) findViewById(R.id.counter);
			tvCounter.setTypeface(face);

			tvScore = (TextView) findViewById(R.id.score);
			tvScore.setTypeface(face);
			
			ivLife1 = (ImageView) findViewById(R.id.life1);
			ivLife2 = (ImageView) findViewById(R.id.life2);
			ivLife3 = (ImageView) findViewById(R.id.life3);
			ctiv=(ImageView) findViewById(R.id.clocktimer);
			
			LinearLayout mLinearLayout = (LinearLayout)findViewById(R.id.EditArea);
			
			LinearLayout lls = new LinearLayout(PracticeWords.this);
			lls.setOrientation(LinearLayout.VERTICAL);
			// Vertical box for the listen speaker and the phonetic word, with a height set per
			// model.
			LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, intSpeakerLLheight[intModel]);
			lls.setLayoutParams(param);
			// In listen mode the speaker is added and the phonetic text hidden, so the word is
			// only heard. Both branches create tvRevealedWord, which also picks the first word.
			if (intPracticeType == GlobalFunctions.MODE_LISTEN) {
				newListenSpeaker(lls, intSpeakerWidth[intModel], intSpeakerWidth[intModel], LISTEN_SPEAKER_ID);
				newTargetTextView(lls, LayoutParams.FILL_PARENT, intSpeakerWidth[intModel]);
				tvRevealedWord.setVisibility(View.GONE);
				intLifeTimeSeconds = 25;
			} else {
				if (intPracticeQuestions == 4) {
					newTargetTextView(lls, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				} else {
					if (intPracticeQuestions == 5) {
						newTargetTextView(lls, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					} else {
						newTargetTextView(lls, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					}
				}
			}
			mLinearLayout.addView(lls);
			
			// Write and read override the per-word limit; listen already set 25 above, and any
			// other type keeps the field's 15.
			if (intPracticeType == GlobalFunctions.MODE_WRITE)
				intLifeTimeSeconds = 20;
			else {
				if (intPracticeType == GlobalFunctions.MODE_READ)
			      intLifeTimeSeconds = 15;
			}
			
			LinearLayout ll = new LinearLayout(PracticeWords.this);
			ll.setOrientation(LinearLayout.HORIZONTAL);
			ll.setLayoutParams(new LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			
			newHorizFiller(ll, intMargins[intModel], ViewGroup.LayoutParams.WRAP_CONTENT);
			etInputWord = new EditText(PracticeWords.this);
			configureEditText(etInputWord, EDIT_TEXT_INPUT_ID);
			ll.addView(etInputWord);

			// Splits the width left after the two margins, the edit box, the tick and the Check
			// button into two equal gaps. Example, model 2 at width 800: (800 - 90 - 305 - 68 -
			// 30) / 2 = 153.
			int intMiddleSpacer = (int)((intWidth - intCheckButtonSizeW[intModel] - intEditTextWidth[intModel]  - intGreenTickWidth[intModel] - (intMargins[intModel] * 2)) / 2);//GREENTICK
			newHorizFiller(ll, intMiddleSpacer, ViewGroup.LayoutParams.WRAP_CONTENT);			
			// Creates the tick/cross image with id CORRECT_IMAGE_ID and stores it in ivGeneric.
			newImageView(ll, intGreenTickWidth[intModel], ViewGroup.LayoutParams.WRAP_CONTENT, CHECK_BUTTON_ID, CORRECT_IMAGE_ID);
			newHorizFiller(ll, intMiddleSpacer, ViewGroup.LayoutParams.WRAP_CONTENT);
			newButton(ll, intCheckButtonSizeW[intModel], intCheckButtonSizeH[intModel], CHECK_BUTTON_ID, "Check");
			newHorizFiller(ll, intMargins[intModel], ViewGroup.LayoutParams.WRAP_CONTENT);
			
			mLinearLayout.addView(ll);

			newEnglishTextView(mLinearLayout, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			
			LinearLayout llbut = new LinearLayout(PracticeWords.this);
			llbut.setOrientation(LinearLayout.HORIZONTAL);
			llbut.setLayoutParams(new LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			llbut.setGravity(Gravity.CENTER_HORIZONTAL);

			newHorizFiller(llbut, intMargins[intModel], ViewGroup.LayoutParams.WRAP_CONTENT);
				newButton(llbut, intShowNextWidths[intModel], intShowNextHeight[intModel], SHOW_BUTTON_ID, "Show");
				// Gap that pushes Show and Next to opposite edges. Example, model 2 at width 800:
				// 800 - (200 + 15) * 2 = 370.
				intMiddleSpacer = (int)(intWidth - ((intShowNextWidths[intModel] + intMargins[intModel]) * 2));
				newHorizFiller(llbut, intMiddleSpacer, ViewGroup.LayoutParams.WRAP_CONTENT);
				newButton(llbut, intShowNextWidths[intModel], intShowNextHeight[intModel], NEXT_BUTTON_ID, "Next");
			newHorizFiller(llbut, intMargins[intModel], ViewGroup.LayoutParams.WRAP_CONTENT);

			mLinearLayout.addView(llbut);			
			
		      //BEGIN Generic -- Force Text Entry field to accept text.
			  InputMethodManager  imm =
				    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			   // Flags 2 and 1 are InputMethodManager's SHOW_FORCED and SHOW_IMPLICIT, requested
			   // one after the other.
			   imm.showSoftInput(etInputWord, 2);
			   InputMethodManager  imm1 =
					    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			   imm1.showSoftInput(etInputWord, 1);
			  //END Generic
			  
	        //Typeface
			Button btnGeneric = (Button)findViewById(R.id.backbutton);
			btnGeneric.setTypeface(face);

			btnGeneric.setOnTouchListener(this);
			
			btnGeneric = (Button)findViewById(R.id.homebutton);
			btnGeneric.setTypeface(face);
			btnGeneric.setOnTouchListener(this);
			
			// These ids were set by newButton above, so the lookups work only after the rows are
			// built.
			btnShowButton = (Button)findViewById(SHOW_BUTTON_ID);
			btnNextButton = (Button)findViewById(NEXT_BUTTON_ID);
			btnCheckButton = (Button)findViewById(CHECK_BUTTON_ID);
			
		      displayScoreProgress();
				  
			// Listen mode starts with the same three-tick wait used after a correct answer, so the
			// timer moves to a new word 1.5 s after the screen is built.
			if (intPracticeType == GlobalFunctions.MODE_LISTEN) {
				  intClicksToNextQuestion = 3;
				  boolProgressToNextQuestion = true;
			}
			// run() measures elapsed time against this value.
			mStartTime = System.currentTimeMillis();
			mHandler.removeCallbacks(mUpdateTimeTask);
			mHandler.postDelayed(mUpdateTimeTask, intCountdownMilliseconds);
			boolCallbackInProgress = true;
			intCountDownClockSeconds = 0;
			intCountDownClockTicks = 0;
			// Draws the per-word clock in its starting state, as is done whenever a new word
			// starts.
			GlobalFunctions.setCountdownClockBackgroundSegment(intModel, intLifeTimeSeconds, -1, ctiv);
			
			drawGameControls();
			
			llBackBar = (LinearLayout)findViewById(R.id.boxbackbutton1);

		        
		        
	    }

	/**
	 * Styles the answer box and attaches the watcher that clears the feedback on every edit.
	 * MODE_PRACTICE_TYPE gets a box one third wider: model 2 gives 305 * 4 / 3 = 406.
	 */
	private void configureEditText(EditText etInputWord, int intWeight){
	  	LinearLayout.LayoutParams param;
	  	if (intPracticeType == GlobalFunctions.MODE_PRACTICE_TYPE)
		    param = new LinearLayout.LayoutParams((intEditTextWidth[intModel] * 4) / 3, intETHeight[intModel]);	  		  		
	  	else
		    param = new LinearLayout.LayoutParams(intEditTextWidth[intModel], intETHeight[intModel]);	  		
	  	param.setMargins(0, intETMarginTop[intModel], 0, 0);
		etInputWord.setLayoutParams(param);
		etInputWord.setGravity(Gravity.CENTER_VERTICAL);
		etInputWord.setTextColor(0xffdddcdc);
		etInputWord.setTextSize(intEnglishTextSize[intModel]);
		etInputWord.setId(EDIT_TEXT_INPUT_ID);
		etInputWord.setTypeface(face);
		etInputWord.setHighlightColor(0xffcccccc);
		
		GlobalFunctions.setEditTextBackground(intModel, etInputWord);		
		
		//BEGIN Generic -- Force Text Entry field to accept text.
		etInputWord.setRawInputType(InputType.TYPE_NULL);
		etInputWord.setInputType(InputType.TYPE_TEXT_VARIATION_FILTER);
		//END Generic
	    etInputWord.setPadding(intETPaddingLeft[intModel], 0, 0, 0); 

	    etInputWord.addTextChangedListener(new TextWatcher(){
			public void afterTextChanged (final Editable s){}
			public void  beforeTextChanged (CharSequence s, int start, int count, int after){
			    }
				public void  onTextChanged (final CharSequence s, final int start, final int before, final int count) {
					// After a wrong answer, the next key press replaces the old input
					if (boolClearEditText) {
						// Cleared before setText because setText fires this watcher again; with
						// the flag already false, the nested call replaces nothing. Example: after
						// a wrong "cat", typing "d" at the end gives start 3 and count 1, so the
						// box becomes "d" with the caret after it.
						boolClearEditText = false;
						if (start + count > 0){
							if (count > 0){
								etInputWord.setText(s.toString().substring(start, start + count));
								etInputWord.setSelection(1);
							}
						}
					}
					// Every edit, including the clearing done by clearInputScreen, removes the
					// tick or cross and the shown answer.
					GlobalFunctions.setEmptyTickCross(intModel, ivGeneric);
					
					tvTargetWord.setText("");
				} 
	    });

	}

	/**
	 * Builds tvRevealedWord, the phonetic word. Its setText call draws the first word through
	 * displayNextWord, which also advances intCurrentWord.
	 */
	private void newTargetTextView(LinearLayout layout, int intWidth, int intHeight) {
		tvRevealedWord = new TextView(PracticeWords.this);//tvText
		tvRevealedWord.setTextSize(intPhoneticTextSize[intModel]);
		tvRevealedWord.setBackgroundColor(Color.TRANSPARENT);
		LayoutParams param = new LayoutParams(intWidth, intHeight);
		tvRevealedWord.setLayoutParams(param);
		tvRevealedWord.setTypeface(PhoneticFace);
		tvRevealedWord.setId(REVEALED_WORD_ID);
		tvRevealedWord.setText(displayNextWord());
		tvRevealedWord.setPadding(intETPaddingLeft[intModel], 0, 0, 0);
		tvRevealedWord.setGravity(Gravity.CENTER);
		layout.addView(tvRevealedWord); 
	}

	/**
	 * Builds tvTargetWord, the line under the answer row where the English word appears after Show
	 * or a miss. The left padding lines its text up with the margin before the answer box.
	 */
	private void newEnglishTextView(LinearLayout layout, int intWidth, int intHeight) {
		tvTargetWord = new TextView(PracticeWords.this);//tvText
		tvTargetWord.setTextSize(intEnglishTextSize[intModel]);
		tvTargetWord.setBackgroundColor(Color.TRANSPARENT);
		LayoutParams param = new LayoutParams(intWidth, intHeight);
		tvTargetWord.setLayoutParams(param);
		tvTargetWord.setTypeface(face);
		tvTargetWord.setTextColor(0xffff5a00);
		tvTargetWord.setId(TARGET_WORD_ID);
		tvTargetWord.setGravity(Gravity.CENTER_VERTICAL);
		tvTargetWord.setPadding(intMargins[intModel] + (int)(intEnglishTextMargin[intModel]/2), 0, intEnglishTextMargin[intModel], intEnglishTextMargin[intModel]);
		layout.addView(tvTargetWord); 
	}

	
	/**
	 * Adds an empty transparent TextView of the given width as a horizontal spacer.
	 */
	private void newHorizFiller(LinearLayout layout, int intWidth, int intHeight) {
		TextView tvGeneric = new TextView(PracticeWords.this);
		tvGeneric.setWidth(intWidth);
		tvGeneric.setHeight(intHeight);
		tvGeneric.setBackgroundColor(Color.TRANSPARENT);
		tvGeneric.setText("");		
		layout.addView(tvGeneric); 
	}

	/**
	 * Creates the tick/cross image, starting empty, and keeps it in ivGeneric for the Next, Show
	 * and timer paths.
	 */
	private void newImageView(LinearLayout layout, int intWidth, int intHeight, int intWeight, int intID) {
		ivGeneric = new ImageView(PracticeWords.this);
		ivGeneric.setMinimumWidth(LayoutParams.WRAP_CONTENT);
		ivGeneric.setMinimumHeight(LayoutParams.WRAP_CONTENT);
		ivGeneric.setBackgroundColor(Color.TRANSPARENT);
		GlobalFunctions.setEmptyTickCross(intModel, ivGeneric);
		ivGeneric.setPadding(intImageViewPadding[intModel], intImageViewPaddingTop[intModel], intImageViewPadding[intModel], 0);
		ivGeneric.setId(intID);
		layout.addView(ivGeneric); 
	}

	/**
	 * Speaker image for listen mode; touching it replays the current word through onTouch.
	 */
	private void newListenSpeaker(LinearLayout layout, int intWidth, int intHeight, int intID) {
		ivSpeaker = new ImageView(PracticeWords.this);
		ivSpeaker.setMaxWidth(intWidth);
		ivSpeaker.setMinimumHeight(intHeight);
		ivSpeaker.setMinimumWidth(intWidth);
		ivSpeaker.setMaxHeight(intHeight);
		ivSpeaker.setBackgroundColor(Color.TRANSPARENT);
		ivSpeaker.setImageResource(R.drawable.speakerlisten);
		ivSpeaker.setId(intID);
		layout.addView(ivSpeaker); 
        ivSpeaker.setOnTouchListener(this);
	}

	/**
	 * Creates a Show, Next or Check button with both listeners; since onTouch returns true for
	 * every event, onTouch is what handles it.
	 */
	private void newButton(LinearLayout layout, int intWidth, int intHeight, int intID, String strText) {
		Button btnGeneric = new Button(PracticeWords.this);
		btnGeneric.setTextSize(intButtonTextSize[intModel]);
		btnGeneric.setId(intID);
		btnGeneric.setText(strText);
		btnGeneric.setTypeface(face);
		
		GlobalFunctions.setButtonBackground(intModel, btnGeneric);
		
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(intWidth, intHeight);
		param.setMargins(0, 0, 0, intCheckMarginBottom[intModel]);
		btnGeneric.setLayoutParams(param);
		btnGeneric.setGravity(Gravity.CENTER);
		btnGeneric.setPadding(0,0,0,0);
		btnGeneric.setOnTouchListener(this);
		btnGeneric.setOnClickListener(this);
		layout.addView(btnGeneric); 
	}

	@Override
	public void onAttachedToWindow() {
	    super.onAttachedToWindow();
	 	// Requests a 32-bit window format.
	 	getWindow().setFormat(PixelFormat.RGBA_8888);
	}
 
    public void onClick(View v) {
   		// Handles the back-button id here; buttons built by newButton don't reach onClick because
   		// onTouch consumes their events.
   		if (v.getId() == R.id.backbutton) {
   			InputMethodManager  imm =
			    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
   		   imm.hideSoftInputFromWindow(etInputWord.getWindowToken(), 0);
			
   		finish();
         }

 
    }


    /**
     * Override the key down event that responds to user key touch events.
     * (non-Javadoc)
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
         // Back closes the screen, and the event is still passed on to the superclass.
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
     * Override the on touch event that responds to the user actions 
     * (non-Javadoc)
     * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
     */
	public boolean onTouch(View v, MotionEvent me) {

		
		
		// Home, back and Next are checked as one chain, while Show, the speaker, Check and the
		// buy-now link are checked separately after it. Apart from the pressed images on home and
		// back, each action fires on ACTION_UP.
		if (v.getId() == R.id.homebutton) {
			// ACTION_DOWN only shows the pressed state. Release records "gotomainmenu" and closes
			// the screen.
			if (me.getAction() == MotionEvent.ACTION_DOWN) {
				// ACTION_DOWN: show the pressed state of the button
				
				Button btnGeneric = (Button)findViewById(R.id.homebutton);

				// Pressed image per model; models 0 and 1 share the 320 image.
				if (intModel == 0) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
				if (intModel == 1) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
				if (intModel == 2) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));
				if (intModel == 3) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));

				btnGeneric.setTextColor(0xff444850);
				

			} else if (me.getAction() == MotionEvent.ACTION_UP) {
				  // Load the preferences from an XML file
	      		  SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);   
	            // Open the preferences for editing
	            SharedPreferences.Editor editor = settings.edit();
	            // Write the new values to the default preferences file
	            editor.putBoolean("gotomainmenu", true);

	            // commit() writes synchronously, so the flag is stored before finish().
	            editor.commit();
	            
	            
	            InputMethodManager  imm =
	    		    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	    		   imm.hideSoftInputFromWindow(etInputWord.getWindowToken(), 0);
	    		   
				finish();
			}
		} else {
			if (v.getId() == R.id.backbutton) {
				if (me.getAction() == MotionEvent.ACTION_DOWN) {
					// ACTION_DOWN: show the pressed state of the button
					
					Button btnGeneric = (Button)findViewById(R.id.backbutton);
					if (intModel == 0) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed240));
					if (intModel == 1) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
					if (intModel == 2) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));
					if (intModel == 3) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));

					btnGeneric.setTextColor(0xff444850);
					
				} else if (me.getAction() == MotionEvent.ACTION_UP) {
		            InputMethodManager  imm =
		    		    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		    		   imm.hideSoftInputFromWindow(etInputWord.getWindowToken(), 0);
		    		   
		    			
		    			finish();
				}
			} else {
				if (v.getId() == NEXT_BUTTON_ID) {
					if (me.getAction() == MotionEvent.ACTION_UP) {

						// intCurrentWord counts words already shown, so with 10 questions Next
						// stops advancing once the tenth word is up; in the free build it then
						// ends the game.
						if (intCurrentWord < intQuizQuestions) {
							// In listen mode the word is only played, not shown.
							if (intPracticeType != GlobalFunctions.MODE_LISTEN)
							    tvRevealedWord.setText(displayNextWord());
							else
								displayNextWord();
							boolBlockIncrementScore = false;
							 Button btnGeneric = (Button)findViewById(v.getId());
							 ClearButtonTask cbt = new ClearButtonTask();
							 cbt.setButton(btnGeneric);
							 cbt.execute("" );
							clearInputScreen();
							GlobalFunctions.setEmptyTickCross(intModel, this.ivGeneric);
							
							displayScoreProgress();
						} else {
							if (getResources().getString(R.string.freeversion).equals("y")) {
								GameOver();
							}
						}
					}
				}
			}
		}
		
		// Shows the English word and blocks scoring for this word, so a correct Check after Show
		// adds nothing. Set 0 reads the answer from the quiz arrays because nextXMLEntry does not
		// run for it. Sets 4 and 5 skip the sound; their Show button is hidden by
		// drawGameControls.
		if (v.getId() == SHOW_BUTTON_ID) {
			if (me.getAction() == MotionEvent.ACTION_UP) {
				  
				TextView tvGeneric = (TextView)findViewById(TARGET_WORD_ID);
				tvGeneric.setText(englishWord[intCurrentXMLWord]);//Display the question word at the bottom of the practice words screen.
				boolBlockIncrementScore = true;
				GlobalFunctions.setEmptyTickCross(intModel, this.ivGeneric);
				if (intPracticeQuestions != 5 && intPracticeQuestions != 4) {
				  try {
					if (intPracticeQuestions == 0) {
						tvGeneric.setText(strQuizEnglishWord[intCurrentWord-1]);
					    MakeSound.makeSoundString(strQuizSoundFilenames[intCurrentWord-1]);
					} else {
						tvGeneric.setText(englishWord[intCurrentXMLWord]);
					    MakeSound.makeSoundString(sound_filename[intCurrentXMLWord]);
					}
				  } catch (IOException e) {
					     e.printStackTrace();
				  }
				}
			}
		}

		// Replays the current word; for set 0 that is slot intCurrentWord - 1 of the quiz arrays.
		if (v.getId() == LISTEN_SPEAKER_ID) {
			if (me.getAction() == MotionEvent.ACTION_UP) {
				   try {
						if (intPracticeQuestions == 0) {
						    MakeSound.makeSoundString(strQuizSoundFilenames[intCurrentWord-1]);
						} else {
						    MakeSound.makeSoundString(sound_filename[intCurrentXMLWord]);
						}
					  } catch (IOException e) {
						     e.printStackTrace();
					  }

			}
		}
		
		if (v.getId() == CHECK_BUTTON_ID) {
			if (me.getAction() == MotionEvent.ACTION_UP) {
				// Ignored while a lost-life sequence is running.
				if (intLostLifeFlashesRemaining == -1) {

					ImageView ivGeneric = (ImageView)findViewById(CORRECT_IMAGE_ID);
					EditText etInputWord =  (EditText)findViewById(EDIT_TEXT_INPUT_ID);
					// Both the typed text and the answer are trimmed and then compared exactly, so
					// case must match: "Cat" does not match "cat".
					String strInputWord = etInputWord.getText().toString().trim();
					String strEnglishWord = "";
					if (intPracticeQuestions == 0) strEnglishWord = strQuizEnglishWord[intCurrentWord-1].trim();
					else strEnglishWord = englishWord[intCurrentXMLWord].trim();
					
					if (strInputWord.equals(strEnglishWord.toString())) {
						// Only the first correct Check per word scores; the next statement then
						// blocks further increments until displayNextWord clears the flag.
						if (boolBlockIncrementScore == false) { 
							intAttemptsCorrect++; }
						if (intPracticeQuestions == 1 || intPracticeQuestions == 11 || intPracticeQuestions == 2 || intPracticeQuestions == 3 || intPracticeQuestions == 0 || intPracticeQuestions == 4 || intPracticeQuestions == 5)
						  boolBlockIncrementScore = true;
						if (intModel == 3) 
							ivGeneric.setImageResource(R.drawable.green_tick);
						else {
							if (intModel == 2)
								ivGeneric.setImageResource(R.drawable.green_tick);
							else
								if (intModel == 1)
									ivGeneric.setImageResource(R.drawable.green_tick320);
								else
									if (intModel == 0)
										ivGeneric.setImageResource(R.drawable.green_tick320);
						}
						
						try {
							if (intPracticeQuestions == 0) {
							    MakeSound.makeSoundString(strQuizSoundFilenames[intCurrentWord-1]);
							} else {
							    MakeSound.makeSoundString(sound_filename[intCurrentXMLWord]);
							}
						  } catch (IOException e) {
							     e.printStackTrace();
						  }

						Log.d(LOG_TAG,"Check");						  
						// In the timed sets a correct answer starts the three-tick wait, after
						// which run() shows the next word.
						if (intPracticeQuestions == 5 || intPracticeQuestions == 4) {
							boolProgressToNextQuestion = true;
							intClicksToNextQuestion = 3;
						}

						   tvScore.setText(GlobalFunctions.prepareQuizScore(intAttemptsCorrect, intPracticeQuestions));
					
					} else {
							// Show a red X and the correct answer
						if (intPracticeQuestions != 5 && intPracticeQuestions != 4) {
							if (intModel == 3)
								ivGeneric.setImageResource(R.drawable.red_cross);
							else {
								if (intModel == 2)
									ivGeneric.setImageResource(R.drawable.red_cross);
								else if (intModel == 1) ivGeneric.setImageResource(R.drawable.red_cross320); else ivGeneric.setImageResource(R.drawable.red_cross320);
							}
						} else {
							startLostLifeProcess();
						}
						if (intPracticeQuestions == 5 || intPracticeQuestions == 4) {
							
							try {
								if (intPracticeQuestions == 0) {
								    MakeSound.makeSoundString(strQuizSoundFilenames[intCurrentWord-1]);
								} else {
								    MakeSound.makeSoundString(sound_filename[intCurrentXMLWord]);
								}
							  } catch (IOException e) {
								     e.printStackTrace();
							  }

						}
						// The next keystroke replaces the wrong answer instead of adding to it;
						// see the text watcher.
						boolClearEditText = true;
						if (intPracticeQuestions == 5 || intPracticeQuestions == 4)
						  tvTargetWord.setText(englishWord[intCurrentXMLWord]);
					}
					// In the free build set 5 stops at the fifth word. The three-tick wait starts
					// whatever the answer, and the game then ends through run() or
					// lostLifeProcess, since both test intCurrentWord == 5.
					if (getResources().getString(R.string.freeversion).equals("y") && intPracticeQuestions == 5 && intCurrentWord == 5) {
						boolProgressToNextQuestion = true;
						intClicksToNextQuestion = 3;
					}
				}

			}
		}

		
		if (v.getId() == BUY_NOW_ID || v.getId() == BUY_NOW_LINK_ID) {
			if (me.getAction() == MotionEvent.ACTION_UP) {
			    // Opens the premium link from resources in whatever viewer the system picks for
			    // it.
			    Intent intent = new Intent(Intent.ACTION_VIEW);
			    intent.setData(Uri.parse(getString(R.string.buypremiumapp_url)));
			    startActivity(intent);

			}
		}
		// Consuming every event stops the view's own touch handling, including click dispatch to
		// onClick.
		return true;

	}
	
	/**
	 * Empties the answer box and the shown answer; the setText("") also fires the text watcher.
	 */
	private void clearInputScreen() {
		   etInputWord.setText("");
		   tvTargetWord.setText(""); 		
	}

	private class ClearButtonTask extends AsyncTask<String, Void, String> {

		   private Button btnGeneric = null;
		      public void setButton(Button btn) {
				btnGeneric = btn;
			}
		  
		        /** The system calls this to perform work in a worker thread and
		          * delivers it the parameters given to AsyncTask.execute() */
		        protected String doInBackground(String... args) {
		              try {
						Thread.sleep(500);
				      } catch (InterruptedException e) {
					           e.printStackTrace();
				      }

		      		return "";
		        }
			        /** The system calls this to perform initialization before
		          * doInBackground() */
		        protected void onPreExecute() {
		        }
		        protected void onPostExecute(String result) {
		        }
  
	}

 /**
  * Reads the UK word list, or the US one for any other language value, and appends each <item>'s
  * filename, word and ipa attributes at index intXMLEntries, which must be 0 on entry. Other tags
  * and text are skipped.
  */
 private void parseChartData() throws XmlPullParserException, IOException {   
          
 		XmlResourceParser myxml;
          
          
          if (strLanguage.equals("UK")) {
            myxml = getBaseContext().getResources().getXml(R.xml.uk_word_list);
          } else {
            myxml = getBaseContext().getResources().getXml(R.xml.us_word_list);
          }

          myxml.next();
	      int eventType = myxml.getEventType();
	      while (eventType != XmlPullParser.END_DOCUMENT) {
	           if (eventType == XmlPullParser.START_TAG) {
	             //only the <item> elements are read
	             String NodeValue = myxml.getName();
	             if (NodeValue.equalsIgnoreCase("item")) {
	            	 //XML variables
		               sound_filename[intXMLEntries] = myxml.getAttributeValue(null,"filename");
		               englishWord[intXMLEntries] = myxml.getAttributeValue(null, "word");
		               phoneticWord[intXMLEntries] = myxml.getAttributeValue(null, "ipa");
		               wordUsed[intXMLEntries] = false;
		               intXMLEntries++;
	             }
	           }
	           //Get the next event
	           eventType = myxml.next();         
	      }
	      myxml.close();
	      
 } 

 /**
  * Walks the UK or US cross-reference file in the same way, storing each item's wordids and
  * phoneme at index intCrossRefEntries.
  */
 private void parseCrossReference() throws XmlPullParserException, IOException {   
	int iLoop = 0;
     XmlResourceParser myxml;
     
     
     if (strLanguage.equals("UK")) {
       myxml = getBaseContext().getResources().getXml(R.xml.uk_cross_ref);
     } else {
       myxml = getBaseContext().getResources().getXml(R.xml.us_cross_ref);
     }

     myxml.next();
     int eventType = myxml.getEventType();
     while (eventType != XmlPullParser.END_DOCUMENT) {
          if (eventType == XmlPullParser.START_TAG) {
            //only the <item> elements are read
        	 iLoop++;
            String NodeValue = myxml.getName();
            if (NodeValue.equalsIgnoreCase("item")) {
              //XML variables
              cross_ref_array[intCrossRefEntries] = myxml.getAttributeValue(null,"wordids");
              phoneme[intCrossRefEntries] = myxml.getAttributeValue(null,"phoneme");
              intCrossRefEntries++;
 
            }

          } else if (eventType == XmlPullParser.TEXT) {
            if (getResources().getString(R.string.debugmode).equals("y")) Log.d(LOG_TAG, ", text:");
          }
          //Get the next event
          eventType = myxml.next();         
     }
     myxml.close();
     
} 

	/**
	 * Sets the size of the question set and, for set 0, the word ids to ask, then resets score and
	 * position.
	 */
	private void getRandomisedWords() {
    	try {
    	  
    		// Set 0 picks the first table row whose phoneme, used as a regular expression by
    		// String.matches, matches the whole chosen phoneme.
    		if (intPracticeQuestions == 0) {
    		  int intEntry = 0;
    		  for (intEntry = 0; intEntry < intCrossRefEntries; intEntry++) {
    		    if (strPracticePhoneme.matches(phoneme[intEntry])) break;
    		  } 
    		  // With no table entry for the chosen phoneme there are no words to ask: a toast says
    		  // so and the screen closes.
    		  if (intEntry == intCrossRefEntries) { makeToast("Randomised Words, no phonome:" + strPracticePhoneme); finish(); return; }
    		  // Example: wordids "3,7,12" gives three questions asked in that order. A row with
    		  // more than 25 ids gets 25 of them picked at random without repeats.
    		  String[] strArray = cross_ref_array[intEntry].split(",");
    		  if (strArray.length > 25) {
    		    strWordID = new String[25];
    		    for (int i = 0; i < 25; i++) {
    		      // nextXrefEntry marks positions of strArray in wordUsed. Set 0 never calls
    		      // nextXMLEntry, so those flags don't clash with word-list slots.
    		      strWordID[i] = strArray[nextXrefEntry(strArray.length - 1, i)];
    		    }
        		  intQuizQuestions = 25;
    		  } else {
    		    strWordID = strArray.clone();
    		    intQuizQuestions = strWordID.length;
    		  }
    		} else {
		      // Sets 4 and 5 can run through the whole list; intXMLEntries is the last index here.
		      // An unknown code leaves intQuizQuestions at 0.
		      if (intPracticeQuestions == 1) { 
		    	  intQuizQuestions = 10;
		      } else {
		        if (intPracticeQuestions == 2) {
		          intQuizQuestions = 25;
		        } else {
		          if (intPracticeQuestions == 11) {
		              intQuizQuestions = 5;
		          } else {
		            if (intPracticeQuestions == 3) {
		          	  intQuizQuestions = 50;
		            } else {
		              if (intPracticeQuestions == 5) {
		        	      intQuizQuestions = intXMLEntries; //3 Lives
		              } else  {
		                if (intPracticeQuestions == 4) {
			        	      intQuizQuestions = intXMLEntries; //3 Minutes 
		                }
		              }
		            }
		          }
		        }
		      }

    		}

    	} catch (ArrayIndexOutOfBoundsException e) {
    		// An index error is only printed; the counters below are reset either way.
    		e.printStackTrace();
    	} 
		intAttemptsCorrect = 0;
		intAttemptsFailed = 0;
		intCurrentWord = 0;
      
	}

	/**
	 * Picks a random unused word-list slot, marks it used, makes it the current word and returns
	 * its phonetic spelling. The random start is below intXMLEntriesAvail, which drops by one per
	 * word, and the scan runs up to intXMLEntries inclusive. Example: with slots 4 and 5 used and
	 * a start of 4, the scan stops at 6.
	 */
	private String nextXMLEntry() {
		int intEntry = randomNumber(intXMLEntriesAvail);
		int i;
		if (intXMLEntriesAvail == -1) {
			for (i = 0; i <= intXMLEntries; i++) { wordUsed[i] = false; }
			intXMLEntriesAvail = intXMLEntries;
			intXMLEntriesUsed = 0;
		}
		// Search forward from the random entry for an unused word, then wrap round to the start
		for ( i = intEntry; i <= intXMLEntries & wordUsed[i] != false; i++);
		// If the forward scan ran past the end, or stopped on a used last slot, the search
		// restarts at slot 0 and ends at the random start at the latest.
		if (i == intXMLEntries & wordUsed[i] == true || i > intXMLEntries) {
			for (i = 0; i <= intEntry & wordUsed[i] != false; i++);
			if (i == intEntry & wordUsed[i] == true) {
				if (getResources().getString(R.string.debugmode).equals("y")) Log.d(LOG_TAG,", intXMLEntriesAvail:" + Integer.toString(intXMLEntriesAvail));
			}
		}
		wordUsed[i] = true;
		intXMLEntriesAvail--;
		intXMLEntriesUsed++;
		intCurrentXMLWord = i;
		
		
		return phoneticWord[i];
	}

	/**
	 * Same search as nextXMLEntry, over positions 0 to arrayLength inclusive of a split id list;
	 * returns the chosen position. The random start is below arrayLength, so it never begins on
	 * the last position, but the scan can reach it.
	 */
	private int nextXrefEntry(int arrayLength, int intQuestionNo) {
		int intEntry = randomNumber(arrayLength);
		int i;
		for ( i = intEntry; i <= arrayLength & wordUsed[i] != false; i++);
		if (i == arrayLength & wordUsed[i] == true || i > arrayLength) {
			for (i = 0; i <= intEntry & wordUsed[i] != false; i++);
		}
		wordUsed[i] = true;
		intXMLEntriesAvail--;
		intXMLEntriesUsed++;
		
		
		return i;
	}

	  /**
	   * Returns a value from 0 to limit - 1; Random.nextInt throws IllegalArgumentException unless
	   * limit is positive.
	   */
	  private int randomNumber(int limit)
	  {
		  Random generator = new Random();

	        int intNumber = generator.nextInt(limit);
		  
	     return intNumber; 
	  }
	    
	    
	  public void makeToast(String strMessage) {
		   Context context = getApplicationContext();

		   int duration = Toast.LENGTH_SHORT;

		   Toast toast = Toast.makeText(context, strMessage, duration);
		   toast.show();		
	  }

	 
	  private void displayScoreProgress() {
		  // Set 4 keeps the counter for the remaining time, so the question count is written only
		  // for the other sets. Example: the third of ten words gives " QUESTION: 3/10".
		  if (intPracticeQuestions == 4) { 		   
		  } else {
		    tvCounter.setText(" QUESTION: " + Integer.toString(intCurrentWord) + "/" + Integer.toString(intQuizQuestions));	  
		  }
	  }
	  
	  /**
	   * Advances to the next word and returns its phonetic spelling for tvRevealedWord. It also
	   * clears the score block, plays the sound in listen mode and greys Next on the last question
	   * in the full build. Set 0 takes the next id from strWordID in order; the other sets draw a
	   * random slot through nextXMLEntry.
	   */
	  private String displayNextWord() {
		  String strWord = "";
		  boolBlockIncrementScore = false;
		  if (intPracticeQuestions == 0) {
			  int intXrefWordID = 0;
			  try {
			    // Ids count from 1: id "3" is word-list slot 2. A non-numeric id shows a toast and
			    // returns an empty word without advancing intCurrentWord.
			    intXrefWordID = Integer.parseInt(strWordID[intCurrentWord]) - 1;
			  } catch (Exception e) {
				  makeToast("Illegal cross reference - not numeric:" + strWordID[intCurrentWord]);
				  return "";
			  }
			  strQuizSoundFilenames[intCurrentWord] = sound_filename[intXrefWordID];
			  strQuizEnglishWord[intCurrentWord] = englishWord[intXrefWordID];
			  // After this increment the current word is at intCurrentWord - 1, the index every
			  // later lookup of the quiz arrays uses.
			  intCurrentWord++;
			  if (intPracticeType == GlobalFunctions.MODE_LISTEN) {
				   try {
						if (intPracticeQuestions == 0) {
						    MakeSound.makeSoundString(strQuizSoundFilenames[intCurrentWord-1]);
						} else {
						    MakeSound.makeSoundString(sound_filename[intCurrentXMLWord]);
						}
					  } catch (IOException e) {
					     makeToast("Unexpected error, cannot play sound");
					  }
				 
			  }
			  // Reaching the last word changes the Next text color only in the full build; in the
			  // free build Next ends the game instead.
			  if (intCurrentWord == intQuizQuestions) {
				  if (getResources().getString(R.string.freeversion).equals("n")) {
					 Button btnGeneric = (Button)findViewById(NEXT_BUTTON_ID);
					 btnGeneric.setTextColor(0xffcccccc);
				  }
					   
			  }
			  displayScoreProgress();
		      strWord = phoneticWord[intXrefWordID];
		  } else {
			  // For the other sets intCurrentWord just counts words shown; the word itself is
			  // tracked by intCurrentXMLWord.
			  intCurrentWord++;
			  strWord = nextXMLEntry();
			  if (intPracticeType == GlobalFunctions.MODE_LISTEN) {
				   try {
						if (intPracticeQuestions == 0) {
						    MakeSound.makeSoundString(strQuizSoundFilenames[intCurrentWord-1]);
						} else {
						    MakeSound.makeSoundString(sound_filename[intCurrentXMLWord]);
						}
					  } catch (IOException e) {
					     makeToast("Unexpected error, cannot play sound");
					  }
			  }
			  if (intCurrentWord == intQuizQuestions) {
				  if (getResources().getString(R.string.freeversion).equals("n")) {
					 Button btnGeneric = (Button)findViewById(NEXT_BUTTON_ID);
					 btnGeneric.setTextColor(0xffcccccc);
				  }
					   
			  }
		  }

		  return strWord;
	  }

  /**
   * Stops the round and hides the play views. It then saves the score if it beats the stored best
   * for this set and practice type, and fills the GameOver layout with a result panel.
   */
  private void GameOver() {
	      mStartTime = 0;		//The round is over: onResume does not restart the timer
	  
	      InputMethodManager  imm =
		    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	      imm.hideSoftInputFromWindow(etInputWord.getWindowToken(), 0);
	      
	      tvScore.setText("");
	      ivLife1.setVisibility(View.INVISIBLE);
	      ivLife2.setVisibility(View.INVISIBLE);
	      ivLife3.setVisibility(View.INVISIBLE);
	      ctiv.setVisibility(View.GONE);
	      LinearLayout mLinearLayout = (LinearLayout)findViewById(R.id.EditArea);
	      mLinearLayout.setVisibility(View.GONE);
	      LinearLayout mLinearLayout1 = (LinearLayout)findViewById(R.id.WorkPanel);
	      mLinearLayout1.setVisibility(View.GONE);
	      TextView tvGeneric = (TextView)findViewById(R.id.FillerPanel);
	      tvGeneric.setVisibility(View.GONE);
	      
	      
	      SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);   
        
	  	  int intHighScoreRead3Mins = settings.getInt("HighScoreRead3Mins", 0);
		  int intHighScoreWrite3Mins = settings.getInt("HighScoreWrite3Mins", 0);
	  	  int intHighScoreListen3Mins = settings.getInt("HighScoreListen3Mins", 0);
	  	  int intHighScoreRead3Lives = settings.getInt("HighScoreRead3Lives", 0);
		  int intHighScoreWrite3Lives = settings.getInt("HighScoreWrite3Lives", 0);
	  	  int intHighScoreListen3Lives = settings.getInt("HighScoreListen3Lives", 0);
	  	  
	  	  int intHighScore = 0;
	  	  
	  	  // Mode 4 uses the "3Mins" keys and every other mode the "3Lives" keys. A practice type
	  	  // other than listen, read or write compares against 0 and writes nothing.
	  	  if (intPracticeQuestions == 4) {
      	     if (intPracticeType == GlobalFunctions.MODE_LISTEN) intHighScore = intHighScoreListen3Mins;
      	     else {
      	    	 if (intPracticeType == GlobalFunctions.MODE_READ) intHighScore = intHighScoreRead3Mins;
      	    	 else if (intPracticeType == GlobalFunctions.MODE_WRITE) intHighScore = intHighScoreWrite3Mins;
      	     }
	  	  } else {
	      	     if (intPracticeType == GlobalFunctions.MODE_LISTEN) intHighScore = intHighScoreListen3Lives;
	      	     else {
	      	    	 if (intPracticeType == GlobalFunctions.MODE_READ) intHighScore = intHighScoreRead3Lives;
	      	    	 else if (intPracticeType == GlobalFunctions.MODE_WRITE) intHighScore = intHighScoreWrite3Lives;
	      	     }
	      	  }
	  	  	  
	  	  
		  // Example: a stored best of 7 and a score of 9 writes 9 under the matching key, but the
		  // panel below still shows the 7 read earlier as HIGH SCORE.
		  if (intAttemptsCorrect > intHighScore) {
			  // Open the preferences for editing
			  SharedPreferences.Editor editor = settings.edit();
		      // Write the new values to the default preferences file
		      if (intPracticeQuestions == 4) {
			      if (intPracticeType == GlobalFunctions.MODE_LISTEN) editor.putInt("HighScoreListen3Mins", intAttemptsCorrect);
			      else {
			    	 if (intPracticeType == GlobalFunctions.MODE_READ) editor.putInt("HighScoreRead3Mins", intAttemptsCorrect);
			    	 else if (intPracticeType == GlobalFunctions.MODE_WRITE) editor.putInt("HighScoreWrite3Mins", intAttemptsCorrect);
			      }
		      } else {
			      if (intPracticeType == GlobalFunctions.MODE_LISTEN) editor.putInt("HighScoreListen3Lives", intAttemptsCorrect);
			      else {
			    	 if (intPracticeType == GlobalFunctions.MODE_READ) editor.putInt("HighScoreRead3Lives", intAttemptsCorrect);
			    	 else if (intPracticeType == GlobalFunctions.MODE_WRITE) editor.putInt("HighScoreWrite3Lives", intAttemptsCorrect);
			      }
		      }
		      editor.commit();
		  }

		  // Panel heights are percentages of the height left after the top bar, the back bar and a
		  // 10% top spacer. Example, model 2 at height 800: spacer 80, available 800 - 38 - 67 -
		  // 80 = 615, so an 8% row is 49 px.
		  int intTopSpacer = (int)((intHeight * 10) / 100);
		  int intAvailableHeight = intHeight - intTopBarHeight[intModel] - intbackBarHeight[intModel] - intTopSpacer;
		  LinearLayout layout;
	      layout = (LinearLayout)findViewById(R.id.WorkPanel);
	      layout.setVisibility(View.GONE);
	  	
		  layout = (LinearLayout)findViewById(R.id.GameOver);
		  layout.setVisibility(View.VISIBLE);
		  // The free build shows an upsell with the buy-now link instead of the scores. Both
		  // panels have a 5% left column and a 90% content column; the full build adds a 5% right
		  // column.
		  if (getResources().getString(R.string.freeversion).equals("y")) {
		      LinearLayout llCol = new LinearLayout(PracticeWords.this);
		      llCol.setOrientation(LinearLayout.VERTICAL);
		      LayoutParams paramcol = new LayoutParams((int)((intWidth*5)/100), LayoutParams.FILL_PARENT);
		      llCol.setLayoutParams(paramcol);
		      layout.addView(llCol); 
		      LinearLayout llCol1 = new LinearLayout(PracticeWords.this);
		      llCol1.setOrientation(LinearLayout.VERTICAL);
		      LayoutParams paramcol1 = new LayoutParams((int)((intWidth*90)/100), LayoutParams.FILL_PARENT);
		      llCol1.setLayoutParams(paramcol1);
	          newTextView(llCol1, LayoutParams.FILL_PARENT, (int)((intAvailableHeight * 20)/100),"");
	          newH1(llCol1, LayoutParams.FILL_PARENT, (int)((intAvailableHeight * 8)/100), "GAME OVER!");
	          newTextView(llCol1, LayoutParams.FILL_PARENT, (int)((intAvailableHeight * 20)/100), "");
	          newHeader2(llCol1, LayoutParams.FILL_PARENT, (int)((intAvailableHeight * 7)/100), "Liked this?");
	           newHeader2(llCol1, LayoutParams.FILL_PARENT, (int)((intAvailableHeight * 7)/100), "Try up to 650 words in the Premium version.");
	           newTextView(llCol1, LayoutParams.FILL_PARENT, (int)((intAvailableHeight * 12)/100), "");

	              newBuynow(llCol1, LayoutParams.FILL_PARENT, (int)((intAvailableHeight * 7)/100), getResources().getString(R.string.buynow));
		          newTextView(llCol1, LayoutParams.FILL_PARENT, (int)((intAvailableHeight * 20)/100), "");
		       layout.addView(llCol1); 
		  } else {
		      LinearLayout llCol = new LinearLayout(PracticeWords.this);
		      llCol.setOrientation(LinearLayout.VERTICAL);
		      LayoutParams paramcol = new LayoutParams((int)((intWidth*5)/100), LayoutParams.FILL_PARENT);
		      llCol.setLayoutParams(paramcol);
		      layout.addView(llCol); 
		      LinearLayout llCol1 = new LinearLayout(PracticeWords.this);
		      llCol1.setOrientation(LinearLayout.VERTICAL);
		      LayoutParams paramcol1 = new LayoutParams((int)((intWidth*90)/100), LayoutParams.FILL_PARENT);
		      llCol1.setLayoutParams(paramcol1);
	          newTextView(llCol1, LayoutParams.FILL_PARENT, intTopSpacer,"");
	          newH1(llCol1, LayoutParams.FILL_PARENT, (int)((intAvailableHeight * 8)/100), "GAME OVER!");
	          newTextView(llCol1, LayoutParams.FILL_PARENT, (int)((intAvailableHeight * 12)/100), "");
           newHeader(llCol1, LayoutParams.FILL_PARENT, (int)((intAvailableHeight * 7)/100), "SCORE");
           newHeader(llCol1, LayoutParams.FILL_PARENT, (int)((intAvailableHeight * 7)/100), Integer.toString(intAttemptsCorrect));
           newTextView(llCol1, LayoutParams.FILL_PARENT, (int)((intAvailableHeight * 8)/100), "");
           newTextViewLine(llCol1, LayoutParams.FILL_PARENT, intThinLinePixels[intModel]); 
           newTextView(llCol1, LayoutParams.FILL_PARENT, (int)((intAvailableHeight * 12)/100), "");
          newHeader(llCol1, LayoutParams.FILL_PARENT, (int)((intAvailableHeight * 7)/100), "HIGH SCORE");
          newHeader(llCol1, LayoutParams.FILL_PARENT, (int)((intAvailableHeight * 7)/100), Integer.toString(intHighScore));
          newTextView(llCol1, LayoutParams.FILL_PARENT, (int)((intAvailableHeight * 30)/100), "");
	       layout.addView(llCol1); 
		          LinearLayout llCol2 = new LinearLayout(PracticeWords.this);
		          llCol2.setOrientation(LinearLayout.VERTICAL);
		          paramcol = new LayoutParams((int)((intWidth*5)/100), LayoutParams.FILL_PARENT);
		          llCol2.setLayoutParams(paramcol);
			      layout.addView(llCol2); 
	  		   
		  }
   }

	/**
	 * Centred prompt-size text of fixed height, used mostly with empty text as a vertical spacer.
	 */
	private void newTextView(LinearLayout layout, int intWidth, int intHeight, String strText) {
		TextView tvGeneric = new TextView(PracticeWords.this);
		tvGeneric.setLayoutParams(new LayoutParams(intWidth, intHeight));
		tvGeneric.setTypeface(face);
		tvGeneric.setBackgroundColor(Color.TRANSPARENT);
		tvGeneric.setText(strText);
		tvGeneric.setTextColor(0xffdddcdc);
		tvGeneric.setTextSize(intPromptTextSize[intModel]);
		tvGeneric.setGravity(Gravity.CENTER);
		layout.addView(tvGeneric); 
	}

	/**
	 * Bold title, four size units larger than the header size.
	 */
	private void newH1(LinearLayout layout, int intWidth, int intHeight, String strText) {
		TextView tvGeneric = new TextView(PracticeWords.this);
		tvGeneric.setLayoutParams(new LayoutParams(intWidth, intHeight));
		tvGeneric.setTypeface(face, Typeface.BOLD);
		tvGeneric.setBackgroundColor(Color.TRANSPARENT);
		tvGeneric.setText(strText);
		tvGeneric.setTextColor(0xffdddcdc);
		tvGeneric.setTextSize(intHeaderTextSize[intModel] + 4);
		tvGeneric.setGravity(Gravity.CENTER);
		layout.addView(tvGeneric); 
	}

	/**
	 * Wraps to its text height and uses the free-build header size.
	 */
	private void newHeader2(LinearLayout layout, int intWidth, int intHeight, String strText) {
		TextView tvGeneric = new TextView(PracticeWords.this);
		tvGeneric.setLayoutParams(new LayoutParams(intWidth, LayoutParams.WRAP_CONTENT));
		tvGeneric.setTypeface(face);
		tvGeneric.setBackgroundColor(Color.TRANSPARENT);
		tvGeneric.setText(strText);
		tvGeneric.setTextColor(0xffdddcdc);
		tvGeneric.setTextSize(intFreeHeaderTextSize[intModel]);
		tvGeneric.setGravity(Gravity.CENTER);
		layout.addView(tvGeneric); 
	}

	/**
	 * Like newHeader2 but with the standard header size.
	 */
	private void newHeader(LinearLayout layout, int intWidth, int intHeight, String strText) {
		TextView tvGeneric = new TextView(PracticeWords.this);
		tvGeneric.setLayoutParams(new LayoutParams(intWidth, LayoutParams.WRAP_CONTENT));
		tvGeneric.setTypeface(face);
		tvGeneric.setBackgroundColor(Color.TRANSPARENT);
		tvGeneric.setText(strText);
		tvGeneric.setTextColor(0xffdddcdc);
		tvGeneric.setTextSize(intHeaderTextSize[intModel]);
		tvGeneric.setGravity(Gravity.CENTER);
		layout.addView(tvGeneric); 
	}

	/**
	 * Builds a centred row holding the underlined buy-now text and a link image. Both are routed
	 * to onTouch, which opens the premium link for either id. The image is kept in ivSpeaker,
	 * replacing the speaker reference.
	 */
	private void newBuynow(LinearLayout layout, int intWidth, int intHeight, String strText) {
		LinearLayout llRow = new LinearLayout(PracticeWords.this);
		llRow.setOrientation(LinearLayout.HORIZONTAL);
		llRow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		llRow.setGravity(Gravity.CENTER);

		TextView tvGeneric = new TextView(PracticeWords.this);
		tvGeneric.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		tvGeneric.setTypeface(face);
		tvGeneric.setBackgroundColor(Color.TRANSPARENT);
		tvGeneric.setId(BUY_NOW_ID);
		tvGeneric.setTextColor(0xffdddcdc);
		tvGeneric.setTextSize(intFreeBuyNowTextSize[intModel]);
		tvGeneric.setGravity(Gravity.CENTER);
		// Underline the link text
		SpannableString content = new SpannableString(strText);
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		tvGeneric.setText(content);
		llRow.addView(tvGeneric);

		newHorizFiller(llRow, intMargins[intModel], ViewGroup.LayoutParams.WRAP_CONTENT);

		ivSpeaker = new ImageView(PracticeWords.this);
		ivSpeaker.setMinimumHeight(LayoutParams.WRAP_CONTENT);
		ivSpeaker.setMinimumWidth(LayoutParams.WRAP_CONTENT);
		ivSpeaker.setMaxHeight(LayoutParams.WRAP_CONTENT);
		ivSpeaker.setMaxWidth(LayoutParams.WRAP_CONTENT);
		ivSpeaker.setBackgroundColor(Color.TRANSPARENT);
		ivSpeaker.setId(BUY_NOW_LINK_ID);
		GlobalFunctions.setHTMLLink(intModel, ivSpeaker);
		llRow.addView(ivSpeaker);

		layout.addView(llRow); 
		tvGeneric.setOnTouchListener(this);
		ivSpeaker.setOnTouchListener(this);
	}

	/**
	 * A grey bar of the given height, used as the divider between score and high score.
	 */
	private void newTextViewLine(LinearLayout layout, int intWidth, int intHeight) {
		TextView tvGeneric = new TextView(PracticeWords.this);
		tvGeneric.setWidth(intWidth);
		tvGeneric.setHeight(intHeight);
		tvGeneric.setBackgroundColor(0xff707070);
		tvGeneric.setGravity(Gravity.CENTER);
		layout.addView(tvGeneric); 
	}
   
	  /**
	   * Runs every intCountdownMilliseconds on the main thread. On each tick it does one of three
	   * things: advances a lost-life sequence, counts down the wait after a correct answer, or
	   * runs the set's clock (the three-minute countdown for set 4, the per-word clock for set 5).
	   * Other sets do nothing per tick but keep reposting.
	   */
	  private Runnable mUpdateTimeTask = new Runnable() {
	    	
	       public void run() {
	    	  // Returns without reposting; onResume starts the chain again.
	    	  if (boolProgramPaused == true) return;
	          final long start = mStartTime;
		      long millis = System.currentTimeMillis() - start;
	          // Time left in the three-minute round. Example: 45 s after the start leaves 135000
	          // ms, shown as TIME: 2:15.
	          millis = 180000 - millis;
		      if (intLostLifeFlashesRemaining >= 0) {
		    	  lostLifeProcess();
		    	  drawCountDownTime(millis);
		      } else {
		        if (boolProgressToNextQuestion == true) {
		        	intClicksToNextQuestion--;
					intCountDownClockTicks = 0;
					// Example: from 3, ticks at 2 and 1 redraw the reset clock, and at 0 the next
					// word is shown, 1.5 s after the correct answer.
					if (intClicksToNextQuestion == 0) {
				    	  boolProgressToNextQuestion = false;
			    	      // The free build ends the game after its fifth word instead of
			    	      // advancing.
			    	      if (getResources().getString(R.string.freeversion).equals("y") && intCurrentWord == 5) {
							  mHandler.removeCallbacks(mUpdateTimeTask);
					          boolCallbackInProgress = false;
						      GameOver();
						      return;

			    	      } else {
							  tvScore.setText(GlobalFunctions.prepareQuizScore(intAttemptsCorrect, intPracticeQuestions));
							  clearInputScreen();
							  if (intPracticeType != GlobalFunctions.MODE_LISTEN)
								  tvRevealedWord.setText(displayNextWord());
						      else
						    	displayNextWord();
								GlobalFunctions.setEmptyTickCross(intModel, ivGeneric);
					 	        GlobalFunctions.setCountdownClockBackgroundSegment(intModel, intLifeTimeSeconds, -1, ctiv);
			    	      }
					} else {
				        intCountDownClockSeconds = (intCountDownClockTicks * intCountdownMilliseconds) / 1000;
						drawGreenCountdownClock();
					}
		        } else {
					if (intPracticeQuestions == 4) {
				        // The boolCallbackInProgress test makes the end of the round run once;
				        // delay holds the main thread for half a second before the panel is built.
				        if (millis <= 0 && boolCallbackInProgress == true) {
					        mHandler.removeCallbacks(mUpdateTimeTask);
					        boolCallbackInProgress = false;
					        delay(500);
					          //Display feedback on the score.
					        GameOver();
					        return;
				        }
					    drawCountDownTime(millis);
					}
					if (intPracticeQuestions == 5) {
						drawGreenCountdownClock();
						// The clock is drawn before the tick is added. Example: with a 15 s limit,
						// tick 31 gives 15 s, which is not over the limit, and tick 32 gives 16 s,
						// which starts the lost-life sequence.
						intCountDownClockTicks++;
				        intCountDownClockSeconds = (intCountDownClockTicks * intCountdownMilliseconds) / 1000;
				        if (intCountDownClockSeconds > intLifeTimeSeconds) {
				        	startLostLifeProcess();
				        }
							
					}
		        }
		      }
          // Keep the timer running unless all lives are lost or the game is over.
          if ((intLivesLost != 3 || intPracticeQuestions != 5) && boolCallbackInProgress)
              mHandler.postDelayed(mUpdateTimeTask, intCountdownMilliseconds);
	    	}
   		};

   		/**
   		 * Formats remaining milliseconds as minutes and two-digit seconds: 65432 ms gives TIME:
   		 * 1:05.
   		 */
   		private void drawCountDownTime(long millis) {
  		      int seconds = (int) (millis / 1000);
		      int minutes = seconds / 60;
		      seconds = seconds % 60;			   
  		      if (seconds < 10) {
  		          tvCounter.setText("TIME: " + minutes +":0" + seconds);	
  		      } else {
  		          tvCounter.setText("TIME: " + minutes +":" + seconds);	  	          
  		      }
   		}

   		/**
   		 * Starts the lost-life sequence. It vibrates, plays the lost-life sound and then the word
   		 * again, shows the red cross and the English word, and sets six flash ticks for
   		 * lostLifeProcess. The clock counters are set back to 0 when the sequence ends without a
   		 * game over.
   		 */
   		private void startLostLifeProcess() {
   	      // Get instance of Vibrator from current Context
   	      Vibrator vb = (Vibrator) getSystemService( VIBRATOR_SERVICE );

   	      // Start vibrating for 300 milliseconds
   	      vb.vibrate( 300 );
					try {
						MakeSound.makeSoundString("lost_life");
					} catch (IOException e) {
						e.printStackTrace();
					}
			 // delay sleeps the calling thread, here the main thread, so the word's sound is
			 // started 400 ms after the lost-life sound.
			 delay(400);
         	try {
					if (intPracticeQuestions == 0) {
					    MakeSound.makeSoundString(strQuizSoundFilenames[intCurrentWord-1]);
					} else {
					    MakeSound.makeSoundString(sound_filename[intCurrentXMLWord]);
					}
				  } catch (IOException e) {
					    e.printStackTrace();
				  }
         	
			intCountDownClockSeconds = -1;intCountDownClockTicks = -1;
			
			intLostLifeFlashesRemaining = 6;
			boolFlashRed = true;
			
			GlobalFunctions.lostLifeDrawScreen(intLivesLost, intModel, ivLife1, ivLife2, ivLife3);
			if (intModel == 3) 
				ivGeneric.setImageResource(R.drawable.red_cross);
			else {
				if (intModel == 2)
					ivGeneric.setImageResource(R.drawable.red_cross);
				else
					if (intModel == 1)
						ivGeneric.setImageResource(R.drawable.red_cross320);
					else
						ivGeneric.setImageResource(R.drawable.red_cross320);
			}

			// This method is reached from sets 4 and 5 alone, so the word-list slot
			// intCurrentXMLWord is the current word.
			tvTargetWord.setText(englishWord[intCurrentXMLWord]);
		
			
   		}
    
		/**
		 * Called once per tick while a sequence runs, counting from 6 down to -1. The six ticks at
		 * 5 to 0 alternate the two life drawings. The seventh, 3.5 s after the miss, ends the
		 * sequence by counting the life and then either ending the game or showing the next word.
		 */
		private void lostLifeProcess() {
  	      intLostLifeFlashesRemaining--;
  	      if (intPracticeQuestions == 5)
  	    	  GlobalFunctions.setCountdownClockBackgroundSegment(intModel, intLifeTimeSeconds, 99, ctiv);
  	      if (intLostLifeFlashesRemaining == -1) {
  	    	GlobalFunctions.setEmptyTickCross(intModel, ivGeneric);
  	    	 clearInputScreen();
            delay(300);
            intLivesLost++;
            // Set 5 ends at the third lost life; the free build ends on its fifth word in either
            // set that reaches here.
            if ((intLivesLost == 3 && intPracticeQuestions == 5) || ((getResources().getString(R.string.freeversion).equals("y") && intCurrentWord == 5))){
  	    		mHandler.removeCallbacks(mUpdateTimeTask);
  	    		boolCallbackInProgress = false;
				GameOver();
    		  	delay(200);
    		  	return;
  	    	} else {
                intCountDownClockSeconds = 0; intCountDownClockTicks = 0;
  	    	    if (intPracticeType != GlobalFunctions.MODE_LISTEN)
				    tvRevealedWord.setText(displayNextWord());
  	    	    else
  	    	    	displayNextWord();
  		      }  	
  	      } else {
  	    	// Flash the lost life
  	    	if (boolFlashRed) {
  	  	      boolFlashRed = false;
  			   GlobalFunctions.lostLifeDrawScreen(intLivesLost, intModel, ivLife1, ivLife2, ivLife3);
  	    	} else {
  	    	  boolFlashRed = true;
  	    	  GlobalFunctions.losingLifeDrawScreen(intLivesLost, intModel, ivLife1, ivLife2, ivLife3);
  	    	}
  	      }		
		}

	    /**
	     * Sleeps the calling thread; the callers here are the timer and touch handlers on the main
	     * thread, so the screen does not redraw during the wait.
	     */
	    private void delay(int intMilliseconds) {
		  try {
			 Thread.sleep(intMilliseconds);
		  } catch (InterruptedException e) {
			e.printStackTrace();
		  }
	    }


		/**
		 * Draws the set-5 per-word clock at intCountDownClockSeconds.
		 */
		private void drawGreenCountdownClock() {
		 	  GlobalFunctions.setCountdownClockBackgroundSegment(intModel, intLifeTimeSeconds, intCountDownClockSeconds, ctiv);
		}
   		
		/**
		 * Set 4 hides lives, clock, Show and Next and keeps the counter for the time. Set 5 hides
		 * the counter, draws the lives through newLifeDrawScreen and hides Show and Next. Other
		 * sets hide lives and clock and show the score.
		 */
		private void drawGameControls() {
			if (intPracticeQuestions == 4) {
				ivLife1.setVisibility(View.GONE);
				ivLife2.setVisibility(View.GONE);
				ivLife3.setVisibility(View.GONE);
				ctiv.setVisibility(View.GONE);
				btnShowButton.setVisibility(View.INVISIBLE);
				btnNextButton.setVisibility(View.INVISIBLE);
			} else {
			  if (intPracticeQuestions == 5) {
				  tvCounter.setVisibility(View.GONE);
				   GlobalFunctions.newLifeDrawScreen(intModel, ivLife1, ivLife2, ivLife3);
				   btnShowButton.setVisibility(View.INVISIBLE);
				   btnNextButton.setVisibility(View.INVISIBLE);
			  } else {
 					  ivLife1.setVisibility(View.GONE);
					  ivLife2.setVisibility(View.GONE);
					  ivLife3.setVisibility(View.GONE);
					  ctiv.setVisibility(View.GONE);
					  tvScore.setVisibility(View.VISIBLE);
			   }
			}

		}
		
		@Override
		public void onStop() {
		    super.onStop();
		    // Removes the pending tick so no updates run while stopped; onResume posts it again if
		    // the round is still on.
		    if (boolCallbackInProgress == true) {
		      mHandler.removeCallbacks(mUpdateTimeTask);
		      boolCallbackInProgress = false;
		    }

		}

		@Override
		public void onDestroy() {
		    super.onDestroy();
		    if (boolCallbackInProgress == true) {
		     mHandler.removeCallbacks(mUpdateTimeTask);
		     boolCallbackInProgress = false;
		    }

		}
	  
}
