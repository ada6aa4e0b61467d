/* Stand-in for the Pangolin ad SDK (com.bytedance.sdk.openadsdk; not served by any reachable registry):
   a reward video, offline: showRewardVideoAd shows the placeholder ad over the activity, reports it shown, then
   rewarded and closed 3 s later (or on its ×). */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdPlaceholder;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onAdClose();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        AdPlaceholder.show((ViewGroup) activity.findViewById(android.R.id.content), listener::onAdShow, () -> {
            // Reward always verified as 1 with a fixed name; Pangolin reports the ad slot's
            // configured reward.
            listener.onRewardVerify(true, 1, "奖励");
            listener.onAdClose();
        });
    }
}
