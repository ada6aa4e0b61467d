package jp.co.garnobex.android.pguimage.sample.ad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.ad.config.TTAdManagerHolder;
import jp.co.garnobex.android.pguimage.sample.ad.util.Constants;
import jp.co.garnobex.android.pguimage.sample.ad.util.Logger;
import jp.co.garnobex.android.pguimage.sample.ui.Main2Activity;

/**
 * Splash screen that shows a Pangolin (Jrtt) ad and then opens Main2Activity.
 */
public class SplashJrttActivity extends AppCompatActivity {

    private static String TAG = SplashJrttActivity.class.getSimpleName();
    // 是否可以立即跳转
    private boolean canJumpImmediately = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_jrtt);
        final FrameLayout splashContainer = findViewById(R.id.splash_container);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.PANGOLIN_COOPEN_ID)
                .setImageAcceptedSize(1080, 1920)
                .build();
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

    /**
     * Two-step jump, as in SplashBaiduActivity: a dismissal while the screen is paused only arms
     * it, and onResume finishes it.
     */
    private void jumpWhenCanClick() {
        if (this.canJumpImmediately) {
            jump();
        } else {
            this.canJumpImmediately = true;
        }
    }

    private void jump() {
        startActivity(new Intent(this, Main2Activity.class));
        this.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.canJumpImmediately = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.canJumpImmediately) {
            this.jumpWhenCanClick();
        }
        this.canJumpImmediately = true;
    }
}
