/* Stand-in for the Tencent ad SDK's (GDT, com.qq.e) splash listener; the SDK is not served by any reachable registry. */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADPresent();

    void onADDismissed();

    void onNoAD(AdError error);
}
