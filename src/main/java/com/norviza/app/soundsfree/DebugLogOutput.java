/*
 * Builds the debug_log_output screen and fills its debugoutput TextView with the text
 * GlobalFunctions.PrepareDumpInfo returns for the label "Device: ".
 */
package com.norviza.app.soundsfree;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Started by SelectLanguage instead of the main menu when debugmode is "y": shows the device
 * information that GlobalFunctions.PrepareDumpInfo gathers.
 */
public class DebugLogOutput extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView has to come before findViewById; otherwise debugoutput is not found and
		// setText throws.
		setContentView(R.layout.debug_log_output);
		TextView tvGeneric = (TextView) findViewById(R.id.debugoutput);
		tvGeneric.setText(GlobalFunctions.PrepareDumpInfo("Device: "));
	}
}
