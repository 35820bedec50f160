// Stand-in for the WindVane web container's package-cache settings file (not served).
package android.taobao.windvane.packageapp.adaptive;

import android.content.Context;

import java.io.File;

class ZCacheConfigStore {

    final File configFile;

    ZCacheConfigStore(Context context) {
        configFile = new File(context.getFilesDir(), "wvapp/zcache_config");
    }
}
