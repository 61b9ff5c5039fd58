/*
 * Lets the user choose a three-minute or three-lives quiz, then starts its read, listen or write
 * version according to the practice type stored in the "Sounds" preferences. onCreate measures the
 * screen, gets a model and base layout from GlobalFunctions, inflates the matching layout and
 * sends touches on back, home and both option boxes to onTouch. onTouch shows pressed images or
 * highlights on press. On release it finishes, sets the shared "gotomainmenu" flag, or launches
 * the chosen quiz while ClearHighlightTask restores the box half a second later. onResume closes
 * the screen whenever that flag is set.
 */
package com.norviza.app.soundsfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class QuizChooseOption extends Activity implements OnTouchListener, OnClickListener {
		
	/**
	 * Option boxes whose ids onTouch compares on release to decide which quiz mode was chosen.
	 */
	LinearLayout llBox3Lives = null;
	LinearLayout llBox3Mins = null;
	Typeface face = null;
	Typeface PhoneticFace = null;
	LinearLayout ll = null;
	LinearLayout llWorkPanel = null;
	Button btnGeneric = null;
	TextView tvGeneric = null;	
	String LOG_TAG = "QuizChooseOption";
	
	String strLanguage = "";
	/**
	 * Practice type read in onCreate; on release it selects the quiz class, and any value other
	 * than MODE_READ or MODE_LISTEN picks the write version.
	 */
	int intPracticeType = -1;
	/**
	 * Pixel size of the back/home bar for this screen model; a value of 0 or less makes onTouch
	 * choose pressed images by intModel instead.
	 */
	int intBackHomeBarSize = 0;
	int intWidth = 0;
	/**
	 * Screen model number from GlobalFunctions; it picks the layout and is the fallback for
	 * pressed-button images when no bar size is configured.
	 */
	int intModel = 0;
	int intScreenNo = 0;
	
	public static final String PREFS_NAME = "Sounds";

	   
	    @Override
		public void onResume() 
	    {

			super.onResume();
			
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			boolean boolGoToMainMenu = settings.getBoolean("gotomainmenu", false);		
			
			// The flag is set when home is released here, and this screen never clears it. Once
			// set, it closes the screen each time it resumes, including on return from a quiz
			// launched from here.
			if (boolGoToMainMenu) 
			{				
				finish();
			}
	    }
	
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
			//check screen resolution
			Display display = getWindow().getWindowManager().getDefaultDisplay();
			int intHeight = display.getHeight();		
			
			intWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
			float density = getResources().getDisplayMetrics().density;
			int dpWidth = (int) (intWidth / density);
			int dpHeight = (int) (intHeight / density);
			
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			
			int intScreenWidth = intWidth;
			int intScreenHeight = intHeight;
			
			// Normalise to portrait so the model lookup always sees the short side as width. For
			// example, a landscape reading of 800x480 becomes width 480 and height 800.
			if (intHeight < intWidth)
			{
				intScreenWidth = intHeight;
				intScreenHeight = intWidth;
			}
			
			intScreenNo = GlobalFunctions.SCREEN_QUIZ_CHOOSE_OPTION;
			intModel = GlobalFunctions.getScreenModelNo(intScreenNo, intScreenHeight, intScreenWidth, dm.densityDpi);
			
			String strBaseLayout = GlobalFunctions.getScreenValue(intScreenNo, intModel, GlobalFunctions.PROP_BASE_LAYOUT);
			
			// Any base-layout value not listed falls back to the default quizoptions layout, the
			// same one used for "480".
			if (strBaseLayout.equalsIgnoreCase("240"))
			{
		        
		        setContentView(R.layout.quizoptions240);
		        
			}
			else if (strBaseLayout.equalsIgnoreCase("320"))
			{
		        setContentView(R.layout.quizoptions320);
			}
			else if (strBaseLayout.equalsIgnoreCase("480"))
			{
		        setContentView(R.layout.quizoptions);
			}
			else if (strBaseLayout.equalsIgnoreCase("600"))
			{
		        setContentView(R.layout.quizoptions600);
			}
			else if (strBaseLayout.equalsIgnoreCase("800"))
			{
		        setContentView(R.layout.quizoptions800);
			}
			else
			{
		        setContentView(R.layout.quizoptions);
			}

			
			
			// Debug aid: when this string resource is "y", a long toast shows the detected model
			// name and base layout.
			if (getResources().getString(R.string.emulatormodeshowscreensmodels).equals("y"))
			{		
				Toast toast = Toast.makeText(this, "Screen Type: " + GlobalFunctions.getModelName(intModel) + "\n" + "Base Layout:" + strBaseLayout , Toast.LENGTH_LONG );
		
				toast.show();	
			}		
			
			// Looked up once here and read on every press in onTouch to choose the pressed image.
			intBackHomeBarSize = GlobalFunctions.getScreenProperty(intScreenNo, intModel, GlobalFunctions.PROP_BACK_HOME_BAR_SIZE);

	        
			//control music volume with volume buttons
	        setVolumeControlStream(AudioManager.STREAM_MUSIC);
	        
			//recover any settings that have been stored
	        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);		
	        strLanguage = settings.getString("languagePreference", "");
	        
			intPracticeType = settings.getInt("practicetype", -1);
	        

			
			//set up system wide fonts		
			face = Typeface.createFromAsset(getAssets(), "fonts/Gil_____.TTF"); 
			PhoneticFace = Typeface.createFromAsset(getAssets(), "fonts/l_10646.ttf");
	
			// Back and home get touch listeners, not click listeners, so onTouch handles both
			// their pressed look and their release action.
			Button btnGeneric = (Button) findViewById(R.id.backbutton);
			btnGeneric.setTypeface(face);
			btnGeneric.setOnTouchListener(this);
		
			btnGeneric = (Button) findViewById(R.id.homebutton);
			btnGeneric.setTypeface(face);
			btnGeneric.setOnTouchListener(this);

			TextView tvThreeMinutes = (TextView) findViewById(R.id.threeminutes);
			tvThreeMinutes.setTypeface(face);			
			TextView tvThreeLives = (TextView) findViewById(R.id.threelives);
			tvThreeLives.setTypeface(face);		
					
			// Only these two boxes are registered as option targets; onTouch reads their ids back
			// through these fields.
			llBox3Mins = (LinearLayout) findViewById(R.id.box3minutes);
			llBox3Mins.setOnTouchListener(this);
			llBox3Lives = (LinearLayout) findViewById(R.id.box3lives);
			llBox3Lives.setOnTouchListener(this);
						
			
	    }
	    
	    
	    public void onClick (View v) {
	    	
	    	if (v.getId() == R.id.backbutton)
	    	{
	    		finish();
	    	}

	    }
	    
		@Override
		public void onAttachedToWindow() {
			
			super.onAttachedToWindow();
			Window window = getWindow();
			// Eliminates color banding
			window.setFormat(PixelFormat.RGBA_8888);
		}
		
	    /**
	     * Handles every touch registered in onCreate and always returns true, consuming the event
	     * so no click handling follows.
	     */
	    public boolean onTouch(View v, MotionEvent event) {
	    	
	    	if (v.getId() == R.id.homebutton)
	    	{
	    		if (event.getAction() == MotionEvent.ACTION_DOWN) 
	    		{
	    			  Button btnGeneric = (Button) findViewById(R.id.homebutton);
	    			  
	    			// A positive bar size picks the image directly, and sizes outside the five
	    			// listed leave the background unchanged. With no bar size the model decides:
	    			// models 0 and 1 share the 320 image, and models 3 and 5 share the 600 image.
	    			if (this.intBackHomeBarSize > 0)
	    			{
		    			switch (this.intBackHomeBarSize)
						{			
						case 240:
			    			  btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed240));
							break;
						case 320:
			    			  btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
							break;
						case 480:
			    			  btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));
							break;
						case 600:
			    			  btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed600));
							break;
						case 800:
			    			  btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));		
							break;
						} 					
	    			}
	    			else
	    			{	    			
		    			if (this.intModel == 0)
		    			{
		    				btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
		    			}
		    			if (this.intModel == 1)
		    			{
		    				btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
		    			}
		    			if (this.intModel == 2)
		    			{
			    			  btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));
		    			}
		    			if (intModel == 3 || intModel == 5)
		    			{
		    				btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed600));
		    			}
		    			if (this.intModel == 4)
		    			{
		    				btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));
		    			}
	    			}
	    			  
	    			  // The darker text is not reset, since the next non-press action closes the
	    			  // screen.
	    			  btnGeneric.setTextColor(0xff444850);	    		
	    		}
		        else {

		        	//home released: flag a return to the main menu and leave
						SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
						
						// Any action other than ACTION_DOWN, including a move, reaches this
						// branch, so the flag is committed and the screen closes.
						SharedPreferences.Editor editor = settings.edit();
						editor.putBoolean("gotomainmenu", true);	
						// Commit the edits!
						editor.commit();

						finish();
		        }
	    		
	    	}
	    	else
	    	{
				
				// Remember which box and label are under the finger; the fields carry them from
				// the press to the release of the same gesture.
				if (v.getId() == R.id.box3minutes || v.getId() == R.id.box3lives || v.getId() == R.id.boxlisten)
				{					
					ll = (LinearLayout) findViewById(v.getId());
					
				}
				if (v.getId() == R.id.box3minutes)
				{
					tvGeneric = (TextView) findViewById(R.id.threeminutes);
				}	
				if (v.getId() == R.id.box3lives)
				{
					tvGeneric = (TextView) findViewById(R.id.threelives);
				}			
							
				// The back button follows the home pattern: a press shows the pressed image, and
				// any later action closes the screen without setting the flag.
				if (v.getId() == R.id.backbutton)
				{
					if (event.getAction() == MotionEvent.ACTION_DOWN) 
					{
						btnGeneric = (Button) findViewById(R.id.backbutton);
						
		    			// Same image choice as for home, except that bar size 240 reuses the 320
		    			// back image.
		    			if (this.intBackHomeBarSize > 0)
		    			{
			    			switch (this.intBackHomeBarSize)
							{			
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
		    			}
		    			else
		    			{	    			
			    			if (this.intModel == 0)
			    			{
			    				btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
			    			}
			    			if (this.intModel == 1)
			    			{
			    				btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
			    			}
			    			if (this.intModel == 2)
			    			{
				    			btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));
			    			}
			    			if (intModel == 3 || intModel == 5)
			    			{
			    				btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));
			    			}
			    			if (this.intModel == 4)
			    			{
			    				btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));
			    			}
		    			}
						
						 btnGeneric.setTextColor(0xff444850);
					}
					else
					{						
						finish();
					}
				}
				else {
					
					//scan motion event and decide what to do		
					if(event.getAction() == MotionEvent.ACTION_UP)
					{
				
						//clear the selected option back to original colours								
						ClearHighlightTask cbt = new ClearHighlightTask();
						// The task keeps its own references, so a later touch that reassigns ll or
						// tvGeneric does not change which box it clears.
						cbt.setLinearLayout(ll);
						cbt.setTextView(tvGeneric);						
						cbt.execute("");
					}				 
					else
					{
						// Any non-release action on a box, such as the press or a move, shows the
						// light grey highlight with dark text.
						ll.setBackgroundColor(0xffdcdcdc);
						tvGeneric.setTextColor(0xff444850);				
					}
				}

				
				// On release the box decides the mode stored as "practicequestions", and the
				// practice type decides the activity class.
				if(event.getAction() == MotionEvent.ACTION_UP)
				{
					{					
						if (v.getId() == llBox3Mins.getId())
						{
							SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
							
							// We need an Editor object to make preference changes.
							SharedPreferences.Editor editor = settings.edit();						
							editor.putInt("practicequestions", GlobalFunctions.MODE_QUIZ_3_MINUTES);
							
							
							
							Intent myIntent;
							
							// For example, practice type MODE_READ with the minutes box opens
							// QuizRead3Minutes.
							if (intPracticeType == GlobalFunctions.MODE_READ)
							{
								myIntent = new Intent(v.getContext(), QuizRead3Minutes.class);								
							}
							else if (intPracticeType == GlobalFunctions.MODE_LISTEN)
							{
								myIntent = new Intent(v.getContext(), QuizListen3Minutes.class);								
							}
							else
							{
								myIntent = new Intent(v.getContext(), QuizWrite3Minutes.class);							
							}
							
							// A negative request code means no result comes back, so this acts
							// like startActivity; the preference edit is committed only after this
							// launch call.
							startActivityForResult(myIntent, -2);
	
							editor.commit();
						}
							
						if (v.getId() == llBox3Lives.getId())
						{
							SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
							
							// We need an Editor object to make preference changes.
							SharedPreferences.Editor editor = settings.edit();	
							
							editor.putInt("practicequestions", GlobalFunctions.MODE_QUIZ_3_LIVES);
							
							Intent myIntent;
							
							// For example, practice type MODE_LISTEN with the lives box opens
							// QuizListen3Lives.
							if (intPracticeType == GlobalFunctions.MODE_READ)
							{
								myIntent = new Intent(v.getContext(), QuizRead3Lives.class);								
							}
							else if (intPracticeType == GlobalFunctions.MODE_LISTEN)
							{
								myIntent = new Intent(v.getContext(), QuizListen3Lives.class);								
							}
							else
							{								
								myIntent = new Intent(v.getContext(), QuizWrite3Lives.class);
							}
							
							startActivityForResult(myIntent, -2);
							editor.commit();

						}
							
					}

			    }			
	    	}
			

			return true;		
	   }	    

	    
		/**
		 * Shows strMessage as a short toast through the application context.
		 */
		public void makeToast(String strMessage)
		{		
			Context context = getApplicationContext();
			CharSequence text = strMessage;
			int duration = Toast.LENGTH_SHORT;

			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
		}	    

		
	    /**
	     * Restores an option box's normal colours half a second after release. It waits off the UI
	     * thread, so the highlight stays visible briefly without blocking further touches.
	     */
	    private class ClearHighlightTask extends AsyncTask<String, Void, String> {
	    	private TextView tvGeneric = null;
	    	private LinearLayout ll = null;

	    	public void setTextView(TextView tv)
	    	{
	    		this.tvGeneric = tv;
	    	}
	    	
	    	public void setLinearLayout(LinearLayout linL)
	    	{
	    		this.ll = linL;
	    	}

	    	@Override
	        protected void onPreExecute() {
	        }
	    	
	        protected String doInBackground(String... args) {
	        	
	    		try {
	    			// This is only the delay; an interrupt cuts it short, and the colours are
	    			// still reset afterwards.
	    			Thread.sleep(500);
	    		} catch (InterruptedException e) {
	    			e.printStackTrace();
	    		}
	    		
	    		return "";
	        }

	    	@Override
	        protected void onPostExecute(String result) {
				
				// Runs on the UI thread: a transparent background and light grey text undo the
				// press highlight.
				this.ll.setBackgroundColor(0x00000000);				
				this.tvGeneric.setTextColor(0xffdddcdc);

	    	}
	    }	
	    
}
