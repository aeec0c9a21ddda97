/*
 * Formats and parses Joda-Time dates with fixed patterns: a dashed year-month-day form, a
 * day/month/year form for display, and a date-time form with seconds.
 */
package fr.torrolix.izneo.helper;

import androidx.annotation.NonNull;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public class DateHelper {

    private static final String DISPLAYABLE_DATE_FORMAT = "dd/MM/YYYY";

    private static final String DATE_FORMAT = "YYYY-MM-dd";

    private static final String DATE_TIME_FORMAT = "YYYY-MM-dd HH:mm:ss";

    public static @NonNull String formatSimpleDate(LocalDate localDate) {
        return DateTimeFormat.forPattern(DATE_FORMAT).print(localDate);
    }

    public static @NonNull String formatDisplayableSimpleDate(LocalDate localDate) {
        return DateTimeFormat.forPattern(DISPLAYABLE_DATE_FORMAT).print(localDate);
    }

    public static String formatDisplayableSimpleDate(DateTime dateTime) {
        return DateTimeFormat.forPattern(DISPLAYABLE_DATE_FORMAT).print(dateTime);
    }

    /**
     * Text that does not match the year-month-day pattern makes Joda throw
     * IllegalArgumentException.
     */
    public static LocalDate parseSimpleDate(String date) {
        return DateTimeFormat.forPattern(DATE_FORMAT).parseLocalDate(date);
    }

    public static DateTime parseDateTime(String date) {
        return DateTimeFormat.forPattern(DATE_TIME_FORMAT).parseDateTime(date);
    }

    /**
     * Input is in seconds and is scaled to milliseconds, so 90 becomes a DateTime 90000 ms after
     * the epoch in the default time zone.
     */
    public static DateTime parseEpoch(long date) {
        return new DateTime(date * 1000);
    }
}
