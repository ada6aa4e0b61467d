/*
 * Loads a Pangolin splash ad into the splash container and moves on to Main2Activity when the ad
 * ends. Load errors and timeouts go straight through jump(), since no ad view is shown to wait on.
 * Skip and time-over go through jumpWhenCanClick(), so a dismissal that arrives while the screen
 * is paused waits for onResume.
 */
package jp.co.garnobex.android.pguimage.sample.ad.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.ad.config.TTAdManagerHolder;
import jp.co.garnobex.android.pguimage.sample.ad.util.Constants;
import jp.co.garnobex.android.pguimage.sample.ad.util.Logger;

/**
 * Splash screen that shows a Pangolin (Jrtt) ad and then opens Main2Activity.
 */
public class SplashJrttActivity extends SplashBaseActivity {

    private static String TAG = SplashJrttActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_jrtt);
        // Final so that the load callback, which runs later, can add the ad view to it.
        final FrameLayout splashContainer = findViewById(R.id.splash_container);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.PANGOLIN_COOPEN_ID)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // The loader is created from this activity; the 3000 passed after the listener is the load
        // timeout in milliseconds, after which onTimeout fires.
        TTAdManagerHolder.get().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger.outPut(TAG, "onError = " + message);
                jump();
            }

            @Override
            public void onTimeout() {
                Logger.outPut(TAG, "onTimeout");
                jump();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // The ad's view is attached only here, after a successful load; on an error or a
                // timeout the container stays empty.
                splashContainer.addView(ad.getSplashView());
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdShow(View view, int type) {
                        Logger.outPut(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        jumpWhenCanClick();
                    }

                    @Override
                    public void onAdTimeOver() {
                        jumpWhenCanClick();
                    }
                });
            }
        }, 3000);
    }
}
