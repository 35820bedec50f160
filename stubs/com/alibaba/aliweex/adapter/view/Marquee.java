// Stand-in for the weex adapter SDK's marquee view (not served): its items stand one under the
// other, each viewHeight high, and scroll up one by one (MarqueeScrollRunnable): after delayTime,
// each item takes durationTime to pass and then rests intervalTime.
package com.alibaba.aliweex.adapter.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Marquee extends FrameLayout {
    ViewGroup marqueeRealView;
    int viewHeight;
    boolean isFirst = true;
    boolean isStop;
    long delayTime;
    long intervalTime;
    long durationTime;
    int currentY;
    long times;
    long time;
    List<View> viewList = new ArrayList<>();
    /** Message 1: the rest is over, scrolling goes on. */
    Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            isStop = msg.what == 1 ? false : isStop;
            return true;
        }
    });

    public Marquee(Context context) {
        super(context);
        marqueeRealView = new FrameLayout(context);
        addView(marqueeRealView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the texts, itemHeight pixels each, and starts scrolling them. */
    public void start(List<String> texts, int itemHeight, int textColor, long delay, long interval, long duration) {
        viewHeight = itemHeight;
        delayTime = delay;
        intervalTime = interval;
        durationTime = duration;
        for (int i = 0; i < texts.size(); i++) {
            TextView item = new TextView(getContext());
            item.setText(texts.get(i));
            item.setTextColor(textColor);
            item.setGravity(Gravity.CENTER_VERTICAL);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
            params.topMargin = i * itemHeight;
            viewList.add(item);
            marqueeRealView.addView(item, params);
        }
        postInner(new MarqueeScrollRunnable(this));
    }

    void postDelayedInner(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    /** Runs the step again at the next frame. */
    void postInner(Runnable runnable) {
        marqueeRealView.postOnAnimation(runnable);
    }
}
