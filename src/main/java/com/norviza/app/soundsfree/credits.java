/*
 * Shows the credits page: a web view loading a bundled HTML file, with back and home buttons sized
 * for the screen. setupScreen runs on both create and resume. It asks GlobalFunctions for a screen
 * model and a bar size, picks a layout from them, then wires the views. onTouch later reads those
 * two fields to choose pressed-state drawables. Releasing home stores a gotomainmenu flag in the
 * "Sounds" preferences and finishes; releasing back only finishes.
 */
package com.norviza.app.soundsfree;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

///////////////////////////
////           CREDITS PAGE               ///////////////////////////////////////////////////////////////
public class credits extends Activity  implements View.OnClickListener, View.OnTouchListener {
	
	/**
	 * Font loaded from assets in setupScreen and applied to both buttons.
	 */
	Typeface face = null;

	public static final String PREFS_NAME = "Sounds";
	private WebView mWebView;
	
	/**
	 * Reused for whichever button is being set up. After setupScreen it refers to the home button,
	 * and a back-button press reassigns it.
	 */
	Button btnGeneric = null;
    
	/**
	 * Model number from getScreenModelNo. In onTouch, 0 maps to the 240 drawables, 1 to 320, 2 to
	 * the default, 3 or 5 and above to 600, and 4 to 800.
	 */
	int intModel = 0;
	/**
	 * Layout key such as "240", "480" or "xhd_phone". Any unmatched value falls back to the
	 * default webview layout.
	 */
	String strBaseLayout = "";
	/**
	 * Bar size for the current model. A value of 600 selects a separate 480 layout, and in onTouch
	 * its drawable choice overrides the one picked by model.
	 */
	int intBackHomeBarSize = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	
		// The screen is built here and built again in onResume, so the views and listeners are
		// recreated on each return to the activity.
		setupScreen();
    	
	}
	
	@Override
	public void onResume() {
    	super.onResume();
    	
    	// Re-inflating the layout also reloads the page and resets any pressed button look.
    	setupScreen();
		
	}
	
	private void setupScreen() {
    	
		int intHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
        int intWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth(); 
        
        float scale = getResources().getDisplayMetrics().density;
        int intWidthDp = (int) (intWidth / scale);
        int intHeightDp = (int) (intHeight / scale);
        
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        int intScreenNo = GlobalFunctions.SCREEN_MORE;
        
        int intScreenWidth = intWidth;
        int intScreenHeight = intHeight;
        
        // always work with portrait dimensions
        if (intHeight < intWidth) {
        	// For example, an 800x480 landscape display becomes width 480 and height 800, so the
        	// model lookup sees the same values in either orientation.
        	intScreenWidth = intHeight;
            intScreenHeight = intWidth;
        }
        
        // Screen number, portrait height and width, and density select the model that every later
        // lookup keys on.
        intModel = GlobalFunctions.getScreenModelNo(intScreenNo, intScreenHeight, intScreenWidth, metrics.densityDpi);
        
    	strBaseLayout = GlobalFunctions.getScreenValue(intScreenNo, intModel, GlobalFunctions.PROP_BASE_LAYOUT);
    	intBackHomeBarSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_BACK_HOME_BAR_SIZE);
    	
  		// Comparison ignores case. "480" has two layouts depending on the bar size; every other
  		// key maps to one.
  		if (strBaseLayout.equalsIgnoreCase("240")) {
  	    	setContentView(R.layout.webview240);
  	    } else if (strBaseLayout.equalsIgnoreCase("320")) {
  	    	setContentView(R.layout.webview320);
  	    } else if (strBaseLayout.equalsIgnoreCase("480")) {
  	    	if (intBackHomeBarSize == 600) {
  	    		setContentView(R.layout.webview480_600_back_home);
  	    	} else {
  	    		setContentView(R.layout.webview);
  	    	}
  	    } else if (strBaseLayout.equalsIgnoreCase("600")) {
  	    	setContentView(R.layout.webview600);
  	    } else if (strBaseLayout.equalsIgnoreCase("800")) {
  	    	setContentView(R.layout.webview800);
  	    } else if (strBaseLayout.equalsIgnoreCase("xhd_phone")) {
  	    	setContentView(R.layout.webview_xhd_phone);
  	    } else {
  	    	setContentView(R.layout.webview);
  	    }
        
        // Initial zoom for the web view also comes from the model; setInitialScale takes a
        // percentage.
        int intScale = GlobalFunctions.getWebViewScaling(intModel);
        
		// findViewById only finds views after setContentView above, so these lookups must stay
		// after the layout choice.
		mWebView = (WebView) findViewById(R.id.webview);
	    mWebView.setBackgroundColor(0); // 0 is transparent
		mWebView.getSettings().setSupportZoom(true); 
		mWebView.getSettings().setBuiltInZoomControls(true);
		
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		mWebView.setInitialScale(intScale);
		
	    mWebView.loadUrl("file:///android_asset/free-credits.html");
	    
		// The font is read from assets again on every setupScreen call.
		face = Typeface.createFromAsset(getAssets(), "fonts/Gil_____.TTF");
		
		// The back button registers both listeners; the home button relies only on onTouch for its
		// action.
		btnGeneric = (Button) findViewById(R.id.backbutton);
		btnGeneric.setOnClickListener(this);
	    btnGeneric.setOnTouchListener(this);
		btnGeneric.setTypeface(face);
		
		btnGeneric = (Button) findViewById(R.id.homebutton);
		btnGeneric.setTypeface(face);
		btnGeneric.setOnTouchListener(this);
    	
    }
	
	// MAKE A TOAST 
	public void makeToast(String strMessage){
	  Context context = getApplicationContext();
	  int duration = Toast.LENGTH_SHORT;

	  Toast toast = Toast.makeText(context, strMessage, duration);
	  toast.show();
	}

	/**
	 * ACTION_DOWN only shows the pressed look and ACTION_UP acts; a move or cancel does
	 * nothing. Returning true consumes the event, so the button's own press
	 * handling and onClick do not run.
	 */
	public boolean onTouch(View v, MotionEvent me) {
		
		// On press, a drawable is chosen by model and then possibly replaced by one chosen by bar
		// size, so the bar size wins when both match. For example, model 1 with bar size 600 ends
		// with the 600 drawable.
		if (v.getId() == R.id.homebutton) {
			
		    if (me.getAction() == MotionEvent.ACTION_DOWN)
		    {
		    	Button btnGeneric = (Button) findViewById(R.id.homebutton);
		    	
				if (intModel == 0) {
					btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed240));
				}
				
				if (intModel == 1) {
					btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
				}
				
				if (intModel == 2) {
					btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));
				}
				
				if (intModel == 3 || intModel >= 5) {
					btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed600));
				}
				
				if (intModel == 4) {
					btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));
				}
		        
	        	if (intBackHomeBarSize == 240) {
				    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed240));
				}
				
				if (intBackHomeBarSize == 320) {
					btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
				}
				
				if (intBackHomeBarSize == 480) {
					btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));
				}
				
				if (intBackHomeBarSize == 600) {
					btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed600));
				}
				
				if (intBackHomeBarSize == 800) {
					btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));
				}

	        	// The darker text colour marks the pressed state together with the drawable.
	        	btnGeneric.setTextColor(Color.parseColor("#444850"));
		    	
		    }
		    else if (me.getAction() == MotionEvent.ACTION_UP)
		    {
		    	// Mode 0 is private mode. commit writes synchronously, so the flag is stored
		    	// before finish() is called.
		    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		        SharedPreferences.Editor editor = settings.edit();
		        editor.putBoolean("gotomainmenu", true);
		        editor.commit();
		    	
		        finish();
		        
		    }
			
		}
		
		// The back button follows the same pressed-drawable order as home. Releasing it finishes
		// without writing any preference.
		if (v.getId() == R.id.backbutton) {

		    if (me.getAction() == MotionEvent.ACTION_DOWN)
		    {
		    	// Unlike the home branch, this assigns the field, so btnGeneric then refers to the
		    	// back button.
		    	btnGeneric = (Button) findViewById(R.id.backbutton);
		    	
				if (intModel == 0) {
					btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed240));
				}
				
				if (intModel == 1) {
					btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
				}
				
				if (intModel == 2) {
					btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));
				}
				
				if (intModel == 3 || intModel >= 5) {
					btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));
				}
				
				if (intModel == 4) {
					btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));
				}
		        
	        	if (intBackHomeBarSize == 240) {
				    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed240));
				}
				
				if (intBackHomeBarSize == 320) {
					btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
				}
				
				if (intBackHomeBarSize == 480) {
					btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));
				}
				
				if (intBackHomeBarSize == 600) {
					btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));
				}
				
				if (intBackHomeBarSize == 800) {
					btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));
				}

	        	btnGeneric.setTextColor(Color.parseColor("#444850"));
		    	
		    }
		    else if (me.getAction() == MotionEvent.ACTION_UP)
		    {
		    	
		        finish();
		        
		    }
			
		}
		
		// Returning true on ACTION_DOWN is what keeps the later ACTION_UP of the gesture coming to
		// this listener.
		return true;
	
	}
	
	/**
	 * Finishes for the back button only. Touches are consumed by onTouch, so this path serves
	 * clicks raised another way.
	 */
	public void onClick(View v) {
		
	    if(v.getId() == R.id.backbutton)
	    {
	        finish();
	    }	        			
		
	}
	
}
