/*
 * Maps CallLog objects to rows of CALL_LOG for greenDAO. The key is the record id in the TEXT
 * column ID, which is NOT NULL, so a row must carry its id before insert; SQLite's own row id is
 * not used as the key. The columns run ID, USER_ID, SLOT_ID, PEER_NO, CALL_TIME, CALL_TYPE, and
 * that order ties Properties, createTable, bindValues and readEntity together.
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
 * DAO for table "CALL_LOG", keyed by the server's record id.
 */
public class CallLogDao extends AbstractDao<CallLog, String> {

    public static final String TABLENAME = "CALL_LOG";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        /**
         * slotId is a primitive long, so SLOT_ID is NOT NULL and is read and bound directly
         * without a null check.
         */
        public final static Property SlotId = new Property(2, long.class, "slotId", false, "SLOT_ID");
        public final static Property PeerNo = new Property(3, String.class, "peerNo", false, "PEER_NO");
        public final static Property CallTime = new Property(4, String.class, "callTime", false, "CALL_TIME");
        public final static Property CallType = new Property(5, String.class, "callType", false, "CALL_TYPE");
    }

    public CallLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"CALL_LOG\" (\"ID\" TEXT PRIMARY KEY NOT NULL,"
                + "\"USER_ID\" TEXT,\"SLOT_ID\" INTEGER NOT NULL,\"PEER_NO\" TEXT,\"CALL_TIME\" TEXT,\"CALL_TYPE\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CallLog entity) {
        // Clearing lets the null-skipping DaoSession.bind leave USER_ID, PEER_NO, CALL_TIME or
        // CALL_TYPE as NULL instead of a stale value.
        stmt.clearBindings();
        DaoSession.bind(stmt, 1, entity.id);
        DaoSession.bind(stmt, 2, entity.userId);
        // Bound directly with bindLong because a primitive is never null; a slotId that was never
        // set is stored as 0.
        stmt.bindLong(3, entity.slotId);
        DaoSession.bind(stmt, 4, entity.peerNo);
        DaoSession.bind(stmt, 5, entity.callTime);
        DaoSession.bind(stmt, 6, entity.callType);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CallLog entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public CallLog readEntity(Cursor cursor, int offset) {
        CallLog entity = new CallLog();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CallLog entity, int offset) {
        // ID is read without the readKey null check because the column is NOT NULL.
        entity.id = cursor.getString(offset);
        entity.userId = cursor.getString(offset + 1);
        entity.slotId = cursor.getLong(offset + 2);
        entity.peerNo = cursor.getString(offset + 3);
        entity.callTime = cursor.getString(offset + 4);
        entity.callType = cursor.getString(offset + 5);
    }

    @Override
    protected final String updateKeyAfterInsert(CallLog entity, long rowId) {
        // The key is the string id the entity already carries, and the SQLite rowId from the
        // insert is ignored, so an entity inserted with id "r1" keeps "r1".
        return entity.id;
    }

    @Override
    public String getKey(CallLog entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(CallLog entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
