/*
 * Loads one Pangolin express feed ad and shows it in a FrameLayout the caller owns. showInfoAd
 * clears the layout, builds a loader once and keeps it, requests an ad of the given dp size, and
 * renders the first ad it gets back. Only a successful render puts the ad view into the layout,
 * and choosing a dislike reason removes it again. The last loaded ad is kept so that destroy() can
 * release it.
 */
package jp.co.garnobex.android.pguimage.sample.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import jp.co.garnobex.android.pguimage.sample.ad.config.TTAdManagerHolder;
import jp.co.garnobex.android.pguimage.sample.ad.util.Constants;
import jp.co.garnobex.android.pguimage.sample.ad.util.Logger;

/**
 * Loads one Pangolin express (information-flow) ad into a caller's FrameLayout.
 */
public class InformationFlowHelper {

    private String TAG = InformationFlowHelper.class.getSimpleName();
    private final Context context;
    private static InformationFlowHelper instance;

    /**
     * Built on the first showInfoAd call and reused by later ones.
     */
    private TTAdNative mTTAdNative;
    /**
     * The latest loaded ad; each load replaces it, so destroy() releases only the most recent one.
     */
    private TTNativeExpressAd mTTAd;

    public InformationFlowHelper(Context context) {
        this.context = context;
    }

    /**
     * Lazy shared instance; only the context from the first call is kept.
     */
    public static InformationFlowHelper create(Context context) {
        if (instance == null)
            synchronized (InformationFlowHelper.class) {
                // The second check under the lock stops two threads that both saw null from each
                // building a helper.
                if (instance == null) {
                    instance = new InformationFlowHelper(context);
                }
            }
        return instance;
    }

    /**
     * A height of 0 lets the ad choose its own height.
     */
    public void showInfoAd(final FrameLayout adLayout, int widthDp, int heightDp, Activity activity) {
        // Cleared up front so that an earlier ad does not stay on screen while the new one loads
        // or after that load fails.
        adLayout.removeAllViews();
        if (mTTAdNative == null) {
            mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.PANGOLIN_INFO_ID)
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Only logged, so the layout stays empty after a failed load.
                Logger.outPut(TAG, "onError : code = " + code + " message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Logger.outPut(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Logger.outPut(TAG, "onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Logger.outPut(TAG, "onRenderFail = " + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Cleared again because the layout may have gained views since the request
                        // was sent.
                        adLayout.removeAllViews();
                        adLayout.addView(view);
                    }
                });
                // Picking a dislike reason removes the ad; cancelling leaves it on screen.
                mTTAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        adLayout.removeAllViews();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                // Render is what triggers onRenderSuccess or onRenderFail above, so the listener
                // must be set before this call.
                mTTAd.render();
            }
        });
    }

    public void destroy() {
        // Null until an ad has loaded, so calling destroy() early does nothing.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
