// Stand-in for the image loading SDK's disk-cache supplier (not served): one cache per level.
package com.taobao.phenix.cache.disk;

import java.util.Collection;

public interface DiskCacheSupplier {

    DiskCache get(int level);

    Collection<DiskCache> getAll();
}
