/* Stand-in for Umeng analytics (not served by any reachable registry): logs each call only. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i(TAG, "setPageCollectionMode " + mode);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause " + context.getClass().getName());
    }

    public static void onPageStart(String name) {
        Log.i(TAG, "onPageStart " + name);
    }

    public static void onPageEnd(String name) {
        Log.i(TAG, "onPageEnd " + name);
    }
}
