/*
 * Shows a chart of speech-sound buttons and plays a recording when one is touched. setupScreen
 * drives the setup: getScreenSizes picks a screen model, sets the content view and loads per-model
 * sizes; parseChartData fills the phoneme and audio arrays from an XML resource;
 * calculateDimensions turns the sizes into button widths and heights; and drawButtons builds six
 * rows of buttons separated by thin and fat lines. A touch plays the sound for the button's id
 * through a small pool of MediaPlayer slots, which onCompletion frees again. A long click shows
 * and plays an example word instead. Two AsyncTasks restore the button colours and clear the
 * example word after a delay.
 */
package com.norviza.app.soundsfree;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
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
import android.os.Debug;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
 * Implements its own click, long-click, touch and completion listeners, so each chart button and
 * each MediaPlayer it creates report back to this one instance; the button id is the shared key
 * between the chart arrays and the playback slots.
 */
public class ChartUS extends Activity implements View.OnClickListener, 
		View.OnLongClickListener, MediaPlayer.OnCompletionListener, View.OnTouchListener {
	
	/**
	 * Scratch references reused by many methods. Each holds whatever view a method last looked up,
	 * so no method should rely on its value from an earlier call.
	 */
	Button                  btnGeneric = null;
	TextView                tvGeneric = null;
	
	String					LOG_TAG = "SoundsUS";
	
	/**
	 * Chart data indexed by the item id from the XML, which is also the view id of the matching
	 * button. drawButtons uses ids 1 to 40, and a slot that no item filled stays null.
	 */
	String[]  				phoneme = new String[50];
	String[]  				audio = new String[50];
	String[]  				exampleword = new String[50];
	String[]  				exampleaudio = new String[50];
	/**
	 * Parallel arrays over playback slots. Slot 0 is never used because every loop starts at 1. A
	 * slot is busy while its flag is true, and soundBeingPlayed then holds the id of the button
	 * whose sound it plays.
	 */
	boolean[] 				boolMediaPlayerInUse = new boolean[10];
	int[]     				soundBeingPlayed = new int[10];
	MediaPlayer[] 			mpMediaPlayer = new MediaPlayer[10];	
	/**
	 * Slots are handed out only up to one below this value, so with 10 at most nine players (slots
	 * 1 to 9) ever exist.
	 */
	int 					intMaxSimultaneousSounds = 10;
	/**
	 * Highest slot created so far; every slot search runs from 1 to this value.
	 */
	int 					soundEntries             = 0;
	/**
	 * Count of created slots whose player has finished and can be reused; makeSound takes one of
	 * these before it creates a new slot.
	 */
	int 					intSoundsFree            = 0;

	/**
	 * Model number from GlobalFunctions for the current screen size and density. It selects the
	 * layout and the size properties, and it selects the pressed back-button image when
	 * intBackHomeBarSize is 0.
	 */
	int                     intModel                   = 0;
	int                     intScreenNo                = 0;
	/**
	 * Pixel sizes derived by calculateDimensions. Each button width already has one thin line
	 * taken off, so that a button plus the separator after it fills its share of the chart.
	 */
	int                     intAvailableHeight         = 0;
	int                     intChartWidth              = 0;
	int                     intWidth                   = 0;
	int                     intHeight                  = 0;
	int                     intPageMargin              = 0;
	int                     intButtonWidthSmall        = 0;
	int                     intButtonWidthWide         = 0;
	int                     intButtonWidthR1C1         = 0;
	int                     intButtonWidthR1C2         = 0;
	int                     intButtonWidthR1C3         = 0;
	int                     intButtonWidthR1C4         = 0;
	int                     intButtonWidthR1C5         = 0;
	int                     intButtonWidthR1C6         = 0;
	int                     intButtonHeight            = 0;
	/**
	 * 0 for portrait and 1 for landscape, decided in calculateDimensions by comparing the current
	 * width and height.
	 */
	int                     intLandscapeOrPortrait     = 0;
	boolean                 boolStressMarksOn          = false;	
	/**
	 * Read from preferences in setupScreen during onCreate, which runs before onStart, so the
	 * analytics calls see the stored value.
	 */
	boolean                 boolPrivacyOptOut;
	
	/**
	 * Per-model sizes filled by getScreenSizes from GlobalFunctions. calculateDimensions and
	 * drawButtons read them, so getScreenSizes must run first.
	 */
	int                     intTopBarHeight            = 0;
	int                     intbackBarHeight           = 0;
	int                     intThinLinePixels          = 0;
	int                     intFatLinePixels           = 0;
	int                     intMarginsPortrait         = 0;
	int                     intMarginsLandscape        = 0;
	int                     intTopMarginPortrait       = 0;
	int                     intTopMarginLandscape      = 0;	
	int                     intPhoneticFontSize        = 0;
	int                     intBackHomeBarSize         = 0;
	
	/**
	 * Holds the chart font while the buttons are built and is then replaced by the text font.
	 * newButton reads it, so the order of steps in setupScreen matters.
	 */
	Typeface face  = null;
	
	/**
	 * Name of the preferences file that holds the StressMarksOn and PrivacyOptOut flags.
	 */
	public static final String PREFS_NAME = "Sounds";

	
	///////////////////////////////////////////////////////////////////////////////// 
	@Override
	public void onResume()
	  {
		super.onResume();  	
		// in emulator mode the screen is measured and laid out again
		if (getResources().getString(com.norviza.app.soundsfree.R.string.emulatormodeshowscreensmodels).equals("y") == true)
		{
		    // setupScreen re-reads the display size and sets a fresh content view, so the rebuilt
		    // chart replaces the old one instead of being added beside it.
		    getScreenSizes();		    	
		    setupScreen();
		}
	  }	
	
	/////////////////////////////////////////////////////////////////////////////////
	
	@Override
	    public void onCreate (Bundle savedInstanceState) {
		
		
		super.onCreate (savedInstanceState);

		// All chart layout is built in code rather than in the layout file, because the button
		// sizes depend on the measured screen.
		setupScreen();
	    }
	
	/////////////////////////////////////////////////////////////////////////////////
	@Override  
    public void onStart() 
    { 
        super.onStart(); 
        // Tracking starts only when the user has not opted out; onStop checks the same flag before
        // stopping.
        if (boolPrivacyOptOut == false) { 
          	EasyTracker.getInstance(this).activityStart(this);  
        }
    }
	@Override
    public void onStop() 
    {
        super.onStop();
        if (boolPrivacyOptOut == false) { 
        	EasyTracker.getInstance(this).activityStop(this);
        }
    }
    
      
	///////////////////////////////////////////////////////////////////////////////// 
	    @SuppressWarnings("deprecation")
        private void setupScreen()
		{
			 // Current display size, so width and height swap when the device is rotated;
			 // getScreenSizes and calculateDimensions both read these fields.
			 intHeight  = getWindow().getWindowManager().getDefaultDisplay().getHeight();   
			 intWidth   = getWindow().getWindowManager().getDefaultDisplay().getWidth(); 
		    
			float density = getResources().getDisplayMetrics().density;
			DisplayMetrics metrics = new DisplayMetrics(); 
			getWindowManager().getDefaultDisplay().getMetrics(metrics); 
			
			// Must come before calculateDimensions and drawButtons, because it sets the content
			// view that holds chartWithSpacers and loads the per-model sizes they use.
			getScreenSizes();
		    
			// A parse failure is only printed, which leaves the chart arrays as far as they were
			// filled.
			try { parseChartData(); } catch (IOException e) { e.printStackTrace(); }
		    catch (XmlPullParserException e) { e.printStackTrace(); }
			 
		    calculateDimensions(intHeight, intWidth, intModel);
		    
			// The chart font must be in place before drawButtons, because newButton applies the
			// current face to every chart button.
			face  = Typeface.createFromAsset(getAssets(),"fonts/UnderhillChart.ttf");	
			
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	        boolStressMarksOn = settings.getBoolean("StressMarksOn", false);
	        boolPrivacyOptOut = settings.getBoolean("PrivacyOptOut", false);
			// drawButtons appends to the freshly inflated layout; calling it again without a new
			// setContentView would add a second chart.
			drawButtons();
			
			// The hardware volume keys then change the music stream, which MediaPlayer uses by
			// default for these sounds.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);

		    // From here on face is the text font, used for the labels and the back button.
		    face = Typeface.createFromAsset(getAssets(), "fonts/Gil_____.TTF");
		    tvGeneric = (TextView) findViewById(R.id.wordpressed); 
		    tvGeneric.setTypeface(face);    
		    
		    // portrait
		    if (intLandscapeOrPortrait == 0 )
		    {
			    tvGeneric = (TextView) findViewById(R.id.tapasymbol); 
			    tvGeneric.setTypeface(face);    
			    tvGeneric = (TextView) findViewById(R.id.tapandhold); 
			    tvGeneric.setTypeface(face);    
			    tvGeneric = (TextView) findViewById(R.id.exampleword); 
			    tvGeneric.setTypeface(face);  
		    }
		    
		    // The back button gets this touch listener for its pressed image, and drawButtons has
		    // already set its click listener. onTouch returns false, so both listeners run.
		    btnGeneric = (Button) findViewById(R.id.backbutton);
	        btnGeneric.setTypeface(face);
	        btnGeneric.setOnTouchListener(this);
	        
	        
	        
		}
		 /////////////////////////////////////////////////////////////////////////////////  
		private void getScreenSizes()
		{
			// Picks the screen model and layout from intWidth and intHeight, which setupScreen
			// must set first, and then loads the per-model sizes.
			int     intScreenHeight  = 0;
		    int     intScreenWidth   = 0;
			
			//////////////////////////////////////////////////////////////////////////////////////////////////////////	 
			 intScreenWidth   = intWidth;
			 intScreenHeight  = intHeight;
			
			
			 // the screen width is always taken as the shorter side
			 if (intHeight < intWidth)
			 {
				 // Swapping makes the model lookup independent of rotation: an 800 by 480 display
				 // gives width 480 and height 800 in either orientation.
				 intScreenWidth   = intHeight;
				 intScreenHeight  = intWidth;
			 }
			  
			 // now we want to look at the density
			 DisplayMetrics metricsX=new DisplayMetrics();
			 getWindowManager().getDefaultDisplay().getMetrics(metricsX);
			 intScreenNo = GlobalFunctions.SCREEN_CHART;
			 // The model depends on the shorter side, the longer side and densityDpi. Its base
			 // layout string is matched against the names below, and any other value falls back to
			 // the standard main layout.
			 intModel = GlobalFunctions.getScreenModelNo(intScreenNo, intScreenHeight, intScreenWidth, metricsX.densityDpi);		    
			 String strBaseLayout  = GlobalFunctions.getScreenValue(intScreenNo,intModel,GlobalFunctions.PROP_BASE_LAYOUT);
			   
			 //each screen height can have their own layout
			 if (strBaseLayout.equalsIgnoreCase("240"))
			 { setContentView(R.layout.main240);  }
			 else if (strBaseLayout.equalsIgnoreCase("320"))
			 { setContentView(R.layout.main320); }
			 else if (strBaseLayout.equalsIgnoreCase("480"))
			 { setContentView(R.layout.main); }
			 else if (strBaseLayout.equalsIgnoreCase("600"))
			 { setContentView(R.layout.main600); }
			 else if (strBaseLayout.equalsIgnoreCase("800"))
			 { setContentView(R.layout.main800); }
			 else if (strBaseLayout.equalsIgnoreCase("xhd_phone"))
			 { setContentView(R.layout.main_hd_phone_small);  }
			 else if (strBaseLayout.equalsIgnoreCase("xxhd_phone")) 
			 { setContentView(R.layout.main_hd_phone_small);  }	 
			 else if (strBaseLayout.equalsIgnoreCase("xhd_tablet"))
			 { setContentView(R.layout.main_hd_phone); }
			 else if (strBaseLayout.equalsIgnoreCase("xxhd_tablet"))
			 { setContentView(R.layout.main_hd_phone); }
			 else
			 { setContentView(R.layout.main);  }
			 
			 
			 // when testing we display the screen type and layout on the screen
			 if (getResources().getString(com.norviza.app.soundsfree.R.string.emulatormode).equals("y") == true)
			 {
			    Toast toast = Toast.makeText(this,"Screen Type: " + GlobalFunctions.getModelName(intModel) + "\nBase Layout:" + strBaseLayout , Toast.LENGTH_LONG);
			    toast.show();
			 }
			 
			  
			 // These ten values depend only on screen and model. calculateDimensions later chooses
			 // between the portrait and landscape margins according to the current orientation.
			 intTopBarHeight         = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_TOP_BAR_HEIGHT);
			 intbackBarHeight        = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_BACK_BAR_HEIGHT);
			 intThinLinePixels       = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_THIN_LINE_PIXELS);
			 intFatLinePixels        = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_FAT_LINE_PIXELS);
			 intMarginsPortrait      = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_MARGINS_PORTRAIT);
			 intMarginsLandscape     = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_MARGINS_LANDSCAPE);
			 intTopMarginPortrait    = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_TOP_MARGIN_PORTRAIT);
			 intTopMarginLandscape   = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_TOP_MARGIN_LANDSCAPE);
			 intPhoneticFontSize     = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_PHONETIC_FONT_SIZE);
			 intBackHomeBarSize      = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_BACK_HOME_BAR_SIZE);
			 			 
		}		

		/////////////////////////////////////////////////////////////////////////////////  		
		@Override
		public void onContentChanged() {    
		        super.onContentChanged(); 
		}
		/////////////////////////////////////////////////////////////////////////////////  
		
	    private void calculateDimensions(int intHeight, int intWidth, int intDeviceType)
		{	
	    	     // 0 = portrait, 1 = landscape
	    	     intLandscapeOrPortrait = 0;
		         if (intWidth > intHeight) {intLandscapeOrPortrait = 1; 
		                                     intAvailableHeight = intHeight - intTopBarHeight - intbackBarHeight - intTopMarginLandscape;
		                                     }
		         else {intAvailableHeight = intHeight - intTopBarHeight - intbackBarHeight - intTopMarginPortrait; }
		              							 			 
		         intAvailableHeight =  intAvailableHeight - intFatLinePixels + intThinLinePixels;
		         
		         //when we are in portrait mode
		         if (intLandscapeOrPortrait == 0) 
		         {
		        	 // Only portrait is scaled to 57 percent; landscape divides the whole
		        	 // available height among the six rows.
		        	 intAvailableHeight = (intAvailableHeight*57)/100;
		         }		             		              
		         intButtonHeight = (intAvailableHeight/6) - 2 ;	         
		         			 
		         if (intLandscapeOrPortrait == 1)
		         {		  			              			 
		              // Eight small columns plus one leading thin line span the width inside the
		              // margins: (480-1-16)/8 = 57 in the example.
		              intButtonWidthSmall = (intWidth -intThinLinePixels -(2*intMarginsLandscape))/8;
		         }
		         else
		         {
		        	  intButtonWidthSmall = (intWidth -intThinLinePixels -(2*intMarginsPortrait))/8;
		         }
		                 
		         // The chart is exactly eight small columns plus the leading line, 8*57+1 = 457 in
		         // the example. The left and right spacers split the rest, (480-456-1)/2 = 11
		         // each, and an odd pixel is dropped.
		         intPageMargin    = (intWidth - (8*intButtonWidthSmall) - (1*intThinLinePixels) )/2;
		         intChartWidth    = (8*intButtonWidthSmall) + (1*intThinLinePixels);
		                      
		         // The left block of rows 1 to 3 takes about two thirds of the chart, rounded down
		         // to a multiple of 3 so that three wide buttons divide it evenly: 2*457/3 = 304,
		         // then 303.
		         int intTwoThirds  = (2*intChartWidth)/3;
		         intTwoThirds       = (intTwoThirds/3)*3;
		          
		         // The right block is the remainder less the fat dividing line, 457-303-3 = 151,
		         // split into two columns. When the total is odd the second column gets the extra
		         // pixel, giving 75 and 76.
		         int intOneThird  = intChartWidth - intTwoThirds  - intFatLinePixels;
		         intButtonWidthR1C5 = intOneThird /2; 
		         
		         intButtonWidthR1C6 = intButtonWidthR1C5; 
		         
		         if (( intButtonWidthR1C5 + intButtonWidthR1C6) != intOneThird ) {intButtonWidthR1C6++;}
		               
		         // Four columns share the left block. The remainder of the division by 4 (0 to 3)
		         // is handed back one pixel per column, starting from column 4, so the four
		         // columns add up to intTwoThirds. With 303, each column gets 75 with 3 left over,
		         // so columns 2 to 4 become 76.
		         intButtonWidthR1C1 = (intTwoThirds  / 4);
		         		         
		         int intLostPixels = intTwoThirds - (4*intButtonWidthR1C1);
		         		  
		         if (intLostPixels == 0) 
		         { intButtonWidthR1C2 = intButtonWidthR1C1; intButtonWidthR1C3 = intButtonWidthR1C1; intButtonWidthR1C4 = intButtonWidthR1C1;}
		         else
		         {
		              if (intLostPixels== 1) 
		              { intButtonWidthR1C2 = intButtonWidthR1C1; intButtonWidthR1C3 = intButtonWidthR1C1; 
		              intButtonWidthR1C4 = intButtonWidthR1C1 + 1; }
		              else
		              { 
		                   if (intLostPixels== 2) {intButtonWidthR1C2 = intButtonWidthR1C1; 
		                   intButtonWidthR1C3 = intButtonWidthR1C1 + 1; intButtonWidthR1C4 = intButtonWidthR1C1 + 1;}
		                  else
		                  { 
		                      intButtonWidthR1C2 = intButtonWidthR1C1 +1; 
		                      intButtonWidthR1C3 = intButtonWidthR1C1 +1; intButtonWidthR1C4 = intButtonWidthR1C1 + 1;
		                  }
		              }
		         	}

		         // Three wide buttons fill the same left block in row 3: 303/3 = 101 in the
		         // example.
		         intButtonWidthWide  =  intTwoThirds/3;		         
		         // Each width loses one thin line because drawButtons puts a separator after every
		         // button plus one at the start of each row. In the example, row 4 is 1 + 8*(56+1)
		         // = 457, which matches intChartWidth.
		         intButtonWidthSmall = intButtonWidthSmall-intThinLinePixels;
		         intButtonWidthWide = intButtonWidthWide-intThinLinePixels;
		         
		         intButtonWidthR1C1 = intButtonWidthR1C1-intThinLinePixels;
		         intButtonWidthR1C2 = intButtonWidthR1C2-intThinLinePixels;
		         intButtonWidthR1C3 = intButtonWidthR1C3-intThinLinePixels;
		         intButtonWidthR1C4 = intButtonWidthR1C4-intThinLinePixels;
		         
		         intButtonWidthR1C5 = intButtonWidthR1C5-intThinLinePixels;
		         intButtonWidthR1C6 = intButtonWidthR1C6-intThinLinePixels;
		         		 		         
		         // Logging depends on the debugmode string resource, not on the build type.
		         if (getResources().getString(com.norviza.app.soundsfree.R.string.debugmode).equals("y") == true)
		         {
		        	 Log.d(LOG_TAG,", ChartWidth:" + Integer.toString(intChartWidth)); 
		        	 Log.d(LOG_TAG,", SmallWidth:" + Integer.toString(intButtonWidthSmall));
		        	 Log.d(LOG_TAG,", WideWidth:" + Integer.toString(intButtonWidthWide));  
		        	 
		        	 Log.d(LOG_TAG,", R1C1Width:" + Integer.toString(intButtonWidthR1C1)); 
		        	 Log.d(LOG_TAG,", R1C2Width:" + Integer.toString(intButtonWidthR1C2));
		        	 Log.d(LOG_TAG,", R1C3Width:" + Integer.toString(intButtonWidthR1C3));  
		        	 Log.d(LOG_TAG,", R1C4Width:" + Integer.toString(intButtonWidthR1C4));  
		        	 Log.d(LOG_TAG,", R1C5Width:" + Integer.toString(intButtonWidthR1C5)); 
		        	 Log.d(LOG_TAG,", R1C6Width:" + Integer.toString(intButtonWidthR1C6));
		        	 
		        	 Log.d(LOG_TAG,", height:" + Integer.toString(intButtonHeight));    
		         }
			}

	    private void drawButtons()
	    {
	    	// Builds the chart as a vertical column of horizontal rows between two spacers,
	    	// interleaving separator views with the buttons. Each button's id is its chart index,
	    	// which later selects its sounds. Rows 1 to 3 hold ids 25 to 40 in a left block and a
	    	// right block split by a fat line; rows 4 to 6 hold ids 1 to 24.
	    	int intCount;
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
	    	
	    	llRow1.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT ));
	    	llRow2.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT ));
	    	llRow3.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT ));
	    	llRow4.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT ));
	    	llRow5.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT ));
	    	llRow6.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT ));
	    	
	    	// Children are added to this container in the order left spacer, chart, right spacer;
	    	// each spacer is intPageMargin wide.
	    	LinearLayout layout = (LinearLayout) findViewById(R.id.chartWithSpacers);
	    	
	    	
	    	//Place some blank text on the left of the screen
	    	newTextViewEmpty(layout, intPageMargin, LinearLayout.LayoutParams.WRAP_CONTENT);
	    	
	    	//place the chart in the centre of the screen
	    	LinearLayout llChart = new LinearLayout(this);
	    	llChart.setOrientation(LinearLayout.VERTICAL); 
	    	llChart.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT ));
	    	layout.addView(llChart);
	    	
	    	//Place some blank text on the right of the screen
	    	newTextViewEmpty(layout, intPageMargin, LinearLayout.LayoutParams.WRAP_CONTENT);
	    	
	    	// The top gap uses the same orientation-specific margin that calculateDimensions
	    	// subtracted from the height.
	    	if (intLandscapeOrPortrait == 1) 
	    	    newTextViewEmpty(llChart, LinearLayout.LayoutParams.FILL_PARENT, intTopMarginLandscape);
	    	else
	    	    newTextViewEmpty(llChart, LinearLayout.LayoutParams.FILL_PARENT, intTopMarginPortrait);
	    	
	  		
	    	// Row 1 has no sixth column, so its top line stops short: 457-75-1 = 381 in the
	    	// example, exactly the width of row 1's buttons and separators.
	    	newTextViewLine(llChart,(intChartWidth - intButtonWidthR1C6 - intThinLinePixels),intThinLinePixels);
	    	llChart.addView(llRow1);
	    	newTextViewLine(llRow1, intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);
	    	
	    	newButton(llRow1, intButtonWidthR1C1, intButtonHeight, 25);
	    	newTextViewLine(llRow1, intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);
	    	
	    	newButton(llRow1, intButtonWidthR1C2, intButtonHeight, 26);
	    	newTextViewLine(llRow1, intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);
	    	
	    	newButton(llRow1, intButtonWidthR1C3, intButtonHeight, 27);
	    	newTextViewLine(llRow1, intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);
	    	
	    	newButton(llRow1, intButtonWidthR1C4, intButtonHeight, 28);
	    	// This fat vertical line divides the left block from the right block; its width was
	    	// already taken out of the right block in calculateDimensions.
	    	newTextViewLine(llRow1, intFatLinePixels,LinearLayout.LayoutParams.FILL_PARENT);
	  		   
	    	newButton(llRow1, intButtonWidthR1C5, intButtonHeight, 36);
	  		newTextViewLine(llRow1, intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);
	  		   
	    	newTextViewLine(llChart,intChartWidth,intThinLinePixels);
	      	llChart.addView(llRow2);
	  		   
	  		newTextViewLine(llRow2,intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);	   
	  		   
	  		newButton(llRow2, intButtonWidthR1C1, intButtonHeight, 29);
	  		newTextViewLine(llRow2, intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);
	  		   
	  		newButton(llRow2, intButtonWidthR1C2, intButtonHeight, 30);
	  		newTextViewLine(llRow2, intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);
	  		   
	  		newButton(llRow2, intButtonWidthR1C3, intButtonHeight, 31);
	  		newTextViewLine(llRow2, intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);
	  		   
	  		newButton(llRow2, intButtonWidthR1C4, intButtonHeight, 32);
	  		newTextViewLine(llRow2, intFatLinePixels,LinearLayout.LayoutParams.FILL_PARENT);
	  		   
	  		newButton(llRow2, intButtonWidthR1C5, intButtonHeight, 37);
	  		newTextViewLine(llRow2, intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);
	  		   
	  		newButton(llRow2, intButtonWidthR1C6, intButtonHeight, 38);
	  		newTextViewLine(llRow2, intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);
	  		   
	  		newTextViewLine(llChart,intChartWidth,intThinLinePixels);
	      	llChart.addView(llRow3);
	  		   
	  		newTextViewLine(llRow3,intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);
	  		   
	  		newButton(llRow3,intButtonWidthWide, intButtonHeight, 33 );
	  		newTextViewLine(llRow3, intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);
	  		   
	  		newButton(llRow3, intButtonWidthWide, intButtonHeight, 34);
	  		newTextViewLine(llRow3, intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);		   
	  		   
	  		newButton(llRow3,intButtonWidthWide, intButtonHeight, 35);
	  		newTextViewLine(llRow3, intFatLinePixels,LinearLayout.LayoutParams.FILL_PARENT);		   
	  		   
	  		newButton(llRow3, intButtonWidthR1C5, intButtonHeight, 39);
	  		newTextViewLine(llRow3, intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);		   
	  		   
	  		newButton(llRow3, intButtonWidthR1C6, intButtonHeight, 40);
	  		newTextViewLine(llRow3, intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);		   
	  		   
	  		// A fat horizontal line separates rows 1 to 3 from the eight-column rows below.
	  		newTextViewLine(llChart,intChartWidth,intFatLinePixels); 
	      	llChart.addView(llRow4);
	  		   
	  		newTextViewLine(llRow4, intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);		    
	  		   
	  		// Rows 4 to 6 use ids 1 to 24 in reading order, eight per row.
	  		for (intCount=1; intCount<=8; intCount++)
	  		{
	  		  newButton(llRow4, intButtonWidthSmall,intButtonHeight,intCount);
	  		  newTextViewLine(llRow4, intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);
	  		  
	  		}
	  		   
	  		newTextViewLine(llChart,intChartWidth,intThinLinePixels);
	      	llChart.addView(llRow5);
	  		   
	  		newTextViewLine(llRow5, intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);
	  		   
	  		for (intCount=9; intCount<=16; intCount++)	
	  		  {
	  		   newButton(llRow5, intButtonWidthSmall, intButtonHeight, intCount);
	  		   newTextViewLine(llRow5, intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);
	  		    
	  		  }
	  		   
	  		newTextViewLine(llChart,intChartWidth,intThinLinePixels);
	      	llChart.addView(llRow6);

	  		   
	  		newTextViewLine(llRow6, intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);
	  		   
	  		for (intCount=17; intCount<=24; intCount++)	
	  		  {
	  		   newButton(llRow6, intButtonWidthSmall, intButtonHeight, intCount);
	  		   newTextViewLine(llRow6, intThinLinePixels,LinearLayout.LayoutParams.FILL_PARENT);
	  		    
	  		  }
	  		   
	  		newTextViewLine(llChart,intChartWidth,intThinLinePixels);
	  		   
	  		// The back button comes from the layout file. Only its click listener is set here;
	  		// setupScreen sets its font and touch listener afterwards.
	  		btnGeneric = (Button) findViewById(R.id.backbutton); 
	  		btnGeneric.setOnClickListener(this);	    
	    }
	    
	    /**
	     * Adds a transparent view of the given size, used as a spacer. Its local TextView leaves
	     * the tvGeneric field untouched.
	     */
	    private void newTextViewEmpty(LinearLayout layout,int intWidth, int intHeight)
	    {
	    	
	      TextView tvGeneric = new TextView(this);
	      tvGeneric.setBackgroundColor(Color.TRANSPARENT);
	      tvGeneric.setLayoutParams(new ViewGroup.LayoutParams(intWidth, intHeight));
	      tvGeneric.setText("");
	      layout.addView(tvGeneric);
	    }
	    
	    /**
	     * Draws a separator as a view whose only content is its solid background, sized width by
	     * height. FILL_PARENT as the height makes a vertical line as tall as its row. Unlike
	     * newTextViewEmpty, it overwrites the tvGeneric field.
	     */
	    private void newTextViewLine(LinearLayout layout,int intWidth, int intHeight){
	    	
		  tvGeneric = new TextView(this);
		  tvGeneric.setLayoutParams(new ViewGroup.LayoutParams(intWidth, intHeight));
		  tvGeneric.setBackgroundColor(0xFF707070);
		  layout.addView(tvGeneric);
		}
	    
	    /**
	     * Creates one chart button whose view id is intID, the same index that selects its label
	     * here and its sounds in onTouch and onLongClick. The text size is intPhoneticFontSize in
	     * scaled pixels, the unit TextView.setTextSize assumes.
	     */
	    private void newButton(LinearLayout layout,int intWidth, int intHeight, int intID)
	    {
	      Button btnGeneric = new Button(this);
		  btnGeneric.setWidth(intWidth);
		  btnGeneric.setHeight(intHeight);
		  btnGeneric.setTextColor(0xFFDDDCDC);
	   	  btnGeneric.setTextSize(intPhoneticFontSize);
		  btnGeneric.setId(intID);
		  btnGeneric.setText(phoneme[intID]);	 
		  btnGeneric.setTypeface(face);
		  // Colour 0 is fully transparent, so only the label shows until onTouch paints the
		  // background; ClearButtonTask sets 0 again to restore it.
		  btnGeneric.setBackgroundColor(0);


		  ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		  btnGeneric.setGravity(Gravity.CENTER);
		  btnGeneric.setLayoutParams(lp);
		   
		  // No padding, so the label is centred within the small fixed width.
		  btnGeneric.setPadding(0, 0, 0, 0);
		  btnGeneric.setOnTouchListener(this);
		  btnGeneric.setOnClickListener(this);
		  btnGeneric.setOnLongClickListener(this);
		  layout.addView(btnGeneric);
	    }
	      
	    
	    public void mapButtons() throws IOException
		   {
		   }	
	    
	    @Override
		  public void onAttachedToWindow() {
		    super.onAttachedToWindow();
		    Window window = getWindow();
		    // Asks for a 32-bit window surface.
		    window.setFormat(PixelFormat.RGBA_8888);
		  }
	    
	    /**
	     * Reads every item element of the us_chart_data XML resource into the four arrays, at the
	     * index given by its id attribute. A repeated id overwrites the earlier entry, and a
	     * missing attribute stores null. An id outside 0 to 49 throws
	     * ArrayIndexOutOfBoundsException, which setupScreen does not catch.
	     */
	    private void parseChartData() throws XmlPullParserException, IOException 
	    {
			XmlResourceParser myxml = getBaseContext().getResources().getXml(R.xml.us_chart_data);
	        // The first next() moves past the start of the document, so the loop begins at the
	        // first real event.
	        myxml.next();
	        int eventType = myxml.getEventType();
	        while (eventType != XmlPullParser.END_DOCUMENT) 
	        {
	              if (eventType == XmlPullParser.START_DOCUMENT) 
	              { 
	              }
	              else if (eventType == XmlPullParser.START_TAG)
	              {
	                     // The tag name is compared ignoring case, so Item and ITEM are read as
	                     // well.
	                     if (myxml.getName().equalsIgnoreCase("item"))
	                     {
	           
	                            // getAttributeIntValue returns the default 0 when id is absent, so
	                            // such an item lands in slot 0, which no button uses.
	                            int i = myxml.getAttributeIntValue(null,"id", 0);
		            			
	                            phoneme[i]      = myxml.getAttributeValue(null, "phoneme");
	                            audio[i]        = myxml.getAttributeValue(null, "audio");
	                            exampleword[i]  = myxml.getAttributeValue(null, "exampleword");
	                            exampleaudio[i] = myxml.getAttributeValue(null, "exampleaudio");
	            		  	 
	                          }
	              		}
	        
	              eventType = myxml.next();
	        }
	        myxml.close();
		}
	    ///////////////////////////////////////////////////////////////////////// 
	    @Override
	    public boolean onLongClick(View v) {


	    	// Shows the example word for the pressed button, waits 300 ms on the UI thread, starts
	    	// ClearWordTask to blank the word a second later, and then plays the example audio. By
	    	// this point onTouch has already started the phoneme sound on ACTION_DOWN. Returning
	    	// true consumes the long press, so onClick does not also fire for it.
	    	tvGeneric = (TextView) findViewById(R.id.wordpressed); 
	    	
	    	tvGeneric.setText(exampleword[v.getId()]);
	    	
	    	try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

	    	new ClearWordTask().execute("");
	     
	    	// The URI points at the raw resource named by exampleaudio for this button id, inside
	    	// the package named by the classname string.
	    	String soundFile = "android.resource://" + getString(R.string.classname) + "/raw/" + exampleaudio[v.getId()];
	          		
	    	try { 
	    		 // The long-click flag skips the check that stops a button's sound from
	    		 // overlapping itself, so the example plays even while the phoneme sound is still
	    		 // running. Any IOException from makeSound is dropped.
	    		 makeSound(soundFile,v,true);  
	           } catch (IOException e) {}  
	    	
	    	return true;
	    }
	    ///////////////////////////////////////////////////////////////////////// 
	    @Override
	    @SuppressWarnings("deprecation")
		public boolean onTouch(View v, MotionEvent event) {

	    	// Returns false in every case, so the view still processes the event and can raise
	    	// onClick and onLongClick; for the back button, onClick also calls finish.
	    	if (v.getId() == R.id.backbutton)
	    	{
		        // The back button shows its pressed image on ACTION_DOWN. ACTION_UP finishes the
		        // activity; a move or cancel does not.
		        if (event.getAction() == MotionEvent.ACTION_DOWN)
		        {
		        btnGeneric = (Button) findViewById(R.id.backbutton);
		   	                
		       // Depending on the bar size we load the correct button
		        if (intBackHomeBarSize > 0 ) 
		        {
		        	// Bar sizes 240 and 320 share the 320 image. Any other nonzero size leaves the
		        	// background unchanged.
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
		        	
		        }
		        else
		        {
		          
		          // Depending on the model we load the correct button
		          if (intModel == 0)  {btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));    }
		          // Together with the line above, models 0 and 1 use the 320 image and models 3
		          // and 5 the 600 image; any model not listed keeps its current background.
		          if (intModel == 1) {btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320)); }
		          if (intModel == 2) {btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed)); }
		          if ((intModel == 3) || (intModel == 5))   {btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600)); }
		          if (intModel == 4) {btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800)); }
		        }
		 	    
		        btnGeneric.setTextColor(0xFF444850);
		        } 
		        else if (event.getAction() == MotionEvent.ACTION_UP)
		        { 
		   	     
			       finish();
		        }
	    	}
	    	else
	    	{
	    			    		    		 
	    		if (getResources().getString(com.norviza.app.soundsfree.R.string.debugmode).equals("y") == true)
		        {
	    			Log.d(LOG_TAG,", ID:" + Integer.toString(v.getId()));  	    				
		        }
	    		
	    	// ACTION_DOWN plays the phoneme sound and highlights the button at once. The reset
	    	// waits for ACTION_UP, so the highlight lasts for the whole press plus
	    	// ClearButtonTask's 500 ms.
	    	if (event.getAction() == MotionEvent.ACTION_DOWN)
	        {
	    	  String soundFile = "android.resource://" + getString(R.string.classname) + "/raw/" + (audio[v.getId()]);
	          
	          try { 
	        	  makeSound(soundFile,v,false);  
	             } catch (IOException e) {}  
	          btnGeneric = (Button) findViewById(v.getId());
	          btnGeneric.setBackgroundColor(0xFFDCDCDC);
	          btnGeneric.setTextColor(0xFF444850);
	        } 
	    	if (event.getAction() == MotionEvent.ACTION_UP)
	        { 
	    		btnGeneric = (Button) findViewById(v.getId());
	    		
	    		// Each release gets a new task holding its own button reference. The thread pool
	    		// lets several resets wait in parallel instead of queueing behind one another.
	    		ClearButtonTask cbt = new ClearButtonTask();
		   		cbt.setButton(btnGeneric);
		   		cbt.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
	    		
	        }	 
	      }
	    	return false;
	    }
	    
		private void makeSound(String strFile,View v,boolean boolLongClick) throws IOException  
	    {
    		
	    	// Plays strFile in a MediaPlayer slot and records which button the sound belongs to. A
	    	// short tap is ignored while the same button's earlier sound is still playing.
	    	// Otherwise a released slot is reused if intSoundsFree says one exists; if not, a new
	    	// slot is added up to slot 9, and beyond that the sound is dropped without notice.
	    	// Runtime failures, OutOfMemoryError included, are rethrown as IOException, which both
	    	// callers discard.
	    	System.out.println("Manufacturer:" + Build.MANUFACTURER + ", Model:" + Build.MODEL + ", Product:" + Build.PRODUCT + ", ID:" + Build.ID + ", Device:" + Build.DEVICE);
	    		
	    	boolean  boolFound = false;
	    	if (boolLongClick == false)
	    	{
		    	// Only slots up to soundEntries can be in use, and the loop stops at the first
		    	// match.
		    	for(int i =1; i <=(soundEntries) && boolFound == false ; i++)
		    	    {
		    			int intID = v.getId();
		    			if (boolMediaPlayerInUse[i] == true && soundBeingPlayed[i] == intID)
		    			{  
		    				boolFound = true;    			
		    			}
		       		}
	    	}
	    	if (boolFound == false)
	    	{
		    	// Prepared before playback, so the NullPointerException handler below has a
		    	// message to throw.
		    	String strDumpInfo = GlobalFunctions.PrepareDumpInfo("MakeSound:" + strFile);
		    	
		    	 Uri path = Uri.parse(strFile);
		    	 
		   		 int intCurrentPlayer =0;
		   		 
		   		 try{
			   		 //get next available media player or create a new one if possible
			   		 if (intSoundsFree > 0)
		    		 {
		    			// Example: slots 1 and 2 exist and slot 1 has finished, so intSoundsFree
		    			// is 1. The search picks slot 1, the count drops to 0, and no new slot is
		    			// made.
		    			boolFound = false;
		    			for(int i =1; i <=(soundEntries) && boolFound == false ; i++)
			    		{
			    			if (boolMediaPlayerInUse[i] == false)
			    			{  
			    				boolFound = true;
			    				intSoundsFree--;
			    				intCurrentPlayer = i;
			    			}
			    		}		    			
		    		 }
		    	 	 else
		    	 	 {
			    	 	// With intMaxSimultaneousSounds at 10, the first sound starts from
			    	 	// soundEntries 0 and gets slot 1. Once soundEntries reaches 9, the result
			    	 	// is -1 and nothing plays.
			    	 	if (soundEntries >= intMaxSimultaneousSounds - 1)  intCurrentPlayer = -1;
			    		else
			    		 {
			    		 soundEntries++;
			    		 intCurrentPlayer = soundEntries;
			    		 }
		    	 	 }
			   		
			   		 
		    	 // we will not have too many players, so these are kept in arrays
		    	 if (intCurrentPlayer >0)
		    	 	{
	    	 		 // MediaPlayer.create prepares the player synchronously and returns null on
	    	 		 // failure; the next test handles that before the slot is marked busy.
	    	 		 mpMediaPlayer[intCurrentPlayer] = MediaPlayer.create(this, path);
	    	 
	    	 		 if(mpMediaPlayer[intCurrentPlayer] == null) 
		    	 	  {
	    	 		  strDumpInfo = GlobalFunctions.PrepareDumpInfo("Cannot create MediaPlayer for MP3:" + strFile);
	    	 		  System.out.println("Cannot create MediaPlayer for MP3:" + path);
	    	 		  System.out.println("Manufacturer:" + Build.MANUFACTURER + ", Model:" + Build.MODEL + ", Product:" + Build.PRODUCT + ", ID:" + Build.ID + ", Device:" + Build.DEVICE);
	    	 		  makeToast("Unexpected error - Cannot Create Media Player");
	    	 		  intSoundsFree++;		// The slot plays nothing, so it is free again
	    	 		  return;
		    	 	  }
		    	 	 	 
	    	 	    mpMediaPlayer[intCurrentPlayer].setLooping(false);
	    	 	    // onCompletion in this activity releases the player and frees the slot, so a
	    	 	    // slot stays busy until its sound ends.
	    	 	    mpMediaPlayer[intCurrentPlayer].setOnCompletionListener(this);
	    	 	    mpMediaPlayer[intCurrentPlayer].start(); 
		    	 	 	
	    	 		 // The slot is marked busy only after start returns. soundBeingPlayed lets a
	    	 		 // later tap on the same button find this slot and skip replaying.
	    	 		 boolMediaPlayerInUse[intCurrentPlayer] = true;
		    	 	 soundBeingPlayed[intCurrentPlayer] = v.getId();
		    	 	}
		   		/////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		   		////// here we catch the error ///////////////////////////////////////////////////////////////////////////////		 			    		 				 
		   		} catch (java.lang.IllegalStateException e) {
		   			e.printStackTrace();
		   			throw new IOException ("Illegal operation missing:" + "Path" + path);   			
		   		}
		   		catch (NullPointerException e) {
		   			e.printStackTrace();
		   			throw new IOException (strDumpInfo);  
		   		
		   			
		   		} catch (java.lang.OutOfMemoryError e) {
		   			e.printStackTrace();
		   			
		   			throw new IOException ("Out of memory:" + "Path" + path);
		   			
		   		} catch (ArrayIndexOutOfBoundsException  e) {
		   			e.printStackTrace();
		   			throw new IOException ("Illegal Array access");  
		   			
		   		} catch (Exception  e)    {
		   			
		   			e.printStackTrace();
		   			throw new IOException ("General Exception:" + "Path" + path);  
		   			
		   		}		    	 			
	    	}
	    	
	    }
	    
	    @Override
	    public void onCompletion(MediaPlayer mp) {
	    	//Release and remove references to the resource  
	    	mp.stop();
	    	mp.release();
	    	// Finds the slot holding this same instance and marks it free, raising intSoundsFree
	    	// so that makeSound reuses the slot before creating a new one. The released player
	    	// stays in the array until that reuse overwrites it.
	    	boolean  boolFound = false;
	    	for(int i =1; i <=(soundEntries) && boolFound == false ; i++)
    		{
    			if (mp.equals(mpMediaPlayer[i]) == true)
    			{  
    				boolFound = true;
    				boolMediaPlayerInUse[i] = false;
    				intSoundsFree++;
    			}
    		}	    	
	    }    
    
	public boolean isInteger( String input )
	{
	   // Returns true only when Integer.parseInt accepts the whole string: 42 and -7 pass, while
	   // 4.2, null and values beyond the int range return false.
	   boolean result = false ;
	   try
	   {
	      Integer.parseInt( input ) ;
	      result = true ;
	   }
	   catch( Exception e)
	   {
	   }

	   return( result ) ;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	    {
	       super.onConfigurationChanged(newConfig);
	       ////////////////////////////////////////////////////////////////////////////////////////////////////////////
	     // let the sensor decide the orientation and lay the screen out again
	     this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	     
	       
			 // Rebuilds the chart for the new display size. setupScreen reads the rotated width
			 // and height, sets a new content view and lays out every button again, so any pressed
			 // highlight is gone.
			 setupScreen(); 
	      }	  
	
	
	
	@Override
	public void onClick(View v) 
	{
		// Chart buttons also arrive here, but only the back button acts; their taps are handled in
		// onTouch.
		if (v.getId() == R.id.backbutton)
    	{
		  finish();
    	}		
	}

	public void makeToast(String strMessage)
	  {   
		  // Shows strMessage as a short toast; makeSound calls it when a player cannot be created.
		  Context context = getApplicationContext();
		  CharSequence text = strMessage;
		  int duration = Toast.LENGTH_SHORT;

		  Toast toast = Toast.makeText(context, text, duration); 
		  toast.show();
	  }
	
	// clears the example word after a short delay
    private class ClearWordTask extends AsyncTask<String, Void, String> {

     @Override
     protected void onPreExecute() {
      
      super.onPreExecute();
     }

     @Override
     protected String doInBackground(String... args) {

    	// Thread.sleep returns an InterruptedException if it is 
        // interrupted, so we surround it with a try/catch block.
        try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

        return "";
        
     }

     @Override
     protected void onPostExecute(String result) {
	    
    	// Runs on the UI thread after the one-second wait, so it may change the view; it looks the
    	// view up again rather than holding a reference to it.
    	TextView tv1 = (TextView) findViewById(R.id.wordpressed); 
		tv1.setText("");    
      
     }
    }

    // restores the button colours after a short delay
    private class ClearButtonTask extends AsyncTask<String, Void, String> {
       /**
        * Set through setButton before executeOnExecutor. onPostExecute dereferences it, so a task
        * run without a button would throw.
        */
       private Button btnGeneric = null;

       public void setButton(Button btn)
       {
    	 btnGeneric = btn;    		    	 
       }
    		  
    

       @Override
       protected void onPreExecute() {
        
        super.onPreExecute();
       }

       @Override
       protected String doInBackground(String... args) {

      	 // Thread.sleep returns an InterruptedException if it is 
          // interrupted, so we surround it with a try/catch block.
          try {
              Thread.sleep(500);
          } catch (InterruptedException e) {
              e.printStackTrace();
          }

          return "";
          
       }

       @Override
       protected void onPostExecute(String result) {
  	    
    	  // Restores the idle look that newButton set: a transparent background and the original
    	  // text colour.
    	  btnGeneric.setBackgroundColor(0);
		  btnGeneric.setTextColor(0xFFDDDCDC);    
      
       }
      }
    
    private void DebugDumpMemory()
    {
    
	    // Logs the device-wide memory figures, then per-process memory for any process whose name
	    // matches this app's classname string.
	    ActivityManager activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
	
	    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
	    activityManager.getMemoryInfo(memoryInfo);
	    Log.i(LOG_TAG," memoryInfo.availMem " + memoryInfo.availMem + "\n" );
	    Log.i(LOG_TAG," memoryInfo.lowMemory " + memoryInfo.lowMemory + "\n" );
	    Log.i(LOG_TAG," memoryInfo.threshold " + memoryInfo.threshold + "\n" );
	
	
	    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
	
	
	    // A TreeMap keyed by pid gives the processes in ascending pid order; if a pid repeats, the
	    // last name is kept.
	    Map<Integer, String> pidMap = new TreeMap<Integer, String>();
	    for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses){
	        pidMap.put(runningAppProcessInfo.pid, runningAppProcessInfo.processName);
	    }
	
	    Collection<Integer> keys = pidMap.keySet(); 
	  for (int key : keys){
	        int pids[] = new int[1];
	        pids[0] = key ;
	        String strMacmillanAppName = getString(R.string.classname);
	        // Only one pid is passed per call, so the array holds the entry for that one process.
	        Debug.MemoryInfo[] memoryInfoArray = activityManager.getProcessMemoryInfo(pids);
	        for(Debug.MemoryInfo pidMemoryInfo: memoryInfoArray)
	        {
	            String strAppName = pidMap.get(pids[0]);
	            // matches treats the process name as a regular expression that must match the
	            // whole classname string, so a dot in the name matches any character.
	            if (strMacmillanAppName.matches(strAppName) == true)
	            {
		            Log.i(LOG_TAG,String.format("** MEMINFO in pid %d [%s] **\n",pids[0],pidMap.get(pids[0])));
		            Log.i(LOG_TAG," pidMemoryInfo.getTotalPrivateDirty(): " + pidMemoryInfo.getTotalPrivateDirty() + "\n");
		            Log.i(LOG_TAG," pidMemoryInfo.getTotalPss(): " + pidMemoryInfo.getTotalPss() + "\n");
		            Log.i(LOG_TAG," pidMemoryInfo.getTotalSharedDirty(): " + pidMemoryInfo.getTotalSharedDirty() + "\n");   
	
		
	            }
	            
	            
	        }
	    }
    }
}
