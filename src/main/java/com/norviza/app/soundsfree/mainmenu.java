/*
 * Builds and runs the app's main menu screen. onCreate calls getScreenSizes first to pick a layout
 * for the device and wire its views. It then counts launches so a rating prompt can be offered
 * once. In the premium build it also reloads downloaded wordlists from serialized files, so the
 * chart box can pick a UK or US chart. onResume rereads the shared preferences and reloads the
 * wordlists, since another screen may have changed them while this one was paused. Touching a box
 * highlights it; lifting the finger starts a short task that restores its colours while the
 * matching activity starts.
 */
package com.norviza.app.soundsfree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public class mainmenu extends Activity implements OnClickListener, OnTouchListener {

	Button btnGeneric = null;															//all-purpose button
	ImageView iv = null;																//all-purpose ImageView
	TextView tvGeneric = null; 															//A 'Text View' used to write text. Defined in XML layout file, so you dont try to create it dynamically'
	Typeface face = null;																//A font file to be used with text views
	LinearLayout ll = null;
	public static final String PREFS_NAME = "Sounds";									//Name used to store common variables
	String LOG_TAG = "mainmenu";														//debug name
	int intModel = 0;																//Id indicating screen type (eg compact, large) 
	int intScreenNo = 0;															//used in conjunction with intModel to obtain a specific screen property
	/**
	 * Raw display size in pixels as reported, so it changes with orientation; getScreenSizes swaps
	 * the two before choosing a model.
	 */
	int intHeight =0;
	int intWidth = 0;
    wordlistJSON[] wlj = new wordlistJSON[100];										//wordlists reloaded from storage
    int intWLJEntries = -1;															//Table index to wordlist object, used to store a list of wordlists already downloaded onto the device
    int intWordlistsDownloaded = -1;												//How many wordlists are we storing on the phone
    boolean boolWordlistDownloadInProgress = false;									//true when downloading a wordlist
    String strSerializeableFilePath;												//Location of all serialized wordlist objects
    /**
     * Text size for the premium and learnmore prompts, looked up with the high scores screen
     * number.
     */
    int intHighScoresPromptTextSize = 0;
    /**
     * Selected wordlist id: 1 selects the US chart, and any id above 1 reads its language from
     * wlj[id-2].
     */
    int intWordlistId;

    @Override
    public void onResume() {
          super.onResume();
          // Reads the same keys as onCreate so the fields match what other screens stored while
          // this one was paused; on a first start this runs right after onCreate, so the wordlists
          // are read twice.
          SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
          intWordlistId = settings.getInt("WordlistIDSelected", -1);
          strSerializeableFilePath = settings.getString("SerializeableFilePath", "");
          intWordlistsDownloaded = settings.getInt("wordlistsDownloaded", -1);
          boolWordlistDownloadInProgress = settings.getBoolean("WordlistDownloadInProgress", false);
          if (getResources().getString(R.string.freeversion).equals("n") && !boolWordlistDownloadInProgress) {	//reload, a wordlist may have been downloaded since onCreate
        	  try {
        		  reserializeWordlists();
        	  } catch (IOException e) {
        		  Log.e( "selectWordList", "Could not reserialize objects: " + e.getMessage(), e );
        	  }
          }

          // Emulator mode reruns layout selection on every resume, which sets the content view
          // again and rebuilds the views and their touch listeners from a fresh layout.
          if (getResources().getString(R.string.emulatormode).equals("y")) {
        	  getScreenSizes();
          }
          
    }

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getScreenSizes();

		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		
		// Counts launches: a stored 9 becomes 10 here, the rate prompt is shown, and 11 is saved,
		// so the count moves past 10 for good.
		int intNoOFTimesStarted = settings.getInt("noOFTimesStarted", 0);
		intNoOFTimesStarted++;
		
		if (intNoOFTimesStarted == 10) {
			// The task waits off the UI thread and then builds the dialog in onPostExecute; its
			// context field is assigned directly because the dialog needs this activity.
			RateAppTask rat = new RateAppTask();
			String strName = this.getString(R.string.classname);
			String strRateThisAppURL = "market://details?id="+strName;
			rat.setRateAppURL(strRateThisAppURL);
			rat.ctxRateAppTask = mainmenu.this;		
			rat.execute("");
			intNoOFTimesStarted = 11;															//prevent prompt from appearing again
		}
		editor.putInt("noOFTimesStarted", intNoOFTimesStarted);		
		
		// Clears the Startup and gotomainmenu flags; the launch count and both flags are written
		// in a single commit.
		editor.putBoolean("Startup", false);
		
		editor.putBoolean("gotomainmenu", false);
		editor.commit();
		
	}
	
    /*
     * Gets screen sizes.
     */
	private void getScreenSizes() {
		// Besides measuring, this sets the content view and styles and wires the views, so it must
		// run before any findViewById; onCreate calls it first for that reason.
		intHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
		intWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		String strChosenSize = "";
		float scale = getResources().getDisplayMetrics().density;
		int intDpWidth = (int) ((intWidth)/scale);
		int intDpHeight = (int) ((intHeight)/scale);
		float fltXdpi = getResources().getDisplayMetrics().xdpi;
		float fltYdpi = getResources().getDisplayMetrics().ydpi;
		String strDensity = "";
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		//Set the screen type and layout scaling parameters
		int intScreenWidth = intWidth;
		int intScreenHeight = intHeight;
		// Swaps so the width is always the shorter side: a 1920x1080 landscape reading becomes
		// width 1080 and height 1920, so rotation does not change the model chosen.
		if (intHeight < intWidth) {
			intScreenWidth = intHeight;
			intScreenHeight = intWidth;
		}
		intScreenNo = GlobalFunctions.SCREEN_MAINMENU;
		// The model is found for the main menu screen and then reused below with the high scores
		// screen number, so both lookups share one device model.
		intModel = GlobalFunctions.getScreenModelNo(intScreenNo, intScreenHeight, intScreenWidth, metrics.densityDpi);
		String strBaseLayout = GlobalFunctions.getScreenValue(intScreenNo, intModel, GlobalFunctions.PROP_BASE_LAYOUT);
	    // Each base layout name selects one of the mainmenu layouts; a name not listed falls
	    // through to the default, which is the same layout used for 480.
	    if (strBaseLayout.equalsIgnoreCase("240")) {
	    	setContentView(R.layout.mainmenu240);
	    }else{
	    	if (strBaseLayout.equalsIgnoreCase("320")) {
	    			setContentView(R.layout.mainmenu320);
	    	}else{
	    		if (strBaseLayout.equalsIgnoreCase("480")) {
	    			setContentView(R.layout.mainmenu);
	    		}else{
	    			if (strBaseLayout.equalsIgnoreCase("600")) {
	    				setContentView(R.layout.mainmenu600);
		    		}else{
		    			if (strBaseLayout.equalsIgnoreCase("800")) {
		    				setContentView(R.layout.mainmenu800);
			    		}else{
			    			if (strBaseLayout.equalsIgnoreCase("xhd_phone")) {
			    				setContentView(R.layout.mainmenuxxhd_tiny);
				    		}else{
				    			if (strBaseLayout.equalsIgnoreCase("xhd_tablet")) {
				    				setContentView(R.layout.mainmenuxxhd_huge);
					    		}else{
					    			if (strBaseLayout.equalsIgnoreCase("xxhd_phone")) {
					    				setContentView(R.layout.mainmenuxxhd_tablet);
						    		}else{
						    			if (strBaseLayout.equalsIgnoreCase("xxhd_tablet")) {
						    				setContentView(R.layout.mainmenuxxhd_huge);
						    			}else{
						    				if (strBaseLayout.equalsIgnoreCase("samsungs4")) {
						    					setContentView(R.layout.mainmenuxxhd_tablet);
						    				} else {	//default
			    								setContentView(R.layout.mainmenu);	    					
						    				}
						    			}
						    		}
					    		}
				    		}
			    		} 	
	    			}
	    		}
	    	}
	    }
	     
	    // Shows the chosen model and base layout in a toast when the emulatormodeshowscreensmodels
	    // resource is y.
	    if (getResources().getString(R.string.emulatormodeshowscreensmodels).equals("y")) {
	    	
	    	Toast t = Toast.makeText(mainmenu.this, "Screen Type: "+GlobalFunctions.getModelName(intModel)+"\nBase Layout:"+strBaseLayout, Toast.LENGTH_LONG);
	    	t.show();

	    }	 
	    
	    // intScreenNo is overwritten here; from now on it holds the high scores screen number, not
	    // the main menu one.
	    intScreenNo = GlobalFunctions.SCREEN_HIGH_SCORES;
		intHighScoresPromptTextSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_HIGH_SCORES_PROMPT_SIZE);
	    

		// Debug logging only; densities other than the four listed leave strDensity empty in the
		// log.
		if (getResources().getString(R.string.debugmode).equals("y")) {
			
			//Log the screen dimensions
			switch(metrics.densityDpi){
		        case DisplayMetrics.DENSITY_LOW:
		        	strDensity = "LOW Density";
		            break;
		        case DisplayMetrics.DENSITY_MEDIUM:
		        	strDensity = "MEDIUM Density";
		            break;
		        case DisplayMetrics.DENSITY_HIGH:
		        	strDensity = "HIGH Density";
		            break;
		        case DisplayMetrics.DENSITY_XHIGH:
		        	strDensity = "EXTRA HIGH Density";
		            break;
		    }
			Log.d(LOG_TAG, "Height:"+Integer.toString(intHeight));
			Log.d(LOG_TAG, "Width:"+Integer.toString(intWidth));
			Log.d(LOG_TAG, "strChosenSize:"+strChosenSize);
			Log.d(LOG_TAG, "Scale:"+Float.toString(scale));
			Log.d(LOG_TAG, "Density:"+strDensity);
			Log.d(LOG_TAG, "Xdpi:"+Float.toString(fltXdpi));
			Log.d(LOG_TAG, "Ydpi:"+Float.toString(fltYdpi));

			GlobalFunctions.writeLogFile("M_M", "Scale:"+Float.toString(scale)+", density:"+strDensity+", Width:"+Integer.toString(intWidth)+"Height:"+Integer.toString(intHeight));
			GlobalFunctions.writeLogFile("M_M", "density:"+Integer.toString(metrics.densityDpi));

		}

		// One font from the assets is shared by all menu labels set up below.
		face = Typeface.createFromAsset(getAssets(), "fonts/Gil_____.TTF");

		// The premium and learnmore prompts take the looked-up size, while the box labels keep
		// their layout size and take light grey 0xffdddcdc, the colour ClearMenuTask restores
		// after a touch.
		tvGeneric = (TextView) findViewById(R.id.premium);
		tvGeneric.setTypeface(face);
		tvGeneric.setTextSize(intHighScoresPromptTextSize);

        tvGeneric = (TextView) findViewById(R.id.learnmore);
	    tvGeneric.setTypeface(face);
	    tvGeneric.setTextSize(intHighScoresPromptTextSize);
	    tvGeneric.setOnTouchListener(this);
		        
		tvGeneric = (TextView) findViewById(R.id.chart);
		tvGeneric.setTypeface(face);
		tvGeneric.setTextColor(0xffdddcdc);

		tvGeneric = (TextView) findViewById(R.id.more);
		tvGeneric.setTypeface(face);
		tvGeneric.setTextColor(0xffdddcdc);

		tvGeneric = (TextView) findViewById(R.id.learnandteach);
		tvGeneric.setText("LEARN & TEACH");
		tvGeneric.setTypeface(face);
		tvGeneric.setTextColor(0xffdddcdc);

		tvGeneric = (TextView) findViewById(R.id.practice);
		tvGeneric.setTypeface(face);
		tvGeneric.setTextColor(0xffdddcdc);
		
		tvGeneric = (TextView) findViewById(R.id.quiz);
		tvGeneric.setTypeface(face);
		tvGeneric.setTextColor(0xffdddcdc);
		
		tvGeneric = (TextView) findViewById(R.id.wordlist);
		tvGeneric.setTypeface(face);
		tvGeneric.setTextColor(0xffdddcdc);
		
		// Touches are caught on the box layouts, not on the labels, so onTouch matches box ids and
		// then looks up the label to recolour.
		ll = (LinearLayout)findViewById(R.id.boxchart);
		ll.setOnTouchListener(this);	
		ll = (LinearLayout)findViewById(R.id.boxmore);
		ll.setOnTouchListener(this);	
		ll = (LinearLayout)findViewById(R.id.boxlearnandteach);
		ll.setOnTouchListener(this);	
		ll = (LinearLayout)findViewById(R.id.boxpractice);
		ll.setOnTouchListener(this);	
		ll = (LinearLayout)findViewById(R.id.boxquiz);
		ll.setOnTouchListener(this);	
		ll = (LinearLayout)findViewById(R.id.boxwordlist);
		ll.setOnTouchListener(this);	
		
		try {
	        
			String state = Environment.getExternalStorageState();
			String strExternalStorage = "";
		    if (Environment.MEDIA_MOUNTED.equals(state)) {
		        // We can read and write the media
		    	strExternalStorage = Environment.getExternalStorageDirectory().getAbsolutePath();
		    }

		    String strAppFolder = getString(R.string.mmfolder);

	        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			strSerializeableFilePath = settings.getString("SerializeableFilePath", "");
		
				intWordlistsDownloaded = settings.getInt("wordlistsDownloaded", -1);			
				intWordlistId = settings.getInt("WordlistIDSelected", -1);
				boolWordlistDownloadInProgress = settings.getBoolean("WordlistDownloadInProgress", false);				
	    	
	        // Only the premium build reloads wordlists, and never while a download is marked in
	        // progress, so wlj is not read from files that are still being written.
	        if (getResources().getString(R.string.freeversion).equals("n")) { 		//n = premium version, so reload the downloaded wordlists
	        	if(!boolWordlistDownloadInProgress) {	//Skip while a wordlist is still being downloaded.
	        		reserializeWordlists();
	        	}
	        }

		} catch (IOException e) {
			Log.e( "selectWordList", "Could not reserialize objects: " + e.getMessage(), e );

		}
		    
		// The free build hides the wordlist and learn and teach boxes, shows a spacer in their
		// place and relabels practice and quiz as tasters.
		if (getResources().getString(R.string.freeversion).equals("y")) {
			ll = (LinearLayout)findViewById(R.id.boxwordlist);
			ll.setVisibility(View.GONE);	
			ll = (LinearLayout)findViewById(R.id.boxlearnandteach);
			ll.setVisibility(View.GONE);	
	    	ll = (LinearLayout)findViewById(R.id.freeappspacer);
	    	ll.setVisibility(View.VISIBLE);
	        tvGeneric = (TextView) findViewById(R.id.invisibleline1);         
			tvGeneric.setVisibility(View.GONE);
	        tvGeneric = (TextView) findViewById(R.id.invisibleline2);         
			tvGeneric.setVisibility(View.GONE);
			tvGeneric = (TextView) findViewById(R.id.practice);
			tvGeneric.setText("PRACTICE TASTER");
			tvGeneric = (TextView) findViewById(R.id.quiz);
			tvGeneric.setText("QUIZ TASTER"); 
	    }else{
	    	// The premium build hides the spacer and the premium version box instead.
	    	ll = (LinearLayout)findViewById(R.id.freeappspacer);
	    	ll.setVisibility(View.GONE);
	    	ll = (LinearLayout)findViewById(R.id.premiumversion);
	    	ll.setVisibility(View.GONE);
	    }

	}
	
	/**
	 * Clicks are not handled; menu input arrives only through onTouch, since only touch listeners
	 * are attached.
	 */
	@Override
	public void onClick(View v) {
		
	}

	
	//A pop-up, used to convey information
	public void makeToast(String strMessage) {
		// Uses the application context, so the toast does not hold a reference to this activity.
		Context context = getApplicationContext();
		CharSequence text = strMessage;
		int duration = Toast.LENGTH_LONG;

		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
	}	
	
		
	@Override
	public void onAttachedToWindow() {
	        // Asks for a 32-bit RGBA window surface once the window exists.
	        super.onAttachedToWindow();
	        Window window = getWindow();
	        window.setFormat(PixelFormat.RGBA_8888);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent me) {
		
		//Pick the touched menu box
		if ((v.getId() == R.id.boxchart) || (v.getId() == R.id.boxmore) || (v.getId() == R.id.boxlearnandteach) ||  (v.getId() == R.id.boxpractice) || (v.getId() == R.id.boxquiz) || (v.getId() == R.id.boxwordlist)) {
			// ll and tvGeneric are fields, so they keep the box and label from the last box
			// touched; a touch on learnmore leaves both unchanged.
			ll = (LinearLayout)findViewById(v.getId());
		}	
			
		if (v.getId() == R.id.boxchart) {
			tvGeneric = (TextView) findViewById(R.id.chart);
		}else{
			if (v.getId() == R.id.boxmore) {
				tvGeneric = (TextView) findViewById(R.id.more);
			}else{
				if (v.getId() == R.id.boxlearnandteach) {
					tvGeneric = (TextView) findViewById(R.id.learnandteach);	
				}else{
					if (v.getId() == R.id.boxwordlist) {
						tvGeneric = (TextView) findViewById(R.id.wordlist);	
					}else{
						if (v.getId() == R.id.boxpractice) {
							tvGeneric = (TextView) findViewById(R.id.practice);	
						}else{
							if (v.getId() == R.id.boxquiz) {
								tvGeneric = (TextView) findViewById(R.id.quiz);	
							}else{
							}
						}
					}
				}
			}
		}
		
		// learnmore gets no highlight; its launch is handled at the end of this method.
		if(v.getId() == R.id.learnmore)
		{
			
		}else{
		
			// Every event other than ACTION_UP, including ACTION_DOWN and each ACTION_MOVE,
			// reapplies the highlight; on UP the current box and label are passed to
			// ClearMenuTask, which restores them after 500 ms.
			if (me.getAction()==MotionEvent.ACTION_UP) {
				//Restore the menu item colours after a short delay
				ClearMenuTask cbt = new ClearMenuTask();
				cbt.setLinearLayout(ll);
				cbt.setTextView(tvGeneric);
				cbt.execute("");
				
			}else{													//Highlight the touched menu item
				ll.setBackgroundColor(0xffdcdcdc);
				tvGeneric.setTextColor(0xff444850);				
			}
			
		}
		
		// gotomainmenu is cleared on every touch event, and the commit below writes it together
		// with any launch setting put by the branches.
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		String strLanguage = settings.getString("languagePreference", "");
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("gotomainmenu", false);
		
		if(me.getAction()==MotionEvent.ACTION_UP)
		{			
			if (v.getId() == R.id.boxchart) {
				// Example: id 3 gives wlj[1].getLanguage(), id 1 gives us, and id 0 or the default
				// -1 keeps uk.
				if (getResources().getString(R.string.freeversion).equals("n")) {			//rather than prompt the user for a language, auto-set the language
			    		strLanguage="uk";
			    		if (intWordlistId == 1) { strLanguage = "us"; }
			    		if (intWordlistId > 1) { 
			    			if (!boolWordlistDownloadInProgress && wlj[intWordlistId-2] != null) {  strLanguage = wlj[intWordlistId-2].getLanguage(); }	//a list that could not be read keeps uk
			    		}
			    }
				// Only uk opens ChartUK; any other value, including an empty stored preference in
				// the free build, opens ChartUS.
				if (strLanguage.equalsIgnoreCase("uk")) {	
					Intent myIntent = new Intent(v.getContext(), ChartUK.class);
					startActivityForResult(myIntent, 0);
				}else{
					Intent myIntent = new Intent(v.getContext(), ChartUS.class);
					startActivityForResult(myIntent, 0);
				}
			}
			
			if (v.getId() == R.id.boxmore) {
				Intent myIntent = new Intent(v.getContext(), more.class);
				startActivityForResult(myIntent, 0);
			}
			
			if (v.getId() == R.id.boxlearnandteach) {
				Intent myIntent = new Intent(v.getContext(), MoreAboutSounds.class);
				startActivityForResult(myIntent, 0);
			}
			
				if (v.getId() == R.id.boxwordlist) {

				// selectingWordlist is cleared before SelectWordlist starts.
				editor.putBoolean("selectingWordlist", false);
				Intent myIntent = new Intent(v.getContext(), SelectWordlist.class);
				startActivityForResult(myIntent, 0);
				
				}
				
			if (v.getId() == R.id.boxpractice) {

				// The free build stores a restricted mode in practicequestions first; the commit
				// at the end of this method runs before the new activity is created, because the
				// launch only takes effect after this handler returns.
				if (getResources().getString(R.string.freeversion).equals("y")) {
					editor.putInt("practicequestions",GlobalFunctions.MODE_PRACTICE_5_PHONEMES);
					Intent myIntent = new Intent(v.getContext(), PracticeMenu.class);
					startActivityForResult(myIntent, 0);
				}else{
					Intent myIntent = new Intent(v.getContext(), PracticeMenu.class);
					startActivityForResult(myIntent, 0);
				}
			}

			if (v.getId() == R.id.boxquiz) {
				if (getResources().getString(R.string.freeversion).equals("y")) {
					editor.putInt("practicequestions",GlobalFunctions.MODE_QUIZ_3_LIVES);
					Intent myIntent = new Intent(v.getContext(), QuizMenu.class);
					startActivityForResult(myIntent, 0);
				}else{
					Intent myIntent = new Intent(v.getContext(), QuizMenu.class);
					startActivityForResult(myIntent, 0);
				}
			}

		}		
		
		editor.commit();

				
		// Request code -2 is negative, so no result comes back to onActivityResult, unlike the
		// other launches here that use 0.
		if (v.getId() == R.id.learnmore) {
			if(me.getAction() == MotionEvent.ACTION_UP) {
				Intent myIntent = new Intent(v.getContext(), MoreAboutSounds.class);
				startActivityForResult(myIntent, 0-2);
			}
		}
		
		// Returning true consumes every event, which keeps ACTION_UP coming to this listener after
		// ACTION_DOWN.
		return true;

	}

	/**
	 * Its own ll and tvGeneric fields hide the activity's, so each task keeps the box and label
	 * from the touch that started it, even after later touches change the activity's fields.
	 */
	private class ClearMenuTask extends AsyncTask<String, Void, String> 
	{
		private TextView tvGeneric = null;
		private Context ctxMenuTask;
		private LinearLayout ll = null;
		@Override
	    protected void onPreExecute() {
	        
	    }
	    
	    
	    //Wait briefly before the colours are restored
	    protected String doInBackground(String... params) {
	    	try {
	            // Sleeps on the background thread so the UI thread is not blocked during the
	            // delay.
	            Thread.sleep(500);
		        } catch (InterruptedException e) {
			            e.printStackTrace();
			        }
	    	return "";
	    }
	    
	    public void setTextView(TextView tvSetTV) {
	    	this.tvGeneric = tvSetTV;
	    }
	    public void setLinearLayout(LinearLayout llSetLL) {
	    	this.ll = llSetLL;
	    }
	    
	    
	    /**
	     * Runs on the UI thread after the wait, so view colours can be changed here; the colours
	     * match those set in getScreenSizes.
	     */
	    protected void onPostExecute(final String result) {
	    		    	
	    	//Restore the menu item colours
	    	ll.setBackgroundColor(Color.TRANSPARENT);
			tvGeneric.setTextColor(0xffdddcdc);
	    	
	    }
	}
	
	/**
	 * Delays the rating dialog by 200 ms and then builds it on the UI thread with ctxRateAppTask,
	 * which must be assigned before execute.
	 */
	private class RateAppTask extends AsyncTask<String, Void, String> 
	{
		private String strRateThisAppURL = null;
		
		private Context ctxRateAppTask;
		
		@Override
	    protected void onPreExecute() {
	        
	    }
	    
	    public void setContext(Context ctxThreadContext) {
	    	ctxRateAppTask = ctxThreadContext;
	    }
	    public void setRateAppURL(String strRateAppURLx) {
	    	strRateThisAppURL = strRateAppURLx;
	    }
	    
	    
	    //Wait briefly before showing the rating prompt
	    protected String doInBackground(String... params) {
	    	
	    		    	
	    	try {
	            Thread.sleep(200);
		        } catch (InterruptedException e) {
			            e.printStackTrace();
			        }
	    	
	    	return "";
	    }
	    
	    protected void onPostExecute(final String result) {
	    			        	
	        	final Dialog dialog = new Dialog(ctxRateAppTask);
    	        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	        dialog.setContentView(R.layout.rateapp);
    	        		        			        					        	 
    	        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
    	        dialogButton.setOnClickListener(new OnClickListener() {
    	            @Override
    	            public void onClick(View v) {
    	                dialog.dismiss();
    	                // Dismisses the dialog, then opens the store URL built in onCreate through
    	                // an ACTION_VIEW intent started by the enclosing activity.
    	                Intent i = new Intent(Intent.ACTION_VIEW);
    	            	i.setData(Uri.parse(strRateThisAppURL));
    	                startActivity(i);
    	                
    	            }
    	        });
    	        
    	        Button dialogButton2 = (Button) dialog.findViewById(R.id.dialogButtonNotOK);
    	        dialogButton2.setOnClickListener(new OnClickListener() {
    	            @Override
    	            public void onClick(View v) {
    	                dialog.dismiss();
    	                
    	            }
    	        });
    	        
    	        dialog.show();

    	
	    }
	}

	
	/**
	 * Reads wordlists 0 to intWordlistsDownloaded-1 from serialized files into wlj at the same
	 * index; with a count of -1 or 0 nothing is read and wlj keeps its earlier contents.
	 */
	private void reserializeWordlists() throws IOException {
		
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
		int intTableEntries = settings.getInt("countryPriceEntries", -1);
		
		
		try {

			// A failed read ends the whole loop through the outer catch: later slots keep what
			// they held before, and intWLJEntries stays at the index that failed.
			for(intWLJEntries=0;intWLJEntries<intWordlistsDownloaded; intWLJEntries++) {
				
				// File numbers are padded to two digits: entry 3 gives 03.ser, entry 12 gives
				// 12.ser, and 100 or more get no padding.
				String strFilenumber = Integer.toString(intWLJEntries);
		    	if (strFilenumber.length() == 1) {
		    		strFilenumber = "0"+strFilenumber;
		    	}								        
						
		        // The stored path is used as a plain prefix, so it must already end with whatever
		        // separator or name part comes before the number.
		        String strInputFilename = strSerializeableFilePath+strFilenumber+".ser";
		        
				FileInputStream fis = new FileInputStream(strInputFilename);
				try {
					ObjectInputStream in = new ObjectInputStream(fis);
					wordlistJSON wljObj = (wordlistJSON) in.readObject();
					in.close();
		        
					// The slot is filled only after a complete read, so a bad file leaves its slot
					// unchanged.
					wlj[intWLJEntries] = wljObj;
				} finally {
					fis.close();											//also when the read fails
				}
				
			}	
		
		}catch(IOException ex) {
            ex.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

	}
	
}
