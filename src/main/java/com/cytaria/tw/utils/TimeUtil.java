/*
 * Formats and parses dates with SimpleDateFormat in the device's default time zone, and drives two
 * on-screen countdowns whose text comes from calculatTime. The four-argument constructor starts a
 * background thread that recomputes the remaining time each second and posts the text to the
 * TextView through the Activity's UI thread. startCountdown instead decrements a stored second
 * count through a Handler on the thread that built the object. The static helpers convert between
 * epoch values and strings; some take milliseconds and others seconds, and the static parse
 * helpers return 0 or null on bad input.
 */
package com.cytaria.tw.utils;

import android.app.Activity;
import android.os.Handler;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    private String timeContent;

    private long timeEnd;
    private boolean flag = true;
    private long timeNew;
    private Date date;

    private SimpleDateFormat sf;
    private TextView tx;
    private Activity activity;
    private SimpleDateFormat formatter;

    public TimeUtil() {
    }

    /**
     * Counting starts at once, with two modes: pass timeNew as 0 and a target like
     * "2024年01月02日03:04:05" in timeContent, or an epoch-millisecond target in timeNew with an
     * empty timeContent.
     */
    public TimeUtil(long timeNew, String timeContent, TextView tx, Activity activity) {
        this.timeNew = timeNew;
        this.tx = tx;
        this.timeContent = timeContent;
        this.activity = activity;
        new MyThread().start();
    }

    class MyThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (flag) {
                try {
                    // Sleeping before the first update leaves the TextView's old text in place for
                    // the first second.
                    sleep(1000);
                    if (timeNew == 0) {
                        timeEnd = parseTargetTime(timeContent) - System.currentTimeMillis();
                        if (timeEnd <= 0) {
                            // Clearing flag still lets this tick render; the non-positive
                            // remainder makes calculatTime show zeros, and then the loop exits.
                            flag = false;
                        }
                    } else {
                        if (timeContent.equals("")) {
                            timeEnd = timeNew - System.currentTimeMillis();
                            if (timeEnd <= 0) {
                                flag = false;
                            }

                        }
                    }
                    // timeEnd is in milliseconds; calculatTime splits seconds.
                    String time = calculatTime(timeEnd / 1000);
                    activity.runOnUiThread(new Runnable() { // 这个方法是必须在UI线程操作，否则会报错的
                        @Override
                        public void run() {
                            tx.setText(time);
                        }
                    });

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Splits seconds by repeated subtraction: 90061 gives 1 day (86400), then 3661 gives 1 hour,
     * 61 gives 1 minute and 1 second, returned as "01天01时01分01秒".
     */
    public String calculatTime(long totalSeconds) {
        int day, hour, minute, second;
        day = (int) totalSeconds / (24 * 60 * 60);
        hour = (int) (totalSeconds - (day * 60 * 24 * 60)) / (60 * 60);
        minute = (int) (totalSeconds - (day * 60 * 24 * 60) - (hour * 60 * 60)) / 60;
        second = (int) (totalSeconds - (day * 60 * 24 * 60) - (hour * 60 * 60) - (minute * 60));
        // This check runs after the split, so zero or negative input, such as an elapsed target,
        // returns this unpadded text instead of the two-digit form.
        if (totalSeconds <= 0) {
            return "0天0时0分0秒";
        }
        if (second >= 60) {
            second %= 60;
            minute = minute + (second / 60);
        }
        if (minute >= 60) {
            minute %= 60;
            hour = hour + (minute / 60);
        }
        if (hour >= 24) {
            hour %= 24;
            day = day + (hour / 24);
        }

        // Values under 10 get a leading zero; larger ones print in full, so 120 days shows as
        // "120天".
        String sd = day < 10 ? "0" + day : day + "";
        String sh = hour < 10 ? "0" + hour : hour + "";
        String sm = minute < 10 ? "0" + minute : minute + "";
        String ss = second < 10 ? "0" + second : second + "";
        return sd + "天" + sh + "时" + sm + "分" + ss + "秒";
    }

    /**
     * Expects text such as "2024年01月02日03:04:05". On a parse failure, date keeps whatever value it
     * held before, and with none yet the target is 0, so the countdown ends at once.
     */
    private long parseTargetTime(String time) {

        sf = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
        try {
            date = sf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? 0 : date.getTime();

    }

    public static long getSecondsOfDateTime(String time) {

        // Returns epoch seconds for text like "2024-01-02 03:04", or 0 when parsing fails.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = sf.parse(time);
            return date.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;

    }

    public static long getSecondsOfDate(String time) {

        // Same as getSecondsOfDateTime but for a date alone, taken at local midnight; 0 on parse
        // failure.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sf.parse(time);
            return date.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * Example: on March 10 with billDate 15 and repayDate 5, the bill falls in February and the
     * repayment in April, giving {2, 15, 4, 5}.
     */
    public static int[] getBillAndRepayDate(int billDate, int repayDate) {
        //账单日月、账单日天、还款日月、还款日天
        int[] date = new int[]{0, 0, 0, 0};
        long nowTime = System.currentTimeMillis();
        String strToDay = getStringDate(nowTime, "dd");
        String strToMonth = getStringDate(nowTime, "MM");
        int toMonth = Integer.parseInt(strToMonth);
        int toDay = Integer.parseInt(strToDay);
        int billDay = billDate;
        int billMonth = toMonth;
        int repayDay = repayDate;
        int repayMonth = toMonth;

        // A bill day later than today means this cycle's bill was in the previous month, and January
        // wraps to 12.
        if (billDate > toDay) {
            billMonth = toMonth == 1 ? 12 : toMonth - 1;
        }
        date[0] = billMonth;
        date[1] = billDay;

        // A repayment day already past this month moves to the next month, with December wrapping
        // to 1.
        if (repayDate < toDay) {
            if (toMonth == 12) {
                repayMonth = 1;
            } else {
                repayMonth = toMonth + 1;
            }
        }
        date[2] = repayMonth;
        date[3] = repayDay;
        return date;
    }

    public static String getStringKey(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
        return formatter.format(new Date(date));
    }

    public static String getStringDate(Long date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(new Date(date));
    }

    public static String getStringDate(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(new Date(date));
    }

    /**
     * Takes epoch seconds, not milliseconds, hence the multiplication; getStringDate_5 and
     * getStringDate_6 do the same.
     */
    public static String getStringDateToHourAndMunite(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(new Date(date * 1000));
    }

    public static String getStringDate1(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        return formatter.format(new Date(date));
    }

    public static String getStringDate_2(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date(date));
    }

    public static String getStringDate_3(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
        return formatter.format(new Date(date));
    }

    public static String getStringDate_4(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd\nHH:mm");
        return formatter.format(new Date(date));
    }

    public static String getStringDate_5(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        return formatter.format(new Date(date * 1000));
    }

    public static String getStringDate_6(Long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        return formatter.format(new Date(date * 1000));
    }

    public static String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        return sf.format(d);
    }

    /**
     * Calendar months start at 0, so month 0 is January; seconds and milliseconds keep the current
     * time's values, because set does not clear them.
     */
    public static long getTimeInMillis(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day, hour, minute);
        return c.getTimeInMillis();
    }

    /**
     * Counts seconds down by one each second into textView, and stops once it reaches zero.
     */
    public void startCountdown(Long seconds, TextView textView) {
        this.textView = textView;
        this.longTime = seconds;
        // The first decrement happens one second after this call.
        handler.postDelayed(runnable, 1000);
    }

    private TextView textView;
    private Long longTime;
    /**
     * Built with the Looper of the thread that constructs TimeUtil, so the object has to be
     * created on a Looper thread such as the main thread, where the runnable then runs and can
     * touch the TextView.
     */
    Handler handler = new Handler();

    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Decrementing before display means startCountdown(3, tv) shows 2, 1 and 0 over three
            // seconds, then stops rescheduling.
            longTime--;
            textView.setText(calculatTime(longTime));
            if (longTime > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Returns epoch seconds as a string for text like "2024年01月02日", or null when parsing fails.
     */
    public static String getTime(String user_time) {
        String re_time = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date d;
        try {
            d = sdf.parse(user_time);
            re_time = String.valueOf(d.getTime() / 1000);
        } catch (ParseException e) {

        }
        return re_time;
    }

    /**
     * 获取时间戳
     */
    public static long getLongTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * 获取时间戳并转换成字符串
     */
    public static String getStringTimestamp() {
        String unixTimeGMT = "";
        try {
            long unixTime = System.currentTimeMillis();
            // The current time in milliseconds, as decimal text.
            unixTimeGMT = unixTime + "";
        } catch (Exception e) {
        }
        return unixTimeGMT;
    }

    /**
     * 获取当前的日期时间
     */
    public static String getThisDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return sdf.format(date);
    }

    /**
     * 判断两个时间是否相差超过一天
     */
    public static boolean getTimeDay() {
        Date date1 = new Date();
        Date date2 = new Date();
        return date2.getTime() - date1.getTime() > 24 * 60 * 60 * 1000;
    }

}
