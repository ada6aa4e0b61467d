/* Stand-in for the Baidu ad SDK (com.baidu.mobads; not served by any reachable registry): settings, ignored offline. */
package com.baidu.mobads;

public class AdSettings {
    /**
     * Ignored in this stub; the Baidu SDK uses it to switch ad requests to HTTPS.
     */
    public static void setSupportHttps(boolean support) {
    }
}
