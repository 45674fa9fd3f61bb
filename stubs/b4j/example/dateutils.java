// Stand-in for the B4J library DateUtils: date helpers over java.time (local time zone).
package b4j.example;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;

public class dateutils {
    /** Ticks (ms) of year/month/day at 00:00 local time. */
    public static long _setdate(int years, int months, int days) {
        return LocalDate.of(years, months, days).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static int _numberofdaysinmonth(int month, int year) {
        return YearMonth.of(year, month).lengthOfMonth();
    }

    /** Adds the period in local calendar terms (a day keeps the wall clock time across DST changes). */
    public static long _addperiod(long ticks, _period p) {
        return ZonedDateTime.ofInstant(Instant.ofEpochMilli(ticks), ZoneId.systemDefault()).plusDays(p.Days).toInstant().toEpochMilli();
    }

    public static class _period {
        public boolean IsInitialized;
        public int Days;

        public void Initialize() {
            IsInitialized = true;
            Days = 0;
        }
    }
}
