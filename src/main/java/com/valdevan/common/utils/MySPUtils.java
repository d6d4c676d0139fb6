/*
 * Static wrappers over SPUtils keep app settings in one preferences file named by name. Every
 * method fetches that file's SPUtils instance and then reads or writes one key, or clears the
 * file; objects are stored as JSON strings via GsonUtils and parsed back by class.
 */
package com.valdevan.common.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valdevan.common.bean.TokenBean;

/**
 * SharedPreferences工具类
 */
public class MySPUtils {
    //sp文件名称
    private static String name = "ty";

    private static TokenBean mToken;

    //sp对象
    public static SPUtils getInstance() {
        // Looked up on each call rather than cached, so every accessor targets whatever file name
        // holds at the time of the call.
        return SPUtils.getInstance(name);
    }

    public static void saveIMAccount(String account) {
        SPUtils spUtils = getInstance();
        // The IM account and token use fixed keys, so the generic getString("ImAccount") reads the
        // same entry.
        spUtils.put("ImAccount", account);
    }

    public static String getIMAccount() {
        SPUtils spUtils = getInstance();
        return spUtils.getString("ImAccount");
    }

    public static void saveIMToken(String token) {
        SPUtils spUtils = getInstance();
        spUtils.put("ImToken", token);
    }

    public static String getIMToken() {
        SPUtils spUtils = getInstance();
        return spUtils.getString("ImToken");
    }

    public static void saveString(String key, String value) {
        SPUtils spUtils = getInstance();
        spUtils.put(key, value);
    }

    public static String getString(String key) {
        SPUtils spUtils = getInstance();
        return spUtils.getString(key);
    }

    public static String getString(String key, String defValue) {
        SPUtils spUtils = getInstance();
        return spUtils.getString(key, defValue);
    }

    public static void saveInt(String key, int value) {
        SPUtils spUtils = getInstance();
        spUtils.put(key, value);
    }

    public static int getInt(String key) {
        SPUtils spUtils = getInstance();
        return spUtils.getInt(key);
    }

    public static void saveBoolean(String key, boolean value) {
        SPUtils spUtils = getInstance();
        spUtils.put(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SPUtils spUtils = getInstance();
        return spUtils.getBoolean(key, defValue);
    }

    public static void saveBean(String key, Object value) {
        SPUtils spUtils = getInstance();
        spUtils.put(key, GsonUtils.toJson(value));
    }

    public static <T> T getBean(String key, Class<T> clazz) {
        SPUtils spUtils = getInstance();
        // A missing key is read as an empty string, and that is what gets handed to the JSON
        // parser.
        String json = spUtils.getString(key, "");
        return GsonUtils.fromJson(json, clazz);
    }

    public static void clear() {
        SPUtils spUtils = getInstance();
        // Wipes every key in this file, IM account and token included, not just entries written
        // through saveString.
        spUtils.clear();
    }

    /**
     * Key names meant for the generic accessors above.
     */
    public static String ONCE_ENTER = "onceEnter";
    public static String IS_SELECT_POLICY = "isSelectPolicy";
    public static String APPROVE_SEARCH_HISTORY = "approveSearchHistory";

}
