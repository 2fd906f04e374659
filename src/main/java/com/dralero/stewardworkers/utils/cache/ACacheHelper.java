/*
 * Wraps one shared ACache instance with typed put and get helpers that store most keys under a
 * name tied to the current login token. init must run before any accessor, because each one goes
 * through the static aCache field, and keyPrefix reads the token from that same cache. Every put
 * and get first rewrites its key through keyPrefix, then delegates to ACache. The Integer and Long
 * getters return 0 when nothing is stored, and getBoolean and the two-argument getString fall back
 * to the caller's default. getDiskCachePath is independent of the cache and only picks a
 * directory.
 */
package com.dralero.stewardworkers.utils.cache;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.dralero.stewardworkers.finaly.KeySet;

import java.io.Serializable;
import java.util.Arrays;

public class ACacheHelper {
    /**
     * Shared by every method except getDiskCachePath; it stays null until init runs, so an earlier
     * call fails with a NullPointerException.
     */
    private static ACache aCache;

    // 不需要添加token前缀的字段,无论登录与否不变的key
    private static String[] exceptKeys = {KeySet.APP_TOKEN, KeySet.APP_FIRSTLOGIN, KeySet.APP_ADMIN,KeySet.APP_PWD,
    KeySet.APP_ISLOGIN};

    private ACacheHelper aCacheHelper;

    public static void init(Context context){
        aCache = ACache.get(context);
    }

    /**
     * 获取缓存key,除exceptKeys外都在key后拼接当前token
     */
    private static String keyPrefix(String key) {
        String token = "";
        if(!TextUtils.isEmpty(aCache.getAsString(KeySet.APP_TOKEN))){
            token = aCache.getAsString(KeySet.APP_TOKEN);
        }

        String _key = key;
        // Keys not in exceptKeys get the current token appended, so each login has its own
        // entries. For example, key "k" with token "ab" is stored as "kab". With no token, the key
        // is used unchanged. APP_TOKEN is itself excepted, so it is stored under the plain key
        // that the token lookup above reads back.
        if(!Arrays.asList(exceptKeys).contains(_key)){
            _key += token;
        }

        return _key;
    }

    // -----------------------------------------------String-------------------------------------------------------------

    /**
     * 字符串缓存
     */
    public static void putString(String key, String strCache){
        key = keyPrefix(key);
        aCache.put(key, strCache);
    }

    /**
     * 取字符串缓存
     */
    public static String getString(String key){
        key = keyPrefix(key);
        return aCache.getAsString(key);
    }

    /**
     * 取字符串缓存,为null时取默认值
     */
    public static String getString(String key, String defValue){
        key = keyPrefix(key);
        String val = aCache.getAsString(key);
        return val == null ? defValue : val;
    }

    // -----------------------------------------------Integer-------------------------------------------------------------

    /**
     * Integer缓存
     */
    public static void putInt(String key, int value){
        key = keyPrefix(key);
        aCache.put(key, value);
    }

    /**
     * 获取Integer缓存
     */
    public static Integer getInt(String key){
        key = keyPrefix(key);
        Object object = aCache.getAsObject(key);
        // A missing entry yields 0 rather than null. The stored object is cast to Integer, so an
        // entry written under the same key with another type throws ClassCastException here.
        return object != null ? (Integer) object : 0;
    }

    // -----------------------------------------------Long-------------------------------------------------------------

    public static void putLong(String key, long value){
        key = keyPrefix(key);
        aCache.put(key, value);
    }

    public static Long getLong(String key){
        key = keyPrefix(key);
        Object object = aCache.getAsObject(key);
        // Same rule as getInt: missing gives 0L, and an entry of another type fails the Long cast.
        return object != null ? (Long) object : 0L;
    }

    // -----------------------------------------------Boolean-------------------------------------------------------------

    public static void putBoolean(String key, boolean val){
        key = keyPrefix(key);
        aCache.put(key, val);
    }

    /**
     * 获取Boolean值,为null时返回默认值
     */
    public static boolean getBoolean(String key, boolean defValue){
        key = keyPrefix(key);
        // The entry is read twice, once for the null check and once for the value; a missing entry
        // returns defValue.
        return aCache.getAsObject(key) != null ? (Boolean) aCache.getAsObject(key) : defValue;
    }

    // -----------------------------------------------Serializable-------------------------------------------------------------

    /**
     * put序列化对象(引用)
     */
    public static void put(String key, Serializable value){
        key = keyPrefix(key);
        aCache.put(key, value);
    }

    /**
     * get序列化对象(引用)
     */
    public static <T> T get(String key){
        key = keyPrefix(key);
        // Unchecked cast: T is inferred from the caller's assignment, so a type mismatch surfaces
        // as a ClassCastException at the caller, not inside this method.
        return (T) aCache.getAsObject(key);
    }

    /**
     * 获得缓存路径
     */
    public static String getDiskCachePath(Context context) {
        String cachePath = null;
        // The external cache directory is chosen when external storage is mounted or is built in
        // (not removable); otherwise the internal cache directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }
}
