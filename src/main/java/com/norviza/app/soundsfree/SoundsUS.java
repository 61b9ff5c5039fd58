/*
 * Shows a chart of phoneme buttons. Pressing a button plays a short sound, and a long press shows
 * an example word and plays its audio. setupScreen picks one of four layout models from the
 * display size, fills the phoneme, audio and example arrays from an XML resource, works out pixel
 * sizes in calculateDimensions, and then builds six rows of buttons separated by grey line views.
 * Each chart button's view id is also its index into those arrays. makeSound hands out MediaPlayer
 * slots 1 to 10 and onCompletion returns a finished slot to the pool, while two small AsyncTasks
 * clear the highlight and the shown word after a delay.
 */
package com.norviza.app.soundsfree;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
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
import android.os.Bundle;
import android.os.Debug;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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

public class SoundsUS extends Activity implements View.OnClickListener, View.OnLongClickListener, MediaPlayer.OnCompletionListener, View.OnTouchListener {

	/**
	 * Shared scratch references that setupScreen, drawButtons and onTouch reuse for whichever view
	 * they are working on at the moment; newTextViewLine also overwrites tvGeneric, so neither
	 * field can be relied on to hold a particular view between calls.
	 */
	Button btnGeneric = null;
	TextView tvGeneric = null;
	String LOG_TAG = "SoundsUS";

	/**
	 * Indexed by the id attribute of each chart item, which is also the view id given to that
	 * item's button, so item ids must stay below 50.
	 */
	String[] phoneme = new String[50];
	String[] audio = new String[50];
	String[] exampleword = new String[50]; 
	String[] exampleaudio = new String[50]; 

	//Player slots are numbered from 1 to intMaxSimultaneousSounds
	MediaPlayer[] mpMediaPlayer = new MediaPlayer[11];

	/**
	 * Only slots 1 to 10 are used. Index 0 of the player, in-use and soundBeingPlayed arrays stays
	 * empty, which is why each of those arrays has 11 entries.
	 */
	int intMaxSimultaneousSounds = 10; //Max 10 at a time
	/**
	 * soundEntries counts the slots created so far and never goes down; intSoundsFree counts
	 * created slots whose player has finished and can be reused.
	 */
	int soundEntries = 0;
	int intSoundsFree = 0;
	boolean[] boolMediaPlayerInUse = new boolean[11]; 

	/**
	 * Set to 0 to 3 in setupScreen from the display size; it indexes every per-model pixel table
	 * below and selects which pressed image the back button shows.
	 */
	int intModel = 0;

	int intAvailableHeight = 0;
	int intChartWidth = 0;
	int intPageMargin = 0;
	int intButtonWidthSmall = 0;
	int intButtonWidthWide = 0;
	int intButtonWidthR1C1 = 0;
	int intButtonWidthR1C2 = 0;
	int intButtonWidthR1C3 = 0;
	int intButtonWidthR1C4 = 0;
	int intButtonWidthR1C5 = 0;
	int intButtonWidthR1C6 = 0;
	int intButtonHeight = 0;

	/**
	 * 0 means portrait and 1 means landscape; calculateDimensions sets it and setupScreen and
	 * drawButtons read it afterwards.
	 */
	int intLandscapeOrPortrait = 0;

	/**
	 * Per-model pixel sizes, each array indexed by intModel, so all of them need exactly four
	 * entries.
	 */
	int[] intTopBarHeight = {0,25,38,47};
	int[] intbackBarHeight = {34,45,67,81};
	int[] intThinLinePixels = {1,1,2,3};
	int[] intFatLinePixels = {4,4,6,10};
	int[] intMargins = {0,4,8,10}; 
	int[] intMarginsLand = {20,29,40,46}; 
	int[] intTopMarginPort = {10,12,19,24};
	int[] intTopMarginLand = {4,5,8,10}; 
	int[] intTextSize = {30,30,36,50};

	Typeface face = null;

	/**
	 * For each slot in use, the view id of the button whose sound it plays, so a second short
	 * press on the same button while its sound is still running can be ignored.
	 */
	int[] soundBeingPlayed = new int[11]; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupScreen();
	}

	//Chooses the layout for the screen size and draws the chart,
	//called from onCreate and onConfigurationChanged
	private void setupScreen() {
		int intHeight = this.getWindow().getWindowManager().getDefaultDisplay().getHeight();
		int intWidth = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();

		// Both sides must pass a threshold for the smaller model. For example, 240x320 gives model
		// 0, 320x480 passes the 480 test but not the 400 one and gives model 1, 480x854 fails the
		// 480 test and gives model 2, and a side over 1000 gives model 3.
		if (intHeight <= 1000 && intWidth  <= 1000) {
			if (intHeight <= 480 && intWidth  <= 480) {
				if (intHeight <= 400 && intWidth  <= 400) { 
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

		// The arrays must be filled before drawButtons runs, because newButton labels each button
		// from phoneme. A parse failure is only printed, which leaves the affected labels null.
		try {
			parseChartData();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}

		// This sets intLandscapeOrPortrait and every width and height before drawButtons reads
		// them, so the order of these calls matters.
		calculateDimensions(intHeight,intWidth,intModel);

		// The chart font goes into face before drawButtons so that newButton gives it to each
		// chart button. face is then replaced by the text font for the labels and the back button
		// below.
		face = Typeface.createFromAsset(getAssets(), "fonts/UnderhillChart.ttf"); 	

		drawButtons();

		// Lets the volume keys change the music stream, which is the stream MediaPlayer plays on
		// by default.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		face = Typeface.createFromAsset(getAssets(), "fonts/Gil_____.TTF"); 
		tvGeneric = (TextView) findViewById(R.id.wordpressed);
		tvGeneric.setTypeface(face);

		// These three text views get the text font only in portrait.
		if (intLandscapeOrPortrait == 0) {
			tvGeneric = (TextView) findViewById(R.id.tapasymbol);
			tvGeneric.setTypeface(face);

			tvGeneric = (TextView) findViewById(R.id.tapandhold);
			tvGeneric.setTypeface(face);

			tvGeneric = (TextView) findViewById(R.id.exampleword);
			tvGeneric.setTypeface(face);
		} 

		btnGeneric = (Button) findViewById(R.id.backbutton);
		btnGeneric.setTypeface(face);
		// The back button reacts to touches here, and drawButtons also registers it for clicks.
		btnGeneric.setOnTouchListener(this);
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
	}


	/**
	 * Splits the screen into button sizes so that every row adds up to the same chart width.
	 * Worked for model 2 at 480x800 portrait: the available height is 800-38-67-19 = 676, minus 6
	 * plus 2 gives 672, and 57/100 of that is 383, so each button is 383/6-2 = 61 high.
	 */
	private void calculateDimensions(int intHeight, int intWidth,int intModel) {
		intLandscapeOrPortrait = 0;

		//Find space left for buttons
		if (intWidth > intHeight) {
			intLandscapeOrPortrait = 1;
			intAvailableHeight = intHeight - intTopBarHeight[intModel] - intbackBarHeight[intModel] - intTopMarginLand[intModel];
		} else {
			intAvailableHeight = intHeight - intTopBarHeight[intModel] - intbackBarHeight[intModel] - intTopMarginPort[intModel];
		}

		intAvailableHeight = intAvailableHeight - intFatLinePixels[intModel] + intThinLinePixels[intModel]; //Add back bottom line

		//Reduce height for portrait mode
		if (intLandscapeOrPortrait == 0) {
			// In portrait, only 57 percent of the remaining height is shared among the six button
			// rows.
			intAvailableHeight = intAvailableHeight * 57 / 100; 
		}

		intButtonHeight = (intAvailableHeight / 6) - 2;
		
		//Save the divide for space at the end
		if (intLandscapeOrPortrait == 1) {
			// Landscape uses the wider side margin table. The division by 8 rounds down, and the
			// pixels it drops are handed to intPageMargin. In the portrait example the result is
			// (480-2-16)/8 = 57.
			intButtonWidthSmall = (intWidth - intThinLinePixels[intModel] - (intMarginsLand[intModel] * 2)) / 8;
		}else {
			intButtonWidthSmall = (intWidth - intThinLinePixels[intModel] - (intMargins[intModel] * 2)) / 8;
		}
									
		//Set number of pixels for margins, this can be larger than the small margin
		intPageMargin = ((intWidth - (intButtonWidthSmall * 8) - intThinLinePixels[intModel])) / 2;

		//Chart width is fixed
		intChartWidth = (intButtonWidthSmall * 8) + intThinLinePixels[intModel];	

		//Chart width for the left part of the top rows
		int intTwoThirds = (intChartWidth * 2) / 3;
		// Rounding down to a multiple of 3 lets the three wide buttons in row 3 fill the left part
		// with no spare pixel: 458*2/3 = 305 becomes 303, which is three widths of 101.
		intTwoThirds = (intTwoThirds / 3) * 3;  //Has to divide by 3 for the wide buttons

		//Chart width remaining for the right part of the top rows
		int intOneThird = intChartWidth - intTwoThirds - intFatLinePixels[intModel];

		// The left part, the fat line and the right part add up to the chart width, so the right
		// part is 458-303-6 = 149. That is split in two for columns 5 and 6.
		intButtonWidthR1C5 = intOneThird / 2;
		intButtonWidthR1C6 = intButtonWidthR1C5;

		// When the right part is odd, the extra pixel goes to column 6, so 149 becomes 74 and 75.
		if (intButtonWidthR1C5 + intButtonWidthR1C6 != intOneThird) {
			intButtonWidthR1C6++;				
		}

		intButtonWidthR1C1 = intTwoThirds / 4;

		// Dividing the left part by 4 leaves a remainder of 0 to 3, which goes one pixel each to
		// the rightmost columns. Here 303/4 = 75 with 3 left over, so columns 2 to 4 become 76.
		int intLostPixels = intTwoThirds - (intButtonWidthR1C1 * 4);

		if (intLostPixels == 0) {
			intButtonWidthR1C2 = intButtonWidthR1C1;
			intButtonWidthR1C3 = intButtonWidthR1C1;
			intButtonWidthR1C4 = intButtonWidthR1C1;
		} else {
			if (intLostPixels == 1) {
				intButtonWidthR1C2 = intButtonWidthR1C1;
				intButtonWidthR1C3 = intButtonWidthR1C1;
				intButtonWidthR1C4 = intButtonWidthR1C1 + 1;
			} else {
				if (intLostPixels == 2) {
					intButtonWidthR1C2 = intButtonWidthR1C1;
					intButtonWidthR1C3 = intButtonWidthR1C1 + 1;
					intButtonWidthR1C4 = intButtonWidthR1C1 + 1;
				} else {
					intButtonWidthR1C2 = intButtonWidthR1C1 + 1;
					intButtonWidthR1C3 = intButtonWidthR1C1 + 1;
					intButtonWidthR1C4 = intButtonWidthR1C1 + 1;
				}
			}
		}

		// Each of the three wide buttons in row 3 takes a third of the left part, 101 in the
		// example.
		intButtonWidthWide = intTwoThirds / 3;

		/*
		 * Reduce width to allow for the thin lines between buttons
		 */
		intButtonWidthSmall = intButtonWidthSmall - intThinLinePixels[intModel];
		// As with the small width, each width loses one thin line, and drawButtons puts that line
		// back as its own view. After this step row 2 in the example is
		// 2+73+2+74+2+74+2+74+6+72+2+73+2 = 458, and row 4 is nine 2-pixel lines plus eight
		// 55-pixel buttons, also 458.
		intButtonWidthWide = intButtonWidthWide - intThinLinePixels[intModel];
		intButtonWidthR1C1 = intButtonWidthR1C1 - intThinLinePixels[intModel];
		intButtonWidthR1C2 = intButtonWidthR1C2 - intThinLinePixels[intModel];
		intButtonWidthR1C3 = intButtonWidthR1C3 - intThinLinePixels[intModel];
		intButtonWidthR1C4 = intButtonWidthR1C4 - intThinLinePixels[intModel];
		intButtonWidthR1C5 = intButtonWidthR1C5 - intThinLinePixels[intModel];
		intButtonWidthR1C6 = intButtonWidthR1C6 - intThinLinePixels[intModel];

		// The sizes are logged only when the debugmode string resource is "y".
		if (getResources().getString(R.string.debugmode).equals("y")) {
			Log.d(LOG_TAG, ", ChartWidth:" + Integer.toString(intChartWidth));
			Log.d(LOG_TAG, ", SmallWidth:" + Integer.toString(intButtonWidthSmall));
			Log.d(LOG_TAG, ", WideWidth:" + Integer.toString(intButtonWidthWide));
			Log.d(LOG_TAG, ", R1C1Width:" + Integer.toString(intButtonWidthR1C1));
			Log.d(LOG_TAG, ", R1C2Width:" + Integer.toString(intButtonWidthR1C2));
			Log.d(LOG_TAG, ", R1C3Width:" + Integer.toString(intButtonWidthR1C3));
			Log.d(LOG_TAG, ", R1C4Width:" + Integer.toString(intButtonWidthR1C4));
			Log.d(LOG_TAG, ", R1C5Width:" + Integer.toString(intButtonWidthR1C5));
			Log.d(LOG_TAG, ", R1C6Width:" + Integer.toString(intButtonWidthR1C6));
			Log.d(LOG_TAG, ", height:" + Integer.toString(intButtonHeight));
		}
	}


	/**
	 * Builds the chart inside chartWithSpacers as a margin spacer, a vertical chart layout and a
	 * second spacer, then adds a top gap, six horizontal rows and a grey line under each row.
	 * Every row starts with a thin line and follows each button with a line, so its width matches
	 * the sums in calculateDimensions. Rows 1 to 3 hold ids 25 to 40 in a four-plus-two column
	 * grid with a fat line before column 5, and rows 4 to 6 hold ids 1 to 24, eight small buttons
	 * each.
	 */
	private void drawButtons() 	{

		LinearLayout llChart = null;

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

		llRow1.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)); 
		llRow2.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)); 
		llRow3.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)); 
		llRow4.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)); 
		llRow5.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)); 
		llRow6.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)); 

		//Add page margins for the table
		LinearLayout layout = (LinearLayout)findViewById(R.id.chartWithSpacers);	
		newTextViewEmpty(layout, intPageMargin , LayoutParams.WRAP_CONTENT);

		//Add the chart for the buttons
		llChart = new LinearLayout(this);
		llChart.setOrientation(LinearLayout.VERTICAL);
		llChart.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT)); 
		layout.addView(llChart);

		//Add other page margin
		newTextViewEmpty(layout, intPageMargin, LayoutParams.WRAP_CONTENT);

		// The gap above the chart uses the top margin for the current orientation. The line drawn
		// after it stops where row 1 ends, because row 1 has no column 6 button: 458-73-2 = 383,
		// which is the 303 left part plus the 6 fat line, the 72 for column 5 and its 2 pixel
		// line.
		if (intLandscapeOrPortrait == 1) {
			newTextViewEmpty(llChart, LayoutParams.MATCH_PARENT, intTopMarginLand[intModel]);
		}else {
			newTextViewEmpty(llChart, LayoutParams.MATCH_PARENT, intTopMarginPort[intModel]);
		}

		//Make line over top buttons, remove final pixels of fat line width. So that bottom button row does not get shown after it
		newTextViewLine(llChart,intChartWidth - intButtonWidthR1C6 - intThinLinePixels[intModel],intThinLinePixels[intModel]);  

		//Row 1
		llChart.addView(llRow1);

		//Left line
		newTextViewLine(llRow1, intThinLinePixels[intModel] , LayoutParams.MATCH_PARENT);
		newButton(llRow1, intButtonWidthR1C1, intButtonHeight, 25); 

		//Middle bar
		newTextViewLine(llRow1,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow1, intButtonWidthR1C2, intButtonHeight, 26); 

		//Middle bar
		newTextViewLine(llRow1,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow1, intButtonWidthR1C3, intButtonHeight, 27); 

		//Middle bar
		newTextViewLine(llRow1,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow1, intButtonWidthR1C4, intButtonHeight, 28); 

		//Right bold line
		newTextViewLine(llRow1,intFatLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow1, intButtonWidthR1C5, intButtonHeight, 36); 

		//Middle thin bar
		newTextViewLine(llRow1,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);

		//Make line along bottom, R1C6 is not a button in row 1
		newTextViewLine(llChart,intChartWidth,intThinLinePixels[intModel]);  

		//Row 2
		llChart.addView(llRow2);

		//Left line
		newTextViewLine(llRow2,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow2, intButtonWidthR1C1, intButtonHeight, 29); 

		//Middle thin bar
		newTextViewLine(llRow2,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow2, intButtonWidthR1C2, intButtonHeight, 30); 

		//Middle thin bar
		newTextViewLine(llRow2,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow2, intButtonWidthR1C3, intButtonHeight, 31); 

		//Middle thin bar
		newTextViewLine(llRow2,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow2, intButtonWidthR1C4, intButtonHeight, 32); 

		//Right bold line
		newTextViewLine(llRow2,intFatLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow2, intButtonWidthR1C5, intButtonHeight, 37); 

		//Middle thin bar
		newTextViewLine(llRow2,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow2, intButtonWidthR1C6, intButtonHeight, 38); 

		//Middle thin bar
		newTextViewLine(llRow2,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);

		//Make line along bottom
		newTextViewLine(llChart,intChartWidth,intThinLinePixels[intModel]);  

		//Row 3
		llChart.addView(llRow3);

		//Left line
		newTextViewLine(llRow3,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		// Row 3 puts three wide buttons in the left part instead of four, then columns 5 and 6,
		// and a fat line goes underneath it.
		newButton(llRow3, intButtonWidthWide, intButtonHeight, 33); 

		//Middle thin bar
		newTextViewLine(llRow3, intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow3, intButtonWidthWide, intButtonHeight, 34); 

		//Middle thin bar
		newTextViewLine(llRow3, intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow3, intButtonWidthWide, intButtonHeight, 35); 

		//Right bold line
		newTextViewLine(llRow3,intFatLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow3, intButtonWidthR1C5, intButtonHeight, 39); 

		//Middle thin bar
		newTextViewLine(llRow3,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow3, intButtonWidthR1C6, intButtonHeight, 40); 

		//Middle thin bar
		newTextViewLine(llRow3,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);

		//Make line along bottom
		newTextViewLine(llChart,intChartWidth,intFatLinePixels[intModel]);

		//Row 4
		llChart.addView(llRow4);

		//Left line
		newTextViewLine(llRow4,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		// Rows 4 to 6 span the full chart with eight equal small buttons each, ids 1 to 24 in
		// reading order.
		newButton(llRow4, intButtonWidthSmall, intButtonHeight, 1); 

		//Middle bar
		newTextViewLine(llRow4,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow4, intButtonWidthSmall, intButtonHeight, 2); 

		//Middle bar
		newTextViewLine(llRow4,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow4, intButtonWidthSmall, intButtonHeight, 3); 

		//Middle bar
		newTextViewLine(llRow4,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow4, intButtonWidthSmall, intButtonHeight, 4); 

		//Middle bar
		newTextViewLine(llRow4,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow4, intButtonWidthSmall, intButtonHeight, 5); 

		//Middle bar
		newTextViewLine(llRow4,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow4, intButtonWidthSmall, intButtonHeight, 6); 

		//Middle bar
		newTextViewLine(llRow4,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow4, intButtonWidthSmall, intButtonHeight, 7); 

		//Middle bar
		newTextViewLine(llRow4,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow4, intButtonWidthSmall, intButtonHeight, 8); 

		//Middle line
		newTextViewLine(llRow4,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);

		//Make line along bottom
		newTextViewLine(llChart,intChartWidth,intThinLinePixels[intModel]); 

		//Row 5
		llChart.addView(llRow5);

		//Left line
		newTextViewLine(llRow5,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow5, intButtonWidthSmall, intButtonHeight, 9); 

		//Middle bar
		newTextViewLine(llRow5,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow5, intButtonWidthSmall, intButtonHeight, 10); 

		//Middle bar
		newTextViewLine(llRow5,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow5, intButtonWidthSmall, intButtonHeight, 11); 

		//Middle bar
		newTextViewLine(llRow5,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow5, intButtonWidthSmall, intButtonHeight, 12); 

		//Middle bar
		newTextViewLine(llRow5,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow5, intButtonWidthSmall, intButtonHeight, 13); 

		//Middle bar
		newTextViewLine(llRow5,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow5, intButtonWidthSmall, intButtonHeight, 14); 

		//Middle bar
		newTextViewLine(llRow5,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow5, intButtonWidthSmall, intButtonHeight, 15); 

		//Middle bar
		newTextViewLine(llRow5,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow5, intButtonWidthSmall, intButtonHeight, 16); 

		//Middle thin bar
		newTextViewLine(llRow5,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		
		//Make line along bottom
		newTextViewLine(llChart,intChartWidth,intThinLinePixels[intModel]); 
		
		//Row 6
		llChart.addView(llRow6);

		//Left line
		newTextViewLine(llRow6,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow6, intButtonWidthSmall, intButtonHeight, 17); 

		//Middle bar
		newTextViewLine(llRow6,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow6, intButtonWidthSmall, intButtonHeight, 18); 

		//Middle bar
		newTextViewLine(llRow6,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow6, intButtonWidthSmall, intButtonHeight, 19); 

		//Middle bar
		newTextViewLine(llRow6,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow6, intButtonWidthSmall, intButtonHeight, 20); 

		//Middle bar
		newTextViewLine(llRow6,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow6, intButtonWidthSmall, intButtonHeight, 21); 

		//Middle bar
		newTextViewLine(llRow6,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow6, intButtonWidthSmall, intButtonHeight, 22); 

		//Middle bar
		newTextViewLine(llRow6,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow6, intButtonWidthSmall, intButtonHeight, 23); 

		//Middle bar
		newTextViewLine(llRow6,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);
		newButton(llRow6, intButtonWidthSmall, intButtonHeight, 24); 

		//Middle bar
		newTextViewLine(llRow6,intThinLinePixels[intModel], LayoutParams.MATCH_PARENT);

		//Make line along bottom
		newTextViewLine(llChart,intChartWidth,intThinLinePixels[intModel]);

		btnGeneric = (Button) findViewById(R.id.backbutton);
		btnGeneric.setOnClickListener(this);
	}

	/**
	 * Adds a transparent spacer of the given size, used for the page margins and the gap above the
	 * chart.
	 */
	private void newTextViewEmpty(LinearLayout layout, int intWidth,int intHeight)  {
		TextView tvGeneric = new TextView(this);
		tvGeneric.setBackgroundColor(Color.TRANSPARENT);
		tvGeneric.setLayoutParams(new LayoutParams(intWidth,intHeight)); 
		tvGeneric.setText("");
		layout.addView(tvGeneric);
	}

	/**
	 * A line is a TextView filled with grey. Inside a row its height is MATCH_PARENT so it spans
	 * the row, and under a row its width is the chart width.
	 */
	private void newTextViewLine(LinearLayout layout, int intWidth,int intHeight) {
		tvGeneric = new TextView(this);
		tvGeneric.setLayoutParams(new LayoutParams(intWidth,intHeight)); 
		tvGeneric.setBackgroundColor(0xFF707070); 
		layout.addView(tvGeneric);
	}

	/**
	 * The id serves both as the view id that onTouch and onLongClick read back and as the index
	 * into the phoneme, audio and example arrays, so every chart button needs an item with that id
	 * in the XML. The background is transparent so only the label shows until onTouch highlights
	 * it, and all three listeners point back to this activity.
	 */
	private void newButton(LinearLayout layout, int intWidth, int intHeight, int intID) {
		Button btnGeneric = new Button(this);
		btnGeneric.setWidth(intWidth);
		btnGeneric.setHeight(intHeight);
		btnGeneric.setTextColor(0xFFDDDCDC); 
		btnGeneric.setTextSize(intTextSize[intModel]);
		btnGeneric.setId(intID);
		btnGeneric.setText(phoneme[intID]);
		btnGeneric.setTypeface(face);
		btnGeneric.setBackgroundColor(Color.TRANSPARENT);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		btnGeneric.setGravity(Gravity.CENTER);
		btnGeneric.setLayoutParams(lp); 
		btnGeneric.setPadding(0, 0, 0, 0);
		btnGeneric.setOnTouchListener(this);
		btnGeneric.setOnClickListener(this);
		btnGeneric.setOnLongClickListener(this);
		layout.addView(btnGeneric);
	}


	public void mapButtons() throws IOException {
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Asks for a 32-bit RGBA surface for the window.
		getWindow().setFormat(PixelFormat.RGBA_8888);		
	}

	//Read each item in the XML chart data into the phoneme, audio and example arrays
	private void parseChartData() throws XmlPullParserException, IOException {
		// next is called once before the event type is read, which moves the parser off its
		// starting state. An item with no id attribute lands in index 0, and a later item with the
		// same id overwrites the earlier one.
		XmlResourceParser myxml = getBaseContext().getResources().getXml(R.xml.us_chart_data);
		myxml.next();
		int eventType = myxml.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if(eventType == XmlPullParser.START_DOCUMENT) {
			} else if(eventType == XmlPullParser.START_TAG) {
				if (myxml.getName().equalsIgnoreCase("item")) { 	
					int i = myxml.getAttributeIntValue(null,"id",0);
					phoneme[i] = myxml.getAttributeValue(null,"phoneme");
					audio[i] =  myxml.getAttributeValue(null,"audio");
					exampleword[i] =  myxml.getAttributeValue(null,"exampleword");
					exampleaudio[i] =  myxml.getAttributeValue(null,"exampleaudio");
				}
			}
			eventType = myxml.next();
		}
		myxml.close();
	}

	//Long Click: Purpose is to say the word separately 
	@Override
	public boolean onLongClick(View v) {
		// The example word appears at once and ClearWordTask blanks it about a second later. The
		// long press plays exampleaudio, and passing true skips the check in makeSound that blocks
		// a second sound for the same button.
		tvGeneric = (TextView) findViewById(R.id.wordpressed);
		tvGeneric.setText(exampleword[v.getId()]);	
		try {
			Thread.sleep(300);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		new ClearWordTask().execute("");

		// Each sound is addressed as an android.resource URI, with the classname string in the
		// package position and the raw resource name taken from the chart data.
		String soundFile = "android.resource://" + getString(R.string.classname) + "/raw/" + exampleaudio[v.getId()];
		try {
			makeSound(soundFile, v, true);
		} catch (IOException e) {
			//Sound could not be played, ignore
		}
		
		//true: Consume the long click action
		//Returns true if the callback consumed the long click, false otherwise.
		return(true); 
	}


	//Press plays the sound and highlights the button, release clears it
	@Override
	public boolean onTouch(View v, MotionEvent me) {
		// Back button. ACTION_DOWN shows the pressed image for the current model. ACTION_UP
		// closes the activity; a move or cancel does not.
		if (v.getId() == R.id.backbutton ) {
			if (me.getAction()==MotionEvent.ACTION_DOWN) { 
				//1st Finger or mouse down
				btnGeneric = (Button) findViewById(R.id.backbutton);
				if (intModel == 0) btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.pngbackbuttonpressed240));
				if (intModel == 1) btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
				if (intModel == 2) btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.pngbackbuttonpressed));
				if (intModel == 3) btnGeneric.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.pngbackbuttonpressed800));
				btnGeneric.setTextColor(0xFF444850);			
			} else if (me.getAction()==MotionEvent.ACTION_UP) {
				finish();
			} 
		} else {		
			// Because onTouch returns false, the same touch still reaches onClick and onLongClick.
			// A long press on a chart button therefore plays the short sound on press and the
			// example audio afterwards.
			if (getResources().getString(R.string.debugmode).equals("y")) Log.d(LOG_TAG,", ID:" + Integer.toString(v.getId()));
			// The sound starts on press, not on click.
			if (me.getAction()==MotionEvent.ACTION_DOWN) { 
				//1st Finger or mouse down
				String soundFile = "android.resource://" + getString(R.string.classname) + "/raw/" + audio[v.getId()];
				try {
					makeSound(soundFile, v, false);
				} catch (IOException e) {
					//Sound could not be played, ignore
				}

				// The pressed button turns light grey with dark text. ACTION_UP does not undo this
				// straight away; ClearButtonTask restores it later.
				btnGeneric = (Button) findViewById(v.getId());
				btnGeneric.setBackgroundColor(0xFFDCDCDC);
				btnGeneric.setTextColor(0xFF444850);			
			} 
			if (me.getAction()==MotionEvent.ACTION_UP) { 
				//Turn off the last fingers down events
				btnGeneric = (Button) findViewById(v.getId());

				// With the thread pool executor, each release starts its own 500 ms wait instead
				// of queuing behind earlier clears, so quick presses on different buttons each
				// clear on time.
				ClearButtonTask cbt = new ClearButtonTask();
				cbt.setButton(btnGeneric);
				cbt.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
			} 
		}
		
		//false: The callback did not consume the event, and wish the event to be processed by other handlers.
		//If finished with the event, return true
		return(false); 
	}	


	/**
	 * Waits half a second off the UI thread, then in onPostExecute, which runs on the UI thread,
	 * returns the button to its transparent background and light text. setButton must be called
	 * before the task is executed, or onPostExecute has no button to restore.
	 */
	private class ClearButtonTask extends AsyncTask<String, Void, String> {
		private Button btnGeneric =  null;
		
		public void setButton(Button btn) { 
			btnGeneric = btn;
		}
		
		@Override
		protected void onPreExecute() {	}
   
		@Override
        protected String doInBackground(String... args) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return "";
        }
   
		@Override
        protected void onPostExecute(String result) {
			btnGeneric.setBackgroundColor(Color.TRANSPARENT);
			btnGeneric.setTextColor(0xFFDDDCDC);    		
        }
    }

	/**
	 * Waits one second off the UI thread, then blanks the wordpressed text view in onPostExecute
	 * on the UI thread.
	 */
	private class ClearWordTask extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() { }
   
		@Override
        protected String doInBackground(String... args) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return "";
        }
   
		@Override
        protected void onPostExecute(String result) {
			TextView tv = (TextView) findViewById(R.id.wordpressed);
			tv.setText("");  		
        }
    }


	
	//Called from touch and from long click
	private void makeSound(String strFile,View v, boolean boolLongClick) throws IOException{

		System.out.println("Manufacturer:" + android.os.Build.MANUFACTURER +
				", Model:" + android.os.Build.MODEL + 
				", Product:" + android.os.Build.PRODUCT +
				", ID:" + android.os.Build.ID +
				", Device:" + android.os.Build.DEVICE);	


		int i;
		boolean found = false;
		// For a short press, a slot that is in use and tagged with this button's id means its
		// sound is still playing, so found becomes true and nothing new starts. For example,
		// pressing id 5 twice quickly plays one sound; once onCompletion frees the slot, the next
		// press plays it again.
		if (boolLongClick == false) {
			//Look through array and see if id is there for short button click
			//Ok to play long click sound more than once
			for(i = 1;i <= soundEntries && found == false;i ++) {
				int intID = v.getId();
				if (boolMediaPlayerInUse[i] == true && soundBeingPlayed[i] == intID) {
					found =true;
				}
			}
		}

		
		//Ok to play the word on a long click more than once, as well as playing the sound for the short click
		if (found == false) {

			String strDumpInfo = "";
			strDumpInfo = GlobalFunctions.PrepareDumpInfo( "MakeSound:" + strFile);
			
			Uri path = Uri.parse(strFile);
			try {
				// A slot is chosen in order: reuse a finished slot if intSoundsFree says one
				// exists, otherwise create slot soundEntries+1 up to 10, otherwise -1 and the
				// sound is dropped. With ten sounds playing and none finished, an eleventh press
				// plays nothing and throws nothing.
				int intCurrentPlayer = 0;

				//If a media player has been freed then reuse it
				if (intSoundsFree > 0){
					found = false;
					for(i = 1;i <= soundEntries && found == false;i ++) {
						if (boolMediaPlayerInUse[i] == false) {
							found =true;
							intSoundsFree--;
							intCurrentPlayer = i;
						}
					}
				} else {
					//Nobody is available so if we have not created 10 players then create a new one
					if (soundEntries >= intMaxSimultaneousSounds) {
						intCurrentPlayer = -1;
					}else {
						soundEntries++;
						intCurrentPlayer = soundEntries;
					}
				}

				if (intCurrentPlayer > 0){
					// Every play creates a fresh MediaPlayer in the slot. Any player that was
					// there before was already released by onCompletion before the slot was marked
					// free.
					mpMediaPlayer[intCurrentPlayer] = MediaPlayer.create(this,path); 
					if (mpMediaPlayer[intCurrentPlayer] == null) {
						strDumpInfo = GlobalFunctions.PrepareDumpInfo( "Cannot create MediaPlayer for MP3:" + strFile);
						System.out.println("Cannot create MediaPlayer for MP3:" + path);
						System.out.println("Manufacturer:" + android.os.Build.MANUFACTURER +
								", Model:" + android.os.Build.MODEL + 
								", Product:" + android.os.Build.PRODUCT +
								", ID:" + android.os.Build.ID +
								", Device:" + android.os.Build.DEVICE);	
						makeToast("Unexpected error - Cannot Create Media Player");
						intSoundsFree++;		// The slot plays nothing, so it is free again
						return;
					}

					mpMediaPlayer[intCurrentPlayer].setLooping(false);
					mpMediaPlayer[intCurrentPlayer].setOnCompletionListener(this);
					mpMediaPlayer[intCurrentPlayer].start();
					// The slot is marked in use and tagged with the button id only after start,
					// and these two values are what the duplicate check and onCompletion read.
					boolMediaPlayerInUse[intCurrentPlayer] = true;
					soundBeingPlayed[intCurrentPlayer] = v.getId(); 
				}

			} catch (IllegalStateException e) {
				e.printStackTrace();
				throw new IOException( "Illegal operation missing:Path" + path);
			} catch (NullPointerException e) {
				e.printStackTrace();
				throw new IOException(strDumpInfo);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				throw new IOException( "Out of memory:Path" + path);
			} catch (java.lang.ArrayIndexOutOfBoundsException e) {
				e.printStackTrace();
				throw new IOException( "Illegal Array access");
			} catch (Exception e) {
				e.printStackTrace();
				throw new IOException( "General Exception:Path" + path);
			}
		}
	}
	
	
    /**
     * Stops and releases the finished player, then looks for it among slots 1 to soundEntries,
     * marks that slot free and increments intSoundsFree so makeSound can reuse it. The slot keeps
     * the released reference until makeSound replaces it.
     */
    @Override  
    public void onCompletion(MediaPlayer mp) {  
        mp.stop();
        mp.release();

		int i;
		boolean found;
		found = false;
		//Mark the finished player as free for reuse
		for(i = 1;i <= soundEntries && found == false;i ++) {
			if (mp.equals(mpMediaPlayer[i])) {
				found =true;
				boolMediaPlayerInUse[i] = false;
				intSoundsFree++;
			}
		}	
    } 
    
	/**
	 * Returns true only when Integer.parseInt accepts the whole string; null, empty, non-numeric
	 * or out-of-range input gives false.
	 */
	public boolean isInteger(String input) {
		boolean result = false;
		try {
			Integer.parseInt(input);
			result = true;
		} catch (Exception e) {}
		return result;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Rebuilds the whole screen for the new size. setContentView replaces the old views, so
		// setupScreen parses the chart data again, recomputes every size and draws all the buttons
		// afresh.
		super.onConfigurationChanged(newConfig);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

		//Redraw the screen for the new orientation
		setupScreen();
	}

	//Handle other buttons here
	@Override
	public void onClick(View v) {
		// Chart buttons also arrive here, but only the back button acts on a click; their sounds
		// are started in onTouch.
		if (v.getId() == R.id.backbutton ) {
			finish();
		}
	}

	//Public method creating a toast message.
	public void makeToast(String strMessage) {
		// Shows a short toast on the application context; makeSound uses it when a MediaPlayer
		// cannot be created.
		Context context = getApplicationContext();
		CharSequence text = strMessage;
		int duration = Toast.LENGTH_SHORT;
	
		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
	}

	/**
	 * Logs overall device memory, then collects the running processes into a map sorted by pid.
	 * For a process whose name matches the classname string, it logs the private dirty, PSS and
	 * shared dirty totals.
	 */
	private void DebugDumpMemory() {
		//Memory Info
		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memoryInfo);
		Log.i(LOG_TAG, " memoryInfo.availMem "		+ memoryInfo.availMem + "\n" );
		Log.i(LOG_TAG, " memoryInfo.lowMemory " + memoryInfo.lowMemory + "\n" );
		Log.i(LOG_TAG, " memoryInfo.threshold " + memoryInfo.threshold + "\n" );


		List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
		Map<Integer, String> pidMap = new TreeMap<Integer, String>();
		for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses)
		{
			pidMap.put(runningAppProcessInfo.pid, runningAppProcessInfo.processName);
		}
		Collection<Integer> keys = pidMap.keySet();
		for(int key : keys) {
			String strMacmillanAppName = getString(R.string.classname);
			// Memory info is requested for one pid at a time, so each result array describes only
			// that process, and its name is looked up again from the map.
			int pids[] = new int[1];
			pids[0] = key;      
			Debug.MemoryInfo[] memoryInfoArray = activityManager.getProcessMemoryInfo(pids);    
			for(android.os.Debug.MemoryInfo pidMemoryInfo: memoryInfoArray)
			{
				String strAppName = pidMap.get(pids[0]);				
				if (strMacmillanAppName.matches(strAppName) ) {
					Log.i(LOG_TAG, String.format("** MEMINFO in pid %d [%s] **\n",pids[0],pidMap.get(pids[0])));
					Log.i(LOG_TAG, " pidMemoryInfo.getTotalPrivateDirty(): " 	+ pidMemoryInfo.getTotalPrivateDirty() + "\n" );
					Log.i(LOG_TAG, " pidMemoryInfo.getTotalPss(): " 			+ pidMemoryInfo.getTotalPss() + "\n" );
					Log.i(LOG_TAG, " pidMemoryInfo.getTotalSharedDirty(): " 	+ pidMemoryInfo.getTotalSharedDirty() + "\n" );
				}
			}     
		}
	}
	

}
