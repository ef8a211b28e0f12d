/*
 * Channel adapter built on MiCommplatform for accounts and MiMoNewSdk for ad mediation. Both SDKs
 * are set up in onApplicationCreate, before any activity exists. Login first records user consent
 * and then opens the channel login. Exit opens the channel's exit prompt and ends the process when
 * the listener reports the confirming code.
 */
package com.dallatro.smartsdk.platform;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.dallatro.smartsdk.bean.OrderInfo;
import com.dallatro.smartsdk.union.RoleInfo;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

/**
 * @ClassName: PlatformSdk
 */
public class PlatformSdk extends BasePlatformSdk {



    @Override
    public void onApplicationCreate(Application application) {
        // Ad mediation starts with debug mode on. Its success and failure are only logged; nothing
        // here waits on the outcome or records it.
        MiMoNewSdk.init(application,"YOUR_MI_APP_ID","方块爱消除",new MIMOAdSdkConfig.Builder()
                        .setDebug(true)
                        .build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        dLog("mediation config init success");
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.d(TAG, "mediation config init failed");
                    }
                });
        // The account SDK takes an app id and key; the id is the same string passed to the ad SDK
        // above.
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");
        // Init completes asynchronously, and its completion is only logged, whatever code or list
        // it reports.
        MiCommplatform.Init(application, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> list, int code) {
                Log.d(TAG, "初始化成功");
            }

            @Override
            public void onMiSplashEnd() {

            }
        });
    }

    @Override
    public void init(Activity activity) {
        Log.d(TAG, "init");

    }

    @Override
    public void login(Activity activity) {
        Log.d(TAG, "login");
        // onUserAgreed runs before every login attempt. Any exception it throws is swallowed, so
        // miLogin below is still called.
        try {
            MiCommplatform.getInstance().onUserAgreed(activity);
        } catch (Exception e) {

        }
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
            }
        });
    }

    @Override
    public void logout(Activity activity) {

    }

    @Override
    public void pay(Activity activity, String payData, RoleInfo roleInfo, OrderInfo orderInfo) {

    }

    @Override
    public void updateRoleInfo(Activity activity, int action, RoleInfo roleInfo) {

    }

    @Override
    public void exit(Activity activity) {
        Log.e(TAG, "exit");
        // The channel supplies the exit prompt, matching channelHasExitDialog returning true; the
        // listener receives a result code.
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                Log.e(TAG, "exit "+code);
                // 10001: user confirmed exit
                if(code==10001){
                    PlatformCallback.exitSuccess();
                    // Killing this process's own pid ends the app outright once the host has been
                    // told; for any other code the app keeps running.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    @Override
    public String getChannelName() {
        // Returns a fixed channel name; the two version getters below return empty strings.
        return "xiaomi";
    }

    @Override
    public String getChannelSdkVersion() {
        return "";
    }

    @Override
    public String getDevelopmentVersion() {
        return "";
    }

    @Override
    public boolean channelHasExitDialog() {
        // Consistent with exit(), which opens the channel's own exit prompt through miAppExit.
        return true;
    }

    @Override
    public boolean supportRealName() {
        // Reports real-name support as true.
        return true;
    }


}
