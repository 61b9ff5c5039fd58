package com.norviza.app.soundsfree;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Shows the rate-this-app page in a WebView with back and home buttons. Touches swap in
 * pressed-state button images sized for the detected screen model.
 */
public class RateThisApp extends Activity implements View.OnTouchListener {
	//Shared Preferences Scope
	public static final String PREFS_NAME = "Sounds";
	
    
	private WebView mWebView;
	Typeface face = null;
	Button btnGeneric = null;
	String strBackHomeBarSize = "";
	boolean boolPrivacyOptOut;
	int intModel = 0; //The default screen size
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
		//Setup the screen for the current device
		//This includes getting screen resolution and dpi and display view accordingly
		setupScreen();
        
    }
    
    @Override
    public void onResume() {
		//This needs to be called to get the correct screen
		super.onResume();
		
		//Setup the screen for the current device
		//This includes getting screen resolution and dpi and display view accordingly
		setupScreen();
		
    }
    
    /**
     * This runs from both onCreate and onResume, so each return to this screen rebuilds the
     * content view, reloads the page and rereads the privacy opt-out flag.
     */
    private void setupScreen(){
		int intHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
		int intWidth =  getWindow().getWindowManager().getDefaultDisplay().getWidth();
		float scale = getResources().getDisplayMetrics().density;

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		boolPrivacyOptOut = settings.getBoolean("PrivacyOptOut", false);
  	  
		
	  	//Standardise the density into device independent pixels
	  	int dpWidth = (int) (intWidth / scale);
	  	int dpHeight = (int) (intHeight / scale);  
	  	  	
	  	//this is how to get density dpi according to density
	  	DisplayMetrics metrics = new DisplayMetrics();
	  	getWindowManager().getDefaultDisplay().getMetrics(metrics);
	  	
	  	int intScreenNo = GlobalFunctions.SCREEN_MORE;  	
		 
	  	// Need to work out which one is height and which is width 
	  	
	  	int intScreenWidth = intWidth; //Actual Width
	  	int intScreenHeight = intHeight; //Actual Height
	  	
	  	// Always treat the shorter side as the width so the model lookup is the same in either
	  	// orientation, e.g. 800x480 landscape gives width 480 and height 800.
	  	if (intHeight < intWidth){
	  		intScreenWidth = intHeight;
	  		intScreenHeight = intWidth;  		
	  	} 
	  	
	  	
	  	//Check the type via the global function call
	  	intModel = GlobalFunctions.getScreenModelNo(intScreenNo, intScreenHeight, intScreenWidth, metrics.densityDpi);
	  	
	  	
		
		//Sets background to be suitable for the clients screen, default is 480
		String strBaseLayout = GlobalFunctions.getScreenValue(intScreenNo, intModel, GlobalFunctions.PROP_BASE_LAYOUT);
		// The pressed-state image choice in onTouch reads this bar size. It stays empty until this
		// method has run.
		strBackHomeBarSize = GlobalFunctions.getScreenValue(intScreenNo, intModel, GlobalFunctions.PROP_BACK_HOME_BAR_SIZE);
		
		
		// Any value not listed below falls back to the same layout as "480".
		if (strBaseLayout.equalsIgnoreCase("240")){
			setContentView(R.layout.webview240);
		}  else if (strBaseLayout.equalsIgnoreCase("320")){
			setContentView(R.layout.webview320);
		}  else if (strBaseLayout.equalsIgnoreCase("480")){
			setContentView(R.layout.webview);
		}  else if (strBaseLayout.equalsIgnoreCase("600")){
			setContentView(R.layout.webview600);
		}  else if (strBaseLayout.equalsIgnoreCase("800")){
			setContentView(R.layout.webview800);
		}   else {
			
			setContentView(R.layout.webview);
		}		
		
		// There is only a default branch, so every model gets the same setup.
		switch(intModel){
	    	default:

	    		mWebView = (WebView) findViewById(R.id.webview);
		    	mWebView.setBackgroundColor(0x00000000); //Needed to make transparent
		    	
		    	getString(R.string.email_subject);

		    	mWebView.loadUrl(getString(R.string.ratethisapp_url));
		    	face = Typeface.createFromAsset(getAssets(), "fonts/Gil_____.TTF");
		    	
		    	// Both buttons share this activity as touch listener, and the field ends up
		    	// holding the home button.
		    	btnGeneric = (Button) findViewById(R.id.backbutton);
		    	btnGeneric.setOnTouchListener(this);
		    	btnGeneric.setTypeface(face);
		    	
		    	btnGeneric = (Button) findViewById(R.id.homebutton);
		    	btnGeneric.setTypeface(face);
		    	btnGeneric.setOnTouchListener(this);
		    	
		    	break;	    	
	    }	
		

		}
    
 
    
  //Other functions that enable button to be pressed
    @Override
    public boolean onTouch(View v, MotionEvent me){
		
		// The home button highlights on ACTION_DOWN. ACTION_UP saves the flag and finishes; a
		// move or cancel does nothing.
		if (v.getId() == R.id.homebutton){
			//Check to see if it is being clicked or not being clicked - highlight the page
			if (me.getAction() == MotionEvent.ACTION_DOWN){			
				Button btnGeneric = (Button) findViewById(R.id.homebutton);
				// The model picks an image first. The bar-size check below replaces it whenever
				// the size is one of the five listed, and models 3 and 5 or above share the 600
				// image.
				if (intModel == 0){
	    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed240));
	    		}						
				if (intModel == 1){
	    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
	    		}
				if (intModel == 2){
	    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));
	    		}
	    		if (intModel == 3 || intModel >= 5){
	    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed600));
	    		}
	    		if (intModel == 4){
	    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));
	    		}
	    		
	    		//Needs to be different for each bar size 
	    		if (strBackHomeBarSize.equalsIgnoreCase("240")){
	    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed240));
	    		} else if (strBackHomeBarSize.equalsIgnoreCase("320")){
	    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
	    		} else if (strBackHomeBarSize.equalsIgnoreCase("480")){
	    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));
	    		} else if (strBackHomeBarSize.equalsIgnoreCase("600")){
	    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed600));
	    		} else if (strBackHomeBarSize.equalsIgnoreCase("800")){
	    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));
	    		}
	    		
	    		btnGeneric.setTextColor(0xff444850);
			} else if (me.getAction() == MotionEvent.ACTION_UP) {
				//Only process for an up action to avoid double firing

				//Save that; we are returning to main menu per user request
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
		    	editor.putBoolean("gotomainmenu", true);
		    	// commit() writes synchronously, so the flag is stored before finish() is called.
		    	editor.commit();
			
		    	//Return to main menu
				finish();									
			}

		} else if (v.getId() == R.id.backbutton && me.getAction() == MotionEvent.ACTION_DOWN){	
				btnGeneric = (Button) findViewById(R.id.backbutton);
				if (intModel == 0){
	    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed240));
	    		}						
				if (intModel == 1){
	    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
	    		}
				if (intModel == 2){
	    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));
	    		}
	    		if (intModel == 3 || intModel >= 5){
	    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));
	    		}
	    		if (intModel == 4){
	    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));
	    		}
	    		
	    		//Needs to be different for each bar size 
	    		if (strBackHomeBarSize.equalsIgnoreCase("240")){
	    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed240));
	    		} else if (strBackHomeBarSize.equalsIgnoreCase("320")){
	    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
	    		} else if (strBackHomeBarSize.equalsIgnoreCase("480")){
	    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));
	    		} else if (strBackHomeBarSize.equalsIgnoreCase("600")){
	    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));
	    		} else if (strBackHomeBarSize.equalsIgnoreCase("800")){
	    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));
	    		}
	    		
	    		btnGeneric.setTextColor(0xff444850);

				//Go back within the web view if possible, otherwise leave the screen
				if(mWebView.canGoBack()) {
		            mWebView.goBack();
		            return false;
		        }
				finish();
		} else if (v.getId() == R.id.backbutton && (me.getAction() == MotionEvent.ACTION_UP || me.getAction() == MotionEvent.ACTION_CANCEL)){
				//The screen stayed, so the button takes its normal look from the layout again
				btnGeneric = (Button) findViewById(R.id.backbutton);
				btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbutton));
				btnGeneric.setTextColor(0xffdddcdc);
		}
		
		return true;
    }

	

	/**
	 * onStart runs after onCreate and before onResume, so the opt-out flag seen here is the one
	 * read by the most recent setupScreen call.
	 */
	@Override
	public void onStart() {
		super.onStart();
		
	    //Google Checks
	    if (!boolPrivacyOptOut){
	    	EasyTracker.getInstance(this).activityStart(this);
	    }
		
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		if (!boolPrivacyOptOut){
	    	EasyTracker.getInstance(this).activityStop(this);
	    }
	}
    
  //Simple Toast function
    public void makeToast(String strMessage){
    	// Uses the application context so the toast does not depend on this activity's window.
    	Context context = getApplicationContext();
    	CharSequence text = strMessage;
    	int duration = Toast.LENGTH_SHORT;
    	Toast toast = Toast.makeText(context, text, duration);
    	toast.show();
    }
}
