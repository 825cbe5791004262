/*
 * Checks that each policy enum's getFromIndex maps an index to its constant and throws
 * IllegalArgumentException for the next index up.
 */
package com.solbelix.object;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.solbelix.object.AdminEnum.Group;
import com.solbelix.object.AdminEnum.TicketAssigningPolicy;
import com.solbelix.object.AdminEnum.TicketReplyingPolicy;
import com.solbelix.object.AdminEnum.TicketViewingPolicy;

public class AdminEnumTest {

    @Test
    public void findsPoliciesByIndex() {
        assertSame(Group.DEV, Group.getFromIndex(1));
        assertSame(TicketViewingPolicy.VIEWING_ACCESS_FULL, TicketViewingPolicy.getFromIndex(2));
        assertSame(TicketReplyingPolicy.REPLYING_ACCESS_OWNER, TicketReplyingPolicy.getFromIndex(0));
        assertSame(TicketAssigningPolicy.ASSIGNING_ACCESS_FULL, TicketAssigningPolicy.getFromIndex(3));
    }

    @Test
    public void unknownIndexesThrow() {
        // Each lookup is wrapped as a Runnable so one loop can expect the same exception from all
        // four; an exception of any other type escapes the catch and fails the test, as does the
        // AssertionError from fail.
        Runnable[] lookups = {
            () -> Group.getFromIndex(2),
            () -> TicketViewingPolicy.getFromIndex(3),
            () -> TicketReplyingPolicy.getFromIndex(3),
            () -> TicketAssigningPolicy.getFromIndex(4),
        };
        for (Runnable lookup : lookups) {
            try {
                lookup.run();
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
