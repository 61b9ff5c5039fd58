/*
 * Shows a bundled HTML about page in a WebView, picking the layout and zoom from a screen model
 * that GlobalFunctions derives from display size and density, and picking the page from the
 * free/premium build flag. setupScreen runs on every create and resume, and it stores the model
 * number and back/home bar size in fields. onTouch later reads those fields to choose the
 * pressed-state button images. Links outside local files open in an external viewer, except the
 * premium store link, which is logged as an analytics event and left to the WebView. The back
 * button and the hardware back key step back through WebView history before finishing, and the
 * home button sets a shared-preference flag before finishing.
 */
package com.norviza.app.soundsfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

/**
 * Implements OnTouchListener so that one onTouch method handles both the back and home buttons
 * registered in setupScreen.
 */
public class MoreAboutSounds extends Activity implements View.OnTouchListener {
    /**
     * SharedPreferences file name used both for the install counter and for the gotomainmenu flag
     * written here.
     */
    public static final String PREFS_NAME = "Sounds";

    private WebView mWebView;
    Typeface face = null;
    Button btnGeneric = null;
    /**
     * Screen model number set by setupScreen; onTouch maps 0 to 4 to button image sizes and treats
     * 5 and above like 3.
     */
    int intModel = 0;
    String strBaseLayout = "";
    /**
     * Bar size read for the screen model; when it is 240, 320, 480, 600 or 800 it overrides the
     * model-based button image choice in onTouch, and for "480" layouts a value of 600 selects the
     * special back/home layout.
     */
    int intBackHomeBarSize = 0;
    String LOG_TAG = "MoreAboutSounds";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setupScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setup runs again on each resume, and on first start it runs after onCreate's call too;
        // each run inflates the layout anew and reloads the start page, so WebView back history
        // starts over.
        this.setupScreen();
    }


    private void setupScreen() {
        int intHeight = getWindow().getWindowManager().getDefaultDisplay().getHeight();
        int intWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();

        float scale = getResources().getDisplayMetrics().density;
        int intWidthDp=(int)(intWidth/scale);
        int intHeightDp=(int)(intHeight/scale);

        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int intScreenNo = GlobalFunctions.SCREEN_MORE;
        int intScreenWidth = intWidth;
        int intScreenHeight = intHeight;
        // Normalizes to portrait so the shorter side is the width whatever the rotation; e.g. a
        // 1280x800 landscape display gives width 800 and height 1280 before the model lookup.
        if (intHeight<intWidth) {
            intScreenWidth = intHeight;
            intScreenHeight = intWidth;
        }

        intModel = GlobalFunctions.getScreenModelNo(intScreenNo,intScreenHeight,intScreenWidth,dm.densityDpi);
        strBaseLayout = GlobalFunctions.getScreenValue(intScreenNo,intModel,GlobalFunctions.PROP_BASE_LAYOUT);
        intBackHomeBarSize = GlobalFunctions.getScreenProperty(intScreenNo,intModel,GlobalFunctions.PROP_BACK_HOME_BAR_SIZE);

        // Unrecognized base layout values fall through to the default webview layout, the same one
        // used for "480" without a 600 bar.
        if (strBaseLayout.equalsIgnoreCase("240")) {
            this.setContentView(R.layout.webview240);
        } else if (strBaseLayout.equalsIgnoreCase("320")) {
            this.setContentView(R.layout.webview320);
        } else if (strBaseLayout.equalsIgnoreCase("480")) {
            if (intBackHomeBarSize==600) {
                this.setContentView(R.layout.webview480_600_back_home);
            } else {
                this.setContentView(R.layout.webview);
            }
        } else if (strBaseLayout.equalsIgnoreCase("600")) {
            this.setContentView(R.layout.webview600);
        } else if (strBaseLayout.equalsIgnoreCase("800")) {
            this.setContentView(R.layout.webview800);
        } else if (strBaseLayout.equalsIgnoreCase("xhd_phone")) {
            this.setContentView(R.layout.webview_xhd_phone);
        } else {
            this.setContentView(R.layout.webview);
        }

        // Initial WebView scale percentage comes from the model, so each screen class starts at
        // its own zoom.
        int intScale = GlobalFunctions.getWebViewScaling(intModel);

        mWebView = (WebView) findViewById(R.id.webview);
        // Color 0 is fully transparent, so the layout's background shows behind the page.
        mWebView.setBackgroundColor(0);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.setInitialScale(intScale);
        mWebView.getSettings().setJavaScriptEnabled(true);

        // Decides per navigation whether the WebView loads the URL or an outside app does.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (MoreAboutSounds.this.getResources().getString(R.string.debugmode).equals("y")) {
                    Log.d(LOG_TAG, "shouldOverrideUrlLoading:"+url);
                }
                boolean returnVal = false;
                // Returning false lets the WebView load the URL itself; that happens for all file
                // URLs and for the premium store link, while every other URL is handed to an
                // external app and true stops the WebView from loading it.
                if (!url.startsWith("file")) {

                    // Exact, case-insensitive match on the premium store URL; any variant of it
                    // goes to the external viewer branch instead.
                    if (url.equalsIgnoreCase("http://market.android.com/details?id=com.norviza.app.sounds")) {
                        // link to the premium version of the app
                        SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
                        SharedPreferences.Editor editor = settings.edit();

                    /*
                      Installation ID + Seq No
                    */
                        int intSeqNo = settings.getInt("installationSeqNo", 0);
                        String strInstallation = settings.getString("installationID", "");
                        intSeqNo++;
                        editor.putInt("installationSeqNo", intSeqNo);
                        String strInstallationSeqId = strInstallation + intSeqNo;

                        // Sends an analytics event with category, action and label and no numeric
                        // value.
                        EasyTracker easyTracker = EasyTracker.getInstance(MoreAboutSounds.this);
                        easyTracker.send(MapBuilder
                                .createEvent("Buy Now", "Access Google Play",
                                        "Premium link", null)
                                .build()
                        );
                        editor.commit();
                    } else {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        returnVal = true;
                    }
                }
                return returnVal;

            }
        });


        String pageURL = "";
        // Build flag from string resources; any value other than "y" selects the premium pages.
        if (!getResources().getString(R.string.freeversion).equalsIgnoreCase("y")) {
            // Compares raw pixel sizes, not dp; e.g. 1280x800 loads the tablet page and 480x800
            // loads the smartphone page.
            if (intHeight > 1000 || intWidth > 1000) {
                // premium version for tablet
                pageURL = "file:///android_asset/premium-about-phonetics-tablet.html";
            } else {
                // premium version for smartphone
                pageURL = "file:///android_asset/premium-about-phonetics.html";
            }
        } else {
            // free version
            pageURL = "file:///android_asset/free-about-sounds.html";
        }
        mWebView.loadUrl(pageURL);


        // One typeface loaded from assets and applied to both bar buttons.
        face = Typeface.createFromAsset(getAssets(),"fonts/Gil_____.TTF");

        // The btnGeneric field is reused; after these lines it points to the home button, and
        // onTouch reassigns it to the back button on a back press.
        btnGeneric = (Button) findViewById(R.id.backbutton);
        btnGeneric.setOnTouchListener(this);
        btnGeneric.setTypeface(face);

        btnGeneric = (Button) findViewById(R.id.homebutton);
        btnGeneric.setTypeface(face);
        btnGeneric.setOnTouchListener(this);


    }

    /**
     * Shows strMessage as a long toast on the application context.
     */
    public void makeToast(String strMessage) {
        Context context = getApplicationContext();
        int duration = Toast.LENGTH_LONG;
        Toast toast = Toast.makeText(context, strMessage, duration);
        toast.show();
    }

    public boolean onTouch(View v, MotionEvent me) {
        // Home button: a press shows the pressed image and dark text, and the screen closes on a
        // later event rather than on the press.
        if (v.getId()==R.id.homebutton) {
            if (me.getAction()==MotionEvent.ACTION_DOWN) {

                Button btnGeneric = (Button) findViewById(R.id.homebutton);
                // Picks the image by model first, then the bar-size chain overrides it when the
                // size matches; e.g. model 5 with bar size 320 ends on the 320 image.
                if (intModel == 0) {
                    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed240));
                }
                if (intModel == 1) {
                    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
                }
                if (intModel == 2) {
                    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));
                }
                if (intModel == 3 || intModel >=5) {
                    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed600));
                }
                if (intModel == 4) {
                    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));
                }

                if (intBackHomeBarSize == 240) {
                    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed240));
                } else if (intBackHomeBarSize == 320) {
                    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed320));
                } else if (intBackHomeBarSize == 480) {
                    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed));
                } else if (intBackHomeBarSize == 600) {
                    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed600));
                } else if (intBackHomeBarSize == 800) {
                    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.homebuttonpressed800));
                }
                btnGeneric.setTextColor(0xff444850);
            } else {
                // Any action other than ACTION_DOWN, including a move, stores gotomainmenu=true
                // and closes this screen; the commit comes before finish so the flag is written
                // first.
                SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("gotomainmenu", true);
                editor.commit();
                this.finish();
            }
        } else if (v.getId()==R.id.backbutton) {
            // Back button acts on the press itself rather than the release.
            if (me.getAction()==MotionEvent.ACTION_DOWN) {

                btnGeneric = (Button) findViewById(R.id.backbutton);
                // Resolves the unpressed image with the same model-then-bar-size rules as the
                // pressed one, so the task below can put it back.
                int intBackButtonOriginal = 0;
                if (intModel == 0) {
                    intBackButtonOriginal = R.drawable.pngbackbutton240;
                }
                if (intModel == 1) {
                    intBackButtonOriginal = R.drawable.pngbackbutton320;
                }
                if (intModel == 2) {
                    intBackButtonOriginal = R.drawable.pngbackbutton;
                }
                if (intModel == 3  || intModel >=5) {
                    intBackButtonOriginal = R.drawable.pngbackbutton600;
                }
                if (intModel == 4) {
                    intBackButtonOriginal = R.drawable.pngbackbutton800;
                }

                if (intBackHomeBarSize == 240) {
                    intBackButtonOriginal = R.drawable.pngbackbutton240;
                } else if (intBackHomeBarSize == 320) {
                    intBackButtonOriginal = R.drawable.pngbackbutton320;
                } else if (intBackHomeBarSize == 480) {
                    intBackButtonOriginal = R.drawable.pngbackbutton;
                } else if (intBackHomeBarSize == 600) {
                    intBackButtonOriginal = R.drawable.pngbackbutton600;
                } else if (intBackHomeBarSize == 800) {
                    intBackButtonOriginal = R.drawable.pngbackbutton800;
                }

                if (intModel == 0) {
                    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed240));
                }
                if (intModel == 1) {
                    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
                }
                if (intModel == 2) {
                    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));
                }
                if (intModel == 3 || intModel >=5 ) {
                    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));
                }
                if (intModel == 4) {
                    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));
                }

                if (intBackHomeBarSize == 240) {
                    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed240));
                } else if (intBackHomeBarSize == 320) {
                    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed320));
                } else if (intBackHomeBarSize == 480) {
                    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed));
                } else if (intBackHomeBarSize == 600) {
                    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed600));
                } else if (intBackHomeBarSize == 800) {
                    btnGeneric.setBackgroundDrawable(getResources().getDrawable(R.drawable.pngbackbuttonpressed800));
                }

                // Restores the normal image and light text about half a second later, since the
                // press shows the pressed look at once and no release is handled for this button.
                ClearMenuButtonTask cmbt = new ClearMenuButtonTask();
                cmbt.setButton(btnGeneric);
                cmbt.setBackgroundResource(intBackButtonOriginal);
                cmbt.execute("");

                btnGeneric.setTextColor(0xff444850);

                // Steps back in page history first and finishes only when there is nothing to go
                // back to.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return false;
                } else {
                    MoreAboutSounds.this.finish();
                }
            }
        }
        // Returns true, consuming the event, for both buttons except the goBack case.
        return true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no history, the activity finishes and the key is still passed on to super below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                } else {
                    MoreAboutSounds.this.finish();
                }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Waits off the UI thread, then resets a button's look on the UI thread; setButton and
     * setBackgroundResource must be called before execute, because onPostExecute uses both.
     */
    private class ClearMenuButtonTask extends AsyncTask<String, Void, String > {
        private Button btnGeneric = null;
        int intBackgroundResource;

        public void setButton(Button btn) {
            btnGeneric = btn;            }

        public void setBackgroundResource(int intBR) {

            intBackgroundResource = intBR;
        }

        @Override
        protected void onPreExecute() {

        }

        protected String doInBackground(String... urls) {
            try {
                // Fixed 500 ms delay; an interrupt only ends the wait early, and onPostExecute
                // still runs.
                Thread.sleep(500);
            } catch (InterruptedException e) {

                e.printStackTrace();
            }
            return "";
        }

        protected void onPostExecute(String result) {
            // onPostExecute runs on the UI thread, so the view can be changed here; the light text
            // color undoes the dark pressed color.
            btnGeneric.setBackgroundResource(intBackgroundResource);
            btnGeneric.setTextColor(0xffdddcdc);
        }
    }
}
