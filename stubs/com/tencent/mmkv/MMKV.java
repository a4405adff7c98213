// Stands in for com.tencent:mmkv's MMKV class (the real package stays on the class path): the real
// one keeps its values in memory-mapped files through its native library (libmmkv.so), which does
// not load in Robolectric's JVM. This stand-in keeps each MMKV id's values in the platform's
// SharedPreferences (file "mmkv_<id>"), with only the members the program calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1 << 0;
    public static final int MULTI_PROCESS_MODE = 1 << 1;

    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Keeps the application context; returns the folder the values live in.
     */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getParent() + "/shared_prefs";
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE, null);
    }

    /**
     * The crypt key is not applied: SharedPreferences keeps the values in plain form.
     */
    public static MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return prefs.edit().putFloat(key, value).commit();
    }

    /**
     * SharedPreferences has no double: kept as the long of its bits.
     */
    public boolean encode(String key, double value) {
        return prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, Set<String> value) {
        return prefs.edit().putStringSet(key, value).commit();
    }

    /**
     * SharedPreferences has no byte array: kept as Base64 text.
     */
    public boolean encode(String key, byte[] value) {
        return prefs.edit().putString(key, value == null ? null
                : android.util.Base64.encodeToString(value, android.util.Base64.NO_WRAP)).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public String decodeString(String key) {
        return prefs.getString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public Set<String> decodeStringSet(String key) {
        Set<String> set = prefs.getStringSet(key, null);
        return set == null ? null : new HashSet<>(set);
    }

    public SharedPreferences.Editor putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit().putInt(key, value);
        editor.commit();
        return editor;
    }

    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit().putBoolean(key, value);
        editor.commit();
        return editor;
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).commit();
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }
}
