/*
 * Checks joining a name-server list into one string with a separator and splitting it back, with
 * null giving an empty list.
 */
package com.solbelix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DnsUtilTest {

    @Test
    public void joinsAndSplitsNameServers() {
        List<String> ns = Arrays.asList("ns1", "ns2");
        assertEquals("ns1;ns2", DnsUtil.getStringFromList(ns, ";"));
        assertEquals(ns, DnsUtil.getListFromString("ns1;ns2", ";"));
        assertEquals(Arrays.asList("ns1"), DnsUtil.getListFromString("ns1", ";"));
        assertTrue(DnsUtil.getListFromString(null, ";").isEmpty());
    }

    @Test
    public void splitsOnTheSeparatorGiven() {
        assertEquals(Arrays.asList("ns1.a.fr", "ns2.a.fr"), DnsUtil.getListFromString("ns1.a.fr,ns2.a.fr", ","));
        List<String> ns = Arrays.asList("ns1.a.fr", "ns2.a.fr");
        // The pipe would mean alternation in a regular expression; the round trip expects a
        // literal split on it, and dots inside the names are never split on.
        assertEquals(ns, DnsUtil.getListFromString(DnsUtil.getStringFromList(ns, "|"), "|"));
    }
}
