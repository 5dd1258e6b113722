/*
 * Reads the current date in the GMT+08 zone on each broadcast and calls ReloadNotifier when the
 * day differs from the one this instance saw before.
 */
package cn.jaldenex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.emoji.listener.ReloadNotifier;

import java.util.Calendar;
import java.util.TimeZone;

public class MinuteTimeTickReceiver extends BroadcastReceiver {
    /**
     * Zero until the first broadcast; the locals in onReceive shadow them, so they are reached
     * only through this.
     */
    public int year, month, day;

    @Override
    public void onReceive(Context context, Intent intent) {
        Calendar calendar;
        TimeZone chinaTimeZone = TimeZone.getTimeZone("GMT+08");
        // 此处的calendar默认为当前系统的时区
        calendar = Calendar.getInstance();
        // 如果calendar设置为中国时区，那么其时间数据就是中国时区的时间数据
        calendar.setTimeZone(chinaTimeZone);

        // 获取当前年月日
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the stored month runs from 1 to 12.
        int month = 1 + calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (year != this.year || this.month != month || this.day != day) {
            // The first broadcast only records the date. Later, if day 14 was stored and 15 is
            // read, onReload runs once and 15 is kept.
            if (this.year != 0) {
                ReloadNotifier.getInstance().onReload();
            }
            this.year = year;
            this.month = month;
            this.day = day;
        }
    }
}
