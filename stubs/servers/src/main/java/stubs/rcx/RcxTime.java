/*
 * Stand-in for the RCX web service: the date and time forms it reads and writes. Times are local
 * times without zone ("2024-03-05T10:00:00", or with ".SSS"), in the server's own zone, as the app
 * sends and parses them.
 */
package stubs.rcx;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

final class RcxTime {

    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter MILLIS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    private RcxTime() {
    }

    static LocalDateTime now() {
        return LocalDateTime.now(ZoneId.systemDefault());
    }

    static LocalDateTime local(Instant instant) {
        return LocalDateTime.ofInstant(instant, ZoneId.systemDefault());
    }

    /** A date, a local date-time or one with an offset; null if blank or not a date. */
    static LocalDateTime parse(String text) {
        if (text == null || text.isBlank()) return null;
        String t = text.trim();
        try {
            return LocalDateTime.parse(t);
        } catch (DateTimeParseException ignored) {
            // try the other forms
        }
        try {
            return LocalDateTime.ofInstant(OffsetDateTime.parse(t).toInstant(), ZoneId.systemDefault());
        } catch (DateTimeParseException ignored) {
            // try the other forms
        }
        try {
            return LocalDate.parse(t).atStartOfDay();
        } catch (DateTimeParseException ignored) {
            return null;
        }
    }

    /** A subscription's date, as the app cuts it to yyyy-MM-dd: "2099-12-31T23:59:59". */
    static String format(LocalDateTime t) {
        return t == null ? null : SECONDS.format(t);
    }

    /** A log's creation date: "2024-03-05T10:00:00.123". */
    static String formatMillis(LocalDateTime t) {
        return t == null ? null : MILLIS.format(t);
    }
}
