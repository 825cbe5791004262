/*
 * Converts between a list of strings and one string joined by a separator.
 */
package com.solbelix.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class DnsUtil {


    /**
     * Builds on Arrays.toString: [a, b] with ";" gives "a; b", then spaces are removed, giving
     * "a;b"; brackets, commas and spaces inside items are changed too.
     */
    public static  String getStringFromList( List<String> list, String separator ) {

        String result = Arrays.toString( list.toArray() ).replace("[", "").replace("]", "").replace(",", separator );

        if ( !" ".equalsIgnoreCase( separator ) )
            result = result.replace(" ", "");

        return result;
    }

    /**
     * Null gives an empty list; Pattern.quote makes the separator literal text, so "." splits only
     * on dots.
     */
    public static List<String> getListFromString( String ns, String separator ) {

        List<String> list = new ArrayList<String>();

        if ( ns != null ) {
            if ( ns.contains( separator ) )
                list = Arrays.asList(ns.split( Pattern.quote( separator ) ));
            else
                list = Arrays.asList(new String[]{ns});
        }

        return list;
    }

}
