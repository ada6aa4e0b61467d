/*
 * An eagerly built singleton that reads and writes boolean flags in the preferences file from
 * Tool.sp(); writes use apply(), so the save to disk happens asynchronously.
 */
package jp.co.garnobex.android.pguimage.sample.ad.util;

public class SharedPreUtils {
    private static final SharedPreUtils instance = new SharedPreUtils();

    public static SharedPreUtils getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return Tool.sp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        Tool.sp().edit().putBoolean(key, value).apply();
    }
}
