/* Stand-in for the Tencent ad SDK's (GDT, com.qq.e) reward video, offline: loadAD reports one loaded video;
   showAD shows the placeholder ad over the activity, then reports it rewarded and closed 3 s later (or on its ×). */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdPlaceholder;

public class RewardVideoAD {
    private final Activity activity;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Activity activity, String appId, String posId, RewardVideoADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Always reports a load, ads.fill ignored; GDT calls onError when no ad loads.
     */
    public void loadAD() {
        AdPlaceholder.post(listener::onADLoad, 0);
    }

    public void showAD() {
        AdPlaceholder.show((ViewGroup) activity.findViewById(android.R.id.content), listener::onADShow, () -> {
            listener.onReward();
            listener.onADClose();
        });
    }
}
