/*
 * Hashes each key with Utils.stringToMd5 before it reaches either tier, so both tiers share the
 * hashed key, which load also reports in its CacheResult. Either tier may be null; a null tier is
 * skipped and counts as a successful removal. The Target passed to save picks the tiers, and a
 * null value turns save into a removal.
 */
package com.ui.rxcache.cache;

import com.ui.rxcache.Target;
import com.ui.rxcache.data.CacheResult;
import com.ui.rxcache.data.ResultFrom;
import com.ui.rxcache.utils.Utils;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * 多级缓存：优先读取内存缓存中的数据，内存中没有，才会读取磁盘缓存。
 * 根据缓存策略，可能只缓存内存，也可能内存和硬盘都进行缓存。
 */
public class CacheHelper {
    private LruMemoryCache memory;
    private LruDiskCache disk;

    public CacheHelper(LruMemoryCache memory, LruDiskCache disk) {
        this.memory = memory;
        this.disk = disk;
    }

    /**
     * 读取 缓存的
     */
    public <T> CacheResult<T> load(String key, Type type) {
        String md5Key = Utils.stringToMd5(key);
        if (memory != null) {
            T result = memory.load(md5Key, type);
            if (result != null) {
                return new CacheResult<>(ResultFrom.Memory, md5Key, result);
            }
        }
        // A disk hit is returned as is and is not copied into memory here.
        if (disk != null) {
            T result = disk.load(md5Key, type);
            if (result != null) {
                return new CacheResult<>(ResultFrom.Disk, md5Key, result);
            }
        }
        // null when neither tier holds the key, including when both tiers are null.
        return null;
    }

    /**
     * 保存数据
     */
    public <T> boolean save(String key, T value, Target target) {
        String md5Key = Utils.stringToMd5(key);
        //清空操作
        if (value == null) {
            // An absent tier counts as removed, so the result is false only when a present tier
            // reports nothing removed.
            boolean removeMemory = memory != null ? memory.remove(md5Key) : true;
            boolean removeDisk = disk != null ? disk.remove(md5Key) : true;
            return removeMemory && removeDisk;
        }

        // When disk is present and the target supports it, the disk result is returned and this
        // memory result is dropped: memory true with disk false gives false.
        boolean memorySave = false;
        //可能只保存到Memory
        if (target.supportMemory()) {
            memorySave = memory != null ? memory.save(md5Key, value) : false;
        }
        //可能保存到Memory Disk都有
        if (target.supportDisk()) {
            if (disk != null) {
                return disk.save(md5Key, value);
            }
        }
        // Also false when the target supports neither tier.
        return memorySave;
    }

    /**
     * 移除key
     */
    public boolean remove(String key) {
        String md5Key = Utils.stringToMd5(key);
        boolean removeMemory = memory != null ? memory.remove(md5Key) : true;
        boolean removeDisk = disk != null ? disk.remove(md5Key) : true;
        return removeMemory & removeDisk;
    }

    /**
     * 清空操作
     */
    public void clear() throws IOException {
        // Memory is cleared first, so if disk.clear throws IOException, the memory tier is already
        // empty.
        if (memory != null) {
            memory.clear();
        }
        if (disk != null) {
            disk.clear();
        }
    }
}
