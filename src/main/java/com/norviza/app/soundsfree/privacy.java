/*
 * Shows a bundled HTML privacy page in a zoomable WebView, with a checkbox that stores the
 * PrivacyOptOut preference, plus back and home buttons drawn for the device's screen model.
 * setupScreen runs on both create and resume, rebuilding the layout and resyncing the checkbox
 * from the stored value. more reads the stored opt-out value to decide whether EasyTracker is
 * started and stopped. The home button sets gotomainmenu before finishing, and more.onResume
 * consumes that flag to close itself as well.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Touch drives both buttons, while onClick serves the checkbox, which has no touch listener.
 */
public class privacy extends Activity implements View.OnClickListener, View.OnTouchListener {
	public static final String PREFS_NAME = "Sounds";
	Typeface face = null;
	Button btnGeneric = null;
	TextView tvGeneric = null;
	LinearLayout ll = null;
	int intModel = 0;
	String LOG_TAG = "instructions";
	private WebView mWebView;
	String strBaseLayout = "";
	/**
	 * Stays 0 unless GlobalFunctions gives a bar size; onTouch uses it to override the pressed
	 * drawable chosen by model.
	 */
	int intBackHomeBarSize = 0;
	
	/**
	 * Mirrors the stored PrivacyOptOut value; onClick flips the field and the preference together
	 * so they stay equal.
	 */
	boolean boolPrivacyOptOut;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupScreen();
	}

	@Override
	public void onResume() {
		super.onResume();
		setupScreen();
	}
	
	private void setupScreen() {
		int intHeight = this.getWindow().getWindowManager().getDefaultDisplay().getHeight();
		int intWidth = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
		float density = getResources().getDisplayMetrics().density;
		float dp_height = intHeight/density;
		float dp_width = intWidth/density;

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		
		// find out what the opt out value is 
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		this.boolPrivacyOptOut = settings.getBoolean("PrivacyOptOut", false);
				
		// Uses the more screen's entries, so this page gets the same model, base layout and bar
		// size as the screen that opens it.
		int intScreenNo = GlobalFunctions.SCREEN_MORE;
		
		// treat the longer side as the height
		int intScreenWidth = intWidth;
		int intScreenHeight = intHeight;
		// For example, a 1280x720 landscape display is looked up as height 1280 and width 720.
		if (intHeight < intWidth) {
			intScreenWidth = intHeight;
			intScreenHeight = intWidth;
		}
		
		intModel = GlobalFunctions.getScreenModelNo(intScreenNo, intScreenHeight, intScreenWidth, dm.densityDpi);
		strBaseLayout = GlobalFunctions.getScreenValue(intScreenNo, intModel, GlobalFunctions.PROP_BASE_LAYOUT);
		intBackHomeBarSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_BACK_HOME_BAR_SIZE);
		
		// set the layout based on the screen size
		if (strBaseLayout.equalsIgnoreCase("240")==true) this.setContentView(R.layout.privacyoptout240);
		else if (strBaseLayout.equalsIgnoreCase("320")==true) this.setContentView(R.layout.privacyoptout320);
		else if (strBaseLayout.equalsIgnoreCase("480")==true) {
			// Same choice as in more: "480" with bar size 600 gets the back/home variant, and any
			// unmatched name ends on the default layout.
			if (intBackHomeBarSize == 600) {
				this.setContentView(R.layout.privacyoptout480_600_back_home);
			}
			else {
				this.setContentView(R.layout.privacyoptout);
			}
		}
		else if (strBaseLayout.equalsIgnoreCase("600")==true) this.setContentView(R.layout.privacyoptout600);
		else if (strBaseLayout.equalsIgnoreCase("800")==true) this.setContentView(R.layout.privacyoptout800);
		else if (strBaseLayout.equalsIgnoreCase("xhd_phone")==true) this.setContentView(R.layout.privacyoptout_xhd_phone);
		else 
			this.setContentView(R.layout.privacyoptout);				
		// end set the layout...
		
		int intScale = GlobalFunctions.getWebViewScaling(intModel);
		
		mWebView = (WebView) findViewById(R.id.webview);
		// A fully transparent background lets the layout behind the page show through.
		mWebView.setBackgroundColor(0x00000000);
		//show controls
		mWebView.getSettings().setSupportZoom(true);
		mWebView.getSettings().setBuiltInZoomControls(true);

		// setChecked does not fire the OnClickListener, so syncing the box here writes nothing
		// back to the preferences.
		CheckBox chkOptOut = (CheckBox) findViewById(R.id.checkBox1); 
		chkOptOut.setOnClickListener(this); 
		chkOptOut.setChecked(this.boolPrivacyOptOut);


		mWebView.getSettings().setJavaScriptEnabled(true);
		if (getResources().getString(R.string.debugmode).equals("y")) {
			Log.d(LOG_TAG, "Width:" + Integer.toString(intWidth));
			Log.d(LOG_TAG, "Height:" + Integer.toString(intHeight));
			Log.d(LOG_TAG, "WebView.Scale:" + Integer.toString(intScale));
		}
		// setInitialScale takes a percentage, with 0 meaning the WebView's own default.
		mWebView.setInitialScale(intScale);
		// The page is read from the app's assets folder.
		mWebView.loadUrl("file:///android_asset/privacy.html");
		
		// get our font
		face=Typeface.createFromAsset(getAssets(), "fonts/Gil_____.TTF");
		
    	// set our back button behaviour
    	btnGeneric=(Button)findViewById(R.id.backbutton);
    	btnGeneric.setOnClickListener(this);
    	btnGeneric.setOnTouchListener(this);
    	btnGeneric.setTypeface(face);
    	// The home button has only a touch listener, so its whole action lives in onTouch.
    	btnGeneric=(Button)findViewById(R.id.homebutton);
    	btnGeneric.setTypeface(face);
    	btnGeneric.setOnTouchListener(this);
		
	}
	
	public void makeToast(String strMessage) {
		Context context = getApplicationContext();
		CharSequence text = strMessage;
		int duration = Toast.LENGTH_SHORT;
			
		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
	}
	
	public boolean onTouch(View v, MotionEvent me) {
		// Both buttons swap in a pressed drawable on ACTION_DOWN and act on the next event of any
		// other kind.
		if (v.getId()==R.id.homebutton) {
			if (me.getAction()==MotionEvent.ACTION_DOWN) {
				Button btnGeneric=(Button)findViewById(R.id.homebutton);
		    	if (intModel == 0) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed240));
		    	if (intModel == 1) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
		    	if (intModel == 2) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));
		    	if ((intModel == 3) || (intModel >= 5)) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed600));
		    	if (intModel == 4) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));
		    	   	
		    	// The bar size overrides the model's choice; for example, model 0 with bar size
		    	// 800 ends on the 800 drawable.
		    	if (intBackHomeBarSize==240) {
		    		btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed240));
		    	}
		    	else if (intBackHomeBarSize==320) {
		    		btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
		    	}
		    	else if (intBackHomeBarSize==480) {
		    		btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));
		    	}
		    	else if (intBackHomeBarSize==600) {
			    	btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed600));
		    	}
		    	else if (intBackHomeBarSize==800) {
		    		btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));
		    	}				
		    	btnGeneric.setTextColor(0xff444850);				
			}
			else {
				// shared preferences
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
				// commit writes synchronously, so the flag is stored before more resumes and reads
				// it.
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("gotomainmenu", true);
				editor.commit();				
				finish();
			}
		}
		else if (v.getId()==R.id.backbutton) {
			if (me.getAction()==MotionEvent.ACTION_DOWN) {
				btnGeneric=(Button)findViewById(R.id.backbutton);
		    	if (intModel == 0) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed240));
		    	if (intModel == 1) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
		    	if (intModel == 2) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));
		    	if ((intModel == 3) || (intModel >= 5)) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));
		    	if (intModel == 4) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));
		    	   	
		    	if (intBackHomeBarSize==240) {
		    		btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed240));
		    	}
		    	else if (intBackHomeBarSize==320) {
		    		btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
		    	}
		    	else if (intBackHomeBarSize==480) {
		    		btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));
		    	}
		    	else if (intBackHomeBarSize==600) {
			    	btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));
		    	}
		    	else if (intBackHomeBarSize==800) {
		    		btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));
		    	}				
		    	btnGeneric.setTextColor(0xff444850);
			}
			else {
				// Plain back closes only this page; more stays open because gotomainmenu is left
				// unchanged.
				finish();
			}
		}
		// Consuming every event keeps the buttons' own click handling from being reached.
		return true;
	}

	@Override
	public void onClick(View v) {

		if (v.getId()==R.id.backbutton) {
			finish();
		}

		if (v.getId()==R.id.checkBox1) {
			// shared preferences
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			
			// The toggle is driven by the field, not by isChecked: a stored false becomes true on
			// a click, and the reverse. The field matches the box because setupScreen sets both
			// from the same preference.
			if (this.boolPrivacyOptOut) {
				// opt back in
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("PrivacyOptOut", false);
				// Field and preference change together, so a later click reads the new state
				// without a resume.
				this.boolPrivacyOptOut = false;
				editor.commit();				
			} else {
				// opt out
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("PrivacyOptOut", true);
				this.boolPrivacyOptOut = true;
				editor.commit();				
			}
			
			
		}

	}

}
