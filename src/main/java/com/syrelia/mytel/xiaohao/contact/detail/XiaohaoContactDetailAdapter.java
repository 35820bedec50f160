/*
 * RecyclerView adapter for the contact detail screen. It holds a mixed list of model objects and
 * picks a row layout from each object's class. getItemViewType maps ContactDetail, TagInfo,
 * PlaceholderInfo and NumberInfo to types 0 to 3 and anything else to 4, and onCreateViewHolder
 * turns the same numbers back into holders, so the two must change together. Row views get click
 * listeners that receive their holder and this adapter; the activity's listeners are kept in
 * package-private fields.
 */
package com.syrelia.mytel.xiaohao.contact.detail;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrelia.mytel.xiaohao.R;
import com.syrelia.mytel.xiaohao.contact.detail.model.ContactDetail;
import com.syrelia.mytel.xiaohao.contact.detail.model.NumberInfo;
import com.syrelia.mytel.xiaohao.contact.detail.model.PlaceholderInfo;
import com.syrelia.mytel.xiaohao.contact.detail.model.TagInfo;
import com.syrelia.mytel.xiaohao.databinding.ContactDetailCallLogBinding;
import com.syrelia.mytel.xiaohao.databinding.ContactDetailNoCallLogBinding;
import com.syrelia.mytel.xiaohao.databinding.ContactDetailNumberBinding;
import com.syrelia.mytel.xiaohao.databinding.ItemContactInfoBinding;
import com.syrelia.mytel.xiaohao.databinding.ItemContactTagBinding;

import java.util.List;

public class XiaohaoContactDetailAdapter
    extends RecyclerView.Adapter {

    /**
     * Null until setItems is called, and getItemCount then reports zero rows. Example from the
     * presenter: a contact with two numbers and no call logs gives [ContactDetail, TagInfo,
     * TagInfo, PlaceholderInfo, EmptyContact], which are view types 0, 1, 1, 2, 4.
     */
    private List<Object> items;
    OnTitleTagClickedListener titleTagListener;
    OnNumberItemClickedListener numberItemListener;

    public void setNumberItemListener(OnNumberItemClickedListener listener) {
        numberItemListener = listener;
    }

    public void setTitleTagListener(OnTitleTagClickedListener titleTagListener) {
        this.titleTagListener = titleTagListener;
    }

    public interface OnTitleTagClickedListener {
        void onTitleTagClicked(String name, int idx, boolean selected);
    }

    public interface OnNumberItemClickedListener {
        void onCallItemClicked(String number);
        void onMessageItemClicked(String number);
        void onBlockItemClicked(String number, boolean block);
    }

    /**
     * Header row that shows the contact name and two optional tag views, location and note.
     */
    class ContactInfoViewHolder extends RecyclerView.ViewHolder {
        ContactDetail model;
        private ItemContactInfoBinding binding;

        /**
         * Each tag view is hidden when its text is null or empty. Otherwise a flag picks the
         * style: location follows blocked and note follows starred. True gives the alias
         * background with white text; false gives the unselected background with colorXiaohao
         * text. The model is kept on the holder, which both tag click listeners receive.
         */
        public void bind(ContactDetail numberInfo) {
            model = numberInfo;
            binding.name.setText(numberInfo.name);
            if (TextUtils.isEmpty(numberInfo.location)) {
                binding.location.setVisibility(View.GONE);
            } else {
                binding.location.setVisibility(View.VISIBLE);
                binding.location.setText(numberInfo.location);
                int drawableResId = numberInfo.blocked ?
                    R.drawable.xiaohao_background_alias :
                    R.drawable.xiaohao_background_alias_unselect;
                int colorResId = numberInfo.blocked ?
                    android.R.color.white : R.color.colorXiaohao;
                binding.location.setBackgroundResource(drawableResId);
                binding.location.setTextColor(
                    binding.getRoot().getResources().getColor(colorResId));
            }
            if (TextUtils.isEmpty(numberInfo.note)) {
                binding.note.setVisibility(View.GONE);
            } else {
                binding.note.setVisibility(View.VISIBLE);
                binding.note.setText(numberInfo.note);
                int drawableResId = numberInfo.starred ?
                    R.drawable.xiaohao_background_alias :
                    R.drawable.xiaohao_background_alias_unselect;
                int colorResId = numberInfo.starred ?
                    android.R.color.white : R.color.colorXiaohao;
                binding.note.setBackgroundResource(drawableResId);
                binding.note.setTextColor(
                    binding.getRoot().getResources().getColor(colorResId));
            }
        }

        public ContactInfoViewHolder(ViewGroup parent) {
            this(ItemContactInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false));
        }

        public ContactInfoViewHolder(ItemContactInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are attached once per holder and are given the holder itself, so at click
            // time its model is whatever the holder was last bound to.
            this.binding.location.setOnClickListener(new FirstTagClickListener(this, XiaohaoContactDetailAdapter.this));
            this.binding.note.setOnClickListener(new SecondTagClickListener(this, XiaohaoContactDetailAdapter.this));
        }
    }

    /**
     * Phone-number row. It shows the number and colours the call icon by the TagInfo's selected
     * flag, which the presenter sets when the number is blacklisted.
     */
    class NumberViewHolder extends RecyclerView.ViewHolder {
        TagInfo model;
        ContactDetailNumberBinding binding;

        public void bind(TagInfo numberInfo) {
            model = numberInfo;
            binding.numberText.setText(numberInfo.title);
            // Selected numbers get colorXiaohao; all others get a fixed grey.
            binding.callIcon.setTextColor(numberInfo.selected ?
                binding.getRoot().getResources().getColor(R.color.colorXiaohao) :
                Color.parseColor("#999999"));
        }

        /**
         * The binding constructor runs first because this() must be the first statement. One
         * listener instance then serves all three icons. A holder built straight from a binding
         * gets no icon listeners.
         */
        public NumberViewHolder(ViewGroup parent) {
            this(ContactDetailNumberBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false));
            ContactActionClickListener clickListener =
                new ContactActionClickListener(this, XiaohaoContactDetailAdapter.this);
            binding.smsIcon.setOnClickListener(clickListener);
            binding.editIcon.setOnClickListener(clickListener);
            binding.callIcon.setOnClickListener(clickListener);
        }

        public NumberViewHolder(ContactDetailNumberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Spacer row for PlaceholderInfo. It has no bind step, so it always shows its layout as
     * inflated.
     */
    private class TagViewHolder extends RecyclerView.ViewHolder {
        public ItemContactTagBinding binding;

        public TagViewHolder(ViewGroup parent) {
            this(ItemContactTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false));
        }

        public TagViewHolder(ItemContactTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Row for view type 4. Like TagViewHolder, it is never bound.
     */
    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        public ContactDetailNoCallLogBinding binding;

        public EmptyViewHolder(ViewGroup parent) {
            this(ContactDetailNoCallLogBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false));
        }

        public EmptyViewHolder(ContactDetailNoCallLogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Call-log row, with fields shown under other names: time shows NumberInfo.name, which the
     * presenter fills with the call time; number shows alias, the peer number; type shows number,
     * the call-direction label.
     */
    private class AliasViewHolder extends RecyclerView.ViewHolder {
        public ContactDetailCallLogBinding binding;
        public void bind(NumberInfo numberInfo) {
            binding.time.setText(numberInfo.name);
            binding.number.setText(numberInfo.alias);
            binding.type.setText(numberInfo.number);
        }

        public AliasViewHolder(ViewGroup parent) {
            this(ContactDetailCallLogBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false));
        }

        public AliasViewHolder(ContactDetailCallLogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Inverse of getItemViewType: 0 header, 1 number, 2 spacer, 3 call log, and any other value
     * the empty row.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new ContactInfoViewHolder(parent);
        } else if (viewType == 1) {
            return new NumberViewHolder(parent);
        } else if (viewType == 2) {
            return new TagViewHolder(parent);
        } else if (viewType == 3) {
            return new AliasViewHolder(parent);
        } else {
            return new EmptyViewHolder(parent);
        }
    }

    /**
     * Only three holder kinds carry data; spacer and empty rows are left as inflated. The casts
     * depend on getItemViewType and onCreateViewHolder agreeing for the same position.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContactInfoViewHolder) {
            ((ContactInfoViewHolder)holder).bind((ContactDetail) items.get(position));
        } else if (holder instanceof NumberViewHolder) {
            ((NumberViewHolder)holder).bind((TagInfo) items.get(position));
        } else if (holder instanceof AliasViewHolder) {
            ((AliasViewHolder)holder).bind((NumberInfo) items.get(position));
        }
    }

    @Override public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The checks run in this order, so an object that matches several takes the first type. Any
     * class not listed falls to 4.
     */
    @Override public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof ContactDetail) {
            return 0;
        } else if (item instanceof TagInfo) {
            return 1;
        } else if (item instanceof PlaceholderInfo) {
            return 2;
        } else if (item instanceof NumberInfo) {
            return 3;
        } else return 4;
    }

    /**
     * Replaces the list reference without copying it and redraws all rows, so later changes the
     * caller makes to the same list show up on the next bind.
     */
    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

}
