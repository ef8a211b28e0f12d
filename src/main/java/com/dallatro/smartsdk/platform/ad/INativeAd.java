/*
 * Native ad contract: init prepares it, showAd hands its view to an AddViewExecutor, and closeAd
 * ends the display.
 */
package com.dallatro.smartsdk.platform.ad;

import android.app.Activity;

import com.dallatro.smartsdk.ad.AddViewExecutor;

/**
 * @ClassName: INativeAd
 */
public interface INativeAd {
    public void init(Activity activity);
    public void showAd(Activity activity, AddViewExecutor executor);
    public void closeAd(Activity activity);
}
