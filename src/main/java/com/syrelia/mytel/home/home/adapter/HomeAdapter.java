/*
 * Supplies the home list's rows. Each HomeItem's type picks a view holder, and binding hands the
 * item to that holder. getItemViewType returns an ItemType ordinal, and createHolder maps it back
 * through ItemType.values(), so the two must share that numbering. setItems replaces the whole
 * list and redraws every row.
 */
package com.syrelia.mytel.home.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.syrelia.mytel.home.home.item.HomeItem;
import com.syrelia.mytel.home.home.item.ItemType;
import com.syrelia.mytel.home.home.viewholder.AdvertiseViewHolder;
import com.syrelia.mytel.home.home.viewholder.BannerViewHolder;
import com.syrelia.mytel.home.home.viewholder.BaseViewHolder;
import com.syrelia.mytel.home.home.viewholder.MenuViewHolder;
import com.syrelia.mytel.home.home.viewholder.NoticeViewHolder;
import com.syrelia.mytel.home.home.viewholder.QinxinViewHolder;
import com.syrelia.mytel.home.home.viewholder.RecommendLiteViewHolder;
import com.syrelia.mytel.home.home.viewholder.RecommendViewHolder;
import com.syrelia.mytel.home.home.viewholder.XiaohaoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter {



    /**
     * Starts out empty. setItems may replace it with null, in which case getItemCount reports 0
     * rows.
     */
    private List<HomeItem> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires every holder from createHolder to extend BaseViewHolder.
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public void setItems(List<HomeItem> items){
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The parameter is really the view type passed in from onCreateViewHolder, not a row position.
     * An ordinal outside ItemType throws, and a type without a case returns null.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int position){
        ItemType type = ItemType.values()[position];
        switch (type) {
            case XH:
                return new XiaohaoViewHolder(parent);
            case QX:
                return new QinxinViewHolder(parent);
            case Banner:
                return new BannerViewHolder(parent);
            case Menu:
                return new MenuViewHolder(parent);
            case Ad:
                return new AdvertiseViewHolder(parent);
            // Recommend gets the lite holder, while RecommendSingle gets the full one.
            case Recommend:
                return new RecommendLiteViewHolder(parent);
            case RecommendSingle:
                return new RecommendViewHolder(parent);
            case Notice:
                return new NoticeViewHolder(parent);
        }
        return null;

    }

    public void bindHolder(BaseViewHolder holder,int position){
        holder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is laid out as a Menu row, and bind then receives that null item.
        return (items==null || items.get(position) ==null)? ItemType.Menu.ordinal() : items.get(position).type.ordinal();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
