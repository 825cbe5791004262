package com.solbelix.object;

import java.util.HashMap;
import java.util.Map;

/**
 * this class is used to gather various enum.
 *
 */
public class AdminEnum {


    /**
     * Admin group. getFromIndex maps by this index, not by ordinal, so each index must stay
     * unique: a repeated one would replace the earlier constant in groupMap.
     */
    public enum Group {

        SUPPORT(0),
        DEV(1);

        private final int index;
        private static final Map<Integer, Group> groupMap;

        static {
            // Filled once when the enum class initializes, after every constant exists, and only
            // read afterwards.
            groupMap = new HashMap<Integer, Group>();
            for (Group type : values()) {
                groupMap.put(type.getIndex(), type);
            }
        }

        private Group(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }


        /**
         * Reverse of getIndex. An undeclared index, e.g. 2 here, throws IllegalArgumentException
         * instead of returning null.
         */
        public static Group getFromIndex(int index) {
            Group value = groupMap.get(index);
            if (value != null) {
                return value;
            } else {
                throw new IllegalArgumentException("Unknown index : " + index);
            }
        }
    }


    /**
     * this enum is used to define privileges of a given admin
     * on a given ticket. the privileges are :
     * <p/>
     * VIEWING_ACCESS_OWNER :
     * + can view ticket that he owns only
     * <p/>
     * VIEWING_ACCESS_RESTRICTED:
     * + can view ticket assign to his group only
     * <p/>
     * VIEWING_ACCESS_FULL:
     * + can view every tickets
     */
    public enum TicketViewingPolicy {

        /**
         * Indexes run 0 to 2 from the narrowest to the widest view; the lookup map relies on them
         * being unique.
         */
        VIEWING_ACCESS_OWNER(0),
        VIEWING_ACCESS_RESTRICTED(1),
        VIEWING_ACCESS_FULL(2);

        private final int index;
        private static final Map<Integer, TicketViewingPolicy> adminViewingPolicyMap;

        static {
            adminViewingPolicyMap = new HashMap<Integer, TicketViewingPolicy>();
            for (TicketViewingPolicy type : values()) {
                adminViewingPolicyMap.put(type.getIndex(), type);
            }
        }

        private TicketViewingPolicy(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }


        /**
         * Same rule as Group: an unknown index such as 3 throws rather than returning null.
         */
        public static TicketViewingPolicy getFromIndex(int index) {
            TicketViewingPolicy value = adminViewingPolicyMap.get(index);
            if (value != null) {
                return value;
            } else {
                throw new IllegalArgumentException("Unknown index : " + index);
            }
        }
    }

    /**
     * this enum is used to define privileges of a given admin
     * on a given ticket. the privileges are :
     * <p/>
     * REPLYING_ACCESS_OWNER :
     * + go to the ticket detail
     * + reply on tickets he owned
     * <p/>
     * REPLYING_ACCESS_RESTRICTED:
     * + go to every tickets details
     * + reply on ticket he owns
     * + reply on ticket of his group
     * <p/>
     * REPLYING_ACCESS_FULL:
     * + go to every tickets details
     * + reply on every tickets
     */
    public enum TicketReplyingPolicy {

        /**
         * Indexes run 0 to 2 from owner-only to full reply rights; keep them unique for the lookup
         * map.
         */
        REPLYING_ACCESS_OWNER(0),
        REPLYING_ACCESS_RESTRICTED(1),
        REPLYING_ACCESS_FULL(2);

        private final int index;
        private static final Map<Integer, TicketReplyingPolicy> privilegeMap;

        static {
            privilegeMap = new HashMap<Integer, TicketReplyingPolicy>();
            for (TicketReplyingPolicy type : values()) {
                privilegeMap.put(type.getIndex(), type);
            }
        }

        private TicketReplyingPolicy(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }


        /**
         * Unknown indexes throw IllegalArgumentException; callers never receive null.
         */
        public static TicketReplyingPolicy getFromIndex(int index) {
            TicketReplyingPolicy value = privilegeMap.get(index);
            if (value != null) {
                return value;
            } else {
                throw new IllegalArgumentException("Unknown index : " + index);
            }
        }
    }

    /**
     * this enum is used to define privileges of a given admin
     * on a given ticket. the privileges are :
     * <p/>
     * ASSIGNING_ACCESS_NONE :
     * + cannot assign a tickets to someone else
     * <p/>
     * ASSIGNING_ACCESS_SELFASSIGN:
     * + auto assign tickets to himself
     * <p/>
     * ASSIGNING_ACCESS_RESTRICTED:
     * + assign tickets to ticket in his group
     * <p/>
     * ASSIGNING_ACCESS_FULL:
     * + assign tickets to every tickets
     */
    public enum TicketAssigningPolicy {

        /**
         * Four levels numbered 0 to 3, so index 3 is valid here but unknown to the viewing and
         * replying policies.
         */
        ASSIGNING_ACCESS_NONE(0),
        ASSIGNING_ACCESS_SELFASSIGN(1),
        ASSIGNING_ACCESS_RESTRICTED(2),
        ASSIGNING_ACCESS_FULL(3);

        private final int index;
        private static final Map<Integer, TicketAssigningPolicy> privilegeMap;

        static {
            privilegeMap = new HashMap<Integer, TicketAssigningPolicy>();
            for (TicketAssigningPolicy type : values()) {
                privilegeMap.put(type.getIndex(), type);
            }
        }

        private TicketAssigningPolicy(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }


        /**
         * Accepts 0 to 3 only; anything else throws IllegalArgumentException.
         */
        public static TicketAssigningPolicy getFromIndex(int index) {
            TicketAssigningPolicy value = privilegeMap.get(index);
            if (value != null) {
                return value;
            } else {
                throw new IllegalArgumentException("Unknown index : " + index);
            }
        }
    }
}
