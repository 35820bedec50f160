package com.alibaba.security.biometrics.face.auth.result;

/**
 * One failed attempt at an action: how it failed and when.
 */
public class Mine {
    private final int type;
    private final long time;

    public Mine(int type, long time) {
        this.type = type;
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }
}
