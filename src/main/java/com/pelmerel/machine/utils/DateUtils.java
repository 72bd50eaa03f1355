package com.pelmerel.machine.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * desc: 时间戳（毫秒）与字符串互转
 */
public class DateUtils {

    public static String convertToString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time);
    }

    /**
     * 解析失败返回 0
     */
    public static long convertToLong(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
