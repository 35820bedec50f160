package com.alibaba.security.rp.trace;

import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * The verification under way (its token) and its traces, which go to the app's analytics with
 * the token.
 */
public class VerifySession {
    private static String verifyToken;

    public static void setVerifyToken(String token) {
        verifyToken = token;
    }

    /** A page's event. */
    public static void h5Trace(String pageName, String eventId, Map<String, String> params) {
        Map<String, String> event = new HashMap<>(params);
        event.put("page", pageName);
        event.put("eventId", eventId);
        send(event);
    }

    /** The SDK's own event, with its code and any details. */
    public static void sdkTrace(String type, String eventId, String message, String code,
                                Map<String, String> params, Throwable error) {
        Map<String, String> event = params != null ? new HashMap<>(params) : new HashMap<String, String>();
        event.put("type", type);
        event.put("eventId", eventId);
        event.put("message", message);
        event.put("code", code);
        if (error != null) {
            event.put("error", String.valueOf(error));
        }
        send(event);
    }

    private static void send(Map<String, String> event) {
        event.put("verifyToken", verifyToken);
        UTAnalytics.getInstance().getDefaultTracker().send(event);
    }
}
