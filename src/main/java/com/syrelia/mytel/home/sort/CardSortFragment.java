/*
 * Shows one list of saved configuration strings and lets the user reorder it by dragging. The mode
 * argument picks the source: PalmConfigStore for "qinxin", SecretNumberManager for "xiaohao". A
 * missing or empty list switches to the empty-state text. ItemAdapter puts a header at position 0
 * and item i-1 at position i. ItemDragCallback swaps entries on every move step and writes the
 * whole list back to the chosen store, so the order is saved while dragging.
 */
package com.syrelia.mytel.home.sort;

import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrelia.mytel.base.MytelBaseFragment;
import com.syrelia.mytel.common.CommonUtils;
import com.syrelia.mytel.home.binding.FragmentCardSortBinding;
import com.syrelia.mytel.home.binding.LayoutCardSortItemBinding;
import com.syrelia.mytel.home.binding.LayoutCardSortTitleBinding;
import com.syrelia.mytel.palm.tool.PalmConfigStore;
import com.syrelia.xiaohao.SecretNumberManager;

import java.io.Serializable;
import java.util.List;

/**
 * @see CardSortPageAdapter
 */
public class CardSortFragment extends MytelBaseFragment {

    /**
     * Serializable name/number pair. Note that the two-argument constructor takes the number first
     * and the name second.
     */
    public static class Item implements Serializable {
        public String name;
        public String number;

        public Item() {}

        public Item(String number, String name) {
            this.name = name;
            this.number = number;
        }
    }

    private FragmentCardSortBinding binding;

    /**
     * Row i shows items.get(i-1). onMove swaps entries in this list and passes it to the store's
     * setConfigs.
     */
    private List<String> items;

    /**
     * Comes from the "mode" argument. In onMove, any value other than "qinxin" is saved through
     * SecretNumberManager.
     */
    private String mode;

    private ItemAdapter adapter;

    /**
     * Package-visible so DragTouchListener can call startDrag. It stays null when the empty state
     * is shown.
     */
    ItemTouchHelper itemTouchHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCardSortBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments, or with a mode other than the two known ones, items stays null and
        // the empty state below is shown.
        if(getArguments() != null) {
            mode = getArguments().getString("mode");

            if("qinxin".equals(mode)) {
                items = PalmConfigStore.getConfigs();
            } else if("xiaohao".equals(mode)) {
                items = SecretNumberManager.getInstance().getConfigs();
            }
        }

        // The empty state hides the list and returns before any adapter or touch helper is
        // created.
        if(items == null || items.isEmpty()) {
            binding.cardSortRecyclerView.setVisibility(View.GONE);
            binding.cardSortNoneDesc.setVisibility(View.VISIBLE);
            return;
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.cardSortRecyclerView.setLayoutManager(manager);

        adapter = new ItemAdapter();
        binding.cardSortRecyclerView.setAdapter(adapter);

        // Attaching the helper makes rows draggable. The callback keeps the default long-press
        // drag, and handle touches also start drags through DragTouchListener.
        itemTouchHelper = new ItemTouchHelper(new ItemDragCallback());
        itemTouchHelper.attachToRecyclerView(binding.cardSortRecyclerView);
    }

    /**
     * Row holding one config string. Its drag handle starts a drag as soon as it is touched.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        public LayoutCardSortItemBinding binding;

        public ItemViewHolder(LayoutCardSortItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            this.binding.dragHandler.setOnTouchListener(new DragTouchListener(this, CardSortFragment.this));
        }

        public void bindItem() {
            // getAdapterPosition is -1 (no position) while the row is being laid out or removed.
            // Otherwise position p shows items[p-1], so position 1 shows the first entry.
            if(getAdapterPosition() != -1) {
                binding.setItem(items.get(getAdapterPosition()-1));
            }

            updateHandleVisibility();
        }

        public void updateHandleVisibility() {
            // Only the first item row, position 1 just under the header, shows the top divider.
            // onMove calls this again because positions change.
            if(getAdapterPosition() == 1) {
                binding.topDivider.setVisibility(View.VISIBLE);
            } else {
                binding.topDivider.setVisibility(View.GONE);
            }
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        public LayoutCardSortTitleBinding binding;

        public HeaderViewHolder(LayoutCardSortTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 0 is the header and any other type is an item row, matching
            // getItemViewType.
            if(viewType == 0) {
                LayoutCardSortTitleBinding binding = LayoutCardSortTitleBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return new HeaderViewHolder(binding);
            }

            LayoutCardSortItemBinding binding = LayoutCardSortItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new ItemViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            if(holder instanceof ItemViewHolder) {
                ((ItemViewHolder)holder).bindItem();
            } else if(holder instanceof HeaderViewHolder) {
                // The header text names the mode: "qinxin" selects one label, and any other mode
                // selects the other.
                String modeDesc = "qinxin".equals(mode) ? "亲卡" : "小号";

                HeaderViewHolder vh = (HeaderViewHolder) holder;
                // The description and title are set only for position 0, which is the only
                // position with view type 0.
                if(position == 0) {
                    vh.binding.descText.setVisibility(View.VISIBLE);
                    vh.binding.titleText.setText("已展示" + modeDesc);
                }
            }

        }

        @Override
        public int getItemCount() {
            if(items == null)
                return 0;

            // One header row plus one row per entry; for example, 3 entries give 4 rows.
            return items.size()+1;
        }

        @Override
        public int getItemViewType(int position) {
            if(position == 0) {
                return 0;
            }
            return 1;
        }
    }

    private class ItemDragCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // The header returns no flags, so it cannot be dragged. Item rows may move up or down,
            // and swiping is disabled (swipe flags 0).
            if(viewHolder instanceof HeaderViewHolder) {
                return 0;
            }
            return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();

            // A drop onto the header returns true without changing the list or notifying the
            // adapter.
            if(to == 0) {
                return true;
            }

            // Swaps entries in the list, shifted by one for the header. For example, dragging row
            // 2 over row 1 swaps items[1] and items[0].
            String config = items.get(from-1);
            items.set(from-1, items.get(to-1));
            items.set(to-1, config);

            // Moves the row in the adapter so RecyclerView shows it at the target position. The
            // moved row and the target then refresh their dividers.
            adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());

            ((ItemViewHolder)viewHolder).updateHandleVisibility();
            ((ItemViewHolder)target).updateHandleVisibility();

            // The whole reordered list is saved on every single move step, not only when the row
            // is dropped.
            if("qinxin".equals(mode)) {
                PalmConfigStore.setConfigs(items);
            } else {
                SecretNumberManager.getInstance().setConfigs(items);
            }

            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {}

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Lifts the row when a drag begins. The matching resetLift runs in clearView when the
            // row is released.
            if(actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                animateLift(viewHolder);
            }
            super.onSelectedChanged(viewHolder, actionState);
        }

        private void animateLift(RecyclerView.ViewHolder holder) {
            // translationZ exists only from Lollipop (API 21) on, so older versions get no lift.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                // Raises the row to 5 dp over 200 ms, starting from its current elevation.
                ObjectAnimator.ofFloat(holder.itemView, "translationZ",
                        CommonUtils.dp2px(getContext(), 5))
                        .setDuration(200)
                        .start();
            }
        }

        private void resetLift(RecyclerView.ViewHolder holder) {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                ObjectAnimator.ofFloat(holder.itemView, "translationZ",
                        0)
                        .setDuration(200)
                        .start();
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Lowers the row back to translationZ 0 before the default cleanup runs.
            resetLift(viewHolder);
            super.clearView(recyclerView, viewHolder);
        }
    }
}
