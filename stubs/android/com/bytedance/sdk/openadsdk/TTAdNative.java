/* Stand-in for the Pangolin ad SDK (com.bytedance.sdk.openadsdk; not served by any reachable registry):
   loads ads offline; each load gives one ad through its listener, posted to the main looper. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.qq.e.comm.util.AdPlaceholder;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        AdPlaceholder.post(() -> listener.onNativeExpressAdLoad(
                Collections.singletonList(new TTNativeExpressAd(context, slot.width, slot.height))), 0);
    }

    /**
     * timeout is ignored and onTimeout is never called here; Pangolin calls onTimeout when loading
     * is too slow.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (AdPlaceholder.noFill()) {
            AdPlaceholder.post(() -> listener.onError(20001, "no ad"), 0);
            return;
        }
        AdPlaceholder.post(() -> listener.onSplashAdLoad(new TTSplashAd(context)), 0);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        AdPlaceholder.post(() -> listener.onRewardVideoAdLoad(new TTRewardVideoAd()), 0);
    }
}
