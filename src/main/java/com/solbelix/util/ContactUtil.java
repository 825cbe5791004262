/*
 * Answers country-code questions for contact data: a default language, membership in several
 * country lists, whether TVA is charged, and splitting a handle string. The lists and the TVA
 * pattern map are static, built on first use and then reused; getLang, isCountryInEuropeForAfnic,
 * isCountryNeedToPayTVA and isCountryInAsia are synchronized on the class, and
 * isCountryInEuropeForEurid gets its list through the synchronized populateEuropeanCountriesList.
 * The Afnic and TVA lists are copies of the European list with extra codes added.
 * isCountryNeedToPayTVA checks membership first and only then validates the TVA number against the
 * pattern for that country.
 */
package com.solbelix.util;

import com.solbelix.ExtensionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactUtil {

    private static List<String> europeanCoutries = null;
    /**
     * A copy of europeanCoutries plus TF, YT, PF, NC, PM, WF and CH, built in
     * isCountryInEuropeForAfnic.
     */
    private static List<String> afnicEuropeanCoutries = null;
    /**
     * europeanCoutries plus MC, built in isCountryNeedToPayTVA.
     */
    private static List<String> countriesEligibleForTVA = null;
    /**
     * Holds lower-case codes, unlike the other lists, so lookups lower-case the input.
     */
    private static List<String> asiaCoutries = null;

    /**
     * Maps a language code to the country codes that fall back to it; filled on the first getLang
     * call.
     */
    private static HashMap<String, List<String>> spokenLangByCountry = null;

    /**
     * Maps an upper-case country code to a pattern the whole TVA number must match, country prefix
     * included.
     */
    private static HashMap<String, String> tvaIntracommRegExpMap = null;

    /**
     * Null gives an empty array and a string without ';' gives a one-element array; split drops
     * trailing empty items, so "a;b;" gives [a, b] while ";a" gives ["", a].
     */
    public static String[] getHandles(String handles) {

        if (handles == null)
            return new String[0];

        String[] xHandles = new String[]{handles};
        if (handles.contains(";"))
            xHandles = handles.split(";");

        return xHandles;
    }

    /**
     * Returns the first key whose list holds the upper-cased country, else "EN"; the map is never
     * empty after the first call, so a null country throws a NullPointerException.
     */
    public synchronized static String getLang(String country) {

        if (spokenLangByCountry == null) {
            spokenLangByCountry = new HashMap<String, List<String>>();
            // Arrays.asList gives a fixed-size list, so adding to it later would throw
            // UnsupportedOperationException.
            spokenLangByCountry.put("FR", Arrays.asList(new String[]{ExtensionUtil.Extension.FR.getValue()
                , ExtensionUtil.Extension.BE.getValue()
                , ExtensionUtil.Extension.LU.getValue()
                , ExtensionUtil.Extension.CH.getValue()
                , ExtensionUtil.Extension.DZ.getValue()
                , ExtensionUtil.Extension.TN.getValue()
                , ExtensionUtil.Extension.MA.getValue()
                , ExtensionUtil.Extension.CA.getValue()
                , ExtensionUtil.Extension.MC.getValue()}));

        }

        // HashMap iteration order is not defined, so if a country were listed under two keys the
        // key returned could vary.
        for (String lang : spokenLangByCountry.keySet()) {
            if (spokenLangByCountry.get(lang).contains(country.toUpperCase(Locale.ROOT)))
                return lang;
        }

        return "EN";
    }

    public synchronized static boolean isCountryInEuropeForAfnic(String country) {

        if (country == null)
            return false;

        populateEuropeanCountriesList();
        if (afnicEuropeanCoutries == null) {
            populateEuropeanCountriesList();
            // A copy is made so the extra codes stay out of europeanCoutries, which the Eurid and
            // TVA checks also read.
            afnicEuropeanCoutries = new ArrayList<String>(europeanCoutries);
            afnicEuropeanCoutries.add("TF");
            afnicEuropeanCoutries.add("YT");
            afnicEuropeanCoutries.add("PF");
            afnicEuropeanCoutries.add("NC");
            afnicEuropeanCoutries.add("PM");
            afnicEuropeanCoutries.add("WF");
            afnicEuropeanCoutries.add("CH");
        }

        // Upper-casing with Locale.ROOT lets "fr" match "FR" whatever the default locale is.
        if (afnicEuropeanCoutries.contains(country.toUpperCase(Locale.ROOT)))
            return true;

        return false;
    }

    /**
     * Uses the list without the Afnic extras, so "CH" gives false here but true in
     * isCountryInEuropeForAfnic; null gives false.
     */
    public static boolean isCountryInEuropeForEurid(String country) {

        if (country == null)
            return false;

        populateEuropeanCountriesList();

        if (europeanCoutries.contains(country.toUpperCase(Locale.ROOT)))
            return true;

        return false;
    }


    private synchronized static void populateEuropeanCountriesList() {

        // The null check inside a synchronized method means the list is filled only once even if
        // several threads call it.
        if (europeanCoutries == null) {
            europeanCoutries = new ArrayList<String>();
            europeanCoutries.add("AT");
            europeanCoutries.add("AX");
            europeanCoutries.add("BG");
            europeanCoutries.add("BE");
            europeanCoutries.add("CZ");
            europeanCoutries.add("CY");
            europeanCoutries.add("DE");
            europeanCoutries.add("DK");
            europeanCoutries.add("ES");
            europeanCoutries.add("EE");
            europeanCoutries.add("FI");
            europeanCoutries.add("FR");
            europeanCoutries.add("GR");
            europeanCoutries.add("GB");
            europeanCoutries.add("HU");
            europeanCoutries.add("IE");
            europeanCoutries.add("IS");
            europeanCoutries.add("IT");
            europeanCoutries.add("LI");
            europeanCoutries.add("LT");
            europeanCoutries.add("LU");
            europeanCoutries.add("LV");
            europeanCoutries.add("MT");
            europeanCoutries.add("NL");
            europeanCoutries.add("NO");
            europeanCoutries.add("PL");
            europeanCoutries.add("PT");
            europeanCoutries.add("SE");
            europeanCoutries.add("SK");
            europeanCoutries.add("SI");

            // Adding DOMTOMS : Guyane, Gibraltar, Guadeloupe, Martinique, Réunion
            europeanCoutries.add("GF");
            europeanCoutries.add("GI");
            europeanCoutries.add("GP");
            europeanCoutries.add("MQ");
            europeanCoutries.add("RE");
        }
    }


    /**
     * Not synchronized itself; it is only reached through isCountryNeedToPayTVA, which is.
     */
    private static void populateTvaIntracommRegExpMap(){

        if ( tvaIntracommRegExpMap == null ) {

            tvaIntracommRegExpMap = new HashMap<String,String>();
            tvaIntracommRegExpMap.put( "AT", "ATU[0-9]{8}");
            tvaIntracommRegExpMap.put( "BE", "BE[0-9]{9}");
            tvaIntracommRegExpMap.put( "CZ", "CZ[0-9]{8,10}");
            tvaIntracommRegExpMap.put( "CY", "CY[0-9]{8}[A-Z]{1}");
            tvaIntracommRegExpMap.put( "DE", "DE[0-9]{9}");
            tvaIntracommRegExpMap.put( "DK", "DK[0-9]{8}");
            tvaIntracommRegExpMap.put( "ES", "ES[0-9_A-Z]{9}");
            tvaIntracommRegExpMap.put( "EE", "EE[0-9]{9}");
            tvaIntracommRegExpMap.put( "FI", "FI[0-9]{8}");
            tvaIntracommRegExpMap.put( "FR", "FR[A-Z]{2}[0-9]{9}");
            // The key is GR but the number must start with EL, e.g. "EL123456789".
            tvaIntracommRegExpMap.put( "GR", "EL[0-9]{9}");
            tvaIntracommRegExpMap.put( "GB", "GB[0-9_A-Z]{5,12}");
            tvaIntracommRegExpMap.put( "HU", "HU[0-9]{8}");
            tvaIntracommRegExpMap.put( "IE", "IE[0-9_A-Z]{8}");
            tvaIntracommRegExpMap.put( "IT", "IT[0-9]{11}");
            tvaIntracommRegExpMap.put( "LT", "LT[0-9]{9,12}");
            tvaIntracommRegExpMap.put( "LU", "LU[0-9]{8}");
            tvaIntracommRegExpMap.put( "LV", "LV[0-9]{11}");
            tvaIntracommRegExpMap.put( "MT", "MT[0-9]{8}");
            tvaIntracommRegExpMap.put( "NL", "NL[0-9_A-Z]{12}");
            tvaIntracommRegExpMap.put( "PL", "PL[0-9]{10}");
            tvaIntracommRegExpMap.put( "PT", "PT[0-9]{9}");
            tvaIntracommRegExpMap.put( "SE", "SE[0-9]{12}");
            tvaIntracommRegExpMap.put( "SK", "SK[0-9]{10}");
            tvaIntracommRegExpMap.put( "SI", "SI[0-9]{8}");

        }

    }
    /**
     * Null country, or FR, RE, MQ or GF, gives true; a listed country gives true without a number
     * or with one that fails its pattern, and false with a valid one; any other country gives
     * false. E.g. ("DE", "DE123456789") gives false, ("DE", null) gives true, ("US", null) gives
     * false.
     */
    public synchronized static boolean isCountryNeedToPayTVA(String country, String tvaIntracomm) {

        if (country == null)
            return true;

        // Checked before the list, so even a valid FR number still gives true.
        if (country.equalsIgnoreCase("FR")
                || country.equalsIgnoreCase("RE")
                || country.equalsIgnoreCase("MQ")
                || country.equalsIgnoreCase("GF"))
            return true;

        if (countriesEligibleForTVA == null) {
            countriesEligibleForTVA = new ArrayList<String>();
            populateEuropeanCountriesList();

            // addAll copies the entries, so adding MC does not change europeanCoutries.
            countriesEligibleForTVA.addAll(europeanCoutries);
            countriesEligibleForTVA.add("MC");
        }

        if (countriesEligibleForTVA.contains(country.toUpperCase(Locale.ROOT))) {

            // With no number there is nothing to validate, so the country is charged; an empty
            // string fails every pattern and is charged too.
            if ( tvaIntracomm == null )
                return true;

            if ( isTvaIntraCommValid( tvaIntracomm, country.toUpperCase(Locale.ROOT) ) )
                return false;
            else
                return true;

        }


        return false;
    }


    private static boolean isTvaIntraCommValid ( String tvaIntracomm, String country ) {

        populateTvaIntracommRegExpMap();

        String expReg = tvaIntracommRegExpMap.get( country );

        // Listed countries with no pattern, such as MC or NO, never validate, so
        // isCountryNeedToPayTVA always gives true for them.
        if ( expReg == null )
            return false;

        // The pattern is compiled anew on each call.
        Pattern objPattern = Pattern.compile( expReg );

        // The number is upper-cased first; matches() requires the whole text to fit the pattern.
        Matcher MyMatches = objPattern.matcher( tvaIntracomm.toUpperCase(Locale.ROOT) );

        // "frab123456789" becomes "FRAB123456789" and fits FR[A-Z]{2}[0-9]{9}; spaces are not
        // removed, so "FR AB123456789" fails.
        return MyMatches.matches();
    }


    /**
     * Prints find() results, which look for a match anywhere in the text, unlike the matches()
     * call in isTvaIntraCommValid.
     */
    public static void main( String args[] ) {



        String tvaSuccess = "ES000000DDD";
        String tvaFailure = "ES4545EEE";
        // [ES]{1} matches one character, E or S, then nine more: "ES000000DDD" has ten characters
        // after its first E and prints true, "ES4545EEE" has only eight and prints false.
        String expReg = "[ES]{1}[0-9_A-Z]{9}";

        Pattern objPattern = Pattern.compile( expReg );
        System.out.println( objPattern.matcher( tvaSuccess ).find() );
        System.out.println( objPattern.matcher( tvaFailure ).find() );

            System.out.println( "fini" );

        System.out.println( Boolean.TRUE.toString() );
    }





    /**
     * Null gives false; any other code is compared in lower case against a list built on the first
     * call.
     */
    public synchronized static boolean isCountryInAsia( String country ) {

        if( country == null )
            return false;

        if( asiaCoutries == null ) {

            asiaCoutries = new ArrayList<String>();

            asiaCoutries.add("ae");
            asiaCoutries.add("af");
            asiaCoutries.add("am");
            asiaCoutries.add("aq");
            asiaCoutries.add("au");
            asiaCoutries.add("az");
            asiaCoutries.add("bd");
            asiaCoutries.add("bh");
            asiaCoutries.add("bn");
            asiaCoutries.add("bt");
            asiaCoutries.add("cc");
            asiaCoutries.add("ck");
            asiaCoutries.add("cn");
            asiaCoutries.add("cx");
            asiaCoutries.add("cy");
            asiaCoutries.add("fj");
            asiaCoutries.add("fm");
            asiaCoutries.add("ge");
            asiaCoutries.add("hk");
            asiaCoutries.add("hm");
            asiaCoutries.add("id");
            asiaCoutries.add("il");
            asiaCoutries.add("in");
            asiaCoutries.add("iq");
            asiaCoutries.add("ir");
            asiaCoutries.add("jo");
            asiaCoutries.add("jp");
            asiaCoutries.add("kg");
            asiaCoutries.add("kh");
            asiaCoutries.add("ki");
            asiaCoutries.add("kp");
            asiaCoutries.add("kr");
            asiaCoutries.add("kw");
            asiaCoutries.add("kz");
            asiaCoutries.add("la");
            asiaCoutries.add("lb");
            asiaCoutries.add("lk");
            asiaCoutries.add("mh");
            asiaCoutries.add("mm");
            asiaCoutries.add("mn");
            asiaCoutries.add("mo");
            asiaCoutries.add("mv");
            asiaCoutries.add("my");
            asiaCoutries.add("nf");
            asiaCoutries.add("np");
            asiaCoutries.add("nr");
            asiaCoutries.add("nu");
            asiaCoutries.add("nz");
            asiaCoutries.add("om");
            asiaCoutries.add("pg");
            asiaCoutries.add("ph");
            asiaCoutries.add("pk");
            asiaCoutries.add("ps");
            asiaCoutries.add("pw");
            asiaCoutries.add("qa");
            asiaCoutries.add("sa");
            asiaCoutries.add("sb");
        }

        // Lower-cased with Locale.ROOT because the stored codes are lower-case, e.g. "JP" becomes
        // "jp" and matches.
        if( asiaCoutries.contains(  country.toLowerCase(Locale.ROOT) ) )
            return true;

        return false;
    }
}
