// Stand-in for the image loading SDK's disk cache (not served): encoded images by URL.
package com.taobao.phenix.cache.disk;

public interface DiskCache {

    /** The bytes kept for the key, or null. */
    byte[] get(String key);

    void put(String key, byte[] data);
}
