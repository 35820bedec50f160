/*
 * Hands out one shared instance per source kind, created on its first request: index 0 is the
 * reflection source, 1 the file source and 2 the wlan stats source.
 */
package com.ali.money.shield.mssdk.app.util.traffic;

public class TrafficSourceFactory {

	private static ReflectTrafficSource reflectSource;
	private static FileTrafficSource fileSource;
	private static WlanTrafficSource wlanSource;
	
	public static TrafficSource getSource(int index) {
		TrafficSource source = null;
		switch (index) {
			case 0:
				if (null == reflectSource) {
					reflectSource = new ReflectTrafficSource();
				}
				source = reflectSource;
				break;
			case 1:
				if (null == fileSource) {
					fileSource = new FileTrafficSource();
				}
				source = fileSource;
				break;
			case 2:
				if (null == wlanSource) {
					wlanSource = new WlanTrafficSource();
				}
				source = wlanSource;
				break;
			// Any other index, negative ones included, falls back to the reflection source.
			default:
				if (null == reflectSource) {
					reflectSource = new ReflectTrafficSource();
				}
				source = reflectSource;
				break;
		}
		return source;
	}
}
