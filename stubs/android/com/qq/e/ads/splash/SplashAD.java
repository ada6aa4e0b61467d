/* Stand-in for the Tencent ad SDK's (GDT, com.qq.e) splash ad, offline: fetchAndShowIn puts the placeholder
   ad into the container, reports it present and dismisses it 3 s later (or on its ×). */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.AdPlaceholder;

public class SplashAD {
    private final SplashADListener listener;

    /**
     * fetchDelay is ignored; in GDT it caps the ad fetch time in milliseconds.
     */
    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        if (AdPlaceholder.noFill()) {
            AdPlaceholder.post(() -> listener.onNoAD(new AdError(5004, "no ad")), 0);
            return;
        }
        AdPlaceholder.show(container, listener::onADPresent, listener::onADDismissed);
    }
}
