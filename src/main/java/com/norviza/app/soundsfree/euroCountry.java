/*
 * Plain bean pairing a country code with a country name through direct getters and setters.
 */
package com.norviza.app.soundsfree;

public class euroCountry {
	
	private String country_code;
	private String country_name;
	
	public String getcountry_code() { return country_code; }
	
	public void setcountry_code(String strCountryCode){ country_code = strCountryCode; }
	
	public String getcountry_name() { return country_name; }
	
	public void setcountry_name(String strCountryName){ country_name = strCountryName; }

}
