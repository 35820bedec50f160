/*
 * Turns the presenter's mixed list into two row kinds: a plain text header for each String, and a
 * contact row for every other item, showing two lines and up to two slot-alias tags. Headers
 * double as jump targets, since indexOfSection finds the row for a side-bar letter. Each contact
 * holder gets one click listener when it is created, and that listener reports through the
 * adapter.
 */
package com.syrelia.mytel.xiaohao.contact.list;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrelia.mytel.xiaohao.contact.ContactInfo;
import com.syrelia.mytel.xiaohao.contact.SearchResult;
import com.syrelia.mytel.xiaohao.databinding.ContactItemBinding;
import com.syrelia.mytel.xiaohao.databinding.ItemContactTitleBinding;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;

import java.util.List;

/**
 * Rows of the contact list: section letters (String), contacts (ContactInfo) and search matches
 * (SearchResult). A contact row shows the aliases of the slots the contact belongs to.
 */
public class XiaohaoContactListAdapter extends RecyclerView.Adapter {
    /**
     * A raw list of Strings, ContactInfo and SearchResult items; it is null until the first
     * setItems, and getItemCount treats null as empty.
     */
    List items;
    OnContactItemClickListener listener;

    public interface OnContactItemClickListener {
        void onContactItemClick(Object item);
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** The row of a section letter, or -1 when no contact is under it. */
    public int indexOfSection(String key) {
        // indexOf compares with equals, so "B" finds the B header; contact rows never match
        // because they are not Strings.
        return items == null ? -1 : items.indexOf(key);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof String ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ItemContactTitleBinding binding = ItemContactTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // A header keeps no holder state; onBindViewHolder casts itemView to TextView, so the
            // title layout's root must be a TextView.
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }
        return new ContactViewHolder(ContactItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof String) {
            ((TextView) holder.itemView).setText((String) item);
        } else if (item instanceof ContactInfo) {
            // A contact row shows its number on the first line and its first tag on the second, or
            // an empty string when tags is null or empty.
            ContactInfo contact = (ContactInfo) item;
            ((ContactViewHolder) holder).bind(contact.number, contact.tags == null || contact.tags.isEmpty() ? "" : contact.tags.get(0), contact.ids);
        } else {
            // Every item that is neither a String nor a ContactInfo is cast to SearchResult.
            SearchResult result = (SearchResult) item;
            ((ContactViewHolder) holder).bind(result.title, result.subtitle, result.ids);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {
        final ContactItemBinding binding;
        /**
         * The outer adapter instance, handed to the click listener so it can reach the adapter
         * from the holder.
         */
        final XiaohaoContactListAdapter adapter = XiaohaoContactListAdapter.this;

        ContactViewHolder(ContactItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder; later binds only change text and tags, so the same listener
            // serves each row the holder is reused for.
            binding.itemLayout.setOnClickListener(new ContactViewClickListener(this, adapter));
        }

        void bind(CharSequence name, CharSequence number, List<Long> slotIds) {
            binding.name.setText(name);
            binding.number.setText(number);
            bindTag(binding.tag1, slotIds, 0);
            bindTag(binding.tag2, slotIds, 1);
        }

        private void bindTag(TextView tag, List<Long> slotIds, int index) {
            // Only the first two slot ids get tags: with ids [5], tag1 shows slot 5's alias, and
            // tag2 is hidden because index 1 is out of range.
            SecretNumberSlot slot = slotIds == null || slotIds.size() <= index ? null
                    : SecretNumberManager.getInstance().getSlotById(slotIds.get(index));
            tag.setVisibility(slot == null || TextUtils.isEmpty(slot.getSlotAlias()) ? View.GONE : View.VISIBLE);
            tag.setText(slot == null ? "" : slot.getSlotAlias());
        }
    }
}
