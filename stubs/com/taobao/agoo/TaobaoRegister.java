// Stand-in for the agoo push SDK's registration (not served): keeps the service that receives
// push messages, registers with no server and sends nothing.
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {
    private static String messageReceiveService;

    /**
     * The class name of the app's TaobaoBaseIntentService that push messages go to.
     */
    public static void setAgooMsgReceiveService(String serviceClassName) {
        messageReceiveService = serviceClassName;
    }

    public static void register(Context context, String tag, String appKey, String appSecret, String ttid,
                                IRegister callback) {
    }

    public static void setAlias(Context context, String alias, IRegister callback) {
    }

    public static void removeAlias(Context context, IRegister callback) {
    }

    /**
     * Reports that the user opened the message with this id.
     */
    public static void clickMessage(Context context, String messageId, String extData) {
    }
}
