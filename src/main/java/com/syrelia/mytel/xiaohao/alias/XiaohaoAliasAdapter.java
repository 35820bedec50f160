/*
 * Adapter for the alias list. updateAliases replaces the list and the alias to mark, then redraws
 * all rows. Each row is bound through a data-binding layout and shows a mark only when its text
 * equals the selected alias. Taps go through AliasItemClickListener to whatever listener
 * setOnAliasSelectedListener stored.
 */
package com.syrelia.mytel.xiaohao.alias;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrelia.mytel.xiaohao.databinding.AliasItemBinding;

import java.util.List;

public class XiaohaoAliasAdapter extends RecyclerView.Adapter {
    /**
     * Null until the first updateAliases; getItemCount reports 0 in that case.
     */
    List<String> aliases;
    private String selectedAlias;
    OnAliasSelectedListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((AliasViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAliasViewHolder(parent, viewType);
    }



    public void setOnAliasSelectedListener(OnAliasSelectedListener listener) {
        this.listener = listener;
    }

    public AliasViewHolder createAliasViewHolder(ViewGroup parent, int viewType) {
        return new AliasViewHolder(parent);
    }

    /**
     * Visibility is set in both branches because a recycled holder may still carry the mark from
     * an earlier row.
     */
    public void bindItem(AliasViewHolder holder, int position) {
        String alias = aliases.get(position);
        holder.binding.setAlias(alias);
        // Only the slot's current alias shows the selection mark
        if (alias != null && alias.equals(selectedAlias))
            holder.binding.selected.setVisibility(View.VISIBLE);
        else
            holder.binding.selected.setVisibility(View.GONE);
    }

    public interface OnAliasSelectedListener {
        void onAliasSelected(String alias);
    }

    @Override
    public int getItemCount() {
        return aliases == null ? 0 : aliases.size();
    }


    public void updateAliases(List<String> aliases, String selectedAlias) {
      this.aliases = aliases;
      this.selectedAlias = selectedAlias;
      // Every row is redrawn, since both the list and the marked alias may have changed.
      notifyDataSetChanged();
    }

    public class AliasViewHolder extends RecyclerView.ViewHolder {
        public AliasItemBinding binding;

        public AliasViewHolder(AliasItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener keeps the holder itself, so the position is read at tap time rather
            // than at bind time.
            binding.layout.setOnClickListener(new AliasItemClickListener(this, XiaohaoAliasAdapter.this));
        }

        public AliasViewHolder(ViewGroup parent) {
            this(AliasItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }
}
