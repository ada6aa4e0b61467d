/* Stand-in for the com.analog base UI library (no package anywhere): dp to px. */
package com.analog.lib.baseui.utils;

import android.content.res.Resources;

public class SizeUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
