/*
 * Maps Message objects to the MESSAGE table for greenDAO's AbstractDao, which drives these
 * callbacks. On insert or update it calls bindValues to fill a statement in column order. On a
 * query it calls readEntity with the cursor offset where the row's columns begin. After an insert
 * it calls updateKeyAfterInsert to hand the row id back to the entity. Every callback assumes the
 * same nine-column order that createTable declares.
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
 * DAO for table "MESSAGE".
 */
public class MessageDao extends AbstractDao<Message, Long> {

    public static final String TABLENAME = "MESSAGE";

    /**
     * Each ordinal is the column's index both in the CREATE statement and as a cursor offset, and
     * the flag marks _id as the primary key; reordering one breaks reads and writes together.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Thread_id = new Property(1, Long.class, "thread_id", false, "THREAD_ID");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property Secret_address = new Property(3, String.class, "secret_address", false, "SECRET_ADDRESS");
        public final static Property Body = new Property(4, String.class, "body", false, "BODY");
        public final static Property Date = new Property(5, long.class, "date", false, "DATE");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
        public final static Property SlotID = new Property(8, int.class, "slotID", false, "SLOT_ID");
    }

    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Columns for the primitive fields are NOT NULL, while _id, THREAD_ID and the text columns
        // accept NULL; with ifNotExists true, a table that already exists is left as it is.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"MESSAGE\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"THREAD_ID\" INTEGER,\"ADDRESS\" TEXT,\"SECRET_ADDRESS\" TEXT,\"BODY\" TEXT,\"DATE\" INTEGER NOT NULL,"
                + "\"TYPE\" INTEGER NOT NULL,\"STATUS\" INTEGER NOT NULL,\"SLOT_ID\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        // The same compiled statement is reused across entities, so old bindings are cleared
        // before the new ones go in.
        stmt.clearBindings();
        DaoSession.bind(stmt, 1, entity.getId());
        DaoSession.bind(stmt, 2, entity.getThread_id());
        DaoSession.bind(stmt, 3, entity.getAddress());
        DaoSession.bind(stmt, 4, entity.getSecret_address());
        DaoSession.bind(stmt, 5, entity.getBody());
        // Statement positions are one-based and one ahead of the Properties ordinals (DATE is
        // ordinal 5, position 6); the int fields widen to long for bindLong.
        stmt.bindLong(6, entity.getDate());
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getStatus());
        stmt.bindLong(9, entity.getSlotID());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        // Wraps the platform statement so both overloads share the one binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields a null key, not 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Message readEntity(Cursor cursor, int offset) {
        Message entity = new Message();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        entity.setId(readKey(cursor, offset));
        // Checked for NULL first because getLong has no way to return null; without the check an
        // absent thread would come back as a number.
        entity.setThread_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAddress(cursor.getString(offset + 2));
        entity.setSecret_address(cursor.getString(offset + 3));
        entity.setBody(cursor.getString(offset + 4));
        entity.setDate(cursor.getLong(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
        entity.setSlotID(cursor.getInt(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(Message entity, long rowId) {
        // Writes the database's row id into the entity, so after insert the same object carries
        // its key and hasKey becomes true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Message entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Message entity) {
        // Unlike getKey, this dereferences the entity with no null check, so a null entity throws
        // here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
