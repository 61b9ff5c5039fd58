package com.norviza.app.soundsfree;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity with no content view; onCreate only calls the superclass.
 */
public class SelectWordlist  extends Activity{
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
}
