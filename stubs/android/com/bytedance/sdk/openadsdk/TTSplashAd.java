/* Stand-in for the Pangolin ad SDK (com.bytedance.sdk.openadsdk; not served by any reachable registry):
   a splash ad, offline: once its listener is set it reports the placeholder shown, and its time over 3 s later
   (or a skip on its ×). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.qq.e.comm.util.AdPlaceholder;

public class TTSplashAd {
    private final View view;
    private AdInteractionListener listener;
    private boolean over;

    TTSplashAd(Context context) {
        view = AdPlaceholder.view(context, v -> end(true));
    }

    public interface AdInteractionListener {
        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    /**
     * Setting the listener alone reports the ad shown; Pangolin calls onAdShow only once the
     * splash view is displayed.
     */
    public void setSplashInteractionListener(AdInteractionListener l) {
        listener = l;
        AdPlaceholder.post(() -> listener.onAdShow(view, 0), 0);
        AdPlaceholder.post(() -> end(false), 3000);
    }

    private void end(boolean skip) {
        if (over) {
            return;
        }
        over = true;
        if (skip) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }
}
