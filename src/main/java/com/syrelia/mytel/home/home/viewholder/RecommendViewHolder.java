/*
 * Shows a recommend item in its single layout; bind passes a matching item to the data binding,
 * which fills the views.
 */
package com.syrelia.mytel.home.home.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syrelia.mytel.common.Logger;
import com.syrelia.mytel.home.binding.RecommendSingleBinding;
import com.syrelia.mytel.home.home.item.HomeItem;
import com.syrelia.mytel.home.home.item.RecommendItem;

public class RecommendViewHolder extends BaseViewHolder {
    private RecommendSingleBinding binding;
    private RecommendItem recommendItem;

    private RecommendViewHolder(RecommendSingleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        Logger.i("RecommendViewHolder", "new instance");
    }

    public RecommendViewHolder(ViewGroup parent) {
        // The parent supplies the context and layout params, and attachToRoot is false because
        // RecyclerView attaches the view.
        this(RecommendSingleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void bind(HomeItem item) {
        Logger.i("RecommendViewHolder", "bind start: " + item);
        // Items that are null or not RecommendItem are skipped, leaving the previous recommendItem
        // and its views unchanged.
        if (item == null || !(item instanceof RecommendItem)) return;
        this.recommendItem = (RecommendItem) item;
        binding.setItem(recommendItem);
        Logger.i("RecommendViewHolder", "bind finish");
    }
}
