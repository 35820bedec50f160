package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.liveness.face.LivenessDetector;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * As many different actions as asked for (at most four), picked at random among blinking,
 * opening the mouth, turning and nodding the head.
 */
public class DefaultDetectStrategy implements DetectStrategy {

    @Override
    public List<LivenessDetector.DetectType> generate(int count) {
        List<LivenessDetector.DetectType> actions = new ArrayList<>(Arrays.asList(
                LivenessDetector.DetectType.BLINK, LivenessDetector.DetectType.MOUTH,
                LivenessDetector.DetectType.POS_YAW, LivenessDetector.DetectType.POS_PITCH));
        Collections.shuffle(actions, new SecureRandom());
        return new ArrayList<>(actions.subList(0, Math.min(Math.max(count, 0), actions.size())));
    }
}
