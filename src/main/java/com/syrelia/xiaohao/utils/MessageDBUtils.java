/*
 * Static helpers read and write the greenDAO Conversation and Message tables through the
 * DaoSession that SecretNumberManager provides. The insert and update paths find or create a
 * conversation, then write a message whose thread_id points at that conversation's id. They return
 * a map holding "smsId" and "conversationId". Deletion is soft: a deleted message gets status -1
 * and a deleted conversation gets status -2, and the loaders filter those values out. Every
 * writing method is synchronized on the class, and filterSameMessage locks the same monitor, so
 * these calls run one at a time; the plain loaders do not lock.
 */
package com.syrelia.xiaohao.utils;

import android.provider.Telephony;
import android.text.TextUtils;
import android.util.Log;

import com.syrelia.mytel.common.Logger;
import com.syrelia.xiaohao.SecretNumberManager;
import com.syrelia.xiaohao.model.greendao.Conversation;
import com.syrelia.xiaohao.model.greendao.ConversationDao;
import com.syrelia.xiaohao.model.greendao.Message;
import com.syrelia.xiaohao.model.greendao.MessageDao;
import com.taobao.login4android.Login;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class MessageDBUtils {


    /**
     * Log tag passed to Logger.info and Log.e in the catch blocks below.
     */
    public final static String TAG = "MessageDBUtils";



    /**
     * @note 保存消息之后发送短信时更新回执情况(发送中、发送失败 和 发送成功)
     * @param cnvStatus
     * @param smsStatus
     * @param conversationId
     * @param msgId
     */
    public synchronized static void handleMessageSendCallback(int cnvStatus, int smsStatus, long conversationId, long msgId){

        // The conversation status is saved before the message is loaded, so a missing message
        // still leaves the conversation updated. A missing conversation returns before either
        // write happens.
        try {
            ConversationDao conversationDao = SecretNumberManager.getInstance().getDaoSession().getConversationDao();
            MessageDao messageDao = SecretNumberManager.getInstance().getDaoSession().getMessageDao();
            Conversation conversation = conversationDao.load(conversationId);
            if (conversation == null) {
                return;
            }
            conversation.setStatus(cnvStatus);
            conversationDao.update(conversation);

            Message message = messageDao.load(msgId);
            if (message == null) {
                return;
            }
            // The type is always set to the Telephony outbox value, whatever smsStatus is; only
            // the status field tells sending, failed and sent apart.
            message.setType(Telephony.TextBasedSmsColumns.MESSAGE_TYPE_OUTBOX);
            message.setStatus(smsStatus);
            messageDao.update(message);

        } catch (Exception e) {
            // The exception is only logged, so the caller gets no sign that the update failed.
            Logger.info(TAG, "handleMessageSendCallback fail :" + e.getMessage());
        }

    }

    /**
     * @note 保存或者更新消息(发送中、发送失败 和 发送成功)
     * @param cnvStatus
     * @param smsType
     * @param smsStatus
     * @param msgId
     * @return {smsId:985, conversationId:57}
     */
    public synchronized static Map<String, Long> handleMessageUpdate(int cnvStatus, int smsType, int smsStatus, long msgId) {
        // A negative id returns null before any database access. A missing message, a missing
        // conversation or an exception also ends in null.
        if (msgId < 0) {
            return null;
        }
        Map<String, Long> msgCMap = null;
        try {
            ConversationDao conversationDao = SecretNumberManager.getInstance().getDaoSession().getConversationDao();
            MessageDao messageDao = SecretNumberManager.getInstance().getDaoSession().getMessageDao();

            // The stored row is loaded first because its address, secret address and body are
            // copied into the replacement. It is then deleted and inserted again, so the message
            // gets a new id and the current time instead of being edited in place.
            Message delMessage = messageDao.load(msgId);
            if (delMessage == null) {
                return null;
            }
            // The slot comes from the secret address stored on the old message, not from a
            // parameter, and is cast to int when it is stored.
            long slotId = SecretNumberManager.getInstance().getSlotIdByAlias(delMessage.getSecret_address());

            // The conversation is found through the old message's thread_id, and the new message
            // is attached to that same id.
            Conversation delConversation = conversationDao.queryBuilder().where(ConversationDao.Properties.Id.eq(delMessage.getThread_id())).unique();
            if (delConversation == null) {
                return null;
            }

            // One timestamp is used for both the conversation date and the new message date, so
            // the two match exactly.
            long currentTime = System.currentTimeMillis();

            // 更新会话
            delConversation.setDate(currentTime);
            delConversation.setStatus(cnvStatus);
            delConversation.setSnippet(delMessage.getBody());
            delConversation.setSlotID((int) slotId);
            conversationDao.update(delConversation);

            // 删除消息
            messageDao.deleteByKey(msgId);

            // 添加消息
            Message message = new Message();
            // The fields are copied one by one; the old id and the old date are deliberately not
            // carried over.
            message.setAddress(delMessage.getAddress());
            message.setSecret_address(delMessage.getSecret_address());
            message.setBody(delMessage.getBody());
            message.setDate(currentTime);
            message.setThread_id(delConversation.getId());
            message.setType(smsType);
            message.setStatus(smsStatus);
            message.setSlotID((int) slotId);

            // 将数据插入表中
            messageDao.insert(message);

            // greenDAO's insert writes the generated key back to the entity, so getId() here is
            // the new row's id. The returned map pairs that id with the unchanged conversation id.
            msgCMap = new HashMap<>();
            msgCMap.put("smsId", message.getId());
            msgCMap.put("conversationId", message.getThread_id());

        } catch (Exception e) {
            // This catch logs through android.util.Log rather than Logger, unlike the other
            // methods.
            Log.e(TAG, "handleMessageUpdate fail :" + e.getMessage());
        }
        return msgCMap;
    }

    /**
     * @note 发送消息前先保存发送消息，生成会话(根据号码和号码Slot ID)
     * @param address
     * @param secretAddress
     * @param body
     * @param cnvStatus
     * @param smsType
     * @param smsStatus
     * @param time
     * @return {smsId:985, conversationId:57}
     */
    public synchronized static Map<String, Long> handleMessageInsert(String address, String secretAddress, String body, int cnvStatus, int smsType, int smsStatus, long time) {
        // The user id comes from the current login and the slot from the alias lookup of
        // secretAddress. If that lookup gives -1, the overload below returns null without writing
        // anything.
        return handleMessageInsert(Login.getUserId(), address, secretAddress, SecretNumberManager.getInstance().getSlotIdByAlias(secretAddress), body, cnvStatus, smsType, smsStatus, time);
    }

    /**
     * @note 保存消息并更新会话表(根据号码和用户ID)
     * @param userId
     * @param address
     * @param secretAddress
     * @param slotId
     * @param body
     * @param cnvStatus
     * @param smsType
     * @param smsStatus
     * @param time
     * @return {smsId:985, conversationId:57}
     */
    public synchronized static Map<String, Long> handleMessageInsert(String userId, String address, String secretAddress, long slotId, String body, int cnvStatus, int smsType, int smsStatus, long time) {

        // An empty user id or slot -1 returns null before any query or write.
        if (TextUtils.isEmpty(userId) || slotId == -1) {
            return null;
        }

        Map<String, Long> msgCMap = null;
        try {
            // The conversation is matched on slot, address and user together. greenDAO's unique()
            // throws when more than one row matches; the catch below turns that into a null
            // result.
            ConversationDao conversationDao = SecretNumberManager.getInstance().getDaoSession().getConversationDao();
            MessageDao messageDao = SecretNumberManager.getInstance().getDaoSession().getMessageDao();
             // 根据地址查找是否存在会话
            Conversation conversation = conversationDao.queryBuilder()
                    .where(ConversationDao.Properties.SlotID.eq(slotId), ConversationDao.Properties.Address.eq(address), ConversationDao.Properties.UserId.eq(userId))
                    .orderDesc(ConversationDao.Properties.Date).unique();

            // -1 means "now", so callers can pass -1 instead of a real timestamp.
            if (time == -1) {
                time = System.currentTimeMillis();
            }
            // A conversation that is missing or has a non-positive id is treated as new and starts
            // with msg_count 1.
            if (conversation == null || conversation.getId() <= 0) {
                // 新建数据
                conversation = new Conversation();
                conversation.setAddress(address);
                conversation.setUserId(userId);
                conversation.setDate(time);
                conversation.setMsg_count(1);
                conversation.setSnippet(body);
                conversation.setStatus(cnvStatus);
                conversation.setSlotID((int) slotId);
                // If the insert does not return a positive id, conversation becomes null. The
                // conversation.getId() call for the message then throws, and the catch returns
                // null without inserting the message.
                long id = conversationDao.insert(conversation);
                if (id > 0) {
                    conversation.setId(id);
                } else {
                    conversation = null;
                }
            } else {
                // 更新会话
                if (time > conversation.getDate()) {
                    // The date and snippet only move forward. Inserting an older message (time
                    // 1000 against a stored date of 2000) still raises the count and sets the
                    // status, but keeps the newer snippet.
                    conversation.setDate(time);
                    conversation.setSnippet(body);
                }
                // The count goes up by one for each insert; it is not recounted from the message
                // table.
                int msgCount = conversation.getMsg_count().intValue();
                msgCount++;
                conversation.setMsg_count(msgCount);
                conversation.setStatus(cnvStatus);
                conversation.setSlotID((int) slotId);
                conversationDao.update(conversation);
            }



            // The message copies the conversation's resolved id as thread_id, which ties the two
            // rows together.
            Message message = new Message();
            message.setAddress(address);
            message.setSecret_address(secretAddress);
            message.setBody(body);
            message.setDate(time);
            message.setThread_id(conversation.getId());
            message.setType(smsType);
            message.setStatus(smsStatus);
            message.setSlotID((int) slotId);

            // 将数据插入表中，并返回ID值
            long msgId = messageDao.insert(message);
            // The key returned by insert is also set on the entity, so the object and the returned
            // map agree.
            message.setId(msgId);

            msgCMap = new HashMap<>();
            msgCMap.put("smsId", msgId);
            msgCMap.put("conversationId", message.getThread_id());
        } catch (Exception e) {
            Logger.info(TAG, "handleMessageInsert fail :" + e.getMessage());
        }
        return msgCMap;

    }


    /**
     * 删除会话，并更新该会话的消息状态
     *
     * @param id
     * @return
     */
    public synchronized static boolean deleteConversationById(long id) {

        // Soft delete: the conversation stays in the table with msg_count 0 and status -2, which
        // the loadConversation queries exclude.
        try {
            ConversationDao conversationDao = SecretNumberManager.getInstance().getDaoSession().getConversationDao();
            MessageDao messageDao = SecretNumberManager.getInstance().getDaoSession().getMessageDao();
            Conversation conversation = conversationDao.queryBuilder().where(ConversationDao.Properties.Id.eq(id))
                    .orderDesc(ConversationDao.Properties.Date).unique();
            if (conversation != null && conversation.getId() > 0) {
                conversation.setMsg_count(0);
                conversation.setStatus(-2);
                conversationDao.update(conversation);
            }
            // The messages are fetched by thread_id even when no conversation was found, so
            // orphaned messages are still marked deleted.
            List<Message> list = messageDao.queryBuilder().where(MessageDao.Properties.Thread_id.eq(id)).list();
            if (list != null && list.size() > 0) {
                for (Message message : list) {
                    message.setStatus(-1);//小号短信删除状态 -1
                }
            }
            // All affected messages are saved in one transaction. The method returns true even
            // when no conversation or messages matched.
            messageDao.updateInTx(list);
            return true;
        } catch (Exception e) {
            Logger.info(TAG, "deleteConversationById fail :" + e.getMessage());
        }
        return false;

    }

    /**
     * 删除消息信息
     *
     * @param messageId
     * @return
     */
    public synchronized static boolean deleteMessageById(long messageId) {

        // This lookup sits outside the try, so a database exception here reaches the caller
        // instead of returning false.
        MessageDao messageDao = SecretNumberManager.getInstance().getDaoSession().getMessageDao();
        Message message = messageDao.queryBuilder().where(MessageDao.Properties.Id.eq(messageId)).unique();
        if (message == null) {
            return false;
        }
        long conversationId = message.getThread_id();

        try {
            ConversationDao conversationDao = SecretNumberManager.getInstance().getDaoSession().getConversationDao();
            // 删除指定ID的消息，不做物理删除，将状态改成delete
            message.setStatus(-1);//小号短信删除状态 -1
            // The row is kept and its status is set to -1, which loadMessage, loadMessages and
            // getLastMessage filter out.
            messageDao.update(message);

            // A message whose conversation no longer exists still counts as deleted successfully.
            Conversation conversation = conversationDao.queryBuilder().where(ConversationDao.Properties.Id.eq(conversationId)).unique();
            if (conversation == null) {
                return true;
            }
            // 查找会话的消息条数，为0 更新会话状态为删除
            long msgCount = messageDao.queryBuilder().where(MessageDao.Properties.Thread_id.eq(conversationId),
                    MessageDao.Properties.Status.notEq(-1)).count();
            // Only messages that are not deleted are counted, so when the last live message is
            // removed the conversation itself is marked deleted (-2).
            if (msgCount <= 0) {
                conversation.setStatus(-2);
                conversationDao.update(conversation);
            } else {
                // 修改未读数
                conversation.setStatus(1);
                // The stored count is decreased with a floor of 0; for example, 0 stays 0 instead
                // of becoming -1.
                int count = conversation.getMsg_count().intValue();
                count--;
                if (count < 0) {
                    count = 0;
                }
                conversation.setMsg_count(count);
                // The snippet is recomputed from the newest remaining message, because the deleted
                // one may have supplied it.
                conversation.setSnippet(getLastMessage(conversationId));
                conversationDao.update(conversation);
            }
            return true;
        } catch (Exception e) {
            Logger.info(TAG, "deleteMessageById fail :" + e.getMessage());
        }
        return false;

    }

    /**
     * 查询指定通道的未读消息数
     *
     * @param slotId
     * @return
     */
    public static long countUnReadSMS(int slotId) {

        // Conversations, not messages, with status 0 in the slot are counted; the date ordering
        // has no effect on the count. Any exception gives 0.
        long count = 0;
        try {
            ConversationDao conversationDao = SecretNumberManager.getInstance().getDaoSession().getConversationDao();
            QueryBuilder<Conversation> queryBuilder =
                    conversationDao.queryBuilder().where(ConversationDao.Properties.SlotID.eq(slotId),
                            ConversationDao.Properties.Status.eq(0))
                            .orderDesc(ConversationDao.Properties.Date);
            count = queryBuilder.count();
        } catch (Exception e) {
            Logger.info(TAG, "countUnReadSMS fail :" + e.getMessage());
        }

        return count;
    }

    /**
     * 从数据库中找指定会话下未删除的最后一条消息
     *
     * @param messageId 会话ID
     * @return
     */
    public static String getLastMessage(long messageId) {
        // The parameter is matched against thread_id, so it is a conversation id. Deleted messages
        // are skipped, and null is returned when none remain.
        MessageDao messageDao = SecretNumberManager.getInstance().getDaoSession().getMessageDao();
        QueryBuilder<Message> queryBuilder =
                messageDao.queryBuilder().where(MessageDao.Properties.Thread_id.eq(messageId),
                        com.syrelia.xiaohao.model.greendao.MessageDao.Properties.Status.notEq(-1))
                        .orderDesc(MessageDao.Properties.Date);
        if (queryBuilder == null) {
            return null;
        }
        List<Message> list = queryBuilder.list();
        if (list == null || list.size() == 0) {
            return null;
        }
        // Because the order is descending by date, the first element is the newest message.
        return list.get(0).getBody();
    }


    /**
     * @return 1 是重复消息，0 不是重复消息
     */
    public static int filterSameMessage(String number, String body, long time) {

        // 短信去重(过滤10秒之内的相同内容的短信)
        synchronized (MessageDBUtils.class) {

            // Synchronizing on MessageDBUtils.class means this check cannot run between the steps
            // of a synchronized static insert or delete.
            MessageDao messageDao = SecretNumberManager.getInstance().getDaoSession().getMessageDao();
            // The query does not filter on status, slot or user, so soft-deleted messages and
            // other slots also count as duplicates.
            QueryBuilder<Message> queryBuilder = messageDao.queryBuilder().where(MessageDao.Properties.Address.eq(number), MessageDao.Properties.Body.eq(body)).orderDesc(MessageDao.Properties.Date);
            if (queryBuilder == null) {
                return 0;
            }

            List<Message> list = queryBuilder.list();
            if (list == null) {
                return 0;
            }
            //比较时间差值小于10秒则是重复信息
            for (Message message : list) {
                // Any stored message within 10 seconds on either side counts. For example, time
                // 20000 against a stored 12000 gives 8000, which is below 10000, so the result is
                // 1.
                if (message != null && number.equals(message.getAddress()) && body.equals(message.getBody()) && Math.abs(time - message.getDate()) < 10 * 1000L) {
                    return 1;
                }
            }
        }

        return 0;
    }

    /**
     * Returns null when the message is missing or soft-deleted. Exceptions are not caught, and
     * unique() throws if more than one row matches.
     */
    public static Message loadMessage(long messageId) {
        MessageDao messageDao = SecretNumberManager.getInstance().getDaoSession().getMessageDao();
        return messageDao.queryBuilder().where(MessageDao.Properties.Id.eq(messageId),
                MessageDao.Properties.Status.notEq(-1)).unique();
    }

    /**
     * Live messages of one conversation, oldest first. Exceptions reach the caller.
     */
    public static List<Message> loadMessages(long conversationId) {
        MessageDao messageDao = SecretNumberManager.getInstance().getDaoSession().getMessageDao();
        List<Message> messages = messageDao.queryBuilder().where(MessageDao.Properties.Thread_id.eq(conversationId),
                MessageDao.Properties.Status.notEq(-1)).
                orderAsc(MessageDao.Properties.Date)
                .list();
        return messages;
    }

    /**
     * Saves the entity exactly as given, without locating it first and without catching
     * exceptions.
     */
    public synchronized static void updateConversation(Conversation conversation) {
        ConversationDao conversationDao = SecretNumberManager.getInstance().getDaoSession().getConversationDao();
        conversationDao.update(conversation);
    }

    /**
     * Returns true even when no conversation matched; false only follows an exception.
     */
    public synchronized static boolean updateConversationById(long id, Integer status) {
        try {
            ConversationDao conversationDao = SecretNumberManager.getInstance().getDaoSession().getConversationDao();

            Conversation conversation = conversationDao.queryBuilder().where(ConversationDao.Properties.Id.eq(id)).orderDesc(ConversationDao.Properties.Date).unique();
            if (conversation != null && conversation.getId() > 0) {
                conversation.setStatus(status);
                conversationDao.update(conversation);
            }
            return true;
        } catch (Exception e) {
            Logger.info(TAG, "updateConversationById fail :" + e.getMessage());
        }
        return false;

    }

    /**
     * The current login's conversations in the slot, excluding deleted ones (-2), newest first. An
     * exception gives null rather than an empty list.
     */
    public static List<Conversation> loadConversation(long slotId) {

        List<Conversation> conversations;
        try {
            ConversationDao conversationDao = SecretNumberManager.getInstance().getDaoSession().getConversationDao();
            conversations = conversationDao.queryBuilder().where(ConversationDao.Properties.UserId.eq(Login.getUserId()),
                    ConversationDao.Properties.Status.notEq(-2),
                    ConversationDao.Properties.SlotID.eq(slotId)).orderDesc(ConversationDao.Properties.Date)
                    .list();
        } catch (Exception e) {
            conversations = null;
        }
        return conversations;
    }

    /**
     * Same filter as above, narrowed to one address, but with no catch, so exceptions reach the
     * caller.
     */
    public static List<Conversation> loadConversation(long slotId, String dstAddress) {

        ConversationDao conversationDao = SecretNumberManager.getInstance().getDaoSession().getConversationDao();
        List<Conversation> conversations = conversationDao.queryBuilder().where(ConversationDao.Properties.UserId.eq(Login.getUserId()),
                ConversationDao.Properties.SlotID.eq(slotId),
                ConversationDao.Properties.Address.eq(dstAddress),
                ConversationDao.Properties.Status.notEq(-2)).orderDesc(ConversationDao.Properties.Date).list();

        return conversations;
    }

}
