package com.alibaba.security.biometrics.build;

import android.content.Context;
import android.hardware.SensorEvent;

/**
 * Notices the phone being shaken during a face check: a change of the acceleration by more than
 * SHAKE (m/s², over the three axes) from one reading to the next.
 */
public class SensorHelper {
    static final float SHAKE = 3f;

    private float[] last;
    private boolean jump;

    public SensorHelper(Context context) {
    }

    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values.clone();
        if (last != null && Math.abs(values[0] - last[0]) + Math.abs(values[1] - last[1])
                + Math.abs(values[2] - last[2]) > SHAKE) {
            jump = true;
        }
        last = values;
    }

    /** Whether the phone was shaken since the last time this was asked. */
    public boolean hasSensorJump() {
        boolean result = jump;
        jump = false;
        return result;
    }
}
