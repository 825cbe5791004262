/*
 * Validates a phone string in international form: a plus sign, one to three digits, a dot, then
 * four to twelve digits, e.g. +33.123456789; a mismatch throws.
 */
package com.solbelix.checker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneChecker {
	
	public static void verifyPhone(String phone) throws Exception{
		
		String expReg = "[+]{1}[0-9]{1,3}\\.[0-9]{4,12}";
 		Pattern objPattern = Pattern.compile(expReg); 
 
		Matcher MyMatches = objPattern.matcher(phone);
				
 		// matches() requires the whole string to fit, so extra leading or trailing text fails.
 		if(!MyMatches.matches()){
 			throw new Exception("'"+phone+"' does not match pattern '" + objPattern.pattern()+"'");
 		}
	}

}
