/*
 * Converts date strings, second counts and the current clock into display strings, either Chinese
 * year, month and day labels or zero-padded numeric forms, and answers a date check and a clock-in
 * time check. Most formatters parse the input with the utility library's TimeUtils, load it into
 * one shared static Calendar and read fields back from it, so each call overwrites that Calendar's
 * time. The string formatters return an empty string for null or empty input. The greeting and
 * clock helpers use their own Calendar fixed to GMT+8, and the duration formatters build their
 * result in static scratch fields.
 */
package com.valdevan.common.utils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class MyTimeUtils {
    /**
     * Scratch fields written by getCountMove and getCountMove2; after a call they hold that call's
     * result and its hour, minute and second parts.
     */
    private static String CountMoveS;
    private static int hour;
    private static int min;
    private static int sen;
    /**
     * Shared by the string formatters and getMonthLastDay; each call sets its time before reading
     * fields, so no value carries over from one call to the next.
     */
    private static Calendar calendar = Calendar.getInstance();

    public static String formatTime(String str) {
        if (str != null && !str.isEmpty()) {
            // Only this formatter parses with an explicit yyyy-MM-dd pattern; the others use the
            // default pattern of TimeUtils.string2Date.
            calendar.setTime(TimeUtils.string2Date(str, "yyyy-MM-dd"));

            // Calendar.MONTH is zero-based, hence the +1; month and day are not padded, so month
            // index 2 with day 5 prints as 3月5日.
            return calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
        } else {
            return "";
        }
    }

    public static String formatTimeForCensus(String str) {
        if (str != null && !str.isEmpty()) {
            calendar.setTime(TimeUtils.string2Date(str));

            return calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            return "";
        }
    }

    public static String formatTimeForWeather(final String str) {
        if (str != null && !str.isEmpty()) {
            calendar.setTime(TimeUtils.string2Date(str));

            // Builds a compact yyyyMMdd string by padding a month or day below 10 with a leading
            // zero; month index 0 with day 7 gives the year followed by 0107.
            return calendar.get(Calendar.YEAR) + "" + ((calendar.get(Calendar.MONTH) + 1) < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : (calendar.get(Calendar.MONTH) + 1)) + "" + (calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + calendar.get(Calendar.DAY_OF_MONTH) : calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            return "";
        }
    }

    public static String MMDD(String str) {
        if (str != null && !str.isEmpty()) {
            calendar.setTime(TimeUtils.string2Date(str));

            // Drops the year and leaves month and day unpadded.
            return (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
        } else {
            return "";
        }
    }

    public static String formatTimeForR(final String str) {
        if (str != null && !str.isEmpty()) {
            calendar.setTime(TimeUtils.string2Date(str));

            // Same padding as formatTimeForWeather, joined with hyphens to give yyyy-MM-dd.
            return calendar.get(Calendar.YEAR) + "-" + ((calendar.get(Calendar.MONTH) + 1) < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : (calendar.get(Calendar.MONTH) + 1)) + "-" + (calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + calendar.get(Calendar.DAY_OF_MONTH) : calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            return "";
        }
    }

    public static String formatTimeMouth(String str) {
        if (str != null && !str.isEmpty()) {
            calendar.setTime(TimeUtils.string2Date(str));

            return calendar.get(Calendar.MONTH) + 1 + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
        } else {
            return "";
        }
    }

    public static String formatTimeToMin(String str) {
        if (str != null && !str.isEmpty()) {
            calendar.setTime(TimeUtils.string2Date(str));

            // HOUR_OF_DAY gives 0-23, and hour and minute are padded to two digits, so nine past
            // five in the morning prints as 09:05 after the date.
            return calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日 " +
                    (calendar.get(Calendar.HOUR_OF_DAY) < 10 ? "0" + calendar.get(Calendar.HOUR_OF_DAY) : calendar.get(Calendar.HOUR_OF_DAY)) + ":"
                    + (calendar.get(Calendar.MINUTE) < 10 ? "0" + calendar.get(Calendar.MINUTE) : calendar.get(Calendar.MINUTE));
        } else {
            return "";
        }
    }


    public static String getMonthLastDay(String myDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Date date;
        try {
            // Parsing yyyy-MM leaves the day at the 1st and the time at midnight.
            date = simpleDateFormat.parse(myDate);
            calendar.setTime(date);
            // Moving to the 1st of the next month and then setting day 0 makes the lenient
            // Calendar roll back to the last day of the input month; month 02 of a leap year goes
            // to 03-01 and then to 02-29.
            calendar.add(Calendar.MONTH, 1);
            calendar.set(Calendar.DAY_OF_MONTH, 0);
            return calendar.get(Calendar.YEAR) + "-" + ((calendar.get(Calendar.MONTH) + 1) < 10 ? "0" + (calendar.get(Calendar.MONTH) + 1) : (calendar.get(Calendar.MONTH) + 1)) + "-" + (calendar.get(Calendar.DAY_OF_MONTH) < 10 ? "0" + calendar.get(Calendar.DAY_OF_MONTH) : calendar.get(Calendar.DAY_OF_MONTH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when the input does not parse as yyyy-MM.
        return "";
    }

    public static String getHomeHello() {
        Calendar cd = Calendar.getInstance();
        cd.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int hour = cd.get(Calendar.HOUR_OF_DAY);
        // Hours in GMT+8 map as 7-8 morning, 9-10 forenoon, 11-12 noon and 13-17 afternoon; hours
        // 0-6 and 18-23 fall through to the evening greeting, so 06:59 gets the evening one.
        if (hour > 6) {
            if (hour < 9) {
                return "早上好！";
            } else if (hour < 11) {
                return "上午好！";
            } else if (hour < 13) {
                return "中午好！";
            } else if (hour < 18) {
                return "下午好！";
            }
        }
        return "晚上好！";
    }

    public static String getHomeCurTime() {
        Calendar cd = Calendar.getInstance();
        cd.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Pads each field by checking whether its decimal string is one character long, giving
        // HH:mm:ss in GMT+8.
        return (String.valueOf(cd.get(Calendar.HOUR_OF_DAY)).length() == 1 ? ("0" + cd.get(Calendar.HOUR_OF_DAY)) : String.valueOf(cd.get(Calendar.HOUR_OF_DAY))) + ":" + (String.valueOf(cd.get(Calendar.MINUTE)).length() == 1 ? "0" + cd.get(Calendar.MINUTE) : String.valueOf(cd.get(Calendar.MINUTE))) + ":" +
                (String.valueOf(cd.get(Calendar.SECOND)).length() == 1 ? "0" + cd.get(Calendar.SECOND) : String.valueOf(cd.get(Calendar.SECOND)));
    }


    public static String getCurrentDate() {
        return TimeUtils.millis2String(System.currentTimeMillis(), "yyyy年MM月dd日");
    }

    public static String getCountMove(int count) {
        // Reset first because the parts are appended to this static field, which still holds the
        // previous call's text.
        CountMoveS = "";
        // Splits a count of seconds: 3725 gives hour 1, minute (3725 - 3600) / 60 = 2 and second
        // 5, so 01:02:05. Hours are padded only below 10, so 100 or more hours print with three
        // digits.
        hour = count / 3600;
        min = (count - hour * 3600) / 60;
        sen = count % 60;
        if (hour < 10) {
            CountMoveS += "0" + hour + ":";
        } else {
            CountMoveS += hour + ":";
        }
        if (min < 10) {
            CountMoveS += "0" + min + ":";
        } else {
            CountMoveS += min + ":";
        }
        if (sen < 10) {
            CountMoveS += "0" + sen;
        } else {
            CountMoveS += sen;
        }
        return CountMoveS;
    }

    public static String getCountMove2(int count) {
        CountMoveS = "";
        hour = count / 3600;
        min = (count - hour * 3600) / 60;
        // Same split as getCountMove with unit suffixes, so 3725 gives 01小时02分05秒.
        sen = count % 60;
        if (hour < 10) {
            CountMoveS += "0" + hour + "小时";
        } else {
            CountMoveS += hour + "小时";

        }
        if (min < 10) {
            CountMoveS += "0" + min + "分";
        } else {
            CountMoveS += min + "分";
        }
        if (sen < 10) {
            CountMoveS += "0" + sen + "秒";
        } else {
            CountMoveS += sen + "秒";
        }
        return CountMoveS;
    }

    public static boolean isBeforeOrToday(String str) {
        boolean b = false;
        try {

            DateFormat formatCurrent = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            Calendar c1 = (Calendar) c.clone();
            // The clone keeps c's calendar settings; setTime then moves it to 00:00 of the parsed
            // day.
            c1.setTime(formatCurrent.parse(str));
            // True when now is strictly after that midnight, which holds for today and any earlier
            // day; a later day or a parse failure leaves false.
            b = c.after(c1);
        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
        }
        return b;
    }

    /***
     * 判断时间不在考勤规则内
     * **/
    public static int compareTime(int type) {
        int hour = -1;
        int result;
        try {
            // Formatting the current time as HH:mm:ss and parsing it back puts now on the same
            // base day as the two fixed times, so only the time of day is compared.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            /**
             * 当前时间
             */
            Date now = sdf.parse(TimeUtils.millis2String(System.currentTimeMillis(), sdf));
            /**
             * 规定最早打卡时间
             */
            Date beginTime = sdf.parse("09:30:00");
            /**
             * 规定最晚打卡时间
             */
            Date endTime = sdf.parse("17:30:00");
            //当前时间等于最早打卡时间

            if (type == -1 && (now.getTime() == beginTime.getTime())) {
                hour = 0;
            } else {
                hour = -1;
            }
            //时间进行比较

            Calendar nowCal = Calendar.getInstance();
            nowCal.setTime(now);

            Calendar beginCal = Calendar.getInstance();
            beginCal.setTime(beginTime);

            Calendar endCal = Calendar.getInstance();
            endCal.setTime(endTime);

            // Default 1 means outside the rule. For type -1 it stays 1 before 09:30:00 and becomes
            // 2 from 09:30:00 on; for any other type it becomes 3 up to and including 17:30:00 and
            // stays 1 after.
            result = 1;
            if (type == -1) {
                //上班
                if (!nowCal.before(beginCal)) {
                    result = 2;
                }
            } else if (!nowCal.after(endCal)) {
                //下班
                result = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // Every parse happens before hour is assigned, so a parse failure returns hour's
            // initial -1.
            result = hour;
        }
        return result;
    }
}
