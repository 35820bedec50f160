// Stand-in for the weex adapter SDK (not served): the adapter through which the engine's user
// module asks the app about the signed-in user, and has it sign in or out.
package com.alibaba.aliweex.adapter;

import android.content.Context;

import com.taobao.weex.bridge.JSCallback;

public interface IUserModuleAdapter {
    /** Answers the callback with the signed-in user, if any. */
    void getUserInfo(Context context, JSCallback callback);

    void login(Context context, JSCallback callback);

    void logout(Context context, JSCallback callback);
}
