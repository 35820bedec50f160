/*
 * Shows a horizontally paged set of cards with an indicator. bind walks the sorted card items,
 * reuses pooled card bindings in order and inflates extra ones only when the pool runs short. It
 * then sets a new adapter, while XiaohaoPageListener updates the indicator during scrolls.
 */
package com.syrelia.mytel.home.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrelia.mytel.common.Logger;
import com.syrelia.mytel.home.binding.HomeCardBinding;
import com.syrelia.mytel.home.binding.XiaohaoItemBinding;
import com.syrelia.mytel.home.home.card.XiaohaoCardItem;
import com.syrelia.mytel.home.home.item.HomeItem;
import com.syrelia.mytel.home.home.item.XiaohaoItem;
import com.syrelia.mytel.widget.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class XiaohaoViewHolder extends BaseViewHolder {
    HomeCardBinding binding;
    private XiaohaoItem xiaohaoItem;
    /**
     * Card bindings kept across binds; the list only grows, so surplus bindings from a larger
     * earlier set are kept for reuse.
     */
    private List<XiaohaoItemBinding> cards = new ArrayList<>();

    private XiaohaoViewHolder(HomeCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Keeps up to two pages on each side of the current page in memory.
        this.binding.viewPager.setOffscreenPageLimit(2);
        this.binding.viewPager.addOnPageChangeListener(new XiaohaoPageListener(this));
        Logger.i("XiaohaoViewHolder", "new instance");
    }

    public XiaohaoViewHolder(ViewGroup parent) {
        this(HomeCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void bind(HomeItem item) {
        Logger.i("XiaohaoViewHolder", "bind start: " + item);
        if (item == null || !(item instanceof XiaohaoItem)) return;
        this.xiaohaoItem = (XiaohaoItem) item;
        List<View> views = new ArrayList<>();
        if (xiaohaoItem.getSortedItems() != null) {
            // iterate over a copy so new bindings can be added to cards inside the loop
            Iterator<XiaohaoItemBinding> iterator = new ArrayList<>(cards).iterator();
            for (XiaohaoCardItem card : xiaohaoItem.getSortedItems()) {
                XiaohaoItemBinding itemBinding;
                if (iterator.hasNext()) {
                    itemBinding = iterator.next();
                } else {
                    itemBinding = XiaohaoItemBinding.inflate(LayoutInflater.from(binding.getRoot().getContext()), binding.viewPager, false);
                }
                // Reused bindings are already pooled, so only freshly inflated ones get added. For
                // example, with a pool of 3 and 1 card, the first is reused and the pool stays at
                // 3.
                if (!cards.contains(itemBinding)) {
                    cards.add(itemBinding);
                }
                itemBinding.setCard(card);
                views.add(itemBinding.getRoot());
            }
        }
        // A fresh adapter per bind makes the pages equal exactly the views built above.
        binding.viewPager.setAdapter(new ViewPagerAdapter(views));
        if (views.size() > 1) {
            binding.indicator.setVisibility(View.VISIBLE);
            // One indicator slot per page. With one page or none, the indicator is hidden instead.
            binding.indicator.setIndexCount(views.size());
            // Aligns the indicator with the current page immediately after the new adapter is set.
            binding.indicator.setProgress(binding.viewPager.getCurrentItem());
        } else {
            binding.indicator.setVisibility(View.GONE);
        }

        Logger.i("XiaohaoViewHolder", "bind finish");
    }

}
