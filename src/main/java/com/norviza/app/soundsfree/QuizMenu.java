package com.norviza.app.soundsfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Menu activity for the quiz modules (read, write, listen and high scores)
 */
public class QuizMenu extends Activity implements View.OnTouchListener {
		
	
	// Global variable declarations
    public static final String PREFS_NAME = "Sounds"; // Name for preferences file 
    TextView tvGeneric = null; // Generic textview object to hold whichever textview is used
    LinearLayout ll = null; // Generic LinearLayout object to hold whichever LinearLayout is used
	Typeface face = null; // Generic font
	Button btnGeneric = null; // Generic button
	int intModel = 0; // Screen model no. (see GlobalFunctions::getScreenModelNo())
	int intScreenNo = 0; // Screen no.
	
	String LOG_TAG = "QuizMenu"; // Identifier for log entries. Used in LogCat.
	/**
	 * Holds at most 100 lists, indexed the same way as the .ser files.
	 */
	wordlistJSON [] wlj = new wordlistJSON[100]; // Array to contain an object for each stored (serialized) wordlist
	/**
	 * Stays -1 until reserializeWordlists() runs. After that it holds the number of objects read,
	 * and each index matches its two-digit .ser file number.
	 */
	int intWLJEntries = -1; // Counts how many SER files have been read into the wlj array
	String strSerializeableFilePath; // Folder where the serializable files are stored
	int intWordlistsDownloaded = -1; // Stores how many sets of wordlists currently downloaded (which should be the same as the number of SER files stored). 
	boolean boolPrivacyOptOut; // Whether the user has opted out of allowing Google Analytics data about them
	int intWordlistId; // Stores the ID of the wordlist currently selected
	
	// Constants used to store what modules are currently practising
	static final int STATIC_read = 6;
	static final int STATIC_write = 7;
	static final int STATIC_listen = 8;
	static final int STATIC_highscores = 9;
	
	int intBackHomeBarSize = 0; // Stores the size of the navigation bars (e.g. 480 means it's a 480*72 pixels)
	
	/**
	 * Called when the application is resumed, e.g. after a higher-level window (activity) has been closed.
	 */
    @Override
    public void onResume() {
	    super.onResume();
	    
	    // Get saved data stored for the activity. If 'gotomainmenu' is set to true then close this window to return to the Main menu
	    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    	boolean boolGoToMainMenu = settings.getBoolean("gotomainmenu", false);
	    if (boolGoToMainMenu)
	    {
	    	finish(); // Exit this activity. By default this has the same effect as pressing back and so will call onDestroy 
	    }
    
    	// Runs even when finish() has been called above, because finish() does not return early.
    	// This refreshes the label after returning from SelectWordlist.
    	setCurrentWordlistText();

    }// onResume()	
    
    
	/**
	 * Called when the activity is first created. 
	 * This is where you should do all of your normal static set up to create views, 
	 * bind data to lists, and so on. 
	 * This method is passed a Bundle object containing the activity's previous state, 
	 * if that state was captured. 
	 * Always followed by onStart(). 
	 */
    @Override
    public void onCreate(Bundle savedInstanceState) {
   	 
        super.onCreate(savedInstanceState); 

        // Use the Default Display to get the device's screen height and width (in pixels)
        int intHeight = this.getWindow().getWindowManager().getDefaultDisplay().getHeight();
    	int intWidth = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
    	
    	// Get the screen density
	    int intWidthDp, intHeightDp;
	    float scale = this.getResources().getDisplayMetrics().density;
	    intWidthDp = (int)(intWidth / scale);
	    intHeightDp = (int)(intHeight / scale);
	    
    	// Check that the bigger figure is used as height
    	int intScreenWidth = intWidth;
    	int intScreenHeight = intHeight;
    	// Makes the size independent of orientation, so height is always the longer side. For
    	// example, an 800x480 landscape display gives intScreenHeight 800 and intScreenWidth 480.
    	if (intHeight < intWidth)
    	{
    		intScreenWidth = intHeight;
    		intScreenHeight = intWidth;
    	}
    	DisplayMetrics metrics = new DisplayMetrics(); // Get the screen density
  		getWindowManager().getDefaultDisplay().getMetrics(metrics);
    	
  		// Work out what other details from getScreenModelNo() are needed, in order to identify which device this is running on
    	//       Device model is passed to GlobalFunctions so that values can be retrieved from tables for that device
	    intScreenNo = GlobalFunctions.SCREEN_QUIZ_MENU;// Hard-coded screen no.
	    intModel = GlobalFunctions.getScreenModelNo(intScreenNo, intScreenHeight, intScreenWidth, metrics.densityDpi);
	    // Values are compared ignoring case, and any value not listed falls back to the 480
	    // layout.
	    String strBaseLayout = GlobalFunctions.getScreenValue(intScreenNo, intModel, GlobalFunctions.PROP_BASE_LAYOUT); // Get the base layout from the various screen properties
	    
	    // Set the layout of the activity. This methods inflates the resources in res/layout.
	    if (strBaseLayout.equalsIgnoreCase("240"))
	    	setContentView(R.layout.quizmenu240);
	    else if (strBaseLayout.equalsIgnoreCase("320"))
	    	setContentView(R.layout.quizmenu320);
	    else if (strBaseLayout.equalsIgnoreCase("480"))
	    	setContentView(R.layout.quizmenu);
	    else if (strBaseLayout.equalsIgnoreCase("600"))
	    	setContentView(R.layout.quizmenu600);	   
	    else if (strBaseLayout.equalsIgnoreCase("800"))
	    	setContentView(R.layout.quizmenu800);
	    else if (strBaseLayout.equalsIgnoreCase("hd"))
	    	setContentView(R.layout.quizmenu_hd_phone);
	    else if (strBaseLayout.equalsIgnoreCase("xhd_phone"))
	    	setContentView(R.layout.quizmenu_xxhd_phone);
	    else if (strBaseLayout.equalsIgnoreCase("xxhd_phone"))
	    	setContentView(R.layout.quizmenu_xxhd_phone);
	    else if (strBaseLayout.equalsIgnoreCase("htc_one_s"))
	    	setContentView(R.layout.quizmenu_htc_one_s);
	    else	   
	    	setContentView(R.layout.quizmenu); // Default to 480
		
	    // For development: show the screen model
	    if (getResources().getString(R.string.emulatormodeshowscreensmodels).equals("y"))
	    {
	    	Toast toast = Toast.makeText(this, "Screen Type: "+ GlobalFunctions.getModelName(intModel) +"\nBase Layout:" + strBaseLayout, Toast.LENGTH_LONG);
        	toast.show();
	    }
	    
	    // Get back/home bar height
	    intBackHomeBarSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_BACK_HOME_BAR_SIZE);

		String ext_storage_state = Environment.getExternalStorageState(); // Whether external storage is available
		String strExternalStorage = "";
        if(Environment.MEDIA_MOUNTED.equals(ext_storage_state)) 
            strExternalStorage = Environment.getExternalStorageDirectory().getAbsolutePath();// e.g. mnt/sdcard
        
        String strMMFolder = getString(R.string.mmfolder);
		
		// Get data stored for the activity
	    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        boolPrivacyOptOut = settings.getBoolean("PrivacyOptOut", false);
        strSerializeableFilePath = settings.getString("SerializeableFilePath", "");
        // Defaults to -1 when nothing has been stored yet, in which case reserializeWordlists()
        // reads no files.
        intWordlistsDownloaded = settings.getInt("wordlistsDownloaded", -1); // Get the number of wordlists downloaded
        
 		// Set the font
		face = Typeface.createFromAsset(getAssets(), "fonts/Gil_____.TTF");

		// Buttons
		// --------
		
		// For each TextView, use the setTypeface method to specify the new Typeface to use
		tvGeneric = (TextView)findViewById(R.id.read);
		tvGeneric.setTypeface(face);
		tvGeneric = (TextView)findViewById(R.id.write);
		tvGeneric.setTypeface(face);
		tvGeneric = (TextView)findViewById(R.id.listen);
		tvGeneric.setTypeface(face);
		tvGeneric = (TextView)findViewById(R.id.highscores);
		tvGeneric.setTypeface(face);
		tvGeneric = (TextView)findViewById(R.id.wordquiz);
		tvGeneric.setTypeface(face);
		btnGeneric = (Button)findViewById(R.id.backbutton);
		btnGeneric.setTypeface(face);
		btnGeneric.setOnTouchListener(this);
		
		// Handle the touches on the button containers
		ll = (LinearLayout)findViewById(R.id.boxread);
		ll.setOnTouchListener(this);	
		ll = (LinearLayout)findViewById(R.id.boxwrite);
		ll.setOnTouchListener(this);
		ll = (LinearLayout)findViewById(R.id.boxlisten);
		ll.setOnTouchListener(this);
		ll = (LinearLayout)findViewById(R.id.boxhighscores);
		ll.setOnTouchListener(this);
		
		// Hide Testing mode games if this is the free version
        if (getResources().getString(R.string.freeversion).equals("y"))
        {
        	// Hide the last container set up above (boxhighscores) and premiumversiononly
        	ll.setVisibility(View.GONE);     	
    		ll = (LinearLayout)findViewById(R.id.premiumversiononly);
    		ll.setVisibility(View.GONE);

        }
        
 		// If a paid version then load the serializable wordlist files stored
		if (getResources().getString(R.string.freeversion).equals("n"))
		{
			try {
				// Must run before setCurrentWordlistText() at the end of onCreate, because that
				// method reads the selected wordlist's titles from wlj.
				reserializeWordlists(); // Read the stored wordlist objects into the wlj array
			} catch (IOException e) {

				Log.e("selectWordList", "Could not reserialize objects: " + e.getMessage(), e);
			}
		}
		
		// Wordlist, current wordlist, select language
		btnGeneric = (Button)findViewById(R.id.changewordlist);
		btnGeneric.setTypeface(face);
		btnGeneric.setOnTouchListener(this);
		
		// For some screen models the change wordlist button height needs increasing, otherwise the writing gets cut off
		if (intModel == 4)
		{	
			// For example, a screen height of 800 gives (int)(800 * 0.075) = 60 px.
			btnGeneric.setHeight((int) (intScreenHeight * 0.075)); // Manually calibrated to make the text not be cut off
		}
		if (intModel == 5)
		{	
			int intButtonHeightPercentage = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_CHANGE_WORDLIST_BTN_HGHT_PERC);
			// Multiplying before dividing keeps precision in integer arithmetic. For example,
			// height 1024 at 8 percent gives 8192 / 100 = 81 px, truncated.
			btnGeneric.setHeight((intScreenHeight * intButtonHeightPercentage) / 100); 
		}
		tvGeneric = (TextView)findViewById(R.id.currentwordlist);
		tvGeneric.setTypeface(face);
		tvGeneric = (TextView)findViewById(R.id.currentwordlistprompt);
		tvGeneric.setTypeface(face);
		
		setCurrentWordlistText();
		
    }// onCreate  
    
    
    /**
     * Extends onStart(). Start google analytics tracking. Needs to be called anywhere there is an activity.
     */
    @Override
    public void onStart() {
            super.onStart();
            
            // boolPrivacyOptOut is read in onCreate, which always runs before onStart, so the flag
            // is already set here.
            if (!boolPrivacyOptOut) 
            	EasyTracker.getInstance(this).activityStart(this);
    }
     
    /**
     * Extends onStop(). Stop google analytics tracking. Needs to be called anywhere there is an activity.
     */
    @Override
    public void onStop() {
            super.onStop(); 
           

            // Checks the same flag as onStart, so tracking is started and stopped as a pair.
            if (!boolPrivacyOptOut) 
            	EasyTracker.getInstance(this).activityStop(this);
    }
    
    
    /**
     * Clears a container's highlight half a second after the finger lifts. Both setters must be
     * called before execute(), because onPostExecute uses both views.
     */
    private class ClearHighlightTask extends AsyncTask<String, Void, String> {
    	 
		private TextView tvGeneric = null;
		private LinearLayout ll = null;
    	    	
    	public void setTextView(TextView tv) {
		   	this.tvGeneric = tv;
		}
    	
    	public void setLinearLayout(LinearLayout linL) {
		   	this.ll = linL;
		}
    	
        @Override
        protected void onPreExecute() {
        }
 
        @Override
        protected String doInBackground(String... args) {
       
        	// Wait for half a second
       	 try {
   	    		// This sleep runs off the UI thread, so the pause keeps the highlight visible
   	    		// without blocking further touches.
   	    		Thread.sleep(500);
   	    	} catch(InterruptedException e) {
   	    		e.printStackTrace();
   	    	}
   	
            return "";
        }
        
        @Override
        protected void onPostExecute(String result) {
            	 // 0 is fully transparent in ARGB. The text goes back to opaque light grey
            	 // (0xFFDDDCDC).
            	 ll.setBackgroundColor(0); // Transparent
             	 tvGeneric.setTextColor(0xFFDDDCDC); 	                   	     	            	
        }
    }
    
    
    /**
     * Called when a touch event is dispatched to a view. 
     * This allows listeners to get a chance to respond before the target view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent me) 
    {
        // For LinearLayouts (containers), highlight the button (which is stored in a textview) and set 
        // a global variable to store which LinearLayout has been touched. This will be used to remove 
        // the highlight once the touch event has finished.
        if (v.getId() == R.id.boxread || v.getId() == R.id.boxwrite || v.getId() == R.id.boxlisten || v.getId() == R.id.boxhighscores)
        {
        	// ll and tvGeneric are fields shared with onCreate and setCurrentWordlistText. Only
        	// the four containers repoint them, so the highlight and ClearHighlightTask act on the
        	// touched box and its label. Touches on the other buttons leave these fields as they
        	// were last set.
        	ll = (LinearLayout)findViewById(v.getId()); // Get the LinearLayout for the touched element
        }
        
        if (v.getId() == R.id.boxread)
        	tvGeneric = (TextView)findViewById(R.id.read); 
        if (v.getId() == R.id.boxwrite)
        	tvGeneric = (TextView)findViewById(R.id.write);
        if (v.getId() == R.id.boxlisten)
        	tvGeneric = (TextView)findViewById(R.id.listen);
        if (v.getId() == R.id.boxhighscores)
        	tvGeneric = (TextView)findViewById(R.id.highscores);
        
        if (v.getId() == R.id.changewordlist) // Change wordlist button 
        {
        	// This button acts on ACTION_DOWN, while the containers and the back button act on
        	// ACTION_UP.
        	if (me.getAction() == MotionEvent.ACTION_DOWN) 		
        	{	
        		btnGeneric = (Button)findViewById(R.id.changewordlist); 

       			// Store that wordlist selection is taking place
           		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
           		SharedPreferences.Editor editor = settings.edit();
           		// Committed synchronously before SelectWordlist is started, so the flag is already
           		// stored when that activity runs.
           		editor.putBoolean("selectingWordlist", true);
           		editor.commit();

           		Intent myIntent = new Intent(v.getContext(), SelectWordlist.class); // Call SelectWordlist
    			startActivityForResult(myIntent, 0);
        	    			
        	}// Touch down
        }// Change wordlist button
        else if (v.getId() == R.id.backbutton) // Back button
        {
        	if (me.getAction() == MotionEvent.ACTION_DOWN) // If down
        	{
        		
        		btnGeneric = (Button)findViewById(R.id.backbutton); 

        		// A bar size taken from the screen property table takes priority. Sizes other than
        		// the five listed leave the background unchanged, but the text still darkens
        		// below.
        		if (intBackHomeBarSize > 0) // If set in screenproperty table, override guesswork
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
        			}// intBackHomeBarSize
        		}// backhomebarsize > 0
        		else // Guesswork based on the screen model
        		{
		        	// Only models 0 to 5 get a pressed drawable here. Any other model keeps the
		        	// normal background.
		        	if (intModel == 0)
		        		btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
		        	if (intModel == 1)
		        		btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
		            if (intModel == 2)
		        		btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));
		            if (intModel == 3 || intModel == 5)
		            	btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));
		            if (intModel == 4)
		            	btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));
        		}
	            
        		btnGeneric.setTextColor(0xFF444850);
        	}// Touch down	
        	
        }// back button
        else if (me.getAction() == MotionEvent.ACTION_UP)
        {
	        // The task keeps its own references to the current ll and tvGeneric. A later touch
	        // that repoints the fields does not change which box this task clears.
	        ClearHighlightTask cbt = new ClearHighlightTask();
	        cbt.setLinearLayout(ll);
	        cbt.setTextView(tvGeneric);
	        cbt.execute("");
        } 
        else
        {   
        	// Highlight touched element
        	ll.setBackgroundColor(0xFFDCDCDC); // Light grey
            // Along with the background above, this gives the pressed look for any container
            // action other than ACTION_UP, such as DOWN or MOVE.
            tvGeneric.setTextColor(0xFF444850); // Dark grey            
            
        }
       
        
        // Get data stored for the activity
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
        
        // Navigation happens only when the finger lifts. The started activity is created only
        // after this handler returns, so it sees the practicetype committed at the end of this
        // block.
        if (me.getAction() == MotionEvent.ACTION_UP) // If touch up (i.e. finger has been lifted from screen) 
        {	
        	if (v.getId() == R.id.boxread) // If read button
        	{
        		editor.putInt("practicetype", STATIC_read); // Save data for the activity. 
        		
        		Intent myIntent;
        		if (getResources().getString(R.string.freeversion).equals("y"))
					myIntent = new Intent(v.getContext(), PracticeRead.class); // Call PracticeRead		
			    else
			    	myIntent = new Intent(v.getContext(), QuizChooseOption.class); // Call QuizChooseOption
			    // A negative request code means onActivityResult() is not called when the started
			    // activity finishes.
			    startActivityForResult(myIntent, -2);	
        	   
        	}// read button    	
        	else if (v.getId() == R.id.boxwrite) // If write button
        	{
        		editor.putInt("practicetype", STATIC_write); // Save data for the activity. 

        		Intent myIntent;
        		if (getResources().getString(R.string.freeversion).equals("y"))
		        	myIntent = new Intent(v.getContext(), PracticeWrite.class); // Call PracticeWrite
			    else
			    	 myIntent = new Intent(v.getContext(), QuizChooseOption.class); // Call QuizChooseOption
			    startActivityForResult(myIntent, -2);	
        	   
        	}// write button    	
        	else if (v.getId() == R.id.boxlisten) // If listen button
        	{
        		// In the free version, write and listen both open PracticeWrite. Only the stored
        		// practicetype (7 or 8) tells them apart.
        		editor.putInt("practicetype", STATIC_listen); // Save data for the activity. 
        		
        		Intent myIntent;
        		if (getResources().getString(R.string.freeversion).equals("y"))
		        	myIntent = new Intent(v.getContext(), PracticeWrite.class); // Call PracticeWrite
			    else
			    	 myIntent = new Intent(v.getContext(), QuizChooseOption.class); // Call QuizChooseOption
			    startActivityForResult(myIntent, -2);	
        	   
        	}// listen button  
        	else if (v.getId() == R.id.boxhighscores) // If highscores button
        	{
        		editor.putInt("practicetype", STATIC_highscores); // Save data for the activity. 
        		
        		Intent myIntent;   
        		myIntent = new Intent(v.getContext(), HighScores.class); // Call HighScores
        		startActivityForResult(myIntent, -2);	

        	} // highscores button
        	else if (v.getId() == R.id.backbutton) // If back button
        	{
        		finish(); // Exit this activity.             	   
        	}// back button    
        	
        	// Save changes to the activity
            editor.commit(); // Save user preferences. This writes data to the bundle object       

        }// action_up 
        
    	// Returning true consumes the event. This keeps the later MOVE and UP events of the same
    	// gesture coming to this listener, which the un-highlighting and navigation depend on.
    	return true;
	}

    
    @Override
    public void onAttachedToWindow() {
       super.onAttachedToWindow();
       // Requests a window format with 8 bits per channel. This is set here, once the activity's
       // window has been attached.
       this.getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    
    /**
     * Reads the stored serialized wordlist objects into the wlj array.
     */
    private void reserializeWordlists() throws IOException
 	{
      	
 		int intCountryPriceEntries = -1;
 		// Get data stored for the activity
   	    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE); 
   		intCountryPriceEntries = settings.getInt("countryPriceEntries", -1);
  
   		// Get stored deserialized wordlistJSON objects
 		FileInputStream fis = null;
 		try
 		{
 			ObjectInputStream in;
 			wordlistJSON w;
 		
 			intWLJEntries = 0;
 			// Reads the files in order from 00 up to intWordlistsDownloaded-1. When the stored
 			// count is 0 or the default -1, nothing is read and intWLJEntries stays 0. The first
 			// file that fails to open or read ends the loop through the catch below.
 			while (intWLJEntries < intWordlistsDownloaded)
 			{
 				
 				// Create a string-based number, padded if it is a single digit
 				String strFilenumber = Integer.toString(intWLJEntries);
 				// Index 7 becomes "07" and index 12 stays "12". Only single digits are padded, so
 				// the file names run 00.ser, 01.ser, and so on.
 				if (strFilenumber.length() == 1)
 					strFilenumber = "0" + strFilenumber;
 				
	 			String strInputFilename = strSerializeableFilePath + strFilenumber + ".ser";  
	 			
	 			// Read in the next object
	 			fis = new FileInputStream(strInputFilename);
				in = new ObjectInputStream(fis);
				// The cast assumes every .ser file holds a wordlistJSON. A class that cannot be
				// resolved ends up in the ClassNotFoundException catch below.
				w = (wordlistJSON) in.readObject();
				// Closing the ObjectInputStream also closes the FileInputStream it wraps.
				in.close();
				// Add this object to the array
				wlj[intWLJEntries] = w;

				intWLJEntries++;
 			}
 	
 		} 
 		catch (IOException e) {
 			e.printStackTrace();
 		} catch (ClassNotFoundException e) {
 			e.printStackTrace();
 		} finally {
 			if (fis != null) fis.close(); // Also closes a file whose read failed
 		}
      	
 	}// reserializeWordlists()
     
 	
 	/**
 	 * Sets the text on the screen to denote what the currently selected wordlist is. 
 	 * Called after the application has been resumed, and after a new wordlist has been selected.  
 	 */
 	private void setCurrentWordlistText() {
 		 
 		// Only the paid version shows the selected wordlist. In the free version the label keeps
 		// its layout text.
 		if (!getResources().getString(R.string.freeversion).equals("y"))
         {     		
 				// Get data stored for the activity
	 		   SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	 		   intWordlistId = settings.getInt("WordlistIDSelected", -1); // ID of the wordlist currently selected
	 		   
	 		   // Set the font for the text to be displayed         
		       tvGeneric = (TextView)findViewById(R.id.currentwordlist);
		 	   tvGeneric.setTypeface(face);
		 	   
		 	   // Set the text to the wordlist name and second title
		 	   String strTitle = "General 1";
		 	   String strTitle2 = "British English";
		 	   
		 	   // Work out which wordlist has been selected from the menu
		 	   if (intWordlistId == 1) // If it's the default wordlist
		 	   {
		 		   strTitle = "General 1";
		 		   strTitle2 = "American English";
		 	   }
		 	   else if (intWordlistId > 1 && wlj[intWordlistId-2] != null) // An entry that failed to load keeps the titles above
		 	   {
		 		   // Wordlist IDs from 2 upward map onto wlj with an offset of two, so ID 2 reads
		 		   // wlj[0] and ID 5 reads wlj[3]. ID 1 is the built-in list, and an ID of 0 or
		 		   // the default -1 keeps the British English titles set above.
		 		   strTitle = wlj[intWordlistId-2].getTitle(); // Object is at [0]
		 		   strTitle2 = wlj[intWordlistId-2].getTitle2();
		 		   
		 		   if (wlj[intWordlistId-2].getLanguage().equalsIgnoreCase("uk"))
		 		   {
		 		   }
		 	   }
		 	   
		 	  // Shown in italics as "<title> <title2>", for example "General 1 American English"
		 	  // for ID 1.
		 	  tvGeneric.setText(Html.fromHtml("<i>"+strTitle+" "+ strTitle2+ "</i>"));
		   
		 	   btnGeneric = (Button)findViewById(R.id.changewordlist); 

         }// freeversion
    }// setCurrentWordlistText()
 	
    
    /**
  	 * Shows a long toast with the given message
  	 * @param  strMessage  Text to display
  	 */
  	public void makeToast(String strMessage)
  	{
  		Context context = getApplicationContext();
  		CharSequence text = strMessage;
  		int duration = Toast.LENGTH_LONG;
  		Toast toast = Toast.makeText(context, text, duration);
  		toast.show();
  	}  

}// QuizMenu
