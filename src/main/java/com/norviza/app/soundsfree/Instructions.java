/*
 * Shows the app's instruction page in a WebView inside a back/home button bar sized for the
 * device. setupScreen runs from both onCreate and onResume. It measures the display, asks
 * GlobalFunctions for a screen model, base layout and bar size, inflates the matching layout,
 * loads the free or premium HTML asset and wires up the buttons. onTouch uses the model and bar
 * size stored by setupScreen to pick pressed-button images, then closes the screen on release; the
 * home button first stores a "gotomainmenu" flag in the shared "Sounds" preferences. onStart and
 * onStop start and stop analytics tracking unless the stored opt-out flag is set.
 */
package com.norviza.app.soundsfree;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

public class Instructions extends Activity implements View.OnClickListener, View.OnTouchListener
{
	/**
	 * Reassigned on every setupScreen call, since each setContentView call creates a fresh view
	 * tree.
	 */
	private WebView mWebView;
	Typeface face = null;
	Button btnGeneric = null;
	TextView tvGeneric = null;
	LinearLayout ll = null;
	public static final String PREFS_NAME = "Sounds";
	boolean boolPrivacyOptOut;
	/**
	 * Screen model index from GlobalFunctions; it is 0 until setupScreen runs, and onTouch uses it
	 * to choose the pressed image size.
	 */
	int intModel=0;
	String LOG_TAG = "instructions";
	String strBaseLayout = "";
	/**
	 * Compared against 240, 320, 480, 600 and 800 in onTouch and against 600 in setupScreen; any
	 * other value leaves onTouch with the model-based image.
	 */
	int intBackHomeBarSize = 0;
	
	/**
	 * The screen is built in setupScreen, which onResume calls again, so a first launch inflates
	 * the layout and loads the page twice.
	 */
	public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        setupScreen();
    }
	
	@Override
	public void onResume()
	{
		super.onResume();
		setupScreen();
	}
	
	/**
	 * Rebuilds the whole screen from the current display size in a fixed order: the model must be
	 * known before the layout is chosen, and the layout must be set before any findViewById;
	 * because setContentView replaces every view, all references and listeners are rebound after
	 * it.
	 */
	private void setupScreen()
	{
		int intHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
		int intWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		
		float scale = getResources().getDisplayMetrics().density;
		int dpWidth  = (int) (intWidth / scale);
		int dpHeight = (int) (intHeight / scale);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// retrieve the analytics opt-out flag
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);    
		// onStart reads it again, so analytics start and stop use the value read when this
		// screen last started.
		boolPrivacyOptOut = settings.getBoolean("PrivacyOptOut", false);
		
		int intScreenNo = GlobalFunctions.SCREEN_MORE;
		int intScreenWidth = intWidth;
		int intScreenHeight = intHeight;
		
		// Passing the shorter side as width makes the model lookup the same in both orientations;
		// for example an 800x480 landscape display is looked up as width 480, height 800.
		if(intHeight<intWidth)
		{
			intScreenWidth = intHeight;
			intScreenHeight = intWidth;
		}
		
		
		intModel = GlobalFunctions.getScreenModelNo(intScreenNo, intScreenHeight, intScreenWidth, dm.densityDpi);
		strBaseLayout = GlobalFunctions.getScreenValue(intScreenNo, intModel, GlobalFunctions.PROP_BASE_LAYOUT);
		intBackHomeBarSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_BACK_HOME_BAR_SIZE);
		
		// Matching ignores case; a "480" base layout with a 600 bar gets the dedicated back/home
		// layout, and any unrecognized value falls back to the default webview layout.
		if(strBaseLayout.equalsIgnoreCase("240")){setContentView(R.layout.webview240);}
		else if(strBaseLayout.equalsIgnoreCase("320")){setContentView(R.layout.webview320);}
		else if(strBaseLayout.equalsIgnoreCase("480"))
		{
			if(intBackHomeBarSize==600)
				setContentView(R.layout.webview480_600_back_home);
			else
				setContentView(R.layout.webview);
		}
		else if(strBaseLayout.equalsIgnoreCase("600")){setContentView(R.layout.webview600);}
		else if(strBaseLayout.equalsIgnoreCase("800")){setContentView(R.layout.webview800);}
		else if(strBaseLayout.equalsIgnoreCase("xhd_phone")){setContentView(R.layout.webview_xhd_phone);}
		else{setContentView(R.layout.webview);}
		
		
        
        int intScale = GlobalFunctions.getWebViewScaling(intModel);
        
        mWebView = (WebView) findViewById(R.id.webview);
        
        // A zero alpha makes the WebView transparent, so the layout's own background shows behind
        // the page.
        mWebView.setBackgroundColor(0x00000000);

        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        
        // Dimension logging is switched on only when the debugmode string resource is exactly "y".
        if(getResources().getString(R.string.debugmode).equals("y"))
        {
        	Log.d(LOG_TAG, "Width:" + Integer.toString(intWidth));
        	Log.d(LOG_TAG, "Height:" + Integer.toString(intHeight));
        	Log.d(LOG_TAG, "WebView.Scale:" + Integer.toString(intScale));
        }
        
        // setInitialScale takes a percentage; the value comes from the same model that chose the
        // layout.
        mWebView.setInitialScale(intScale);
        // The freeversion string resource decides which instruction page is shown; only an exact
        // "y" selects the free page.
        if(getResources().getString(R.string.freeversion).equals("y"))
        	mWebView.loadUrl("file:///android_asset/free-instruct.html");
        else
        	mWebView.loadUrl("file:///android_asset/premium-instruct.html");
        
        // The font is reloaded from assets on each setupScreen call and applied to both buttons.
        face = Typeface.createFromAsset(getAssets(), "fonts/Gil_____.TTF");
        btnGeneric = (Button)findViewById(R.id.backbutton);
        // The back button gets both listeners; because onTouch returns true, touches are consumed
        // there, so onClick only runs for clicks that do not arrive as touches, such as from keys.
        btnGeneric.setOnClickListener(this);
        btnGeneric.setOnTouchListener(this);
        btnGeneric.setTypeface(face);
        btnGeneric = (Button)findViewById(R.id.homebutton);
        btnGeneric.setTypeface(face);
        // The home button has only the touch listener, so leaving through it always goes through
        // onTouch.
        btnGeneric.setOnTouchListener(this);
	}
	
	public void onStart()
	{
	   super.onStart();
	   boolPrivacyOptOut = getSharedPreferences(PREFS_NAME, 0).getBoolean("PrivacyOptOut", false);	// may have changed while stopped
	   if(!boolPrivacyOptOut)
		   EasyTracker.getInstance(this).activityStart(this);
	}
	
	/**
	 * Skips activityStop according to the flag read most recently, either by onStart or by
	 * setupScreen during onResume.
	 */
	public void onStop() 
	{
	   super.onStop();
	   if(!boolPrivacyOptOut)
		   EasyTracker.getInstance(this).activityStop(this);
	}
	
	/**
	 * Shows a short toast through the application context rather than this activity.
	 */
	public void makeToast(String strMessage)
    {
    	Context context = getApplicationContext();
    	int duration = Toast.LENGTH_SHORT;
    	Toast toast = Toast.makeText(context, strMessage, duration);
    	toast.show();
    }

	/**
	 * ACTION_DOWN only shows the pressed look. ACTION_UP leaves the screen; a move or cancel in
	 * the same gesture does not.
	 */
	public boolean onTouch(View v, MotionEvent event) 
	{
		// Only the home and back buttons are handled, but the return true at the end reports every
		// event as consumed.
		if (v.getId() == R.id.homebutton) 
	      {
	    	  if (event.getAction() == MotionEvent.ACTION_DOWN)
	          {
	    		  // The model picks a first image, then a bar size of 240, 320, 480, 600 or 800
	    		  // replaces it; for example model 6 with bar size 0 keeps the 600 image, while
	    		  // model 0 with bar size 800 ends with the 800 image.
	    		  Button btnGeneric = (Button)findViewById(R.id.homebutton);
	    		  if(intModel==0){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed240));}
	    		  if(intModel==1){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));}
	    		  if(intModel==2){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));}
	    		  if(intModel==3 || intModel>=5){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed600));}
	    		  if(intModel==4){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));}
	    		  if(intBackHomeBarSize==240){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed240));}
	    		  else if(intBackHomeBarSize==320){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));}
	    		  else if(intBackHomeBarSize==480){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));}
	    		  else if(intBackHomeBarSize==600){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed600));}
	    		  else if(intBackHomeBarSize==800){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));}
				  
	    		  btnGeneric.setTextColor(0xff444850);
	          } 
	          else if (event.getAction() == MotionEvent.ACTION_UP)
	          {
	        	  // commit writes the flag synchronously, so it is stored before finish() closes
	        	  // this screen.
	        	  SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	        	  SharedPreferences.Editor editor = settings.edit();
	        	  editor.putBoolean("gotomainmenu", true);
	        	  editor.commit();
	        	  finish();
	          }
	       }
	       else if (v.getId() == R.id.backbutton) 
	       {
	    	   if (event.getAction() == MotionEvent.ACTION_DOWN)
	              { 
	    		   // Unlike the home branch, this assigns the btnGeneric field rather than a
	    		   // local, so after a back press the field refers to the back button.
	    		   btnGeneric =(Button) findViewById(R.id.backbutton);
	    		   // Uses the same two-step choice as the home button, with the back-button
	    		   // images.
	    		   if(intModel==0){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed240));}
	    		   if(intModel==1){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));}
	    		   if(intModel==2){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));}
	    		   if(intModel==3 || intModel>=5){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));}
	    		   if(intModel==4){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));}
	    		   if(intBackHomeBarSize==240){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed240));}
	    		   else if(intBackHomeBarSize==320){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));}
	    		   else if(intBackHomeBarSize==480){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));}
	    		   else if(intBackHomeBarSize==600){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));}
	    		   else if(intBackHomeBarSize==800){btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));}
	                btnGeneric.setTextColor(0xff444850);

	              } 
	              else if (event.getAction() == MotionEvent.ACTION_UP)
	              {
	            	  // Back closes the screen without setting the gotomainmenu flag.
	            	  finish();
	              }
	       }
		return true;
	}
	
	/**
	 * Reached only for clicks not consumed by onTouch; it has the same effect as releasing the
	 * back button.
	 */
	public void onClick(View v) 
    {
		if (v.getId() == R.id.backbutton)
		{
			finish();
		}
	}
}
