/*
 * Turns timestamps into date and time text, mostly Chinese labels and fixed patterns, through a
 * singleton that loads localized week names from resources when it is built. The relative
 * formatters measure against the current time and fall back to MM-dd for the current year, or
 * yyyy-MM-dd for earlier years. getWeekName and getWeekIndex reuse one Calendar field, resetting
 * its time on each call. Building the singleton also passes the Application to CountdownTimer,
 * creating that singleton if needed.
 */
package app.core.manager.common.time;

import android.app.Application;

import app.ui.input.ListenerList;

import cn.jaldenex.R;
import cn.jaldenex.application.BoxApplication;

import java.net.URL;
import java.net.URLConnection;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * 时间相关格式化
 */
public class DateFormatter<T> extends ListenerList<T> {
    /**
     * 一秒钟
     */
    public static final long MILLIS_PER_SECOND = 1000;
    /**
     * 一分钟
     */
    public static final long MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
    /**
     * 一小时
     */
    public static final long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
    /**
     * 一天
     */
    public static final long MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;
    /**
     * 一周
     */
    public static final long MILLIS_PER_WEEK = MILLIS_PER_DAY * 7;
    public static volatile DateFormatter instance = null;
    public Application app = null;
    /**
     * 日历
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, so the resource array must start with Sunday
     * (DAY_OF_WEEK 1 becomes index 0).
     */
    public String[] weekNames = null;

    /**
     * 构造函数
     */
    public DateFormatter() {
        init(BoxApplication.instance);
    }

    /**
     * getMonth() counts from 0, hence the +1; a zero or negative time yields an empty string.
     */
    public static String formatMonthDayOpen(long time) {
        if (time > 0) {
            Date date = new Date(time);
            return String.format("%s月%s日开测", date.getMonth() + 1, date.getDate());
        } else {
            return "";
        }
    }

    public static String formatMonthDayDeadline(long time) {
        if (time > 0) {
            Date date = new Date(time);
            return String.format("%s月%s日截止测试", date.getMonth() + 1, date.getDate());
        } else {
            return "";
        }
    }

    public static DateFormatter getInstance() {
        if (instance == null) {
            synchronized (DateFormatter.class) {
                if (instance == null) {
                    instance = new DateFormatter();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     */
    private void init(Application application) {
        app = application;
        weekNames = this.app.getResources().getStringArray(R.array.week_names);
        // Building this singleton therefore also builds the CountdownTimer singleton.
        CountdownTimer.getInstance().setApplication(app);
    }

    /**
     * 返回星期名，如星期五
     *
     * @param timestamp ms
     */
    public String getWeekName(long timestamp) {
        calendar.setTimeInMillis(timestamp);
        // For a Friday, DAY_OF_WEEK is 6, giving weekNames[5].
        return weekNames[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public int getWeekIndex(long timestamp) {
        calendar.setTimeInMillis(timestamp);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 判断是不是超过一星期
     */
    public boolean isOlderThanWeek(long time) {
        // Exactly 604,800,000 ms (seven days) ago already counts as older than a week.
        return System.currentTimeMillis() - time >= MILLIS_PER_WEEK;
    }

    /**
     * Returns the epoch time of that clock time on 1 January 1970 in the default zone, or 0 when
     * parsing fails.
     */
    public long parseHourMinute(String timeStr) {
        long time = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat();
            format.applyPattern("HH:mm");
            time = format.parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public String formatRelativeDay(long timestamp) {
        long currentTimestamp = System.currentTimeMillis();
        long deltaTimestamp = currentTimestamp - timestamp;

        // Rounds now down to a whole UTC day and subtracts the zone's raw offset, which does not
        // include daylight saving. In a +8h zone at 10:00 UTC, this gives 16:00 UTC of the
        // previous day, which is local midnight.
        long todayTime = (currentTimestamp / MILLIS_PER_DAY) * MILLIS_PER_DAY - TimeZone.getDefault().getRawOffset();

        // Timestamps in the future also fall here and read as today.
        if (todayTime <= timestamp) {
            return "今天";
        }
        if (todayTime - timestamp < MILLIS_PER_DAY) {
            return "昨天";
        }

        // Before yesterday's start, at least one whole day has passed, so this prints 1, 2 or 3
        // days; four or more fall through to a date.
        long deltaDay = deltaTimestamp / MILLIS_PER_DAY;
        if (deltaDay < 4) {
            return String.format("%d天前", deltaDay);
        }

        Date date = new Date(timestamp);
        Date curDate = new Date(System.currentTimeMillis());
        // A timestamp from an earlier calendar year gets the full date, and one from the current
        // year gets only month and day.
        if (curDate.getYear() > date.getYear()) {
            SimpleDateFormat format = new SimpleDateFormat();
            format.applyPattern("yyyy-MM-dd");
            return format.format(date);
        } else {
            SimpleDateFormat format = new SimpleDateFormat();
            format.applyPattern("MM-dd");
            return format.format(date);
        }
    }

    public String formatRelativeTime(Long timestamp) {
        long currentTimestamp = System.currentTimeMillis();
        long deltaTimestamp = currentTimestamp - timestamp;

        // 150,000 ms ago gives "2分钟前"; the minute and hour counts are truncated, not rounded.
        if (deltaTimestamp < MILLIS_PER_MINUTE) {
            return "刚刚";
        }
        if (deltaTimestamp < MILLIS_PER_HOUR) {
            return String.format("%d分钟前", deltaTimestamp / MILLIS_PER_MINUTE);
        }

        long todayTime = (currentTimestamp / MILLIS_PER_DAY) * MILLIS_PER_DAY - TimeZone.getDefault().getRawOffset();

        // Since local midnight and at least an hour old, it prints whole hours, so 3.5 h ago gives
        // "3小时前".
        if (todayTime <= timestamp) {
            return String.format("%d小时前", deltaTimestamp / MILLIS_PER_HOUR);
        }
        if (todayTime - timestamp < MILLIS_PER_DAY) {
            return "昨天";
        }

        Date date = new Date(timestamp);
        Date curDate = new Date(System.currentTimeMillis());
        if (curDate.getYear() > date.getYear()) {
            SimpleDateFormat format = new SimpleDateFormat();
            format.applyPattern("yyyy-MM-dd");
            return format.format(date);
        } else {
            SimpleDateFormat format = new SimpleDateFormat();
            format.applyPattern("MM-dd");
            return format.format(date);
        }
    }

    // 返回XX小时前
    public String formatElapsed(Long timestamp) {
        // Unlike formatRelativeTime, this uses only elapsed time, not calendar days: 25 hours ago
        // already prints a date.
        long delta = System.currentTimeMillis() - timestamp;
        if (delta < MILLIS_PER_MINUTE) {
            return "刚刚";
        } else if (delta < MILLIS_PER_HOUR) {
            return String.format("%d分钟前", delta / MILLIS_PER_MINUTE);
        } else if (delta < MILLIS_PER_DAY) {
            return String.format("%d小时前", delta / MILLIS_PER_HOUR);
        } else {
            Date date = new Date(timestamp);
            Date curDate = new Date(System.currentTimeMillis());
            if (curDate.getYear() > date.getYear()) {
                SimpleDateFormat format = new SimpleDateFormat();
                format.applyPattern("yyyy-MM-dd");
                return format.format(date);
            } else {
                SimpleDateFormat format = new SimpleDateFormat();
                format.applyPattern("MM-dd");
                return format.format(date);
            }
        }
    }

    /**
     * 返回yyyy-MM-dd HH:mm
     */
    public String formatDateMinute(long time) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat();
        format.applyPattern("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    public String formatShortDate(long time) {
        Date date = new Date(time);
        Date curDate = new Date(System.currentTimeMillis());
        if (curDate.getYear() > date.getYear()) {
            SimpleDateFormat format = new SimpleDateFormat();
            format.applyPattern("yyyy-MM-dd");
            return format.format(date);
        } else {
            SimpleDateFormat format = new SimpleDateFormat();
            format.applyPattern("MM-dd");
            return format.format(date);
        }
    }

    /**
     * 返回多少分钟
     */
    public String formatMinutes(long time) {
        return String.format("%d分钟", time / MILLIS_PER_MINUTE);
    }

    public long getNetworkTime() {
        // The local clock is the fallback if the request throws anywhere.
        long result = System.currentTimeMillis();
        try {
            URL url = new URL("https://www.timehost.example");
            URLConnection uc = url.openConnection();
            uc.connect();
            // URLConnection.getDate returns the response's Date header as epoch ms, or 0 when the
            // header is absent. The call blocks on the network, and on Android's main thread the
            // exception is caught, giving local time.
            result = uc.getDate();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 格式化成 2017.12.19
     */
    public String formatDateDot(Long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat();
        format.applyPattern("yyyy.MM.dd");
        return format.format(new Date(timestamp));
    }


    /**
     * 格式化成 12-19
     */
    public String formatMonthDay(Long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat();
        format.applyPattern("MM-dd");
        return format.format(new Date(timestamp));
    }

    /**
     * 格式化成 2017-12-19
     */
    public String formatDateDash(Long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat();
        format.applyPattern("yyyy-MM-dd");
        return format.format(new Date(timestamp));
    }

    /**
     * 格式化成 2017-12-19 11:23:45
     */
    public String formatDateTimeSeconds(Long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat();
        format.applyPattern("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(timestamp));
    }

    /**
     * 格式化成 2017年10月07日
     */
    public String formatChineseDate(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat();
        format.applyPattern("yyyy年MM月dd日");
        return format.format(new Date(timestamp));
    }

    /**
     * 格式化成 11:23
     */
    public String formatHourMinute(Long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat();
        format.applyPattern("HH:mm");
        return format.format(new Date(timestamp));
    }
    /**
     * 格式化成 11-23
     */
    public String formatHourMinuteDash(Long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat();
        format.applyPattern("HH-mm");
        return format.format(new Date(timestamp));
    }

    // 自1970年起的天数，从1开始计
    public int getDays9PM(long timestamp) {
        // Whole UTC days since the epoch plus one, so 0 gives 1 and 86,400,000 gives 2.
        return (int) (timestamp / MILLIS_PER_DAY) + 1;
    }

    // 秒数格式化为 mm:ss，超过一小时或要求显示小时时为 HH:mm:ss
    public static String formatDuration(long seconds, boolean showHours) {
        // Hours appear when asked for or past 3600 s: 3725 gives "01:02:05", while exactly 3600
        // gives "60:00".
        if (showHours || seconds > 3600) {
            long hour = seconds / 3600;
            seconds -= 3600 * hour;
            return String.format("%02d:%02d:%02d", hour, seconds / 60, seconds % 60);

        } else {
            return String.format("%02d:%02d", seconds / 60, seconds % 60);
        }
    }

}
