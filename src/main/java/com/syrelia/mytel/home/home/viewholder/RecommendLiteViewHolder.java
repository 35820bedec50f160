/*
 * Shows a recommend item in its compact layout: bind hands a matching item to the data binding and
 * does no logging.
 */
package com.syrelia.mytel.home.home.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syrelia.mytel.home.binding.RecommendItemBinding;
import com.syrelia.mytel.home.home.item.HomeItem;
import com.syrelia.mytel.home.home.item.RecommendItem;

public class RecommendLiteViewHolder extends BaseViewHolder {
    private RecommendItemBinding binding;
    private RecommendItem recommendItem;

    private RecommendLiteViewHolder(RecommendItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public RecommendLiteViewHolder(ViewGroup parent) {
        // Inflated without attaching, since RecyclerView adds the item view itself.
        this(RecommendItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void bind(HomeItem item) {
        // Null or non-RecommendItem input returns early and keeps the old content.
        if (item == null || !(item instanceof RecommendItem)) return;
        this.recommendItem = (RecommendItem) item;
        binding.setItem(recommendItem);
    }
}
