// Stand-in for the agoo push SDK's registration (not served): keeps the service that receives
// push messages, registers with no server and sends nothing; deliverMessage stands in for the push
// channel, handing a message to the registered service.
package com.taobao.agoo;

import android.content.Context;
import android.content.Intent;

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

    /**
     * Stands in for a message arriving on the push channel: starts the registered service with
     * the message's id, body and extData extras. Nothing is delivered before a service registers.
     */
    public static void deliverMessage(Context context, String messageId, String body, String extData) {
        if (messageReceiveService == null) {
            return;
        }
        Intent message = new Intent().setClassName(context, messageReceiveService);
        message.putExtra("id", messageId);
        message.putExtra("body", body);
        message.putExtra("extData", extData);
        context.startService(message);
    }
}
