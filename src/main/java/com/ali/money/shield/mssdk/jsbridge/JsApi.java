/*
 * A named JS-callable operation that takes and returns string parameters.
 */
package com.ali.money.shield.mssdk.jsbridge;

public abstract class JsApi {
	public abstract String invoke(String params);
	public abstract String getName();
}
