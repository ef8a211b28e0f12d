/*
 * Contract for a channel banner. SmartAdSdk calls init, then showAd with an executor that places
 * the banner's view, and closeAd to hide it, all on the UI thread.
 */
package com.dallatro.smartsdk.ad;

import android.app.Activity;
import android.util.Log;

public abstract class BaseChannelBannerAd {

    protected static final String TAG = "SmartSdk_bannerAd";

    protected void eLog(String log){
        Log.e(TAG, log);
    }
    protected void dLog(String log){
        Log.d(TAG, log);
    }

    public abstract void init(Activity activity);
    public abstract void showAd(Activity activity, AddViewExecutor executor);

    public abstract void closeAd(Activity activity);
}
