/*
 * Pins down the domain-name helpers and the extension enums: splitting a host into its extension
 * and top-level label, looking extensions up by name, listing second-level extensions under a
 * parent, and mapping localized country names to their top-level labels. Each test calls static
 * members only, so the tests share no state and can run in any order.
 */
package com.solbelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;

import com.solbelix.ExtensionUtil.Extension;
import com.solbelix.ExtensionUtil.ExtensionLevel2;

public class ExtensionUtilTest {

    @Test
    public void splitsDomainParts() throws Exception {
        // Mixed case is lowered and only the last two labels remain; localhost, a single label,
        // gives null.
        assertEquals("example.com", ExtensionUtil.getExtension("www.Example.COM"));
        assertNull(ExtensionUtil.getExtension("localhost"));
        assertEquals("com", ExtensionUtil.getTLD("test.com"));
    }

    @Test
    public void getExtensionOfNullThrowsWithTheDomain() {
        // fail throws an AssertionError, which is not an Exception, so a missing throw is not
        // swallowed by the catch below.
        try {
            ExtensionUtil.getExtension(null);
            fail();
        } catch (Exception ex) {
            assertEquals("Unable to getExtension for domain 'null'", ex.getMessage());
        }
    }

    @Test
    public void looksUpExtensions() {
        // Lookup is by the lower-case label text; unknown names and null give null rather than
        // throwing, and constants named in non-Latin script are found by that same text.
        assertSame(Extension.COM, Extension.getFromName("com"));
        assertNull(Extension.getFromName("nosuchtld"));
        assertNull(Extension.getFromName(null));
        assertSame(Extension.онлайн, Extension.getFromName("онлайн"));
        assertSame(Extension.рф, Extension.getFromName("рф"));
        assertEquals("CO.AO", Extension.AO.getDefaultValue());
        assertEquals("zone_europa", Extension.EU.getGeoArea());
    }

    @Test
    public void looksUpSecondLevelExtensions() {
        assertSame(ExtensionLevel2.CO_UK, ExtensionLevel2.getFromName("co.uk"));
        // The parent is the top-level label. The test fixes both the count of 19 and the order at
        // both ends, so adding or reordering UK constants changes these expectations; an unknown
        // parent gives an empty list, not null.
        List<ExtensionLevel2> uk = ExtensionLevel2.getListFromParent("uk");
        assertEquals(19, uk.size());
        assertEquals(Arrays.asList(ExtensionLevel2.AC_UK, ExtensionLevel2.CO_UK, ExtensionLevel2.GOV_UK), uk.subList(0, 3));
        assertSame(ExtensionLevel2.NLS_UK, uk.get(18));
        assertTrue(ExtensionLevel2.getListFromParent("nosuchtld").isEmpty());
    }

    @Test
    public void mapsCountryNamesToTlds() {
        // Keys are French country names, each mapped to a list of top-level labels.
        Map<String, List<String>> tlds = ExtensionUtil.getTldMap(Locale.FRENCH);
        assertEquals(Arrays.asList("fr"), tlds.get("France"));
        assertEquals(Arrays.asList("ck"), tlds.get("Iles Cook"));
        // The loop checks every entry: no key keeps a leading circumflex I, which is why the Cook
        // Islands appear as Iles Cook, and com and info are never listed against a country.
        for (Map.Entry<String, List<String>> entry : tlds.entrySet()) {
            assertFalse(entry.getKey(), entry.getKey().startsWith("Î"));
            assertFalse(entry.getValue().contains("com"));
            assertFalse(entry.getValue().contains("info"));
        }
    }
}
