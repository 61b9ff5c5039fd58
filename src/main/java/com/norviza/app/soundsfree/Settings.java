/*
 * Shows the settings screen and stores its choices in the "Sounds" preferences: British or
 * American English, keyboard sounds, and stress marks. setupScreen runs in onCreate, onResume and
 * onConfigurationChanged. It picks a layout from a screen-model lookup, sets fonts, listeners and
 * the version text, then calls drawChart to load the stored values into fields and draw the ticks
 * and radio buttons. onTouch writes each change straight to the preferences and briefly highlights
 * the touched row, and a ClearMenuTask clears that highlight after 400 ms. The privacy flag read
 * in setupScreen decides whether onStart and onStop report to EasyTracker.
 */
package com.norviza.app.soundsfree;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

import java.io.IOException;

public class Settings extends Activity implements View.OnTouchListener, View.OnClickListener  {
	 String LOG_TAG = "Settings";
	 /**
	  * Screen model number from GlobalFunctions, set in setupScreen; drawChart and onTouch use the
	  * 800 tick images when it is 3 or more, and onTouch picks pressed-button images from it.
	  */
	 int intModel=0;
	 int intWidth=0;
	 int intHeight=0;
	 /**
	  * Mirrors the "SoundOn" preference: drawChart loads it, and onTouch flips it and saves the
	  * new value in the same step so the two never differ.
	  */
	 boolean boolSoundOn=false;
	 boolean boolStressMarksOn=false;
	 LinearLayout llSoundsOn=null;
	 LinearLayout llStressMarksOn=null;
	 ImageView ivSoundsOn=null;
	 ImageView ivStressMarksOn=null;
	 RadioButton rbBritish=null;
	 RadioButton rbAmerican=null;
	 /**
	  * The text view of the row most recently handed to a ClearMenuTask; each task keeps its own
	  * copy, so reassigning this does not disturb a running task.
	  */
	 TextView tvGeneric=null;
	 /**
	  * Name of the SharedPreferences file every read and write here uses, always opened with mode
	  * 0.
	  */
	 public static final String PREFS_NAME = "Sounds";
	 Typeface face = null;
	 /**
	  * False until setupScreen reads "PrivacyOptOut", so it must be loaded before onStart checks
	  * it.
	  */
	 boolean boolPrivacyOptOut;
	 String strBaseLayout="";
	 int intBackHomeBarSize=0; //Size of the back and home bar layout.
	 
	 @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before onStart, so boolPrivacyOptOut holds the stored value by the time the tracker
		// is started.
		setupScreen();
		
	}
	
    @Override
    public void onResume() {
      super.onResume();
      // onResume follows onCreate, so on first display setupScreen runs twice; on later resumes it
      // reloads layout and ticks from preferences that another screen may have changed.
      setupScreen();
    }
    
	@Override
    public void onStart() {
        super.onStart();
		// Uses the flag from the latest setupScreen call; when opted out, no tracking call is
		// made.
		if (!boolPrivacyOptOut)  EasyTracker.getInstance(this).activityStart(this);
    }
	

    @Override
    public void onStop() {
        super.onStop();
		if (!boolPrivacyOptOut)  EasyTracker.getInstance(this).activityStop(this);
    }
    
	
	private void setupScreen(){
		 // Display height and width in the current orientation, so they swap when the device
		 // rotates.
		 intHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
		 intWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		 float density =  getResources().getDisplayMetrics().density;
		 SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		 boolPrivacyOptOut = settings.getBoolean("PrivacyOptOut", false); 
		 
		 DisplayMetrics metrics = new DisplayMetrics();
		 getWindowManager().getDefaultDisplay().getMetrics(metrics);
		 
		 int intScreenNo=GlobalFunctions.SCREEN_MORE; //Screen number used to look up the screen values.
		 int intScreenWidth=intWidth;
		 int intScreenHeight=intHeight;
		 // Makes width the shorter side so the lookup ignores orientation; for example a landscape
		 // 800x480 display becomes width 480 and height 800.
		 if (intHeight<intWidth){
			 intScreenWidth=intHeight;
			 intScreenHeight=intWidth;
		 }
		 
		 // The model number depends on the screen number, the portrait dimensions and densityDpi;
		 // the layout name and bar size below are both read for that model.
		 intModel=GlobalFunctions.getScreenModelNo(intScreenNo,intScreenHeight,intScreenWidth,metrics.densityDpi);
		 strBaseLayout=GlobalFunctions.getScreenValue(intScreenNo,intModel,GlobalFunctions.PROP_BASE_LAYOUT);
		 
		 //Specific to a certain screen, this is just the display layout for the back and home bars.
		 intBackHomeBarSize=GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_BACK_HOME_BAR_SIZE);
		 
		 
		 // Maps the base layout name to a layout resource; "480" has a special layout when the bar
		 // size is 600, and any unmatched name falls back to R.layout.settings.
		 if (strBaseLayout.equalsIgnoreCase("240")){
			 setContentView(R.layout.settings240);
		 } else if (strBaseLayout.equalsIgnoreCase("320")){
				 setContentView(R.layout.settings320);
		 } else if (strBaseLayout.equalsIgnoreCase("480")){
			 if (intBackHomeBarSize==600){
				 setContentView(R.layout.settings480_600_back_home);
			 } else {
				 setContentView(R.layout.settings);
			 }
		 } else if (strBaseLayout.equalsIgnoreCase("600")){
			 setContentView(R.layout.settings600);
		 }
		 else if (strBaseLayout.equalsIgnoreCase("800")){
				setContentView(R.layout.settings800);
		 } else if (strBaseLayout.equalsIgnoreCase("xhd_phone")){
			 setContentView(R.layout.settings_xhd_phone);
		 } else {
			 setContentView(R.layout.settings);
		 }
		 
		 LinearLayout llEmulatorBox=(LinearLayout) findViewById (R.id.boxemulatorReloadLayoutSettings);
		 Button but=(Button) findViewById (R.id.reloadLayoutSettings);
		 // When the emulatormode string is "y", the reload button is wired to onClick and labelled
		 // with the versionCode; if the package lookup fails, the label shows 0.
		 if (getResources().getString(R.string.emulatormode).equals("y")) {
			 but.setOnClickListener(this);
			 int intVersion=0;
			 try {
				 intVersion=getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			 } catch (PackageManager.NameNotFoundException e) {
		         e.printStackTrace();
			 }	
			 but.setText("Reload Settings ("+intVersion+")");
		 } else {
			 // GONE: the row takes no space.
			 llEmulatorBox.setVisibility(View.GONE);
		 }
		 
		 
		 // The font is loaded again on every setupScreen call and kept in face, which drawChart
		 // also applies to the radio buttons.
		 face = Typeface.createFromAsset(getAssets(), "fonts/Gil_____.TTF");
		 Button btnGeneric= (Button) findViewById (R.id.backbutton);
		 btnGeneric.setTypeface(face);	
		 btnGeneric.setOnTouchListener(this);
		 
		 //Hide premium-only options in the free version
		 if (getResources().getString(R.string.freeversion).equals("y")) {
		   LinearLayout ll=(LinearLayout) findViewById (R.id.premiumversiononly);
		   // INVISIBLE hides the premium block but keeps its space, unlike the GONE used for the
		   // emulator row.
		   ll.setVisibility(View.INVISIBLE);
		 }
		 
		 btnGeneric= (Button) findViewById (R.id.homebutton);
		 btnGeneric.setTypeface(face);	
		 btnGeneric.setOnTouchListener(this);
		 

		 // Must come after setContentView, because drawChart looks up its views and sets their
		 // listeners in the layout just chosen.
		 drawChart();
		 
		 String strVersionNumber=null;
		 try {
			    // Any NameNotFoundException is ignored here, and the version text is built from
			    // whatever strVersionNumber holds.
			    PackageInfo packageInfo = getPackageManager().getPackageInfo(
			    		getPackageName(), 0);
			    strVersionNumber=packageInfo.versionName;
		 } catch (PackageManager.NameNotFoundException e) {
		 }	 
		 
		 TextView tv=(TextView) findViewById(R.id.versionno);
		 tv.setTypeface(face);
		 tv.setText("Version: "+strVersionNumber);

		 TextView tv2=(TextView) findViewById(R.id.modeheading);
		 tv2.setTypeface(face);	
		 
		 TextView tv3=(TextView) findViewById(R.id.practiceheading);
		 tv3.setTypeface(face);	
		 
		 TextView tv4=(TextView) findViewById(R.id.keyboardsoundstext);
		 tv4.setTypeface(face);	
		 
		 TextView tv5=(TextView) findViewById(R.id.stressmarksheading);
		 tv5.setTypeface(face);	
		 
		 TextView tv6=(TextView) findViewById(R.id.stressmarkstext);
		 tv6.setTypeface(face);
		 
		 TextView tv7=(TextView) findViewById(R.id.radio_british);
		 tv7.setTypeface(face);
		 
		 TextView tv8=(TextView) findViewById(R.id.radio_american);
		 tv8.setTypeface(face);
		 
		 TextView tv9=(TextView) findViewById(R.id.chartchangetext);
		 tv9.setTypeface(face);
		 
		 TextView tv11=(TextView) findViewById(R.id.versionno);
		 tv11.setTypeface(face);
	}
	
	@Override
	public void onContentChanged() {
	 super.onContentChanged();
	}
	
	
	/**
	 * Reads the three preferences into the UI. It looks up the views again and rebinds their
	 * listeners on each call, because setupScreen may have replaced the whole layout.
	 */
	private void drawChart(){
	    SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
	    // The default is an empty string, so a missing preference matches neither "UK" nor
	    // anything else and checks American English.
	    String strLanguage = settings.getString("languagePreference", "");
		// Sounds default to on and stress marks default to off when the keys are missing.
		boolSoundOn = settings.getBoolean("SoundOn", true);
		boolStressMarksOn=settings.getBoolean("StressMarksOn", false);
		 llSoundsOn=(LinearLayout) findViewById(R.id.boxkeyboardsounds);
		 ivSoundsOn=(ImageView) findViewById(R.id.keyboardsounds);
		 llStressMarksOn=(LinearLayout) findViewById(R.id.boxstressmarks);
		 ivStressMarksOn=(ImageView) findViewById(R.id.stressmarks);
		 rbBritish=(RadioButton) findViewById (R.id.radio_british);
		 rbAmerican=(RadioButton) findViewById (R.id.radio_american);
		 llSoundsOn.setOnTouchListener(this);
		 llStressMarksOn.setOnTouchListener(this);
		 rbBritish.setOnTouchListener(this);
		 rbBritish.setTypeface(face);
		 rbAmerican.setOnTouchListener(this);
		 rbAmerican.setTypeface(face);
		 
		 
		 
		 if (strLanguage.equalsIgnoreCase("UK")){
			 rbBritish.setChecked(true);
			 rbAmerican.setChecked(false);
		 } else {
			 rbBritish.setChecked(false);
		     rbAmerican.setChecked(true);
		 }

		 
		 //Draw ticks
		if (boolSoundOn) {
			// Models 3 and above get the 800 tick images; for example, a sound preference of true
			// on model 4 shows sounds_on_tick800.
			if (intModel>=3){
				ivSoundsOn.setBackgroundResource(R.drawable.sounds_on_tick800);
			} else {
			    ivSoundsOn.setBackgroundResource(R.drawable.sounds_on_tick);
			}
		} else {
			if (intModel>=3){
				ivSoundsOn.setBackgroundResource(R.drawable.sounds_off_tick800);
			} else {
				ivSoundsOn.setBackgroundResource(R.drawable.sounds_off_tick);
			}
		}
		
		if (boolStressMarksOn) {
			if (intModel>=3){
			  ivStressMarksOn.setBackgroundResource(R.drawable.sounds_on_tick800);
			} else {
				ivStressMarksOn.setBackgroundResource(R.drawable.sounds_on_tick);
			}
		}  else {
			if (intModel>=3){
				ivStressMarksOn.setBackgroundResource(R.drawable.sounds_off_tick800);
			} else {
				ivStressMarksOn.setBackgroundResource(R.drawable.sounds_off_tick);
			}
		}
		
		
		// Both language rows get the touch listener, so touching a row selects its language as
		// well as touching its radio button.
		LinearLayout ll=(LinearLayout) findViewById(R.id.boxamericanenglish);
		ll.setOnTouchListener(this);
		ll=(LinearLayout) findViewById(R.id.boxbritishenglish);
		ll.setOnTouchListener(this);
	}
	

	@Override
	public void onClick(View v) {
		// Only the reload button is handled. The toast appears only if reloadLayoutSettings
		// returns normally; any exception is printed and no toast is shown.
		int id=v.getId(); 
		if (id==R.id.reloadLayoutSettings){
			int intVersion=0;
			try {
				intVersion=getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
				GlobalFunctions.reloadLayoutSettings(intVersion);
				Toast toast=Toast.makeText(this, "Settings Reloaded", Toast.LENGTH_LONG );
				toast.show();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
	  	        e.printStackTrace();
		    } catch (Exception e) {
	  	        e.printStackTrace();
		    }
		}
	}
	
	/**
	 * The blocks below are separate if statements, not an else chain, so one event can match
	 * several of them; for example, ACTION_DOWN on boxkeyboardsounds both toggles the sound and
	 * highlights the row.
	 */
	public boolean onTouch(View v, MotionEvent me) {
	    
		
		if (v.getId() == R.id.homebutton) {
			if (me.getAction()==MotionEvent.ACTION_DOWN){
			   Button btnGeneric = (Button) findViewById(R.id.homebutton);
			   // Picks a pressed image by model number first (models 3 and 5 and above share the
			   // 600 image).
			   if (intModel==0) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed240));
			   if (intModel==1) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
			   if (intModel==2) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));
			   if (intModel==3 || intModel>=5) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed600));
			   if (intModel==4) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));
			   
			   // A known bar size then overrides the model choice; for example, model 2 with bar
			   // size 600 ends with homebuttonpressed600.
			   if (intBackHomeBarSize==240) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed240));
			   else if (intBackHomeBarSize==320) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
			   else if (intBackHomeBarSize==480) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));
			   else if (intBackHomeBarSize==600) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed600));
			   else if (intBackHomeBarSize==800) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));
			   
			   btnGeneric.setTextColor(0xFF444850);
			} else {
				//Set preference to go back to the main menu
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			    SharedPreferences.Editor editor = settings.edit();
			    editor.putBoolean("gotomainmenu", true);
			    editor.commit();
				finish();
			}
		}
		
		if (v.getId() == R.id.backbutton) {
			if (me.getAction()==MotionEvent.ACTION_DOWN){
				   Button btnGeneric = (Button) findViewById(R.id.backbutton);
				   if (intModel==0) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed240));
				   if (intModel==1) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
				   if (intModel==2) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));
				   if (intModel==3 || intModel>=5) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));
				   if (intModel==4) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));
				   if (intBackHomeBarSize==240) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed240));
				   else if (intBackHomeBarSize==320) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
				   else if (intBackHomeBarSize==480) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));
				   else if (intBackHomeBarSize==600) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));
				   else if (intBackHomeBarSize==800) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));
				   
				   btnGeneric.setTextColor(0xFF444850);
			} else {
	
			   // Back closes this screen without setting "gotomainmenu".
			   finish();
			}
				
		}
		
		
		//Handle selection of the English variant
		if (me.getAction()==MotionEvent.ACTION_UP){
			   if (v.getId()==R.id.radio_british || v.getId()==R.id.boxbritishenglish){
					LinearLayout ll=(LinearLayout) findViewById(R.id.boxbritishenglish);
					tvGeneric=(TextView) findViewById(R.id.radio_british);
					// Highlights the row now; the task changes it back after its 400 ms pause.
					ClearMenuTask cbt = new ClearMenuTask();
				    cbt.setLinearLayout(ll);
				    cbt.setTextView(tvGeneric);
					// The argument is not read by doInBackground.
					cbt.execute("");
					ll.setBackgroundColor(0xFFDCDCDC);
					tvGeneric.setTextColor(0xFF444850); 
					rbBritish.setChecked(true);
					rbAmerican.setChecked(false);
				    SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
					SharedPreferences.Editor editor = settings.edit();
				    editor.putString("languagePreference", "UK");
				    editor.putInt("WordlistIDSelected",0);	
				    editor.commit();	
			   } else if (v.getId()==R.id.radio_american || v.getId()==R.id.boxamericanenglish){
					LinearLayout ll=(LinearLayout) findViewById(R.id.boxamericanenglish);
					tvGeneric=(TextView) findViewById(R.id.radio_american);
					ClearMenuTask cbt = new ClearMenuTask();
				    cbt.setLinearLayout(ll);
				    cbt.setTextView(tvGeneric);
					cbt.execute("");
					ll.setBackgroundColor(0xFFDCDCDC);
					tvGeneric.setTextColor(0xFF444850); 
					rbBritish.setChecked(false);
					rbAmerican.setChecked(true);
				    SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
					SharedPreferences.Editor editor = settings.edit();
				    editor.putString("languagePreference", "US");	
				    editor.putInt("WordlistIDSelected",1);	
				    editor.commit();				    
			   } 
		}
		
		
		// Toggles the sound setting on the press itself, saves it and redraws the tick directly
		// instead of calling drawChart; for example, a stored true becomes false and shows the off
		// tick.
		if (me.getAction()==MotionEvent.ACTION_DOWN && v.getId()==R.id.boxkeyboardsounds) {
			 SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			 if (boolSoundOn) {
			   //Turn off sounds
			   SharedPreferences.Editor editor = settings.edit();
		       editor.putBoolean("SoundOn", false);		
		       boolSoundOn=false;
			   editor.commit();
			   if (intModel>=3){
			     ivSoundsOn.setBackgroundResource(R.drawable.sounds_off_tick800);
			   } else {
				 ivSoundsOn.setBackgroundResource(R.drawable.sounds_off_tick);
			   }
			 } else {
			   //Turn on sounds
			   SharedPreferences.Editor editor = settings.edit();
			   editor.putBoolean("SoundOn",true);	
			   boolSoundOn=true;
			   editor.commit();
			   if (intModel>=3){
				 ivSoundsOn.setBackgroundResource(R.drawable.sounds_on_tick800);
			   } else {
                 ivSoundsOn.setBackgroundResource(R.drawable.sounds_on_tick);
			   }
			}
				
		}

		// Same toggle as the sounds block, applied to the "StressMarksOn" preference and its tick.
		if (me.getAction()==MotionEvent.ACTION_DOWN && v.getId()==R.id.boxstressmarks) {
			 SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			 if (boolStressMarksOn) {
			   //Turn off stress marks
			   SharedPreferences.Editor editor = settings.edit();
		       editor.putBoolean("StressMarksOn", false);		
		       boolStressMarksOn=false;
			   editor.commit();
			   if (intModel>=3){
			     ivStressMarksOn.setBackgroundResource(R.drawable.sounds_off_tick800);
			   } else {
				 ivStressMarksOn.setBackgroundResource(R.drawable.sounds_off_tick);
			   }
			 } else {
			   //Turn on stress marks
			   SharedPreferences.Editor editor = settings.edit();
			   editor.putBoolean("StressMarksOn",true);	
			   boolStressMarksOn=true;
			   editor.commit();
			   if (intModel>=3){
				 ivStressMarksOn.setBackgroundResource(R.drawable.sounds_on_tick800);
			   } else {
                 ivStressMarksOn.setBackgroundResource(R.drawable.sounds_on_tick);
			   }
			}
				
		}
		
		
		// Rows also select their language on press. A full tap therefore writes the same language
		// and word list again on release, which leaves the stored values unchanged.
		if (me.getAction()==MotionEvent.ACTION_DOWN){
		  if (v.getId()==R.id.boxbritishenglish) {
				LinearLayout ll=(LinearLayout) findViewById(R.id.boxbritishenglish);
				tvGeneric=(TextView) findViewById(R.id.radio_british);
				ClearMenuTask cbt = new ClearMenuTask();
			    cbt.setLinearLayout(ll);
			    cbt.setTextView(tvGeneric);
				cbt.execute("");
				ll.setBackgroundColor(0xFFDCDCDC);
				tvGeneric.setTextColor(0xFF444850); 
				rbBritish.setChecked(true);
				rbAmerican.setChecked(false);
			    SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
			    editor.putString("languagePreference", "UK");	
			    editor.putInt("WordlistIDSelected",0);	
			    editor.commit();	
		    } else if (v.getId()==R.id.boxamericanenglish) {
				LinearLayout ll=(LinearLayout) findViewById(R.id.boxamericanenglish);
				tvGeneric=(TextView) findViewById(R.id.radio_american);
				ClearMenuTask cbt = new ClearMenuTask();
			    cbt.setLinearLayout(ll);
			    cbt.setTextView(tvGeneric);
				cbt.execute("");
				ll.setBackgroundColor(0xFFDCDCDC);
				tvGeneric.setTextColor(0xFF444850); 
				rbBritish.setChecked(false);
				rbAmerican.setChecked(true);
			    SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
			    editor.putString("languagePreference", "US");	
			    editor.putInt("WordlistIDSelected",1);	
			    editor.commit();	
		     }
		}
		
		
		

	    // Highlights the sounds row for any action on it, not only the press, and starts a new
	    // reset task each time.
	    if (v.getId()==R.id.boxkeyboardsounds) {
			LinearLayout ll=(LinearLayout) findViewById(v.getId());
			tvGeneric=(TextView) findViewById(R.id.keyboardsoundstext);
			ClearMenuTask cbt = new ClearMenuTask();

		    cbt.setLinearLayout(ll);
		    cbt.setTextView(tvGeneric);
			cbt.execute("");
			ll.setBackgroundColor(0xFFDCDCDC);
			tvGeneric.setTextColor(0xFF444850); 
		}
	    
	    
	    if (v.getId()==R.id.boxstressmarks) {
			LinearLayout ll=(LinearLayout) findViewById(v.getId());
			tvGeneric=(TextView) findViewById(R.id.stressmarkstext);
			ClearMenuTask cbt = new ClearMenuTask();
		    cbt.setLinearLayout(ll);
		    cbt.setTextView(tvGeneric);
			cbt.execute("");
			ll.setBackgroundColor(0xFFDCDCDC);
			tvGeneric.setTextColor(0xFF444850); 
		}
	    
	    // Returning false tells Android the listener did not consume the event, so the view's own
	    // touch handling still runs.
	    return false;
	}




	//Resets the highlighted row after a short delay.
	private class ClearMenuTask extends AsyncTask<String, Void, String> {
		/**
		 * These fields shadow the outer ones, so each task resets the row it was given even after
		 * the activity moves on to another row. Both setters must be called before execute,
		 * because onPostExecute uses both views.
		 */
		private TextView tvGeneric=null;
		private LinearLayout ll=null;
	
		public void setTextView(TextView tv){
			tvGeneric=tv;
		}
		
		public void setLinearLayout(LinearLayout linL){
			ll=linL;
		}
		
		@Override
		protected void onPreExecute() {
	     }

		@Override
		protected String doInBackground(String... args) {
	      try {
			  // The 400 ms pause runs off the UI thread; onPostExecute then runs on the UI thread,
			  // where changing the views is allowed.
			  Thread.sleep(400); 
		  } catch (InterruptedException e) {
			  e.printStackTrace();
		   }
	      return "";		    
		}
		
	 	@Override
		protected void onPostExecute(String result){
		   //Change background colour....
		   ll.setBackgroundColor(0x00000000);
		   // The row text takes a different colour from the 0xFF444850 used while it was
		   // highlighted.
		   tvGeneric.setTextColor(0xFFDDDCDC); 
		}
		
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    //Follow the sensor orientation and rebuild the screen.
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	    setupScreen();
	}
    
	public void makeToast(String strMessage){
		// Uses the application context, so the toast does not depend on this activity staying
		// open.
		Context context = getApplicationContext();
		CharSequence text = strMessage;
		int duration = Toast.LENGTH_SHORT;

		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
	}
	
	
}
