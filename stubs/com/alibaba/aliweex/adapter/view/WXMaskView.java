// Stand-in for the weex adapter SDK's mask view (not served): the layer that holds the mask's
// content over the page; touches stop at it.
package com.alibaba.aliweex.adapter.view;

import android.content.Context;
import android.widget.FrameLayout;

public class WXMaskView extends FrameLayout {

    public WXMaskView(Context context) {
        super(context);
        setClickable(true);
    }
}
