/*
 * Reads a uid's received and sent byte counts from a per-uid file whose path is stored encoded:
 * decode restores a path template, String.format inserts the uid, and readFileValue parses the
 * first line of that file.
 */
package com.ali.money.shield.mssdk.app.util.traffic;

import com.ali.money.shield.mssdk.util.IoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

class FileTrafficSource implements TrafficSource {

	public FileTrafficSource() {}
	

	/**
	 * Returns 0 when the file is missing or empty, or when its first line is not a plain long; any
	 * exception is printed and swallowed, so callers cannot tell these cases from a true zero.
	 */
	private long readFileValue(String path) {
		FileReader fr = null;
		BufferedReader br = null;
		long result = 0L;
		try {
			File file = new File(path);
			if (!file.exists()) {
				return 0l;
			}
			fr = new FileReader(file);
			br = new BufferedReader(fr);
			String firstLine = br.readLine();
			if (null != firstLine) {
				result = Long.parseLong(firstLine);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			IoUtils.closeQuietly(fr);
			IoUtils.closeQuietly(br);
		}
		return result;
	}

    // Reverses the character substitution of the hidden path templates
    private static String decode(String src) {
        StringBuilder builder = new StringBuilder();
        char ch;
        int len = src.length();
        char aChar = (char) 187;
        for (int i = 0; i < len; ++i) {
            if ((ch = src.charAt(i)) == '/') {
                ch = '%';
            } else if(ch == '.') {
                ch = '/';
            } else {
                // Any other char c becomes 187 - c, which gives back c when applied a second time.
                ch = (char) (aChar - ch);
            }
            builder.append(ch);
        }

        return builder.toString();
    }

	@Override
	public long getReceiveBytes(int uid) {
		return readFileValue(String.format(decode(".KILX.FRW\\HGZG./H.GXK\\IXE"), uid));
	}

	@Override
	public long getSendBytes(int uid) {
		return readFileValue(String.format(decode(".KILX.FRW\\HGZG./H.GXK\\HMW"), uid));
	}


}
