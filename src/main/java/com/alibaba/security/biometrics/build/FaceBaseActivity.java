/*
 * Base screen for face flows: onCreate runs the parent setup, then turns the launch parameters
 * into a FaceParamsHelper that subclasses read through getParamsHelper; any throwable from either
 * step is logged, reported to the event tracker and ends the screen with code 200.
 */
package com.alibaba.security.biometrics.build;

import android.os.Bundle;
import android.view.Menu;

import com.alibaba.security.biometrics.auth.params.FaceParamsHelper;
import com.alibaba.security.biometrics.util.LogUtil;

/**
 * @Desc FaceBaseActivity
 */
public class FaceBaseActivity extends BaseActivity {

    /**
     * Null until parseParams succeeds, and stays null if onCreate catches a failure first.
     */
    private FaceParamsHelper paramsHelper;

    public FaceParamsHelper getParamsHelper() {
        return paramsHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            parseParams();
        } catch (Throwable e) {
            LogUtil.error("FaceBaseActivity", e);
            EventTracker.getInstance().trackException(e);
            finishWithCode(200);
        }
    }

    protected void parseParams() {
        paramsHelper = FaceParamsHelper.explain(getLaunchParams());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
