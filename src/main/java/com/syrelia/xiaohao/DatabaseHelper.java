/*
 * Opens the greenDAO database for the manager through DaoMaster.OpenHelper and keeps a reference
 * to that manager. Schema upgrades are left to the superclass.
 */
package com.syrelia.xiaohao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.syrelia.xiaohao.model.greendao.DaoMaster;

class DatabaseHelper extends DaoMaster.OpenHelper
{

    final SecretNumberManager manager;

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Delegates entirely to the greenDAO helper; no migration steps are added here.
        super.onUpgrade(db, oldVersion, newVersion);
    }

    DatabaseHelper(SecretNumberManager manager, Context context, String name)
    {
        super(context, name);
        this.manager = manager;
    }
}
