package com.norviza.app.soundsfree;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lists the two word lists the app holds. A touch on one stores it as WordlistIDSelected, with
 * the matching languagePreference as Settings writes them, and closes the screen.
 */
public class SelectWordlist  extends Activity implements View.OnTouchListener {
	public static final String PREFS_NAME = "Sounds";

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        String[] strTitles = { "General 1 British English", "General 1 American English" };
        for (int i = 0; i < strTitles.length; i++) {
        	TextView tvGeneric = new TextView(this);
        	tvGeneric.setId(i);
        	tvGeneric.setText(strTitles[i]);
        	tvGeneric.setTextSize(20);
        	tvGeneric.setPadding(10, 20, 10, 20);
        	tvGeneric.setOnTouchListener(this);
        	ll.addView(tvGeneric);
        }
        setContentView(ll);
    }

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("languagePreference", v.getId() == 0 ? "UK" : "US");
			editor.putInt("WordlistIDSelected", v.getId());
			editor.commit();
			finish();
		}
		return true;
	}
}
