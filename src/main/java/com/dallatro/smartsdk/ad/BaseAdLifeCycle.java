/*
 * Base for the channel hook that SmartAdSdk creates by name. SmartAdSdk forwards application
 * start, activity creation and activity destruction to it, and subclasses log through eLog and
 * dLog under one shared tag.
 */
package com.dallatro.smartsdk.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public abstract class BaseAdLifeCycle {

    protected static final String TAG = "SmartSdk_adLifeCycle";

    protected void eLog(String log){
        Log.e(TAG, log);
    }
    protected void dLog(String log){
        Log.d(TAG, log);
    }

    public abstract void onApplicationCreate(Application application);
    public abstract void onCreate(Activity activity, Bundle bundle);
    public abstract void onDestroy(Activity activity);
}
