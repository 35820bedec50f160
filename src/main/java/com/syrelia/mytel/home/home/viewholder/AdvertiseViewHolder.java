/*
 * Shows an advertise entry in the home list by inflating its data-bound layout once and giving
 * each matching item to that binding on bind.
 */
package com.syrelia.mytel.home.home.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syrelia.mytel.common.Logger;
import com.syrelia.mytel.home.binding.AdvertiseItemBinding;
import com.syrelia.mytel.home.home.item.AdvertiseItem;
import com.syrelia.mytel.home.home.item.HomeItem;

public class AdvertiseViewHolder extends BaseViewHolder {
    private AdvertiseItemBinding binding;

    private AdvertiseViewHolder(AdvertiseItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        Logger.i("AdvertiseViewHolder", "new instance");
    }

    public AdvertiseViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches item views itself; the parent
        // only supplies the context and layout params.
        this(AdvertiseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void bind(HomeItem item) {
        Logger.i("AdvertiseViewHolder", "bind start: " + item);
        // A null item or another HomeItem type returns early, so the views keep whatever the last
        // successful bind set.
        if (item == null || !(item instanceof AdvertiseItem)) return;
        AdvertiseItem advertiseItem = (AdvertiseItem) item;
        binding.setItem(advertiseItem);
        Logger.i("AdvertiseViewHolder", "bind finish");
    }
}
