/*
 * RecyclerView adapter that shows blacklist entries in a data-bound row layout. Each view holder
 * puts a long-click listener on its row. The chain started there ends in itemLongClickListener
 * with the adapter position, and callers resolve that position with getNumber. setBlacklist
 * replaces the whole list and redraws every row.
 */
package com.syrelia.mytel.xiaohao.black.blacklist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syrelia.mytel.xiaohao.databinding.BlacklistItemBinding;
import com.syrelia.xiaohao.model.Blacklist;

import java.util.List;

public class XiaohaoBlacklistAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports zero rows, so no row is bound.
     */
    private List<Blacklist> blacklist;

    /**
     * Package-private because PopupMenuItemClickListener reads it directly; while it is null, menu
     * clicks do nothing.
     */
    OnItemLongClickListener itemLongClickListener;

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBlacklistViewHolder((BlacklistViewHolder)holder, position);
    }

    @Override public int getItemCount() {
        return blacklist == null ? 0 : blacklist.size();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBlacklistViewHolder(parent, viewType);
    }

    /**
     * The view type is ignored, so every row uses the same holder.
     */
    public BlacklistViewHolder createBlacklistViewHolder(ViewGroup parent, int type) {
        return new BlacklistViewHolder(parent);
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setBlacklist(List<Blacklist> blacklist) {
        this.blacklist = blacklist;
        notifyDataSetChanged();
    }

    /**
     * Expects a non-null list and a position within its current size.
     */
    public String getNumber(int pos) {
        return blacklist.get(pos).number;
    }

    public void bindBlacklistViewHolder(BlacklistViewHolder holder, int pos) {
        holder.binding.setBlacklist(blacklist.get(pos));
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * Inner, non-static class so the row listener can be handed the enclosing adapter through
     * XiaohaoBlacklistAdapter.this.
     */
    public class BlacklistViewHolder extends RecyclerView.ViewHolder {

        public BlacklistItemBinding binding;

        public BlacklistViewHolder(ViewGroup parent) {
            this(BlacklistItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false));
        }
        public BlacklistViewHolder(BlacklistItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.layout.setOnLongClickListener(new BlacklistItemLongClickListener(this, XiaohaoBlacklistAdapter.this, binding));
        }
    }
}
