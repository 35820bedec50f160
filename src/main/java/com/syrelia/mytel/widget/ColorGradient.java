package com.syrelia.mytel.widget;

import android.graphics.Color;

/**
 * The colours between two colours in a number of steps: step 0 is the start, step steps the end.
 */
class ColorGradient {
    private final int startColor;
    private final int endColor;
    private final int steps;

    ColorGradient(int startColor, int endColor, int steps) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.steps = steps;
    }

    int getColor(int step) {
        float f = Math.max(0, Math.min(steps, step)) / (float) steps;
        return Color.argb(mix(Color.alpha(startColor), Color.alpha(endColor), f),
                mix(Color.red(startColor), Color.red(endColor), f),
                mix(Color.green(startColor), Color.green(endColor), f),
                mix(Color.blue(startColor), Color.blue(endColor), f));
    }

    private static int mix(int from, int to, float f) {
        return Math.round(from + (to - from) * f);
    }
}
