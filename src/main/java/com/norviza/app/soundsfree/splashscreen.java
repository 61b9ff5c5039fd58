/*
 * Shows a splash layout picked from the screen's size in density-independent units. It sets a
 * Startup flag in the "Sounds" preferences and hands the parsed layout_settings.xml asset to
 * GlobalFunctions.parseScreenSettingsDocument. After about two seconds on a background thread, it
 * finishes itself and starts the activity named by string resources. onCreate does all of this in
 * that order. onAttachedToWindow requests a 32-bit window format, and makeToast shows the short
 * debug-mode message.
 */
package com.norviza.app.soundsfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import java.io.InputStream;
import java.net.MalformedURLException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class splashscreen extends Activity {
	String LOG_TAG = "SplashScreen";
	//get the preference file
	public static final String PREFS_NAME = "Sounds";
	
	/**
	 * Filled from languagePreference in onCreate, and empty when that setting was never saved.
	 */
	String strLanguage = "";
	
	@Override
	public void onResume() {
		Log.d(LOG_TAG,", onResume");
		
		super.onResume();
		
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		Log.d(LOG_TAG,", onCreate");
        
		// get the display size to determine which splash screen to show
		int intHeight =getWindow().getWindowManager().getDefaultDisplay().getHeight();
		int intWidth =getWindow().getWindowManager().getDefaultDisplay().getWidth();
		
		float scale = this.getResources().getDisplayMetrics().density;
		
		// Dividing pixels by density gives dp; for example, 1280 px at density 2.0 becomes 640.
		int intScaledWidth = (int)((float) intWidth/scale);
		int intScaledHeight = (int)((float) intHeight/scale);
		
		
		if (this.getResources().getString(R.string.debugmode).equals("y")) {
			Log.d(LOG_TAG,"Height:" + Integer.toString(intScaledHeight));
			Log.d(LOG_TAG,"Width:" + Integer.toString(intWidth));
		}
		
		// Thresholds are checked from largest down, and either dimension alone is enough; a
		// 640x360 dp screen fails 1024 and 860 but passes 480, so R.layout.splash is used.
		if (intScaledHeight > 1024 || intScaledWidth > 1024) {
            setContentView(R.layout.splash800);
		}
		else if (intScaledHeight > 860 || intScaledWidth > 860) {
            setContentView(R.layout.splash600);
		}
		else if (intScaledHeight > 480 || intScaledWidth > 480) {
            setContentView(R.layout.splash);
		}
		else if (intScaledHeight > 432 || intScaledWidth > 432) {
            setContentView(R.layout.splash320);
		}
		else {
            setContentView(R.layout.splash240);
		}
		
	    SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	    strLanguage = settings.getString("languagePreference", "");
		
        SharedPreferences.Editor editor = settings.edit();
        // Written and committed synchronously on every launch, before the XML parse and the delay
        // start.
        editor.putBoolean("Startup", true);
        editor.commit();
        
		if (this.getResources().getString(R.string.debugmode).equals("y")) {
			this.makeToast("Debug Mode");
		}
		
		// load the layout xml file
        boolean boolXMLLoaded = false;
        AssetManager am = this.getAssets();
        if (boolXMLLoaded == false ) {
        	try (InputStream is=am.open("layout_settings.xml")) {			//closes the asset on every path
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				DocumentBuilder db = factory.newDocumentBuilder();

				InputSource inputSource = new InputSource(is);
				Document doc = db.parse(inputSource);
				
				// Any I/O or parse failure falls to the catch blocks below, which only print and
				// toast, so the splash still proceeds to the next activity.
				GlobalFunctions.parseScreenSettingsDocument(doc);
				
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this, "Cannot load XML File:" + e.getMessage(),Toast.LENGTH_LONG).show();				
			}
        }
        
		Thread splashThread = new Thread() {
		    @Override
		    public void run() {
		    	Log.d(LOG_TAG,", run");
		        try {
		                    int waited = 0;
		                    // Twenty 100 ms sleeps add up to about 2000 ms; an interrupt jumps
		                    // straight to finally.
		                    while(waited < 2000) {
		                            sleep(100);
		                            waited += 100;
		                    }
		        } catch (InterruptedException e) {
		            // do nothing
		        } finally {
		            // Because this is in finally, the next activity is launched whether the wait
		            // completed or was interrupted; the package and class come from the classname
		            // and startprogram strings.
		            finish();
		            Intent i = new Intent();                          
		            i.setClassName(getResources().getString(R.string.classname), getResources().getString(R.string.startprogram));
					startActivity(i);
		        }
		    }
		};
		splashThread.start();
    }
    
    // letting the system know that the window is going to use a pixel format
    @Override
    public void onAttachedToWindow() {
    	super.onAttachedToWindow();
    	Window window = getWindow();

    	// Set once the window exists so the window surface uses 8 bits per channel with alpha.
    	window.setFormat(PixelFormat.RGBA_8888); 
    }
    
    
	public void makeToast(String strMessage){
		
		// The application context is used, so the toast is not tied to this activity instance.
		Context context = getApplicationContext();
		CharSequence text = strMessage;
		int duration = Toast.LENGTH_SHORT;

		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
	
	
	
	}

}
