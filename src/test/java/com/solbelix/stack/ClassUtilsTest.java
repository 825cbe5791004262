/*
 * Checks ClassUtils.dump, which writes the property name and value of each getter to standard
 * output, and getClassName, which strips a package prefix.
 */
package com.solbelix.stack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import com.solbelix.search.SearchCriteria;

public class ClassUtilsTest {

    /**
     * Public with a throwing getter, so dump can reach it and show how a failing getter is
     * reported.
     */
    public static class Broken {
        public String getName() {
            throw new IllegalStateException();
        }
    }

    /**
     * System.out is swapped for a buffer and restored in finally, so the console comes back even
     * if dump throws.
     */
    private static String dump(Object object, String name) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            ClassUtils.dump(object, name);
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    @Test
    public void dumpsTheGetters() throws Exception {
        SearchCriteria criteria = new SearchCriteria();
        criteria.setOrder("name", true);
        String dump = dump(criteria, "criteria");
        // Names are padded with dashes to one column. A null value prints null, a non-null value
        // that is not a string prints the getter's declared type, and getClass is left out, so the
        // word class never appears.
        assertTrue(dump, dump.startsWith(" Object Dump : criteria\n"));
        assertTrue(dump, dump.contains(" orderByKey------------------- : name\n"));
        assertTrue(dump, dump.contains(" groupByKey------------------- : null\n"));
        assertTrue(dump, dump.contains(" paramsList------------------- : not null [interface java.util.List]\n"));
        assertFalse(dump, dump.contains("class"));
    }

    @Test
    public void aFailingGetterIsUndefined() throws Exception {
        // The getter's exception is caught and shown as UNDEFINED instead of ending the dump.
        assertTrue(dump(new Broken(), "broken").contains(" name------------------------- : UNDEFINED\n"));
    }

    @Test
    public void getsTheClassName() {
        assertEquals("C", ClassUtils.getClassName("a.b.C"));
        // A name without a dot comes back unchanged.
        assertEquals("C", ClassUtils.getClassName("C"));
    }
}
