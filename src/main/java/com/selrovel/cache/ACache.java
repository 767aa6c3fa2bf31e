package com.selrovel.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * File cache of Serializable values: one file per key in the app's cache directory, holding the
 * time the value stops being valid and the value itself. An expired entry reads as null and is
 * deleted.
 */
public class ACache {

    private static final Map<String, ACache> instances = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context ctx) {
        File dir = new File(ctx.getCacheDir(), "ACache");
        ACache cache = instances.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            instances.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /**
     * Stores value under key for saveTime seconds.
     */
    public synchronized void put(String key, Serializable value, int saveTime) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(System.currentTimeMillis() + saveTime * 1000L);
            out.writeObject(value);
        } catch (Exception e) {
            file(key).delete();
        }
    }

    public synchronized Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        boolean expired = true;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            expired = System.currentTimeMillis() > in.readLong();
            if (!expired) {
                return in.readObject();
            }
        } catch (Exception e) {
            expired = true;
        } finally {
            if (expired) {
                f.delete();
            }
        }
        return null;
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }
}
