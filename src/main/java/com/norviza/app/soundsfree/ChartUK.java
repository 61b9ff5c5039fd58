/*
 * Shows a chart of UK phonemes as buttons that play sounds, with its layout worked out by hand to
 * fit the screen. onCreate calls setupScreen, which measures the display, asks GlobalFunctions for
 * a screen model, sets the matching layout and size properties, loads phoneme, sound and
 * example-word strings from an XML resource into arrays indexed by button id, works out button and
 * line sizes, and then builds six rows of buttons separated by grey line views. Touching a button
 * plays its sound through a small pool of MediaPlayers and highlights it until a background task
 * clears it; a long press shows and plays the example word. onCompletion returns finished players
 * to the pool, and the back button finishes the activity. setupScreen must keep its order because
 * each step reads fields set by the step before.
 */
package com.norviza.app.soundsfree;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Acts as the listener for every chart button, for the back button and for every MediaPlayer it
 * starts, so all events arrive in this one class and share its fields.
 */
public class ChartUK extends Activity implements OnClickListener, OnLongClickListener, OnCompletionListener, OnTouchListener{
	
	Button btnGeneric = null;
	TextView tvGeneric = null;
	String LOG_TAG = "SoundsUK";
	/**
	 * Name of the SharedPreferences file from which setupScreen reads the StressMarksOn and
	 * PrivacyOptOut flags.
	 */
	public static final String PREFS_NAME = "Sounds";

	/**
	 * Parallel arrays filled by parseChartData and indexed by a chart button's id, which newButton
	 * also uses as the view id; the 50 slots cover the ids 1 to 44 placed on the chart, and an XML
	 * item id outside 0 to 49 would throw when stored.
	 */
	String[] phoneme = new String[50];
	String[] audio = new String[50];
	String[] exampleword = new String[50];
	String[] exampleaudio = new String[50];
	
	/**
	 * Parallel pool arrays indexed by slot: the button id being played, its MediaPlayer and
	 * whether it is still playing; slot 0 is never handed out, so at most 9 sounds play at once.
	 */
	int [] soundBeingPlayed = new int[10];						// TODO Make dynamic
	MediaPlayer [] mpMediaPlayer = new MediaPlayer[10];			// TODO Make dynamic
	/**
	 * Size of the pool arrays; makeSound stops opening new slots once soundEntries reaches one
	 * less than this.
	 */
	int intMaxSimultaneousSounds = 10;
	/**
	 * Highest slot handed out so far; slots above it have never held a player, and every pool
	 * search runs from 1 up to this value.
	 */
	int soundEntries = 0;	
	/**
	 * Count of slots at or below soundEntries whose player has finished; onCompletion raises it
	 * and makeSound lowers it when it reuses a slot.
	 */
	int intSoundsFree = 0;
    boolean [] boolMediaPlayerInUse = new boolean[10];
    	
	/**
	 * Screen model number from GlobalFunctions, used for every property lookup and, when no back
	 * bar size is set, to pick the pressed back button image.
	 */
	int intModel = 0;
	int intScreenNo = 0;
	/**
	 * Pixel sizes worked out by calculateDimensions from the display size and the screen
	 * properties; drawButtons reads them all.
	 */
	int intAvailableHeight = 0;
	int intChartWidth = 0;
	
	int intWidth = 0;
	int intHeight = 0;
	
	int intPageMargin = 0;
	
	/**
	 * Small buttons fill the eight-column rows, wide buttons fill the right-hand columns of rows 1
	 * to 3, and the final width is used for the last wide column, which takes up the rounding
	 * remainder.
	 */
	int intButtonWidthSmall = 0;
	int intButtonWidthTopLeft = 0;
	int intButtonWidthTopRight = 0;
	int intButtonWidthWide = 0;
	int intFinalButtonWidth = 0;
	
	int intButtonHeight = 0;
	
	DisplayMetrics metrics;
	/**
	 * 0 for portrait and 1 for landscape, set by calculateDimensions from whether the width
	 * exceeds the height; setupScreen reads it afterwards to style the portrait-only views.
	 */
	int intLandscapeOrPortrait = 0;
	
	boolean boolStressMarksOn = false; 
	
	/**
	 * Per-model sizes that getScreenSizes reads from the screen properties; they must be loaded
	 * before calculateDimensions uses them.
	 */
	int intTopBarHeight = 0;
	int intbackBarHeight = 0;
	int intThinLinePixels = 0;
	int intFatLinePixels = 0;
	int intMarginsPortrait = 0;
	int intMarginsLandscape = 0;
	int intTopMarginPortrait = 0;
	int intTopMarginLandscape = 0;
	int intPhoneticFontSize = 0;
	
	/**
	 * Typeface applied to views as they are made; setupScreen switches it from the chart font to
	 * the text font after drawButtons, so chart buttons and text views get different faces.
	 */
	Typeface face = null; 
	
	// Google Analytics
	boolean boolPrivacyOptOut;

	// Google Analytics
	String strGAAccount;

	/**
	 * Back bar image width from the screen properties; 0 makes onTouch pick the pressed image by
	 * model instead.
	 */
	int intBackHomeBarSize = 0;
	
    @Override
    public void onResume() {
    	
    	super.onResume();
    	
    	// Only when this resource flag is "y" is the whole screen rebuilt on every resume;
    	// getScreenSizes then runs with the width and height stored by the last setupScreen,
    	// before setupScreen reads fresh ones.
    	if	(getResources().getString(R.string.emulatormodeshowscreensmodels).equals("y"))
		{
		 	getScreenSizes();
			setupScreen();
		}
    }
    
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        // Builds the whole chart; this also reads the privacy flag that onStart and onStop check.
        setupScreen();
    }
    
	//	Google Analytics
	public void onStart() 
	{
		super.onStart();

		// The opt-out flag is read from preferences in setupScreen, which onCreate runs before
		// onStart; onStop checks the same flag, so start and stop calls stay paired.
		if (!boolPrivacyOptOut)
		{
			EasyTracker.getInstance(this).activityStart(this); 
		}
	}
	
	//	Google Analytics
	public void onStop() 
	{
		super.onStop();

		if (!boolPrivacyOptOut)
		{
			EasyTracker.getInstance(this).activityStop(this); 
		}
	}

    /**
     * Rebuilds the screen from scratch: getScreenSizes calls setContentView, so each run starts
     * from a freshly inflated layout and drawButtons never adds a second chart on top of the old
     * one. The steps must stay in this order, because calculateDimensions needs the properties
     * from getScreenSizes, and drawButtons needs both the sizes and the phoneme text from
     * parseChartData.
     */
    private void setupScreen() {
    	
		// Raw display size in the current orientation; getScreenSizes puts it into portrait order
		// itself, while calculateDimensions uses it as it is to tell portrait from landscape.
		intHeight = this.getWindow().getWindowManager().getDefaultDisplay().getHeight();
		intWidth = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
		float logicalDensity = getResources().getDisplayMetrics().density;
		
		
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);        

		this.getScreenSizes();
		Log.d(LOG_TAG, "strChosenSize:" + intModel);
		
        // A failed parse is only logged, and the arrays keep whatever entries were stored before
        // the failure.
        try {
			parseChartData();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
        
        
        this.calculateDimensions(intHeight, intWidth, intModel);
        

    	// The chart font is set before drawButtons, so every phoneme button picks it up through
    	// face.
    	face = Typeface.createFromAsset(this.getAssets(), "fonts/UnderhillChart.ttf");
    	
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
       
        boolStressMarksOn = settings.getBoolean("StressMarksOn", false);
        boolPrivacyOptOut = settings.getBoolean("PrivacyOptOut", false);
        
		this.drawButtons();

    	// From here on, face holds the text font, used for the word label, the portrait-only
    	// labels and the back button.
    	face = Typeface.createFromAsset(this.getAssets(), "fonts/Gil_____.TTF");
    	
		tvGeneric = (TextView)findViewById(R.id.wordpressed);
		tvGeneric.setTypeface(face);
    	
    	
		// These views are only set up in Portrait mode
		if 	(intLandscapeOrPortrait == 0)
		{
			tvGeneric = (TextView)findViewById(R.id.tapasymbol);
			tvGeneric.setTypeface(face);
	
			tvGeneric = (TextView)findViewById(R.id.tapandhold);
			tvGeneric.setTypeface(face);
			
			tvGeneric = (TextView)findViewById(R.id.exampleword);
			tvGeneric.setTypeface(face);
		}
		
		btnGeneric = (Button)findViewById(R.id.backbutton);
		btnGeneric.setTypeface(face);
		// The back button gets this touch listener for its pressed image and its release;
		// drawButtons has already given it the click listener.
		btnGeneric.setOnTouchListener(this);
		 
		// While this activity is in front, the hardware volume keys adjust the music stream rather
		// than the ringer.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);     
    }

	/**
	 * Chooses the screen model and layout and loads the model's size properties. It reads intWidth
	 * and intHeight, so they must be set first, and setting the content view replaces any views
	 * drawButtons added earlier.
	 */
	private void getScreenSizes() {
		// Keep the width and height in the correct order
		int intScreenWidth = intWidth;
		int intScreenHeight = intHeight;
		
		// Swapping makes the shorter side the width, so a landscape 800x480 display is looked up
		// as width 480 and height 800, the same model as in portrait.
		if (intHeight < intWidth)
		{
			intScreenWidth = intHeight;
			intScreenHeight = intWidth;
		}

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);  
	
		intScreenNo = GlobalFunctions.SCREEN_CHART;
		// The model depends on the portrait-ordered size and the density, and every property below
		// is looked up by screen number and model.
		intModel = GlobalFunctions.getScreenModelNo(intScreenNo, intScreenHeight, intScreenWidth, metrics.densityDpi);
		
		// The base layout name picks the XML layout to inflate; the xhd and xxhd names reuse the
		// hd phone layouts.
		String strBaseLayout = GlobalFunctions.getScreenValue(intScreenNo, intModel, GlobalFunctions.PROP_BASE_LAYOUT);
		
		if 	(strBaseLayout.equalsIgnoreCase("240"))
			{
				setContentView(R.layout.main240);
			}
		else if (strBaseLayout.equalsIgnoreCase("320"))
			{
				setContentView(R.layout.main320);
			}
		else if (strBaseLayout.equalsIgnoreCase("480"))
			{
				setContentView(R.layout.main);
			}
		else if (strBaseLayout.equalsIgnoreCase("600"))
			{
				setContentView(R.layout.main600);
			}
		else if (strBaseLayout.equalsIgnoreCase("800"))
			{
				setContentView(R.layout.main800);
			}
		else if (strBaseLayout.equalsIgnoreCase("hd"))
			{
				setContentView(R.layout.main_hd_phone);
			}
		else if (strBaseLayout.equalsIgnoreCase("xhd_phone"))
			{
				setContentView(R.layout.main_hd_phone_small);
			}
		else if (strBaseLayout.equalsIgnoreCase("xxhd_phone"))
			{
				setContentView(R.layout.main_hd_phone_small);
			}
		else if (strBaseLayout.equalsIgnoreCase("xhd_tablet"))
			{
				setContentView(R.layout.main_hd_phone);
			}
		else if (strBaseLayout.equalsIgnoreCase("xxhd_tablet"))
			{
				setContentView(R.layout.main_hd_phone);
			}
		else
		{			
			// An unknown name falls back to the default layout and is reported in a toast, so the
			// chart still draws.
			setContentView(R.layout.main);
			makeToast("Can't find screen: " + strBaseLayout + ". Using 800x480");
		}		
	
		// In emulator mode the chosen model and layout are shown on screen.
		if 	(getResources().getString(R.string.emulatormode).equals("y"))
		{
			Toast toast = Toast.makeText(this, "Screen Type: " + GlobalFunctions.getModelName(intModel) + "\nBase Layout:" + strBaseLayout, Toast.LENGTH_LONG);
			toast.show();
		}
		
		// Get the values from the Properties file
					
		intTopBarHeight = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_TOP_BAR_HEIGHT);
		intbackBarHeight = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_BACK_BAR_HEIGHT);
		intThinLinePixels = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_THIN_LINE_PIXELS);
		intFatLinePixels = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_FAT_LINE_PIXELS);
		intMarginsPortrait = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_MARGINS_PORTRAIT);
		intMarginsLandscape = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_MARGINS_LANDSCAPE);
		intTopMarginPortrait = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_TOP_MARGIN_PORTRAIT);
		intTopMarginLandscape = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_TOP_MARGIN_LANDSCAPE);
		intPhoneticFontSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_PHONETIC_FONT_SIZE);
		intBackHomeBarSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_BACK_HOME_BAR_SIZE);
	}
    
    public void onContentChanged()
    {
    	super.onContentChanged();
    }
  
    

	private void calculateDimensions(int intHeight, int intWidth, int intModel) {
    	
    	intLandscapeOrPortrait = 0;
    	
    	// Width greater than height means landscape; a square display counts as portrait.
    	if (intWidth > intHeight)
    	{
    		intLandscapeOrPortrait = 1;
    		intAvailableHeight = intHeight - intTopBarHeight - intbackBarHeight - intTopMarginLandscape;
    	}
    	else
    	{
    		intAvailableHeight = intHeight - intTopBarHeight - intbackBarHeight - intTopMarginPortrait;
    	}
    	
    	intAvailableHeight = intAvailableHeight - intFatLinePixels + intThinLinePixels;
    	
    	// In portrait mode the chart only takes part of the height
    	if (intLandscapeOrPortrait == 0)
    	{
    		// Multiplying before dividing keeps integer precision: 678 * 57 / 100 = 386, whereas
    		// 678 / 100 * 57 would give 342.
    		intAvailableHeight = intAvailableHeight * 57;
    		intAvailableHeight = intAvailableHeight / 100;
    	}

    	// There are six rows, and 2 pixels per row are held back, so 386 gives 64 - 2 = 62.
    	intButtonHeight = (intAvailableHeight / 6)  - 2;

    	if (intLandscapeOrPortrait == 1)
    	{
    		// The width is split into eight equal columns after removing both side margins and the
    		// closing thin line; integer division drops the remainder, which intPageMargin then
    		// spreads to the sides.
    		intButtonWidthSmall = (intWidth - intThinLinePixels - (intMarginsLandscape * 2)) / 8;
    	}
    	else
    	{
    		intButtonWidthSmall = (intWidth - intThinLinePixels - (intMarginsPortrait * 2)) / 8;
    	}
    	
    	// Centres the chart: with 58-pixel columns, the 15 spare pixels give a 7-pixel margin on
    	// each side, and the odd pixel is lost to integer division.
    	intPageMargin = (intWidth - (intButtonWidthSmall * 8) - intThinLinePixels) / 2;
    	
    	// Eight columns plus the closing line, 465 in the example; every full-width horizontal
    	// line in drawButtons is this wide.
    	intChartWidth = (intButtonWidthSmall * 8)  + intThinLinePixels;
    	
    	// Available width for the wide buttons = 4*small, less the fat line
    	intButtonWidthWide = (intButtonWidthSmall * 4) - intFatLinePixels + intThinLinePixels;
    	
    	// Divide the wide one into three
    	intButtonWidthWide = intButtonWidthWide / 3;
    	
    	// Number of pixels left over 
    	int intPixelAdjustment = intButtonWidthWide * 3  // 3 Wide Buttons 
    									- (intButtonWidthSmall * 4) // 4 Normal Buttons 
    									+ intFatLinePixels    // 1 Fat ButtonLine
    									- (intThinLinePixels); // 1 Normal ButtonLine
 
    	// Each column width so far includes its left-hand line; drawButtons adds that line as its
    	// own view, so it is taken off here: 58 becomes 57 and 76 becomes 75.
    	intButtonWidthSmall = intButtonWidthSmall - intThinLinePixels;
		intButtonWidthWide = intButtonWidthWide - intThinLinePixels;
		
		// The last button absorbs the pixels left over
		intFinalButtonWidth = intButtonWidthWide - intPixelAdjustment;
			
		// The debug resource flag turns on logging of the results.
		if (getResources().getString(R.string.debugmode).equals("y")) 
		{
			Log.d(LOG_TAG, ", ChartWidth:" + Integer.toString(intChartWidth));
			Log.d(LOG_TAG, ", SmallWidth:" + Integer.toString(intButtonWidthSmall));
			Log.d(LOG_TAG, ", WideWidth:" + Integer.toString(intButtonWidthWide));
			Log.d(LOG_TAG, ", FinalButtonWidth:" + Integer.toString(intFinalButtonWidth));
			Log.d(LOG_TAG, ", height:" + Integer.toString(intButtonHeight));
			Log.d(LOG_TAG, ", PixelAdjustment:" + Integer.toString(intPixelAdjustment));
		}
    }

	/**
	 * Builds the chart inside the chartWithSpacers layout: a spacer on each side of a vertical
	 * column holding six horizontal rows, with every line drawn as a grey TextView. Rows 1 to 3
	 * hold four small buttons, a fat line and two or three wide buttons; rows 4 to 6 hold eight
	 * small buttons each. Button ids, and so the entries shown, are 25-28 and 37-38 in row 1,
	 * 29-32 and 39-41 in row 2, 33-36 and 42-44 in row 3, then 1-8, 9-16 and 17-24.
	 */
	private void drawButtons() {
		LinearLayout llRow1 = new LinearLayout(this);
		LinearLayout llRow2 = new LinearLayout(this);
		LinearLayout llRow3 = new LinearLayout(this);
		LinearLayout llRow4 = new LinearLayout(this);
		LinearLayout llRow5 = new LinearLayout(this);
		LinearLayout llRow6 = new LinearLayout(this);
		
		llRow1.setOrientation(LinearLayout.HORIZONTAL);
		llRow2.setOrientation(LinearLayout.HORIZONTAL);
		llRow3.setOrientation(LinearLayout.HORIZONTAL);
		llRow4.setOrientation(LinearLayout.HORIZONTAL);
		llRow5.setOrientation(LinearLayout.HORIZONTAL);
		llRow6.setOrientation(LinearLayout.HORIZONTAL);
    	
		llRow1.setLayoutParams( new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		llRow2.setLayoutParams( new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		llRow3.setLayoutParams( new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		llRow4.setLayoutParams( new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		llRow5.setLayoutParams( new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		llRow6.setLayoutParams( new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		// This layout id exists only once setContentView in getScreenSizes has run.
		LinearLayout layout = (LinearLayout) findViewById(R.id.chartWithSpacers);
		
		// Spacers either side of the chart -------------------------------------
		newTextViewEmpty(layout, intPageMargin,  LayoutParams.WRAP_CONTENT);
		LinearLayout llChart = new LinearLayout(this);
		llChart.setOrientation(LinearLayout.VERTICAL);
		llChart.setLayoutParams( new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));
		layout.addView(llChart);		
		newTextViewEmpty(layout, intPageMargin,  LayoutParams.WRAP_CONTENT);
		
		
		// The top margin above the first line depends on orientation and comes from the same
		// properties used in the height sum.
		if (intLandscapeOrPortrait == 1)
			newTextViewEmpty(llChart, LayoutParams.FILL_PARENT,  intTopMarginLandscape);
		else
			newTextViewEmpty(llChart, LayoutParams.FILL_PARENT,  intTopMarginPortrait);
		
		
		// Row 1 has no third wide button, so its top line stops short by the final button and its
		// line: 465 - 77 - 1 = 387 in the example, which is row 1's own width.
		newTextViewLine(llChart, (intChartWidth  - intFinalButtonWidth - intThinLinePixels), intThinLinePixels);
		
		llChart.addView(llRow1);
		

		// Vertical Line ---------------------------------------
		newTextViewLine(llRow1, intThinLinePixels,  LayoutParams.FILL_PARENT);
		
		newButton(llRow1, intButtonWidthSmall, intButtonHeight, 25 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow1, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow1,  intButtonWidthSmall, intButtonHeight,26 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow1, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow1,  intButtonWidthSmall, intButtonHeight,27 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow1, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow1, intButtonWidthSmall, intButtonHeight,28 );
		// Fat Vertical Line ---------------------------------------
		newTextViewLine(llRow1, intFatLinePixels, LayoutParams.FILL_PARENT);		
		// After the fat line, row 1 holds only two wide buttons, so the space of the final column
		// stays empty there.
		newButton(llRow1, intButtonWidthWide, intButtonHeight,37 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow1, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow1,  intButtonWidthWide, intButtonHeight,38 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow1, intThinLinePixels, LayoutParams.FILL_PARENT);
		// -----------------------------------------------------
		newTextViewLine(llChart, intChartWidth,  intThinLinePixels);
		//-------------------------------------------------------
		llChart.addView(llRow2);	

		// Vertical Line ---------------------------------------
		newTextViewLine(llRow2, intThinLinePixels, LayoutParams.FILL_PARENT);

		newButton(llRow2, intButtonWidthSmall, intButtonHeight,29 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow2, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow2, intButtonWidthSmall, intButtonHeight,30 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow2, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow2, intButtonWidthSmall, intButtonHeight,31 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow2, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow2, intButtonWidthSmall, intButtonHeight,32 );
		// Thick Vertical Line ---------------------------------------
		newTextViewLine(llRow2, intFatLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow2, intButtonWidthWide, intButtonHeight,39 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow2, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow2,  intButtonWidthWide, intButtonHeight,40 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow2, intThinLinePixels, LayoutParams.FILL_PARENT);
		// The last column uses intFinalButtonWidth, so rows 2 and 3 end exactly at intChartWidth.
		newButton(llRow2,  intFinalButtonWidth, intButtonHeight,41 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow2, intThinLinePixels, LayoutParams.FILL_PARENT);
		// -----------------------------------------------------
		newTextViewLine(llChart, intChartWidth,  intThinLinePixels);
		//-------------------------------------------------------
		llChart.addView(llRow3);	
		
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow3, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow3, intButtonWidthSmall, intButtonHeight,33 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow3, intThinLinePixels, LayoutParams.FILL_PARENT);		
		newButton(llRow3, intButtonWidthSmall, intButtonHeight,34 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow3, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow3, intButtonWidthSmall, intButtonHeight,35 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow3, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow3, intButtonWidthSmall, intButtonHeight,36 );
		// Thick Vertical Line ---------------------------------------
		newTextViewLine(llRow3, intFatLinePixels, LayoutParams.FILL_PARENT);		
		newButton(llRow3, intButtonWidthWide, intButtonHeight,42 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow3, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow3,  intButtonWidthWide, intButtonHeight,43 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow3, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow3,  intFinalButtonWidth, intButtonHeight,44 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow3, intThinLinePixels, LayoutParams.FILL_PARENT);
		// -------------------------------------------------------
		newTextViewLine(llChart, intChartWidth,  intFatLinePixels);
		//-------------------------------------------------------
		llChart.addView(llRow4);	

		// Vertical Line ---------------------------------------
		newTextViewLine(llRow4, intThinLinePixels, LayoutParams.FILL_PARENT);
		// Rows 4 to 6 lie below the fat line and hold eight small buttons each; nine thin lines
		// plus eight buttons match intChartWidth, as 9 + 8*57 = 465.
		newButton(llRow4, intButtonWidthSmall, intButtonHeight,1 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow4, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow4, intButtonWidthSmall, intButtonHeight,2 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow4, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow4, intButtonWidthSmall, intButtonHeight,3 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow4, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow4, intButtonWidthSmall, intButtonHeight,4 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow4, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow4, intButtonWidthSmall, intButtonHeight,5 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow4, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow4, intButtonWidthSmall, intButtonHeight,6 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow4, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow4, intButtonWidthSmall, intButtonHeight,7 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow4, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow4, intButtonWidthSmall, intButtonHeight,8);
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow4, intThinLinePixels, LayoutParams.FILL_PARENT);
		// -----------------------------------------------------
		newTextViewLine(llChart, intChartWidth,  intThinLinePixels);
		//-------------------------------------------------------
		llChart.addView(llRow5);	

		// Vertical Line ---------------------------------------
		newTextViewLine(llRow5, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow5, intButtonWidthSmall, intButtonHeight,9 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow5, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow5, intButtonWidthSmall, intButtonHeight,10 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow5, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow5, intButtonWidthSmall, intButtonHeight,11 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow5, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow5, intButtonWidthSmall, intButtonHeight,12 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow5, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow5, intButtonWidthSmall, intButtonHeight,13 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow5, intThinLinePixels, LayoutParams.FILL_PARENT);		
		newButton(llRow5, intButtonWidthSmall, intButtonHeight,14 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow5, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow5, intButtonWidthSmall, intButtonHeight,15 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow5, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow5, intButtonWidthSmall, intButtonHeight,16 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow5, intThinLinePixels, LayoutParams.FILL_PARENT);
		// -----------------------------------------------------
		newTextViewLine(llChart, intChartWidth,  intThinLinePixels);
		//-------------------------------------------------------
		llChart.addView(llRow6);	

		// Vertical Line ---------------------------------------
		newTextViewLine(llRow6, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow6, intButtonWidthSmall, intButtonHeight,17 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow6, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow6, intButtonWidthSmall, intButtonHeight,18 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow6, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow6, intButtonWidthSmall, intButtonHeight,19 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow6, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow6, intButtonWidthSmall, intButtonHeight,20 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow6, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow6, intButtonWidthSmall, intButtonHeight,21 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow6, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow6, intButtonWidthSmall, intButtonHeight,22 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow6, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow6, intButtonWidthSmall, intButtonHeight,23 );
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow6, intThinLinePixels, LayoutParams.FILL_PARENT);
		newButton(llRow6, intButtonWidthSmall, intButtonHeight,24);
		// Vertical Line ---------------------------------------
		newTextViewLine(llRow6, intThinLinePixels, LayoutParams.FILL_PARENT);
		// -----------------------------------------------------
 		newTextViewLine(llChart, intChartWidth, intThinLinePixels);
		//-------------------------------------------------------
		
		
    	btnGeneric = (Button)findViewById(R.id.backbutton);
    	// Click handling for the back button is set up here, after the chart is built; onClick
    	// finishes the activity.
    	btnGeneric.setOnClickListener(this);
	}
	
	/**
	 * Adds an invisible TextView of the given size as spacing; a LayoutParams constant such as
	 * FILL_PARENT or WRAP_CONTENT may be passed for either side.
	 */
	private void newTextViewEmpty(LinearLayout layout, int intWidth, int intHeight) {
		
		TextView tvGeneric = new TextView(this);
		tvGeneric.setBackgroundColor(Color.TRANSPARENT);
		tvGeneric.setLayoutParams( new LayoutParams( intWidth, intHeight));
		tvGeneric.setText("");
		
		layout.addView(tvGeneric);
	}

	/**
	 * Draws a line as a grey TextView of the given size. It assigns the tvGeneric field rather
	 * than a local variable, so after drawButtons that field holds the last line view until
	 * setupScreen reassigns it.
	 */
	private void newTextViewLine(LinearLayout layout, int intWidth, int intHeight) {
		tvGeneric = new TextView(this);
		
		tvGeneric.setLayoutParams( new LayoutParams(intWidth, intHeight));
		tvGeneric.setBackgroundColor(0xFF707070);
		
		layout.addView(tvGeneric);
	}
  
	/**
	 * Creates one chart button whose view id is intID and whose text is phoneme[intID], so onTouch
	 * and onLongClick can read the id back to find its sound and example word. The background
	 * stays transparent until a touch highlights it, and each button gets touch, click and
	 * long-click handlers from this activity.
	 */
	private void newButton(LinearLayout layout, int intWidth, int intHeight,  final int intID) {
		Button btnGeneric;
		
		btnGeneric = new Button(this);
		btnGeneric.setWidth(intWidth);
		btnGeneric.setHeight(intHeight);
		btnGeneric.setTextColor(0xFFDDDCDC);
		// The font size comes from the screen properties; setTextSize with one argument takes
		// scaled pixels.
		btnGeneric.setTextSize(intPhoneticFontSize);
		btnGeneric.setId(intID);
		btnGeneric.setText(phoneme[intID]);
		btnGeneric.setTypeface(face);
		btnGeneric.setBackgroundColor(0);						// Background opacity
		ViewGroup.LayoutParams lp = 
		    new ViewGroup.LayoutParams(
		            LayoutParams.FILL_PARENT,
		            LayoutParams.WRAP_CONTENT);
		
		btnGeneric.setGravity(Gravity.CENTER);
		btnGeneric.setLayoutParams(lp);
		btnGeneric.setPadding(0,0,0,0);
		btnGeneric.setOnTouchListener(this);		
		btnGeneric.setOnClickListener(this);
		btnGeneric.setOnLongClickListener(this);
		
		layout.addView(btnGeneric);
	}

	public void mapButtons()throws IOException{
	}
	
	/**
	 * Requests a window format with 8 bits per colour channel once the window exists.
	 */
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = getWindow();
		window.setFormat(PixelFormat.RGBA_8888);
	}
	
	/**
	 * Reads the chart XML resource and, for each item element, stores its phoneme, audio,
	 * exampleword and exampleaudio attributes at the index given by its id attribute. An item with
	 * no id is stored at 0, a missing attribute leaves null in that slot, and a repeated id
	 * overwrites the earlier entry. The first next() moves past the start of the document before
	 * the loop begins.
	 */
	private void parseChartData() throws XmlPullParserException, IOException {

		int eventType = -1;
		XmlResourceParser myxml = getBaseContext().getResources().getXml(R.xml.uk_chart_data);
		myxml.next();
		eventType = myxml.getEventType();
		
		// Only start tags named item are read; every other event is skipped until the end of the
		// document.
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if(eventType == XmlPullParser.START_TAG) {
									
				if 	( myxml.getName().equalsIgnoreCase("item"))
				{
					
					int i = myxml.getAttributeIntValue(null, "id", 0);
					phoneme[i] = myxml.getAttributeValue(null, "phoneme");
		            audio[i] = myxml.getAttributeValue(null, "audio");
		            exampleword[i] = myxml.getAttributeValue(null, "exampleword");
		            exampleaudio[i] = myxml.getAttributeValue(null, "exampleaudio");
					
				}
			 } 
			eventType = myxml.next();
		}
		// The parser is closed only after the whole document has been read, so nothing closes it
		// when an exception leaves the loop early.
		myxml.close();

	}



	/**
	 * Shows the example word for the pressed button and plays its example sound. Returning true
	 * consumes the long press, so no click follows it.
	 */
	@Override
	public boolean onLongClick(View v) {
		
		tvGeneric = (TextView)findViewById(R.id.wordpressed);
		tvGeneric.setText(exampleword[v.getId()]);
		
		try {
			// This pause runs on the UI thread and holds up input and drawing for 300 ms.
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	
		// ClearWordTask empties the word about a second later, on AsyncTask's default executor.
		new ClearWordTask().execute("");		

		// Builds a raw resource URI from the package name resource and the file name stored for
		// this button's id.
		String strPath = "android.resource://" + getString(R.string.classname) +"/raw/" + exampleaudio[v.getId()];
		
		try {
			// Passing true lets the example sound play even while the same button's phoneme sound
			// is still going; an IOException from makeSound is dropped, so a failure simply plays
			// nothing.
			makeSound(strPath, v, true);
		} catch (IOException e2) {
		}
		
		return true;
	}
	
	
	/**
	 * Handles presses on both the back button and the chart buttons. It returns false so the event
	 * is not consumed, which lets the same touch still reach onClick and onLongClick.
	 */
	public boolean onTouch(View v, MotionEvent me) {

		if 	(v.getId() == R.id.backbutton)
		{

			// A press shows the pressed artwork. The release finishes the activity; a move or
			// cancel does not.
			if (me.getAction() == MotionEvent.ACTION_DOWN)
			{
				btnGeneric = (Button)findViewById(R.id.backbutton);
				
				// The pressed image is chosen by bar size: sizes 240 and 320 share the 320 image,
				// and any other size leaves the background unchanged.
				if (intBackHomeBarSize > 0)
				{
					switch (intBackHomeBarSize)
					{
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
							
						default:
							break;
							
					}
				}
				else
				{
					// No bar size given, so choose by screen model
					if (intModel == 0){ btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));}
		
					if (intModel == 1){ btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));}
					
					if (intModel == 2){ btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));}
					
					// Models 3 and 5 share the 600 image; any other model number changes no image
					// here.
					if (intModel == 3 || intModel == 5){ btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));}
					
					if (intModel == 4) { btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));}
				}
				
				// The text colour changes in both branches, so the button looks pressed even when
				// no image matched.
				btnGeneric.setTextColor(0xFF444850);
			
			}
			else if (me.getAction() == MotionEvent.ACTION_UP)
			{
				// Lifting the finger finishes the activity; a move or cancel leaves it open with
				// the pressed look.
				finish();
			}
			
		}
		else
		{
			// This is a word button
			if (getResources().getString(R.string.debugmode).equals("y")) 
			{
				Log.d(LOG_TAG, ", ID:" + Integer.toString(v.getId()));			
			}
			
			// The sound starts on touch down rather than on click, so it plays as soon as the
			// finger lands.
			if (me.getAction() == MotionEvent.ACTION_DOWN)
			{
				
				String strPath = "android.resource://" + getString(R.string.classname) +"/raw/" + audio[v.getId()];
				
				try {
					makeSound(strPath, v, false);
				} catch (IOException e2) {
				}
				
				// A light grey background and dark text mark the button as pressed until
				// ClearButtonTask resets them.
				btnGeneric = (Button)findViewById(v.getId());
				btnGeneric.setBackgroundColor(0xFFDCDCDC);
				btnGeneric.setTextColor(0xFF444850);
			}		
						
			if (me.getAction() == MotionEvent.ACTION_UP)
			{
				// Keep it highlighted for a wee bit
				
				btnGeneric = (Button)findViewById(v.getId());
				// The pool executor lets several clear tasks wait at the same time, so quick taps
				// on different buttons each clear after their own 500 ms instead of queuing one
				// behind another.
				ClearButtonTask cbt = new ClearButtonTask();
				cbt.setButton(btnGeneric);
				cbt.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
			}
		
		}
		
		return false;
	}
	
	
	/**
	 * Plays a sound file through a slot in the MediaPlayer pool. For a normal touch, it first
	 * skips the request if the same button's sound is still playing. It then reuses the first
	 * finished slot when the free count says one exists, or else opens the next new slot up to
	 * slot 9; when all nine are busy, it plays nothing and returns quietly. Runtime failures are
	 * rethrown as IOException, which both callers drop.
	 */
	private void makeSound(String strFile, View v, boolean boolLongClick) throws IOException {
		
		// Device details go to standard output on every call, before any check.
		System.out.println("Manufacturer:" + Build.MANUFACTURER + ", Model:" + Build.MODEL 
				+ ", Product:" + Build.PRODUCT  + ", ID:" + Build.ID + ", Device:" + Build.DEVICE);

		// Stop the same sound being sent to the queue again.
		boolean found = false;
		if (!boolLongClick)
			for (int i=1; i<=soundEntries && !found; i++){
				int intID = v.getId();
				if (boolMediaPlayerInUse[i]){
					
					if (soundBeingPlayed[i] == intID){
						found = true;	
					}
				}
			}
		
		if (!found)
		{
		
			String strDumpInfo = GlobalFunctions.PrepareDumpInfo("MakeSound:" + strFile);
			
			Uri path = Uri.parse(strFile);
			int intCurrentPlayer = 0;
			
			try {
				
				
				// Example: with soundEntries 3 and slot 2 finished, intSoundsFree is 1, so slot 2
				// is picked and the count drops to 0.
				if (intSoundsFree > 0){
					// Find the first free player
					found = false;
					for (int i=1; i<=soundEntries && !found; i++){
						if (!boolMediaPlayerInUse[i]){
							found = true;
							intSoundsFree = intSoundsFree - 1;
							intCurrentPlayer = i;
						}
					}
				}
				else
				{
					
					// Slot 0 is never used, so the last usable slot is one less than the array size
					if (soundEntries >= intMaxSimultaneousSounds - 1){
						// All nine slots are busy, and -1 skips playback below.
						intCurrentPlayer = -1;
					}
					else
					{
						// The pool grows by one: with soundEntries 4, the new sound gets slot 5.
						soundEntries = soundEntries + 1;
						intCurrentPlayer = soundEntries;
					}
				}

				if (intCurrentPlayer > 0)
				{
					
					// A new player replaces whatever the slot held; the old player in a reused
					// slot was already released by onCompletion.
					mpMediaPlayer[intCurrentPlayer] = MediaPlayer.create(this, path) ;
	
					if (mpMediaPlayer[intCurrentPlayer] == null)
					{
						strDumpInfo = GlobalFunctions.PrepareDumpInfo("Cannot create MediaPlayer for MP3:" + path);
						System.out.println("Cannot create MediaPlayer for MP3:" + path);
						
						System.out.println("Manufacturer:" + Build.MANUFACTURER + ", Model:" + Build.MODEL 
								+ ", Product:" + Build.PRODUCT  + ", ID:" + Build.ID + ", Device:" + Build.DEVICE);
						
						makeToast("Unexpected error - Cannot Create Media Player");
						intSoundsFree++;		// The slot plays nothing, so it is free again
						return;
					}
				

			        mpMediaPlayer[intCurrentPlayer].setLooping(false);
			        // The completion callback is what marks this slot free again, so every started
			        // player must have it.
			        mpMediaPlayer[intCurrentPlayer].setOnCompletionListener(this);
			        mpMediaPlayer[intCurrentPlayer].start();
			        
					// The slot is marked busy only after start is called; if creation failed, the
					// method returned above and the slot stays marked free.
					boolMediaPlayerInUse[intCurrentPlayer] = true;	
					soundBeingPlayed[intCurrentPlayer] = v.getId();
			          
				}
				
			} catch (IllegalStateException e) {
				// Each failure type becomes an IOException with its own message; a
				// NullPointerException carries the dump info prepared at the start.
				e.printStackTrace();
				throw new IOException("Illegal operation missing:" + "Path" + path);
			} catch (OutOfMemoryError e2){
				e2.printStackTrace();
				throw new IOException("Out of memory:" + "Path" + path);
			} catch (NullPointerException e3) {
				e3.printStackTrace();
				throw  new IOException(strDumpInfo);
			} catch (ArrayIndexOutOfBoundsException e4) {
				e4.printStackTrace();
				throw  new IOException("Illegal Array access");
			} catch (Exception e5) {
				e5.printStackTrace();
				throw  new IOException("General Exception:" + "Path" + path);
			}
	}
	}

	
	/**
	 * Releases a finished player and frees its slot by matching the player object against the
	 * pool. A player not found in slots 1 to soundEntries is still released but changes no count.
	 */
	public void onCompletion(MediaPlayer mp) {
		mp.stop();
		mp.release();

		boolean found = false;
		for (int i=1; i<=soundEntries && !found; i++){
			if (mp.equals(mpMediaPlayer[i])){
				found = true;
				boolMediaPlayerInUse[i] = false;
				intSoundsFree++;
			}
		}
	}
	
	
	/**
	 * Reports whether the text parses as a decimal int; null, empty text and values beyond the int
	 * range all give false.
	 */
	public boolean isInteger( String input )  
	{  
	   try  
	   {  
	      Integer.parseInt( input );  
	      return true;  
	   }  
	   catch( Exception e)  
	   {  
	      return false;  
	   }  
	}  
	
	/**
	 * On a configuration change such as rotation, lets the sensor choose the orientation and
	 * rebuilds the whole chart for the new width and height.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
			
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		
		setupScreen();
	}	
	
	
	
	/**
	 * Only the back button acts on a click; chart buttons do their work in onTouch and
	 * onLongClick.
	 */
	public void onClick(View v) {

		if 	(v.getId() == R.id.backbutton)
			finish();
	
	}
	
	
	/**
	 * Builds a cancelable dialog with the given title and message, where Yes finishes the activity
	 * and Ok only closes the dialog.
	 */
	private void dialogMessage(String strTitle, String strMessage) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setTitle(strTitle);
		builder.setMessage(strMessage)
		       .setCancelable(true)
		       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		           		ChartUK.this.finish();
		           }
		       })
		       .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });
		
		AlertDialog alert;
		alert = builder.create();
	}
	
	   /**
	    * Shows a short toast through the application context, so it does not depend on this
	    * activity's window.
	    */
	   public void makeToast(String strMessage)
	    {

	    	Context context = getApplicationContext();
	    	CharSequence text = strMessage;
	    	int duration = Toast.LENGTH_SHORT;
	    	Toast toast = Toast.makeText(context, text, duration);
	    	toast.show();
	    	
	    }

	   /**
	    * Logs system memory figures, then the memory of running processes whose name matches the
	    * app's class name resource. The TreeMap orders the pids in ascending order, and each pid
	    * is queried on its own so that pidMap can supply its name.
	    */
	   private void DebugDumpMemory(){
			ActivityManager activityManager = 
				(ActivityManager) getSystemService(ACTIVITY_SERVICE);
			
			ActivityManager.MemoryInfo memoryInfo = 
				new ActivityManager.MemoryInfo();
			activityManager.getMemoryInfo(memoryInfo);
			
			 
			Log.i(LOG_TAG, " memoryInfo.availMem " + memoryInfo.availMem + "\n");
			Log.i(LOG_TAG, " memoryInfo.lowMemory " + memoryInfo.lowMemory + "\n");
			Log.i(LOG_TAG, " memoryInfo.threshold " + memoryInfo.threshold + "\n");
		
			List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = 
				 activityManager.getRunningAppProcesses();
			Map<Integer, String> pidMap = new TreeMap<Integer, String>();
			for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses)
			{
				pidMap.put(runningAppProcessInfo.pid, runningAppProcessInfo.processName);
			}
			
			Collection<Integer> keys = pidMap.keySet();
			
			for(int key : keys)
			{
				String strMacmillanAppName = getString(R.string.classname);
				int pids[] = new int[1];
				pids[0] = key;
				Debug.MemoryInfo[] memoryInfoArray = activityManager.getProcessMemoryInfo(pids);
			
			
				for(Debug.MemoryInfo pidMemoryInfo: memoryInfoArray)
				{
					
					String strAppName = pidMap.get(pids[0]);

					// The process name acts as the regular expression here, so any dots in it
					// match any character, and the whole class name string must match it.
					if 	(strMacmillanAppName.matches(strAppName))
					{
						 
						Log.i(LOG_TAG, 
							String.format("** MEMINFO in pid %d [%s] **\n", 
						pids[0], 
						 pidMap.get(pids[0])));
			        
		
						Log.i(LOG_TAG, 
						" pidMemoryInfo.getTotalPrivateDirty(): " 
						+ pidMemoryInfo.getTotalPrivateDirty() + "\n");
		
						Log.i(LOG_TAG, " pidMemoryInfo.getTotalPss(): " 
						+ pidMemoryInfo.getTotalPss() + "\n");
		
						Log.i(LOG_TAG, " pidMemoryInfo.getTotalSharedDirty(): " 
						+ pidMemoryInfo.getTotalSharedDirty() + "\n");
					}
				}
			} 
			
	    }

	    /**
	     * Waits 500 ms off the UI thread, then restores the transparent background and light text
	     * of the button given to setButton; setButton must be called before execution starts,
	     * because onPostExecute uses that button.
	     */
	    private class ClearButtonTask extends AsyncTask<String, Void, String> {

		    private Button btnGeneric = null; 
	    	
	    	public void setButton(Button btn){
	    		btnGeneric = btn;
	    	} 
	    	
	    	@Override
			protected void onPreExecute() {

			}
	    	
			@Override
			protected String doInBackground(String... stuff) 
			{	
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				return "";
			}

			@Override
			protected void onPostExecute(String result) {
				 // onPostExecute runs on the UI thread, which is needed for changing views.
				 btnGeneric.setBackgroundColor(0);
				 btnGeneric.setTextColor(0xFFDDDCDC);
			}
		}

	    /**
	     * Waits one second off the UI thread, then empties the example word label; each long press
	     * starts its own task and its own one-second wait.
	     */
	    private class ClearWordTask extends AsyncTask<String, Void, String> {

	    	
	    	@Override
			protected void onPreExecute() {

			}
	    	
			@Override
			protected String doInBackground(String... stuff) 
			{	
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				return "";
			}

			@Override
			protected void onPostExecute(String result) {

				// Looks the label up again instead of keeping a reference, so it finds the view in
				// the current layout even after setupScreen has replaced the old one.
				TextView tv = (TextView)findViewById(R.id.wordpressed);
				tv.setText("");
			}
		}

}
