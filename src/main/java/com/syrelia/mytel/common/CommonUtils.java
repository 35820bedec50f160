/*
 * Small stateless display helpers: splitting a long phone number into spaced groups, converting dp
 * and pt to pixels, reading screen width, labelling a timestamp relative to today, and joining
 * province and city names.
 */
package com.syrelia.mytel.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {

    /**
     * 号码分段显示
     *
     * @param showType 分段类型，0：按前3位、中间4位、其余位分段 1：按前4位、中间4位、其余位分段，段间以空格分隔
     * @param number   号码
     * @return 号码为空返回null，不超过10位原样返回
     */
    public static String changeNumberShowType(int showType, String number) {

        // Null or empty input yields null, not an empty string.
        if (TextUtils.isEmpty(number)) {
            return null;
        }

        int len = number.length();
        // Numbers of up to 10 characters come back unchanged, which also keeps every substring
        // index below in range, since the shortest input that gets split has 11 characters.
        if (len <= 10) {
            return number;
        }

        // Example with "13812345678": type 0 gives "138 1234 5678", and any other type gives "1381
        // 2345 678"; only 0 selects the 3-4-rest grouping.
        return showType == 0 ? new StringBuilder(number.substring(0, 3))
                .append(" ")
                .append(number.substring(3, 7))
                .append(" ")
                .append(number.substring(7, number.length()))
                .toString() :
                new StringBuilder(number.substring(0, 4))
                        .append(" ")
                        .append(number.substring(4, 8))
                        .append(" ")
                        .append(number.substring(8, number.length()))
                        .toString();
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3dp at density
     * 1.5 is 4.5, plus 0.5 is 5.0, which truncates to 5.
     */
    public static int dp2px(Context context, float f) {
        return (int) (0.5f + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Points are converted through the display's xdpi rather than its density, then rounded the
     * same way as dp2px.
     */
    public static int pt2px(Context context, float f) {
        return (int) (0.5f + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, f,
                context.getResources().getDisplayMetrics()));
    }

    public static String formatDateTime(long timeMillis) {

        String formatStr = "MM-dd HH:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatStr, Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        Calendar today = Calendar.getInstance();
        // todayTemp becomes today's midnight; its milliseconds are left as they were in the
        // current time.
        Calendar todayTemp = Calendar.getInstance();
        todayTemp.set(Calendar.YEAR, today.get(Calendar.YEAR));
        todayTemp.set(Calendar.MONTH, today.get(Calendar.MONTH));
        todayTemp.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DATE));
        todayTemp.set(Calendar.HOUR_OF_DAY, 0);
        todayTemp.set(Calendar.MINUTE, 0);
        todayTemp.set(Calendar.SECOND, 0);

        Calendar yesterday = Calendar.getInstance();
        yesterday.set(Calendar.YEAR, today.get(Calendar.YEAR));
        yesterday.set(Calendar.MONTH, today.get(Calendar.MONTH));
        // Subtracting one from the day relies on Calendar's lenient mode, so on the first of a
        // month day 0 rolls back to the last day of the previous month.
        yesterday.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DATE) - 1);
        yesterday.set(Calendar.HOUR_OF_DAY, 0);
        yesterday.set(Calendar.MINUTE, 0);
        yesterday.set(Calendar.SECOND, 0);

        Calendar target = Calendar.getInstance();
        Date date = new Date(timeMillis);
        target.setTime(date);
        // Any time after today's midnight, future times included, gets the 今天 prefix; a timestamp
        // at 08:30 today gives "今天 08:30".
        if (target.after(todayTemp)) {
            return "今天" + " " + timeFormat.format(date);
        } else if (target.before(todayTemp) && target.after(yesterday)) {
            return "昨天" + " " + timeFormat.format(date);
        } else {
            return simpleDateFormat.format(date);
        }
    }

    public static String getLocation(String proName, String cityName) {
        // Equal names, such as a city that shares its province's name, are shown once; two nulls
        // also count as equal and return null.
        if (TextUtils.equals(proName, cityName)) {
            return cityName;
        }
        return proName + cityName;
    }
}
