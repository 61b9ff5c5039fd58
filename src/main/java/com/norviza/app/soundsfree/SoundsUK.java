/*
 * Shows a chart of phoneme buttons and plays a sound when one is touched. setupScreen first picks
 * a layout for one of four screen size buckets. It then loads each phoneme, sound name and example
 * word from an XML resource into parallel arrays indexed by item id. Next it works out pixel sizes
 * and builds six rows of buttons and line views in code. A touch plays the phoneme sound and
 * highlights the button, and a long press shows the example word and plays its audio. makeSound
 * and onCompletion share up to ten MediaPlayer slots through soundEntries, intSoundsFree and the
 * in-use flags, and AsyncTasks restore the button and word display after a fixed delay.
 */
package com.norviza.app.soundsfree;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The activity is its own click, long-click, touch and completion listener, so a single instance
 * handles events from every chart button and every player; handlers tell buttons apart only by
 * view id, with R.id.backbutton handled separately.
 */
public class SoundsUK extends Activity implements View.OnClickListener, View.OnLongClickListener, MediaPlayer.OnCompletionListener, View.OnTouchListener {

    /**
     * Shared scratch reference that setupScreen, drawButtons and onTouch each reassign, so it only
     * holds whichever button was looked up last.
     */
    Button btnGeneric = null;
	TextView tvGeneric = null;
	String LOG_TAG = "SoundsUK";	// Tag to identify messages in the LogCat
	/**
	 * phoneme, audio, exampleword and exampleaudio are parallel arrays filled by parseChartData at
	 * the index given by each item's id attribute; newButton uses the same number as the button's
	 * view id, so v.getId() indexes straight into them, and valid ids run from 0 to 49.
	 */
	String [] phoneme = new String[50]; 
	String [] audio = new String[50]; 
	String [] exampleword = new String[50];
	String [] exampleaudio = new String[50];  
	// Player slots are numbered from 1 to intMaxSimultaneousSounds, index 0 is unused
	int [] soundBeingPlayed = new int[11]; 
	/**
	 * A finished player is stopped and released in onCompletion but stays in its slot until
	 * makeSound creates a replacement there.
	 */
	MediaPlayer[] mpMediaPlayer = new MediaPlayer[11];
	/**
	 * With a maximum of 10 the slots use indexes 1 to 10 of the eleven-element arrays.
	 */
	int intMaxSimultaneousSounds = 10;
	/**
	 * Number of slots created so far; makeSound raises it by one per new slot up to
	 * intMaxSimultaneousSounds and nothing lowers it, so every slot scan runs from 1 to
	 * soundEntries.
	 */
	int soundEntries = 0; 
	/**
	 * Count of created slots that are currently not in use: onCompletion raises it, and makeSound
	 * lowers it when it reuses a slot.
	 */
	int intSoundsFree = 0; 
	boolean[] boolMediaPlayerInUse = new boolean[11];
	/**
	 * Screen size bucket 0 to 3 chosen in setupScreen; it indexes each four-entry pixel table
	 * below and picks the pressed back button drawable in onTouch.
	 */
	int intModel = 0;
	int intAvailableHeight = 0;
	int intChartWidth =0;
	int intPageMargin = 0;
	int intButtonWidthSmall = 0;
	int intButtonWidthTopLeft = 0;
	int intButtonWidthTopRight = 0;
	int intButtonWidthWide = 0;
	/**
	 * Width of the last wide button in rows 2 and 3, which absorbs the integer rounding so those
	 * rows end exactly at intChartWidth.
	 */
	int intFinalButtonWidth = 0;
	int intButtonHeight = 0;
	int intLandscapeOrPortrait = 0; // 0 = portrait, 1= landscape
	/**
	 * Pixel tables indexed by intModel, from the smallest screen bucket at index 0 to the largest
	 * at index 3.
	 */
	int [] intTopBarHeight = {0,25,38,47};
	int [] intbackBarHeight = {34,45,67,81};
	int [] intThinLinePixels = {1,1,2,3};
	int [] intFatLinePixels = {4,4,6,10};
	int [] intMargins = {0,4,8,10};
	int [] intMarginsLand = { 20,29,40,46};
	int [] intTopMarginPort = {10,12,19,24};
	int [] intTopMarginLand = {4,5,8,10};
	int [] intTextSize = {30,30,36,50};
	Typeface face = null;
	

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// All layout work lives in setupScreen so that onConfigurationChanged can run the same
		// steps again for a new screen size.
		setupScreen();
    }
    
    private void setupScreen() {
		// The order below matters: the layout must be set before views are looked up, the chart
		// data must be parsed before drawButtons reads phoneme, and calculateDimensions must run
		// before drawButtons and before the portrait check because it sets the sizes and
		// intLandscapeOrPortrait.
		int intHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();	// Get Screen height in pixels
		int intWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();    // Get Screen width in pixels

		// Pick the layout that fits the screen size
		if (intHeight <= 1000 && intWidth <= 1000 ) {
			if (intHeight <= 480 && intWidth <= 480 ) {
				if (intHeight <= 400 && intWidth <= 400 ) {
					intModel = 0;
					setContentView(R.layout.main240);
				} else {
					intModel = 1;
					setContentView(R.layout.main320);
				}
			} else {
				intModel = 2;
				setContentView(R.layout.main);
			}
		} else {
			intModel = 3;
			setContentView(R.layout.main800);
		}
		
		// Parse errors are only printed, so the chart is still drawn with whatever entries were
		// read; any phoneme entry left unset stays null.
		try {
			parseChartData();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}	

		calculateDimensions(intHeight,intWidth,intModel);

		// newButton reads the face field, so the chart font must be set before drawButtons; the
		// field is then replaced with the text font for the labels and the back button.
		face = Typeface.createFromAsset(getAssets(), "fonts/UnderhillChart.ttf");
		drawButtons();
		
		face = Typeface.createFromAsset(getAssets(), "fonts/Gil_____.TTF");	
		tvGeneric = (TextView)findViewById(R.id.wordpressed);
		tvGeneric.setTypeface(face);

		// These three labels are only looked up when calculateDimensions found a portrait screen.
		if (intLandscapeOrPortrait == 0 ) {
			tvGeneric = (TextView)findViewById(R.id.tapasymbol);
			tvGeneric.setTypeface(face);

			tvGeneric = (TextView)findViewById(R.id.tapandhold);
			tvGeneric.setTypeface(face);

			tvGeneric = (TextView)findViewById(R.id.exampleword);
			tvGeneric.setTypeface(face);
		}
		
        btnGeneric = (Button) findViewById(R.id.backbutton);
        btnGeneric.setTypeface(face);

        // The touch listener swaps in the pressed drawable and finishes on release; drawButtons
        // also attaches the click listener to this button.
        btnGeneric.setOnTouchListener(this);

		// Allow MediaPlayer to control the volume levels.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

    }

	@Override
	public void onContentChanged() {
		super.onContentChanged();  // Always call the superclass first
	}	
	
	// Calculate the layout of the chart depending on whether in portrait or landscape mode
    private void calculateDimensions(int intHeight, int intWidth, int intModel) {

		// Works from the whole screen size down to the height of a row and the widths of the
		// small, wide and final buttons. For example, a 480x800 portrait screen on model 2 starts
		// from 800 - (38 + 67 + 19) = 676 pixels of height.
		intLandscapeOrPortrait = 0;
    	if (intWidth > intHeight) {
			intLandscapeOrPortrait = 1;
			intAvailableHeight = intHeight - (intTopBarHeight[intModel]+ intbackBarHeight[intModel]+ intTopMarginLand[intModel]);
		} else {
			intAvailableHeight = intHeight - (intTopBarHeight[intModel]+ intbackBarHeight[intModel]+ intTopMarginPort[intModel]);
		}

		// Compensate for fat lines at the top and bottom of the chart
		intAvailableHeight = intAvailableHeight - intFatLinePixels[intModel] + intThinLinePixels[intModel] ;

		// If portrait then we use 57% of the height
		if (intLandscapeOrPortrait == 0) {
			// Multiplying before dividing keeps integer precision: 672 * 57 = 38304, and 38304 /
			// 100 = 383, so each of the six rows gets 383 / 6 - 2 = 61 pixels.
			intAvailableHeight = intAvailableHeight * 57;
			intAvailableHeight = intAvailableHeight / 100;
		}
    	
		// The chart has six rows of buttons
    	intButtonHeight = intAvailableHeight / 6 - 2;
		
		// Calculate the button widths using the margins for landscape or portrait
		if (intLandscapeOrPortrait == 1) {
			// One eighth of the width left after the side margins and the closing line: in the
			// example, (480 - 2 - 8 * 2) / 8 = 462 / 8 = 57.
			intButtonWidthSmall = (intWidth - intThinLinePixels[intModel] - (intMarginsLand[intModel] * 2)) / 8 ;
		} else {
			intButtonWidthSmall = (intWidth - intThinLinePixels[intModel] - (intMargins[intModel] * 2)) / 8 ;
		}
		
		// Calculate the margins for the sides of the page
    	intPageMargin = (intWidth - (intButtonWidthSmall * 8) - intThinLinePixels[intModel]) / 2;
    	
    	// Total width of the chart
    	intChartWidth = (intButtonWidthSmall * 8) + intThinLinePixels[intModel];
    	
    	//Calculate the wide button sizes
    	intButtonWidthWide = ((intButtonWidthSmall * 4) - intFatLinePixels[intModel] + intThinLinePixels[intModel]) / 3;
    	
    	// Make sure all calculations add up correctly
    	int intPixelAdjustment = (intButtonWidthWide * 3) - (intButtonWidthSmall * 4) + intFatLinePixels[intModel] - intThinLinePixels[intModel] ;

    	// Reduce the button size by the width of the line next to it
    	intButtonWidthSmall = intButtonWidthSmall - intThinLinePixels[intModel];

    	// The last wide button of a row also takes off the pixel adjustment
    	intButtonWidthWide = intButtonWidthWide - intThinLinePixels[intModel];
    	// In the example the chart is 8 * 57 + 2 = 458 wide and the wide width is (4 * 57 - 6 + 2)
    	// / 3 = 74, so the adjustment is 222 - 228 + 6 - 2 = -2. The small button ends at 55, the
    	// wide one at 72 and the final one at 72 + 2 = 74, and row 2 then adds up to 2 + 4 * 55 +
    	// 3 * 2 + 6 + 72 + 2 + 72 + 2 + 74 + 2 = 458.
    	intFinalButtonWidth = intButtonWidthWide - intPixelAdjustment;
    	
		// The sizes are only logged when the debugmode string resource is exactly "y".
		if (getResources().getString(R.string.debugmode).equals("y")) { 
			Log.d(LOG_TAG,", ChartWidth:" + Integer.toString(intChartWidth));
			Log.d(LOG_TAG,", SmallWidth:" + Integer.toString(intButtonWidthSmall));
			Log.d(LOG_TAG,", WideWidth:" + Integer.toString(intButtonWidthWide));
			Log.d(LOG_TAG,", FinalButtonWidth:" + Integer.toString(intFinalButtonWidth));
			Log.d(LOG_TAG,", height:" + Integer.toString(intButtonHeight));
			Log.d(LOG_TAG,", PixelAdjustment:" + Integer.toString(intPixelAdjustment));
		}
    }
    
	/**
	 * Builds the chart as a vertical column of alternating horizontal lines and button rows. Each
	 * row starts with a vertical line and puts a line after every button, so its widths add up to
	 * intChartWidth. Rows 1 to 3 hold buttons 25 to 44 and rows 4 to 6 hold buttons 1 to 24.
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
		llRow1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		llRow2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		llRow3.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		llRow4.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		llRow5.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		llRow6.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

		// The chart column sits between two spacers of intPageMargin width, which centre it on the
		// screen.
		LinearLayout layout = (LinearLayout)findViewById(R.id.chartWithSpacers);
    	newTextViewEmpty(layout,intPageMargin,ViewGroup.LayoutParams.WRAP_CONTENT);		
    	
		LinearLayout llChart = new LinearLayout(this);
		llChart.setOrientation(LinearLayout.VERTICAL);
		llChart.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.FILL_PARENT));
		layout.addView(llChart);

    	newTextViewEmpty(layout,intPageMargin,ViewGroup.LayoutParams.WRAP_CONTENT);		

    	// The gap above the chart uses the same per-model top margin that calculateDimensions
    	// subtracted from the available height.
    	if (intLandscapeOrPortrait == 1) {
    		newTextViewEmpty(llChart,ViewGroup.LayoutParams.FILL_PARENT,intTopMarginLand[intModel]);
    	} else {
    		newTextViewEmpty(llChart,ViewGroup.LayoutParams.FILL_PARENT,intTopMarginPort[intModel]);
    	}
    	
    	//Line on top of the first row buttons
    	newTextViewLine(llChart,intChartWidth - intFinalButtonWidth - intThinLinePixels[intModel],intThinLinePixels[intModel]);
    	// Row 1 has only two wide buttons, so its top line stops short by the final button and its
    	// line: 458 - 74 - 2 = 382 in the 480x800 example.
    	llChart.addView(llRow1);
    	//First row
		newTextViewLine(llRow1,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);		
    	newButton(llRow1,intButtonWidthSmall,intButtonHeight,25);		
    	newTextViewLine(llRow1,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow1,intButtonWidthSmall,intButtonHeight,26);		
    	newTextViewLine(llRow1,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow1,intButtonWidthSmall,intButtonHeight,27);		
    	newTextViewLine(llRow1,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow1,intButtonWidthSmall,intButtonHeight,28);		
		// In rows 1 to 3 a fat line replaces the thin line after the fourth small button, which is
		// why calculateDimensions takes the fat line off the wide button widths.
		newTextViewLine(llRow1,intFatLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
		newButton(llRow1,intButtonWidthWide,intButtonHeight,37);		
    	newTextViewLine(llRow1,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow1,intButtonWidthWide,intButtonHeight,38);		
    	newTextViewLine(llRow1,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	
		//Line on top of second row buttons
    	newTextViewLine(llChart,intChartWidth,intThinLinePixels[intModel]);
    	llChart.addView(llRow2);
    	//Second row
		newTextViewLine(llRow2,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);		
    	newButton(llRow2,intButtonWidthSmall,intButtonHeight,29);		
    	newTextViewLine(llRow2,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow2,intButtonWidthSmall,intButtonHeight,30);		
    	newTextViewLine(llRow2,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow2,intButtonWidthSmall,intButtonHeight,31);		
    	newTextViewLine(llRow2,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow2,intButtonWidthSmall,intButtonHeight,32);		
		newTextViewLine(llRow2,intFatLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
		newButton(llRow2,intButtonWidthWide,intButtonHeight,39);		
    	newTextViewLine(llRow2,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow2,intButtonWidthWide,intButtonHeight,40);		
    	newTextViewLine(llRow2,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	// Only this last wide button uses intFinalButtonWidth, so the rounding adjustment lands at
    	// the end of the row.
    	newButton(llRow2,intFinalButtonWidth,intButtonHeight,41);		
		// Allows for adjustments needed on wide buttons to ensure correct alignment
    	newTextViewLine(llRow2,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);

		//Line on top of third row buttons
    	newTextViewLine(llChart,intChartWidth,intThinLinePixels[intModel]);
    	llChart.addView(llRow3);
    	//Third row
		newTextViewLine(llRow3,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);		
    	newButton(llRow3,intButtonWidthSmall,intButtonHeight,33);		
    	newTextViewLine(llRow3,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow3,intButtonWidthSmall,intButtonHeight,34);		
    	newTextViewLine(llRow3,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow3,intButtonWidthSmall,intButtonHeight,35);		
    	newTextViewLine(llRow3,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow3,intButtonWidthSmall,intButtonHeight,36);		
		newTextViewLine(llRow3,intFatLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
		newButton(llRow3,intButtonWidthWide,intButtonHeight,42);		
    	newTextViewLine(llRow3,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow3,intButtonWidthWide,intButtonHeight,43);		
    	newTextViewLine(llRow3,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow3,intFinalButtonWidth,intButtonHeight,44);		
		// Allows for adjustments needed on wide buttons to ensure correct alignment
    	newTextViewLine(llRow3,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);		
		
		//Fat line between the upper and lower parts of the chart
    	newTextViewLine(llChart,intChartWidth,intFatLinePixels[intModel]);
    	// Rows 4 to 6 hold eight small buttons each, with a thin line after each one.
    	llChart.addView(llRow4);
    	//Fourth row
		newTextViewLine(llRow4,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);		
    	newButton(llRow4,intButtonWidthSmall,intButtonHeight,1);		
    	newTextViewLine(llRow4,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow4,intButtonWidthSmall,intButtonHeight,2);		
    	newTextViewLine(llRow4,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow4,intButtonWidthSmall,intButtonHeight,3);		
    	newTextViewLine(llRow4,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow4,intButtonWidthSmall,intButtonHeight,4);		
		newTextViewLine(llRow4,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
		newButton(llRow4,intButtonWidthSmall,intButtonHeight,5);		
    	newTextViewLine(llRow4,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow4,intButtonWidthSmall,intButtonHeight,6);		
    	newTextViewLine(llRow4,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow4,intButtonWidthSmall,intButtonHeight,7);		
		newTextViewLine(llRow4,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);		
    	newButton(llRow4,intButtonWidthSmall,intButtonHeight,8);		
		newTextViewLine(llRow4,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);		

		//Line on top of fifth row buttons
    	newTextViewLine(llChart,intChartWidth,intThinLinePixels[intModel]);
    	llChart.addView(llRow5);
    	//Fifth row
		newTextViewLine(llRow5,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);		
    	newButton(llRow5,intButtonWidthSmall,intButtonHeight,9);		
    	newTextViewLine(llRow5,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow5,intButtonWidthSmall,intButtonHeight,10);		
    	newTextViewLine(llRow5,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow5,intButtonWidthSmall,intButtonHeight,11);		
    	newTextViewLine(llRow5,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow5,intButtonWidthSmall,intButtonHeight,12);		
		newTextViewLine(llRow5,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
		newButton(llRow5,intButtonWidthSmall,intButtonHeight,13);		
    	newTextViewLine(llRow5,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow5,intButtonWidthSmall,intButtonHeight,14);		
    	newTextViewLine(llRow5,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow5,intButtonWidthSmall,intButtonHeight,15);		
		newTextViewLine(llRow5,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow5,intButtonWidthSmall,intButtonHeight,16);		
		newTextViewLine(llRow5,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);

		//Line on top of sixth row buttons
    	newTextViewLine(llChart,intChartWidth,intThinLinePixels[intModel]);
    	llChart.addView(llRow6);
    	//Sixth row
		newTextViewLine(llRow6,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);		
    	newButton(llRow6,intButtonWidthSmall,intButtonHeight,17);		
    	newTextViewLine(llRow6,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow6,intButtonWidthSmall,intButtonHeight,18);		
    	newTextViewLine(llRow6,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow6,intButtonWidthSmall,intButtonHeight,19);		
    	newTextViewLine(llRow6,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow6,intButtonWidthSmall,intButtonHeight,20);		
		newTextViewLine(llRow6,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
		newButton(llRow6,intButtonWidthSmall,intButtonHeight,21);		
    	newTextViewLine(llRow6,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow6,intButtonWidthSmall,intButtonHeight,22);		
    	newTextViewLine(llRow6,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow6,intButtonWidthSmall,intButtonHeight,23);		
		newTextViewLine(llRow6,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);
    	newButton(llRow6,intButtonWidthSmall,intButtonHeight,24);		
		newTextViewLine(llRow6,intThinLinePixels[intModel],ViewGroup.LayoutParams.FILL_PARENT);		
		// Bottom line closing the chart, at full chart width.
		newTextViewLine(llChart,intChartWidth,intThinLinePixels[intModel]);
		// Taps on the back button reach onClick, which finishes the activity.
		btnGeneric = (Button)findViewById(R.id.backbutton);
		btnGeneric.setOnClickListener(this);
	}

	/**
	 * Adds an invisible, empty view of the given size that serves only as a spacer in the layout.
	 */
	private void newTextViewEmpty(LinearLayout layout, int intWidth , int intHeight) {
        TextView tvGeneric = new TextView(this);
        tvGeneric.setBackgroundColor(Color.TRANSPARENT);
        tvGeneric.setLayoutParams(new ViewGroup.LayoutParams(intWidth,intHeight));
        tvGeneric.setText("");

		layout.addView(tvGeneric);
	}
	
    /**
     * Each chart line is a TextView filled with the line colour at the given size; it overwrites
     * the shared tvGeneric field.
     */
    private void newTextViewLine(LinearLayout layout, int intWidth , int intHeight) {
    	tvGeneric =  new TextView(this);
    	tvGeneric.setLayoutParams(new ViewGroup.LayoutParams(intWidth,intHeight));
    	tvGeneric.setBackgroundColor(0xFF707070);		//Colour of the lines
		layout.addView(tvGeneric);
	}
	
	
	/**
	 * Creates one transparent chart button whose view id is the chart item id, so the touch and
	 * long-click handlers can look up its sound, word and example audio.
	 */
	private void newButton(LinearLayout layout,int intWidth , int intHeight, int intID) {
		Button btnGeneric = new Button(this);
		
        btnGeneric.setWidth(intWidth);
        btnGeneric.setHeight(intHeight);
        btnGeneric.setTextColor(0xFFDDDCDC);
        btnGeneric.setTextSize(intTextSize[intModel]);
        btnGeneric.setId(intID);
        // Reads the label from phoneme, which is why parseChartData has to run before drawButtons.
        btnGeneric.setText(phoneme[intID]);
        btnGeneric.setTypeface(face);
        btnGeneric.setBackgroundColor(Color.TRANSPARENT);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        btnGeneric.setGravity(Gravity.CENTER);
        btnGeneric.setLayoutParams(lp);
        btnGeneric.setPadding(0,0,0,0);
        // The button needs all three listeners: touch plays the sound and highlights it, a long
        // press plays the example, and click is handled by onClick.
        btnGeneric.setOnTouchListener(this);
        btnGeneric.setOnClickListener(this);
        btnGeneric.setOnLongClickListener(this); 
        layout.addView(btnGeneric);		
	}
	
	public void mapButtons() throws IOException {
	}
	
	@ Override
	public void onAttachedToWindow() {
		// The window is switched to a 32-bit RGBA pixel format once the activity is attached to
		// it.
		super.onAttachedToWindow();

		// Use a 32 bit pixel format for the window
		this.getWindow().setFormat(PixelFormat.RGBA_8888);
	}
	
    /**
     * Reads the phonemes, sounds and example words of the chart from the XML resource.
     * @throws XmlPullParserException
     * @throws IOException
     */
    private void parseChartData() throws XmlPullParserException, IOException {
		// Walks the pull parser's events until the end of the document and copies the attributes
		// of every item tag, at any depth, into the arrays.
		XmlResourceParser myxml = getBaseContext().getResources().getXml(R.xml.uk_chart_data);
    	
		int eventType = -1;
		
		// The first next() moves the parser past the start of the document before the loop reads
		// the current event type.
		myxml.next();
		eventType = myxml.getEventType();
		//While End not reached
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if(eventType==XmlPullParser.START_DOCUMENT) {
				// Nothing to read at the start of the document
			} else if(eventType==XmlPullParser.START_TAG) {
				if(myxml.getName().equalsIgnoreCase("item")) {
					 // A missing id attribute gives 0. An id of 50 or more throws
					 // ArrayIndexOutOfBoundsException, which the catch clauses in setupScreen do
					 // not handle. A repeated id overwrites the earlier entry, and a missing
					 // attribute stores null.
					 int	  i = myxml.getAttributeIntValue(null, "id", 0);
					 phoneme[i] = myxml.getAttributeValue(null,"phoneme");
					 audio[i] = myxml.getAttributeValue(null,"audio");
					 exampleword[i] = myxml.getAttributeValue(null,"exampleword");
					 exampleaudio[i] = myxml.getAttributeValue(null,"exampleaudio");
				}
			}
			eventType = myxml.next();
		}
		// The parser is only closed on the normal path; an exception thrown inside the loop skips
		// this call.
		myxml.close();
	}

	@Override
    public boolean onLongClick(View v) {
    	// Shows the example word of the pressed button at once; ClearWordTask blanks it again
    	// later.
    	tvGeneric = (TextView)findViewById(R.id.wordpressed);
        tvGeneric.setText(exampleword[v.getId()]);
		try {
			// The 300 ms pause runs on the calling UI thread before the clearing task starts and
			// the example audio plays.
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

        // Blanks the word after about one second in the background.
        new ClearWordTask().execute("");

		// Builds an android.resource URI whose authority comes from the classname string and whose
		// raw resource name is the button's example audio entry.
		String soundFile = "android.resource://"+ getString(R.string.classname)+"/raw/"+exampleaudio[v.getId()];

        try {
			// Passing true skips the duplicate check, so repeated long presses can overlap the
			// same example; a failure is ignored.
			makeSound(soundFile,v,true);
		} catch (IOException e) {
		}
		// Returning true consumes the long press.
		return true;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The back button only changes its look on press and closes the activity on release; all
        // other views are chart buttons.
        if (v.getId() == R.id.backbutton ) {
        	if (event.getAction()==MotionEvent.ACTION_DOWN) {
                btnGeneric  = (Button)findViewById(R.id.backbutton);
                // Each screen bucket has its own pressed drawable for the back button, chosen by
                // intModel.
                if (intModel == 0) { btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed240)); }
                if (intModel == 1) { btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320)); }
                if (intModel == 2) { btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed)); }
                if (intModel == 3) { btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800)); }
                btnGeneric.setTextColor(0xFF444850);
        	} else if (event.getAction()==MotionEvent.ACTION_UP) { 
        		finish();
        	}
        } else {
        	// Logs the touched view id only when the debugmode string is exactly "y".
        	if (getResources().getString(R.string.debugmode).equals("y")) { Log.d(LOG_TAG,", ID:" + Integer.toString(v.getId())); }
        	if (event.getAction()==MotionEvent.ACTION_DOWN) {
        		// The phoneme sound starts on ACTION_DOWN, so playback begins as soon as the
        		// finger lands rather than on release.
        		String soundFile = "android.resource://"+ getString(R.string.classname)+"/raw/"+audio[v.getId()];
                try {
					makeSound(soundFile,v,false);
				} catch (IOException e) {
				}
                // Highlights the touched button by swapping its background and text colours.
                btnGeneric = (Button) findViewById(v.getId());
        		btnGeneric.setBackgroundColor(0xFFDCDCDC);
        		btnGeneric.setTextColor(0xFF444850);
        	}
        	// On release the colours are restored 500 ms later by ClearButtonTask; running it on
        	// the thread pool lets the waits of several buttons overlap.
        	if (event.getAction()==MotionEvent.ACTION_UP) {
        		btnGeneric = (Button) findViewById(v.getId());
        		ClearButtonTask cbt = new ClearButtonTask();
        		cbt.setButton(btnGeneric);
        		cbt.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
        	}
        }
		// Returning false leaves the event unconsumed, so the click and long-click listeners still
		// receive it.
		return false;
    }

    // Plays the sound in a free slot of the class level media player array.
    // A slot is marked as in use while its sound plays and is released again in onCompletion.
    private void makeSound(String strFile, View v, boolean boolLongClick) throws IOException  {
    	// The device details are printed on every call, before any slot is chosen.
    	System.out.println("Manufacturer:" + Build.MANUFACTURER +", Model:" + Build.MODEL + ", Product:" + Build.PRODUCT + ", ID:" + Build.ID + ", Device:"  + Build.DEVICE);

    	boolean found = false;
		MediaPlayer mediaplayer;
    	
    	// If a short click has been initiated then check to see whether the sound is already playing and if so return.
    	if (!boolLongClick) {
        	// For a short press, scans the created slots and stops early if one is still playing
        	// this button's sound, so tapping a sounding button does not start it again.
        	int i = 1;
			int intID;
    		while (i <= soundEntries && found == false ) {
    			intID = v.getId();
    			if (boolMediaPlayerInUse[i] && soundBeingPlayed[i] == intID) {
    				found = true;
    			}
    			i++;
    		}
    	} 

		// If the sound isn't playing then start it up.
		if (!found) {
			String strDumpInfo = GlobalFunctions.PrepareDumpInfo("MakeSound:" + strFile);

			Uri path = Uri.parse(strFile);
			try {

				int intCurrentPlayer = 0;
				// Slot choice: reuse the first freed slot when intSoundsFree is positive,
				// otherwise create the next slot. For example, three taps create slots 1, 2 and 3;
				// when slot 2 finishes intSoundsFree becomes 1, and the next tap reuses slot 2.
				if (intSoundsFree > 0 ) {
			    	//Loop through all available sound memory positions 
					int j=1;
					found = false;
					while (j <= soundEntries && found == false ) {
			 			if (boolMediaPlayerInUse[j] == false) {
							found = true;
							intSoundsFree--;
							intCurrentPlayer = j;
			     		}
			     		j++;
			     	}
				} else {
					// When all ten slots are playing, intCurrentPlayer stays at -1 and the request
					// is dropped without any message.
					if (soundEntries >= intMaxSimultaneousSounds) {
						intCurrentPlayer = -1;
					} else {
						soundEntries++;
						intCurrentPlayer = soundEntries;
			     	}
				}
				// now create this new instance of the sound memory
				if ( intCurrentPlayer > 0 ) {
					// Creates a new player for the chosen slot, replacing any released player left
					// there.
					mpMediaPlayer[intCurrentPlayer] = MediaPlayer.create(this, path);
					mediaplayer = mpMediaPlayer[intCurrentPlayer];
					if (mediaplayer == null) {
						strDumpInfo = GlobalFunctions.PrepareDumpInfo("Cannot create MediaPlayer for MP3:" + path);
						System.out.println("Cannot create MediaPlayer for MP3:" + path);
						System.out.println("Manufacturer:" + Build.MANUFACTURER +", Model:" + Build.MODEL + ", Product:" + Build.PRODUCT + ", ID:" + Build.ID + ", Device:"  + Build.DEVICE);
						makeToast("Unexpected error - Cannot Create Media Player");
						intSoundsFree++;		// The slot plays nothing, so it is free again
						return;
					}
					// The completion listener must be set before start, because onCompletion is
					// what frees the slot again.
					mediaplayer.setLooping(false);
					mediaplayer.setOnCompletionListener(this);
					mediaplayer.start();
					// The slot is only marked in use after start succeeds.
					boolMediaPlayerInUse[intCurrentPlayer] = true;
					soundBeingPlayed[intCurrentPlayer] = v.getId();
				}
			}  catch (IllegalStateException e) {
			      e.printStackTrace();
			      // Every failure caught here becomes an IOException. Both callers ignore it, so a failed
			      // sound shows no error beyond the stack trace.
			      throw new IOException("Illegal operation missing:Path" + path);		      
			} catch (OutOfMemoryError e) {
				  e.printStackTrace();
			      throw new IOException("Out of memory:Path" + path);		      
			} catch (NullPointerException e) {
			      e.printStackTrace();
			      throw new IOException(strDumpInfo);		      
			}  catch (ArrayIndexOutOfBoundsException e) {	
			  e.printStackTrace();
		      throw new IOException("Illegal Array access");		      
		    }  catch (Exception e) {		
			  e.printStackTrace();
		      throw new IOException("General Exception:Path" + path);		      
		    }				
		}
    }
	
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		// Stops and releases the finished player, then finds its slot by comparing the player with
		// each created slot, marks it free and adds it back to intSoundsFree.
		mp.stop();
		mp.release();
    	int i = 1;
    	boolean found = false;
    	while (i <= soundEntries && found == false ) {
    		if (mp.equals(mpMediaPlayer[i])) {
				found = true;
    			boolMediaPlayerInUse[i] = false;
    			intSoundsFree++;  // Locate this entry in the array and mark it as free.
    		}
    		i++;
    	}
	}
    
    /**
     * Returns true only when Integer.parseInt accepts the whole string; a null or non-numeric
     * input is caught and gives false.
     */
    public boolean isInteger(String input) {  
    	boolean response = false;
    	try {	
    	   Integer.parseInt( input );
    	   response = true;
    	} catch( Exception e ) { 
    	} 
    	return response;
    }
    
	@Override 
	public void onConfigurationChanged(Configuration newConfig) { 
		// Rebuilds the whole screen, including layout choice, parsing and button drawing, after
		// asking for the orientation to follow the sensor.
		super.onConfigurationChanged(newConfig); 
		// Follow the orientation sensor and rebuild the chart for the new screen size
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		setupScreen();
	}

	@Override
	public void onClick(View v) {
		// Only the back button acts on a click; clicks on chart buttons fall through the switch,
		// since their sound is handled in onTouch.
		switch(v.getId()) {
			case R.id.backbutton: 
				finish();
				break;
		}
		
	}
	
	/**
	 * Builds a cancelable dialog whose "Yes" button finishes the activity and whose "Ok" button
	 * only cancels the dialog.
	 */
	private void dialogMessage(String strTitle,String strMessage) {
		final 
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle(strTitle);
    	builder.setMessage(strMessage).setCancelable(true)
    	    	.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
    				public void onClick(final DialogInterface dialog, final int id) {
    					finish();
    				}
    			})
    			.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
    				public void onClick(final DialogInterface dialog, final int id) {
    					dialog.cancel();
    				}
    			});
    	builder.create();
	}
	
	public void makeToast(String strMessage) {
		// Shows a short toast using the application context.
		Context context = getApplicationContext();
		CharSequence text = strMessage;
		int duration = Toast.LENGTH_SHORT;
		Toast toast = Toast.makeText(context, text, duration);
		toast.show();		
	}
	
	/**
	 * Restores a highlighted chart button's normal colours after a 500 ms wait; setButton must be
	 * called before the task runs, because onPostExecute reads the stored button.
	 */
	private class ClearButtonTask extends AsyncTask<String, Void, String> {
		
		private Button btnGeneric = null;

		protected void onPreExecute(){
			
		}
		
		public void setButton(Button btn) {
			this.btnGeneric = btn;
		}
		
	    protected String doInBackground(String... localString) {

		    try {
				// The wait happens on a background thread, so the UI keeps responding while the
				// highlight is showing.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}		    
		
		    return "";
	    }
      
		protected void onPostExecute(String strResult) {
	        // onPostExecute runs on the UI thread, which is where the view may be changed.
	        btnGeneric.setBackgroundColor(Color.TRANSPARENT);
            btnGeneric.setTextColor(0xFFDDDCDC);
		}
	}
	
	
	/**
	 * Blanks the example word label on the UI thread after sleeping for one second in the
	 * background.
	 */
	private class ClearWordTask extends AsyncTask<String, Void, String> {
		
		protected void onPreExecute(){
			
		}
		
	    protected String doInBackground(String... localString) {

		    try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}		    
		
		    return "";
	    }
      
		protected void onPostExecute(String strResult) {
			// Looks the label up again when it runs, so it clears whatever word is showing at that
			// moment, even if a later long press set it.
			TextView tvGeneric = (TextView)findViewById(R.id.wordpressed);
			tvGeneric.setText("");
		}
	}   	


	// Logs the memory information of the device, then the memory used by the process of this app.
	private void DebugDumpMemory() {
		
        // Logs the available memory, the low-memory flag and the threshold reported by the
        // activity manager for the whole device.
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        Log.i(LOG_TAG, " memoryInfo.availMem " + memoryInfo.availMem  + "\n" );
        Log.i(LOG_TAG, " memoryInfo.lowMemory " + memoryInfo.lowMemory + "\n");
        Log.i(LOG_TAG, " memoryInfo.threshold " + memoryInfo.threshold + "\n");

        // Map the process ids of all running processes to their names
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        // A TreeMap keeps the process ids sorted, so processes are queried in ascending pid order.
        final Map<Integer, String> pidMap = new TreeMap<Integer, String>();
        for (final ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses){
            pidMap.put(runningAppProcessInfo.pid, runningAppProcessInfo.processName);
        }

        // Now log the entries belonging to this app
        final Collection<Integer> keys = pidMap.keySet(); 
        for(int key : keys) {
            // The memory info call takes an array of pids, so each process is queried on its own
            // through a one-element array.
            int pids[] = new int[1];
            pids[0] = key;
            final String strMacmillanAppName = getString(R.string.classname);
            final android.os.Debug.MemoryInfo[] memoryInfoArray = activityManager.getProcessMemoryInfo(pids);
            
            for(android.os.Debug.MemoryInfo pidMemoryInfo: memoryInfoArray) {
            	final String strAppName = pidMap.get(pids[0]);
                // The process name is used as a regular expression that must match the whole
                // classname string, so only the process with this app's name is logged.
                if (strMacmillanAppName.matches(strAppName)) {
                	Log.i(LOG_TAG,String.format("** MEMINFO in pid %d [%s] **\n",pids[0],pidMap.get(pids[0])));
                	Log.i(LOG_TAG," pidMemoryInfo.getTotalPrivateDirty(): " + pidMemoryInfo.getTotalPrivateDirty() + "\n");
                	Log.i(LOG_TAG," pidMemoryInfo.getTotalPss(): " +pidMemoryInfo.getTotalPss() + "\n");
                	Log.i(LOG_TAG," pidMemoryInfo.getTotalSharedDirty(): " +  pidMemoryInfo.getTotalSharedDirty() + "\n");
                }
            }
        }		
	}

}
