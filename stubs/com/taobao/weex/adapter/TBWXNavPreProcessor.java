// Stand-in for the weex SDK's Nav preprocessor (not served). For a URL with wh_weex=true it would
// route the navigation to the weex container, which comes with a later issue; until then it lets
// every navigation go on unchanged (returns true).
package com.taobao.weex.adapter;

import android.content.Intent;

import com.taobao.android.nav.Nav;

public class TBWXNavPreProcessor implements Nav.NavPreprocessor {

    @Override
    public boolean beforeNavTo(Intent intent) {
        return true;
    }
}
