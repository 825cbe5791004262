/*
 * Checks that verifySIREN returns quietly for a valid number and otherwise throws with one of two
 * messages: a syntax message unless there are exactly nine digits, and Invalid SIREN when nine
 * digits fail the further check.
 */
package com.solbelix.checker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class SirenCheckerTest {

    /**
     * The SIREN itself is the assertion message, so a failure names the input that was let
     * through.
     */
    private static void assertRefused(String siren, String message) {
        try {
            SirenChecker.verifySIREN(siren);
            fail(siren);
        } catch (Exception ex) {
            assertEquals(siren, message, ex.getMessage());
        }
    }

    @Test
    public void checksSirens() throws Exception {
        SirenChecker.verifySIREN("732829320");
        assertRefused("123456789", "Invalid SIREN");
    }

    @Test
    public void requiresNineDigitsExactly() {
        String syntax = "SIREN syntax error, 9 digits required";
        assertRefused("", syntax);
        assertRefused("7328293200", syntax);
        assertRefused("73282932", syntax);
        assertRefused("A732829320", syntax);
    }
}
