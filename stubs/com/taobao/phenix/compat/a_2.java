// Stand-in for the image loading SDK's disk-cache set-up (not served): the level caches of the
// tree's DiskCacheProvider, over the file storage set up before.
package com.taobao.phenix.compat;

import com.taobao.phenix.compat.disk.DiskCacheProvider;
import com.taobao.phenix.intf.Phenix;

public class a_2 {
    public static void setupDiskCache() {
        DiskCacheProvider provider = new DiskCacheProvider();
        provider.initAlivfs();
        Phenix.instance().diskCacheSupplier(provider);
    }
}
