/*
 * Static helpers: int values in the shared "ad_config" preferences, pixel-to-dp conversion, screen
 * width and the app's version code.
 */
package jp.co.garnobex.android.pguimage.sample.ad.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import jp.co.garnobex.android.pguimage.sample.ad.application.App;

public class Tool {

    /**
     * The "ad_config" preferences file, shared with SharedPreUtils.
     */
    static SharedPreferences sp() {
        return App.getContext().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    /**
     * 0 when the key was never stored.
     */
    public static int getShareValue(String key) {
        return sp().getInt(key, 0);
    }

    public static void setShareValue(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int px2dip(Context context, float pxValue) {
        // Adding 0.5 before the cast rounds to the nearest value: 300 px at density 2.75 gives
        // 109.09, plus 0.5 is 109.59, which casts to 109.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        // Width in raw pixels.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to 0 when the package can't be found.
            return 0;
        }
    }
}
