/*
 * Holds a single country's code, currency code and price as a plain bean. Each getter and setter
 * reads or writes its one field directly.
 */
package com.norviza.app.soundsfree;

public class countryPrice {
	
	private String country_code;
	private String currency_code;
	private float price;
	
	public String getcountry_code() { return country_code; }
	
	public void setCountry_Code(String strCountryCode){ country_code = strCountryCode; }
	
	public String getcurrency_code() { return currency_code; }
	
	public void setcurrency_Code(String strCurrencyCode){ currency_code = strCurrencyCode; }

	public float getprice() { return price; }
	
	public void setprice(float fltPrice){ price = fltPrice; }
}
