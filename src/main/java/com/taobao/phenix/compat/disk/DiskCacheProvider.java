/*
 * Supplies disk caches in five fixed size levels, creating each LevelDiskCache lazily and keeping
 * it in a map keyed by its level size. get and getCache look up the requested size in the level
 * table and return that level's shared instance, or null for any size not in the table. getAll
 * creates every level before returning the map's values. All map access runs while holding the
 * provider's monitor. initAlivfs separately calls a on the a_2 singleton with the application
 * context when d returns false, logging and swallowing any failure.
 */
package com.taobao.phenix.compat.disk;

import android.annotation.SuppressLint;
import android.app.Application;

import com.taobao.alivfsadapter.a_2;
import com.taobao.phenix.common.Logger;
import com.taobao.phenix.cache.disk.DiskCache;
import com.taobao.phenix.cache.disk.DiskCacheSupplier;
import com.taobao.phenix.intf.PhenixCreator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 * 适配接口，磁盘缓存分5档：17，34，51，68，85
 *
 * 每一档按需创建并缓存一个磁盘缓存对象
 * </pre>
 */
public class DiskCacheProvider implements DiskCacheSupplier {
    /**
     * 磁盘缓存档位
     */
    private static final int[] levelSizes = new int[] {17,34,51,68,85};
    /**
     * Parallel to levelSizes: the tag at index i names the cache for levelSizes[i], so both arrays
     * must keep the same length and order.
     */
    private static final String[] levelTags = new String[] {"top1","top2","top3","top4","top5"};
    private static final int levelCount = levelSizes.length;

    /**
     * 对外提供5个磁盘缓存
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, DiskCache> caches = new HashMap<>();

    /**
     * 获取对应档位的磁盘缓存
     */
    @Override
    public DiskCache get(int maxDiskCacheSize) {
        return getCache(maxDiskCacheSize);
    }

    /**
     * 初始化alivfs
     */
    public void initAlivfs() {
        try {
            if (!a_2.getInstance().d()) {
                // The cast needs the application context to be an Application; any Throwable,
                // including a ClassCastException, is caught and logged below.
                a_2.getInstance().a((Application)PhenixCreator.instance().applicationContext());
            }
            return;
        } catch(Throwable e) {
            Logger.e("DiskCache", "alivfs inited error=%s", e);
            return;
        }
    }

    /**
     * 获取指定硬盘缓存，如果参数不合法，则返回null
     *
     * @param size 磁盘缓存档位，取值为17、34、51、68、85之一
     * @return 指定磁盘缓存对象
     */
    public LevelDiskCache getCache(int size) {
        synchronized(this) {
            for (int i = 0; i < levelCount; i++) {
                if (levelSizes[i] == size) {
                    // Example: size 51 matches index 2, so its cache is created with tag "top3".
                    return (LevelDiskCache) getOrCreate(size, i);
                }
            }

            // Only exact level sizes match; a size such as 50 gets null, not the nearest level.
            return null;
        }
    }

    /**
     * Callers already hold this lock, and Java monitors are reentrant, so nesting does not block.
     */
    private synchronized DiskCache getOrCreate(int level, int index) {
        LevelDiskCache cache = (LevelDiskCache) caches.get(level);
        if (cache == null) {
            cache = new LevelDiskCache(level, levelTags[index]);
            caches.put(level, cache);
        }

        return cache;
    }

    /**
     * 提供所有的Level缓存
     *
     * @return 5档的所有磁盘缓存
     */
    @Override
    public Collection<DiskCache> getAll() {
        synchronized(this) {
            for (int i = 0; i < levelCount; i++) {
                getOrCreate(levelSizes[i], i);
            }

            // HashMap.values() is a view backed by the map, not a copy.
            return caches.values();
        }
    }
}
