package com.alibaba.security.biometrics.face.auth;

/**
 * The face check's defaults, used where its launch params leave a value out.
 */
public class Setting {

    /** Keeps the frames and logs of a check for debugging. */
    public static final boolean DEBUG = false;

    /** Seconds that one step (the still face, an action) may take. */
    public static final int DEFAULT_TIMEOUT = 10;

    /** Frames without a face before the hint to bring the face in. */
    public static final int DEFAULT_NOTFACE_THRESHOLD = 10;

    /** Retries after a timed-out step. */
    public static final int DEFAULT_RETRY_TIMES_THRESHOLD = 2;

    /** Failed attempts at an action before the check fails. */
    public static final int DEFAULT_MINES_THRESHOLD = 3;

    /** How much the face must change for an action, as a share of full brightness. */
    public static final float DEFAULT_ACTIVE_ACTION_THRESHOLD = 0.1f;

    public static final float DEFAULT_NOTACTIVE_ACTION_THRESHOLD = 0.05f;

    public static final float DEFAULT_YAW_THRESHOLD = 0.17f;

    public static final float DEFAULT_PITCH_THRESHOLD = 0.17f;

    /** The built-in look: images from the app's drawables. */
    public static final String DEFAULT_THEME = "default";
}
