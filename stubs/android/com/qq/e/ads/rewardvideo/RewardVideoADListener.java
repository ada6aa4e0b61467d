/* Stand-in for the Tencent ad SDK's (GDT, com.qq.e) reward-video listener; the SDK is not served by any reachable registry. */
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onADLoad();

    void onADShow();

    void onReward();

    void onADClose();

    void onError(AdError error);
}
