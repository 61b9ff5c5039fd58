/*
 * Keeps up to 50 country codes by index. Setting a code raises the stored highest index, which
 * starts at -1, so getCountryEntries reports the highest index and not a count.
 */
package com.norviza.app.soundsfree;

import java.io.Serializable;

public class euroCountries implements Serializable {
	
	private String[] strCountryCode = new String[50];
	private int intCountryEntries;
	

	public euroCountries()
	{
		intCountryEntries = -1;
	}
	
	public String getCountryCode(int intEntry) {
		return strCountryCode[intEntry];
	}
	
	public void setCountryCode(int intEntry, String strCountryCode){
		
		this.strCountryCode[intEntry] = strCountryCode;
		
		if (intEntry > intCountryEntries) {
			intCountryEntries = intEntry;
		}
		
	}
	
	public int getCountryEntries() { return intCountryEntries; }
	
}
