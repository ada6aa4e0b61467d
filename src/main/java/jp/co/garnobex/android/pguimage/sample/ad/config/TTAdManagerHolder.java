/*
 * Thin static wrapper around the Pangolin SDK: init registers the app id, and get returns the
 * global ad manager that every ad loader is created from.
 */
package jp.co.garnobex.android.pguimage.sample.ad.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import jp.co.garnobex.android.pguimage.sample.ad.util.Constants;

/**
 * Holds the Pangolin SDK, set up once in App.onCreate.
 */
public class TTAdManagerHolder {

    public static void init(Context context) {
        TTAdSdk.init(context, Constants.PANGOLIN_APP_ID);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
