/*
 * Backs the dialer's list, which holds either call records or contact search results in one
 * untyped list and picks a row layout for each element type. Record rows show checkboxes in
 * selection mode, and the checked rows are tracked by their status strings in selectedIds. Each
 * holder builds its click listeners once, in its constructor, and hands them itself and this
 * adapter.
 */
package com.syrelia.mytel.xiaohao.dail;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrelia.mytel.xiaohao.databinding.CallRecordBinding;
import com.syrelia.mytel.xiaohao.databinding.ContactRecordBinding;
import com.syrelia.mytel.xiaohao.contact.RecordInfo;
import com.syrelia.mytel.xiaohao.contact.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class XiaohaoDailListAdapter extends RecyclerView.Adapter {

    /**
     * Elements are RecordInfo or SearchResult objects; null counts as an empty list.
     */
    List items;
    boolean selectionMode = false;
    /**
     * Status values of the checked records; a record is shown as checked when its status is in
     * this list.
     */
    List<String> selectedIds = new ArrayList<>();
    OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String number);

        void onItemDetailClick(String number);

        void startActionMode();

        void stopActionMode();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets a call record row, and any other type gets a contact result row.
        if (viewType == 0) {
            return new DialRecordViewHolder(parent);
        } else {
            return new ContactViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DialRecordViewHolder) {
            ((DialRecordViewHolder) holder).bind((RecordInfo) items.get(position));
        } else if (holder instanceof ContactViewHolder) {
            ((ContactViewHolder) holder).bind((SearchResult) items.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // RecordInfo maps to 0, SearchResult to 1, and any other element falls back to 0.
        if (items.get(position) instanceof RecordInfo) {
            return 0;
        } else if (items.get(position) instanceof SearchResult) {
            return 1;
        }

        return 0;
    }

    /**
     * Both mode switches rebind every row, so checkbox visibility follows selectionMode.
     */
    public void enterSelectionMode() {
        selectionMode = true;
        notifyDataSetChanged();
    }

    public void exitSelectionMode() {
        selectionMode = false;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list itself, so callers see later changes and their own edits change the
     * checked state.
     */
    public List<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Toggles between all and none. When the number of selected ids differs from the item count,
     * it selects the status of each non-null record; otherwise it clears the selection. For
     * example, with three records and one selected, it selects all three, and pressing again with
     * three of three selected clears them.
     */
    public void selectAll() {
        if (items == null) {
            return;
        }

        if (selectedIds.size() != items.size()) {
            selectedIds.clear();
            for (Object item : items) {
                if (item == null) {
                    continue;
                }

                if (item instanceof RecordInfo) {
                    selectedIds.add(((RecordInfo) item).status);
                }
            }
        } else {
            selectedIds.clear();
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class DialRecordViewHolder extends RecyclerView.ViewHolder {
        public CallRecordBinding binding;

        public DialRecordViewHolder(ViewGroup parent) {
            this(CallRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        private DialRecordViewHolder(CallRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The checkbox takes no clicks itself, so taps on it reach the row's own click
            // listeners.
            binding.checkBox.setClickable(false);
            binding.item.setOnClickListener(new ItemClickListener(this, XiaohaoDailListAdapter.this));
            binding.detailButton.setOnClickListener(new ItemDetailClickListener(this, XiaohaoDailListAdapter.this));

            binding.item.setOnLongClickListener(new ItemLongClickListener(this, XiaohaoDailListAdapter.this));
        }

        public void bind(RecordInfo record) {
            if (selectionMode) {
                binding.checkBox.setVisibility(View.VISIBLE);
            } else {
                binding.checkBox.setVisibility(View.GONE);
            }
            // The checked state is set both ways because recycled holders may carry an old state.
            if (selectedIds.contains(record.status)) {
                binding.checkBox.setChecked(true);
            } else {
                binding.checkBox.setChecked(false);
            }

            // INVISIBLE rather than GONE keeps the icon's space, so incoming rows stay aligned
            // with outgoing ones.
            if (record.outgoing) {
                binding.directionIcon.setVisibility(View.VISIBLE);
            } else {
                binding.directionIcon.setVisibility(View.INVISIBLE);
            }

            // Without a name, the number takes the title and the date the subtitle; with a name,
            // the number moves to the subtitle.
            binding.nameText.setText(TextUtils.isEmpty(record.name) ? record.number : record.name);
            binding.subtitleText.setText(TextUtils.isEmpty(record.name) ? record.date : record.number);
            binding.bodyText.setText(record.body);
        }
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public ContactRecordBinding binding;

        public ContactViewHolder(ViewGroup parent) {
            this(ContactRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        private ContactViewHolder(ContactRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.contactItem.setOnClickListener(new CallLogItemClickListener(this, XiaohaoDailListAdapter.this));
            binding.detailButton.setOnClickListener(new CallLogDetailClickListener(this, XiaohaoDailListAdapter.this));
        }

        public void bind(SearchResult result) {
            binding.titleText.setText(result.title);
            binding.subtitleText.setText(result.subtitle);
        }
    }
}
