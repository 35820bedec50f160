/*
 * Builds the web page addresses the app opens for a number slot, either by rewriting an address it
 * was handed or by assembling one from an entrance code and the current environment. transferH5Url
 * turns short markers and older paths into full page addresses. For pages under the newer base
 * path it also appends the shared slot, user and device query parameters. getH5Url and getOldH5Url
 * build that kind of query from scratch for the newer and older page bases. All of them look the
 * slot up in SecretNumberManager and read version, device and identifier values from AppContext,
 * DeviceInfo and UTDevice at call time, so nothing is cached between calls. buildTitleParam and
 * buildNavbarParam supply the trailing title and navigation-bar color parameters.
 */
package com.syrelia.xiaohao.utils;

import android.text.TextUtils;

import com.syrelia.mytel.common.AppContext;
import com.syrelia.mytel.common.DeviceInfo;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.SecretNumberSlot;
import com.ut.device.UTDevice;

public class H5UrlHelper {

    /**
     * Returns the address to open for a link handed in by other code. The checks run in a fixed
     * order and the first three return early, so a marker or blacklist address never receives the
     * shared parameters. Only a URL whose newer base path starts at index 0 to 10, after an
     * optional scheme and slashes, gets them. A null url throws at the first indexOf.
     */
    public static String transferH5Url(String url, String realNum, long slotId, String type, String endTime, String typeName) {
        /**
         * 黑名单页 需要特殊处理
         */
        int blackFlag = url.indexOf("AntiHarassmentActivity");
        // The marker must start within the first ten characters (index 0 to 9), so it has to open
        // the link rather than sit inside a query. Example: "AntiHarassmentActivity" with slotId 5
        // becomes the blacklist page path followed by "?slotId=5".
        if (blackFlag >= 0 && blackFlag < 10) {
            // This is checked before replace because afterwards the string always ends with the
            // page path. A bare marker needs "?" to start the query, while
            // "AntiHarassmentActivity?a=1" becomes the page path plus "?a=1&slotId=5".
            boolean endsWithFlag = url.endsWith("AntiHarassmentActivity");
            url = url.replace("AntiHarassmentActivity", "aliqin.tmall.com/xiaohao/blacklist.htm");
            if (endsWithFlag) {
                url += "?";
            } else {
                url += "&";
            }
            url += "slotId=" + slotId;
            return url;
        }

        /**
         * 分享页 需要特殊处理
         */
        int shareFlag = url.indexOf("shareToFriend");
        // The share marker is only swapped for the share page path; no slot or device parameters
        // are added.
        if (shareFlag >= 0 && shareFlag < 10) {
            url = url.replace("shareToFriend", "aliqin.tmall.com/xiaohao/share.htm");
            return url;
        }

        /**
         * 完整的黑名单页地址 直接追加 slotId
         */
        int shoppingFlag = url.indexOf("aliqin.tmall.com/xiaohao/blacklist.htm");
        // A link already pointing at the blacklist page gets only slotId. An ending of "htm" means
        // there is no query yet, so "?" is used; otherwise "&" joins the existing query.
        if(shoppingFlag < 10 && shoppingFlag >= 0) {
            if(url.endsWith("htm")) {
                url += "?";
            } else {
                url += "&";
            }
            url += "slotId=" + slotId;
            return url;
        }

        // An old page path near the start is rewritten to the newer base path so the guard below
        // treats it like a current page; the scheme in front is kept.
        int oldHost = url.indexOf("h5.m.taobao.com/app/qinxin/www/");
        if (oldHost < 10 && oldHost >= 0) {
            url = url.replace("h5.m.taobao.com/app/qinxin/www/", "market.m.taobao.com/apps/market/alitelecomweex/");
        }

        int baseFlag = url.indexOf("market.m.taobao.com/apps/market/alitelecomweex/");
        if(baseFlag > 10 || baseFlag < 0 || !url.substring(0, baseFlag).matches("(?i)(https?:)?(//)?")) {
            return url;
        }

        // A page link ending in "html" carries no query yet, so "?" starts one; anything else,
        // including a URL with an existing query, gets "&".
        if (url.endsWith("html")) {
            url += "?";
        } else {
            url += "&";
        }
        // The shared parameters are slotid (lowercase key here, unlike slotId in the blacklist
        // branches), the slot's secret number or an empty value when the slot is unknown, and the
        // caller's realNum, type, endTime and typeName. App version and device details are packed
        // into _native and _phoneInfo. Values are concatenated as given, so a null argument
        // appears as the text "null".
        url += "slotid=" + slotId
                + "&secretNum=" + (SecretNumberManager.getInstance().getSlotById(slotId) == null ? "" : SecretNumberManager.getInstance().getSlotById(slotId).getSecretNo())
                + "&wh_weex=true" + "&env=online" + "&native=android"
                + "&realNum="+ realNum + "&type=" + type + "&endTime=" + endTime +"&typeName=" + typeName
                + "&_native=system:android,version:" + AppContext.getVersion() + "&_phoneInfo=imei:" + DeviceInfo.getIMEI()
                + ";hstype:" + DeviceInfo.getHstype() + ";systemVersion:" + DeviceInfo.getSystemVersion()
                + ";ttid:" + AppContext.getTtid() + ";uuid:" + UTDevice.getUtdid(AppContext.getApplication());
        // The page name, matched by substring with the first match winning, decides the title
        // text. Other pages under the base get no title or navbar parameters.
        if (url.contains("get-proper-num.html")) {
            url += buildTitleParam("获取专属小号", slotId) + buildNavbarParam(slotId);
        } else if (url.contains("delay-date.html")) {
            url += buildTitleParam("延长有效期", slotId) + buildNavbarParam(slotId);
        } else if (url.contains("change-num.html")) {
            url += buildTitleParam("更换小号", slotId) + buildNavbarParam(slotId);
        } else if(url.contains("shopping.html")) {
            url += buildTitleParam("小号网购", slotId) + buildNavbarParam(slotId);
        }

        return url;
    }

    /**
     * Builds a newer-base address for an entrance code from scratch. Each listed code picks a page
     * and an entry value, and some also add secretNum and the title and navbar suffix. Codes 8 and
     * 7 carry neither title nor navbar, code 6 carries no parameters at all, and any unlisted code
     * returns an empty string.
     */
    public static String getH5Url(int entrance, String realNum, long slotId, String type, String endTime, String typeName) {
        // The environment ordinal selects the host: 0 and any unlisted value give the https
        // production host, while 1 and 2 give two other hosts over plain http.
        int env = AppContext.getEnv().ordinal();


        // This is empty when the slot id is unknown, so secretNum= is then sent with no value.
        String secretNum = SecretNumberManager.getInstance().getSlotById(slotId) == null ? "" : SecretNumberManager.getInstance().getSlotById(slotId).getSecretNo();
        String version = AppContext.getVersion();

        String urlPrefix = "";
        switch (env) {
            case 0:
                urlPrefix = "https://market.m.taobao.com/apps/market/alitelecomweex/";
                break;
            case 1:
                urlPrefix = "http://market.wapa.taobao.com/apps/market/alitelecomweex/";
                break;
            case 2:
                urlPrefix = "http://market.waptest.taobao.com/apps/market/alitelecomweex/";
                break;
            default:
                urlPrefix = "https://market.m.taobao.com/apps/market/alitelecomweex/";
                break;
        }
        switch (entrance) {
            case 8:
                // Codes 8, 0 and 9 open the same page. They differ only in entry, in whether
                // secretNum is sent and in the title suffix.
                return urlPrefix + "get-proper-num.html?slotid=" + slotId + "&wh_weex=true" + "&env=online" + "&native=android"
                                + "&realNum=" + realNum + "&type=" + type + "&endTime=" + endTime +"&typeName=" + typeName
                                + "&_native=system:android,version:" + AppContext.getVersion() + "&_phoneInfo=imei:" + DeviceInfo.getIMEI()
                                + ";hstype:" + DeviceInfo.getHstype() + ";systemVersion:" + DeviceInfo.getSystemVersion()
                                + ";ttid:" + AppContext.getTtid() + ";uuid:" + UTDevice.getUtdid(AppContext.getApplication())
                                + "&entry=0";
            case 0:
                 return urlPrefix + "get-proper-num.html?slotid=" + slotId + "&wh_weex=true" + "&env=online" + "&native=android"
                        + "&realNum=" + realNum + "&type=" + type + "&endTime=" + endTime +"&typeName=" + typeName
                        + "&_native=system:android,version:" + AppContext.getVersion() + "&_phoneInfo=imei:" + DeviceInfo.getIMEI()
                        + ";hstype:" + DeviceInfo.getHstype() + ";systemVersion:" + DeviceInfo.getSystemVersion()
                        + ";ttid:" + AppContext.getTtid() + ";uuid:" + UTDevice.getUtdid(AppContext.getApplication())
                        + "&entry=6"
                        +buildTitleParam("获取专属小号", slotId)+buildNavbarParam(slotId);
            //find-back-num
            case 9:
                return urlPrefix + "get-proper-num.html?slotid=" + slotId + "&wh_weex=true" + "&env=online" + "&native=android"
                        + "&realNum=" + realNum + "&type=" + type + "&endTime=" + endTime +"&typeName=" + typeName
                        + "&_native=system:android,version:" + AppContext.getVersion() + "&_phoneInfo=imei:" + DeviceInfo.getIMEI()
                        + ";hstype:" + DeviceInfo.getHstype() + ";systemVersion:" + DeviceInfo.getSystemVersion()
                        + ";ttid:" + AppContext.getTtid() + ";uuid:" + UTDevice.getUtdid(AppContext.getApplication())
                        + "&entry=6&secretNum=" + secretNum
                        + buildTitleParam("找回小号", slotId) + buildNavbarParam(slotId);

            //my-coupons
            case 7:
                return urlPrefix + "my-coupons.html?slotid=" + slotId + "&wh_weex=true" + "&env=online" + "&native=android"
                        + "&realNum=" + realNum + "&type=" + type + "&endTime=" + endTime +"&typeName=" + typeName
                        + "&_native=system:android,version:" + AppContext.getVersion() + "&_phoneInfo=imei:" + DeviceInfo.getIMEI()
                        + ";hstype:" + DeviceInfo.getHstype() + ";systemVersion:" + DeviceInfo.getSystemVersion()
                        + ";ttid:" + AppContext.getTtid() + ";uuid:" + UTDevice.getUtdid(AppContext.getApplication())
                        + "&entry=9";
            //change-num
            case 5:
                 return urlPrefix + "change-num.html?slotid=" + slotId + "&wh_weex=true" + "&env=online" + "&native=android"
                        + "&realNum=" + realNum + "&type=" + type + "&endTime=" + endTime +"&typeName=" + typeName
                        + "&_native=system:android,version:" + AppContext.getVersion() + "&_phoneInfo=imei:" + DeviceInfo.getIMEI()
                        + ";hstype:" + DeviceInfo.getHstype() + ";systemVersion:" + DeviceInfo.getSystemVersion()
                        + ";ttid:" + AppContext.getTtid() + ";uuid:" + UTDevice.getUtdid(AppContext.getApplication())
                        + "&secretNum=" + secretNum
                        + "&entry=" + "1"
                        + buildTitleParam("更换小号",slotId)
                        + buildNavbarParam(slotId);
            //delay-date
            case 3:
                return urlPrefix + "delay-date.html?slotid=" + slotId + "&wh_weex=true" + "&env=online" + "&native=android"
                        + "&realNum=" + realNum + "&type=" + type + "&endTime=" + endTime +"&typeName=" + typeName
                        + "&_native=system:android,version:" + AppContext.getVersion() + "&_phoneInfo=imei:" + DeviceInfo.getIMEI()
                        + ";hstype:" + DeviceInfo.getHstype() + ";systemVersion:" + DeviceInfo.getSystemVersion()
                        + ";ttid:" + AppContext.getTtid() + ";uuid:" + UTDevice.getUtdid(AppContext.getApplication())
                        + "&secretNum=" + secretNum
                        + "&entry=5"
                        +buildTitleParam("延长有效期", slotId)+buildNavbarParam(slotId);
            //android-intro
            case 6:
                // The intro page is returned without any query parameters.
                return urlPrefix + "android-intro.html";
            //shopping
            case 10:
                return urlPrefix + "shopping.html?slotid=" + slotId + "&wh_weex=true" + "&env=online" + "&native=android"
                        + "&realNum=" + realNum + "&type=" + type + "&endTime=" + endTime +"&typeName=" + typeName
                        + "&_native=system:android,version:" + AppContext.getVersion() + "&_phoneInfo=imei:" + DeviceInfo.getIMEI()
                        + ";hstype:" + DeviceInfo.getHstype() + ";systemVersion:" + DeviceInfo.getSystemVersion()
                        + ";ttid:" + AppContext.getTtid() + ";uuid:" + UTDevice.getUtdid(AppContext.getApplication())
                        + buildTitleParam("小号网购", slotId) + buildNavbarParam(slotId);
        }
        // This is reached only for entrance codes with no case above, so callers get an empty
        // string rather than null.
        return "";
    }

    /**
     * Returns "&title=" plus the given title, with "-" and the slot alias added when the slot
     * exists and has a non-empty alias. Example: title T and alias A give "&title=T-A"; no slot or
     * an empty alias gives "&title=T".
     */
    private static String buildTitleParam(String title, long secretSlotId) {
        StringBuilder builder = new StringBuilder();
        SecretNumberSlot slot = SecretNumberManager.getInstance().getSlotById(secretSlotId);
        if (slot == null || TextUtils.isEmpty(slot.getSlotAlias())) {
            builder.append("&title=").append(title);
        } else {
            builder.append("&title=").append(title).append("-").append(slot.getSlotAlias());
        }
        return builder.toString();
    }

    /**
     * Returns the navbarColor and navbarTextColor parameters only for a non-negative slot id in
     * the app that AppContext.isXiaohaoApp reports; otherwise it returns an empty string.
     */
    private static String buildNavbarParam(long secretNumberSlotId) {
        StringBuilder builder = new StringBuilder();
        int index = SecretNumberManager.getInstance().indexOfSlot(secretNumberSlotId);
        if(secretNumberSlotId <0)
            return "";

        if(!AppContext.isXiaohaoApp())
            return "";

        // The background alternates with the slot's position: indexes 0, 2 and so on get the first
        // color and 1, 3 and so on the second, so neighbouring slots differ. In Java a negative
        // index such as -1 gives -1 % 2 == -1, which also selects the second color.
        builder.append("&navbarColor=").append(index % 2 == 0 ? "43a8a2" : "7780aa")
                .append("&navbarTextColor=").append("ffffff");
        return builder.toString();
    }


    /**
     * Builds an address on the older page base. Most codes share init.html with realNum and device
     * details, then add slotid (except code 8) and a code-specific entry. Codes 6 and 10 return
     * other pages directly. An unknown code returns an empty string even though the init.html text
     * was already built.
     */
    public static String getOldH5Url(int entrance, String realNum, long slotId) {

        // This uses the same ordinal mapping as getH5Url, but every host here uses https.
        int env = AppContext.getEnv().ordinal();

        String secretNum = SecretNumberManager.getInstance().getSlotById(slotId) == null ? "" : SecretNumberManager.getInstance().getSlotById(slotId).getSecretNo();
        String version = AppContext.getVersion();

        String urlPrefix = "";
        switch (env) {
            case 0:
                urlPrefix = "https://h5.m.taobao.com/app/alitelecom/www/";
                break;
            case 1:
                urlPrefix = "https://h5.wapa.taobao.com/app/alitelecom/www/";
                break;
            case 2:
                urlPrefix = "https://h5.waptest.taobao.com/app/alitelecom/www/";
                break;
            default:
                urlPrefix = "https://h5.m.taobao.com/app/alitelecom/www/";
                break;
        }

        StringBuilder builder = new StringBuilder();

        // Unlike getH5Url, this query has no type, endTime, typeName or wh_weex values, and the
        // version comes from the local read once above.
        builder.append(urlPrefix).append("init.html?").append("realNum=" + realNum + "&_native=system:android,version:" + version
                + "&_phoneInfo=imei:" + DeviceInfo.getIMEI()
                + ";hstype:" + DeviceInfo.getHstype() + ";systemVersion:" + DeviceInfo.getSystemVersion()
                + ";ttid:" + AppContext.getTtid() + ";uuid:" + UTDevice.getUtdid(AppContext.getApplication()));

        // 入口 8 不带 slotid
        if (entrance != 8) {
            builder.append("&slotid=" + slotId);
        }

        // Codes 3 and 5 put a fixed title straight into the query; no code here uses
        // buildTitleParam or buildNavbarParam.
        switch (entrance) {
            case 0:
                builder.append("&entry=6");
                break;
            case 1:
                builder.append("&entry=2");
                break;
            case 2:
                builder.append("&secretNum=" + secretNum + "&entry=4");
                break;
            //delay-date
            case 3:
                builder.append("&secretNum=" + secretNum + "&entry=5&title=延长有效期");
                break;
            case 4:
                builder.append("&secretNum=" + secretNum + "&entry=7");
                break;
            //change-num
            case 5:
                builder.append("&secretNum=" + secretNum + "&entry=1&title=更换小号");
                break;
            //android-intro
            case 6:
                return urlPrefix + "android-intro.html";
            //my-coupons
            case 7:
                builder.append("&entry=9");
                break;
            case 8:
                builder.append("&entry=0");
                break;
            case 9:
                builder.append("&entry=6&secretNum=" + secretNum);
                break;
            case 10:
                // The shopping page bypasses the init.html builder. It sends a shorter _phoneInfo
                // holding only ttid and uuid, plus secretNum and a fixed title, and no slotid.
                return urlPrefix + "shopping.html?realNum=" + realNum + "&_native=system:android,version:" + version
                        + "&_phoneInfo=ttid:" + AppContext.getTtid()+";uuid:"+UTDevice.getUtdid(AppContext.getApplication())
                        + "&secretNum=" +secretNum+ "&title=小号网购";
            default:
                return "";
        }
        return builder.toString();

    }

    /**
     * Returns the message page address for the environment ordinal; unlisted ordinals get the same
     * address as 0.
     */
    public static String getMsgUrl() {
        int env = AppContext.getEnv().ordinal();
        switch (env) {
            case 0:
                return "http://h5.m.taobao.com/aliqin/priv/message.html";
            case 1:
                return "http://h5.wapa.taobao.com/aliqin/priv/message.html";
            case 2:
                return "http://h5.waptest.taobao.com/aliqin/priv/message.html";
            default:
                return "http://h5.m.taobao.com/aliqin/priv/message.html";
        }

    }

    /**
     * Every environment, including unlisted ordinals, returns the same help page address.
     */
    public static String getHelpUrl() {
        int env = AppContext.getEnv().ordinal();
        switch (env) {
            case 0:
                return "https://pages.tmall.com/wow/wt/act/xiaohaohelp";
            case 1:
                return "https://pages.tmall.com/wow/wt/act/xiaohaohelp";
            case 2:
                return "https://pages.tmall.com/wow/wt/act/xiaohaohelp";
            default:
                return "https://pages.tmall.com/wow/wt/act/xiaohaohelp";
        }

    }
}
