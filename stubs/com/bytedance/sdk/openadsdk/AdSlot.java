// Stand-in for the Pangle ad SDK's AdSlot (see TTAdSdk): keeps what the stand-in's ads are made from.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String rewardName;
    int rewardAmount;
    int adCount = 1;
    float expressViewAcceptedWidth;
    float expressViewAcceptedHeight;

    public static class Builder {
        private final AdSlot adSlot = new AdSlot();

        public Builder setRewardName(String rewardName) {
            adSlot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            adSlot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setAdCount(int adCount) {
            adSlot.adCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            adSlot.expressViewAcceptedWidth = width;
            adSlot.expressViewAcceptedHeight = height;
            return this;
        }

        // Accepted as the SDK accepts them; no ad made here depends on them.
        public Builder setCodeId(String codeId) {
            // The id is dropped in this stub, whereas the real SDK's builder keeps it on the slot
            // to name the placement requested.
            return this;
        }

        public Builder setUserID(String userID) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return adSlot;
        }
    }
}
