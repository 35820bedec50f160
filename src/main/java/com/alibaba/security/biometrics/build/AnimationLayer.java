/*
 * Shows the face check's result icon in one ImageView. initWidget has to find the view first,
 * startAnimation then sets the pass or failure icon from the theme and fades it in over 300 ms,
 * and stopAnimation clears the animation and hides the view.
 */
package com.alibaba.security.biometrics.build;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.security.biometrics.face.auth.view.FaceLivenessLayout;
import com.alibaba.security.biometrics.facelivenesssdk.R;

/**
 * The face check's result animation over the screen: the pass (type RESULT_OK) or the failure
 * icon, faded in.
 */
public class AnimationLayer extends BaseWidget {

    public static final int RESULT_OK = 0;

    private ImageView animationView;

    public AnimationLayer(FaceLivenessLayout layout, WindowManager windowManager) {
        super(layout, windowManager);
    }

    @Override
    public void initWidget() {
        animationView = ViewFinder.findView(layout, R.id.abfl_widget_animation, ImageView.class);
    }

    public void startAnimation(int type, FaceLivenessLayout.LayoutListener listener) {
        // Any type other than RESULT_OK (0), such as 1 or -1, gets the failure icon.
        FaceTheme.getInstance().setImageByKey(animationView,
                type == RESULT_OK ? FaceTheme.resultOkIconKey : FaceTheme.resultFailIconKey);
        AnimationUtil.fadeInView(animationView, 300);
    }

    public void stopAnimation() {
        animationView.clearAnimation();
        animationView.setVisibility(View.GONE);
    }
}
