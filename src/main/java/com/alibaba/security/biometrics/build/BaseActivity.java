package com.alibaba.security.biometrics.build;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the face check's pages: their launch params are the starting intent's extras.
 */
public class BaseActivity extends Activity {

    public Bundle getLaunchParams() {
        Bundle extras = getIntent().getExtras();
        return extras != null ? extras : new Bundle();
    }

    /** Ends the page with the given result code. */
    public void finishWithCode(int code) {
        setResult(code);
        finish();
    }
}
