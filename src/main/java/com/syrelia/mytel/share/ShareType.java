/*
 * The four share targets; the constant names must match the type strings sent from scripts,
 * because those go through valueOf.
 */
package com.syrelia.mytel.share;

public enum ShareType {
    wechat,
    wechatFriends,
    message,
    copy
}
