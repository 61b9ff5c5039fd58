/*
 * Builds a menu screen whose layout is picked from the device's screen model. Touches on its eight
 * rows become a brief highlight and, on release, the matching action: opening another screen,
 * composing an email, opening a store page or finishing. setupScreen runs from both onCreate and
 * onResume, so the layout, the listeners and the analytics opt-out flag are rebuilt each time the
 * screen returns to the front. The opt-out flag and the gotomainmenu flag live in the shared
 * preferences file that privacy also writes. onStart and onStop report to EasyTracker only while
 * the user has not opted out.
 */
package com.norviza.app.soundsfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Registers itself as both click and touch listener, but onTouch returns true for every event, so
 * all interaction is handled in onTouch.
 */
public class more extends Activity implements View.OnClickListener, View.OnTouchListener {
	/**
	 * Preferences file name shared with privacy; both screens must use the same name to see each
	 * other's flags.
	 */
	public static final String PREFS_NAME = "Sounds";
	/**
	 * Row label currently highlighted; onTouch points it at the touched row's text and hands it to
	 * ClearHighlightTask on release.
	 */
	TextView tvGeneric = null;
	/**
	 * Row container paired with tvGeneric; both must refer to the same row when a highlight is set
	 * or cleared.
	 */
	LinearLayout ll = null;
	Typeface face = null;
	Button btnGeneric = null;
	/**
	 * Screen model from GlobalFunctions; stays 0 until setupScreen runs, and onTouch uses it to
	 * choose the pressed back button drawable.
	 */
	int intModel = 0;
	int intScreenNo = 0;
	String LOG_TAG = "more";
	String strBaseLayout = "";
	/**
	 * When it is 600 it also selects the 480 layout variant; 0, or any value other than 240, 320,
	 * 480, 600 or 800, leaves the model-based pressed drawable in place.
	 */
	int intBackHomeBarSize = 0;
	
	/**
	 * Copy of the PrivacyOptOut preference, refreshed in setupScreen and onStart; onStop relies on
	 * it matching the value onStart used.
	 */
	boolean boolPrivacyOptOut;
	
	@Override
	public void onResume() {
		super.onResume();
		
		// if we have decided to back all the way to the main menu
		// - then reset the flag and close this screen too.
		// shared preferences
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		// The flag is cleared before finish so that the next time this screen is opened it stays
		// open; privacy sets the flag when its home button is used.
		if (settings.getBoolean("gotomainmenu", false) == true) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("gotomainmenu", false);
			editor.commit();
			finish();
		}
		setupScreen();
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupScreen();
    }

    private void setupScreen() {
		// getHeight and getWidth give the size in the current orientation, so the two values swap
		// when the device is turned.
		int intHeight = this.getWindow().getWindowManager().getDefaultDisplay().getHeight();
		int intWidth = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
		float density = getResources().getDisplayMetrics().density;
		
		// find out what the opt out value is 
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		this.boolPrivacyOptOut = settings.getBoolean("PrivacyOptOut", false);
		
		// treat the longer side as the height
		if (intHeight < intWidth) {
			int intTempWidth = intWidth;
			intWidth = intHeight;
			intHeight = intTempWidth;
		}
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		intScreenNo = GlobalFunctions.SCREEN_MORE;
		// The model number, base layout name and bar size all come from GlobalFunctions for
		// SCREEN_MORE, so the layout and drawable choices below depend only on these three values.
		intModel = GlobalFunctions.getScreenModelNo(intScreenNo, intHeight, intWidth, dm.densityDpi);
		strBaseLayout = GlobalFunctions.getScreenValue(intScreenNo, intModel, GlobalFunctions.PROP_BASE_LAYOUT);
		intBackHomeBarSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_BACK_HOME_BAR_SIZE);
		
		// set the layout based on the screen size
		if (strBaseLayout.equalsIgnoreCase("240")==true) this.setContentView(R.layout.more240);
		else if (strBaseLayout.equalsIgnoreCase("320")==true) this.setContentView(R.layout.more320);
		else if (strBaseLayout.equalsIgnoreCase("480")==true) {
			// Worked case: base layout "480" with bar size 600 gets the back/home variant; "480"
			// with any other size, or an unrecognised name, falls back to the default more layout.
			if (intBackHomeBarSize == 600) {
				this.setContentView(R.layout.more480_600_back_home);
			}
			else {
				this.setContentView(R.layout.more);
			}
		}
		else if (strBaseLayout.equalsIgnoreCase("600")==true) this.setContentView(R.layout.more600);
		else if (strBaseLayout.equalsIgnoreCase("800")==true) this.setContentView(R.layout.more800);
		else if (strBaseLayout.equalsIgnoreCase("xhd_phone")==true) this.setContentView(R.layout.more_xhd_phone);
		else 
			this.setContentView(R.layout.more);
		
		// Debug output is gated by a string resource, so it is switched on by setting debugmode to
		// y.
		if (getResources().getString(R.string.debugmode).equals("y")) {
			Log.d(LOG_TAG, ", intModel:" + Integer.toString(intModel) + "/");
		}
		
		// The font is loaded from assets on each setupScreen call and applied to every row label
		// and the back button; each id must exist in every layout variant above, or findViewById
		// returns null.
		face=Typeface.createFromAsset(getAssets(), "fonts/Gil_____.TTF");
    	tvGeneric=(TextView)findViewById(R.id.instructions);
    	tvGeneric.setTypeface(face);
    	tvGeneric=(TextView)findViewById(R.id.moreaboutmacmillan);
    	tvGeneric.setTypeface(face);
    	tvGeneric=(TextView)findViewById(R.id.privacy);
    	tvGeneric.setTypeface(face);
    	tvGeneric=(TextView)findViewById(R.id.contactus);
    	tvGeneric.setTypeface(face);
    	tvGeneric=(TextView)findViewById(R.id.ratethisapp);
    	tvGeneric.setTypeface(face);
    	tvGeneric=(TextView)findViewById(R.id.tellafriend);
    	tvGeneric.setTypeface(face);
    	tvGeneric=(TextView)findViewById(R.id.credits);
    	tvGeneric.setTypeface(face);
    	tvGeneric=(TextView)findViewById(R.id.settings);
    	tvGeneric.setTypeface(face);
    	btnGeneric=(Button)findViewById(R.id.backbutton);
    	btnGeneric.setTypeface(face);
    	// The click listener is registered, but onTouch consumes every event, so the back button's
    	// action runs from onTouch's ACTION_UP branch.
    	btnGeneric.setOnClickListener(this);
    	btnGeneric.setOnTouchListener(this);
    	
    	// linearlayout listeners
    	ll=(LinearLayout)findViewById(R.id.boxinstructions);
    	ll.setOnTouchListener(this);
    	ll=(LinearLayout)findViewById(R.id.boxmoreaboutmacmillan);
    	ll.setOnTouchListener(this);
    	ll=(LinearLayout)findViewById(R.id.boxprivacy);
    	ll.setOnTouchListener(this);
    	ll=(LinearLayout)findViewById(R.id.boxcontactus);
    	ll.setOnTouchListener(this);
    	ll=(LinearLayout)findViewById(R.id.boxratethisapp);
    	ll.setOnTouchListener(this);
		ll=(LinearLayout)findViewById(R.id.boxtellafriend);
		ll.setOnTouchListener(this);    	
    	ll=(LinearLayout)findViewById(R.id.boxcredits);
    	ll.setOnTouchListener(this);
    	ll=(LinearLayout)findViewById(R.id.boxsettings);
    	ll.setOnTouchListener(this);
    }

    
	@Override
	public void onStart() {
	  super.onStart();
	  // onStart runs before onResume, so the value is read here too: the privacy screen may have
	  // changed it while this screen was stopped, and onStop must skip what this skips.
	  this.boolPrivacyOptOut = getSharedPreferences(PREFS_NAME, 0).getBoolean("PrivacyOptOut", false);
	  // activityStart and activityStop must be paired, so both are gated by the same field.
	  if (boolPrivacyOptOut==false) EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	public void onStop() {
	  super.onStop();
	  if (boolPrivacyOptOut==false) EasyTracker.getInstance(this).activityStop(this);
	}	
	
	/**
	 * Required by View.OnClickListener; onTouch handles every interaction on this screen.
	 */
	public void onClick(View v) {
	}
	
	// LinearLayout & text view special effect blocks
	private class ClearHighlightTask extends AsyncTask<String, Void, String> {
		/**
		 * Captured per task, so a later touch that repoints the activity's own ll and tvGeneric
		 * does not change which row this task clears.
		 */
		private TextView tvGeneric = null;
		private LinearLayout ll = null;
		public void setTextView(TextView tv) {
			tvGeneric = tv;
		}
		public void setLinearLayout(LinearLayout linL) {
			ll = linL;
		}
	
		@Override
		protected void onPreExecute() {
		}
	
		@Override
		protected String doInBackground(String... args) {
			try{
				// This runs on a background thread, so the 500 ms pause keeps the highlight
				// visible without blocking the UI thread; an interrupt just ends the wait early.
				Thread.sleep(500);
			}
			catch(InterruptedException e){
				e.printStackTrace();
			}
			return "";
		}
	
		@Override
		protected void onPostExecute(String result) {
			// onPostExecute runs on the UI thread, where view changes must happen; it sets the row
			// background back to transparent and the label back to its unpressed colour.
			ll.setBackgroundColor(Color.TRANSPARENT);
			tvGeneric.setTextColor(0xffdddcdc);
		}
	}
	
	public boolean onTouch(View v, MotionEvent me) {
		// Any of the eight row ids selects the row container; the back button matches none of
		// them, so ll keeps its last row.
		if ((v.getId()==R.id.boxinstructions)||(v.getId()==R.id.boxsettings)||(v.getId()==R.id.boxmoreaboutmacmillan)||(v.getId()==R.id.boxprivacy)||(v.getId()==R.id.boxcontactus)||(v.getId()==R.id.boxratethisapp)||(v.getId()==R.id.boxtellafriend)||(v.getId()==R.id.boxcredits)) {
			ll=(LinearLayout)findViewById(v.getId());
		}
		// Each row id maps to its own label; for example, a touch on boxprivacy pairs that box
		// with the privacy text view.
		if (v.getId()==R.id.boxinstructions) {
			tvGeneric=(TextView)findViewById(R.id.instructions);
		}
		if (v.getId()==R.id.boxsettings) {
			tvGeneric=(TextView)findViewById(R.id.settings);
		}
		if (v.getId()==R.id.boxmoreaboutmacmillan) {
			tvGeneric=(TextView)findViewById(R.id.moreaboutmacmillan);
		}
		if (v.getId()==R.id.boxprivacy) {
			tvGeneric=(TextView)findViewById(R.id.privacy);
		}
		if (v.getId()==R.id.boxcontactus) {
			tvGeneric=(TextView)findViewById(R.id.contactus);	
		}
		if (v.getId()==R.id.boxratethisapp) {
			tvGeneric=(TextView)findViewById(R.id.ratethisapp);
		}
		if (v.getId()==R.id.boxtellafriend) {
			tvGeneric=(TextView)findViewById(R.id.tellafriend);
		}
		if (v.getId()==R.id.boxcredits) {
			tvGeneric=(TextView)findViewById(R.id.credits);
		}
		if (v.getId()==R.id.backbutton) {
			// ACTION_DOWN: the model picks a pressed drawable first, with model 3 and
			// models 5 and above using the 600 one. A bar size of 240, 320, 480, 600 or 800 then
			// overrides that choice.
			if (me.getAction()==MotionEvent.ACTION_DOWN) {
				btnGeneric=(Button)findViewById(R.id.backbutton);
		    	if (intModel == 0) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed240));
		    	if (intModel == 1) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
		    	if (intModel == 2) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));
		    	if ((intModel == 3) || (intModel >= 5)) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));
		    	if (intModel == 4) btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));
		    	   	
		    	// Worked case: model 2 first sets the plain pressed drawable, then a bar size of
		    	// 600 replaces it with the 600 one; a bar size of 0 keeps the model's choice.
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
		    	// The pressed text colour is the same one used for highlighted rows.
		    	btnGeneric.setTextColor(0xff444850);
			}
		}
		else {
			// ACTION_UP: the row clears after the delay. Any other action,
			// including moves, sets or keeps the highlight.
			if (me.getAction()==MotionEvent.ACTION_UP) {
				// A new task is created for each release, since an AsyncTask instance can be
				// executed only once.
				ClearHighlightTask cbt = new ClearHighlightTask();
				cbt.setLinearLayout(ll);
				cbt.setTextView(tvGeneric);
				cbt.execute(new String[] { "" });
			}
			else {
				// Relies on ll and tvGeneric having been set above for this row; any event on a
				// row other than ACTION_UP, such as down, move or cancel, applies the highlight.
				ll.setBackgroundColor(0xffdcdcdc);
				tvGeneric.setTextColor(0xff444850);
			}
		}
		// Actions fire only on release, after the highlight logic above has scheduled its clear.
		if (me.getAction()==MotionEvent.ACTION_UP) {
			if (v.getId()==R.id.boxinstructions) {
				Intent myIntent = new Intent(v.getContext(), Instructions.class);
				// A negative request code means no result comes back, so this behaves like
				// startActivity.
				startActivityForResult(myIntent, -2);				
			}
			else if (v.getId()==R.id.boxsettings) {
				Intent myIntent = new Intent(v.getContext(), Settings.class);
				startActivityForResult(myIntent, -2);				
			}
			else if (v.getId()==R.id.boxmoreaboutmacmillan) {
				Intent myIntent = new Intent(v.getContext(), MoreAboutMacmillan.class);
				startActivityForResult(myIntent, -2);				
			}
			else if (v.getId()==R.id.boxprivacy) {
				Intent myIntent = new Intent(v.getContext(), privacy.class);
				startActivityForResult(myIntent, -2);				
			}
			else if (v.getId()==R.id.boxcontactus) {
				String myBodyText = "";
				String mySubject = getString(R.string.email_subject);
				// ACTION_SEND goes through a chooser so the user picks the mail app; the body is
				// left empty.
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.setType("text/html");
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"help@publisher.example"});
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mySubject);
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, myBodyText);
				startActivity(Intent.createChooser(emailIntent, "Send Email"));
				
			}
			else if (v.getId()==R.id.boxratethisapp) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The market scheme opens the store app's page for the id held in the classname
				// string resource.
				intent.setData(Uri.parse("market://details?id=" + getString(R.string.classname)));
				startActivity(intent);
			}
			else if (v.getId()==R.id.boxtellafriend) {
				String myBodyText = "Sounds: The Pronunciation App is available for studying and teaching pronunciation on the go. Learn more at <a href=\"http://www.pronunciation-app.example/soundspron/\">http://www.pronunciation-app.example/soundspron/</a> or download from the <a href=\"" + getString(R.string.appleistorelink) + "\">Apple App Store</a> or <a href=\"http://market.android.com/details?id=" + getString(R.string.classname) + "\">Google Play.";
				String mySubject = "Great pronunciation app you will like";
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				emailIntent.setType("text/html");
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {""});
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mySubject);
				// Html.fromHtml turns the anchor markup into styled text with link spans; the
				// recipient array holds one empty address, leaving the To field for the user.
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(myBodyText));

				startActivity(Intent.createChooser(emailIntent, "Send Email"));
			}
			else if (v.getId()==R.id.boxcredits) {
				Intent myIntent = new Intent(v.getContext(), credits.class);
				startActivityForResult(myIntent, -2);
			}			
			else if (v.getId()==R.id.backbutton) {
				// Back finishes only on release; the pressed drawable set on ACTION_DOWN is not
				// reset because the screen closes.
				finish();
			}			
		}

		// Returning true consumes every event, so the view never sees a click, and the later
		// events of each gesture keep arriving here.
		return true;
	}	
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = getWindow();
		// Asks for a 32-bit surface so the window keeps full colour depth.
		window.setFormat(PixelFormat.RGBA_8888);
	}
	
	public void makeToast(String strMessage) {
		// Uses the application context so the toast is not tied to this activity.
		Context context = getApplicationContext();
		CharSequence text = strMessage;
		int duration = Toast.LENGTH_SHORT;
			
		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
	}	
}
