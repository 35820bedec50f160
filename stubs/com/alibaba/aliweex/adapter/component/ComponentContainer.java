// Stand-in for the weex adapter SDK (not served): the view of a component whose content decides
// its height; once laid out, it gives its owner that height in the page (StyleHeightRunnable).
package com.alibaba.aliweex.adapter.component;

import android.content.Context;
import android.widget.FrameLayout;

import com.taobao.weex.ui.component.WXComponent;

class ComponentContainer extends FrameLayout {
    final WXComponent<?> owner;

    ComponentContainer(Context context, WXComponent<?> owner) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = getChildCount() == 0 ? 0 : getChildAt(0).getMeasuredHeight();
        if (height != owner.mHeight) {
            owner.mHeight = height;
            post(new StyleHeightRunnable(this));
        }
    }
}
