/*
 * Loads three independent pieces of data for one phone number and turns them into values for the
 * bill list, the usage text, a pie chart and a pillar chart: the bill history, the user's flow
 * summary and the product gear list. refresh shows the loading state, clears the three ready flags
 * and sends all three requests. notifyIfReady hides loading and asks the view to update only once
 * every flag is true. The getters read the stored fields and fall back to placeholders, zero or
 * null while data is missing.
 */
package com.syrelia.mytel.palm.detail;

import android.graphics.Color;

import com.syrelia.mytel.base.MytelBasePresenter;
import com.syrelia.mytel.base.MytelBaseView;
import com.syrelia.mytel.palm.detail.holder.QinxinBillItem;
import com.syrelia.mytel.palm.model.BalanceDetail;
import com.syrelia.mytel.palm.model.FreeResInfo;
import com.syrelia.mytel.palm.model.ProdGearInfo;
import com.syrelia.mytel.palm.model.UserFreeResInfo;
import com.syrelia.mytel.palm.tool.HomeInfoApi;
import com.syrelia.mytel.palm.widget.QinxinPiechartView;
import com.syrelia.mytel.palm.widget.QinxinPillarchartView;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailPresenter implements MytelBasePresenter {
    private MytelBaseView view;

    private String phoneNumber;
    /**
     * Package-private, like the data fields below; notifyIfReady acts only when all three are
     * true.
     */
    boolean costReady = false;
    boolean homeInfoReady = false;
    boolean gearsReady = false;
    List<BalanceDetail> billDetails;
    UserFreeResInfo userFreeResInfo;
    List<ProdGearInfo> prodGears;

    public BalanceDetailPresenter(MytelBaseView view, String phoneNumber) {
        this.view = view;
        this.phoneNumber = phoneNumber;
    }

    /** 请求所有接口。各接口之间没有依赖关系。全部返回后变更View */
    @Override
    public void refresh() {
        view.showLoading();

        // 请求账单费用详情
        costReady = false;
        homeInfoReady = false;
        gearsReady = false;
        HomeInfoApi.getCostDetail(phoneNumber, new QinxinBanlanceDetailPresenter.BillDetailCallback(this));

        // 请求用户流量详情(用于绘制饼图及总流量和已使用流量)
        HomeInfoApi.getQinxinHomeInfo(phoneNumber, new QinxinBanlanceDetailPresenter.UserFreeResInfoCallback(this));

        // 获取用户档位，用于流量柱的步长
        HomeInfoApi.getProductGears(new QinxinBanlanceDetailPresenter.ProdGearInfoCallback(this));


    }

    /**
     * 检查所有接口是否都已返回，全部完成后变更view
     */
    final void notifyIfReady() {
        // Any unfinished request keeps the loading state on screen, and the checks can run in any
        // order.
        if (!costReady) {
            return;
        }
        if (!homeInfoReady) {
            return;
        }
        if (!gearsReady) {
            return;
        }

        view.hideLoading();
        view.notifyUpdate();
    }

    /**
     * 获取账单项
     */
    public QinxinBillItem getBillItem(int position) {
        // Returns null when there is no list, the list is empty or its first entry is null.
        // Otherwise it wraps the entry at position in a new QinxinBillItem, so expand state is not
        // kept between calls.
        if (billDetails == null || billDetails.size() <= 0 || billDetails.get(0) == null) {
            return null;
        }
        return new QinxinBillItem(billDetails.get(position));
    }

    /**
     * 获取账单项目。用于RecylerView
     */
    public ArrayList<QinxinBillItem> getBillItems() {
        ArrayList<QinxinBillItem> items = new ArrayList<>();
        // A null first entry yields an empty list even if later entries exist; past that check,
        // null entries are skipped.
        if (billDetails == null || billDetails.size() <= 0 || billDetails.get(0) == null) {
            return items;
        }
        for (BalanceDetail detail : billDetails) {
            if (detail != null) {
                items.add(new QinxinBillItem(detail));
            }
        }
        return items;
    }

    /**
     * 获取文本:已使用的流量(M)
     */
    public String getUsedFlowText() {
        if (userFreeResInfo == null) {
            // The "--M" placeholder stands until flow data is stored or while the field is null.
            return "--M";
        }
        if (userFreeResInfo.getUsedFlow() == null) {
            return "--M";
        }
        return userFreeResInfo.getUsedFlow() + "M";
    }

    /**
     * 获取文本:总量
     */
    public String getTotalFlowText() {
        if (userFreeResInfo == null) {
            return "--M";
        }
        if (userFreeResInfo.getTotalFlow() == null) {
            return "--M";
        }
        return userFreeResInfo.getTotalFlow() + "M";
    }

    /**
     * 获取文本:叠加流量(M)
     */
    public String getSuperposedFlowText() {
        if (userFreeResInfo == null) {
            return "--M";
        }
        if (userFreeResInfo.getSuperposedFlow() == null) {
            return "--M";
        }
        return userFreeResInfo.getSuperposedFlow()+ "M";
    }

    /**
     * 获取流量柱最小值
     */
    public float getChartMin() {
        // 流量柱区间宽度是2个poolSize，最小值不小于0
        final float poolSize = 18;
        // Keeps a 36M window (two poolSize) around the used flow. Used 10 gives 0..36, and used 50
        // gives 32..68.
        if (getUsedFlow() < poolSize) {
            return 0;
        }

        return getUsedFlow() - poolSize;
    }

    /**
     * 获取流量柱最大值
     */
    public float getChartMax() {
        // 流量柱区间宽度是2个poolSize，最小值不小于0
        final float poolSize = 18;
        // Mirrors getChartMin, so max minus min is always 36. Used 10 gives a max of 36, and used
        // 50 gives 68.
        if (getUsedFlow() < poolSize) {
            return poolSize * 2;
        }

        return getUsedFlow() + poolSize;
    }

    // 获取已使用的流量(M)
    public float getUsedFlow() {
        if (userFreeResInfo == null) {
            return 0;
        }
        if (userFreeResInfo.getUsedFlow() == null) {
            return 0;
        }
        // Float.parseFloat throws NumberFormatException on non-numeric text; both chart builders
        // depend on this value through getChartMin and getChartMax.
        return Float.parseFloat(userFreeResInfo.getUsedFlow());
    }

    // 获取总流量
    public float getTotalFlow() {
        if (userFreeResInfo == null) {
            return 0;
        }
        if (userFreeResInfo.getTotalFlow() == null) {
            return 0;
        }
        return Float.parseFloat(userFreeResInfo.getTotalFlow());
    }

    /**
     * 获取颜色块信息。用于绘制流量
     */
    public QinxinPillarchartView.ColorRange[] getPillarChartBars() {
        // Blue runs from min up to the total flow and gray from the total flow up to max. For
        // example, used 50 and total 60 give blue 32..60 and gray 60..68. A total outside the
        // window is passed on unclamped.
        float min = getChartMin();
        float max = getChartMax();
        float totalFlow = getTotalFlow();
        QinxinPillarchartView.ColorRange[] bars = new QinxinPillarchartView.ColorRange[2];

        // 蓝色部分
        bars[0] = new QinxinPillarchartView.ColorRange();
        bars[0].startValue = min;
        bars[0].endValue = totalFlow;
        bars[0].color = Color.parseColor("#33d1ff");

        // 灰色部分
        bars[1] = new QinxinPillarchartView.ColorRange();
        bars[1].startValue = totalFlow;
        bars[1].endValue = max;
        bars[1].color = Color.parseColor("#efefef");

        return bars;
    }

    /**
     * 获取刻度
     */
    public QinxinPillarchartView.Coordinate[] getPillarChartLabels() {
        // Stays null until the gear list is stored, so callers must handle a null array.
        if (prodGears == null) {
            return null;
        }

        float min = getChartMin();
        float max = getChartMax();

        List<QinxinPillarchartView.Coordinate> lables = new ArrayList<>();
        for (int i = 0; i < prodGears.size(); i++) {
            ProdGearInfo current = prodGears.get(i);
            if (current == null) {
                continue;
            }

            // Each gear's labels stop below the next gear's total flow. The last gear, or one
            // followed by a null entry, is bounded only by Integer.MAX_VALUE.
            ProdGearInfo next = (i + 1) < prodGears.size() ? prodGears.get(i + 1) : null;

            float next0 = next == null ? (float) Integer.MAX_VALUE : next.getTotalFlow();

            // Skips gears whose range ends before the visible window begins.
            if (next0 < min) {
                continue;
            }

            // 前进到最小刻度
            int pos = (int) current.getTotalFlow();
            while (pos < min && pos < next0) {
                pos += current.getSuperposedFlow();
            }

            // 绘制刻度，该档位不能超过右侧界限，不能超过下个档位
            while (pos <= max && pos < next0) {
                QinxinPillarchartView.Coordinate temp = new QinxinPillarchartView.Coordinate();
                temp.position = pos;
                temp.text = pos + "M";
                lables.add(temp);

                pos += current.getSuperposedFlow();
            }
        }

        QinxinPillarchartView.Coordinate[] array = new QinxinPillarchartView.Coordinate[lables.size()];
        return lables.toArray(array);
    }

    /**
     * 获取用户流量详情
     */
    public QinxinPiechartView.Statistic[] getPieChartSlices() {
        if (userFreeResInfo == null || userFreeResInfo.getFreeResourceInfo() == null) {
            return null;
        }

        // The array length matches the resource list. A null entry leaves a null slot at the same
        // index, and a non-numeric charge throws NumberFormatException.
        QinxinPiechartView.Statistic[] pieSlices = new QinxinPiechartView.Statistic[userFreeResInfo.getFreeResourceInfo().size()];
        for (int i = 0; i < userFreeResInfo.getFreeResourceInfo().size(); i++) {
            FreeResInfo res = userFreeResInfo.getFreeResourceInfo().get(i);
            if (res == null) {
                continue;
            }

            QinxinPiechartView.Statistic slice = new QinxinPiechartView.Statistic();
            slice.label = res.getResName();
            slice.value = Float.parseFloat(res.getCharge());
            slice.color = getResColor(res.getResType());
            pieSlices[i] = slice;
        }

        return pieSlices;
    }

    /**
     * Maps resource types "1" to "4" to fixed colors; any other value, null included, gives a
     * transparent slice.
     */
    private int getResColor(String resType) {
        if ("1".equals(resType)) {
            return Color.parseColor("#3fce77");
        }
        if ("2".equals(resType)) {
            return Color.parseColor("#fecd43");
        }
        if ("3".equals(resType)) {
            return Color.parseColor("#30b2f2");
        }
        if ("4".equals(resType)) {
            return Color.parseColor("#fe982b");
        }
        return Color.TRANSPARENT;
    }
}
