/*
 * Date and time helpers over SimpleDateFormat and Calendar: parsing and formatting with fixed
 * patterns, epoch-millisecond boundaries relative to now, hour and five-minute keys, date
 * arithmetic, period start and end, and same-period tests. Each method builds its own formatter or
 * Calendar, so calls share no state. Where no locale is passed, the device default locale and time
 * zone apply. The key builders chain the boundary methods into formatHour and formatMinute.
 */
package app.storage.upload.core.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String COMPACT_PATTERN = "yyyyMMddHHmmss";
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String TIME_PATTERN = "HH:mm:ss";
    public static final String SHORT_TIME_PATTERN = "HH:mm";
    public static final String DATETIME_PATTERN = DATE_PATTERN + " " + TIME_PATTERN;
    /**
     * Both patterns append dash-separated clock fields to the date, giving keys of the form
     * yyyy-MM-dd-HH-mm and yyyy-MM-dd-HH.
     */
    public static final String MINUTE_PATTERN = DATE_PATTERN + "-HH-mm";
    public static final String HOUR_PATTERN = DATE_PATTERN + "-HH";
    public static final String DAY_PATTERN_ALT = "%Y-%m-%d";
    public static final String HOUR_PATTERN_ALT = "%Y-%m-%d-%H";
    /**
     * Paired with LOCALE_US in formatLogDate, so the month abbreviation is English whatever the
     * device locale.
     */
    public static final String LOG_DATE_PATTERN = "dd/MMM/yyyy";
    public static final Locale LOCALE_US = Locale.US;

    public static final int DEFAULT_COUNT = 1;

    public static Date parseDate(String dateStr, String formatStr) {
        DateFormat format = new SimpleDateFormat(formatStr);
        Date date = null;
        try {
            // Parse failures are swallowed and give null; the formatter keeps DateFormat's default
            // lenient parsing.
            date = format.parse(dateStr);
        } catch (ParseException e) {

        }
        return date;
    }

    public static String format(Date date, String formatStr) {
        DateFormat format = new SimpleDateFormat(formatStr);
        return format.format(date);
    }

    public static Date parseDateWithLocale(String dateStr, String formatStr, Locale locale) {
        DateFormat format = new SimpleDateFormat(formatStr, locale);
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            // Unlike parseDate, this prints the failure, but the result is still null.
            e.printStackTrace();
        }
        return date;
    }

    public static String formatLogDate(Date date) {
        return new SimpleDateFormat(LOG_DATE_PATTERN, LOCALE_US).format(date);
    }

    public static long todayStartMillis() {
        Calendar today = Calendar.getInstance();
        // Hour through millisecond are cleared, leaving local midnight at the start of today.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTimeInMillis();
    }

    public static long yesterdayStartMillis() {
        Calendar yesterday = Calendar.getInstance();
        // The day is moved back before the time is cleared, so Calendar handles month and year
        // rollover.
        yesterday.add(Calendar.DATE, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 0);
        yesterday.set(Calendar.MINUTE, 0);
        yesterday.set(Calendar.SECOND, 0);
        yesterday.set(Calendar.MILLISECOND, 0);
        return yesterday.getTimeInMillis();
    }

    public static Date yesterdayStart() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 0);
        yesterday.set(Calendar.MINUTE, 0);
        yesterday.set(Calendar.SECOND, 0);
        yesterday.set(Calendar.MILLISECOND, 0);
        return new Date(yesterday.getTimeInMillis());
    }

    public static long halfPastLastHourMillis() {
        Calendar calendar = Calendar.getInstance();
        // Example: at 14:10 the hour moves to 13 and the minute is set to 30, giving 13:30:00.000;
        // at 14:50 the result is still 13:30.
        calendar.add(Calendar.HOUR_OF_DAY, -1);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long previousHourStartMillis() {
        return doGetHourStartMillis(1);
    }

    public static long twoHourStartMillisAgo() {
        return doGetHourStartMillis(2);
    }

    public static long doGetHourStartMillis(int count) {
        Calendar calendar = Calendar.getInstance();
        // Example: at 14:25 with count 2, this moves to 12:25 and then clears to 12:00:00.000;
        // count 0 gives the start of the current hour.
        calendar.add(Calendar.HOUR_OF_DAY, count * -1);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long daysFromNowMillis(int days) {
        Calendar calendar = Calendar.getInstance();
        // Only the date moves; the current time of day is kept, and negative days go back.
        calendar.add(Calendar.DATE, days);
        return calendar.getTimeInMillis();
    }

    public static String[] recentHourKeys() {
        // The current instant needs no rounding, because the hour pattern drops minutes and
        // seconds.
        String curHourKey = formatHour(System.currentTimeMillis());
        String preHourKey = formatHour(previousHourStartMillis());
        return new String[]{curHourKey, preHourKey};
    }

    public static String[] recentThreeHourKeys() {
        String curHourKey = formatHour(System.currentTimeMillis());
        String preHourKey = formatHour(previousHourStartMillis());
        String twoPreHourKey = formatHour(twoHourStartMillisAgo());
        return new String[]{curHourKey, preHourKey, twoPreHourKey};
    }

    public static String formatDate(long timeMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN);
        return simpleDateFormat.format(new Date(timeMillis));
    }

    public static String formatHour(long timeMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(HOUR_PATTERN);
        return simpleDateFormat.format(new Date(timeMillis));
    }

    public static String formatMinute(long timeMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(MINUTE_PATTERN);
        return simpleDateFormat.format(new Date(timeMillis));
    }

    public static String formatCompact(long timeMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(COMPACT_PATTERN);
        return simpleDateFormat.format(new Date(timeMillis));
    }

    public static String formatFiveMinuteBucket(long timeMillis) {
        // Integer division by 300,000 ms drops the remainder, flooring to a five-minute step
        // counted from the epoch; e.g. 1,000,000 becomes 900,000.
        long fiveMinuteBucketMillis = timeMillis / (1000 * 60 * 5) * (1000 * 60 * 5);
        return formatMinute(fiveMinuteBucketMillis);
    }

    /**
     * 计算两个时间之间相差的时间，支持 天、小时、分、秒
     */
    public static long timeDifference(Date date, Date date2, int calendarFiled) {
        long diff = 0;
        try {
            // The difference is date2 minus date, so every component comes out negative when date2
            // is earlier.
            long millionSeconds = date2.getTime() - date.getTime();
            // 计算差多少天
            long days = millionSeconds / (1000 * 60 * 60 * 24);

            // 计算差多少小时
            long hours = millionSeconds % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);

            // 计算差多少分钟
            long minutes = millionSeconds % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60);

            // 计算差多少秒
            switch (calendarFiled) {
                // Each case returns only its own component of the split, not a total: for
                // 90,061,000 ms (1 day, 1 hour, 1 minute, 1 second) every case gives 1. Any other
                // field, HOUR_OF_DAY included, matches no case and leaves 0.
                case Calendar.SECOND:
                    long seconds = millionSeconds % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / 1000;
                    diff = seconds;
                    break;
                case Calendar.MINUTE:
                    diff = minutes;
                    break;
                case Calendar.HOUR:
                    diff = hours;
                    break;
                case Calendar.DATE:
                    diff = days;
                    break;
            }
        } catch (Exception e) {
            // A null date fails inside the try, so the trace is printed and 0 is returned.
            e.printStackTrace();
        }
        return diff;
    }

    public static Date addSeconds(final int amount, final Date startDate) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(startDate);
        // Calendar.add carries overflow into larger fields, so adding 90 seconds to 10:59:00 gives
        // 11:00:30.
        startCal.add(Calendar.SECOND, amount);
        return startCal.getTime();
    }

    public static Date addMinutes(final int amount, final Date startDate) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(startDate);
        startCal.add(Calendar.MINUTE, amount);
        return startCal.getTime();
    }

    public static Date addHours(final int amount, final Date startDate) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(startDate);
        // Adding to HOUR shifts by whole hours, the same as HOUR_OF_DAY would.
        startCal.add(Calendar.HOUR, amount);
        return startCal.getTime();
    }

    public static Date addDays(final int amount, final Date startDate) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(startDate);
        // Days are calendar days, so across a daylight-saving change the wall-clock time is kept
        // rather than exactly 24 hours.
        startCal.add(Calendar.DATE, amount);
        return startCal.getTime();
    }

    public static Date minutesAgo(final int minutes) {
        Calendar today = Calendar.getInstance();
        today.add(Calendar.MINUTE, -minutes);
        // Seconds and milliseconds are cleared after the shift, giving the start of the minute
        // that many minutes ago.
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return new Date(today.getTimeInMillis());
    }

    public static Date monthsAgo(final int months) {
        Calendar today = Calendar.getInstance();
        // Month arithmetic clamps the day, so going back from day 31 into a 30-day month lands on
        // day 30; the time is kept.
        today.add(Calendar.MONTH, -months);
        return new Date(today.getTimeInMillis());
    }

    public static Date startOfDayDaysAgo(final int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        // A daysAgo of 0 means today, and a negative value moves forward.
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date endOfDayDaysAgo(final int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // Together with startOfDayDaysAgo, this bounds the same day inclusively, ending at
        // 23:59:59.999.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    public static Date startOfHour(final Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 00);
        calendar.set(Calendar.MILLISECOND, 00);
        return calendar.getTime();
    }

    public static Date endOfHour(final Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // Milliseconds are set to 0, so the result is minute 59, second 59, millisecond 0.
        calendar.set(Calendar.MILLISECOND, 00);
        return calendar.getTime();
    }

    public static Date startOfDay(final Date date) {
        try {
            // Works on a copy, so the caller's Date is unchanged; the deprecated setters clear
            // hour, minute and second but leave the milliseconds as they were.
            Date result = new Date(date.getTime());
            result.setHours(0);
            result.setMinutes(0);
            result.setSeconds(0);
            return result;
        } catch (Exception e) {
            // Any failure, such as a null date, is rethrown wrapped in RuntimeException.
            throw new RuntimeException(e);
        }
    }

    public static Date startOfWeek(final Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // With Monday first, the Monday chosen is the one that opens the week holding date; the
        // time of day is kept.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return calendar.getTime();
    }

    public static Date startOfMonth(final Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public static Date endOfMonth(final Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum gives the month's real length, e.g. 29 for a leap-year February; the
        // time of day is kept.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    // <editor-fold desc="boolean">
    public static boolean isSameDay(Date today, Date targetDay) {
        // The two yyyy-MM-dd strings in the default time zone must match, so year, month and day
        // all count.
        return format(today, DATE_PATTERN).equals(format(targetDay, DATE_PATTERN));
    }

    public static boolean isSameWeek(Date today, Date targetDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        // Each date is moved to the first day of its week under the default locale, and that day's
        // year and day-of-year are compared; todayWeek and targetWeek hold day-of-year values.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        int todayYear = calendar.get(Calendar.YEAR);
        int todayWeek = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTime(targetDay);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        int targetYear = calendar.get(Calendar.YEAR);
        int targetWeek = calendar.get(Calendar.DAY_OF_YEAR);
        return todayYear == targetYear && todayWeek == targetWeek;
    }

    public static boolean isSameMonth(Date today, Date targetDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        int todayYear = calendar.get(Calendar.YEAR);
        int todayMonth = calendar.get(Calendar.MONTH);
        calendar.setTime(targetDay);
        int targetYear = calendar.get(Calendar.YEAR);
        int targetMonth = calendar.get(Calendar.MONTH);
        // The year is compared too, so the same month in different years gives false.
        return todayYear == targetYear && todayMonth == targetMonth;
    }

    public static boolean isSameDayOfYear(Date today, Date targetDay){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        int todayMonth = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTime(targetDay);
        int targetMonth = calendar.get(Calendar.DAY_OF_YEAR);
        // Only day-of-year numbers are compared, with no year, so day 45 of any two years matches.
        return todayMonth == targetMonth;
    }

    public static boolean isSameDayOfMonth(Long today, Long targetDay){
        Calendar calendar = Calendar.getInstance();
        // The Long arguments are unboxed, so a null throws NullPointerException; only the day of
        // month is compared, so the 5th of one month matches the 5th of any other.
        calendar.setTimeInMillis(today);
        int todayMonth = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTimeInMillis(targetDay);
        int targetMonth = calendar.get(Calendar.DAY_OF_MONTH);
        return todayMonth == targetMonth;
    }
    // </editor-fold>

}
