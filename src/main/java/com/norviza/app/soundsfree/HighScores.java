/*
 * Displays a table of six saved high scores: Read, Write and Listen, each in a 3-minute and a
 * 3-lives variant, read from the "Sounds" preferences. onCreate and configuration changes run
 * setupScreen, which calls getScreenSizes to choose a layout and sizes through GlobalFunctions,
 * wires the back and home buttons, and then calls drawChart to build the table as views.
 * getScreenSizes has to run before any findViewById call, because it is what sets the content
 * view. drawChart relies on the fields that getScreenSizes fills in. onTouch uses the same screen
 * model and bar size to choose the pressed-button images.
 */
package com.norviza.app.soundsfree;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

public class HighScores extends Activity implements OnTouchListener {
	String LOG_TAG = "HighScores";
	/**
	 * Read only in onCreate, so the analytics checks in onStart and onStop use the value stored
	 * when the activity was created, even if the preference changes later.
	 */
	boolean boolPrivacyOptOut;
	
	/**
	 * Preferences file that holds the opt-out flag, the six high-score keys and the "gotomainmenu"
	 * flag written by the home button.
	 */
	public static final String PREFS_NAME = "Sounds";

	/**
	 * Screen model number set in getScreenSizes. onTouch reads it again to pick pressed drawables,
	 * where 0 through 5 are handled and any other value leaves the button unchanged.
	 */
	int intModel = 0;
	int intScreenNo = 0;
	int intAvailableHeight = 0;
	int intPageMargin = 0;
	int intLandscapeOrPortrait = 0; // 0=Portrait 1=Landscape

	int intCellHeight = 0;
	int intCellWidth = 0;
	int intWidth = 0;
	int intHeight = 0;
	int intScaledWidth = 0;
	int intScaledHeight = 0;
	int intHighScoresPromptTextSize=0;
	int intHighScoresHeaderTextSize=0;

	int intTopBarHeight = 0;
	int intbackBarHeight = 0;
	int intThinLinePixels = 0;
	int intTopMarginPortrait = 0;
	int intTopMarginLandscape = 0;
	/**
	 * Pressed-image size for the back button. A positive value overrides the model-based choice in
	 * onTouch.
	 */
	int intBackHomeBarSize = 0;

	TextView tvGeneric = null;
	
	Typeface face = null;

	public void onResume(){
		super.onResume();

		// In emulator mode the whole screen is rebuilt on every resume. setContentView inflates a
		// fresh layout first, so drawChart adds its rows to a new, empty WorkPanel instead of
		// duplicating them.
		if ((getResources().getString(R.string.emulatormode).equals("y"))) {   
			// Redraw the screen to get correct Screen Sizes
			setupScreen();
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		boolPrivacyOptOut = settings.getBoolean("PrivacyOptOut", false);

		setupScreen();
	}
	
	// Google Analytics
		public void onStart() {
			super.onStart();
			// Tracking starts and stops only when the user has not opted out. Both calls test the
			// same flag, so they stay paired.
			if (boolPrivacyOptOut == false) {
				EasyTracker tracker = EasyTracker.getInstance(this);
				tracker.activityStart(this); // Activity Start
			}
		}

		public void onStop() {
			super.onStop();
			if (boolPrivacyOptOut == false) {
				EasyTracker.getInstance(this).activityStop(this); // Activity Stop
			}
		}

		/**
		 * Measures the window in pixels, loads the layout and sizes, and applies the font and
		 * touch listener to the buttons. It then rebuilds the table, and it can be called again at
		 * any time to redraw from scratch.
		 */
		private void setupScreen() {
		// Set Screen Sizes
		intHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
		intWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();

		// Convert Pixels to DIP's
		float scale = getResources().getDisplayMetrics().density;
		intScaledWidth = (int) (intWidth / scale);
		intScaledHeight = (int) (intHeight / scale);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Must come before the findViewById calls below, since this call is what inflates the
		// layout that contains backbutton, homebutton and WorkPanel.
		getScreenSizes();
		// Loaded before drawChart because every text helper applies this typeface to its views.
		face = Typeface.createFromAsset(this.getAssets(),
				"fonts/Gil_____.TTF");
	
		// Add OnTouch Listeners
		Button btnGeneric;

		// Back Button
		btnGeneric = (Button) findViewById(R.id.backbutton);
		btnGeneric.setTypeface(face);
		btnGeneric.setOnTouchListener(this);

		// Home Button
		Button btnHomeButton;
		btnHomeButton = (Button) findViewById(R.id.homebutton);
		btnHomeButton.setOnTouchListener(this);

		drawChart();	
	}

	/**
	 * Picks the screen model from the portrait-normalised size and density, inflates the matching
	 * layout, and stores the per-model sizes that drawChart and onTouch use.
	 */
	private void getScreenSizes() {

		// Depending on Orientation - Swap Landscape Names to Portait values
		// to simplify coding and sizes for individual screens
		int intScreenWidth = intWidth;
		int intScreenHeight = intHeight;


		// Normalises to portrait, so the same model is chosen in both orientations. For example,
		// 800x480 landscape is looked up as width 480 and height 800.
		if (intHeight < intWidth) {
			intScreenWidth = intHeight;
			intScreenHeight = intWidth;
		}

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		intScreenNo = GlobalFunctions.SCREEN_HIGH_SCORES;
		// Screen Modes
		intModel = GlobalFunctions.getScreenModelNo(intScreenNo, intScreenHeight,
				intScreenWidth, metrics.densityDpi);

		// Based on Screen Model No - Generate the Back and Top Layouts and Get the Values
		String strBaseLayout = GlobalFunctions.getScreenValue(intScreenNo, intModel, GlobalFunctions.PROP_BASE_LAYOUT);
		// The base-layout value names a layout variant. Any unrecognised value, like "480", falls
		// back to the default highscores layout.
		if (strBaseLayout.equalsIgnoreCase("240")) {
			setContentView(R.layout.highscores240); 
		} else if (strBaseLayout.equalsIgnoreCase("320"))	{
			setContentView(R.layout.highscores320); 
		} else if (strBaseLayout.equalsIgnoreCase("480"))	{
			setContentView(R.layout.highscores); 
		} else if (strBaseLayout.equalsIgnoreCase("600"))	{
			setContentView(R.layout.highscores600); 
		} else if (strBaseLayout.equalsIgnoreCase("800"))	{
			setContentView(R.layout.highscores800); 
		} else {
			setContentView(R.layout.highscores); // Default 480
		}

		// Debug aid, controlled by a resource string, that shows which model and base layout were
		// chosen.
		if ((getResources().getString(R.string.emulatormodeshowscreensmodels).equals("y"))) { 
			CharSequence mText = "Screen Type: " + GlobalFunctions.getModelName(intModel) + "\nBase Layout:" + strBaseLayout;
			Toast toast = Toast.makeText(this, mText, Toast.LENGTH_LONG);
			toast.show();
		}

		// Text sizes, bar heights, line thickness and margins all come from the per-model table,
		// so changing a screen's look means changing GlobalFunctions, not this code.
		intHighScoresPromptTextSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_HIGH_SCORES_PROMPT_SIZE);
		intHighScoresHeaderTextSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_HIGH_SCORES_HEADER_SIZE);
		intTopBarHeight = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_TOP_BAR_HEIGHT);
		intbackBarHeight = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_BACK_BAR_HEIGHT);
		intThinLinePixels = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_THIN_LINE_PIXELS);
		intTopMarginPortrait = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_TOP_MARGIN_PORTRAIT);
		intTopMarginLandscape = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_TOP_MARGIN_LANDSCAPE);
		intBackHomeBarSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_BACK_HOME_BAR_SIZE);
	}
	
	public void onContentChanged() {
		super.onContentChanged();
	}
	
	/**
	 * Builds the table inside WorkPanel. From top to bottom it adds spacers and the "High Scores"
	 * title, a column-header row, then three score rows with a thin rule between each pair.
	 * Missing scores show as 0.
	 */
	private void drawChart() {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		int intHighScoreRead3Mins = settings.getInt("HighScoreRead3Mins",0);
		int intHighScoreWrite3Mins = settings.getInt("HighScoreWrite3Mins",0);
		int intHighScoreListen3Mins = settings.getInt("HighScoreListen3Mins",0);
		int intHighScoreRead3Lives = settings.getInt("HighScoreRead3Lives",0);
		int intHighScoreWrite3Lives = settings.getInt("HighScoreWrite3Lives",0);
		int intHighScoreListen3Lives = settings.getInt("HighScoreListen3Lives",0);
		// These two spacers only shrink the table height. The spacer views added below compute
		// their own percentages of intHeight.
		int intTopSpacer = intHeight * 5 / 100;
		int intAboveTableSpacer = intHeight * 8 / 100;

		// Calculate the Available Height on the screen
		intLandscapeOrPortrait = 0; // 0=Portrait 1=Landscape
		// Landscape and portrait subtract different top margins. intWidth equal to intHeight
		// counts as portrait.
		if (intWidth > intHeight) {
			// Landscape Screen
			intLandscapeOrPortrait = 1;
			intAvailableHeight = intHeight - intTopBarHeight - intbackBarHeight - intTopMarginLandscape;
		} else {
			intAvailableHeight = intHeight - intTopBarHeight - intbackBarHeight - intTopMarginPortrait;
		}
		
		// Example: at an 800 px height, with bars of 50 and 60 and a margin of 10, the available
		// height is 680. The table is then 680 - 40 - 64 - 20 = 556, and each of the 5 rows is 111
		// px.
		int intTableHeight = intAvailableHeight - intTopSpacer - intAboveTableSpacer - 20;  // (5% being TopSpacer, 8% being AboveTable Spacer, +20 spare)

		// Number of rows 5
		intCellHeight = intTableHeight / 5;
		
		// Cell size should be 5% and 90% and 5% of screen size
		intPageMargin = (intWidth * 10 / 200);
		// Example: at a 480 px width, the margin is 480*10/200 = 24 on each side, and each of the
		// 3 columns is (480 - 48)/3 = 144 px. The divider lines add to this total.
		intCellWidth = (intWidth - (intPageMargin * 2)) / 3; // Third because of 3 columns
		
		LinearLayout layout;
		LinearLayout llRow;

		// Must exist in whichever layout getScreenSizes inflated, or the addView calls below fail.
		layout = (LinearLayout) findViewById(R.id.WorkPanel);

		// Vertical spacing above the title: a 2% blank view, an empty 5% row, then the 8% title
		// row indented by the page margin.
		newTextView(layout, LinearLayout.LayoutParams.FILL_PARENT, intHeight  * 2 / 100, "");
	
		// New Row Layout
		llRow = new LinearLayout(this);
		llRow.setOrientation(LinearLayout.HORIZONTAL);
		llRow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				intHeight * 5 / 100));
		layout.addView(llRow);

		llRow = new LinearLayout(this);
		llRow.setOrientation(LinearLayout.HORIZONTAL);
		llRow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				intHeight * 8 / 100));
		newTextView(llRow, intPageMargin, intHeight * 8 / 100, "");
		newHeaderLeftAlign(llRow,LinearLayout.LayoutParams.FILL_PARENT,
				intHeight * 8 / 100,"High Scores");
		layout.addView(llRow);
		
		newTextView(layout, LinearLayout.LayoutParams.FILL_PARENT, intHeight  * 5 / 100, "");


		// New Row Layout
		llRow = new LinearLayout(this);
		llRow.setOrientation(LinearLayout.HORIZONTAL);
		llRow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				intCellHeight));
		
		newTextView(llRow, intPageMargin, intCellHeight, "");

		// The header row leaves the first column blank above the mode labels, and a thin vertical
		// line comes before each score column.
		newTextView(llRow, intCellWidth, intCellHeight, "");
		newTextViewLine(llRow, intThinLinePixels, intCellHeight);
		newTextView(llRow, intCellWidth, intCellHeight, "3 MINS");
		
		newTextViewLine(llRow, intThinLinePixels, intCellHeight);
		newTextView(llRow, intCellWidth, intCellHeight, "3 LIVES");
		
		newTextView(llRow, intPageMargin, intCellHeight, "");

		layout.addView(llRow);

		// New Row Layout
		llRow = new LinearLayout(this);
		llRow.setOrientation(LinearLayout.HORIZONTAL);
		llRow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				intThinLinePixels));
		// Horizontal rule: a blank block as wide as the margin, then a gray line spanning the full
		// table width.
		newTextViewBlankLine(llRow, intPageMargin, intThinLinePixels);
		newTextViewLine(llRow, intWidth - (intPageMargin * 2), intThinLinePixels);
		layout.addView(llRow);

	
		// New Row Layout
		llRow = new LinearLayout(this);
		llRow.setOrientation(LinearLayout.HORIZONTAL);
		llRow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				intCellHeight));
		// In score rows the text views wrap their content height, while the dividers take the full
		// cell height, so the vertical lines still join from row to row.
		newTextView(llRow, intPageMargin, LayoutParams.WRAP_CONTENT, "");
		
		newTextViewLeftAlign(llRow, intCellWidth, LayoutParams.WRAP_CONTENT, "READ");
		
		newTextViewLine(llRow, intThinLinePixels, intCellHeight);
		newTextView(llRow, intCellWidth, LayoutParams.WRAP_CONTENT, Integer.toString(intHighScoreRead3Mins));
		
		newTextViewLine(llRow, intThinLinePixels, intCellHeight);
		newTextView(llRow, intCellWidth, LayoutParams.WRAP_CONTENT, Integer.toString(intHighScoreRead3Lives));
		
		layout.addView(llRow);

		// New Row Layout
		llRow = new LinearLayout(this);
		llRow.setOrientation(LinearLayout.HORIZONTAL);
		llRow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				intThinLinePixels));
		newTextViewBlankLine(llRow, intPageMargin, intThinLinePixels);
		newTextViewLine(llRow, intWidth - (intPageMargin * 2), intThinLinePixels);
		layout.addView(llRow);
		
		
		// New Row Layout
		llRow = new LinearLayout(this);
		llRow.setOrientation(LinearLayout.HORIZONTAL);
		llRow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				intCellHeight));
		newTextView(llRow, intPageMargin, LayoutParams.WRAP_CONTENT, "");
		
		newTextViewLeftAlign(llRow, intCellWidth, LayoutParams.WRAP_CONTENT, "WRITE");
		newTextViewLine(llRow, intThinLinePixels, intCellHeight);
		newTextView(llRow, intCellWidth, LayoutParams.WRAP_CONTENT, Integer.toString(intHighScoreWrite3Mins));
		
		newTextViewLine(llRow, intThinLinePixels, intCellHeight);
		newTextView(llRow, intCellWidth, LayoutParams.WRAP_CONTENT, Integer.toString(intHighScoreWrite3Lives));

		layout.addView(llRow);
		
		// New Row Layout
		llRow = new LinearLayout(this);
		llRow.setOrientation(LinearLayout.HORIZONTAL);
		llRow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				intThinLinePixels));
		newTextViewBlankLine(llRow, intPageMargin, intThinLinePixels);
		newTextViewLine(llRow, intWidth - (intPageMargin * 2), intThinLinePixels);
		layout.addView(llRow);

		// New Row Layout
		llRow = new LinearLayout(this);
		llRow.setOrientation(LinearLayout.HORIZONTAL);
		llRow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				intCellHeight));
		newTextView(llRow, intPageMargin, LayoutParams.WRAP_CONTENT, "");
		
		newTextViewLeftAlign(llRow, intCellWidth, LayoutParams.WRAP_CONTENT, "LISTEN");
		newTextViewLine(llRow, intThinLinePixels, intCellHeight);
		newTextView(llRow, intCellWidth, LayoutParams.WRAP_CONTENT, Integer.toString(intHighScoreListen3Mins));
		
		newTextViewLine(llRow, intThinLinePixels, intCellHeight);
		newTextView(llRow, intCellWidth, LayoutParams.WRAP_CONTENT, Integer.toString(intHighScoreListen3Lives));

		layout.addView(llRow);
		
		// Bottom padding below the last score row, 8% of the screen height.
		newTextView(layout, LinearLayout.LayoutParams.FILL_PARENT, intHeight * 8 / 100, "");

	}

	/**
	 * The width and height parameters shadow the fields of the same name, so inside this helper
	 * they are the sizes of the view being created. Text is centred and uses the prompt size.
	 */
	private void newTextView(LinearLayout layout,  int intWidth, int intHeight, String strText) {
		TextView tvGeneric = new TextView(this);
		tvGeneric.setLayoutParams(new LayoutParams(intWidth, intHeight));
		tvGeneric.setTypeface(face);
		tvGeneric.setBackgroundColor(0);
		tvGeneric.setText(strText);
		tvGeneric.setTextColor(0xffdddcdc);
		tvGeneric.setTextSize(intHighScoresPromptTextSize);
		tvGeneric.setGravity(Gravity.CENTER);
		layout.addView(tvGeneric);
	}

	/**
	 * Same as newTextView, except the text sits on the left and is centred vertically. It is used
	 * for the mode labels in the first column.
	 */
	private void newTextViewLeftAlign(LinearLayout layout, int intWidth, int intHeight, String strText) {
		TextView tvGeneric = new TextView(this);
		tvGeneric.setLayoutParams(new LayoutParams(intWidth, intHeight));
		tvGeneric.setTypeface(face);
		tvGeneric.setBackgroundColor(0);
		tvGeneric.setTextColor(0xffdddcdc);
		tvGeneric.setText(strText);
		tvGeneric.setTextSize(intHighScoresPromptTextSize);
		tvGeneric.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		layout.addView(tvGeneric);
	}
	
	/**
	 * Left-aligned like newTextViewLeftAlign, but uses the larger header text size. It is used
	 * only for the title.
	 */
	private void newHeaderLeftAlign(LinearLayout layout, int intWidth, int intHeight, String strText) {
		TextView tvGeneric = new TextView(this);
		tvGeneric.setLayoutParams(new LayoutParams(intWidth, intHeight));
		tvGeneric.setTypeface(face);
		tvGeneric.setBackgroundColor(0);
		tvGeneric.setTextColor(0xffdddcdc);
		tvGeneric.setText(strText);
		tvGeneric.setTextSize(intHighScoresHeaderTextSize);
		tvGeneric.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		layout.addView(tvGeneric);
	}
	
	/**
	 * A gray, textless block that serves as both the vertical dividers (thin width) and the
	 * horizontal rules (thin height). It stores each new view in the tvGeneric field, so the field
	 * holds only the most recent one.
	 */
	private void newTextViewLine(LinearLayout layout, int intWidth, int intHeight) {
		tvGeneric = new TextView(this);
		tvGeneric.setWidth(intWidth);
		tvGeneric.setHeight(intHeight);
		tvGeneric.setBackgroundColor(0xff707070);
		tvGeneric.setTextColor(0xffdddcdc);
		tvGeneric.setGravity(Gravity.CENTER);
		layout.addView(tvGeneric);

	}

	/**
	 * Same as newTextViewLine but with no background colour. It pushes a rule in by the page
	 * margin.
	 */
	private void newTextViewBlankLine(LinearLayout layout, int intWidth, int intHeight) {
		tvGeneric = new TextView(this);
		tvGeneric.setWidth(intWidth);
		tvGeneric.setHeight(intHeight);
		tvGeneric.setGravity(Gravity.CENTER);
		layout.addView(tvGeneric);

	}
	// ----------------------- CONTROLLER METHODS -----------------------

	// ------------------- OnTouch Events ------------------

	public boolean onTouch(View v, MotionEvent me) {
		// On press, a button shows its pressed drawable and darker text. On release it closes the
		// screen.
		if (v.getId() ==R.id.homebutton) {
			if (me.getAction() == MotionEvent.ACTION_DOWN) {
				// The pressed image matches the model's asset size. Models 0 and 1 share the 320
				// image, and models 3 and 5 share the 600 image.
				Button btnGeneric = (Button) findViewById(R.id.homebutton);
				
				// Pressed drawable chosen by screen model
					if (intModel == 0){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));}
					if (intModel == 1){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));}
					if (intModel == 2){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));}
					if (intModel == 3 || intModel == 5) {btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed600));}
					if (intModel == 4){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));}
				
				btnGeneric.setTextColor(0xff444850);
			
			} else if (me.getAction() == MotionEvent.ACTION_UP) {
				// Only the release reaches this branch, not a move or cancel.
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				// Committed synchronously before finish, so the flag is saved by the time this
				// activity closes.
				editor.putBoolean("gotomainmenu",true);
				editor.commit();
				finish();
			}
			
		} else if (v.getId() ==R.id.backbutton) {
			if (me.getAction() == MotionEvent.ACTION_DOWN) {
				Button btnGeneric = (Button) findViewById(R.id.backbutton);

				// If a back/home bar size is set - pick the pressed drawable by it, otherwise by screen model
				if (intBackHomeBarSize > 0){
					// Sizes 240 and 320 both use the 320 image. Any other positive size, such as
					// 400, leaves the background unchanged.
					switch (intBackHomeBarSize) {
						case 240: btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320)); break;
						case 320: btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320)); break;
						case 480: btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed)); break;
						case 600: btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600)); break;
						case 800: btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800)); break;
						default: break;
					}; 
				} else {
					if (intModel == 0){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));}
					if (intModel == 1){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));}
					if (intModel == 2){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));}
					if (intModel == 3 || intModel == 5) {btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));}
					if (intModel == 4){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));}
				}
				btnGeneric.setTextColor(0xff444850);

			} else if (me.getAction() == MotionEvent.ACTION_UP) {
				// As with the home button, only the release closes the screen.
				finish();
			}
		}

		// Returning false leaves the event unconsumed, so the button's own touch handling still
		// runs after this listener.
		return false;
	}

	/**
	 * When the activity handles a configuration change itself, it restores sensor-driven
	 * orientation and rebuilds the whole screen for the new dimensions.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Set the Orientation back to Auto
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		setupScreen();

	}

	/**
	 * Shows a short toast using the application context rather than the activity.
	 */
	public void makeToast(String strMessage) {
		CharSequence text = strMessage;
		Context context = getApplicationContext();
		int duration = Toast.LENGTH_SHORT;

		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
	}
}
