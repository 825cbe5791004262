/*
 * Checks that StackTracer logs an exception at ERROR: a first line naming the calling class by its
 * simple name along with the given context text, then the exception's class and message, then each
 * cause after a caused by line.
 */
package com.solbelix.stack;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.StringWriter;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class StackTracerTest {

    @Test
    public void tracesToTheLog() {
        StringWriter out = new StringWriter();
        WriterAppender appender = new WriterAppender(new PatternLayout("%p %m%n"), out);
        // Removing the appender in finally leaves the root logger as it was for other tests, even
        // if trace throws.
        Logger.getRootLogger().addAppender(appender);
        try {
            StackTracer.getInstance().trace(new IllegalStateException("outer", new IOException("inner")),
                    StackTracerTest.class, "while testing");
        } finally {
            Logger.getRootLogger().removeAppender(appender);
        }
        String log = out.toString();
        assertTrue(log, log.startsWith("ERROR for [StackTracerTest] while testing\n"
                + "ERROR Exception [java.lang.IllegalStateException] : outer\n"));
        assertTrue(log, log.contains("caused by : \nException [java.io.IOException] : inner"));
    }
}
