package apc.clean.ui;

import java.util.Calendar;

/**
 * Starts of the time filter's ranges: midnight of the day six days, one month or three months
 * before the given time.
 */
public class TimeRangeUtils {

    public static long getSevenDaysStart(long now) {
        return startOfDay(now, Calendar.DAY_OF_YEAR, -6);
    }

    public static long getLastMonthStart(long now) {
        return startOfDay(now, Calendar.MONTH, -1);
    }

    public static long getLastThreeMonthsStart(long now) {
        return startOfDay(now, Calendar.MONTH, -3);
    }

    private static long startOfDay(long now, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.add(field, amount);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
