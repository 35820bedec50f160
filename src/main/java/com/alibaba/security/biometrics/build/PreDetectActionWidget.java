/*
 * Controls the overlay shown before action detection. initWidget finds its layout and three
 * images, and show and hide switch the layout between VISIBLE and GONE. fitInActualScreen sizes
 * the picture around the detection circle and stretches the bottom image to fill the remaining
 * height.
 */
package com.alibaba.security.biometrics.build;

import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.security.biometrics.face.auth.view.FaceLivenessLayout;
import com.alibaba.security.biometrics.facelivenesssdk.R;
import com.alibaba.security.biometrics.util.LogUtil;

/**
 * 动作检测前的预览widget
 */
public class PreDetectActionWidget extends BaseWidget {

    private static final String TAG = "PreDetectActionWidget";

    private ImageView picImage;
    private ImageView bottomImage;
    private ImageView topImage;
    private RelativeLayout titleLayout;

    public PreDetectActionWidget(FaceLivenessLayout layout,WindowManager windowManager){
        super(layout,windowManager);
    }

    @Override
    public void initWidget(){
        LogUtil.debug(TAG,"[initWidget] start ...");
        titleLayout = ViewFinder.findView(layout, R.id.abfl_widget_predetectaction, RelativeLayout.class);
        picImage = ViewFinder.findView(layout, R.id.abfl_widget_pda_image, ImageView.class);
        bottomImage = ViewFinder.findView(layout, R.id.abfl_widget_pda_bottom_image, ImageView.class);
        topImage = ViewFinder.findView(layout, R.id.abfl_widget_pda_top_image, ImageView.class);
        LogUtil.debug(TAG,"[initWidget] ... end");
    }

    @Override
    public void showWidget() {
        LogUtil.debug(TAG,"[showWidget] start ...");
        titleLayout.setVisibility(View.VISIBLE);
        LogUtil.debug(TAG,"[showWidget] ... end");
    }

    @Override
    public void hideWidget() {
        LogUtil.debug(TAG,"[hideWidget] start ...");
        titleLayout.setVisibility(View.GONE);
        LogUtil.debug(TAG,"[hideWidget] ... end");
    }

    @Override
    public void fitInActualScreen(Point circleCenter, int circleDiameter) {
        LogUtil.debug(TAG,"[fitInActualScreen] start ... " +
                "--circleCenter.y: " + circleCenter.y + " circleDiameter: " + circleDiameter);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) picImage.getLayoutParams();
        // The picture is a square 40 px wider than the circle diameter.
        int width = circleDiameter + 40;
        int height = width ;
        Display display = windowManager.getDefaultDisplay();
        int displayHeight = display.getHeight();
        // Scales an offset of 100 px on a 1334 px reference height to the real height in integer
        // math; multiplying before dividing keeps precision.
        int heightTemp = displayHeight*100/1334;
        // Worked example: height 1334, diameter 500 and centre y 600 give width 540, offset 100
        // and topMargin 600 - 270 - 100 = 230.
        params.topMargin = circleCenter.y - width/2 - heightTemp;
        params.width = width;
        params.height = height;
        picImage.setLayoutParams(params);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) bottomImage.getLayoutParams();
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) topImage.getLayoutParams();
        // The bottom image takes the height left after the picture, the top image and twice the
        // top margin; continuing the example with a 100 px top image gives 1334 - 540 - 100 - 460
        // = 234.
        params2.height = displayHeight - params.height - params3.height - params.topMargin*2;
        bottomImage.setLayoutParams(params2);
        LogUtil.debug(TAG,"[fitInActualScreen] ... end");
    }

    public void release() {
    }

    public void destroy() {
    }
}
