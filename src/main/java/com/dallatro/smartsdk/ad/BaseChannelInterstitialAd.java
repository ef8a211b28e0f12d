/*
 * Contract for a channel interstitial. Subclasses load in init, display in showAd and keep
 * isLoadSuccess current, and SmartAdSdk.isInterstitialLoaded reports that flag without starting a
 * load.
 */
package com.dallatro.smartsdk.ad;

import android.app.Activity;
import android.util.Log;

public abstract class BaseChannelInterstitialAd {

    protected boolean isLoadSuccess = false;
    public boolean isLoadSuccess(){
        return isLoadSuccess;
    }

    protected static final String TAG = "SmartSdk_interstitialAd";

    protected void eLog(String log){
        Log.e(TAG, log);
    }
    protected void dLog(String log){
        Log.d(TAG, log);
    }

    public abstract void init(Activity activity);
    public abstract void showAd(Activity activity);

}
