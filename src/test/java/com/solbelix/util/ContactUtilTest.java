/*
 * Checks ContactUtil's country helpers: splitting a handle list, picking a language, European and
 * Asian membership, and deciding whether VAT is due from a country code and a VAT number. In the
 * VAT cases the answer turns on both values: a German number that fits its pattern makes VAT not
 * due, while France with a French number, a missing or malformed number, and a null country all
 * make it due.
 */
package com.solbelix.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ContactUtilTest {

    @Test
    public void splitsHandles() {
        // A trailing separator adds no empty handle, and null gives an empty array rather than
        // null.
        assertArrayEquals(new String[]{"A", "B"}, ContactUtil.getHandles("A;B;"));
        assertArrayEquals(new String[]{"A"}, ContactUtil.getHandles("A"));
        assertArrayEquals(new String[0], ContactUtil.getHandles(null));
    }

    @Test
    public void givesTheLanguageOfACountry() {
        // Codes are accepted in lower case; be maps to FR and de to EN.
        assertEquals("FR", ContactUtil.getLang("be"));
        assertEquals("EN", ContactUtil.getLang("de"));
    }

    @Test
    public void tellsEuropeanZones() {
        // The Afnic list includes CH while the Eurid one does not; lower-case fr is accepted, and
        // null is simply false.
        assertFalse(ContactUtil.isCountryInEuropeForEurid("CH"));
        assertTrue(ContactUtil.isCountryInEuropeForAfnic("CH"));
        assertTrue(ContactUtil.isCountryInEuropeForEurid("fr"));
        assertFalse(ContactUtil.isCountryInEuropeForEurid(null));
        assertFalse(ContactUtil.isCountryInEuropeForAfnic(null));
        // the Afnic additions stay out of the Eurid list
        assertFalse(ContactUtil.isCountryInEuropeForEurid("TF"));
    }

    @Test
    public void tellsWhetherVatIsDue() {
        assertTrue(ContactUtil.isCountryNeedToPayTVA("FR", "FRAB123456789"));
        // A DE number with nine digits after the prefix fits its pattern, so no VAT is due. With
        // no number it is due, for US it is not, and a null country makes it due whatever the
        // number.
        assertFalse(ContactUtil.isCountryNeedToPayTVA("DE", "DE123456789"));
        assertTrue(ContactUtil.isCountryNeedToPayTVA("DE", null));
        assertFalse(ContactUtil.isCountryNeedToPayTVA("US", null));
        assertTrue(ContactUtil.isCountryNeedToPayTVA(null, "DE123456789"));
    }

    @Test
    public void checksVatNumbersAgainstTheCountryPattern() {
        // Numbers too short or too long for the pattern count as unfit and make VAT due.
        assertTrue(ContactUtil.isCountryNeedToPayTVA("DE", "DE1234"));
        // the whole number, its full prefix included, must fit
        assertTrue(ContactUtil.isCountryNeedToPayTVA("DE", "E123456789"));
        assertTrue(ContactUtil.isCountryNeedToPayTVA("DE", "DE1234567890"));
        // With a lower-case country and number the result is false.
        assertFalse(ContactUtil.isCountryNeedToPayTVA("de", "de123456789"));
        // For IT, eleven digits after the prefix fit the pattern and ten do not.
        assertFalse(ContactUtil.isCountryNeedToPayTVA("IT", "IT12345678901"));
        assertTrue(ContactUtil.isCountryNeedToPayTVA("IT", "IT1234567890"));
        // no pattern for MC or NO: always due
        assertTrue(ContactUtil.isCountryNeedToPayTVA("MC", "MC123456789"));
        assertTrue(ContactUtil.isCountryNeedToPayTVA("NO", "NO123456789"));
    }

    @Test
    public void tellsAsia() {
        assertTrue(ContactUtil.isCountryInAsia("JP"));
        assertFalse(ContactUtil.isCountryInAsia("fr"));
        assertFalse(ContactUtil.isCountryInAsia(null));
    }

    @Test
    public void mainPrintsItsChecks() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            ContactUtil.main(new String[0]);
        } finally {
            System.setOut(console);
        }
        String nl = System.lineSeparator();
        // println ends each line with the platform separator, so the expected text is built with
        // lineSeparator to hold on any system.
        assertEquals("true" + nl + "false" + nl + "fini" + nl + "true" + nl, out.toString());
    }
}
