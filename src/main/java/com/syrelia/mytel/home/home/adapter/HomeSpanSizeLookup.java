/*
 * Gives each row its span count from HomeItem.span in the two-column grid. When the list is
 * missing or too short it falls back to 2, the full width.
 */
package com.syrelia.mytel.home.home.adapter;

import android.support.v7.widget.GridLayoutManager;

import com.syrelia.mytel.home.home.item.HomeItem;

import java.util.List;

public class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private List<HomeItem> items;

    public void setItems(List<HomeItem> list){
        items = list;
    }

    @Override
    public int getSpanSize(int position) {
        if(items!=null && position<items.size())
            return items.get(position).span;
        return 2;
    }
}
