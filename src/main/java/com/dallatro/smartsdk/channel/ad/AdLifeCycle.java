/*
 * Starts the ad mediation SDK when the application is created, passing the app id and name read
 * through SmartSdk.getParam together with a default config; the outcome is only logged. Activity
 * creation and destruction need no work here.
 */
package com.dallatro.smartsdk.channel.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dallatro.smartsdk.SmartSdk;
import com.dallatro.smartsdk.ad.AdConstantIds;
import com.dallatro.smartsdk.ad.BaseAdLifeCycle;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public class AdLifeCycle extends BaseAdLifeCycle {

    @Override
    public void onApplicationCreate(Application application) {

        // The app id key is the literal "appId" rather than an AdConstantIds constant. The failure
        // code given to onFailed is not logged.
        MiMoNewSdk.init(application, SmartSdk.getParam("appId"), SmartSdk.getParam(AdConstantIds.appName),
            new MIMOAdSdkConfig.Builder()
                .build(),
            new IMediationConfigInitListener() {
                @Override
                public void onSuccess() {
                    dLog("mediation config init success");
                }

                @Override
                public void onFailed(int code) {
                    eLog("mediation config init failed");
                }
            });
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }
}
