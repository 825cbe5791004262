/*
 * Checks a SIREN value in two stages: the value must be exactly nine ASCII digits, then a
 * Luhn-style checksum must divide by 10. Digits at even indexes are added as they are, while
 * digits at odd indexes are doubled first. Each stage throws an Exception with its own message.
 */
package com.solbelix.checker;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SirenChecker {
    public static void verifySIREN(String value) throws Exception{
			String expReg = "[0-9]{9}";
			Pattern objPattern = Pattern.compile(expReg); 
	 
			Matcher MyMatches = objPattern.matcher(value);
					
			if(!MyMatches.matches()){
				throw new Exception("SIREN syntax error, 9 digits required");
			}

			char[] sirenx = value.toCharArray();
			int valuex;
			int nombre = 0;
			
			for (int i = 0; i < sirenx.length; i++)
			{
				// The regex check above guarantees that each character is a digit, so this parse
				// cannot fail.
				int currentValue = Integer.parseInt(String.valueOf(sirenx[i]));
				// Si la position courante est paire
				if ((i % 2) == 0)
				{
					nombre = nombre + currentValue;
				}
				
				else
				{
					valuex = currentValue * 2;
					// A doubled digit from 10 to 18 adds its two decimal digits, e.g. 7 doubles to
					// 14, which adds 1+4=5.
					if (valuex >= 10)
					{
						nombre = nombre + Integer.parseInt(String.valueOf(valuex).substring(0, 1)) + Integer.parseInt(String.valueOf(valuex).substring(1, 2));
					}
					else
					{
						nombre = nombre + valuex;
					}
				}
			}
	
			// The sum must be a multiple of 10, e.g. 40 passes and 43 throws.
			if ((nombre % 10) != 0){
			    throw new Exception("Invalid SIREN");
			}
    }
}
