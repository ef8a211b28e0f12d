package com.dallatro.smartsdk;

/**
 * Listener for reward ad events. SmartAdSdk.init takes the same listener as
 * platform.ad.RewardAdCallback, which the platform reward ad reports to.
 */
public interface RewardAdCallback {
    void onShow();

    void onClose();

    void onComplete();
}
