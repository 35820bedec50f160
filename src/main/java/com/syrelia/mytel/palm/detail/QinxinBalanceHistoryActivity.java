/*
 * Lists the bill items handed over by the detail screen. onCreate reads the "data" extra as a list
 * and sets up a vertical RecyclerView with an adapter and a spacing decoration. The adapter
 * inflates a bill row for each holder and binds it by position from the shared bills field.
 */
package com.syrelia.mytel.palm.detail;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syrelia.mytel.palm.R;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.common.CommonUtils;
import com.syrelia.mytel.palm.binding.ActivityBalanceHistoryBinding;
import com.syrelia.mytel.palm.binding.QinxinItemBillBinding;
import com.syrelia.mytel.palm.detail.holder.QinxinBillItem;
import com.syrelia.mytel.palm.detail.holder.QinxinBillItemHolder;

import java.util.List;

public class QinxinBalanceHistoryActivity extends MytelBaseActivity {
    private ActivityBalanceHistoryBinding binding;
    private List<QinxinBillItem> bills;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.qinxin_activity_balance_history);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle("历史账单");

        try {
            // A missing extra leaves bills null, which shows an empty list. An extra that is not a
            // List throws in the cast and closes the screen through the catch.
            bills = (List<QinxinBillItem>) getIntent().getSerializableExtra("data");
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.historyRecycler.setLayoutManager(linearLayoutManager);
            binding.historyRecycler.addItemDecoration(new SpacingDecoration());
            binding.historyRecycler.setAdapter(new BillAdapter());
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * A raw adapter, so the overrides take the base ViewHolder. The cast in onBindViewHolder holds
     * because createBillHolder only ever builds QinxinBillItemHolder.
     */
    private class BillAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindBillHolder((QinxinBillItemHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createBillHolder(parent, viewType);
        }

        public QinxinBillItemHolder createBillHolder(ViewGroup parent, int viewType) {
            QinxinItemBillBinding itemBillBinding = QinxinItemBillBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new QinxinBillItemHolder(itemBillBinding);
        }

        public void bindBillHolder(QinxinBillItemHolder holder, int position) {
            // bills is never null here, since getItemCount returns 0 in that case and no position
            // is bound.
            holder.bind(bills.get(position));
        }

        @Override
        public int getItemCount() {
            if (bills == null) {
                return 0;
            }
            return bills.size();
        }
    }

    private class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            // Only the bottom offset is set, giving a 15 dp gap after every item, the last
            // included.
            outRect.bottom = CommonUtils.dp2px(parent.getContext(), 15.0F);
        }
    }
}
