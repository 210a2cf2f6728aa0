/*
 * Formats, parses and compares dates using SimpleDateFormat instances cached per pattern, so each
 * thread gets its own formatter. Every format and parse call goes through getSdf, which lazily
 * creates one ThreadLocal per pattern string in a shared map. The other helpers build on format or
 * read the clock directly.
 */
package cn.zalrolix.lib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JDateUtil {

    /**
     * Guards creation of new map entries so two threads asking for an unseen pattern cannot both
     * install a ThreadLocal.
     */
    private static final Object lockObj = new Object();

    private static Map<String, ThreadLocal<SimpleDateFormat>> sdfMap = new ConcurrentHashMap<>();

    /**
     * Double-checked lookup: the unsynchronized get serves the common case, and the second get
     * inside the lock catches a pattern another thread added meanwhile. SimpleDateFormat is not
     * thread-safe, so the ThreadLocal hands each thread its own instance.
     */
    private static SimpleDateFormat getSdf(final String pattern) {
        ThreadLocal<SimpleDateFormat> tl = sdfMap.get(pattern);
        if (tl == null) {
            synchronized (lockObj) {
                tl = sdfMap.get(pattern);
                if (tl == null) {
                    // 只有Map中还没有这个pattern的sdf才会生成新的sdf并放入map
                    tl = new ThreadLocal<SimpleDateFormat>() {
                        @Override
                        protected SimpleDateFormat initialValue() {
                            return new SimpleDateFormat(pattern);
                        }
                    };
                    sdfMap.put(pattern, tl);
                }
            }
        }

        return tl.get();
    }

    public static String format(Date date, String pattern) {
        return getSdf(pattern).format(date);
    }

    public static String format() {
        return getSdf("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String format(Long time, String pattern) {
        // DateFormat.format accepts a Number as epoch milliseconds, so the boxed Long is formatted
        // like a Date.
        return getSdf(pattern).format(time);
    }

    public static Date parse(String date, String pattern) throws ParseException {
        // Reads from the start of the string and throws ParseException when nothing matches the
        // pattern.
        return getSdf(pattern).parse(date);
    }

    /**
     * 计算两个日期之间相差多少秒
     *
     * @param date1 最小日期
     * @param date2 最大日期
     * @return
     */
    public static long calDateDifferent(Date date1, Date date2) {
        // Integer division truncates toward zero: 1999 ms gives 1, and a date2 that is 1500 ms
        // before date1 gives -1.
        return  (date2.getTime() - date1.getTime())/1000;
    }

    /**
     * 判断传入的日期是否是今天
     * @param date
     * @return
     */
    public static boolean isToday(Date date) {
        String f = "yyyy-MM-dd";
        // Both instants are reduced to day strings in the default time zone, so any two times on
        // the same calendar day match.
        String sDate = format(date, f);
        String cDate = format(new Date(), f);
        return sDate.equals(cDate);
    }

    /**
     * 获取当前时间段
     * @return
     */
    public static String getTimePeriod()
    {
        String s = "上午";
        int i = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The branches split hours 0–23 into 0–5, 6–11, exactly 12, 13–17 and 18–23, each with its
        // own label. For example, 12:30 gives the noon label and 13:00 the afternoon one.
        if ((i >= 0) && (i < 6))
            s = "凌晨";
        else if ((i >= 6) && (i < 12))
            s = "早上";
        else if (i == 12)
            s = "中午";
        else if ((i > 12) && (i < 18))
            s = "下午";
        else if (i >= 18)
            s = "晚上";
        return s;
    }
}
