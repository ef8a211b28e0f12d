/*
 * Front end the game calls for ads. Its constructor loads the channel implementations by fixed
 * class names through reflection, and lifecycle calls are forwarded to the channel hook. onCreate
 * stores the activity that every show and close method later uses to post its work to the UI
 * thread, so onCreate must come before those calls. init takes its own activity and initializes
 * all four ad formats.
 */
package com.dallatro.smartsdk.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class SmartAdSdk {

    /**
     * Set only by onCreate and null until then.
     */
    Activity activity;

    BaseChannelBannerAd bannerAd = null;
    BaseChannelRewardAd rewardAd = null;
    BaseChannelNativeAd nativeAd = null;
    BaseChannelInterstitialAd interstitialAd = null;
    /**
     * Stays null if its class or an earlier one fails to load, which is why the lifecycle methods
     * check it.
     */
    BaseAdLifeCycle adLifeCycle;

    private static class SingletonHolder {
        private static final SmartAdSdk instance = new SmartAdSdk();
    }

    public static SmartAdSdk getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Each class is loaded by name and built with its no-argument constructor. Creation stops at
     * the first failure, so that field and every later one stay null. className is reassigned
     * before each load, so the log names the class that failed.
     */
    private SmartAdSdk(){
        String className = "com.dallatro.smartsdk.channel.ad.ChannelBannerAd";
        try {
            Class<?> aClass = Class.forName(className);
            bannerAd = (BaseChannelBannerAd)aClass.newInstance();

            className = "com.dallatro.smartsdk.channel.ad.ChannelRewardAd";
            aClass = Class.forName(className);
            rewardAd = (BaseChannelRewardAd)aClass.newInstance();

            className = "com.dallatro.smartsdk.channel.ad.ChannelNativeAd";
            aClass = Class.forName(className);
            nativeAd = (BaseChannelNativeAd)aClass.newInstance();

            className = "com.dallatro.smartsdk.channel.ad.ChannelInterstitialAd";
            aClass = Class.forName(className);
            interstitialAd = (BaseChannelInterstitialAd)aClass.newInstance();

            className = "com.dallatro.smartsdk.channel.ad.AdLifeCycle";
            aClass = Class.forName(className);
            adLifeCycle = (BaseAdLifeCycle)aClass.newInstance();

        }catch (Exception e) {
            Log.e("SmartSdk","创建" + className + "失败，请检查代码是否正确");
        }
    }

    public void onApplicationCreate(Application application){
        if(adLifeCycle != null){
            adLifeCycle.onApplicationCreate(application);
        }
    }

    public void onCreate(Activity activity, Bundle savedInstanceState){
        if(adLifeCycle != null){
            adLifeCycle.onCreate(activity, savedInstanceState);
        }
        // The hook receives the activity before it is stored for later show and close calls.
        this.activity = activity;
    }

    public void init(Activity activity){

        // Runs on the UI thread in the order banner, interstitial, reward, native. It uses the
        // activity passed here, not the stored one.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAd.init(activity);
                interstitialAd.init(activity);
                rewardAd.init(activity);
                nativeAd.init(activity);
            }
        });
    }

    /**
     * Only reads the channel's flag and starts no load.
     */
    public boolean isRewardLoaded(){
        return rewardAd.isLoadSuccess();
    }

    public boolean isInterstitialLoaded(){
        return interstitialAd.isLoadSuccess();
    }

    public void onDestroy(Activity activity){
        if(adLifeCycle != null){
            adLifeCycle.onDestroy(activity);
        }
    }

    RewardAdCallback rewardAdCallback;
    /**
     * Only held here; channel code can fetch it through getRewardAdCallback.
     */
    public void setRewardAdCallback(RewardAdCallback rewardAdCallback){
        this.rewardAdCallback = rewardAdCallback;
    }

    public RewardAdCallback getRewardAdCallback(){
        return rewardAdCallback;
    }

    /**
     * The executor is handed to the channel banner, which uses it to attach its container view.
     */
    public void showBannerAd(final AddViewExecutor executor){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAd.showAd(activity, executor);
            }
        });
    }

    public void closeBannerAd(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAd.closeAd(activity);
            }
        });
    }

    public void showInterstitialAd(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.showAd(activity);
            }
        });
    }


    public void showRewardAd(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardAd.showAd(activity);
            }
        });
    }

    public void showNativeAd(final AddViewExecutor addViewExecutor) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeAd.showAd(activity, addViewExecutor);
            }
        });
    }

    public void closeNativeAd(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeAd.closeAd(activity);
            }
        });
    }
}
