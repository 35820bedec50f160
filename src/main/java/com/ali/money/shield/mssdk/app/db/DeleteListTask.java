/*
 * Transaction task that deletes one row per AppVirusScanInfo in the list by building a where
 * clause from its package name. It runs inside AppVirusDatabase.runTransaction, so all of the
 * deletes commit or roll back together.
 */
package com.ali.money.shield.mssdk.app.db;

import com.ali.money.shield.mssdk.app.model.AppVirusScanInfo;
import com.ali.money.shield.mssdk.util.Logger;

import java.util.Iterator;
import java.util.List;

class DeleteListTask implements AppVirusDatabase.TransactionTask<AppVirusDatabase>
{
	final List items;
	final AppVirusDatabase owner;

	DeleteListTask(AppVirusDatabase database, List list)
	{
		owner = database;
		items = list;
	}

	private static String quoteLiteral(String value)
	{
		// Doubles single quotes so the name can sit inside a quoted SQL literal; for example, o'k
		// becomes o''k, and null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	public void execute(AppVirusDatabase db)
	{
		Iterator iterator = items.iterator();
		while (iterator.hasNext())
		{
			AppVirusScanInfo item = (AppVirusScanInfo)iterator.next();
			Logger.info("MS-SDK", "delete value " + owner.deleteRows("", "" + quoteLiteral(item.pkgName) + "'", null));
		}
	}
}
