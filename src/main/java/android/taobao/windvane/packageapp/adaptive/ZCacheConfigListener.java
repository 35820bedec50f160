/*
 * Reacts to remote configuration updates for the ZCache namespace by reading two settings and
 * writing them, joined by a comma as UTF-8 text, to the store's config file.
 */
package android.taobao.windvane.packageapp.adaptive;

import android.taobao.windvane.file.FileAccessor;
import android.taobao.windvane.file.NotEnoughSpace;
import android.taobao.windvane.util.LogUtil;

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

class ZCacheConfigListener implements OrangeConfigListenerV1 {

	final ZCacheConfigStore cacheConfig;

	ZCacheConfigListener(ZCacheConfigStore cacheConfig) {
		this.cacheConfig = cacheConfig;
	}
	@Override
	public void onConfigUpdate(String namespace, boolean isFromCache) {
		if (namespace.equals("ZCache")) {
			// The third argument is the fallback passed to the lookup, so unset keys yield "2" and
			// "true".
			String zType = OrangeConfig.getInstance().getConfig("ZCache", "ZType", "2");
			String config20 = OrangeConfig.getInstance().getConfig("ZCache", "config_2_0", "true");
			LogUtil.i("ZCache", "received zcache type=[" + zType +
					"], use config 2.0=[" + config20 + "]");
			try {
				// stored as "type,useConfig20"
				String message = zType + "," + config20;
				// With both fallbacks the file receives the bytes of "2,true".
				FileAccessor.write(cacheConfig.configFile,
						ByteBuffer.wrap(message.getBytes("utf-8")));
			} catch (NotEnoughSpace notEnoughSpace) {
				// Failures are only printed and swallowed, so no exception reaches the config
				// callback's caller.
				notEnoughSpace.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
}
