/*
 * Elevator click callback that, for a clicked item, logs its position and passes the header's ref,
 * the name "select" and a data map to the instance's a method.
 */
package com.alibaba.aliweex.adapter.component;

import com.alibaba.aliweex.adapter.view.Elevator;
import com.alibaba.aliweex.adapter.view.ItemTag;
import com.taobao.weex.utils.WXLogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Listener when any item is clicked.
 **/
class TabItemClickListener implements Elevator.ElevatorOnClicklistener {
    final WXTabHeader header;
    TabItemClickListener(WXTabHeader header_){
        header = header_;
    }
    @Override
    public void OnClick(ItemTag i) {

        Map<String, Object> data = new HashMap<> ();
        // The position is stored as a string, so position 2 becomes "2".
        data.put("index",""+i.getPosition());

        WXLogUtils.d("updateAttrs", "click:" + i.getPosition());
        header.getInstance().a(
                header.getRef(),
                "select",
                data);
    }
}
