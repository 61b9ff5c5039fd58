/*
 * Shows an about page from the HTML assets in a WebView framed by back and home buttons, using the
 * same screen-model lookup as Instructions. setupScreen runs from both onCreate and onResume. It
 * reads the analytics opt-out flag, chooses a layout from the model, base layout and bar size
 * returned by GlobalFunctions, loads the page and wires up the buttons. onTouch shows a pressed
 * image on touch-down and closes the screen on any other touch action; the home button first
 * stores "gotomainmenu" in the "Sounds" preferences. Analytics start in onStart and stop in onStop
 * unless the opt-out flag is set.
 */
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

public class MoreAboutMacmillan extends Activity implements View.OnClickListener, View.OnTouchListener
{
	private WebView mWebView;
	Typeface face = null;
	Button btnGeneric = null;
	public static final String PREFS_NAME = "Sounds";
	/**
	 * Read only in setupScreen, so onStart sees the value from the previous setupScreen call; on
	 * first launch, onCreate has already set it.
	 */
	boolean boolPrivacyOptOut;
	/**
	 * 0 until setupScreen assigns it; onTouch maps models 0 to 4 to specific image sizes and 5 or
	 * more to the 600 images.
	 */
	int intModel=0;
	String strBaseLayout = "";
	/**
	 * In onTouch, a value of 240, 320, 480, 600 or 800 replaces the model's pressed image; with
	 * base layout "480", a value of 600 selects the back/home layout.
	 */
	int intBackHomeBarSize = 0;
	
	public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        // Because onResume calls setupScreen too, a first launch inflates the layout and loads the
        // page twice.
        setupScreen();
    }
	
	@Override
	public void onResume()
	{
		super.onResume();
		setupScreen();
	}
	
	/**
	 * Steps must run in this order: model lookup, then setContentView, then findViewById; each
	 * call replaces the view tree, so the WebView and button listeners are bound again every time.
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
		boolPrivacyOptOut = settings.getBoolean("PrivacyOptOut", false);
		
		int intScreenNo = GlobalFunctions.SCREEN_MORE;
		int intScreenWidth = intWidth;
		int intScreenHeight = intHeight;
		
		// Swapping makes width the shorter side, so a 1280x800 landscape display is looked up as
		// 800 wide by 1280 high, the same as in portrait.
		if(intHeight<intWidth)
		{
			intScreenWidth = intHeight;
			intScreenHeight = intWidth;
		}
		
		
		intModel = GlobalFunctions.getScreenModelNo(intScreenNo, intScreenHeight, intScreenWidth, dm.densityDpi);
		strBaseLayout = GlobalFunctions.getScreenValue(intScreenNo, intModel, GlobalFunctions.PROP_BASE_LAYOUT);
		intBackHomeBarSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_BACK_HOME_BAR_SIZE);
		
		// A "480" base layout gets a separate layout only with a 600 bar; values are compared
		// ignoring case, and unmatched ones use the default webview layout.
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
        
        // A zero alpha colour leaves the WebView see-through over the layout background.
        mWebView.setBackgroundColor(0x00000000);

        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        
        // The scale is a percentage chosen by the model; the same page loads no matter what the
        // freeversion resource says.
        mWebView.setInitialScale(intScale);
        mWebView.loadUrl("file:///android_asset/free-about-mm.html");
        
        face = Typeface.createFromAsset(getAssets(), "fonts/Gil_____.TTF");
        btnGeneric = (Button)findViewById(R.id.backbutton);
        // onTouch returns true for these buttons, so touch gestures never become clicks, and
        // onClick only sees clicks performed another way.
        btnGeneric.setOnClickListener(this);
        btnGeneric.setOnTouchListener(this);
        btnGeneric.setTypeface(face);
        btnGeneric = (Button)findViewById(R.id.homebutton);
        btnGeneric.setTypeface(face);
        btnGeneric.setOnTouchListener(this);
	}
	
	/**
	 * Unlike onStop, this does not reread the preferences, so a change made while stopped takes
	 * effect only after onResume runs setupScreen again.
	 */
	public void onStart()
	{
	   super.onStart();
	   if(!boolPrivacyOptOut)
		   EasyTracker.getInstance(this).activityStart(this);
	}
	
	public void onStop() 
	{
	   super.onStop();
	   if(!boolPrivacyOptOut)
		   EasyTracker.getInstance(this).activityStop(this);
	}

	public void makeToast(String strMessage)
    {
    	Context context = getApplicationContext();
    	int duration = Toast.LENGTH_SHORT;
    	Toast toast = Toast.makeText(context, strMessage, duration);
    	toast.show();
    }
	

	public boolean onTouch(View v, MotionEvent event) 
	{
		if (v.getId() == R.id.homebutton) 
	      {
	    	  if (event.getAction() == MotionEvent.ACTION_DOWN)
	          {
	    		  // The model chooses an image first and a matching bar size replaces it; for
	    		  // example model 3 with bar 480 ends with the 480-size image, and model 4 with
	    		  // bar 0 keeps the 800 image.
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
	          else 
	          {
	        	  // This branch runs for every action other than ACTION_DOWN, so a move or cancel
	        	  // also stores the flag and closes the screen.
	        	  SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	        	  SharedPreferences.Editor editor = settings.edit();
	        	  editor.putBoolean("gotomainmenu", true);
	        	  // commit saves synchronously, so the flag is stored before finish().
	        	  editor.commit();
	        	  finish();
	          }
	       }
	       else if (v.getId() == R.id.backbutton) 
	       {
	    	   if (event.getAction() == MotionEvent.ACTION_DOWN)
	              { 
	    		   btnGeneric =(Button) findViewById(R.id.backbutton);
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
	              else 
	              {
	            	  // Any action other than ACTION_DOWN, including a move, closes the screen
	            	  // without setting gotomainmenu.
	            	  finish();
	              }
	       }
		return true;
	}
	
	/**
	 * Has the same effect as releasing the back button through onTouch.
	 */
	public void onClick(View v) 
    {
		if (v.getId() == R.id.backbutton)
		{
			finish();
		}
	}
}
