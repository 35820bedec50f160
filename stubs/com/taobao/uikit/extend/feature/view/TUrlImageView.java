// Stand-in for the UI kit's URL image view (not served): follows no activity.
package com.taobao.uikit.extend.feature.view;

import android.app.Application;

public class TUrlImageView {
    public static void registerActivityCallback(Application application) {
    }
}
