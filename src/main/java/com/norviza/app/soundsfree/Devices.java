/*
 * Returns the build's manufacturer and model joined by a single space.
 */
package com.norviza.app.soundsfree;

/**
 * The device's name, as GlobalFunctions.getScreenModelNo checks it for a model it sizes by hand.
 */
public class Devices {

	public static String getDeviceName() {
		return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
	}
}
