/*
 * Constant names are lower case with underscores, and valueOf is the built-in exact-name lookup,
 * so an upper-case name throws IllegalArgumentException.
 */
package com.solbelix.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ReasonEnumTest {

    @Test
    public void namesAreTheLowercaseConstants() {
        assertEquals("domain_is_in_redemption", ReasonEnum.domain_is_in_redemption.name());
        assertSame(ReasonEnum.unknow, ReasonEnum.valueOf("unknow"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void valueOfTakesNoUppercaseName() {
        ReasonEnum.valueOf("REGISTERED");
    }
}
