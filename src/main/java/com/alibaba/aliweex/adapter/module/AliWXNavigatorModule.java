/*
 * Navigator module whose options-menu creation returns exactly what the base WXNavigatorModule
 * returns for the same menu.
 */
package com.alibaba.aliweex.adapter.module;

import android.view.Menu;

import com.alibaba.aliweex.AliWeexManager;
import com.taobao.weex.appfram.navigator.WXNavigatorModule;

public class AliWXNavigatorModule extends WXNavigatorModule {

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		AliWeexManager.getInstance();
		return super.onCreateOptionsMenu(menu);
	}

}
