/*
 * Game-side hooks for a rewarded video's show, full play and close events.
 */
package com.dallatro.smartsdk.platform.ad;

public interface RewardAdCallback {
    void onShow();
    void onComplete();
    void onClose();
}
