/*
 * Extends the SDK application so SmartSdk.initConfig runs first through super.onCreate, then
 * starts the MiMoNewSdk mediation ad SDK in debug mode and the MiCommplatform game SDK with an app
 * id and key. Both listeners only write log lines, and neither init result is passed on to other
 * code.
 */
package com.dallatro.smartsdk.platform;

import com.dallatro.smartsdk.SmartSdkApplication;
import com.dallatro.smartsdk.log.SdkLog;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class PlatformApplication extends SmartSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        MiMoNewSdk.init(this, "YOUR_APP_ID", "方块爱消除",
                new MIMOAdSdkConfig.Builder().setDebug(true).build(), new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        MLog.d("SmarSdk_application", "mediation config init success");
                    }

                    // The errorCode given to onFailed is not logged; only a fixed message is
                    // written.
                    @Override
                    public void onFailed(int errorCode) {
                        MLog.d("SmarSdk_application", "mediation config init failed");
                    }
                });

        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_APP_ID");
        appInfo.setAppKey("YOUR_APP_KEY");
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> list, int code) {
                SdkLog.d("SmartSdk_application", "初始化成功");
            }

            @Override
            public void onMiSplashEnd() {

            }
        });
    }
    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
