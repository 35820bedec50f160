/*
 * Checks how the face check picks its liveness actions. A K_STRATEGY int array in the launch
 * bundle fixes the actions in order, and an empty bundle draws them at random. When the still step
 * is turned off, FaceLivenessService rewrites the first action. Each strategy is built from its
 * own bundle, while the service's choice is read back from the FaceContext singleton.
 */
package com.alibaba.security.biometrics.build;

import static com.alibaba.security.biometrics.liveness.face.LivenessDetector.DetectType.BLINK;
import static com.alibaba.security.biometrics.liveness.face.LivenessDetector.DetectType.MOUTH;
import static com.alibaba.security.biometrics.liveness.face.LivenessDetector.DetectType.YAW_STILL;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.alibaba.security.biometrics.AuthContext;
import com.alibaba.security.biometrics.auth.params.FaceParamsHelper;
import com.alibaba.security.biometrics.liveness.face.LivenessDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The face check's actions: as the launch params list them, or at random. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetectStrategyTest {

    /**
     * Each call parses its bundle and builds its own strategy through the factory.
     */
    private static DetectStrategy strategy(Bundle params) {
        return FaceDetectorFactory.createDetectStrategy(FaceParamsHelper.explain(params));
    }

    @Test
    public void listedActionsKeepTheirOrderAndRandomOnesDiffer() {
        Bundle listed = new Bundle();
        listed.putIntArray("K_STRATEGY", new int[]{MOUTH.getValue(), BLINK.getValue(), 5});
        // Asking for two from a list of three gives the first two, MOUTH then BLINK, in listed
        // order.
        assertEquals(Arrays.asList(MOUTH, BLINK), strategy(listed).generate(2));

        List<LivenessDetector.DetectType> random = strategy(new Bundle()).generate(3);
        // Three random actions are all distinct, so the set keeps all three.
        assertEquals(3, new HashSet<>(random).size());
        // Asked for nine, a random strategy returns only four.
        assertEquals(4, strategy(new Bundle()).generate(9).size());
    }

    @Test
    public void withoutTheStillStepTheFirstActionIsDoneFromAStillFace() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle params = new Bundle();
        params.putIntArray("K_STRATEGY", new int[]{LivenessDetector.DetectType.POS_YAW.getValue(), BLINK.getValue()});
        params.putBoolean("KEY_STEP_ADJUST", false);
        // generateStrategy leaves its chosen types in the FaceContext singleton's detect state,
        // which the assertion below reads.
        new FaceLivenessService(app, new AuthContext(app, AuthContext.AuthType.FACE_LIVENESS, params, null), null)
                .generateStrategy();
        // With KEY_STEP_ADJUST false, the listed POS_YAW becomes YAW_STILL while BLINK stays.
        assertEquals(Arrays.asList(YAW_STILL, BLINK), FaceContext.getInstance().getDetectState().getDetectTypes());
    }
}
