/*
 * Binds a QinxinBillItem to one bill row and lays out its collapsible detail list. bind cancels
 * running animations and rebuilds one inflated row per detail line. When there are no lines, it
 * hides the arrow and disables clicks; otherwise it sets the bottom margin and arrow rotation from
 * the item's expand state. The container is collapsed by a negative bottom margin equal to its
 * computed height, and the margin getter and setter form the property BillItemClickListener
 * animates.
 */
package com.syrelia.mytel.palm.detail.holder;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.syrelia.mytel.palm.R;
import com.syrelia.mytel.palm.binding.QinxinItemBillBinding;
import com.syrelia.mytel.palm.binding.QinxinItemBillCostDetailBinding;
import com.syrelia.mytel.palm.model.OutcomeDetail;

import java.util.List;

public class QinxinBillItemHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private fields shared with BillItemClickListener, which replaces both animators on
     * each tap.
     */
    QinxinItemBillBinding binding;
    QinxinBillItem presenter;
    ObjectAnimator animator;
    ObjectAnimator arrowAnimator;

    public QinxinBillItemHolder(QinxinItemBillBinding binding) {
        // The private constructor hands the root view to super before binding is stored. The
        // listener is attached only after binding is set, because it reads holder.binding on
        // click.
        this(binding.getRoot());
        this.binding = binding;

        // 注册点击事件
        binding.detailLayout.setOnClickListener(new BillItemClickListener(this));
    }

    private QinxinBillItemHolder(View itemView) {
        super(itemView);
    }

    public void bind(QinxinBillItem bill) {
        this.presenter = bill;

        // A recycled holder may still be animating the previous item's rows.
        if (animator != null) {
            animator.cancel();
        }
        if (arrowAnimator != null) {
            arrowAnimator.cancel();
        }

        binding.setBill(bill);

        // Old rows are removed on every bind, since the holder is reused for different items.
        binding.containerLayout.removeAllViews();
        if (bill != null) {
            List<OutcomeDetail> detailList = bill.getOutcomDetail();
            if (detailList != null) {
                for (OutcomeDetail detail : detailList) {
                    if (detail == null) {
                        continue;
                    }
                    QinxinItemBillCostDetailBinding costBinding =
                            QinxinItemBillCostDetailBinding.inflate(LayoutInflater.from(binding.getRoot().getContext()),
                                    binding.containerLayout, false);
                    costBinding.setDetail(detail);

                    binding.containerLayout.addView(costBinding.getRoot());
                }
            }
        }

        // 没有明细的记录不绘制详情部分
        if (binding.containerLayout.getChildCount() == 0) {
            binding.containerLayout.setVisibility(View.GONE);
            binding.arrowIcon.setVisibility(View.GONE);
            binding.detailLayout.setEnabled(false);
            return;
        }

        // 按展开状态显示或收起明细
        if (bill != null) {
            binding.containerLayout.setVisibility(View.VISIBLE);
            binding.arrowIcon.setVisibility(View.VISIBLE);
            binding.detailLayout.setEnabled(true);

            // The arrow sits at 270 degrees when expanded and 90 when collapsed, as the click sets it.
            if (bill.isExpand()) {
                setCostDetailMarginBottom(0);
                binding.arrowIcon.setRotation(270);
            } else {
                setCostDetailMarginBottom(0 - computeCostDetailHeight(binding.containerLayout.getChildCount()));
                binding.arrowIcon.setRotation(90);
            }
        }
    }

    /**
     * 计算费用明细高度
     */
    final int computeCostDetailHeight(int count) {
        // Row height times count, plus the vertical padding doubled (<< 1). For example, 40px
        // rows, 3 rows and 8px padding give 120 + 16 = 136.
        Resources res = binding.getRoot().getResources();

        // 内部每个行有一个高度
        int height = res.getDimensionPixelSize(R.dimen.qinxin_item_bill_cost_detail_height) * count;

        // 加上上下各一个内边距
        height += (res.getDimensionPixelSize(R.dimen.qinxin_item_bill_cost_detail_container_padding_vertical) << 1);

        return height;
    }

    /**
     * ObjectAnimator looks up this setter and its getter by the name costDetailMarginBottom
     * through reflection. The cast assumes the container's parent is a LinearLayout.
     */
    public void setCostDetailMarginBottom(int marginBottom) {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.containerLayout.getLayoutParams();
        param.bottomMargin = marginBottom;
        binding.containerLayout.setLayoutParams(param);
    }

    public int getCostDetailMarginBottom() {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) binding.containerLayout.getLayoutParams();
        return param.bottomMargin;
    }
}
