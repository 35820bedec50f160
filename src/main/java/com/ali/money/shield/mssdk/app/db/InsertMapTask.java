/*
 * Transaction task that writes each map value through AppVirusDatabase.toValues and
 * insertOrUpdate. It runs inside runTransaction, so every write commits together or is rolled back
 * if one throws.
 */
package com.ali.money.shield.mssdk.app.db;

import android.content.ContentValues;

import com.ali.money.shield.mssdk.app.model.AppVirusScanInfo;
import com.ali.money.shield.mssdk.util.Logger;

import java.util.Iterator;
import java.util.Map;

class InsertMapTask implements AppVirusDatabase.TransactionTask<AppVirusDatabase>
{
	final Map entries;
	final AppVirusDatabase owner;

	InsertMapTask(AppVirusDatabase database, Map map)
	{
		owner = database;
		entries = map;
	}

	public void execute(AppVirusDatabase db)
	{
		Iterator iterator = entries.entrySet().iterator();
		while (iterator.hasNext())
		{
			Map.Entry item = (Map.Entry)iterator.next();
			String pkgName = (String)item.getKey();
			AppVirusScanInfo info = (AppVirusScanInfo)item.getValue();
			ContentValues vals = owner.toValues(info);
			// A null AppVirusScanInfo yields null values and is skipped without failing the whole
			// transaction.
			if (vals != null)
			{
				long row = owner.insertOrUpdate("", vals);
				Logger.info("MS-SDK", "insert value " + row);
			}
		}
	}
}
