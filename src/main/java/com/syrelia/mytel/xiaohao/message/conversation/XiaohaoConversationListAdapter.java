/*
 * RecyclerView adapter for conversation rows that also holds the multi-select state. selectionMode
 * decides whether checkboxes show, and selectedIds holds the chosen conversation ids, which the
 * click listeners, select-all and the action-mode callback read and change directly. Entering or
 * leaving selection mode, replacing items and select-all each redraw every row; a single tap
 * updates only the tapped checkbox. ActionModeListener lets rows start and stop the activity's
 * action mode without the adapter referring to the activity.
 */
package com.syrelia.mytel.xiaohao.message.conversation;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrelia.mytel.xiaohao.contact.ConversationItem;
import com.syrelia.mytel.xiaohao.databinding.ItemConversationBinding;

import java.util.ArrayList;
import java.util.List;

//Xiaohao会话列表适配器
public class XiaohaoConversationListAdapter extends RecyclerView.Adapter {

    /**
     * Null until setItems is called; getItemCount treats null as an empty list.
     */
    List<ConversationItem> items;//会话条目列表
    boolean selectionMode = false;//多选模式默认false
    /**
     * Holds ConversationItem ids rather than positions, so checks survive a reload that reorders
     * rows; exitSelectionMode does not clear it.
     */
    final List<Long> selectedIds = new ArrayList<>();//被选中的会话id集合
    /**
     * Passed on to the message page when a row is tapped.
     */
    long slotId;//私密号码槽
    ActionModeListener actionModeListener;

    public static interface ActionModeListener {
        void startActionMode();//开始选择模式

        void stopActionMode();//结束选择模式
    }

    public XiaohaoConversationListAdapter(long slotId) {
        this.slotId = slotId;//号码槽的id
    }

    public void setActionModeListener(ActionModeListener listener) {
        this.actionModeListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder only produces ItemViewHolder.
        bindItemHolder((ItemViewHolder) holder, position);
    }

    /**
     * 创建一个新的ViewHolder
     */
    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(parent);
    }

    /**
     * 把对应位置的ConversationItem数据绑定到holder
     */
    public void bindItemHolder(ItemViewHolder holder, int position) {
        // items is non-null whenever this runs, because getItemCount reports 0 for a null list.
        holder.bind(items.get(position));
    }

    /**
     * 获取item的个数
     */
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<ConversationItem> items) {
        this.items = items;
        notifyDataSetChanged();//调用这个函数时会重绘整个View
    }

    public void enterSelectionMode() {//进入多选模式并重绘
        selectionMode = true;
        notifyDataSetChanged();
    }

    public void exitSelectionMode() {//退出多选模式并重绘
        selectionMode = false;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so callers see later changes to the selection.
     */
    public List<Long> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Compares how many listed items are selected with the list size. With 2 of 3 selected it
     * selects all 3; with 3 of 3 it clears. Null
     * items are skipped, so a list holding a null never counts as fully selected.
     */
    public void toggleSelectAll() {//全选，已全选时取消全选
        if (items == null) {
            return;
        }
        int selectedCount = 0;
        for (ConversationItem item : items) {
            if (item != null && selectedIds.contains(item.id)) {
                selectedCount++;
            }
        }
        if (selectedCount != items.size()) {//没有选中所有item时全选
            selectedIds.clear();
            for (ConversationItem item : items) {
                if (item != null) {
                    selectedIds.add(item.id);
                }
            }
        } else {
            // Every listed item was already selected, so select-all acts as clear-all; the action
            // mode stays open even with nothing selected.
            selectedIds.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 会话项的holder--自定义类
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemConversationBinding binding;

        public ItemViewHolder(ViewGroup parent) {
            this(ItemConversationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public ItemViewHolder(ItemConversationBinding binding) {//会话项的holder构造函数：ItemConversationBinding构造ViewHolder
            super(binding.getRoot());
            this.binding = binding;
            binding.checkBox.setClickable(false);//复选框本身不响应点击，由整行处理
            // Listeners are created once per holder and read the holder's current position on each
            // event, so a recycled holder needs no new listeners.
            binding.getRoot().setOnClickListener(new ItemClickListener(this, XiaohaoConversationListAdapter.this));//点击事件
            binding.getRoot().setOnLongClickListener(new ItemLongClickListener(this, XiaohaoConversationListAdapter.this));//长按事件
        }

        public void bind(ConversationItem item) {//把item各项属性值显示到视图
            // Visibility and checked state are both set on every bind, since a recycled holder
            // still carries the previous row's state.
            if (selectionMode) {
                binding.checkBox.setVisibility(View.VISIBLE);//显示
            } else {
                binding.checkBox.setVisibility(View.GONE);//不显示
            }
            if (selectedIds.contains(item.id)) {
                binding.checkBox.setChecked(true);
            } else {
                binding.checkBox.setChecked(false);
            }
            binding.nameText.setText(TextUtils.isEmpty(item.contactName) ? item.phoneNumber : item.contactName);//没有联系人名称时显示号码
            binding.dateText.setText(item.dateTime);
            binding.contentText.setText(item.lastMessage);
            binding.failedIcon.setVisibility(item.failed ? View.VISIBLE : View.GONE);//失败
            // Failed outranks draft; the default icon shows only when none of failed, draft or
            // pending is set, so a pending-only row shows no icon. Example: failed and draft both
            // true shows just the failed icon.
            binding.draftIcon.setVisibility(item.failed ? View.GONE : item.draft ? View.VISIBLE : View.GONE);//草稿
            binding.defaultIcon.setVisibility(item.failed ? View.GONE : item.draft ? View.GONE : item.pending ? View.GONE : View.VISIBLE);
        }
    }
}
