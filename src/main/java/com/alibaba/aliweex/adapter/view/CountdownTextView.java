/*
 * Shows a countdown of remaining seconds in a centered TextView and updates it once per second on
 * the main thread. setFormat records where the dd, hh, mm and ss placeholders sit.
 * setRemainingTime stores a new count and flags it as pending. start, or a queued handler
 * callback, calls run, which decrements the count, splits it into days, hours, minutes and
 * seconds, and rebuilds the styled text. Each tick clears every queued callback on the private
 * handler before reposting itself, so only one tick chain is active at a time, and stop cancels
 * that chain.
 */
package com.alibaba.aliweex.adapter.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.widget.TextView;

import com.taobao.weex.WXEnvironment;
import com.taobao.weex.utils.WXLogUtils;
import com.taobao.weex.utils.WXResourceUtils;
import com.taobao.weex.utils.WXViewUtils;

public class CountdownTextView implements Runnable {
    private TextView textView;
    /**
     * 86400 seconds; computeUnits divides by these per-unit sizes from largest to smallest.
     */
    private int secondsPerDay = 60 * 60 * 24;
    private int secondsPerHour = 60 * 60;
    private int secondsPerMinute = 60;
    private String format;
    /**
     * Index of the first "dd" in format, or -1 if absent; the other three indices follow the same
     * rule. They are used unchanged as span offsets in the rendered text, which lines up while
     * each placeholder is replaced by exactly two characters.
     */
    private int dayIndex = -1;
    private int hourIndex = -1;
    private int minuteIndex = -1;
    private int secondIndex = -1;
    /**
     * Both are pixel sizes. numberSize styles the text around the placeholders and unitSize styles
     * the placeholder digits themselves.
     */
    private int numberSize = 22;
    private int unitSize = 22;
    private String highlightColor;
    private String textColor;
    private long days;
    private long hours;
    private long minutes;
    private long seconds;
    private Handler handler;
    /**
     * Set by setRemainingTime so that the next run restarts the tick chain instead of counting
     * down.
     */
    private boolean pendingUpdate;
    private long remainingSeconds;

    public CountdownTextView(Context context) {
        initViews(context);
    }

    public TextView getTextView() {
        return textView;
    }

    private void initViews(Context context) {
        // Bound to the main looper, so every tick touches the TextView on the UI thread whichever
        // thread called start.
        handler = new Handler(Looper.getMainLooper());
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
    }

    /**
     * Sets the pending flag before parsing. On input that is not a decimal number,
     * remainingSeconds keeps its old value but a restart is still requested.
     */
    public void setRemainingTime(String time) {
        pendingUpdate = true;
        try {
            remainingSeconds = Long.parseLong(time);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * format must be non-null. For example, "dd:hh:mm:ss" gives the indices 0, 3, 6 and 9.
     */
    public void setFormat(String format) {
        this.format = format;
        dayIndex = format.indexOf("dd");
        hourIndex = format.indexOf("hh");
        minuteIndex = format.indexOf("mm");
        secondIndex = format.indexOf("ss");
    }

    /**
     * Clears any pending flag so the first run counts down and draws at once instead of only
     * rescheduling.
     */
    public void start() {
        pendingUpdate = false;
        run();
    }

    @Override
    public void run() {
        // A new time was set: drop queued ticks and repost immediately without decrementing, so
        // the next run counts from the new value.
        if (pendingUpdate) {
            handler.removeCallbacksAndMessages(null);
            pendingUpdate = false;
            handler.post(this);
            return;
        }
        handler.removeCallbacksAndMessages(null);
        // Decrements before drawing, so a count of 10 first displays as 9.
        remainingSeconds--;
        boolean onScreenArea = WXViewUtils.onScreenArea(textView);
        // While off screen the count still drops each second but nothing is redrawn; polling
        // continues at one-second intervals.
        if (!onScreenArea) {
            handler.postDelayed(this, 1000);
            if (WXEnvironment.isApkDebugable()) {
                WXLogUtils.d("countdown stop");
            }
            return;
        }
        computeUnits();
        updateText();
        // The chain ends on the first tick that takes the count below zero. From 1, the next tick
        // draws all zeros, and the tick after that reaches -1, again draws zeros and stops.
        if (remainingSeconds < 0) {
            return;
        }
        handler.postDelayed(this, 1000);
    }

    /**
     * Does nothing while format is empty. Values from 0 to 9 are padded, for example days 3
     * becomes "03"; negatives show "00"; values from 100 up are printed in full.
     */
    private void updateText() {
        if (TextUtils.isEmpty(format)) {
            return;
        }
        String str = new String(format);
        String dd;
        if (days >= 0 && days < 10) {
            dd = "0" + days;
        } else {
            dd = days < 0 ? "00" : String.valueOf(days);
        }
        // String.replace substitutes every occurrence, not only the one whose index was recorded.
        str = str.replace("dd", dd);
        String hh;
        if (hours >= 0 && hours < 10) {
            hh = "0" + hours;
        } else {
            hh = hours < 0 ? "00" : String.valueOf(hours);
        }
        str = str.replace("hh", hh);
        String mm;

        if (minutes >= 0 && minutes < 10) {
            mm = "0" + minutes;
        } else {
            mm = minutes < 0 ? "00" : String.valueOf(minutes);
        }
        str = str.replace("mm", mm);

        String ss;
        if (seconds >= 0 && seconds < 10) {
            ss = "0" + seconds;
        } else {
            ss = seconds < 0 ? "00" : String.valueOf(seconds);
        }
        str = str.replace("ss", ss);

        SpannableString ss2 = new SpannableString(str);

        // Each span runs from one placeholder's end to the next one's start, so format needs hh,
        // mm and ss in that order, with dd before hh if present; otherwise a span's end would
        // precede its start.
        if (dayIndex >= 0) {
            ss2.setSpan(new ForegroundColorSpan(getTextColor()), 0, dayIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss2.setSpan(new AbsoluteSizeSpan(numberSize, false), 0, dayIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ss2.setSpan(new ForegroundColorSpan(getHighlightColor()), dayIndex, dayIndex + 2,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss2.setSpan(new StyleSpan(Typeface.BOLD), dayIndex, dayIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(new AbsoluteSizeSpan(unitSize, false), dayIndex, dayIndex + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ss2.setSpan(new ForegroundColorSpan(getTextColor()), dayIndex + 2, hourIndex,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss2.setSpan(new AbsoluteSizeSpan(numberSize, false), dayIndex + 2, hourIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ss2.setSpan(new ForegroundColorSpan(getTextColor()), 0, hourIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss2.setSpan(new AbsoluteSizeSpan(numberSize, false), 0, hourIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ss2.setSpan(new ForegroundColorSpan(getHighlightColor()), hourIndex, hourIndex + 2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss2.setSpan(new StyleSpan(Typeface.BOLD), hourIndex, hourIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new AbsoluteSizeSpan(unitSize), hourIndex, hourIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss2.setSpan(new ForegroundColorSpan(getTextColor()), hourIndex + 2, minuteIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss2.setSpan(new AbsoluteSizeSpan(numberSize, false), hourIndex + 2, minuteIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss2.setSpan(new ForegroundColorSpan(getHighlightColor()), minuteIndex, minuteIndex + 2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss2.setSpan(new StyleSpan(Typeface.BOLD), minuteIndex, minuteIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new AbsoluteSizeSpan(unitSize), minuteIndex, minuteIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss2.setSpan(new ForegroundColorSpan(getTextColor()), minuteIndex + 2, secondIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss2.setSpan(new AbsoluteSizeSpan(numberSize, false), minuteIndex + 2, secondIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss2.setSpan(new ForegroundColorSpan(getHighlightColor()), secondIndex, secondIndex + 2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss2.setSpan(new StyleSpan(Typeface.BOLD), secondIndex, secondIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new AbsoluteSizeSpan(unitSize, false), secondIndex, secondIndex + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Styles whatever text follows the seconds placeholder up to the end.
        ss2.setSpan(new ForegroundColorSpan(getTextColor()), secondIndex + 2, format.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss2.setSpan(new AbsoluteSizeSpan(numberSize, false), secondIndex + 2, str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(ss2);
    }

    /**
     * Example: 90061 gives 1 day, leaving 3661, which gives 1 hour, leaving 61, which gives 1
     * minute and 1 second. Java integer division truncates toward zero, so -1 gives 0, 0, 0 and
     * -1, which updateText shows as zeros.
     */
    private void computeUnits() {
        long tmpTime;
        tmpTime = remainingSeconds;
        days = tmpTime / secondsPerDay;
        hours = (tmpTime - days * secondsPerDay) / secondsPerHour;
        minutes = (tmpTime - days * secondsPerDay - hours * secondsPerHour) / secondsPerMinute;
        seconds = (tmpTime - days * secondsPerDay - hours * secondsPerHour - minutes * secondsPerMinute) % 60;
    }

    /**
     * 设置高亮颜色
     */
    public void setHighlightColor(String highlightColor) {
        this.highlightColor = highlightColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    /**
     * Only strings starting with "#" are parsed. An empty value, another form or a parse failure
     * (Integer.MIN_VALUE) yields 0, which is fully transparent as ARGB.
     */
    public int getHighlightColor() {
        int color = 0;
        if (!TextUtils.isEmpty(highlightColor) && highlightColor.startsWith("#")) {
            color = WXResourceUtils.getColor(highlightColor);
            if (color == Integer.MIN_VALUE) {
                color = 0;
            }
        }
        return color;
    }

    /**
     * Follows the same parsing and fallback rules as getHighlightColor.
     */
    public int getTextColor() {
        int color = 0;
        if (!TextUtils.isEmpty(textColor) && textColor.startsWith("#")) {
            color = WXResourceUtils.getColor(textColor);
            if (color == Integer.MIN_VALUE) {
                color = 0;
            }
        }
        return color;
    }

    /**
     * Only size is kept; type is not read.
     */
    public void setNumberSize(int type, int size) {
        numberSize = size;
    }

    public void setUnitSize(int type, int size) {
        unitSize = size;
    }

    /**
     * Cancels every queued tick. A later start resumes from the current remainingSeconds and
     * decrements it once right away.
     */
    public void stop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.removeCallbacks(null);
        }
    }
}
