package com.alibaba.security.biometrics.build;

import android.os.Bundle;

import com.alibaba.security.biometrics.util.LogUtil;

/**
 * The face check's behaviour tracker: its events (with their data) and errors go to the log.
 * Sensor samples are reported at most once per interval.
 */
public class EventTracker {
    private static final String TAG = "EventTracker";
    private static final EventTracker instance = new EventTracker();

    private long lastReportTime;

    public static EventTracker getInstance() {
        return instance;
    }

    public void recordAction(String eventId, Bundle data) {
        LogUtil.debug(TAG, eventId + " " + data);
    }

    public void sendEvent(String eventId, Bundle data) {
        recordAction(eventId, data);
    }

    public void trackEvent(String eventId, Bundle data) {
        recordAction(eventId, data);
    }

    public void report(String eventId, Bundle data) {
        recordAction(eventId, data);
    }

    public void recordException(Throwable t) {
        LogUtil.error(TAG, t);
    }

    public void reportError(Throwable t) {
        recordException(t);
    }

    public void trackException(Throwable t) {
        recordException(t);
    }

    /** Milliseconds between two sensor reports. */
    public long getInterval() {
        return 1000L;
    }

    public long getLastReportTime() {
        return lastReportTime;
    }

    public void setLastReportTime(long lastReportTime) {
        this.lastReportTime = lastReportTime;
    }
}
