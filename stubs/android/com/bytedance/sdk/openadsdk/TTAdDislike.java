/* Stand-in for the Pangolin ad SDK (com.bytedance.sdk.openadsdk; not served by any reachable registry): the dislike callback. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
