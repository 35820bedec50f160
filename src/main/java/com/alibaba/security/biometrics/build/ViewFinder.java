package com.alibaba.security.biometrics.build;

import android.view.View;

import com.alibaba.security.biometrics.util.LogUtil;

/**
 * view寻找
 */
public class ViewFinder {

    /**
     * 查找view
     *
     * @param parent     父view
     * @param resId      resourceid
     * @param cls        view类型
     * @param <T>        映射view类型
     * @return           对应view
     */
    public static <T> T findView(View parent, int resId, Class<T> cls) {
        // Returns null if the view is missing or the lookup throws, for example when parent is
        // null.
        View resultView = null;
        try {
            resultView = parent.findViewById(resId);
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
        // The cast is unchecked, so a type mismatch only fails where the caller assigns the
        // result.
        return (T) resultView;
    }

}
