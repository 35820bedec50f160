/*
 * Stores per-app scan results (AppVirusScanInfo) in a single SQLite table through a lazily created
 * singleton that wraps DbOpenHelper. Every read and write holds the lock on
 * AppVirusDatabase.class. Single writes go through insertOrUpdate, which probes for an existing
 * row and then inserts or updates. Batch changes go through runTransaction, which hands
 * DeleteListTask or InsertMapTask this instance so that all per-item writes commit or roll back
 * together. toValues and getAllInstalledApps convert between the model and rows, and close
 * releases the helper and clears the singleton so the next getInstance builds a fresh one.
 */
package com.ali.money.shield.mssdk.app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ali.money.shield.mssdk.app.model.AppVirusScanInfo;
import com.ali.money.shield.mssdk.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AppVirusDatabase
{
	private SQLiteOpenHelper helper;
	private boolean opened;
	private static AppVirusDatabase instance;

	private AppVirusDatabase(Context context) {
		helper = new DbOpenHelper(this, context, "", null, 1);
		opened = false;
	}

	/**
	 * Double-checked: the unlocked test skips locking once an instance exists, and the second test
	 * inside the lock stops two racing threads from both constructing one.
	 */
	public static AppVirusDatabase getInstance(Context context)
	{
		if (instance == null)
			synchronized (AppVirusDatabase.class)
			{
				if (instance == null)
					instance = new AppVirusDatabase(context);
			}
		return instance;
	}

	/**
	 * Package-private so DbOpenHelper.onCreate can delegate here when the database file is first
	 * created.
	 */
	void createTables(SQLiteDatabase db)
	{
		AppVirusDatabase.Schema.createSchema(db);
	}

	void upgradeTables(SQLiteDatabase db, int oldVer, int newVer)
	{
		Logger.info("MS-SDK", "SQLiteDatabase onUpgrade old=" + oldVer + ", new=" + newVer);
		AppVirusDatabase.Schema.upgradeSchema(db, oldVer, newVer);
	}

	/**
	 * Returns the int read from the first row of the query, or -1 when there is no row, no cursor
	 * or an exception; insertOrUpdate reads -1 as "no existing record".
	 */
	private int queryIntColumn(String table, String primaryKey)
	{
		int value = -1;
		Cursor cursor = null;
		try
		{
			cursor = queryRows(table, new String[] {}, "", new String[] {}, null, null, null);
			if ((cursor != null) && (cursor.moveToFirst()))
			{
				int idx = cursor.getColumnIndex("");
				value = cursor.getInt(idx);
			}
		}
		catch (Exception e)
		{
			// 查询失败时返回 -1
		}
		finally
		{
			if (cursor != null) {
				cursor.close();
			}
		}
		return value;
	}

	int deleteRows(String table, String whereClause, String[] whereArgs)
	{
		// Every helper locks the same class monitor; Java locks are reentrant, so insertOrUpdate
		// and runTransaction can call these while already holding it.
		synchronized (AppVirusDatabase.class)
		{
			int rowNum = 0;
			SQLiteDatabase db = helper.getWritableDatabase();
			if (db != null)
				rowNum = db.delete(table, whereClause, whereArgs);
			return rowNum;
		}
	}

	private long updateRows(String table, ContentValues value, String whereClause, String[] whereArgs)
	{
		synchronized (AppVirusDatabase.class)
		{
			// -1 is returned when no writable database is obtained; otherwise it is the count of
			// affected rows from update.
			long row = -1L;
			SQLiteDatabase db = helper.getWritableDatabase();
			if (db != null)
				row = db.update(table, value, whereClause, whereArgs);
			return row;
		}
	}

	private long insertRow(String table, ContentValues value)
	{
		synchronized (AppVirusDatabase.class)
		{
			long row = -1L;
			SQLiteDatabase db = helper.getWritableDatabase();
			if (db != null)
				row = db.insert(table, null, value);
			return row;
		}
	}

	private Cursor queryRows(String table, String[] columns, String whereClause, String[] whereArgs, String groupBy, String having, String orderBy)
	{
		synchronized (AppVirusDatabase.class)
		{
			Cursor cursor = null;
			SQLiteDatabase db = helper.getWritableDatabase();
			if (db != null)
				cursor = db.query(table, columns, whereClause, whereArgs, groupBy, having, orderBy);
			return cursor;
		}
	}

	// 记录不存在时插入，否则更新；失败返回 -1
	final long insertOrUpdate(String table, ContentValues value)
	{
		synchronized (AppVirusDatabase.class)
		{
			SQLiteDatabase db = helper.getWritableDatabase();
			if (db != null)
			{
				String table_key = value.getAsString("");
				// Example: a probe of -1 returns insertRow's new row id. A probe of 7 followed by
				// an update that changes 1 row returns 7. A probe of 7 with 0 rows changed falls
				// through to -1.
				int key_value = queryIntColumn(table, table_key);
				if (-1 == key_value) {
					return insertRow(table, value);
				}
				long changeCount = updateRows(table, value, "", new String[] {});
				if (changeCount > 0L) {
					return key_value;
				}
			}
			return -1L;
		}
	}

	/**
	 * The class lock is held from beginTransaction to endTransaction, so no other helper call can
	 * interleave. If the task throws, setTransactionSuccessful is skipped, endTransaction rolls
	 * everything back, and false is returned.
	 */
	private boolean runTransaction(TransactionTask task)
	{
		synchronized (AppVirusDatabase.class)
		{
			SQLiteDatabase db = helper.getWritableDatabase();
			db.beginTransaction();
			try
			{
				task.execute(this);
				db.setTransactionSuccessful();
				boolean bool = true;
				return bool;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return false;
			}
			finally
			{
				db.endTransaction();
			}
		}
	}

	final ContentValues toValues(AppVirusScanInfo info)
	{
		// A null result lets insert and InsertMapTask skip the item rather than write an empty
		// row.
		if (info == null) {
			return null;
		}
		ContentValues vals = new ContentValues();
		vals.put("",info.appName);
		vals.put("",info.pkgName);
		vals.put("",info.sourceDir);
		vals.put("",Integer.valueOf(info.verCode));
		vals.put("",Long.valueOf(info.firstInstallTime));
		vals.put("",Long.valueOf(info.latestUpdateTime));
		vals.put("",info.fileMD5String);
		vals.put("",info.sigMD5String);
		vals.put("",Long.valueOf(info.fileSize));
		// SQLite has no boolean type, so flags are stored as 1 or 0; getAllInstalledApps reads any
		// non-zero value as true.
		vals.put("",Integer.valueOf(info.isVirus ? 1 : 0));
		vals.put("",Integer.valueOf(info.virusType));
		vals.put("",Integer.valueOf(info.virusLevel));
		vals.put("",info.virusName);
		vals.put("",info.genuinePkgName);
		vals.put("",info.virusDesc);
		vals.put("",Long.valueOf(info.checkTime));
		vals.put("",Integer.valueOf(info.isCtu ? 1 : 0));
		vals.put("",info.fileName);
		vals.put("",info.verName);

		return vals;
	}

	/**
	 * Returns the row id or matched key from insertOrUpdate, or -1 when info is null or the write
	 * fails.
	 */
	public long insert(AppVirusScanInfo info)
	{
		long row = -1L;
		ContentValues value = toValues(info);
		if (value != null)
		{
			row = insertOrUpdate("", value);
			Logger.info("MS-SDK", "insert value " + row);
		}
		return row;
	}

	public List<AppVirusScanInfo> getAllInstalledApps()
	{
		// Used only to log how long the full-table read took.
		long startMillis = System.currentTimeMillis();
		List result = new ArrayList();
		Cursor cursor = null;
		try
		{
			cursor = queryRows("", null, null, null, null, null, null);
			// moveToNext from the before-first position visits each row once. If an exception
			// occurs mid-loop, the rows read so far are still returned, because result is built up
			// incrementally.
			if (cursor != null)
				while (cursor.moveToNext())
				{
					AppVirusScanInfo info = new AppVirusScanInfo();

					info.appName = cursor.getString(cursor.getColumnIndex(""));
					info.pkgName = cursor.getString(cursor.getColumnIndex(""));
					info.sourceDir = cursor.getString(cursor.getColumnIndex(""));
					info.verCode = cursor.getInt(cursor.getColumnIndex(""));
					info.verName = cursor.getString(cursor.getColumnIndex(""));
					info.firstInstallTime = cursor.getLong(cursor.getColumnIndex(""));
					info.latestUpdateTime = cursor.getLong(cursor.getColumnIndex(""));
					info.fileMD5String = cursor.getString(cursor.getColumnIndex(""));
					info.sigMD5String = cursor.getString(cursor.getColumnIndex(""));
					info.fileSize = cursor.getLong(cursor.getColumnIndex(""));

					int i = cursor.getInt(cursor.getColumnIndex(""));
					info.isVirus = (i != 0);

					info.virusType = cursor.getInt(cursor.getColumnIndex(""));
					info.virusLevel = cursor.getInt(cursor.getColumnIndex(""));
					info.virusName = cursor.getString(cursor.getColumnIndex(""));
					info.genuinePkgName = cursor.getString(cursor.getColumnIndex(""));
					info.virusDesc = cursor.getString(cursor.getColumnIndex(""));
					info.checkTime = cursor.getLong(cursor.getColumnIndex(""));

					i = cursor.getInt(cursor.getColumnIndex(""));
					info.isCtu = (i != 0);

					info.fileName = cursor.getString(cursor.getColumnIndex(""));

					result.add(info);
				}
		} catch (Exception e) {
			Logger.info("MS-SDK", "queryAllInstalledApps exception " + e.getMessage());
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		long cost = System.currentTimeMillis() - startMillis;
		Logger.info("MS-SDK", "AppVirusDBHelper.getAllInstalledApps cost: " + cost + "ms, count: " + result.size());
		return result;
	}

	public void deleteApps(List<AppVirusScanInfo> moneyAppList)
	{
		// A null or empty list returns before any database access; the transaction's success flag
		// is not reported to the caller.
		if ((moneyAppList == null) || (moneyAppList.size() == 0)) {
			return;
		}
		runTransaction(new DeleteListTask(this, moneyAppList));
	}

	public boolean replaceApps(Map<String, AppVirusScanInfo> delta)
	{
		// false here means there was nothing to write, not that the transaction failed.
		if ((delta == null) || (delta.size() == 0)) {
			return false;
		}
		return runTransaction(new InsertMapTask(this, delta));
	}

	public void close()
	{
		// Clearing instance means the next getInstance constructs a new object with a new helper.
		synchronized (AppVirusDatabase.class)
		{
			if (instance != null)
			{
				if (helper != null) {
					helper.close();
				}
				instance = null;
			}
		}
	}

	// 在同一事务中执行的数据库操作
	public interface TransactionTask<T>
	{
		/**
		 * Receives the database instance and runs inside runTransaction's lock and transaction, so
		 * an exception thrown here rolls back all of its writes.
		 */
		void execute(T p0);
	}

	public static class Schema
	{
		public static void createSchema(SQLiteDatabase db)
		{
			// IF NOT EXISTS makes a repeated create harmless. Column b is UNIQUE NOT NULL, so an
			// insert with a duplicate or missing b fails, and insertRow then gets -1 from
			// SQLiteDatabase.insert.
			String appInfo = "CREATE TABLE IF NOT EXISTS a(_id INTEGER PRIMARY KEY,"
					+ "a TEXT NOT NULL,"
					+ "b TEXT UNIQUE NOT NULL,"
					+ "c TEXT NOT NULL,"
					+ "d INTEGER,"
					+ "e TEXT,"
					+ "f INTEGER,"
					+ "g INTEGER,"
					+ "h TEXT,"
					+ "i TEXT,"
					+ "j TEXT,"
					+ "k INTEGER,"
					+ "l INTEGER,"
					+ "m INTEGER,"
					+ "n INTEGER,"
					+ "o INTEGER,"
					+ "p TEXT,"
					+ "q TEXT,"
					+ "r TEXT,"
					+ "s INTEGER)";
			db.execSQL(appInfo);
		}

		public static void upgradeSchema(SQLiteDatabase db, int oldVer, int newVer)
		{
			// Every old version falls through to the empty case 0, so an upgrade leaves the
			// existing table as it is.
			switch (oldVer)
			{
			default:
			case 0:
			}
		}
	}
}
