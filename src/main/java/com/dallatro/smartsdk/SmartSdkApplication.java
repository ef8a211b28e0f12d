/*
 * Runs SmartSdk.initConfig once the base Application onCreate has finished.
 */
package com.dallatro.smartsdk;

import android.app.Application;

public class SmartSdkApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SmartSdk.initConfig(this);
    }
}
