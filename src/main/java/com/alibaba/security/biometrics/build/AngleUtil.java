package com.alibaba.security.biometrics.build;

/**
 * Angles of the phone from its sensors.
 */
public class AngleUtil {

    /** The angle of the vector (x, y) from the x axis, in degrees from 0 to 360. */
    public static double calculate(float x, float y) {
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}
