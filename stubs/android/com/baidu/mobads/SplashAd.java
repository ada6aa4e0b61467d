/* Stand-in for the Baidu ad SDK (com.baidu.mobads; not served by any reachable registry): a splash ad, offline:
   it puts the placeholder ad into the container, reports it present and dismisses it 3 s later (or on its ×). */
package com.baidu.mobads;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdPlaceholder;

public class SplashAd {

    /**
     * Ignores adPlaceId and canClick; the Baidu SDK requests the ad for that placement.
     */
    public SplashAd(Context context, ViewGroup container, SplashLpCloseListener listener, String adPlaceId, boolean canClick) {
        if (AdPlaceholder.noFill()) {
            AdPlaceholder.post(() -> listener.onAdFailed("no ad"), 0);
            return;
        }
        AdPlaceholder.show(container, listener::onAdPresent, listener::onAdDismissed);
    }

    public static void setBitmapDisplayMode(int mode) {
    }
}
