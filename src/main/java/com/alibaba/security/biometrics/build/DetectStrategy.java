package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.liveness.face.LivenessDetector;

import java.util.List;

/**
 * Chooses the actions of a face check.
 */
public interface DetectStrategy {
    List<LivenessDetector.DetectType> generate(int count);
}
