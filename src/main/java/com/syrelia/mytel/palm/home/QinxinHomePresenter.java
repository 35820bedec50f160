/*
 * Holds the lines loaded by refresh() and turns each line's fields into display strings for the
 * home activity and its card bindings. refresh() shows loading and requests the home page infos.
 * On success or failure it updates homePageInfos or loadFailed, then hides loading and calls the
 * view's notifyUpdate. Each getter takes a page index and returns a placeholder when the list, the
 * entry or a nested object is null. Callers pass indexes below getCount(), which also reports
 * status: -1 for a failed load and 0 for no lines.
 */
package com.syrelia.mytel.palm.home;

import android.text.TextUtils;

import com.syrelia.mytel.palm.R;
import com.syrelia.mytel.base.MytelBasePresenter;
import com.syrelia.mytel.base.MytelBaseView;
import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.CommonUtils;
import com.syrelia.mytel.common.MtopBusinessListener;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.palm.model.FreeResInfo;
import com.syrelia.mytel.palm.model.QinxinHomeInfo;
import com.syrelia.mytel.palm.network.MtopAlicomAppServiceGetHomePageInfosResponseData;
import com.syrelia.mytel.palm.tool.HomeInfoApi;
import com.syrelia.xiaohao.SecretNumberManager;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class QinxinHomePresenter extends android.databinding.BaseObservable implements MytelBasePresenter {
    /**
     * The whole list is replaced on each successful load, and it is null before the first one.
     */
    List<QinxinHomeInfo> homePageInfos;

    /**
     * The failure callback sets this and the success callback clears it. While it is true,
     * getCount() reports -1 even if an older list is still held.
     */
    boolean loadFailed = false;
    MytelBaseView view;

    public QinxinHomePresenter(MytelBaseView view) {
        this.view = view;
    }

    /**
     * For example, a failed refresh after a 3-line load returns -1, not 3.
     */
    public int getCount() {
        if (loadFailed) {
            return -1;
        } else {
            return homePageInfos == null ? 0 : homePageInfos.size();
        }
    }

    /**
     * Returns the position of the first entry with this number. An empty or unmatched number gives
     * 0, and -1 is returned before any list has loaded.
     */
    public int indexOfNumber(String number) {
        if (homePageInfos == null) {
            return -1;
        }

        if (TextUtils.isEmpty(number)) {
            return 0;
        }

        for (QinxinHomeInfo info : homePageInfos) {
            // Null entries are skipped.
            if (info != null && number.equals(info.getPhoneNumber())) {
                return homePageInfos.indexOf(info);
            }
        }

        return 0;
    }

    /**
     * Missing data falls back to normal, so bindCard shows the normal layout.
     */
    public String getState(int index) {

        return homePageInfos != null
                && homePageInfos.get(index) != null
                && homePageInfos.get(index).getHomePageUserInfo() != null ? homePageInfos.get(index).getHomePageUserInfo().getState() : "normal";

    }


    public String getPhoneNumber(int index) {

        return homePageInfos != null
                && homePageInfos.get(index) != null ? homePageInfos.get(index).getPhoneNumber() : "";
    }

    /**
     * Formats the stored number through CommonUtils.changeNumberShowType, and returns empty when
     * there is no entry.
     */
    public String getShowNumber(int index) {
        return homePageInfos != null
                && homePageInfos.get(index) != null ? CommonUtils.changeNumberShowType(0, homePageInfos.get(index).getPhoneNumber()) : "";
    }

    /**
     * Returns the entry's message only when isSuccess is not the text true and the message is
     * non-empty; otherwise it returns null.
     */
    public String getErrorMessage(int index) {
        return homePageInfos != null
                && homePageInfos.get(index) != null
                && !"true".equals(homePageInfos.get(index).getIsSuccess())
                && !TextUtils.isEmpty(homePageInfos.get(index).getMessage()) ? homePageInfos.get(index).getMessage() : null;
    }

    /**
     * Combines the secret number for this line from SecretNumberManager with its province and city
     * location. Both present gives S（L）, with full-width parentheses. Only one present gives that
     * one alone, and neither gives empty.
     */
    public String getDisplayName(int index) {
        if (homePageInfos != null
                && homePageInfos.get(index) != null
                && homePageInfos.get(index).getHomePageUserInfo() != null) {
            String secretNumber = SecretNumberManager.getInstance().getSecretNumber(getPhoneNumber(index));
            String location = CommonUtils.getLocation(homePageInfos.get(index).getHomePageUserInfo().getProvName(), homePageInfos.get(index).getHomePageUserInfo().getCityName());

            // A null location is treated as empty so the checks below can use isEmpty.
            if (location == null) {
                location = "";
            }
            if (TextUtils.isEmpty(secretNumber)) {
                return location;
            }

            if (TextUtils.isEmpty(location)) {
                return secretNumber;
            }

            return secretNumber + "（" + location + "）";

        } else {
            return "";
        }
    }

    /**
     * The balance getters return the raw field text, or "--" when the balance detail or the field
     * is missing.
     */
    public String getRealBalance(int index) {
        return homePageInfos != null
                && homePageInfos.get(index) != null
                && homePageInfos.get(index).getHomePageBalanceDetail() != null
                && homePageInfos.get(index).getHomePageBalanceDetail().getRealBalance() != null ? homePageInfos.get(index).getHomePageBalanceDetail().getRealBalance() : "--";
    }

    public String getMinimumAmount(int index) {


        return homePageInfos != null
                && homePageInfos.get(index) != null
                && homePageInfos.get(index).getHomePageBalanceDetail() != null
                && homePageInfos.get(index).getHomePageBalanceDetail().getMinimumAmount() != null ? homePageInfos.get(index).getHomePageBalanceDetail().getMinimumAmount() : "--";


    }

    public String getOutgoAmount(int index) {


        return homePageInfos != null
                && homePageInfos.get(index) != null
                && homePageInfos.get(index).getHomePageBalanceDetail() != null
                && homePageInfos.get(index).getHomePageBalanceDetail().getOutgoAmount() != null ? homePageInfos.get(index).getHomePageBalanceDetail().getOutgoAmount() : "--";


    }

    /**
     * This also backs getAccountSummary, so both show "--" when the free-resource info is missing.
     */
    public String getComboFee(int index) {


        return homePageInfos != null
                && homePageInfos.get(index) != null
                && homePageInfos.get(index).getUserFreeResInfo() != null
                && homePageInfos.get(index).getUserFreeResInfo().getComboFee() != null ? homePageInfos.get(index).getUserFreeResInfo().getComboFee() : "--";


    }

    /**
     * The plan's fee of the line (comboFee), "--" when absent: the card's account summary.
     */
    public String getAccountSummary(int index) {
        return getComboFee(index);
    }

    /**
     * The flow getters return raw text, or "--" when missing. bindCard parses outerFlow and
     * outUsedFlow and turns "--" into 0.
     */
    public String getTotalFlow(int index) {

        return homePageInfos != null
                && homePageInfos.get(index) != null
                && homePageInfos.get(index).getUserFreeResInfo() != null
                && homePageInfos.get(index).getUserFreeResInfo().getTotalFlow() != null ? homePageInfos.get(index).getUserFreeResInfo().getTotalFlow() : "--";


    }

    public String getUsedFlow(int index) {

        return homePageInfos != null
                && homePageInfos.get(index) != null
                && homePageInfos.get(index).getUserFreeResInfo() != null
                && homePageInfos.get(index).getUserFreeResInfo().getUsedFlow() != null ? homePageInfos.get(index).getUserFreeResInfo().getUsedFlow() : "--";


    }

    public String getOuterFlow(int index) {

        return homePageInfos != null
                && homePageInfos.get(index) != null
                && homePageInfos.get(index).getUserFreeResInfo() != null
                && homePageInfos.get(index).getUserFreeResInfo().getOuterFlow() != null ? homePageInfos.get(index).getUserFreeResInfo().getOuterFlow() : "--";


    }

    public String getOutUsedFlow(int index) {

        return homePageInfos != null
                && homePageInfos.get(index) != null
                && homePageInfos.get(index).getUserFreeResInfo() != null
                && homePageInfos.get(index).getUserFreeResInfo().getOutUsedFlow() != null ? homePageInfos.get(index).getUserFreeResInfo().getOutUsedFlow() : "--";


    }

    /**
     * Joins free resources as name, used and unit, separated by +, and skips entries named 彩信. For
     * example, entries (A, 100, min) and (B, 2, G) give A100min+B2G. A null or empty list gives
     * the get_no_freeresinfo string, and missing free-resource info gives "--".
     */
    public String getResourceSummary(int index) {

        if (homePageInfos != null
                && homePageInfos.get(index) != null
                && homePageInfos.get(index).getUserFreeResInfo() != null) {
            List<FreeResInfo> freeResInfos = homePageInfos.get(index).getUserFreeResInfo().getFreeResourceInfo();
            if (freeResInfos != null && freeResInfos.size() > 0) {

                String result = "";
                for (int i = 0; i < freeResInfos.size(); i++) {
                    FreeResInfo info = freeResInfos.get(i);
                    if (!"彩信".equals(info.getResName())) {
                        // Checking for an empty result keeps the separator off the first kept
                        // entry. A list that holds only skipped entries returns empty.
                        if ("".equals(result)) {
                            result = result + info.getResName() + info.getResUsed() + info.getResUnit();
                        } else {
                            result = result + "+" + info.getResName() + info.getResUsed() + info.getResUnit();
                        }
                    }
                }

                return result;
            } else {
                return AppContext.getApplication().getResources().getString(R.string.get_no_freeresinfo);
            }

        } else {
            return "--";
        }
    }

    /**
     * Only normal and arrearsDown lines open the account detail page, with the line's number added
     * as the number query parameter.
     */
    public void openAccountDetail(int index) {
        if ("normal".equals(getState(index)) || "arrearsDown".equals(getState(index)))
            NavigationHelper.from(AppContext.getApplication()).toUrl("http://account.example/usercenter/account_detail.htm?number=" + getPhoneNumber(index));
    }

    @Override
    public void refresh() {
        // Loading is shown first, and both callbacks below hide it and then call notifyUpdate.
        view.showLoading();
        HomeInfoApi.getQinxinHomeInfos(new MtopBusinessListener<MtopAlicomAppServiceGetHomePageInfosResponseData>() {
            @Override
            public void onBusinessSucceed(MtopAlicomAppServiceGetHomePageInfosResponseData data, Object tag) {
                // The flag is cleared before the list is published, so getCount() reports the new
                // size.
                loadFailed = false;
                homePageInfos = data.homePageInfos;
                view.hideLoading();
                view.notifyUpdate();
            }

            @Override
            public void onBusinessFail(MtopResponse mtopResponse, Object tag) {
                // The previous list is kept, but getCount()'s -1 makes notifyUpdate show the error
                // view instead.
                loadFailed = true;
                view.hideLoading();
                view.toast("刷新失败");
                view.notifyUpdate();
            }
        });
    }
}
