/*
 * Backs the conversation RecyclerView and owns the selection state. Incoming items (outgoing
 * false) use NoticeViewHolder as view type 0, while outgoing and null items use MessageViewHolder
 * as type 1. Each holder installs its long-click, toggle and resend listeners once when it is
 * created. Those package-level listener classes read and change items, selectedIds and
 * selectionMode directly and report back through OnMessageClickListener. bind() redraws a recycled
 * row from its item and this shared state, so every selection change is followed by
 * notifyDataSetChanged or a direct checkbox update.
 */
package com.syrelia.mytel.xiaohao.message.detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrelia.mytel.xiaohao.contact.MessageItem;
import com.syrelia.mytel.xiaohao.databinding.XiaohaoNoticeItemBinding;
import com.syrelia.mytel.xiaohao.databinding.XiaohaoSentMessageItemBinding;

import java.util.ArrayList;
import java.util.List;

public class XiaohaoMessageAdapter extends RecyclerView.Adapter {

    /**
     * Null until setItems is called; getItemCount reports 0 while it is null.
     */
    List<MessageItem> items;
    OnMessageClickListener listener;
    /**
     * Ids of the selected items. They are kept after selection mode ends and reset by the next
     * long press. Because this is a List<Long>, removal must pass a boxed Long.
     */
    final List<Long> selectedIds = new ArrayList<>();
    /**
     * True while the action mode is open; bind() shows the checkboxes only then.
     */
    boolean selectionMode = false;

    public void setOnMessageClickListener(OnMessageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 0 for incoming items; any other value gets the outgoing layout.
        if (viewType == 0) {
            return new NoticeViewHolder(parent);
        } else {
            return new MessageViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageItem item = items.get(position);
        // A null entry gets a type 1 holder but is not bound.
        if (item == null) {
            return;
        }
        if (holder instanceof NoticeViewHolder) {
            NoticeViewHolder noticeViewHolder = (NoticeViewHolder) holder;
            noticeViewHolder.bind(item);
        } else if (holder instanceof MessageViewHolder) {
            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
            messageViewHolder.bind(item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) == null) {
            return 1;
        }
        if (items.get(position).outgoing) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public void setItems(List<MessageItem> items) {
        this.items = items;
        // The list is kept by reference, and every row is redrawn.
        notifyDataSetChanged();
    }

    /**
     * Both mode switches rebind every row, because checkbox visibility is decided in bind().
     */
    public void enterSelectionMode() {
        selectionMode = true;
        notifyDataSetChanged();
    }

    public void exitSelectionMode() {
        selectionMode = false;
        notifyDataSetChanged();
    }

    public List<Long> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Selects every non-null item unless the listed items are all selected already; in that
     * case it clears the selection. With 5 items and 2 selected, all 5 get selected. With all 5
     * selected, none remain.
     */
    public void toggleSelectAll() {
        // Without items there is nothing to select, and the listener is not told.
        if (items == null) {
            return;
        }
        int selectedCount = 0;
        for (MessageItem item : items) {
            if (item != null && selectedIds.contains(item.id)) {
                selectedCount++;
            }
        }
        if (selectedCount != items.size()) {
            selectedIds.clear();
            for (MessageItem item : items) {
                if (item != null) {
                    selectedIds.add(item.id);
                }

            }
        } else {
            selectedIds.clear();
        }
        // Rows are rebound to show the new checks, then the listener refreshes the action mode
        // menu.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectChange();
        }
    }

    /**
     * Returns the body of the item whose id matches the first selected id; the copy action that
     * calls this is offered only when exactly one item is selected.
     */
    public String getSelectedContent() {
        String body = "";
        try {
            for (MessageItem item : items) {
                if (item.id == selectedIds.get(0)) {
                    body = item.body;
                    break;
                }
            }
        } catch (Exception e) {
            // no selection or no items: fall back to empty text
        }
        return body;
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        XiaohaoNoticeItemBinding binding;

        public NoticeViewHolder(ViewGroup parent) {
            this(XiaohaoNoticeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public NoticeViewHolder(XiaohaoNoticeItemBinding noticeItemBinding) {
            super(noticeItemBinding.getRoot());
            binding = noticeItemBinding;
            // The checkbox cannot change its own state, which comes only from bind() and the
            // toggle listener.
            binding.checkBox.setClickable(false);
            // Long-press is set only on the body text. The toggle listener is also set on
            // bodyText, because a long-clickable view takes taps on itself instead of passing them
            // on to contentView.
            noticeItemBinding.bodyText.setOnLongClickListener(new NoticeLongClickListener(this, XiaohaoMessageAdapter.this));
            NoticeToggleClickListener toggleClickListener = new NoticeToggleClickListener(this,  XiaohaoMessageAdapter.this);
            noticeItemBinding.contentView.setOnClickListener(toggleClickListener);
            noticeItemBinding.bodyText.setOnClickListener(toggleClickListener);
            noticeItemBinding.resendAnchor.setOnClickListener(new NoticeResendClickListener(this,  XiaohaoMessageAdapter.this));
        }

        public void bind(MessageItem item) {
            if (selectionMode) {
                binding.checkBox.setVisibility(View.VISIBLE);
            } else {
                binding.checkBox.setVisibility(View.GONE);
            }
            // Recycled holders keep their old check state, so it is set from selectedIds on every
            // bind.
            if (selectedIds.contains(item.id)) {
                binding.checkBox.setChecked(true);
            } else {
                binding.checkBox.setChecked(false);
            }
            binding.bodyText.setText(item.body);
            binding.dateText.setText(item.dateText);
            binding.failedIcon.setVisibility(item.failed ? View.VISIBLE : View.GONE);
            // The resend anchor shows only for an item that is neither failed nor sent. A failed
            // item shows the failure icon instead: failed=true and sent=false give a visible icon
            // and a hidden anchor.
            binding.resendAnchor.setVisibility((item.failed || item.sent) ? View.GONE : View.VISIBLE);
        }

    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        XiaohaoSentMessageItemBinding binding;

        public MessageViewHolder(ViewGroup parent) {
            this(XiaohaoSentMessageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public MessageViewHolder(XiaohaoSentMessageItemBinding messageItemBinding) {
            super(messageItemBinding.getRoot());
            binding = messageItemBinding;
            // Same wiring as NoticeViewHolder, using the listener classes for outgoing messages.
            binding.checkBox.setClickable(false);
            messageItemBinding.bodyText.setOnLongClickListener(new MessageLongClickListener(this, XiaohaoMessageAdapter.this));
            MessageToggleClickListener toggleClickListener = new MessageToggleClickListener(this, XiaohaoMessageAdapter.this);
            messageItemBinding.contentView.setOnClickListener(toggleClickListener);
            messageItemBinding.bodyText.setOnClickListener(toggleClickListener);
            messageItemBinding.resendAnchor.setOnClickListener(new MessageResendClickListener(this, XiaohaoMessageAdapter.this));
        }

        public void bind(MessageItem item) {
            if (selectionMode) {
                binding.checkBox.setVisibility(View.VISIBLE);
            } else {
                binding.checkBox.setVisibility(View.GONE);
            }
            if (selectedIds.contains(Long.valueOf(item.id))) {
                binding.checkBox.setChecked(true);
            } else {
                binding.checkBox.setChecked(false);
            }

            binding.bodyText.setText(item.body);
            binding.dateText.setText(item.dateText);
            binding.failedIcon.setVisibility(item.failed ? View.VISIBLE : View.GONE);
            binding.resendAnchor.setVisibility((item.failed || item.sent) ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * Implemented by MessageClickHandler. startActionMode and stopActionMode open and close the
     * contextual bar, onSelectChange refreshes its menu, and onMessageResend passes a message id
     * on for resending.
     */
    public interface OnMessageClickListener {
        void startActionMode();

        void stopActionMode();

        void onSelectChange();

        void onMessageResend(long id);
    }
}
