/*
 * Exposes the ad SDK to the game as static calls that forward to the SmartAdSdk singleton. Because
 * the class extends UnionSdkExtraCompose, which extends UnionSdkCompose and then LifeCycleCompose,
 * the public static methods of that whole chain can also be called through this one class name.
 * initAdSdk is documented to run before the other ad calls. The show and close calls catch any
 * Exception and only print its stack trace, so the caller gets no failure signal, while the
 * callback accessors, init and the loaded checks let exceptions reach the caller.
 */
package com.dallatro.smartsdk.compose;

import android.app.Activity;

import com.dallatro.smartsdk.ad.AddViewExecutor;
import com.dallatro.smartsdk.ad.RewardAdCallback;
import com.dallatro.smartsdk.ad.SmartAdSdk;

public class AdSdkCompose extends UnionSdkExtraCompose {


    /**
     * 设置激励视频广告回调监听
     */
    public static void setRewardAdCallback(RewardAdCallback callback){
        SmartAdSdk.getInstance().setRewardAdCallback(callback);
    }

    public static RewardAdCallback getRewardAdCallback(){
        return SmartAdSdk.getInstance().getRewardAdCallback();
    }

    /**
     * 初始化广告sdk
     * 接入SDK之前看这里 1/2
     * 使用广告sdk需要实现此方法
     * 此方法首先于其他广告方法被调用，建议放在onCreate()内调用
     * @param activity 初始化activity（一般是第一个启动的activity）
     */
    public static void initAdSdk(Activity activity){
        SmartAdSdk.getInstance().init(activity);
    }

    /**
     * 显示banner广告
     */
    public static void showBannerAd(final AddViewExecutor executor) {
        try {
            // A failed banner show is swallowed here; the game cannot tell it apart from a
            // successful one.
            SmartAdSdk.getInstance().showBannerAd(executor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭显示banner广告
     */
    public static void closeBannerAd() {
        try {
            SmartAdSdk.getInstance().closeBannerAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 插屏广告的显示
     */
    public static void showInterstitialAd() {
        try {
            // Runs on the caller's thread; unlike the channel calls in UnionSdkCompose, nothing is
            // posted to the UI thread here.
            SmartAdSdk.getInstance().showInterstitialAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示激励视频广告
     */
    public static void showRewardAd() {
        try {
            SmartAdSdk.getInstance().showRewardAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示原生广告
     */
    public static void showNativeAd(AddViewExecutor executor) {
        try {
            SmartAdSdk.getInstance().showNativeAd(executor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭原生广告
     */
    public static void closeNativeAd() {
        try {
            SmartAdSdk.getInstance().closeNativeAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 激励视频广告是否已加载
     */
    public static boolean isRewardLoaded() {
        // No try/catch here, so an exception from SmartAdSdk propagates to the game instead of
        // being printed.
        return SmartAdSdk.getInstance().isRewardLoaded();
    }
    /**
     * 插屏广告是否已加载
     */
    public static boolean isInterstitialLoaded() {
        return SmartAdSdk.getInstance().isInterstitialLoaded();
    }


}
