package com.dalvaza.android2016.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The server and the database keep times as epoch seconds. Methods taking "millis" expect the
 * caller to have converted them already; the two news/podcast formatters take the stored seconds.
 */
public class DateTimeUtils {

    private DateTimeUtils() {
    }

    /**
     * Date and time of a game start joined by a space, each in the caller's format, for example
     * "12.05.2018 20:15" with "dd.MM.yyyy" and "HH:mm".
     */
    public static String formatDate(DateFormat dateFormat, DateFormat timeFormat, long millis) {
        Date date = new Date(millis);
        return dateFormat.format(date) + " " + timeFormat.format(date);
    }

    /**
     * A calendar date such as a birth date, for example 946684800000 gives "01.01.2000". The value
     * marks a day rather than an instant, so it is read in UTC and does not shift with the zone.
     */
    public static String formatDateWithDots(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /**
     * Day and short month name from epoch seconds, for example "12 May".
     */
    public static String formatDateToDaySpaceMonth(long seconds) {
        return new SimpleDateFormat("d MMM", Locale.getDefault()).format(new Date(TimeUnit.SECONDS.toMillis(seconds)));
    }

    /**
     * Day, short month name and 24-hour time from epoch seconds, for example "12 May, 20:15".
     */
    public static String formatDateToDayMonthAndTime(long seconds) {
        return new SimpleDateFormat("d MMM, HH:mm", Locale.getDefault()).format(new Date(TimeUnit.SECONDS.toMillis(seconds)));
    }

    /**
     * Whole calendar days from the first date to the second, ignoring the time of day: a game
     * later today gives 0, one tomorrow at any hour gives 1. Negative when the second is earlier.
     */
    public static long daysBetween(Date from, Date to) {
        long start = startOfDay(from);
        long end = startOfDay(to);
        // Rounding absorbs the hour gained or lost across a daylight saving change.
        return Math.round((end - start) / (double) TimeUnit.DAYS.toMillis(1));
    }

    private static long startOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    /**
     * A player clock, for example 125000 gives "2:05" and 3725000 gives "1:02:05".
     */
    public static String millisecondsToClock(long millis) {
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
