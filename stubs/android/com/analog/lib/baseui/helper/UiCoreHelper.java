/* Stand-in for the com.analog base UI library (no package anywhere): holds the app's proxy. */
package com.analog.lib.baseui.helper;

import com.analog.lib.baseui.proxy.IUiCoreProxy;

public class UiCoreHelper {
    private static IUiCoreProxy sProxy;

    public static void setProxy(IUiCoreProxy proxy) {
        sProxy = proxy;
    }

    public static IUiCoreProxy getProxy() {
        return sProxy;
    }
}
