/*
 * Banner contract: init prepares the ad, showAd places its view through an AddViewExecutor, and
 * closeAd hides it.
 */
package com.dallatro.smartsdk.platform.ad;

import android.app.Activity;

import com.dallatro.smartsdk.ad.AddViewExecutor;

/**
 * @ClassName: IBannerAd
 */
public interface IBannerAd {
    public void init(Activity activity);
    public void showAd(Activity activity, AddViewExecutor executor);

    public void closeAd(Activity activity);
}
