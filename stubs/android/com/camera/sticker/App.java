/* Stand-in for the com.camera.sticker sticker camera library (no package anywhere): keeps the app context. */
package com.camera.sticker;

import android.content.Context;

public class App {
    private static Context sContext;

    public static void initApp(Context context) {
        sContext = context;
    }
}
