/*
 * Reward ad contract: prepare with init, then call showAd.
 */
package com.dallatro.smartsdk.platform.ad;

import android.app.Activity;

/**
 * @ClassName: IRewardAd
 */
public interface IRewardAd {
    public void init(Activity activity);
    public void showAd(Activity activity);
}
