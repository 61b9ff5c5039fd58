/*
 * Stores up to 100 entries in three parallel arrays, so the code, currency and price at the same
 * index belong together. getCurrencyCodePrice looks up a price by currency.
 */
package com.norviza.app.soundsfree;

import java.io.Serializable;

public class countryPrices implements Serializable {
	
	private String[] strCountryCode = new String[100];
	private String[] strCurrencyCode = new String[100];
	private int intCountryEntries;
	private float[] fltPrice = new float[100];
	

	public countryPrices()
	{
		// -1 means nothing is set yet. After setting index 0 it becomes 0, so getCountryEntries
		// reports the highest index used, not a count. setPrice does not change it.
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

	public String getCurrencyCode(int intEntry) {
		
		return strCurrencyCode[intEntry];
	}
	
	public void setCurrencyCode(int intEntry, String strCurrencyCode){
		
		this.strCurrencyCode[intEntry] = strCurrencyCode;
		
		if (intEntry > intCountryEntries) {
			intCountryEntries = intEntry;
		}
		
	}

	public float getPrice(int intEntry) { return fltPrice[intEntry]; }
	
	public void setPrice(int intEntry, float fltPrice){ 
		
		this.fltPrice[intEntry] = fltPrice;
		
	}
	
	
	public int getCountryEntries() { return intCountryEntries; }
	
	public float getCurrencyCodePrice(String strCurrencyCodeIn)
	{
		// Stays 0 when no currency matches. For example, with "EUR" stored at index 2 and "eur"
		// passed in, the scan skips null slots and returns the price at index 2.
		float fltPriceOut = 0;
		
		for (int i = 0; i < strCurrencyCode.length; i++) {
			if (strCurrencyCode[i] != null && strCurrencyCode[i].equalsIgnoreCase(strCurrencyCodeIn)) {
				fltPriceOut = fltPrice[i];
				break;
			}
		}
		
		return fltPriceOut;
	}
	
}
