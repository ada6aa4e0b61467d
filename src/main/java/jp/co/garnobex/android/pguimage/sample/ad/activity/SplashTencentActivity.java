/*
 * Fetches a Tencent splash ad straight into the splash container and then moves on to
 * Main2Activity. A dismissed ad goes through jumpWhenCanClick(), so it waits for onResume if the
 * screen is paused; when no ad is available the screen jumps at once.
 */
package jp.co.garnobex.android.pguimage.sample.ad.activity;

import android.os.Bundle;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.ad.util.Constants;
import jp.co.garnobex.android.pguimage.sample.ad.util.Logger;

/**
 * Splash screen that shows a Tencent ad and then opens Main2Activity.
 */
public class SplashTencentActivity extends SplashBaseActivity {

    private static String TAG = SplashTencentActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_tencent);
        // A timeout (3 s to fetch) is reported as onNoAD.
        new SplashAD(this, Constants.TENCENT_APP_ID, Constants.TENCENT_COOPEN_ID, new SplashADListener() {
            @Override
            public void onADPresent() {
                Logger.outPut(TAG, "onADPresent");
            }

            @Override
            public void onADDismissed() {
                Logger.outPut(TAG, "onADDismissed");
                // Dismissal can arrive while the activity is paused; the two-step jump then defers
                // the move to onResume.
                jumpWhenCanClick();
            }

            @Override
            public void onNoAD(AdError error) {
                Logger.outPut(TAG, "onNoAD = " + error.getErrorMsg());
                // No ad view was shown, so there is nothing to wait for.
                jump();
            }
        }, 3000).fetchAndShowIn(findViewById(R.id.splash_container));
    }
}
