package com.syrelia.mytel.xiaohao.contact;

/**
 * One row of a slot's conversation list: the peer, the last message and its time, and the
 * conversation's state (failed, draft or pending).
 */
public class ConversationItem {
  public String contactName;
  public String phoneNumber;
  public String lastMessage;
  public String dateTime;
  public boolean failed;
  public boolean draft;
  public boolean pending;
  public long id;
}
