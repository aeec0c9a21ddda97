/*
 * Formats and parses dates with Joda-Time using fixed patterns: year-month-day for exchanged
 * dates, day/month/year for display, and year-month-day plus 24-hour time for date-times.
 */
package fr.torrolix.izneo.data.helper;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public class DateHelper {
    private static final String DISPLAYABLE_DATE_FORMAT = "dd/MM/YYYY";
    private static final String DATE_FORMAT = "YYYY-MM-dd";
    private static final String DATE_TIME_FORMAT = DATE_FORMAT + " HH:mm:ss";

    public static String formatSimpleDate(LocalDate pLocalDate) {
        return DateTimeFormat.forPattern(DATE_FORMAT).print(pLocalDate);
    }

    public static String formatDisplayableSimpleDate(LocalDate pLocalDate) {
        return DateTimeFormat.forPattern(DISPLAYABLE_DATE_FORMAT).print(pLocalDate);
    }

    public static String formatDisplayableSimpleDate(DateTime pDateTime) {
        return DateTimeFormat.forPattern(DISPLAYABLE_DATE_FORMAT).print(pDateTime);
    }

    public static LocalDate parseSimpleDate(String pDateString) {
        // Text that does not fit the pattern makes Joda throw IllegalArgumentException, e.g.
        // "05/03/2020" given to parseSimpleDate.
        return DateTimeFormat.forPattern(DATE_FORMAT).parseLocalDate(pDateString);
    }

    public static DateTime parseDateTime(String pDateString) {
        // Expects a form like "2000-01-31 13:05:00", read in the default time zone.
        return DateTimeFormat.forPattern(DATE_TIME_FORMAT).parseDateTime(pDateString);
    }

    public static DateTime parseEpoch(long pEpoch) {
        // The input is in seconds since the Unix epoch, and multiplying by 1000 gives the
        // milliseconds DateTime expects, e.g. 90 becomes 90000 ms. The result is in the default
        // time zone.
        return new DateTime(pEpoch * DateTimeConstants.MILLIS_PER_SECOND);
    }
}
