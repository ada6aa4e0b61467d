/*
 * A lazily built shared ScreenHelper whose destroyAd() does nothing for now.
 */
package jp.co.garnobex.android.pguimage.sample.ad.helper;

import android.content.Context;

/**
 * Interstitial ads. Nothing shows one, so there is nothing to release yet.
 */
public class ScreenHelper {
    private static ScreenHelper instance;

    public static ScreenHelper create(Context context) {
        // Double-checked: the lock is taken only while no instance exists yet.
        if (instance == null)
            synchronized (ScreenHelper.class) {
                if (instance == null) {
                    instance = new ScreenHelper();
                }
            }
        return instance;
    }

    public void destroyAd() {
    }
}
