package com.ui.rxcache.cache;

import com.ui.rxcache.diskconverter.GsonDiskConverter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Comparator;

// 磁盘缓存：每个 key 一个文件，放在以 appVersion 命名的目录下；超过 maxSize 时先删最久未用的文件。
public class LruDiskCache {
    private final GsonDiskConverter converter;
    private final File dir;
    private final long maxSize;

    public LruDiskCache(GsonDiskConverter converter, File diskDir, int appVersion, long maxSize) {
        this.converter = converter;
        this.dir = new File(diskDir, String.valueOf(appVersion));
        this.maxSize = maxSize;
        dir.mkdirs();
    }

    public synchronized <T> T load(String key, Type type) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            T value = converter.load(in, type);
            file.setLastModified(System.currentTimeMillis());
            return value;
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }

    public synchronized <T> boolean save(String key, T value) {
        File file = new File(dir, key);
        try (FileOutputStream out = new FileOutputStream(file)) {
            boolean saved = converter.writer(out, value);
            trimToSize();
            return saved;
        } catch (Exception e) {
            file.delete();
            return false;
        }
    }

    public synchronized boolean remove(String key) {
        File file = new File(dir, key);
        return !file.exists() || file.delete();
    }

    public synchronized void clear() throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.delete()) {
                throw new IOException("can't delete " + file);
            }
        }
    }

    private void trimToSize() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; size > maxSize && i < files.length; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }
}
