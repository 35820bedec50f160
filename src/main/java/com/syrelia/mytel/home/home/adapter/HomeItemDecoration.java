/*
 * Spaces each row by the top, bottom, left and right margins stored on its HomeItem, converted
 * from pt to pixels. It uses the list last given to setItems.
 */
package com.syrelia.mytel.home.home.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import com.syrelia.mytel.common.CommonUtils;
import com.syrelia.mytel.home.home.item.HomeItem;

import java.util.List;

public class HomeItemDecoration extends RecyclerView.ItemDecoration {

    private List<HomeItem> items;

    public void setItems(List<HomeItem> list){
        items = list;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Any failure, such as no list yet or a position past its end, is swallowed, which leaves
        // outRect as it was passed in.
        try {
            outRect.top = CommonUtils.pt2px(parent.getContext(), items.get(itemPosition).topSpace);
            outRect.bottom = CommonUtils.pt2px(parent.getContext(), items.get(itemPosition).bottomSpace);
            outRect.left = CommonUtils.pt2px(parent.getContext(), items.get(itemPosition).leftSpace);
            outRect.right = CommonUtils.pt2px(parent.getContext(), items.get(itemPosition).rightSpace);
        } catch (Exception e) {
        }
    }
}
