/*
 * Shows a menu entry in the home list; bind keeps the MenuItem and passes it to the data binding,
 * which fills the inflated layout.
 */
package com.syrelia.mytel.home.home.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syrelia.mytel.common.Logger;
import com.syrelia.mytel.home.binding.MenuItemBinding;
import com.syrelia.mytel.home.home.item.HomeItem;
import com.syrelia.mytel.home.home.item.MenuItem;

public class MenuViewHolder extends BaseViewHolder {
    private MenuItemBinding binding;
    private MenuItem menuItem;

    private MenuViewHolder(MenuItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        Logger.i("MenuViewHolder", "new instance");
    }

    public MenuViewHolder(ViewGroup parent) {
        // The layout is inflated against the parent but not attached; RecyclerView adds it later.
        this(MenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void bind(HomeItem item) {
        Logger.i("MenuViewHolder", "bind start: " + item);
        // Items that are null or of another type are ignored, and the previously bound menuItem
        // remains.
        if (item == null || !(item instanceof MenuItem)) return;
        menuItem = (MenuItem) item;
        binding.setItem(menuItem);
        Logger.i("MenuViewHolder", "bind finish");
    }
}
