package com.norviza.app.soundsfree;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

//Use an aync task as we need to display something to be clicked

//Shared Preferences Scope
//languagePreference (String): "UK", "US"

public class SelectLanguage extends Activity implements View.OnClickListener, View.OnTouchListener {
	//Main class scope
	Button btnGeneric = null;
	ImageView iv = null;
	TextView tvGeneric = null;
	Typeface face = null;
	LinearLayout ll = null;
	
	//Debugging and controls
	String LOG_TAG = "selectlanguage";
	String strLanguage = "";

	
	//Shared Preferences Scope
	public static final String PREFS_NAME = "Sounds";
    
    /**
     * If a language is already stored, this screen is skipped. While Startup is true it opens the
     * main menu, or the debug output when debugmode is "y". Once Startup is false, returning here
     * ends the process.
     */
    @Override
    public void onResume() {
    	Log.d(LOG_TAG , ", onResume");
    	super.onResume();

    	//Check whether a language has already been chosen
	  	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	  	SharedPreferences.Editor editor = settings.edit();
	  	strLanguage = settings.getString("languagePreference", "");
	  	boolean boolStartup = settings.getBoolean("Startup", true);
	  	
	  	
    	// matches("") is true only for the empty default, meaning no language has been chosen yet.
    	if (!strLanguage.matches("")){
    		Log.d(LOG_TAG , ", onResume str not equal to ''");
    		
    		if (boolStartup){
    			Log.d(LOG_TAG , ", onResume boolstartup true");
    			//Get the Intent ready to go
		  		Intent myIntent;
		  		
		  		if ("y".equalsIgnoreCase(getString(R.string.debugmode))){
		  			myIntent = new Intent(SelectLanguage.this, DebugLogOutput.class);
			  		startActivityForResult(myIntent, 0);
		  		}else {
			  		myIntent = new Intent(SelectLanguage.this, mainmenu.class);
			  		startActivityForResult(myIntent, 0);
		  		}
    		} else{
    			System.exit(0);
    		}
    	}

    	 
    }
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Log.d(LOG_TAG , ", onCreate");
        
		//We use linearlayout with the ability to be clickable
		//Be able to change the text colour when in a pressed highlight mode
        
		int intHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
		int intWidth =  getWindow().getWindowManager().getDefaultDisplay().getWidth();
		float scale = getResources().getDisplayMetrics().density;

	  	//this is how to get density dpi according to density
	  	DisplayMetrics metrics = new DisplayMetrics();
	  	getWindowManager().getDefaultDisplay().getMetrics(metrics);
	
	  	//Standardise the density into device independent pixels
	  	int dpWidth = (int) (intWidth / scale);
	  	int dpHeight = (int) (intHeight / scale);  	  	  	
	  	
	  	// Need to work out which one is height and which is width 
	  	
	  	int intScreenWidth = intWidth; //Actual Width
	  	
	  	if (intHeight < intWidth){
	  		intScreenWidth = intHeight;
	  	} 
	  	
	  	// Both sides must fit each bound. E.g. 480x320 fits 480 but not 432, so it gets the 320
	  	// layout, and 800x480 fails 480 but fits 888, so it gets the default layout.
	  	if ((intHeight <= 1024) && (intWidth <= 1024)){
	  		if (intHeight <= 888 && intWidth <= 888){
	  			if (intHeight <= 480 && intWidth <= 480){
	  				if (intHeight <= 432 && intWidth <= 432){
	  					setContentView(R.layout.selectlanguage240);
	  				} else {
	  					setContentView(R.layout.selectlanguage320);
	  				}
	  			} else {
	  				setContentView(R.layout.selectlanguage);
	  			}
	  		} else {
	  			setContentView(R.layout.selectlanguage600);
	  		}
	  	} else if ((metrics.densityDpi != 240) && (metrics.densityDpi != 213)){
			if (metrics.densityDpi >= 320){
				if (intScreenWidth < 800){			  						
					setContentView(R.layout.selectlanguage320);
				} else {			  						  	
					setContentView(R.layout.selectlanguage);
				}
			} else {
				setContentView(R.layout.selectlanguage800);
			}					
		} else {
  			setContentView(R.layout.selectlanguage600);
		}

		

    	//Define writing style for main category Buttons
    	face = Typeface.createFromAsset(getAssets(), "fonts/Gil_____.TTF");
    	tvGeneric = (TextView) findViewById(R.id.UK);
    	tvGeneric.setTypeface(face);
   
    	tvGeneric.setTextColor(0xffdddcdc);
    	tvGeneric = (TextView) findViewById(R.id.US);
    	tvGeneric.setTypeface(face);
 
    	tvGeneric.setTextColor(0xffdddcdc);
    	
    	//UK Button
    	//Set touch listener
    	ll= (LinearLayout) findViewById(R.id.boxUK);
    	// Both boxes go through onTouch, and onClick does nothing.
    	ll.setOnTouchListener(this);
    	
    	//US Button
    	//Set touch listener
    	ll= (LinearLayout) findViewById(R.id.boxUS);
    	ll.setOnTouchListener(this);
    	

    }
    
    @Override
    public void onClick(View v) {
    
     }
    
  //This is needed to get rid of the banding within the jpeg background
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        window.setFormat(PixelFormat.RGBA_8888);
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent me){
 			
	//Select the correct LinearLayout
    if ((v.getId() == R.id.boxUK) || (v.getId() == R.id.boxUS)){
  		ll= (LinearLayout) findViewById(v.getId());
  	} 	
  	   
    if (v.getId() == R.id.boxUK){
    	tvGeneric = (TextView) findViewById(R.id.UK);
	} 
  	
    if (v.getId() == R.id.boxUS){
    	tvGeneric = (TextView) findViewById(R.id.US);			
	} 
    
    if (v.getId() == R.id.learnmore){
		
    } else {
    	//Check to see if it is being clicked or not being clicked
		
    	if (me.getAction() == MotionEvent.ACTION_UP){
	    	//Clear the linearlayout background after a short delay
	    	ClearMenuTask cbt = new ClearMenuTask();
			cbt.setLinearLayout(ll);
			cbt.setTextView(tvGeneric);
			cbt.execute("");  			  	      		  	      	
	    } else {
	    	//We are being clicked so add highlight - to be removed when released
	    	ll.setBackgroundColor(0xffdcdcdc);
	    	tvGeneric.setTextColor(0xff444850);
	    }
	    
    }
    
    	//Only process up buttonpress
		if (me.getAction() == MotionEvent.ACTION_UP){
			
	    	//Store the selected language
		  	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		  	SharedPreferences.Editor editor = settings.edit();
		  	

		  	if (v.getId() == R.id.boxUK){
				editor.putString("languagePreference", "UK");
				// The wordlist ID follows the language: 0 for UK, 1 for US.
				editor.putInt("WordlistIDSelected", 0);
			} else if (v.getId() == R.id.boxUS){
				editor.putString("languagePreference", "US");
				editor.putInt("WordlistIDSelected", 1);
			}		    	

		  	//Reset the high scores
	    	editor.putInt("HighScoreRead3Mins", 0);
	    	editor.putInt("HighScoreWrite3Mins", 0);
	    	editor.putInt("HighScoreListen3Mins", 0);
		  	
	    	editor.putInt("HighScoreRead3Lives", 0);
	    	editor.putInt("HighScoreWrite3Lives", 0);
	    	editor.putInt("HighScoreListen3Lives", 0);
		    		
	    	// With Startup false, onResume exits the process when the user comes back to this
	    	// screen.
	    	editor.putBoolean("Startup", false);
	    	editor.putBoolean("SoundOn", true);
	    	
		  	//Save to Shared Preferences
		    editor.commit();

	    	//Get the Intent ready to go
	  		Intent myIntent;
	  			  		
	  		if ("y".equalsIgnoreCase(getString(R.string.debugmode))){
	  			myIntent = new Intent(SelectLanguage.this, DebugLogOutput.class);
		  		startActivityForResult(myIntent, 0);
	  		}else {
		  		myIntent = new Intent(SelectLanguage.this, mainmenu.class);
		  		startActivityForResult(myIntent, 0);
	  		}
		} 
		
		// Consuming ACTION_DOWN keeps the rest of the gesture, including ACTION_UP, coming to this
		// listener.
		return true;
    	
	}
   
    
    //Private async task to process a little bit of code
    private class ClearMenuTask extends AsyncTask<String,Void,String>  {
    
    	private TextView tvGeneric = null;
    	private LinearLayout ll = null;
    
    	public void setTextView(TextView tv){
    		tvGeneric = tv;    	
    	}
    	
    	public void setLinearLayout(LinearLayout linL){
    		ll = linL; 
    	}
    
    	@Override
        protected void onPreExecute()
        {
        		
        }

        @Override
        protected String doInBackground(String... args)
        {
        	try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				// An interrupted sleep is only logged, and the colours are still restored.
				e.printStackTrace();
			}	
        	
        	return "";
        }
    

        @Override
        protected void onPostExecute(String result)
        {
        	ll.setBackgroundColor(0x0);
    	  	tvGeneric.setTextColor(0xffdddcdc);   	
        }
    }
    
    	
	
}
