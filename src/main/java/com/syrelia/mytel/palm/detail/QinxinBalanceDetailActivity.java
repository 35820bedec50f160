/*
 * Shows fee detail for one phone number. onCreate reads the number from the launching URI, builds
 * a BalanceDetailPresenter for it, inflates one bill row, wires the history button and starts a
 * refresh. When notifyUpdate runs, it binds the first bill item, rebuilds the pie chart with one
 * legend row per non-null slice, and fills the totals and the pillar chart. A missing or malformed
 * number closes the screen.
 */
package com.syrelia.mytel.palm.detail;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.syrelia.mytel.palm.R;
import com.syrelia.mytel.base.MytelBaseActivity;
import com.syrelia.mytel.palm.binding.ActivityBalanceDetailBinding;
import com.syrelia.mytel.palm.binding.QinxinItemBillBinding;
import com.syrelia.mytel.palm.binding.QinxinItemFlowDetailItemBinding;
import com.syrelia.mytel.palm.detail.holder.QinxinBillItem;
import com.syrelia.mytel.palm.detail.holder.QinxinBillItemHolder;
import com.syrelia.mytel.palm.widget.QinxinPiechartView;

public class QinxinBalanceDetailActivity extends MytelBaseActivity {
    /**
     * Package-private so that BalanceHistoryClickListener can read the bill items through it.
     */
    BalanceDetailPresenter presenter;

    private ActivityBalanceDetailBinding binding;
    private QinxinBillItemHolder billHolder;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.qinxin_activity_balance_detail);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle("资费详情");

        String number;
        try {
            // If the intent has no URI, getData() returns null, and the resulting
            // NullPointerException reaches the catch, just like an empty number or one with
            // non-digits such as "138abc".
            number = getIntent().getData().getQueryParameter("number");
            if (TextUtils.isEmpty(number) || !TextUtils.isDigitsOnly(number)) {
                throw new Exception();
            }
            presenter = new BalanceDetailPresenter(this, number);

            // attachToRoot is true, so the bill row goes straight into detailContainer.
            QinxinItemBillBinding billBinding = QinxinItemBillBinding.inflate(getLayoutInflater(), binding.detailContainer, true);

            billHolder = new QinxinBillItemHolder(billBinding);
            binding.enterButton.setOnClickListener(new BalanceHistoryClickListener(this));

            // Runs last, so billHolder and the history listener already exist when results are
            // delivered.
            presenter.refresh();
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void notifyUpdate() {
        // Only the first bill item is shown here; the whole list goes to the history screen.
        QinxinBillItem billItem = presenter.getBillItem(0);
        billHolder.bind(billItem);

        bindPieChart();
        bindSummary();
    }

    private void bindPieChart() {
        QinxinPiechartView.Statistic[] arr = presenter.getPieChartSlices();
        binding.pieChart.update(arr, true);
        binding.flowUsed.setText(presenter.getUsedFlowText());

        // Old rows are removed first, so repeated updates do not stack duplicate legend rows.
        binding.flowDetailContainer.removeAllViews();
        // No slices when the line's resources could not be loaded: no rows either.
        if (arr == null) {
            return;
        }
        for (QinxinPiechartView.Statistic s : arr) {
            // Null slices are skipped, so there can be fewer rows than array entries.
            if (s == null) {
                continue;
            }

            QinxinItemFlowDetailItemBinding itemBinding = QinxinItemFlowDetailItemBinding.inflate(getLayoutInflater(), binding.flowDetailContainer, false);
            itemBinding.setStatistic(s);

            // mutate() gives this row its own drawable, so setting its color leaves the
            // backgrounds of other rows unchanged.
            GradientDrawable background = (GradientDrawable) itemBinding.indicatorView.getBackground().mutate();
            background.setColor(s.color);
            binding.flowDetailContainer.addView(itemBinding.getRoot());
        }
    }

    private void bindSummary() {
        binding.flowTotal.setText("当前资源总量: " + presenter.getTotalFlowText());
        binding.flowPrice.setText("1元 = " + presenter.getSuperposedFlowText());
        ((GradientDrawable) binding.flowIcon.getBackground().mutate()).setColor(Color.parseColor("#33d1ff"));

        binding.pillarChart.setColorScheme(presenter.getPillarChartBars());
        binding.pillarChart.setCoordinates(presenter.getPillarChartLabels());
        // The chart range comes from the presenter's min and max; the reached marker is the used
        // flow, labelled with its text.
        binding.pillarChart.setValueRange(presenter.getChartMin(), presenter.getChartMax());
        binding.pillarChart.setReachedValue(presenter.getUsedFlow(),
                "已使用  " + presenter.getUsedFlowText(), true);
    }

}
