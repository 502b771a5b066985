/*
 * Wraps a single MMKV store behind typed put and get methods, and several alias names forward to
 * the same few calls. init should run once with a Context; every access goes through kv(), so all
 * callers share one store. Objects are stored as Gson JSON strings and read back through
 * getObject, where absent, empty or unparsable text reads as null.
 */
package com.zennora.reader.jinshu.lib_common.mmkv;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's key-value store: one MMKV instance, values kept under the keys the callers name.
 * Objects are stored as their Gson JSON.
 */
public class MMKVUtils {

    /**
     * volatile makes the double-checked lazy creation in getInstance give other threads a fully
     * built object.
     */
    private static volatile MMKVUtils instance;
    private final Gson gson = new Gson();
    /**
     * Set by init, or lazily by kv(); the lazy path relies on MMKV.initialize having already run.
     */
    private MMKV mmkv;

    private MMKVUtils() {
    }

    public static MMKVUtils getInstance() {
        if (instance == null) {
            synchronized (MMKVUtils.class) {
                if (instance == null) {
                    instance = new MMKVUtils();
                }
            }
        }
        return instance;
    }

    public static MMKVUtils get() {
        return getInstance();
    }

    public void init(Context context) {
        MMKV.initialize(context);
        mmkv = MMKV.defaultMMKV();
    }

    /**
     * Falls back to the default store when init was not called.
     */
    private MMKV kv() {
        if (mmkv == null) {
            mmkv = MMKV.defaultMMKV();
        }
        return mmkv;
    }

    public void putString(String key, String value) {
        kv().encode(key, value);
    }

    public void setString(String key, String value) {
        putString(key, value);
    }

    public String getString(String key) {
        // An absent key reads as an empty string here, not null.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return kv().decodeString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        kv().encode(key, value);
    }

    public void setInt(String key, int value) {
        putInt(key, value);
    }

    public void put(String key, int value) {
        putInt(key, value);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return kv().decodeInt(key, defaultValue);
    }

    public int decodeInt(String key) {
        return getInt(key, 0);
    }

    public void putLong(String key, long value) {
        kv().encode(key, value);
    }

    public void setLong(String key, long value) {
        putLong(key, value);
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        return kv().decodeLong(key, defaultValue);
    }

    public long decodeLong(String key) {
        return getLong(key, 0L);
    }

    public void putBoolean(String key, boolean value) {
        kv().encode(key, value);
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return kv().decodeBool(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public void encode(String key, long value) {
        putLong(key, value);
    }

    public void encode(String key, boolean value) {
        putBoolean(key, value);
    }

    public void putObject(String key, Object value) {
        // Storing null removes the key, so a later getObject returns null without parsing
        // anything.
        if (value == null) {
            remove(key);
            return;
        }
        putString(key, gson.toJson(value));
    }

    public void put(String key, Object value) {
        putObject(key, value);
    }

    /**
     * Null when nothing is stored under the key or the stored text is no JSON of the class.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        // The null default lets an absent key and an empty stored string both reach the isEmpty
        // check.
        String json = getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Reads the Gson JSON written by putObject.
     */
    public <T> T decodeParcelable(String key, Class<T> clazz) {
        return getObject(key, clazz);
    }

    public void remove(String key) {
        kv().removeValueForKey(key);
    }

    public void removeKey(String key) {
        remove(key);
    }

    public void removeValueForKey(String key) {
        remove(key);
    }

    public boolean contains(String key) {
        return kv().containsKey(key);
    }

    public List<String> getAllKeys() {
        String[] keys = kv().allKeys();
        // Returns a new mutable list each time, empty when the store has no keys.
        return keys == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(keys));
    }
}
