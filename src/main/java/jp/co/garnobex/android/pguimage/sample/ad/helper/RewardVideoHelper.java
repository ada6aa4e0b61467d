/*
 * Loads a reward video from either SDK and plays it as soon as it has loaded, inside the activity
 * the caller passes. On both paths that activity is finished when the video closes or when loading
 * fails, so the caller's screen lives only as long as the video. The pos argument only appears in
 * the reward log lines.
 */
package jp.co.garnobex.android.pguimage.sample.ad.helper;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import jp.co.garnobex.android.pguimage.sample.ad.config.TTAdManagerHolder;
import jp.co.garnobex.android.pguimage.sample.ad.util.Constants;
import jp.co.garnobex.android.pguimage.sample.ad.util.Logger;

/**
 * Plays a reward video from Pangolin or Tencent in the given activity. The activity finishes when
 * the video closes or fails to load.
 */
public class RewardVideoHelper {

    private String TAG = RewardVideoHelper.class.getSimpleName();
    private final Context context;
    private static RewardVideoHelper instance;
    /**
     * The last Tencent ad created; the Tencent listener reads this field back to show the ad.
     */
    private RewardVideoAD mRewardVideoAD;

    public RewardVideoHelper(Context context) {
        this.context = context;
    }

    public static RewardVideoHelper create(Context context) {
        // Double-checked creation: the context from the first call is kept for every later one.
        if (instance == null)
            synchronized (RewardVideoHelper.class) {
                if (instance == null) {
                    instance = new RewardVideoHelper(context);
                }
            }
        return instance;
    }

    public void loadRewardVideoPangolin(final Activity activity, final int pos) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.PANGOLIN_VIDEO_ID)
                .build();
        // A new loader on each call, made from the stored context rather than from the activity.
        TTAdManagerHolder.get().createAdNative(context).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.outPut(TAG, "pangolin onError : code = " + code + " message = " + message);
                // A failed load ends the host activity, since no video will ever close to finish
                // it.
                activity.finish();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The listener is set before showRewardVideoAd, so no callback fired during the
                // showing is missed.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger.outPut(TAG, "pangolin onAdShow");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Logger.outPut(TAG, "pangolin onRewardVerify pos = " + pos);
                    }

                    @Override
                    public void onAdClose() {
                        activity.finish();
                    }
                });
                ad.showRewardVideoAd(activity);
            }
        });
    }

    public void loadRewardVideoTencent(final Activity activity, final int pos) {
        // Assigned before loadAD below, so the field is already set by the time onADLoad reads it.
        mRewardVideoAD = new RewardVideoAD(activity, Constants.TENCENT_APP_ID, Constants.TENCENT_VIDEO_ID, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // Plays as soon as loading completes; callers have no separate show step.
                mRewardVideoAD.showAD();
            }

            @Override
            public void onADShow() {
                Logger.outPut(TAG, "tencent onADShow");
            }

            @Override
            public void onReward() {
                Logger.outPut(TAG, "tencent onReward pos = " + pos);
            }

            @Override
            public void onADClose() {
                activity.finish();
            }

            @Override
            public void onError(AdError error) {
                Logger.outPut(TAG, "tencent onError = " + error.getErrorMsg());
                // As on the Pangolin path, an error finishes the activity.
                activity.finish();
            }
        });
        mRewardVideoAD.loadAD();
    }
}
