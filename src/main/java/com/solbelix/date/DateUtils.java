/*
 * Static helpers that convert instants between epoch milliseconds, Date, Calendar, formatted
 * strings and XMLGregorianCalendar. They also add to or set calendar fields, compare two instants
 * in a chosen unit, and measure spans with Joda-Time. Each method builds its own Calendar or
 * SimpleDateFormat on every call, so the logger is the only shared field. Every Calendar,
 * formatter and Joda DateTime here uses the JVM default time zone. String parsing goes from string
 * to long to Date, and getRegistryDatePattern picks a parse pattern by looking only at a string's
 * length.
 */
package com.solbelix.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.log4j.Logger;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Interval;
import org.joda.time.Minutes;
import org.joda.time.Period;

public class DateUtils {

    /**
     * Only getXMLGregorianCalendarFromString and main write to this logger.
     */
    private static Logger log = Logger.getLogger(DateUtils.class);

    // Fields
    public static final int DAY_OF_MONTH = Calendar.DAY_OF_MONTH;
    /**
     * These are the java.util.Calendar field numbers, so either set can be passed to getValue and
     * setValue; compareLong takes neither MONTH nor YEAR.
     */
    public static final int MONTH = Calendar.MONTH;
    public static final int YEAR = Calendar.YEAR;
    public static final int HOUR_OF_DAY = Calendar.HOUR_OF_DAY;
    public static final int MINUTE = Calendar.MINUTE;
    public static final int SECOND = Calendar.SECOND;
    public static final int MILLISECOND = Calendar.MILLISECOND;

    /**
     * T and Z are quoted literals, so formatting prints a Z without converting the time to UTC;
     * the time stays in the default zone. The single S prints milliseconds without zero-padding,
     * e.g. 5 ms prints as 5.
     */
    public static final String REGISTRY_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.S'Z'";

    /**
     * Adds hours through a GregorianCalendar in the default zone; a negative count subtracts.
     */
    public static long addHourToADateLong(long timeLong, int hour) {
        Date date = new Date(timeLong);
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR, hour);
        return calendar.getTimeInMillis();
    }

    public static long addMinutesToADateLong(long timeLong, int minutes) {
        Date date = new Date(timeLong);
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTimeInMillis();
    }

    /**
     * Parses dateString with pattern, then copies only the year, month and day into a new
     * XMLGregorianCalendar and sets the time to 00:00:00. Timezone and fractional seconds stay
     * undefined. Any parse or factory failure is logged and returns null, so callers must check
     * for null.
     */
    public static XMLGregorianCalendar getXMLGregorianCalendarFromString(
            String dateString, String pattern) {
        try {
            Date date = DateUtils.getDateFromString(dateString, pattern);
            XMLGregorianCalendar greg = DatatypeFactory.newInstance()
                    .newXMLGregorianCalendar();
            greg.setYear(DateUtils.getYearFromDate(date));
            // The MM format gives months 1 to 12, which matches the XML calendar's range.
            greg.setMonth(DateUtils.getMonthFromDate(date));
            greg.setDay(DateUtils.getDayFromDate(date));

            greg.setHour(0);
            greg.setMinute(0);
            greg.setSecond(0);

            return greg;
        } catch (Exception e) {
            log.error("cannot transform date " + dateString
                    + " to XMLGregorianCalendar with pattern " + pattern);
            return null;
        }
    }
    
    /**
     * Returns true once the instant one calendar month after creationDate has passed, e.g. a date
     * created on Jan 15 returns true from just after Feb 15. Month addition clamps the day, so Jan
     * 31 plus one month lands on the last day of February.
     */
    public static boolean is1MonthExcedeed(long creationDate) {

        if (DateUtils.addMonthToADateLong(creationDate, 1) < System
                .currentTimeMillis()) {
            return true;
        }

        return false;
    }
    /**
     * Reads the field by formatting the date in the default zone and parsing the digits back.
     */
    public static int getYearFromDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        return Integer.valueOf(formatter.format(date));
    }

    /**
     * Returns 1 to 12, not the 0-based Calendar.MONTH value.
     */
    public static int getMonthFromDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM");
        return Integer.valueOf(formatter.format(date));
    }

    public static int getDayFromDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        return Integer.valueOf(formatter.format(date));
    }
    /**
     * Adds day * 24 through the HOUR field rather than a day field, e.g. 60 days adds 1440 hours.
     */
    public static long addDayToADateLong(long timeLong, int day) {
        Date date = new Date(timeLong);
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR, day * 24);
        return calendar.getTimeInMillis();
    }

    /**
     * Adds week * 7 * 24 hours, e.g. 2 weeks adds 336 hours.
     */
    public static long addWeekToADateLong(long timeLong, int week) {
        Date date = new Date(timeLong);
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR, week * 7 * 24);
        return calendar.getTimeInMillis();
    }

    /**
     * Calendar month addition keeps the day of month when it can and clamps it otherwise, e.g. Mar
     * 31 minus one month gives the last day of February.
     */
    public static long addMonthToADateLong(long timeLong, int month) {
        Date date = new Date(timeLong);
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, month);
        return calendar.getTimeInMillis();
    }

    /**
     * Feb 29 plus one year clamps to Feb 28.
     */
    public static long addYearToADateLong(long timeLong, int year) {
        Date date = new Date(timeLong);
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, year);
        return calendar.getTimeInMillis();
    }

    /**
     * SimpleDateFormat.parse reads from the start of the string and may stop before the end, so
     * trailing text such as a zone offset is ignored. Text that cannot be parsed from the start
     * throws ParseException.
     */
    public static long getLongFromString(String date, String pattern)
            throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date tmpDate = sdf.parse(date);
        return tmpDate.getTime();
    }

    /**
     * Goes through the long value, so the Date holds the same instant that getLongFromString
     * returns.
     */
    public static Date getDateFromString(String date, String pattern)
            throws Exception {
        return DateUtils.getDateFromLong(DateUtils.getLongFromString(date,
                pattern));
    }

    public static long getLongFromDate(Date date) {
        return date.getTime();
    }

    public static long getLongFromCalendar(Calendar calendar) {
        return calendar.getTimeInMillis();
    }

    /**
     * Formats in the default zone, so the same long can print different wall times on machines set
     * to different zones.
     */
    public static String getStringFromLong(long date, String pattern) {
        Date tmpDate = new Date(date);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(tmpDate);
    }

    /**
     * When thin is true, only the day is written, e.g. 2014-07-28.
     */
    public static String getRegistryDate(Date date, boolean thin) {
        // format the date in order to fit the pattern 'yyyy-MM-dd'T'HH:mm:ss.S'Z''
        String pattern = null;
        if (thin) {
            pattern = "yyyy-MM-dd";
        } else {
            pattern = REGISTRY_PATTERN;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * returns the appropriate date pattern depending on the length of date.
     * 
     * @param expDate
     *            : a date
     * @return : the date pattern to use to parse the date
     */
    public static String getRegistryDatePattern(String expDate) {
        // Only the length is compared, never the content, so any string of a listed length gets
        // that pattern, and any other length falls back to REGISTRY_PATTERN.
        String pattern = REGISTRY_PATTERN;
        if (expDate.length() == "2011-10-27T00:00:00.000+02:00".length()) {
            // A length of 29 means milliseconds plus an offset; the pattern ends at the
            // milliseconds, so parsing drops the offset.
            pattern = "yyyy-MM-dd'T'HH:mm:ss.S";
        } else if (expDate.length() == "2008-06-01".length()) {
            // A length of 10 means a date only.
            pattern = "yyyy-MM-dd";
        } else if (expDate.length() == "2011-04-25T23:59:00".length()
                || expDate.length() == "2011-04-25T23:59:00+02:00".length()) {
            // Lengths of 19 and 25 share a seconds pattern, so an offset such as +02:00 is ignored
            // and the time is read in the default zone.
            pattern = "yyyy-MM-dd'T'HH:mm:ss";
        } else if (expDate.length() == "2011-04-25T23:59:00.0Z".length()) {
            // A length of 22 means one fraction digit followed by Z; parsing stops before the Z.
            pattern = "yyyy-MM-dd'T'HH:mm:ss.S";
        } else if (expDate.length() == "2011-04-25T23:59:00.000Z".length()) {
            // A length of 24 means three fraction digits followed by Z.
            pattern = "yyyy-MM-dd'T'HH:mm:ss.S";
        } else if (expDate.length() == "2011-04-25T18:43:17Z".length()) {
            // A length of 20 means seconds followed by Z, which is matched as literal text and not
            // as UTC.
            pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        }

        return pattern;
    }

    /**
     * The returned calendar uses the default zone and locale.
     */
    public static Calendar getCalendarFromLong(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);

        return calendar;
    }

    public static Date getDateFromLong(long date) {
        return new Date(date);
    }

    /**
     * field is a Calendar field number. MONTH comes back 0-based, e.g. 0 for January, unlike
     * getMonthFromDate.
     */
    public static int getValue(long date, int field) {
        Calendar calendar = DateUtils.getCalendarFromLong(date);
        calendar.setTimeInMillis(date);
        return calendar.get(field);
    }

    /**
     * Returns date1 minus date2 in the unit of field, positive when date1 is later. Integer
     * division truncates toward zero, e.g. 90 minutes gives 1 for HOUR_OF_DAY and -90 minutes
     * gives -1. Days are fixed 24-hour spans. Other fields, MONTH and YEAR among them, throw
     * IllegalArgumentException when the dates differ.
     */
    public static long compareLong(long date1, long date2, int field) {
        // Equal instants return 0 before the field is checked, so even an unsupported field gives
        // 0 here.
        if(date1 != date2){
            long valueToReturn = date1 - date2;
            switch (field) {
                case DateUtils.DAY_OF_MONTH:
                    // divide the millis by 24hours
                    valueToReturn = valueToReturn / (1000 * 60 * 60 * 24);
                break;
                case DateUtils.HOUR_OF_DAY:
                    // divide the millis by 1 hour
                    valueToReturn = valueToReturn / (1000 * 60 * 60);
                break;
                case DateUtils.MINUTE:
                    // divide the millis by 1 minute
                    valueToReturn = valueToReturn / (1000 * 60);
                break;
                case DateUtils.SECOND:
                    // divide the millis by 1 second
                    valueToReturn = valueToReturn / (1000);
                break;
                case DateUtils.MILLISECOND:
                    // nothing needs to be done, the result is already in ms
                break;
                default:
                    throw new IllegalArgumentException("Comparaison on this field is not supported yet");
            }
            return valueToReturn;
        } else {
            return 0;
        }
    }

    /**
     * Calendar.set is lenient by default, so an out-of-range value rolls over, e.g. setting MINUTE
     * to 75 gives 15 minutes past the next hour; the other fields keep their values.
     */
    public static long setValue(long date, int field, int value) {
        Calendar calendar = DateUtils.getCalendarFromLong(date);
        calendar.set(field, value);

        return calendar.getTimeInMillis();
    }

    /**
     * Zeroes all four time fields, giving the start of that day in the default zone.
     */
    public static long setToMidnight(long date) {
        Calendar calendar = DateUtils.getCalendarFromLong(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }
    
    /**
     * Milliseconds are left unchanged, so the result falls anywhere from 23:59:59.000 to
     * 23:59:59.999, unlike setToMidnight, which zeroes them.
     */
    public static long setToEndOfDay(long date) {
        Calendar cal = new GregorianCalendar();
        cal.setTimeInMillis(date);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        return cal.getTimeInMillis();
    }

    /**
     * @return the time of the Java server
     */
    public static long timeRightNow() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis();
    }

    /**
     * A Joda Interval throws IllegalArgumentException when end is before begin. The count is whole
     * minutes, truncated, e.g. 90.5 minutes gives 90.
     */
    public static int getMinutesBetween2Dates(long begin, long end) {
        Interval interval = new Interval(begin, end);
        return Minutes.minutesIn(interval).getMinutes();
    }

    /**
     * Counts whole days between the two instants in the default zone. Unlike the Interval-based
     * helpers, it accepts end before begin and returns a negative count.
     */
    public static int getDaysBetween2Dates(long begin, long end) {
        DateTime beginTime = new DateTime(begin);

        DateTime endTime = new DateTime(end);

        return Days.daysBetween(beginTime, endTime).getDays();
    }

    /**
     * Whole hours truncated, e.g. 3994625 ms gives 1; end before begin throws as in
     * getMinutesBetween2Dates.
     */
    public static int getHoursBetween2Dates(long begin, long end) {
        Interval interval = new Interval(begin, end);
        return Hours.hoursIn(interval).getHours();
    }

    /**
     * period is a duration in milliseconds. Period(long) fills only its time fields, and
     * standardMinutesIn adds them back up using 60-second minutes, e.g. 3994625 ms gives 66.
     */
    public static int getMinutesInPeriod(long period) {
        Period perio = new Period(period);
        return Minutes.standardMinutesIn(perio).getMinutes();

    }

    public static int getHoursInPeriod(long period) {
        Period perio = new Period(period);
        return Hours.standardHoursIn(perio).getHours();

    }

    /**
     * Uses 24-hour days, e.g. 172800000 ms gives 2, and 86399999 ms gives 0.
     */
    public static int getDaysInPeriod(long period) {
        Period perio = new Period(period);
        return Days.standardDaysIn(perio).getDays();

    }

    // Constructor
    private DateUtils() {
    }

    /**
     * Prints sample conversions to standard output and asserts nothing. An Exception in the first
     * block is printed, and the run continues with the Joda section.
     */
    public static void main(String[] args) {
        try {
            // This string has 20 characters, so it gets the pattern with a literal Z.
            String dat = "2015-10-26T20:32:55Z";
            String pattern = getRegistryDatePattern(dat);
            System.out.println(getLongFromString(dat, pattern));

            boolean yes = true;
            if(yes)System.out.println("lala");

            System.out.println(DateUtils
                            .getStringFromLong(1406541600145L, "yyyy-MM-dd'T'HH:mm:ss"));
            Date d22 = DateUtils.getDateFromString("2014-07-28T12:00:00", "yyyy-MM-dd'T'HH:mm:ss");
            System.out.println(d22.getTime());
            System.out.println(DateUtils.getStringFromLong(1309968054956L, "yyyy-MM-dd'T'HH:mm:ss"));
            System.out.println(System.currentTimeMillis());
            System.out.println(DateUtils.addDayToADateLong(System.currentTimeMillis(), 60));

            String tmpNs = "toto.";
            System.out.println(tmpNs.substring(0, tmpNs.length()-1));

            Date d2 = DateUtils.getDateFromString("2010-06-04T02:00:00", "yyyy-MM-dd'T'HH:mm:ss");
            System.out.println(d2.getTime());
            Date d3 = DateUtils.getDateFromString("2011-11-09T14:00:59", "yyyy-MM-dd'T'HH:mm:ss");
            System.out.println(d3.getTime());

            // is1MonthExcedeed compares against the current clock, so the printed results depend
            // on when this runs.
            System.out.println(DateUtils.is1MonthExcedeed(d2.getTime()) + " should be true");
            System.out.println(DateUtils.is1MonthExcedeed(d3.getTime()) + " should be false");

            // **************************************************************************************************
            // test for calendars
            System.out.println(DateUtils.getStringFromLong(
                    1298042806240L, "yyyy-MM-dd"));



            Calendar currentCalendar = new GregorianCalendar();
            currentCalendar.setTimeInMillis(System.currentTimeMillis());

            Calendar previousMonthFirstDayCalendar = new GregorianCalendar();
            Calendar previousMonthLastDayCalendar = (GregorianCalendar) currentCalendar
                    .clone();

            /*
             * Calendar months start at 0, so removing 2 gives the previous month
             */
            int month = DateUtils.getMonthFromDate(currentCalendar.getTime()) - 2;
            // In January the month value is -1, which the lenient calendar turns into December of
            // the previous year. Milliseconds keep the current value because this set does not
            // touch them.
            previousMonthFirstDayCalendar.set(DateUtils
                    .getYearFromDate(currentCalendar.getTime()), month, 1, 0, 0,
                    0);

            // Goes back three days from now and sets 23:59:59; the milliseconds are carried over
            // from the clone.
            previousMonthLastDayCalendar.add(Calendar.DAY_OF_MONTH, -3);
            previousMonthLastDayCalendar.set(Calendar.HOUR_OF_DAY, 23);
            previousMonthLastDayCalendar.set(Calendar.MINUTE, 59);
            previousMonthLastDayCalendar.set(Calendar.SECOND, 59);

            System.out.println(DateUtils
                    .getDateFromLong(previousMonthFirstDayCalendar.getTimeInMillis()).getTime());
            System.out.println(DateUtils
                    .getDateFromLong(previousMonthLastDayCalendar.getTimeInMillis()).getTime());

            // The result is discarded, so this call only shows whether a failure gets logged.
            DateUtils.getXMLGregorianCalendarFromString("1964-02-28", "yyyy-MM-dd");

            System.out.println("2010-10-12T09:40:11+02:00".length());
            // The +02:00 offset lies past the end of the pattern and is ignored, so 09:40:11 is
            // read in the default zone, and the next line prints 12.
            Date d = DateUtils.getDateFromString("2010-10-12T09:40:11+02:00", "yyyy-MM-dd'T'HH:mm:ss");
            System.out.println(d.getDate());
            Date date = DateUtils.getDateFromString("1971-02-07", "yyyy-MM-dd");
            XMLGregorianCalendar greg = DatatypeFactory.newInstance().newXMLGregorianCalendar();
            // Date.getYear returns the year minus 1900, so this sets 71, whereas getYearFromDate
            // would give 1971.
            greg.setYear(date.getYear());
            greg.setMonth(DateUtils.getMonthFromDate(date));
            greg.setDay(DateUtils.getDayFromDate(date));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The span is 3994625 ms, about 66.6 minutes, so the prints show 66, 0, 1 and 66.
        Interval interval = new Interval(1237555726848l, 1237559721473l);
        Days days = Days.daysIn(interval);
        Period perio = new Period(3994625L);
        Minutes mom = Minutes.standardMinutesIn(perio);
        System.out.println(mom.getMinutes());
        System.out.println(days.getDays());
        Hours hour = Hours.hoursIn(interval);
        System.out.println(hour.getHours());
        Minutes min = Minutes.minutesIn(interval);
        System.out.println(min.getMinutes());
        
        String pattern = "dd/MM/yyyy HH:mm:ss";
        long frdate = 980500748000L;
        // This output goes through log4j at info level instead of standard output, formatted day
        // first, e.g. dd/MM/yyyy.
        log.info("frdate -> " + getStringFromLong(frdate, pattern));
    }
}
