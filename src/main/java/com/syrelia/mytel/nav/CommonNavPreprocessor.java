package com.syrelia.mytel.nav;

import android.content.Intent;

import com.taobao.android.nav.Nav;

/**
 * Last of the app's own preprocessors; the ones before it have done the rewriting, so every
 * navigation that reaches it goes on.
 */
public class CommonNavPreprocessor implements Nav.NavPreprocessor {

    @Override
    public boolean beforeNavTo(Intent intent) {
        return true;
    }
}
