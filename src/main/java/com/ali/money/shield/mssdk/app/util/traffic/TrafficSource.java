/*
 * Contract for a source of per-uid received and sent byte counts.
 */
package com.ali.money.shield.mssdk.app.util.traffic;

public abstract interface TrafficSource {
	public long getReceiveBytes(int uid);
	
	public long getSendBytes(int uid);
}
