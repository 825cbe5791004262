/*
 * Checks the text and HTML forms of an exception with its cause, and the joined messages, each of
 * which is followed by a period and a space.
 */
package com.solbelix.stack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

public class StackUtilsOldTest {

    private final Throwable ex = new IllegalStateException("outer", new IOException("inner"));

    @Test
    public void writesTheStackWithItsCauses() {
        String text = StackUtilsOld.toString(ex);
        assertTrue(text, text.startsWith("Exception [java.lang.IllegalStateException] : outer\n --- at --- "));
        // A cause follows after a blank line; the HTML form writes each line break as <br />.
        assertTrue(text, text.contains("\n\ncaused by : \nException [java.io.IOException] : inner\n --- at --- "));

        String html = StackUtilsOld.toHtml(ex);
        assertTrue(html, html.contains("<br /><br />caused by : <br />Exception [java.io.IOException] : inner"));
        assertEquals("outer. inner. ", StackUtilsOld.getAllMessages(ex));
    }
}
