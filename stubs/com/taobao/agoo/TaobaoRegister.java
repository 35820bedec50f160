// Stand-in for the agoo push SDK's registration (not served): keeps the service that receives
// push messages, registers with no server and sends nothing; deliverMessage stands in for the push
// channel, which routes the message through the ACCS client to the agoo service.
package com.taobao.agoo;

import android.content.Context;

import com.taobao.accs.ACCSClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class TaobaoRegister {
    private static String messageReceiveService;

    /**
     * The class name of the app's TaobaoBaseIntentService that push messages go to.
     */
    public static void setAgooMsgReceiveService(String serviceClassName) {
        messageReceiveService = serviceClassName;
    }

    public static String getAgooMsgReceiveService() {
        return messageReceiveService;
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
     * Stands in for a message arriving on the push channel: the "default" ACCS client gets it as
     * "agooSend" data, which its receiver routes to the agoo service, which starts the registered
     * service with the message's id, body and extData extras.
     */
    public static void deliverMessage(Context context, String messageId, String body, String extData) {
        try {
            byte[] data = new JSONObject().put("body", body).put("extData", extData).toString()
                    .getBytes(StandardCharsets.UTF_8);
            ACCSClient.getAccsClient("default").deliver(context, "agooSend", messageId, data);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
