/*
 * Maps BlacklistName objects to rows of BLACKLIST_NAME for greenDAO. The columns keep one fixed
 * order, _id, NUMBER, NAME, and the Properties ordinals, createTable, the 1-based statement
 * indexes in bindValues and the cursor offsets in readEntity all share it. The key is the
 * autoincrement row id, so a new entity has a null id until insert, when updateKeyAfterInsert
 * copies the row id into it.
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
 * DAO for table "BLACKLIST_NAME".
 */
public class BlacklistNameDao extends AbstractDao<BlacklistName, Long> {

    public static final String TABLENAME = "BLACKLIST_NAME";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Number = new Property(1, String.class, "number", false, "NUMBER");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }

    public BlacklistNameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"BLACKLIST_NAME\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"NUMBER\" TEXT,\"NAME\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BlacklistName entity) {
        // DaoSession.bind binds nothing for a null value, so clearing first is what leaves such a
        // column NULL instead of holding the previous row's value.
        stmt.clearBindings();
        DaoSession.bind(stmt, 1, entity.id);
        DaoSession.bind(stmt, 2, entity.number);
        DaoSession.bind(stmt, 3, entity.name);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BlacklistName entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // getLong would read a NULL _id as 0, so the check keeps the key null.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public BlacklistName readEntity(Cursor cursor, int offset) {
        BlacklistName entity = new BlacklistName();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BlacklistName entity, int offset) {
        entity.id = readKey(cursor, offset);
        entity.number = cursor.getString(offset + 1);
        entity.name = cursor.getString(offset + 2);
    }

    @Override
    protected final Long updateKeyAfterInsert(BlacklistName entity, long rowId) {
        // An insert that gets row id 7 leaves entity.id at 7, so a later update or delete finds
        // that row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(BlacklistName entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(BlacklistName entity) {
        // Expects a non-null entity; a null id counts as having no key.
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
