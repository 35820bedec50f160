// Stand-in for the weex adapter SDK's "user" module (not served): answers the page through the
// user adapter that the app configures (AliWeexManager).
package com.alibaba.aliweex.adapter.module;

import com.alibaba.aliweex.AliWeexManager;
import com.alibaba.aliweex.adapter.IUserModuleAdapter;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class WXUserModule extends WXModule {

    @JSMethod
    public void getUserInfo(JSCallback callback) {
        IUserModuleAdapter adapter = AliWeexManager.getInstance().getUserModuleAdapter();
        if (adapter != null) {
            adapter.getUserInfo(mWXSDKInstance.v(), callback);
        }
    }

    @JSMethod
    public void login(JSCallback callback) {
        IUserModuleAdapter adapter = AliWeexManager.getInstance().getUserModuleAdapter();
        if (adapter != null) {
            adapter.login(mWXSDKInstance.v(), callback);
        }
    }

    @JSMethod
    public void logout(JSCallback callback) {
        IUserModuleAdapter adapter = AliWeexManager.getInstance().getUserModuleAdapter();
        if (adapter != null) {
            adapter.logout(mWXSDKInstance.v(), callback);
        }
    }
}
