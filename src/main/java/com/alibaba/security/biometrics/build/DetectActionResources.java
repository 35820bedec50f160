package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.face.auth.view.FaceLivenessLayout;
import com.alibaba.security.biometrics.facelivenesssdk.R;
import com.alibaba.security.biometrics.liveness.face.LivenessDetector;

/**
 * Each action's words and pictures: blinking, opening the mouth, turning and nodding the head
 * (with their "still" forms); the still face otherwise.
 */
public class DetectActionResources {

    /** The prompt shown while the action is under way. */
    public static String getActionPrompt(FaceLivenessLayout layout, LivenessDetector.DetectType type) {
        int[] res = resources(type);
        return layout.getContext().getString(res == null ? R.string.face_action_still : res[1]);
    }

    /** The action's name, shown on the guide page. */
    public static String getActionText(FaceLivenessLayout layout, LivenessDetector.DetectType type) {
        int[] res = resources(type);
        return res == null ? "" : layout.getContext().getString(res[0]);
    }

    /** The guide page's animation of the action. */
    public static int getActionIcon(LivenessDetector.DetectType type) {
        int[] res = resources(type);
        return res == null ? R.drawable.face_nav_icon : res[2];
    }

    /** The animation shown when the action is slow to come; 0 for none. */
    public static int getGuidanceResId(LivenessDetector.DetectType type) {
        int[] res = resources(type);
        return res == null ? 0 : res[2];
    }

    /** The name, prompt and animation of the action; null when it is no action. */
    private static int[] resources(LivenessDetector.DetectType type) {
        switch (type) {
            case BLINK:
            case BLINK_STILL:
                return new int[]{R.string.face_action_blink, R.string.face_action_blink_prompt, R.drawable.face_anim_blink};
            case MOUTH:
            case MOUTH_STILL:
                return new int[]{R.string.face_action_mouth, R.string.face_action_mouth_prompt, R.drawable.face_anim_mouth};
            case POS_YAW:
            case POS_YAW_LEFT:
            case POS_YAW_RIGHT:
            case YAW_STILL:
                return new int[]{R.string.face_action_yaw, R.string.face_action_yaw_prompt, R.drawable.face_anim_yaw};
            case POS_PITCH:
            case POS_PITCH_UP:
            case POS_PITCH_DOWN:
            case PITCH_STILL:
                return new int[]{R.string.face_action_pitch, R.string.face_action_pitch_prompt, R.drawable.face_anim_pitch};
            default:
                return null;
        }
    }
}
