/*
 * Checks that verifyPhone accepts a +country.number form and throws on input lacking the prefix,
 * with trailing characters, or with a four-digit country code.
 */
package com.solbelix.checker;

import static org.junit.Assert.fail;

import org.junit.Test;

public class PhoneCheckerTest {

    @Test
    public void acceptsOnlyTheWholeSyntax() throws Exception {
        PhoneChecker.verifyPhone("+33.612345678");
        for (String phone : new String[]{"0612345678", "+33.612345678x", "+3333.612345678"}) {
            try {
                PhoneChecker.verifyPhone(phone);
                fail(phone);
            } catch (Exception expected) {
            }
        }
    }
}
