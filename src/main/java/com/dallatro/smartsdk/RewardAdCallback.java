package com.dallatro.smartsdk;

/**
 * Listener for reward ad events, handed to the reward ad through SmartAdSdk.init.
 */
public interface RewardAdCallback {
    void onShow();

    void onClose();

    void onComplete();
}
