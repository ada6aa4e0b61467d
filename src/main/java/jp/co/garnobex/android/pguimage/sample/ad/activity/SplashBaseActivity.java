/*
 * Shared ending for every splash screen. Subclasses call jump() when loading fails and
 * jumpWhenCanClick() when an ad is dismissed, and the lifecycle hooks keep the flag those calls
 * read in step with whether the screen is visible.
 */
package jp.co.garnobex.android.pguimage.sample.ad.activity;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import jp.co.garnobex.android.pguimage.sample.ui.Main2Activity;

/**
 * Base of the splash screens: each ends by opening Main2Activity, through the two-step jump below.
 */
public abstract class SplashBaseActivity extends AppCompatActivity {

    // 是否可以立即跳转
    private boolean canJumpImmediately = false;

    /**
     * Two-step jump. A call while canJumpImmediately is false only sets it; the next call opens
     * Main2Activity. onPause clears the flag, so a dismissal while the screen is hidden just arms
     * it, and onResume then finishes the jump.
     */
    protected void jumpWhenCanClick() {
        Log.d("RSplashActivity", "this.hasWindowFocus():" + hasWindowFocus());
        if (canJumpImmediately) {
            startActivity(new Intent(this,Main2Activity.class));
            finish();
        } else {
            canJumpImmediately = true;
        }

    }


    /**
     * Opens Main2Activity and finishes at once, ignoring the flag; the subclasses use it on their
     * error and timeout paths.
     */
    protected void jump() {
        startActivity(new Intent(this,Main2Activity.class));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJumpImmediately = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        // Set after the check, so from the first resume on, a dismissal while the screen is
        // visible jumps on its first call.
        canJumpImmediately = true;
    }
}
