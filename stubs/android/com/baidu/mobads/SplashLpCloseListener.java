/* Stand-in for the Baidu ad SDK (com.baidu.mobads; not served by any reachable registry): the splash listener. */
package com.baidu.mobads;

public interface SplashLpCloseListener {
    void onLpClosed();

    void onAdDismissed();

    void onAdFailed(String code);

    void onAdPresent();

    void onAdClick();
}
