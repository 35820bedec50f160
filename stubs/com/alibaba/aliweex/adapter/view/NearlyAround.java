// Stand-in for the weex adapter SDK's nearby list view (not served): one row per NearlyItem, its
// name shown; a tapped row goes to the click listener.
package com.alibaba.aliweex.adapter.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class NearlyAround extends LinearLayout {

    public interface OnNearlyItemClickListener {
        void OnNearlyItemClick(NearlyItem item);
    }

    public OnNearlyItemClickListener nearlyItemClickListener;

    public NearlyAround(Context context, List<NearlyItem> items) {
        super(context);
        setOrientation(VERTICAL);
        for (NearlyItem item : items) {
            TextView row = new TextView(context);
            row.setText(item.getName());
            row.setTextColor(0xFF333333);
            row.setPadding(24, 20, 24, 20);
            row.setTag(item);
            row.setOnClickListener(new NearlyAroundItemClickListener(this));
            addView(row);
        }
    }
}
