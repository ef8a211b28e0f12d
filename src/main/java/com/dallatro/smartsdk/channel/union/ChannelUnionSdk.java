/*
 * Connects the SDK's union interface to the game center library and reports every result through
 * the static UnionSdkCallback. The library is initialised in onApplicationCreate with the appId
 * and appKey params from SmartSdk, so that must run before init or any login, pay or exit call.
 * Login, pay and exit run the library's own flows and turn its integer result codes into success
 * or failure callbacks: 0 is success for login and pay, and 10001 means quit for exit.
 */
package com.dallatro.smartsdk.channel.union;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.dallatro.smartsdk.SmartSdk;
import com.dallatro.smartsdk.union.BaseChannelUnionSdk;
import com.dallatro.smartsdk.union.OrderInfo;
import com.dallatro.smartsdk.union.RoleInfo;
import com.dallatro.smartsdk.union.UnionSdkCallback;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.List;

/**
 * Login, pay and exit go to the Mi game center. Logout answers at once; role updates do nothing.
 */
public class ChannelUnionSdk extends BaseChannelUnionSdk {
    @Override
    public void onApplicationCreate(Application application) {
        MiAppInfo miAppInfo = new MiAppInfo();
        miAppInfo.setAppId(SmartSdk.getParam("appId"));
        miAppInfo.setAppKey(SmartSdk.getParam("appKey"));
        // The init listener only logs, whatever code it receives, and does not hold back init or
        // login.
        MiCommplatform.Init(application, miAppInfo, new OnInitProcessListener() {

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
        // The game center was initialised in onApplicationCreate.
        UnionSdkCallback.initSuccess();
    }

    @Override
    public void login(Activity activity) {
        Log.d(TAG, "login");
        // Consent is reported to the library before login. Any exception here is swallowed, so
        // login goes ahead either way.
        try {
            MiCommplatform.getInstance().onUserAgreed(activity);
        } catch (Exception ignored) {
        }
        //登陆游戏
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                // Success needs code 0 and non-null account info. The uid, nickname and session id
                // go to the game; any other code is passed through in the failure message, e.g.
                // "login fail 5" for code 5.
                if (code == 0 && miAccountInfo != null) {
                    UnionSdkCallback.loginSuccess(miAccountInfo.getUid(), miAccountInfo.getNickName(), miAccountInfo.getSessionId());
                } else {
                    UnionSdkCallback.loginFail(code, "login fail " + code);
                }
            }
        });
    }

    @Override
    public void logout(Activity activity) {
        Log.d(TAG, "logout");
        // The game center has no sign-out; the account is held by the game, so answer at once.
        UnionSdkCallback.logoutSuccess();
    }

    @Override
    public void pay(Activity activity, String orderId, RoleInfo roleInfo, final OrderInfo orderInfo) {
        // The purchase sent carries only the cp order id, product code and count from orderInfo.
        // orderInfo is final so the pay callback can read it.
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        miBuyInfo.setCpOrderId(orderInfo.getCpOrderId());
        miBuyInfo.setProductCode(orderInfo.getProductId());
        miBuyInfo.setCount(orderInfo.getCount());
        MiCommplatform.getInstance().miUniPay(activity, miBuyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code) {
                // Both outcomes pass back the cp order id and extra param, so the game can match
                // the result to its order.
                if (code == 0) {
                    UnionSdkCallback.paySuccess(orderInfo.getCpOrderId(), orderInfo.getExtraParam());
                } else {
                    UnionSdkCallback.payFail(code, "pay fail " + code, orderInfo.getCpOrderId(), orderInfo.getExtraParam());
                }
            }
        });
    }

    @Override
    public boolean supportRealName() {
        return true;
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
    public void updateRoleInfo(Activity activity, int infoType, RoleInfo roleInfo) {

    }

    @Override
    public void exit(Activity activity) {
        Log.e(TAG, "exit");
        //退出游戏
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {

            @Override
            public void onExit(int code) {
                Log.e(TAG, "exit " + code);
                //code为10001时退出游戏
                if (code == 10001) {
                    UnionSdkCallback.exitSuccess();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    @Override
    public boolean channelHasExitDialog() {
        return true;
    }


}
