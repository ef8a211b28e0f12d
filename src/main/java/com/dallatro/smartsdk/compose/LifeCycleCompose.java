package com.dallatro.smartsdk.compose;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.dallatro.smartsdk.CommonSdk;
import com.dallatro.smartsdk.ad.SmartAdSdk;
import com.dallatro.smartsdk.loading.LoadingDialog;
import com.dallatro.smartsdk.union.SmartUnionSdk;

/**
 * 聚合sdk 生命周期管理类
 */
public class LifeCycleCompose {
    /*******************************  SDK模版四大金刚 begin ***************************/
    /**
     * 初始化模版框架
     * SDK接入之前看这里 1/2
     * 所有平台sdk必须实现
     * 此方法首先于其他sdk方法被调用，建议放在Application onCreate()内调用
     * @param application application 对象
     * @param mainActivityClass  游戏主activity类
     * @param isLandscape 是否横屏
     */
    public static void onApplicationCreate(Application application, Class<?> mainActivityClass, boolean isLandscape){
        // Order matters: CommonSdk gets the main activity class and orientation before the union
        // SDK and then the ad SDK see the application. Among the activity callbacks, only onCreate and
        // onDestroy also reach the ad SDK; the rest go to the union SDK alone.
        CommonSdk.getInstance().onApplicationCreate(application,mainActivityClass,isLandscape);
        // 聚合sdk
        SmartUnionSdk.getInstance().onApplicationCreate(application);
        // 广告sdk
        SmartAdSdk.getInstance().onApplicationCreate(application);
    }

    /**
     * application stop or kill
     */
    public static void onApplicationTerminate(Application application){
        // 聚合sdk
        SmartUnionSdk.getInstance().onApplicationTerminate(application);
    }

    /**
     * 必须实现，建议放在activity的onCreate()内调用
     */
    public static void onCreate(Activity activity, Bundle savedInstanceState){
        // 聚合sdk
        SmartUnionSdk.getInstance().onCreate(activity, savedInstanceState);
        // 广告sdk
        SmartAdSdk.getInstance().onCreate(activity, savedInstanceState);
    }

    /**
     * 必须实现，建议放在activity的onStart()内调用
     */
    public static void onStart(Activity activity){
        // 聚合sdk
        SmartUnionSdk.getInstance().onStart(activity);
    }

    /**
     * 必须实现，建议放在activity的onRestart()内调用
     */
    public static void onRestart(Activity activity){
        // 聚合sdk
        SmartUnionSdk.getInstance().onRestart(activity);
    }
    /**
     * 必须实现，建议放在activity的onResume()内调用
     */
    public static void onResume(Activity activity){
        // 聚合sdk
        SmartUnionSdk.getInstance().onResume(activity);

    }
    /**
     * 必须实现，建议放在activity的onPause()内调用
     */
    public static void onPause(Activity activity){
        // 聚合sdk
        SmartUnionSdk.getInstance().onPause(activity);

    }
    /**
     * 必须实现，建议放在activity的onStop()内调用
     */
    public static void onStop(Activity activity){
        // 聚合sdk
        SmartUnionSdk.getInstance().onStop(activity);
    }
    /**
     * 必须实现，建议放在activity的onDestroy()内调用
     */
    public static void onDestroy(Activity activity){
        // 聚合sdk
        SmartUnionSdk.getInstance().onDestroy(activity);
        // 广告sdk
        SmartAdSdk.getInstance().onDestroy(activity);
        // Runs after both SDKs have handled onDestroy, so the loading dialog is released together
        // with the activity.
        LoadingDialog.delete();
    }


    /**
     * Only the union SDK receives the new intent; the ad SDK is not told.
     */
    public static void onNewIntent(Activity activity, Intent intent){
        // 聚合sdk
        SmartUnionSdk.getInstance().onNewIntent(activity,intent);

    }

    /**
     * 必须实现，建议放在activity的onActivityResult()内调用
     * @param activity 初始化activity（一般是第一个启动的activity）
     * @param requestCode 请求码
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data){
        // 聚合sdk
        SmartUnionSdk.getInstance().onActivityResult(activity,requestCode,resultCode,data);
    }

    /*******************************  SDK 模版四大金刚 end ***************************/
}
