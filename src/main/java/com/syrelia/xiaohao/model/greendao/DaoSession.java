/*
 * Holds one instance of each of the five DAOs for a session. Each DAO is built from its own copy
 * of the master's config, so the session gets a separate identity scope of the chosen type. The
 * DAOs call the static bind helper to write nullable columns, after first clearing the statement's
 * bindings.
 */
package com.syrelia.xiaohao.model.greendao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one session over the secret-number database.
 */
public class DaoSession extends AbstractDaoSession {

    private final CallLogDao callLogDao;
    private final ConversationDao conversationDao;
    private final MessageDao messageDao;
    private final SecretContactDao secretContactDao;
    private final BlacklistNameDao blacklistNameDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        callLogDao = new CallLogDao(config(daoConfigMap, CallLogDao.class, type), this);
        conversationDao = new ConversationDao(config(daoConfigMap, ConversationDao.class, type), this);
        messageDao = new MessageDao(config(daoConfigMap, MessageDao.class, type), this);
        secretContactDao = new SecretContactDao(config(daoConfigMap, SecretContactDao.class, type), this);
        blacklistNameDao = new BlacklistNameDao(config(daoConfigMap, BlacklistNameDao.class, type), this);
        // Registering by entity class lets the session's generic insert, update and delete pick
        // the DAO from an entity's class.
        registerDao(CallLog.class, callLogDao);
        registerDao(Conversation.class, conversationDao);
        registerDao(Message.class, messageDao);
        registerDao(SecretContact.class, secretContactDao);
        registerDao(BlacklistName.class, blacklistNameDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
            Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // The clone leaves the master's map untouched, so two sessions never share one identity
        // scope; a DAO class missing from the map makes get return null and this line throw.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    /** Binds a nullable column: nothing (null) after clearBindings, a number or a text. */
    static void bind(DatabaseStatement stmt, int index, Object value) {
        // Any Number is narrowed with longValue, so Integer and Long keep their value, while a
        // fractional value would lose its fraction.
        if (value instanceof Number) {
            stmt.bindLong(index, ((Number) value).longValue());
        } else if (value != null) {
            // Other non-null values, such as the String columns, are bound as text.
            stmt.bindString(index, value.toString());
        }
    }

    public CallLogDao getCallLogDao() {
        return callLogDao;
    }

    public ConversationDao getConversationDao() {
        return conversationDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public SecretContactDao getSecretContactDao() {
        return secretContactDao;
    }

    public BlacklistNameDao getBlacklistNameDao() {
        return blacklistNameDao;
    }
}
