/*
 * A switch that lets the user change its state at most once a minute. Only while pressed does
 * setChecked check the time since the last accepted press; if it is too soon, it shows a toast and
 * reapplies the current state, while calls made when not pressed always pass.
 */
package com.syrelia.mytel.widget;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.widget.Toast;

public class LimitedSwitch extends SwitchCompat {

    private long lastPressTime = 0;

    public LimitedSwitch(Context context) {
        super(context);
    }

    public LimitedSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitedSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        if (isPressed()) { // 仅按下时需要判定
            long _now = System.currentTimeMillis();
            if ((_now - lastPressTime) < 60 * 1000) {
                Toast.makeText(getContext(), "切换太频繁，请默数60秒后再来~~", Toast.LENGTH_SHORT).show();
                super.setChecked(isChecked());
                return;
            } else {
                super.setChecked(checked);
                // Only accepted changes restart the window; lastPressTime starts at 0, so the
                // first press always succeeds.
                lastPressTime = _now;
                return;
            }
        }
        super.setChecked(checked);
    }

}
