/*
 * Contract for a channel native ad, driven by SmartAdSdk on the UI thread: init first, showAd with
 * an executor that adds its view, and closeAd to hide it.
 */
package com.dallatro.smartsdk.ad;

import android.app.Activity;
import android.util.Log;

public abstract class BaseChannelNativeAd {

    protected static final String TAG = "SmartSdk_nativeAd";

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
