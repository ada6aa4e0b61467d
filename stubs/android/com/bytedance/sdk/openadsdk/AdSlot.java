/* Stand-in for the Pangolin ad SDK (com.bytedance.sdk.openadsdk; not served by any reachable registry): an ad request. */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static final int TYPE_BANNER = 1;
    float width;
    float height;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        /**
         * Dropped in this stub; the Pangolin SDK loads the ad placement this id names.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setNativeAdType(int type) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            slot.width = widthDp;
            slot.height = heightDp;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
