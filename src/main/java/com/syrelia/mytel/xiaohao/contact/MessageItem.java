/*
 * Converts a stored Message into display fields, formatting its date with CommonUtils.
 */
package com.syrelia.mytel.xiaohao.contact;

import android.provider.Telephony;

import com.syrelia.mytel.common.CommonUtils;
import com.syrelia.xiaohao.model.greendao.Message;

public class MessageItem {
  public String body;
  public String address;
  public String dateText;
  public boolean outgoing;
  public boolean sent;
  public boolean failed;
  public long id;

  public static MessageItem parse(Message message) {
    MessageItem item = new MessageItem();
    item.body = message.getBody();
    item.dateText = CommonUtils.formatDateTime(message.getDate());
    item.address = message.getAddress();
    // Only the outbox type counts as outgoing; every other type reads as incoming.
    item.outgoing = message.getType() == Telephony.TextBasedSmsColumns.MESSAGE_TYPE_OUTBOX;
    // failed and sent each match one fixed status code, so any other status leaves both false.
    item.failed = message.getStatus() == 32;
    item.sent = message.getStatus() == 0;
    item.id = message.getId();
    return item;
  }
}
