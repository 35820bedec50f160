package com.alibaba.security.biometrics.build;

/**
 * A step run when the video recording has been finished.
 */
public interface Action {
    void run(byte[] videoData) throws Exception;
}
