/*
 * Returns a new list of the first count actions from the list given at construction, in their
 * order.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.liveness.face.LivenessDetector;

import java.util.ArrayList;
import java.util.List;

/**
 * The given actions, in their order, as many as asked for.
 */
public class ListDetectStrategy implements DetectStrategy {
    private final ArrayList<LivenessDetector.DetectType> actions;

    public ListDetectStrategy(ArrayList<LivenessDetector.DetectType> actions) {
        this.actions = actions;
    }

    @Override
    public List<LivenessDetector.DetectType> generate(int count) {
        // count is clamped between 0 and the list size: -1 gives an empty list, and 5 with 3
        // actions gives all 3.
        return new ArrayList<>(actions.subList(0, Math.min(Math.max(count, 0), actions.size())));
    }
}
