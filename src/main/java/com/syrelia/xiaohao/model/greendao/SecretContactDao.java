/*
 * Maps SecretContact objects to the SECRET_CONTACT table for greenDAO's AbstractDao. bindValues
 * fills insert and update statements in column order, and readEntity rebuilds an entity from a
 * cursor at a given offset. updateKeyAfterInsert copies the new row id into the entity.
 * Properties, createTable and both routines must keep the same four-column order.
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
 * DAO for table "SECRET_CONTACT".
 */
public class SecretContactDao extends AbstractDao<SecretContact, Long> {

    public static final String TABLENAME = "SECRET_CONTACT";

    /**
     * Ordinals give each column's position in the table and as a cursor offset; only Id is the
     * primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SlotId = new Property(1, long.class, "slotId", false, "SLOT_ID");
        public final static Property LookupKey = new Property(2, String.class, "lookupKey", false, "LOOKUP_KEY");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
    }

    public SecretContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Only SLOT_ID is NOT NULL; LOOKUP_KEY and USER_ID may be NULL and come back as null
        // strings.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"SECRET_CONTACT\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"SLOT_ID\" INTEGER NOT NULL,\"LOOKUP_KEY\" TEXT,\"USER_ID\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SecretContact entity) {
        // Clears bindings left on the reused statement from a previous entity before binding
        // positions 1 to 4.
        stmt.clearBindings();
        DaoSession.bind(stmt, 1, entity.getId());
        stmt.bindLong(2, entity.getSlotId());
        DaoSession.bind(stmt, 3, entity.getLookupKey());
        DaoSession.bind(stmt, 4, entity.getUserId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SecretContact entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SecretContact readEntity(Cursor cursor, int offset) {
        SecretContact entity = new SecretContact();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SecretContact entity, int offset) {
        entity.setId(readKey(cursor, offset));
        // No NULL check here, since the column is NOT NULL and the field is a primitive.
        entity.setSlotId(cursor.getLong(offset + 1));
        entity.setLookupKey(cursor.getString(offset + 2));
        entity.setUserId(cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(SecretContact entity, long rowId) {
        // Stores the inserted row id in the entity so later updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SecretContact entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SecretContact entity) {
        // Throws on a null entity, whereas getKey returns null for it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
