package com.syrelia.mytel.weex;

import android.content.Context;

import com.alibaba.aliweex.adapter.IUserModuleAdapter;
import com.taobao.login4android.Login;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * weex用户模块适配，用户信息、登录和退出都走Login
 */
public class WeexModuleAdapter implements IUserModuleAdapter {

    /**
     * Answers {isLogin: "true"|"false", info: {nick, userId}}; info is present only with a valid
     * session.
     */
    @Override
    public void getUserInfo(Context context, JSCallback callback) {
        Map<String, Object> result = new HashMap<>();
        boolean isLogin = Login.checkSessionValid();
        result.put("isLogin", String.valueOf(isLogin));
        if (isLogin) {
            Map<String, String> info = new HashMap<>();
            info.put("nick", Login.getNick());
            info.put("userId", Login.getUserId());
            result.put("info", info);
        }
        callback.invoke(result);
    }

    /**
     * Opens the login page unless a session is valid, then answers with the current user info;
     * the page asks again once the login has finished.
     */
    @Override
    public void login(Context context, JSCallback callback) {
        if (!Login.checkSessionValid()) {
            Login.login(true);
        }
        getUserInfo(context, callback);
    }

    @Override
    public void logout(Context context, JSCallback callback) {
        Login.logout(context);
        getUserInfo(context, callback);
    }
}
