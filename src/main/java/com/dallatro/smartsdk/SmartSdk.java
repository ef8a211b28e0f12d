package com.dallatro.smartsdk;

import android.app.Application;
import android.util.Log;

import com.dallatro.smartsdk.compose.AdSdkCompose;

/**
 * The class the game calls: last link of the static chain LifeCycleCompose → UnionSdkCompose →
 * UnionSdkExtraCompose → AdSdkCompose, so every lifecycle, channel and ad call is reached here.
 */
public class SmartSdk extends AdSdkCompose {

    /**
     * Unity's activity is looked up by name, as the SDK looks up its other classes.
     */
    private static final String MAIN_ACTIVITY = "com.unity3d.player.UnityPlayerActivity";

    /**
     * 初始化配置，Application onCreate()内调用，每个进程一次
     */
    public static void initConfig(Application application){
        Class<?> mainActivityClass = null;
        try {
            mainActivityClass = Class.forName(MAIN_ACTIVITY);
        } catch (ClassNotFoundException e) {
            Log.e("SmartSdk","找不到" + MAIN_ACTIVITY + "，请检查代码是否正确");
        }
        // The game is portrait.
        onApplicationCreate(application, mainActivityClass, false);
    }

    public static String getParam(String paramName){
        return CommonSdk.getInstance().getParam(paramName);
    }

    public static Class<?> getMainActivityClass(){
        return CommonSdk.getInstance().getMainActivityClass();
    }
}
