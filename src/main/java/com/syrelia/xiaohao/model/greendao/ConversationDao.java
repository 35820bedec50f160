/*
 * Maps Conversation objects to rows of CONVERSATION for greenDAO through the bean's getters and
 * setters. Eight columns, in the order _id, ADDRESS, USER_ID, DATE, MSG_COUNT, SNIPPET, STATUS,
 * SLOT_ID, are shared by the Properties ordinals, createTable, bindValues (indexes 1 to 8) and
 * readEntity (offset to offset + 7). The key is the autoincrement _id, which is filled into the
 * entity after insert.
 */
package com.syrelia.xiaohao.model.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONVERSATION".
 */
public class ConversationDao extends AbstractDao<Conversation, Long> {

    public static final String TABLENAME = "CONVERSATION";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        /**
         * date, status and slotID are primitives, so their columns are declared NOT NULL and bound
         * with bindLong.
         */
        public final static Property Date = new Property(3, long.class, "date", false, "DATE");
        public final static Property Msg_count = new Property(4, Integer.class, "msg_count", false, "MSG_COUNT");
        public final static Property Snippet = new Property(5, String.class, "snippet", false, "SNIPPET");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property SlotID = new Property(7, int.class, "slotID", false, "SLOT_ID");
    }

    public ConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"CONVERSATION\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"ADDRESS\" TEXT,\"USER_ID\" TEXT,\"DATE\" INTEGER NOT NULL,\"MSG_COUNT\" INTEGER,\"SNIPPET\" TEXT,"
                + "\"STATUS\" INTEGER NOT NULL,\"SLOT_ID\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Conversation entity) {
        // Clearing first matters because DaoSession.bind binds nothing for null; the nullable id,
        // address, userId, msg_count and snippet then go in as NULL.
        stmt.clearBindings();
        // A null id is left unbound, which lets SQLite pick the next _id on insert.
        DaoSession.bind(stmt, 1, entity.getId());
        DaoSession.bind(stmt, 2, entity.getAddress());
        DaoSession.bind(stmt, 3, entity.getUserId());
        stmt.bindLong(4, entity.getDate());
        // msg_count is an Integer, which DaoSession.bind binds as a long; a null count stays NULL.
        DaoSession.bind(stmt, 5, entity.getMsg_count());
        DaoSession.bind(stmt, 6, entity.getSnippet());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getSlotID());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Conversation entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // getLong would turn a NULL _id into 0, so the check keeps the key null.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Conversation readEntity(Cursor cursor, int offset) {
        Conversation entity = new Conversation();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Conversation entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setAddress(cursor.getString(offset + 1));
        entity.setUserId(cursor.getString(offset + 2));
        entity.setDate(cursor.getLong(offset + 3));
        // Same reason for MSG_COUNT: without the isNull check, an unknown count would come back as
        // 0.
        entity.setMsg_count(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSnippet(cursor.getString(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setSlotID(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(Conversation entity, long rowId) {
        // Copying the row id back lets later updates and deletes match by _id; a fresh
        // conversation inserted as row 12 then has getId() 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Conversation entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Conversation entity) {
        // Expects a non-null entity; a null id counts as having no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
