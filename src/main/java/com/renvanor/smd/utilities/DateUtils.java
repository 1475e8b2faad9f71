package com.renvanor.smd.utilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the web service's date strings ("yyyy-MM-dd'T'HH:mm:ss", sometimes with
 * milliseconds) and for the texts shown on screen.
 */
public class DateUtils {

    /** The format the web service sends and the visitor time filters are stored in. */
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String DEFAULT_FORMAT_MILLIS = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    public static final String DISPLAY_DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm";
    public static final String HOURS_FORMAT = "HH:mm";

    /**
     * Parses a web service date, with or without milliseconds; null when the text is null or not
     * a date.
     */
    public static Date getDate(String date) {
        // Empty text returns null at once, without logging a parse error.
        if (date == null || date.isEmpty()) {
            return null;
        }
        // The format is picked by whether the text holds a dot, e.g. "2024-03-05T14:30:00.123"
        // uses the millisecond format. Because the field is SSS, ".5" is read as 5 ms, not 500.
        String format = date.contains(".") ? DEFAULT_FORMAT_MILLIS : DEFAULT_FORMAT;
        try {
            // A new formatter each call, since SimpleDateFormat is not thread-safe. Locale.US
            // keeps the digits readable whatever the device locale. The text has no zone, so it is
            // taken as device local time, and text after the seconds is ignored.
            return new SimpleDateFormat(format, Locale.US).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The time of day of a web service date, e.g. "2024-03-05T14:30:00" gives "14:30"; an empty
     * text when the date cannot be read.
     */
    public static String getHoursFromString(String date) {
        Date parsed = getDate(date);
        if (parsed == null) {
            return "";
        }
        // Formatted in the same device time zone it was parsed in, so the hours shown match the
        // text.
        return new SimpleDateFormat(HOURS_FORMAT, Locale.getDefault()).format(parsed);
    }

    /**
     * The last entry date as shown in the scan result, e.g. "05/03/2024 14:30"; the text as
     * received when it cannot be read.
     */
    public static String getLastScanDateFormat(String lastEntryDate) {
        Date parsed = getDate(lastEntryDate);
        if (parsed == null) {
            // Returns null when the input is null.
            return lastEntryDate;
        }
        return new SimpleDateFormat(DISPLAY_DATE_TIME_FORMAT, Locale.getDefault()).format(parsed);
    }

    /**
     * Now, in the web service format.
     */
    public static String getCurrentDateTime() {
        // Device local time, written with no zone or offset.
        return new SimpleDateFormat(DEFAULT_FORMAT, Locale.US).format(new Date());
    }

    /**
     * Today as used in log file names, e.g. "20240305".
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat(Utility.FILE_NM_DT_FORMAT, Locale.US).format(new Date());
    }

    /**
     * A date stored in the web service format, as shown on screen; the text as stored when it
     * cannot be read.
     */
    public static String formatTimeFromDefaultFormat(String date) {
        Date parsed = getDate(date);
        if (parsed == null) {
            return date;
        }
        return new SimpleDateFormat(DISPLAY_DATE_TIME_FORMAT, Locale.getDefault()).format(parsed);
    }
}
