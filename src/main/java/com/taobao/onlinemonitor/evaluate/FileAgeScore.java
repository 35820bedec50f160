/*
 * Scores device age from a storage directory's last-modified time, falling back to 7 when the
 * directory is absent or reading it throws.
 */
package com.taobao.onlinemonitor.evaluate;

import com.taobao.onlinemonitor.HardWareInfo;

import java.io.File;

public class FileAgeScore implements CalScore {

	@Override
	public int getScore(HardWareInfo info) {
		int score = 7;
		try {
			File f = new File("/sdcard/Android/");
			if (f.exists()) {
				// For example, a change 150 days ago is 5 periods, so the score is round(10 - 1.0)
				// = 9.
				long time = f.lastModified();
				// whole 30-day periods since the last modification
				score = Math.round(10 - Math.abs(System.currentTimeMillis()
						- time) / (1000L * 3600 * 24 * 30) * 0.2f);
			}
		} catch (Throwable e) {
		}
		return score;
	}

}
