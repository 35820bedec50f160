/*
 * SQLiteOpenHelper that forwards onCreate and onUpgrade to its owning AppVirusDatabase, which
 * holds the schema, and overrides onDowngrade with a no-op so a lower version number does not
 * raise the base class's exception.
 */
package com.ali.money.shield.mssdk.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DbOpenHelper extends SQLiteOpenHelper
{
	final AppVirusDatabase owner;

	DbOpenHelper(AppVirusDatabase database, Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int version)
	{
		super(context, databaseName, factory, version);
		owner = database;
	}

	public void onCreate(SQLiteDatabase db)
	{
		owner.createTables(db);
	}

	public void onDowngrade(SQLiteDatabase db, int oldVer, int newVer)
	{
		// 降级时不做处理
	}

	public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer)
	{
		owner.upgradeTables(db, oldVer, newVer);
	}
}
