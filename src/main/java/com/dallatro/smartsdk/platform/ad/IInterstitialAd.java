/*
 * Contract for full-screen interstitial ads: prepare with init, then call showAd.
 */
package com.dallatro.smartsdk.platform.ad;

import android.app.Activity;

/**
 * @ClassName: IInterstitialAd
 */
public interface IInterstitialAd {
    public void init(Activity activity);

    public void showAd(Activity activity);
}
