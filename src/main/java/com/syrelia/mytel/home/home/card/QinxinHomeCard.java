/*
 * Wraps one QinxinHomeInfo as a home card. The constructor stores its phone number, balance
 * detail, user info, free-resource info, success flag and message in fields, and every getter
 * reads those fields. The balance and flow getters fall back to "--" when their source object is
 * absent. The action methods use the application from AppContext for navigation, the clipboard and
 * toasts.
 */
package com.syrelia.mytel.home.home.card;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.CommonUtils;
import com.syrelia.mytel.common.NavigationHelper;
import com.syrelia.mytel.home.home.HomeFragment;
import com.syrelia.mytel.palm.model.HomePageBalanceDetail;
import com.syrelia.mytel.palm.model.HomePageUserInfo;
import com.syrelia.mytel.palm.model.QinxinHomeInfo;
import com.syrelia.mytel.palm.model.UserFreeResInfo;
import com.syrelia.xiaohao.SecretNumberManager;

public class QinxinHomeCard implements HomeCardItem {

    private HomePageBalanceDetail balanceDetail;
    private UserFreeResInfo freeResInfo;
    private HomePageUserInfo userInfo;
    private String isSuccess;
    private String message;
    private String phoneNumber;

    /**
     * A null argument returns early with every field left null, so getNumber returns null and the
     * balance and flow getters return "--".
     */
    public QinxinHomeCard(QinxinHomeInfo qinxinHomeInfo) {
        if (qinxinHomeInfo == null) {
            return;
        }
        this.phoneNumber = qinxinHomeInfo.getPhoneNumber();
        this.balanceDetail = qinxinHomeInfo.getHomePageBalanceDetail();
        this.userInfo = qinxinHomeInfo.getHomePageUserInfo();
        this.freeResInfo = qinxinHomeInfo.getUserFreeResInfo();
        this.isSuccess = qinxinHomeInfo.getIsSuccess();
        this.message = qinxinHomeInfo.getMessage();
    }

    /**
     * @return null说明没有错误
     */
    public String getErrorMessage() {
        // Any flag other than exactly "true" counts as failure, but a failure whose message is
        // empty still yields null.
        if (!"true".equals(isSuccess) && !TextUtils.isEmpty(message)) {
            return message;
        } else {
            return null;
        }
    }

    /**
     * @return 格式化后的
     */
    public String getFormattedNumber() {
        return CommonUtils.changeNumberShowType(0, phoneNumber);
    }

    @Override
    public String getNumber() {
        return phoneNumber;
    }

    @Override
    public String getAlias() {
        // The alias comes from the SecretNumberManager singleton, looked up by this card's phone
        // number.
        return SecretNumberManager.getInstance().getSecretNumber(phoneNumber);
    }

    /**
     * This getter and the flow getters return "--" when their source object was absent.
     */
    public String getBalance() {
        if (balanceDetail == null) {
            return "--";
        } else {
            return balanceDetail.getRealBalance();
        }
    }

    public void openAccountDetail(String trackParam) {
        // Navigation happens only when user info exists and its state is "normal" or
        // "arrearsDown". Missing info or any other state makes the call do nothing; otherwise the
        // home page name and trackParam go to the navigator with the number appended to the URL.
        if (userInfo != null && (userInfo.getState().equals("normal") || userInfo.getState().equals("arrearsDown"))) {
            NavigationHelper.from(AppContext.getApplication())
                    .toUrlWithControl("http://aliqin.tmall.com/usercenter/account_detail.htm?number=" + phoneNumber, HomeFragment.PAGE_NAME, trackParam);
        }
    }

    public boolean copyNumber() {
        ClipboardManager manager = (ClipboardManager) AppContext.getApplication().
                getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("number", phoneNumber);
        manager.setPrimaryClip(mClipData);
        // The short toast is shown on the application context after the copy, and the method
        // returns true whenever it completes.
        Toast.makeText(AppContext.getApplication(), "已将号码复制到剪贴板", Toast.LENGTH_SHORT).show();;
        return true;
    }

    public String getTotalFlow() {
        if (freeResInfo == null) {
            return "--";
        } else {
            return freeResInfo.getTotalFlow();
        }
    }

    /**
     * The data left this month.
     */
    public String getResFlow() {
        if (freeResInfo == null) {
            return "--";
        } else {
            return freeResInfo.getCurSurplusFlow();
        }
    }

    public String getUsedFlow() {
        if (freeResInfo == null) {
            return "--";
        } else {
            return freeResInfo.getUsedFlow();
        }
    }
}
