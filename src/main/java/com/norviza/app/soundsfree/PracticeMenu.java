/*
 * Shows the practice menu, where the user picks read, write or listen practice or opens the
 * wordlist chooser. onCreate delegates to getScreenSizes, which measures the screen and chooses
 * one of several layouts from the base-layout value GlobalFunctions returns. It then sets the
 * font, attaches this activity as touch listener and, when the freeversion string is "n", loads
 * serialized wordlists into wlj. onTouch handles every touch: practice boxes are highlighted on
 * press, then on release the practice type is stored and the next activity starts, while
 * ClearHighlightTask removes the highlight half a second later. The shared "Sounds" preferences
 * carry state between screens, such as gotomainmenu, practicetype and WordlistIDSelected.
 */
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

/*
 * PracticeMenu is the selection menu which is used to ask users what type of practice they would like to carry out.
 * The user may choose between READ, WRITE and LISTEN, or change the current wordlist.
 */
public class PracticeMenu extends Activity implements View.OnTouchListener {

	/**
	 * Scratch reference reused for many views; onTouch points it at the pressed box's label so the
	 * same call can highlight or clear that label.
	 */
	TextView tvGeneric = null;
	LinearLayout ll = null;
	Typeface face = null;
	Button btnGeneric = null;
	public static final String PREFS_NAME = "Sounds";

	/**
	 * Longer side of the screen in pixels, set by getScreenSizes and used to size the
	 * change-wordlist button.
	 */
	int intScreenHeight = 0;
	int intModel = 0;
	String LOG_TAG = "PracticeMenu";

	/**
	 * Holds up to 100 deserialized wordlists indexed by file number; setCurrentWordlistText reads
	 * entry WordlistIDSelected minus 2.
	 */
	wordlistJSON[] wlj = new wordlistJSON[100];
	/**
	 * Number of wlj entries loaded; stays -1 until reserializeWordlists runs.
	 */
	int intWLJEntries = -1;
	String strSerializeableFilePath;
	int intWordlistId;
	/**
	 * Read from the wordlistsDownloaded preference; the default -1 makes the load loop read no
	 * files.
	 */
	int intWordlistsDownloaded = -1;

	int intScreenNo = 0;

	// Set up control variables
	int intHeight = 0;
	int intWidth = 0;
	/**
	 * Back-bar size class from the screen properties; a value of 0 or less makes onTouch pick the
	 * pressed image by intModel instead.
	 */
	int intBackHomeBarSize = 0;
	/**
	 * Read in onCreate and checked in onStart and onStop, so analytics start and stop calls are
	 * skipped when the user opted out.
	 */
	boolean boolPrivacyOptOut;

	@Override
	public void onResume() {
		super.onResume();
		// Ensure that if requested to return the main menu, the user is not sent here
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		boolean boolGotoMainMenu = settings.getBoolean("gotomainmenu", false);
		if ("y".equalsIgnoreCase(getString(R.string.debugmode))) {
			Log.d(LOG_TAG, "Return to mainmenu=" + Boolean.toString(boolGotoMainMenu));
		}
		// A pending return to the main menu closes this screen too, so the user passes through it
		// back to the main menu.
		if (boolGotoMainMenu == true) {
			finish();
		}
		// Update the title of the current wordlist
		setCurrentWordlistText();

		// In emulator mode the whole layout is rebuilt on each resume, since getScreenSizes also
		// calls setContentView and rewires the views.
		if (getResources().getString(R.string.emulatormode).equals("y")) {
			getScreenSizes();
		}

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// responsible for displaying the correct version of the view (based on screen resolution)
		getScreenSizes();
		
	}
	
	/*
	 * Get Sizes of the screen and screen based properties
	 */
	private void getScreenSizes(){
		int intHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
		int intWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		float density = getResources().getDisplayMetrics().density;

		// make sure that the calculations for screen.height and screen.width are always the same way round
		int intScreenWidth = intWidth;
		// Height always ends up as the longer side, so a landscape 800x480 display gives width 480
		// and height 800, the same as portrait.
		intScreenHeight = intHeight;
		if (intHeight < intWidth) {
			intScreenWidth = intHeight;
			intScreenHeight = intWidth;
		}
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Change the layout to suit the screen size
		intScreenNo = GlobalFunctions.SCREEN_PRACTICE_MENU;
		// The model number depends on the screen id, both sides and densityDpi, and selects every
		// later screen property.
		intModel = GlobalFunctions.getScreenModelNo(intScreenNo, intScreenHeight, intScreenWidth, metrics.densityDpi);
		String strBaseLayout = GlobalFunctions.getScreenValue(intScreenNo, intModel, GlobalFunctions.PROP_BASE_LAYOUT);

		// Any base layout not listed falls through to the default practicemenu layout, the same
		// one used for "480".
		if(strBaseLayout.equalsIgnoreCase("240")){
			setContentView(R.layout.practicemenu240);
		}else if(strBaseLayout.equalsIgnoreCase("320")){
			setContentView(R.layout.practicemenu320);
		}else if(strBaseLayout.equalsIgnoreCase("480")){
			setContentView(R.layout.practicemenu);
		}else if(strBaseLayout.equalsIgnoreCase("600")){
			setContentView(R.layout.practicemenu600);
		}else if(strBaseLayout.equalsIgnoreCase("800")){
			setContentView(R.layout.practicemenu800);
		}else if(strBaseLayout.equalsIgnoreCase("hd")){
			setContentView(R.layout.practicemenu_hd_phone);
		}else if(strBaseLayout.equalsIgnoreCase("htc_one_s")){
			setContentView(R.layout.practicemenu_htc_one_s);
		}else if(strBaseLayout.equalsIgnoreCase("xxhd_phone")){
			setContentView(R.layout.practicemenu_xxhd_phone);
		}else{
			setContentView(R.layout.practicemenu);
		}

		if (getResources().getString(R.string.emulatormodeshowscreensmodels).equals("y")) {
			Toast toast = Toast.makeText(this, "Screen Type: " + GlobalFunctions.getModelName(intModel) + "\nBase Layout:" + strBaseLayout, Toast.LENGTH_LONG);
			toast.show();
		}

		
		//Set Properties here
		intBackHomeBarSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_BACK_HOME_BAR_SIZE);

		Log.d(LOG_TAG, ", intModel:" + Integer.toString(intModel) + ", densityDpi:" + Integer.toString(metrics.densityDpi));

		// Layout specific properties
		face = Typeface.createFromAsset(getAssets(), "fonts/Gil_____.TTF");

		// Check whether external storage is mounted
		String state = Environment.getExternalStorageState();
		String sdcardpath = "";
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			sdcardpath = Environment.getExternalStorageDirectory().getAbsolutePath();
		}

		String strMMFolder = getString(R.string.mmfolder);

		// Read user settings and file locations
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		boolPrivacyOptOut = settings.getBoolean("PrivacyOptOut", false);

		// Path prefix to which reserializeWordlists appends a two-digit number and ".ser".
		strSerializeableFilePath = settings.getString("SerializeableFilePath", "");
		intWordlistsDownloaded = settings.getInt("wordlistsDownloaded", -1);

		tvGeneric = (TextView) findViewById(R.id.read);
		tvGeneric.setTypeface(face);
		tvGeneric = (TextView) findViewById(R.id.write);
		tvGeneric.setTypeface(face);
		tvGeneric = (TextView) findViewById(R.id.listen);
		tvGeneric.setTypeface(face);
		tvGeneric = (TextView) findViewById(R.id.wordpractice);
		tvGeneric.setTypeface(face);

		btnGeneric = (Button) findViewById(R.id.backbutton);
		btnGeneric.setTypeface(face);
		btnGeneric.setOnTouchListener(this);

		ll = (LinearLayout) findViewById(R.id.boxread);
		ll.setOnTouchListener(this);
		ll = (LinearLayout) findViewById(R.id.boxwrite);
		ll.setOnTouchListener(this);
		ll = (LinearLayout) findViewById(R.id.boxlisten);
		ll.setOnTouchListener(this);

		// The free version hides the premium-only section of the layout.
		if (getResources().getString(R.string.freeversion).equals("y")) {
			ll = (LinearLayout) findViewById(R.id.premiumversiononly);
			ll.setVisibility(LinearLayout.GONE);
		}

		// Load the downloaded wordlist objects
		if (getResources().getString(R.string.freeversion).equals("n")) {
			// reserializeWordlists catches its own read errors, so this catch only sees a failure
			// when closing the stream.
			try {
				reserializeWordlists();
			} catch (IOException ex) {
				Log.e("selectWordList", "Could not reserialize objects: " + ex.getMessage(), ex);
			}
		}

		// Change wordlist
		btnGeneric = (Button) findViewById(R.id.changewordlist);
		btnGeneric.setTypeface(face);
		btnGeneric.setOnTouchListener(this);
		// Adjust the height of the button based on the screen property percentage
		if (intModel == 5) {
			int intButtonHeightPercentage = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_CHANGE_WORDLIST_BTN_HGHT_PERC);
			btnGeneric.setHeight((intScreenHeight * intButtonHeightPercentage) / 100);
		}

		tvGeneric = (TextView) findViewById(R.id.currentwordlist);
		tvGeneric.setTypeface(face);
		tvGeneric = (TextView) findViewById(R.id.currentwordlistprompt);
		tvGeneric.setTypeface(face);

		setCurrentWordlistText();

	}

	@Override
	public void onStart() {
		super.onStart();
		if (!boolPrivacyOptOut) {
			EasyTracker.getInstance(this).activityStart(this);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (!boolPrivacyOptOut) {
			EasyTracker.getInstance(this).activityStop(this);
		}
	}

	/*
	 * respond to touches on the screen. Bring about the correct actions, animations and activities depending on which menu the user _chooses_
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	public boolean onTouch(View v, MotionEvent me) {

		// Remember which box and label were touched so the highlight code below recolours the
		// right pair.
		if ((v.getId() == R.id.boxread) || (v.getId() == R.id.boxwrite) || (v.getId() == R.id.boxlisten)) {
			ll = (LinearLayout) findViewById(v.getId());
		}
		if (v.getId() == R.id.boxread) {
			tvGeneric = (TextView) findViewById(R.id.read);
		}
		if (v.getId() == R.id.boxwrite) {
			tvGeneric = (TextView) findViewById(R.id.write);
		}
		if (v.getId() == R.id.boxlisten) {
			tvGeneric = (TextView) findViewById(R.id.listen);
		}

		// If pressing the change wordlist button then write a preference indicating that a wordlist is being selected and fire off an intent to the SelectWordlist activity
		if (v.getId() == R.id.changewordlist) {
			// Reacts on press rather than release; selectingWordlist tells later screens that the
			// user came from the list of wordlists.
			if (me.getAction() == MotionEvent.ACTION_DOWN) {

				btnGeneric = (Button) findViewById(R.id.changewordlist);
				// Save the state of this activity so that if we return to this screen then we know where to go back to: the List of Wordlists
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("selectingWordlist", true);
				editor.commit();

				Intent myIntent = new Intent(v.getContext(), SelectWordlist.class);
				startActivityForResult(myIntent, 0);
			}
		} else if (v.getId() == R.id.backbutton) {
			if (v.getId() == R.id.backbutton) {
				if (me.getAction() == MotionEvent.ACTION_DOWN) {
					btnGeneric = (Button) findViewById(R.id.backbutton);

					// Switch on screen size
					if (intBackHomeBarSize > 0) {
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
					} else {
						// Fallback by model when no bar size is configured; models 3 and 5 share
						// the 600 image.
						if (intModel == 0) {
							btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
						}
						if (intModel == 1) {
							btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
						}
						if (intModel == 2) {
							btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));
						}
						if ((intModel == 3) || (intModel == 5)) {
							btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));
						}
						if (intModel == 4) {
							btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));
						}
					}
					btnGeneric.setTextColor(0xFF444850);
				}
			}
		} else {
			// Reached for the practice boxes and any other view: release schedules clearing the
			// highlight, while press or move paints it at once.
			if (me.getAction() == MotionEvent.ACTION_UP) {
				// Invoke the task to change the color of the button from highlighted back to its original (i.e non selected)
				ClearHighlightTask cbt = new ClearHighlightTask();
				cbt.setLinearLayout(ll);
				cbt.setTextView(tvGeneric);
				cbt.execute("");
			} else {
				ll.setBackgroundColor(0xFFDCDCDC);
				tvGeneric.setTextColor(0xFF444850);
			}
		}

		// If selected a practice box then store the practice type as a private preference and start the practice activity
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		if (me.getAction() == MotionEvent.ACTION_UP) {

			if (v.getId() == R.id.boxread) {
				// Call activity based on whether this is the free version
				Intent myIntent;
				editor.putInt("practicetype", GlobalFunctions.MODE_READ);
				if (getResources().getString(R.string.freeversion).equals("y")) {
					myIntent = new Intent(v.getContext(), PracticeRead.class);
				} else {
					myIntent = new Intent(v.getContext(), PracticeChooseOption.class);
				}

				// A negative request code means no result is delivered back to onActivityResult.
				startActivityForResult(myIntent, -2);

			} else if (v.getId() == R.id.boxwrite) {
				editor.putInt("practicetype", GlobalFunctions.MODE_WRITE);
				Intent myIntent;
				if (getResources().getString(R.string.freeversion).equals("y")) {
					myIntent = new Intent(v.getContext(), PracticeWrite.class);
				} else {
					myIntent = new Intent(v.getContext(), PracticeChooseOption.class);
				}
				startActivityForResult(myIntent, -2);

			} else if (v.getId() == R.id.boxlisten) {
				editor.putInt("practicetype", GlobalFunctions.MODE_LISTEN);
				Intent myIntent;
				if (getResources().getString(R.string.freeversion).equals("y")) {
					// In the free version listen opens the same PracticeWrite activity as write;
					// only the stored practicetype differs.
					myIntent = new Intent(v.getContext(), PracticeWrite.class);
				} else {
					myIntent = new Intent(v.getContext(), PracticeChooseOption.class);
				}
				startActivityForResult(myIntent, -2);
			} else if (v.getId() == R.id.backbutton) {
				finish();
			}
			editor.commit();
		}

		// Always consuming the event keeps this view receiving the rest of the gesture, so the
		// ACTION_UP that triggers navigation arrives.
		return true;
	}

	/**
	 * Change the format of the window to be more pretty. Method overriden from Activity.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Requests a 32-bit window format for the activity's drawing.
		getWindow().setFormat(PixelFormat.RGBA_8888);
	}

	/*
	 * Private Class to change the background colour of various display elements on the activity. Performed in background to allow for animation to appear.
	 */
	private class ClearHighlightTask extends AsyncTask<String, Void, String> {

		/**
		 * Own copies of the views, so later touches that reassign the activity's fields do not
		 * change which views this task clears.
		 */
		private TextView tvGeneric = null;
		private LinearLayout ll = null;

		public void setTextView(TextView tv) {
			this.tvGeneric = tv;
		}

		public void setLinearLayout(LinearLayout linL) {
			this.ll = linL;
		}

		protected void onPreExecute() {
			// Do nothing
		}

		protected String doInBackground(String... args) {
			try {
				// Sleeping on the worker thread keeps the highlight visible for 500 ms without
				// blocking the UI thread.
				Thread.sleep(500);// pause before clearing the menu
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return "";
		}

		/**
		 * Runs on the UI thread after the pause: transparent background and light grey text
		 * restore the unselected look.
		 */
		protected void onPostExecute(String result) {

			ll.setBackgroundColor(0);
			tvGeneric.setTextColor(0xFFDDDCDC);
		}
	}

	/*
	 * Read the downloaded wordlist objects back from their serialized files
	 */
	private void reserializeWordlists() throws IOException {

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		int intCountryPriceEntries = settings.getInt("countryPriceEntries", -1);
		FileInputStream fis = null;

		try {
			// Files are read in order: index 3 gives prefix + "03.ser", index 12 gives prefix +
			// "12.ser".
			intWLJEntries = 0;
			while (intWLJEntries < intWordlistsDownloaded) {

				String strFilenumber = Integer.toString(intWLJEntries);
				// pad file numbers to two digits
				if (strFilenumber.length() == 1) {
					strFilenumber = "0" + strFilenumber;
				}
				String strInputFilename = strSerializeableFilePath + strFilenumber + ".ser";

				// A missing or unreadable file ends the loop through the catch below; earlier
				// entries stay in wlj and intWLJEntries counts them.
				fis = new FileInputStream(strInputFilename);
				ObjectInputStream in = new ObjectInputStream(fis);
				wordlistJSON wljObj = (wordlistJSON) in.readObject();
				in.close();
				wlj[intWLJEntries] = wljObj;
				intWLJEntries++;
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} finally {
			if (fis != null) fis.close();	// also when a file fails midway
		}

	}

	/*
	 * Set the text description of the selected wordlist
	 */
	private void setCurrentWordlistText() {
		// Only the non-free version shows which wordlist is selected.
		if (!getResources().getString(R.string.freeversion).equals("y")) {
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			intWordlistId = settings.getInt("WordlistIDSelected", -1);

			tvGeneric = (TextView) findViewById(R.id.currentwordlist);
			tvGeneric.setTypeface(face);
			String strTitle = "General 1";
			String strTitle2 = "British English";
			// Id 1 is the built-in American list, -1 and 0 keep the British default, and ids from
			// 2 map to wlj[id - 2], so id 4 uses wlj[2], read from file "02".
			if (intWordlistId == 1) {
				strTitle = "General 1";
				strTitle2 = "American English";
			} else {
				// If that entry was not loaded, the default caption stays.
				if (intWordlistId > 1 && wlj[intWordlistId - 2] != null) {
					strTitle = wlj[intWordlistId - 2].getTitle();
					strTitle2 = wlj[intWordlistId - 2].getTitle2();
					if (wlj[intWordlistId - 2].getLanguage().equalsIgnoreCase("uk")) {
					}
				}
			}
			// Html.fromHtml turns the <i> tags into italic styling for the caption.
			tvGeneric.setText(Html.fromHtml("<i>" + strTitle + " " + strTitle2 + "</i>"));
			btnGeneric = (Button) findViewById(R.id.changewordlist);

		}

	}

	/*
	 * Make a toast on the screen using a variable length message
	 */
	public void makeToast(String strMessage) {
		// Short toast shown through the application context.
		Context context = getApplicationContext();
		CharSequence text = strMessage;
		int duration = Toast.LENGTH_SHORT;
		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
	}

}
