/*
 * Shows a horizontally paged set of cards with an indicator. bind reuses earlier card bindings in
 * order and inflates only the extra ones needed. It then installs a fresh adapter over the
 * resulting views, while QinxinPageListener keeps the indicator in step.
 */
package com.syrelia.mytel.home.home.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrelia.mytel.common.Logger;
import com.syrelia.mytel.home.binding.HomeCardBinding;
import com.syrelia.mytel.home.binding.QinxinItemBinding;
import com.syrelia.mytel.home.home.card.QinxinHomeCard;
import com.syrelia.mytel.home.home.item.HomeItem;
import com.syrelia.mytel.home.home.item.QinxinItem;
import com.syrelia.mytel.widget.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QinxinViewHolder extends BaseViewHolder {
    HomeCardBinding binding;
    private QinxinItem qinxinItem;
    /**
     * A pool of card bindings that grows and never shrinks; entries beyond the current card count
     * stay unused until a later bind needs them.
     */
    private List<QinxinItemBinding> cards = new ArrayList<>();

    private QinxinViewHolder(HomeCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Keeps two pages on each side of the current one alive, so nearby cards are not destroyed
        // while swiping.
        this.binding.viewPager.setOffscreenPageLimit(2);
        this.binding.viewPager.addOnPageChangeListener(new QinxinPageListener(this));
        Logger.i("QinxinViewHolder", "new instance");
    }

    public QinxinViewHolder(ViewGroup parent) {
        this(HomeCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void bind(HomeItem item) {
        Logger.i("QinxinViewHolder", "bind start: " + item);
        if (item == null || !(item instanceof QinxinItem)) return;
        this.qinxinItem = (QinxinItem) item;
        List<View> views = new ArrayList<>();
        if (qinxinItem.getSortedItems() != null) {
            // iterate over a copy so new bindings can be added to cards inside the loop
            Iterator<QinxinItemBinding> iterator = new ArrayList<>(cards).iterator();
            for (QinxinHomeCard card : qinxinItem.getSortedItems()) {
                QinxinItemBinding itemBinding;
                if (iterator.hasNext()) {
                    itemBinding = iterator.next();
                } else {
                    itemBinding = QinxinItemBinding.inflate(LayoutInflater.from(binding.getRoot().getContext()), binding.viewPager, false);
                }
                // Only newly inflated bindings are missing from the pool. For example, with 2
                // pooled bindings and 3 cards, the first two are reused, one is inflated, and the
                // pool becomes 3.
                if (!cards.contains(itemBinding)) {
                    cards.add(itemBinding);
                }
                itemBinding.setCard(card);
                views.add(itemBinding.getRoot());
            }
        }
        // A new adapter is built on every bind, so the page set always matches exactly the sorted
        // items just bound.
        binding.viewPager.setAdapter(new ViewPagerAdapter(views));
        if (views.size() > 1) {
            binding.indicator.setVisibility(View.VISIBLE);
            binding.indicator.setIndexCount(views.size());
            // Syncs the indicator to the pager's current page right away rather than waiting for
            // the next scroll callback.
            binding.indicator.setProgress(binding.viewPager.getCurrentItem());
        } else {
            binding.indicator.setVisibility(View.GONE);
        }

        Logger.i("QinxinViewHolder", "bind finish");
    }

}
