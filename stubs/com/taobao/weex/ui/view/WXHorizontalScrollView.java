// Stand-in for the weex engine's horizontal scroller (not served): tells its listeners of each
// scroll step.
package com.taobao.weex.ui.view;

import android.content.Context;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class WXHorizontalScrollView extends HorizontalScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(WXHorizontalScrollView scrollView, int x, int y, int oldX, int oldY);
    }

    private final List<ScrollViewListener> listeners = new ArrayList<>();

    public WXHorizontalScrollView(Context context) {
        super(context);
    }

    public void addScrollViewListener(ScrollViewListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        for (ScrollViewListener listener : listeners) {
            listener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
