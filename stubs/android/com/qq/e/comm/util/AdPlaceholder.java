/* Shared by the offline stand-ins of the Tencent, Pangolin and Baidu ad SDKs (no SDK is served):
   builds the placeholder ad (a solid box saying 广告 with a × in a corner) and posts to the main looper. */
package com.qq.e.comm.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdPlaceholder {

    public static FrameLayout view(Context context, View.OnClickListener onClose) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(0xFFFFE0B2);
        TextView ad = new TextView(context);
        ad.setText("广告");
        ad.setGravity(Gravity.CENTER);
        box.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(context);
        close.setText("×");
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(onClose);
        box.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return box;
    }

    /** Setting "ads.fill" = false: every ad request gets no ad, as when no ad is served. */
    public static boolean noFill() {
        return "false".equals(System.getProperty("ads.fill"));
    }

    public static void post(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    /** Later on the main looper: puts the placeholder into the container, runs shown, then end (once) 3 s later or on the ×. */
    public static void show(ViewGroup container, Runnable shown, Runnable end) {
        boolean[] done = {false};
        Runnable once = () -> {
            if (!done[0]) {
                done[0] = true;
                end.run();
            }
        };
        post(() -> {
            container.addView(view(container.getContext(), v -> once.run()), -1, -1);
            shown.run();
            post(once, 3000);
        }, 0);
    }
}
