/*
 * Elevator header-change callback that answers every change notification by calling invalidate()
 * on the tab header it was built with.
 */
package com.alibaba.aliweex.adapter.component;

import com.alibaba.aliweex.adapter.view.Elevator;

/**
 * Implementation's of Item change Listener.
 * */
class TabHeaderChangeListener implements Elevator.IWATabHeaderChanged {
    final WXTabHeader header;
    TabHeaderChangeListener(WXTabHeader header_){
        header = header_;
    }
    @Override
    public void changed() {
        header.invalidate();
    }
}
