/*
 * Works out a uid's wlan0 traffic by scanning a stats table file and summing the rows that match;
 * the file path is stored encoded and is restored by decode.
 */
package com.ali.money.shield.mssdk.app.util.traffic;

import android.text.TextUtils;

import com.ali.money.shield.mssdk.util.IoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

class WlanTrafficSource implements TrafficSource {

	public WlanTrafficSource() {}

	// Reverses the character substitution of the hidden path
	private static String decode(String src) {
		StringBuilder builder = new StringBuilder();
		char ch;
		int len = src.length();
		char aChar = (char) 187;
		for (int i = 0; i < len; ++i) {
			if ((ch = src.charAt(i)) == '%') {
				ch = '_';
			} else if (ch == '.') {
				ch = '/';
			} else {
				// '%' becomes '_', '.' becomes '/', and any other char c becomes 187 - c.
				ch = (char) (aChar - ch);
			}
			builder.append(ch);
		}

		return builder.toString();

	}

	/**
	 * Sums receive and send bytes over every untagged wlan0 line for this uid. Returns {0, 0} if the file
	 * is absent. Each public getter reads the whole file again.
	 */
	private static long[] readWlanStats(int uid) {

		long[] receiveAndSend = new long[] { 0L, 0L };

		String uId = String.valueOf(uid);
		String path = decode(".KILX.MVG.CG%JGZTFRW.HGZGH");

		FileReader fr = null;
		BufferedReader br = null;
		try {
			File file = new File(path);
			if (!file.exists()) {
				return receiveAndSend;
			}
			fr = new FileReader(file);
			br = new BufferedReader(fr);
			String tmp = null;
			while (null != (tmp = br.readLine())) {
				// Rows beginning with idx are skipped without being parsed.
				if (tmp.startsWith("idx")) {
					continue;
				}
				// Fields are taken by position after splitting on single spaces: field 1 must be
				// wlan0, field 2 must be 0x0 and field 3 must equal the uid; field 5 is then added
				// to receive and field 7 to send.
				String[] split = tmp.split(" ");
				if (TextUtils.equals(split[3], uId) && split[1].equals("wlan0") && "0x0".equals(split[2])) {
					receiveAndSend[0] += Long.parseLong(split[5]);
					receiveAndSend[1] += Long.parseLong(split[7]);
				}
			}
		} catch (Exception e) {
			// A short row or a non-numeric field throws inside the loop, which ends the scan and
			// returns whatever was summed before that row.
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(fr);
			IoUtils.closeQuietly(br);
		}
		return receiveAndSend;
	}

	@Override
	public long getReceiveBytes(int uid) {
		return readWlanStats(uid)[0];

	}

	@Override
	public long getSendBytes(int uid) {
		return readWlanStats(uid)[1];
	}

}
