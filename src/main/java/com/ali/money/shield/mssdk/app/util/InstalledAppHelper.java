/*
 * Builds the set of installed third-party apps that need a virus scan, keyed by package name, by
 * merging the live package list with scan records cached in AppVirusDatabase. The package list
 * comes from PackageManager, with the "pm list packages" shell command used when PackageManager
 * throws or returns too few entries. A cached record is reused only when version code, update time
 * and APK path all match; stale records and records flagged as virus are marked needUpdate, and
 * unseen apps get new records with file and signature MD5s. The other helpers pick virus entries
 * out of that map, write results back to the database and convert them to AppRiskInfo.
 */
package com.ali.money.shield.mssdk.app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ali.money.shield.mssdk.app.api.AppRiskInfo;
import com.ali.money.shield.mssdk.app.db.AppVirusDatabase;
import com.ali.money.shield.mssdk.app.model.AppVirusScanInfo;
import com.ali.money.shield.mssdk.util.GlobalConfig;
import com.ali.money.shield.mssdk.util.ScanConfig;
import com.ali.money.shield.mssdk.util.Logger;
import com.ali.money.shield.mssdk.util.ChecksumUtils;
import com.ali.money.shield.mssdk.util.PackageUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class InstalledAppHelper {
	/**
	 * PackageManager is tried first; if it throws, each name printed by the pm command is resolved
	 * through getPackageInfo instead. Then, when ScanConfig.isUsingCmd is set or the list is null
	 * or has fewer than 5 entries, the command is run again and the larger of the two lists wins.
	 * For example, if PackageManager gives 3 entries and the command gives 120, 120 are returned.
	 */
	private static List<PackageInfo> getInstalledPackages2(Context context) {
		Logger.info("MS-SDK", "getInstalledPackages start");
		List<PackageInfo> pkgs = null;
		long startTime = System.currentTimeMillis();
		long pkgCount = 0;
		PackageManager pm;
		try {
			pkgs = context.getPackageManager().getInstalledPackages(0);
			long endTime = System.currentTimeMillis();
			if (pkgs != null) {
				pkgCount = pkgs.size();
			}
			Logger.info("MS-SDK", "PackageManager.getInstalledPackages cost: " + (endTime - startTime) + "ms" + ", count: " + pkgCount);
		} catch (Throwable e) {
			// PackageManager获取失败时改用pm命令获取
			Process pmProcess = null;
			BufferedReader pmReader = null;
			try {
				pkgs = new ArrayList<PackageInfo>();
				pm = context.getPackageManager();
				pmProcess = Runtime.getRuntime().exec("pm list packages");

				pmReader = new BufferedReader(new InputStreamReader(pmProcess.getInputStream()));
				while (true) {
					String temp = pmReader.readLine();
					if (temp == null)
						break;
					String pkgName = null;
					// Command lines look like "package:<name>", so the text after the first colon
					// is the name; a line without a colon gives indexOf -1 and the whole line is
					// used.
					pkgName = temp.substring(temp.indexOf(':') + 1);
					if (pkgName != null) {
						// An unknown name makes getPackageInfo throw, which leaves the loop
						// through the outer catch and keeps only the packages gathered before it.
						PackageInfo curPkgInfo = pm.getPackageInfo(pkgName, 0);
						if (curPkgInfo != null) {
							pkgs.add(curPkgInfo);
						}
					}
				}
				// Waits only after the output has been read to the end, so the child is not left
				// blocked writing to a full pipe.
				pmProcess.waitFor();
			} catch (Throwable ex) {
				Logger.error("MS-SDK", "getInstalledPackages pm list packages : " + ex.getMessage());
			} finally {
				if (pmReader != null)
					try {
						pmReader.close();
					} catch (Throwable ex) {
					}
				if (pmProcess != null)
					try {
						pmProcess.destroy();
					} catch (Throwable ex) {
					}
				if (pkgs != null) {
					pkgCount = pkgs.size();
				}
				Logger.info("MS-SDK", "pm list packages cost: " + (System.currentTimeMillis() - startTime) + "ms" + ", count: " + pkgCount);
			}
		} finally {
			Logger.info("MS-SDK", "getInstalledPackages end");
		}
		Logger.info("MS-SDK", "getInstalledPackages cost: " + (System.currentTimeMillis() - startTime) + "ms" + ", count: " + pkgCount);
		Process process = null;
		BufferedReader reader = null;
		if (ScanConfig.isUsingCmd || pkgs == null || (pkgs != null && pkgs.size() < 5)) {
			List<PackageInfo> listPackage = new ArrayList<PackageInfo>();
			try {
				pm = context.getPackageManager();
				process = Runtime.getRuntime().exec("pm list packages");

				reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
				while (true) {
					String temp = reader.readLine();
					if (temp == null)
						break;
					String pkgName = null;
					pkgName = temp.substring(temp.indexOf(':') + 1);
					if (pkgName != null) {
						PackageInfo curPkgInfo = pm.getPackageInfo(pkgName, 0);
						if (curPkgInfo != null) {
							listPackage.add(curPkgInfo);
						}
					}
				}
				process.waitFor();
			} catch (Throwable e) {
				Logger.info("MS-SDK", "using command get package list : " + e.getMessage());
			} finally {
				try {
					reader.close();
				} catch (Throwable e) {
				}
				if (process != null)
					try {
						process.destroy();
					} catch (Throwable e) {
					}
				// A tie, or a larger PackageManager list, keeps the PackageManager result; the
				// command list is used only when it is strictly longer.
				if (pkgs != null && pkgs.size() >= listPackage.size()) {
					listPackage = pkgs;
				}

				long etime = System.currentTimeMillis();
				Logger.info("MS-SDK", "pm list packages cost: " + (etime - startTime) + "ms" + ", count: " + listPackage.size());
			}
			Logger.info("MS-SDK", "getInstalledPackages end");
			if (listPackage != null)
				pkgs = listPackage;
		}
		return pkgs;
	}

	/**
	 * Holds the class lock for the whole pass, so concurrent callers run one after another.
	 * Returns null only when no package list was obtained; if any step throws, the entries
	 * collected so far are still returned.
	 */
	public static Map<String, AppVirusScanInfo> getNeedCheckAppList(Context context) {
		synchronized (InstalledAppHelper.class) {
			Logger.info("MS-SDK", "getInstalledAppList start");
			Map<String, AppVirusScanInfo> applicationList = new HashMap<String, AppVirusScanInfo>();
			List<PackageInfo> pkgs = null;
			List<AppVirusScanInfo> listVirus = null;
			long startTime = System.currentTimeMillis();
			try {
				// 0.获取包管理器
				PackageManager pm = context.getPackageManager();
				pkgs = getInstalledPackages2(context);

				if (pkgs == null) {
					return null;
				}

				// 1.读取数据库里已安装应用
				listVirus = AppVirusDatabase.getInstance(context).getAllInstalledApps();
				AppVirusScanInfo cacheAppVs = null;

				// 执行指定间隔的检测任务
				long now = System.currentTimeMillis();
				for (int i = 0; i < pkgs.size(); i++) {
					PackageInfo pkg = pkgs.get(i);

					cacheAppVs = null;

					// 2.系统自带应用跳过处理
					if ((pkg.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
						continue;
					}

					String curApkPath = pkg.applicationInfo.sourceDir;

					// 3.在缓存中寻找

					if (listVirus != null) {
						// A matched record is removed so later packages search a shorter list;
						// records left over at the end belong to packages no longer listed and are
						// dropped.
						for (int k = 0; k < listVirus.size(); k++) {
							AppVirusScanInfo tmp = listVirus.get(k);
							if (tmp != null && tmp.pkgName.equals(pkg.packageName)) {
								cacheAppVs = tmp;
								listVirus.remove(k);
								break;
							}
						}
					}

					// 4.检查时间间隔，如果不满足就跳过处理
					// 5.缓存中相同应用，表示没有变化，直接使用缓存
					if (cacheAppVs != null && cacheAppVs.verCode == pkg.versionCode && cacheAppVs.latestUpdateTime == pkg.lastUpdateTime
							&& cacheAppVs.sourceDir.equals(curApkPath)) {
						// 把uid更新成新的
						cacheAppVs.uid = pkg.applicationInfo.uid;
						// The interval comes from config key "fsi" and defaults to 7 * 24 * 60 *
						// 60 * 1000 = 604,800,000 ms. A record checked 8 days ago is past it and
						// is queued for a rescan.
						long checkInterval = GlobalConfig.getKGBConfigLong(context, "fsi", 7 * 24 * 60 * 60 * 1000);

						if (now - cacheAppVs.checkTime > checkInterval) {
							// 过期了，需要重新检测
							cacheAppVs.needUpdate = true;
							applicationList.put(pkg.packageName, cacheAppVs);
						} else {
							// A record already flagged as virus is rescanned even within the
							// interval; a clean one is left out of the map entirely.
							if (cacheAppVs.isVirus) {
								// 非过期，是病毒，仍需要扫描
								applicationList.put(pkg.packageName, cacheAppVs);
								cacheAppVs.needUpdate = true;
							} else {
								// 非过期，非病毒，不需要扫描
								cacheAppVs.needUpdate = false;
							}
						}

						continue;
					}
					// 6.和缓存对比后，发现是新的应用
					Logger.info("MS-SDK", pkg.packageName);

					File file = new File(curApkPath);

					long lengthOfFile = file.length();
					Logger.info("MS-SDK", "size: " + (lengthOfFile / 1024 / 1024) + "MB");
					// Apps with no readable signature MD5 are skipped and not queued.
					String sigMD5str = PackageUtils.getSignatureMD5ForInstalled(context, pkg.packageName);
					if (sigMD5str == null || sigMD5str.equals("")) {
						continue;
					}
					String fileMD5Str = "";
					// APKs of 100 * 1024 * 1024 = 104,857,600 bytes or more are not hashed and
					// keep an empty fileMD5String; smaller files whose hash fails are skipped.
					if (lengthOfFile < 100L * 1024 * 1024) {
						// 得到需要扫描的文件的MD5字符串
						fileMD5Str = ChecksumUtils.getFileMD5String(file);
						if (fileMD5Str == null) {
							continue;
						}
						if (fileMD5Str.equals("")) {
							continue;
						}
					}

					// 把扫描文件的信息写入AppVirusScanInfo对象
					AppVirusScanInfo appInfo = new AppVirusScanInfo();
					appInfo.verName = pkg.versionName;
					appInfo.pkgName = pkg.packageName;
					appInfo.appName = pkg.applicationInfo.loadLabel(pm).toString();
					appInfo.sourceDir = curApkPath;
					appInfo.fileMD5String = fileMD5Str;
					appInfo.sigMD5String = sigMD5str;
					appInfo.fileSize = lengthOfFile;
					appInfo.verCode = pkg.versionCode;
					appInfo.firstInstallTime = pkg.firstInstallTime;
					appInfo.latestUpdateTime = pkg.lastUpdateTime;
					// A checkTime of 0 means the interval check counts the record as expired until
					// a scan sets a real time.
					appInfo.checkTime = 0;
					appInfo.needUpdate = true;
					appInfo.uid = pkg.applicationInfo.uid;

					applicationList.put(pkg.packageName, appInfo);
				}

			} catch (Throwable e) {
				Logger.error("MS-SDK", e.getLocalizedMessage());
			} finally {
				// 6.释放查询列表资源
				if (pkgs != null) {
					pkgs.clear();
				}
				if (listVirus != null) {
					listVirus.clear();
				}
			}

			Logger.info("MS-SDK", "getInstalledAppList end");
			Logger.info("MS-SDK", "getInstalledAppList cost: " + (System.currentTimeMillis() - startTime) + "ms" + ", count: " + applicationList.size());
			return applicationList;
		}
	}

	/**
	 * Returns null for a null or empty map, otherwise a list, possibly empty, of the entries whose
	 * isVirus is set.
	 */
	public static List<AppVirusScanInfo> getVirus(Map<String, AppVirusScanInfo> applicationList) {
		if (applicationList == null || applicationList.isEmpty()) {
			return null;
		}

		List<AppVirusScanInfo> list = new ArrayList<AppVirusScanInfo>();
		Iterator<Entry<String, AppVirusScanInfo>> entries = applicationList.entrySet().iterator();
		while (entries.hasNext()) {
			Entry<String, AppVirusScanInfo> entry = entries.next();
			AppVirusScanInfo info = entry.getValue();
			if (info.isVirus) {
				list.add(info);
				Logger.info("MS-SDK", "Skip " + info.pkgName + " check, info: " + info.toString());
			}
		}
		return list;
	}

	/**
	 * Any exception, such as the lookup failing for an unknown name, is reported as not installed.
	 */
	public static boolean isInstalled(Context context, String packagename) {
		try {
			PackageManager pm = context.getPackageManager();
			pm.getPackageInfo(packagename, 0);
			PackageInfo info = pm.getPackageInfo(packagename, 0);
			if (info != null) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns whatever db.insert returns, or -1 when info is null and nothing is written.
	 */
	public static long updateAppToDB(Context context, AppVirusScanInfo info) {
		if (info != null) {
			AppVirusDatabase db = AppVirusDatabase.getInstance(context);
			return db.insert(info);
		}
		return -1;
	}

	/**
	 * A null or empty map leaves the database untouched.
	 */
	public static void updateAppsToDB(Context context, Map<String, AppVirusScanInfo> infoList) {
		if (infoList != null && infoList.size() > 0) {
			AppVirusDatabase db = AppVirusDatabase.getInstance(context);
			db.replaceApps(infoList);
		}
	}

	/**
	 * Returns null rather than an empty list when there is nothing to convert; isCtu is carried
	 * over as cloudTrusted.
	 */
	public static List<AppRiskInfo> virusInfo2RiskInfo(List<AppVirusScanInfo> virusList) {
		List<AppRiskInfo> list = new ArrayList<AppRiskInfo>();
		if (virusList != null && virusList.size() > 0) {
			for (AppVirusScanInfo info : virusList) {
				AppRiskInfo ri = new AppRiskInfo();
				ri.appName = info.appName;
				ri.pkgName = info.pkgName;
				ri.virusName = info.virusName;
				ri.virusType = info.virusType;
				ri.genuinePkgName = info.genuinePkgName;
				ri.virusDesc = info.virusDesc;
				ri.virusLevel = info.virusLevel;
				ri.cloudTrusted = info.isCtu;
				list.add(ri);
			}
		} else {
			return null;
		}
		return list;
	}
}
