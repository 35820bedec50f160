/*
 * Ties the five DAOs to one database. createAllTables runs the CREATE TABLE of each DAO. The
 * constructor registers the same five DAO classes so that AbstractDaoMaster builds their configs
 * into daoConfigMap, and each newSession hands that map to a DaoSession. OpenHelper builds the
 * tables when the database is created.
 */
package com.syrelia.xiaohao.model.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the secret-number database (schema version 1): creates its tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        // Keep this list matched with the registerDaoClass calls below; a DAO that is registered
        // but whose table is never created would query a missing table.
        CallLogDao.createTable(db, ifNotExists);
        ConversationDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        SecretContactDao.createTable(db, ifNotExists);
        BlacklistNameDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CallLogDao.class);
        registerDaoClass(ConversationDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(SecretContactDao.class);
        registerDaoClass(BlacklistNameDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With no type given, each session gets a Session identity scope, so loading the same key
        // twice within it returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables in a new database; upgrading is left to subclasses. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // ifNotExists is false because onCreate runs for a newly created database, which holds
            // none of these tables.
            createAllTables(db, false);
        }
    }
}
