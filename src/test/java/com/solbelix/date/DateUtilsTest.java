/*
 * Checks DateUtils arithmetic, parsing, formatting, pattern choice, comparison and field access on
 * epoch milliseconds. The class setup pins both the JDK and Joda default zones to Paris and the
 * teardown restores them, so every expected wall-clock string below is Paris time and the spring
 * clock change falls inside some cases. Most cases go through the at and format helpers, which
 * round-trip through one pattern that stops at whole seconds.
 */
package com.solbelix.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringWriter;
import java.util.Date;
import java.util.TimeZone;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.joda.time.DateTimeZone;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * DateUtils reads the default time zone: these tests pin it to Paris.
 */
public class DateUtilsTest {

    private static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * One minute in milliseconds: 60 × 1000 = 60000.
     */
    private static final long MINUTE = 60 * 1000L;
    private static TimeZone defaultZone;

    /**
     * Both defaults are set because Joda caches its own default zone, so changing the JDK default
     * alone need not reach code that uses Joda.
     */
    @BeforeClass
    public static void pinTimeZone() {
        defaultZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Paris"));
    }

    @AfterClass
    public static void restoreTimeZone() {
        TimeZone.setDefault(defaultZone);
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(defaultZone));
    }

    private static long at(String date) throws Exception {
        return DateUtils.getLongFromString(date, PATTERN);
    }

    private static String format(long date) {
        return DateUtils.getStringFromLong(date, PATTERN);
    }

    @Test
    public void addsTime() throws Exception {
        long noon = at("2014-07-28T12:00:00");
        assertEquals("2014-07-28T14:00:00", format(DateUtils.addHourToADateLong(noon, 2)));
        assertEquals("2014-07-28T11:30:00", format(DateUtils.addMinutesToADateLong(noon, -30)));
        assertEquals("2014-08-04T12:00:00", format(DateUtils.addWeekToADateLong(noon, 1)));
        // Months are added on the calendar: 2011-03-31 plus one month has no 31st to land on and
        // gives the last day, 2011-04-30; likewise 2012-02-29 plus a year gives 2013-02-28.
        assertEquals("2011-04-30T00:00:00", format(DateUtils.addMonthToADateLong(at("2011-03-31T00:00:00"), 1)));
        assertEquals("2013-02-28T12:00:00", format(DateUtils.addYearToADateLong(at("2012-02-29T12:00:00"), 1)));
        // a day is 24 elapsed hours: across the change to summer time the clock moves on by one
        assertEquals("2011-03-27T13:00:00", format(DateUtils.addDayToADateLong(at("2011-03-26T12:00:00"), 1)));
    }

    @Test
    public void parsesAndFormats() throws Exception {
        // Noon in Paris summer time (UTC+2) is 10:00 UTC, which is 1406541600 seconds after the
        // epoch.
        assertEquals(1406541600000L, at("2014-07-28T12:00:00"));
        // Text after the seconds is not applied: the +05:00 offset leaves the same instant as the
        // plain local time.
        assertEquals(1406541600000L, at("2014-07-28T12:00:00+05:00"));
        Date date = new Date(at("2011-04-25T23:59:00"));
        // The second form writes the Paris wall-clock time 23:59 followed by a literal Z and a
        // one-digit fraction; a conversion to UTC would have given 21:59.
        assertEquals("2011-04-25", DateUtils.getRegistryDate(date, true));
        assertEquals("2011-04-25T23:59:00.0Z", DateUtils.getRegistryDate(date, false));
        assertEquals("1964-02-28T00:00:00",
                DateUtils.getXMLGregorianCalendarFromString("1964-02-28", "yyyy-MM-dd").toXMLFormat());
        // Input that does not fit the pattern gives null rather than an exception.
        assertNull(DateUtils.getXMLGregorianCalendarFromString("28/02/1964", "yyyy-MM-dd"));
    }

    @Test
    public void choosesTheRegistryPatternByLength() {
        String fraction = "yyyy-MM-dd'T'HH:mm:ss.S";
        // These inputs are 29, 22 and 24 characters long and all get the fractional-seconds
        // pattern, while 10 characters give the date-only pattern, 19 and 25 the plain pattern, 20
        // the pattern with a literal Z, and the four-character year falls back to
        // REGISTRY_PATTERN.
        assertEquals(fraction, DateUtils.getRegistryDatePattern("2011-10-27T00:00:00.000+02:00"));
        assertEquals(fraction, DateUtils.getRegistryDatePattern("2011-04-25T23:59:00.0Z"));
        assertEquals(fraction, DateUtils.getRegistryDatePattern("2011-04-25T23:59:00.000Z"));
        assertEquals("yyyy-MM-dd", DateUtils.getRegistryDatePattern("2008-06-01"));
        assertEquals(PATTERN, DateUtils.getRegistryDatePattern("2011-04-25T23:59:00"));
        assertEquals(PATTERN, DateUtils.getRegistryDatePattern("2011-04-25T23:59:00+02:00"));
        assertEquals("yyyy-MM-dd'T'HH:mm:ss'Z'", DateUtils.getRegistryDatePattern("2011-04-25T18:43:17Z"));
        assertEquals(DateUtils.REGISTRY_PATTERN, DateUtils.getRegistryDatePattern("2011"));
    }

    @Test
    public void comparesInTheUnitGiven() throws Exception {
        long begin = at("2014-07-28T12:00:00");
        long end = begin + 90 * MINUTE;
        // compareLong counts whole units of the given field from its second argument to its first,
        // cut toward zero: 90 minutes is 0 days, 1 hour, 90 minutes, 5400 seconds or 5400000 ms,
        // and swapping the dates gives -1 hour, not -2. MONTH is not a supported unit and throws
        // IllegalArgumentException.
        assertEquals(0, DateUtils.compareLong(end, begin, DateUtils.DAY_OF_MONTH));
        assertEquals(1, DateUtils.compareLong(end, begin, DateUtils.HOUR_OF_DAY));
        assertEquals(-1, DateUtils.compareLong(begin, end, DateUtils.HOUR_OF_DAY));
        assertEquals(90, DateUtils.compareLong(end, begin, DateUtils.MINUTE));
        assertEquals(5400, DateUtils.compareLong(end, begin, DateUtils.SECOND));
        assertEquals(5400000, DateUtils.compareLong(end, begin, DateUtils.MILLISECOND));
        assertEquals(0, DateUtils.compareLong(begin, begin, DateUtils.MINUTE));
        try {
            DateUtils.compareLong(end, begin, DateUtils.MONTH);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void countsBetweenDatesAndInPeriods() throws Exception {
        // These instants are 3994625 ms apart, about 66.6 minutes or 1.1 hours, so the counts
        // truncate to 66 minutes, 1 hour and 0 days.
        long begin = 1237555726848L;
        long end = 1237559721473L;
        assertEquals(66, DateUtils.getMinutesBetween2Dates(begin, end));
        assertEquals(1, DateUtils.getHoursBetween2Dates(begin, end));
        assertEquals(0, DateUtils.getDaysBetween2Dates(begin, end));
        long twoDaysLater = at("2011-03-28T12:00:00");
        // Across the spring change only 47 hours elapse between these dates, yet the count is 2
        // days, so unlike addDayToADateLong it does not split elapsed time into 24-hour blocks.
        // Reversed dates give -2 here, whereas getMinutesBetween2Dates refuses them.
        assertEquals(2, DateUtils.getDaysBetween2Dates(at("2011-03-26T12:00:00"), twoDaysLater));
        assertEquals(-2, DateUtils.getDaysBetween2Dates(twoDaysLater, at("2011-03-26T12:00:00")));
        // The InPeriod forms take the difference itself and give the same truncated counts.
        assertEquals(66, DateUtils.getMinutesInPeriod(end - begin));
        assertEquals(1, DateUtils.getHoursInPeriod(end - begin));
        assertEquals(0, DateUtils.getDaysInPeriod(end - begin));
    }

    @Test(expected = IllegalArgumentException.class)
    public void betweenRefusesAnEndBeforeItsBegin() {
        // An end before its begin is refused with IllegalArgumentException rather than given a
        // negative count.
        DateUtils.getMinutesBetween2Dates(1237559721473L, 1237555726848L);
    }

    @Test
    public void tellsWhetherAMonthIsExceeded() {
        // This works from the real clock, so the cases stay far from a month's edge: 40 days back
        // is past a month, 10 days back is not.
        long now = System.currentTimeMillis();
        assertTrue(DateUtils.is1MonthExcedeed(DateUtils.addDayToADateLong(now, -40)));
        assertFalse(DateUtils.is1MonthExcedeed(DateUtils.addDayToADateLong(now, -10)));
    }

    @Test
    public void readsAndSetsFields() throws Exception {
        // 145 ms past noon, to show which operations keep the milliseconds.
        long date = at("2014-07-28T12:00:00") + 145;
        assertEquals(2014, DateUtils.getValue(date, DateUtils.YEAR));
        // Months are zero-based, as in java.util.Calendar: July reads 6.
        assertEquals(6, DateUtils.getValue(date, DateUtils.MONTH));
        // Setting the minute to 75 carries into the hour, so 12:00 becomes 13:15.
        assertEquals("2014-07-28T13:15:00", format(DateUtils.setValue(date, DateUtils.MINUTE, 75)));
        // Midnight clears the milliseconds too, while the end of the day keeps the 145 ms and sets
        // only the hours, minutes and seconds.
        assertEquals(at("2014-07-28T00:00:00"), DateUtils.setToMidnight(date));
        assertEquals(at("2014-07-28T23:59:59") + 145, DateUtils.setToEndOfDay(date));
    }

    @Test
    public void mainEndsWithTheFrenchDate() {
        StringWriter out = new StringWriter();
        // The appender goes on the root logger and is removed in finally, so it captures what main
        // logs and stays out of later tests; the whole capture must equal one INFO line.
        WriterAppender appender = new WriterAppender(new PatternLayout("%p %m%n"), out);
        Logger.getRootLogger().addAppender(appender);
        try {
            DateUtils.main(new String[0]);
        } finally {
            Logger.getRootLogger().removeAppender(appender);
        }
        assertEquals("INFO frdate -> 26/01/2001 10:19:08\n", out.toString());
    }
}
