/*
 * Keeps one shared instance that holds a banner, an interstitial, a reward and a native ad object,
 * each created by class name through reflection, plus the Activity they run in. init stores that
 * Activity and initializes each ad, so it must run before any show or close call, because those
 * calls read the Activity. Each show and close method posts its work to the UI thread with
 * Activity.runOnUiThread, then forwards the call to the matching ad object.
 */
package com.dallatro.smartsdk;

import android.app.Activity;

import com.dallatro.smartsdk.ad.AddViewExecutor;
import com.dallatro.smartsdk.platform.ad.IBannerAd;
import com.dallatro.smartsdk.platform.ad.IInterstitialAd;
import com.dallatro.smartsdk.platform.ad.INativeAd;
import com.dallatro.smartsdk.platform.ad.IRewardAd;
import com.dallatro.smartsdk.platform.ad.RewardAdCallback;

public class SmartAdSdk {
    /**
     * These fields stay null when their class cannot be loaded or created, because the constructor
     * only prints the exception.
     */
    IBannerAd bannerAd;
    IInterstitialAd interstitialAd;
    IRewardAd rewardAd;
    INativeAd nativeAd;
    Activity activity;

    /**
     * The holder class is loaded only on the first getInstance call, so the shared instance and
     * its reflective loads are created lazily and once, with JVM class initialization guarding
     * against races.
     */
    private static class SingletonHolder {

        private static final SmartAdSdk instance = new SmartAdSdk();
    }

    public static SmartAdSdk getInstance() {
        return SingletonHolder.instance;
    }

    public SmartAdSdk() {
        try {
            // The four loads run in order inside one try, so if PlatformInterstitialAd fails,
            // bannerAd is set while rewardAd and nativeAd also stay null.
            bannerAd = (IBannerAd) Class.forName("com.dallatro.smartsdk.platform.ad.PlatformBannerAd").newInstance();
            interstitialAd = (IInterstitialAd) Class.forName("com.dallatro.smartsdk.platform.ad.PlatformInterstitialAd").newInstance();
            rewardAd = (IRewardAd) Class.forName("com.dallatro.smartsdk.platform.ad.PlatformRewardAd").newInstance();
            nativeAd = (INativeAd) Class.forName("com.dallatro.smartsdk.platform.ad.PlatformNativeAd").newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告初始化
     *
     * @param rewardAdCallback 激励广告回调
     */
    public static void init(Activity activity,RewardAdCallback rewardAdCallback) {
        // The Activity is stored first because every show and close method later uses it to reach
        // the UI thread.
        SmartAdSdk.getInstance().activity = activity;
        SmartAdSdk.getInstance().bannerAd.init(activity);
        SmartAdSdk.getInstance().interstitialAd.init(activity);
        SmartAdSdk.getInstance().rewardAd.init(activity);
        // The platform reward ad reports to the callback kept by its own facade.
        com.dallatro.smartsdk.platform.ad.SmartAdSdk.setRewardAdCallback(rewardAdCallback);
        SmartAdSdk.getInstance().nativeAd.init(activity);
    }

    /**
     * 展示banner广告
     *
     * @param adContainer 展示广告的容器
     */
    public static void showBannerAd(AddViewExecutor adContainer) {
        SmartAdSdk.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The Activity is read again when the task runs, not when showBannerAd was called,
                // so a later init call changes which Activity is used.
                SmartAdSdk.getInstance().bannerAd.showAd(getInstance().activity, adContainer);
            }
        });
    }

    /**
     * 关闭banner广告
     */
    public static void closeBannerAd() {
        // When called off the UI thread, the close task is posted to the UI thread's queue behind
        // tasks already posted there, such as an earlier showBannerAd.
        SmartAdSdk.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SmartAdSdk.getInstance().bannerAd.closeAd(getInstance().activity);
            }
        });
    }

    /**
     * 展示插屏广告
     */
    public static void showInterstitialAd() {
        SmartAdSdk.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SmartAdSdk.getInstance().interstitialAd.showAd(getInstance().activity);
            }
        });
    }

    /**
     * 展示激励广告
     */
    public static void showRewardAd() {
        SmartAdSdk.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SmartAdSdk.getInstance().rewardAd.showAd(getInstance().activity);
            }
        });
    }

    /**
     * 展示原生广告
     */
    public static void showNativeAd(AddViewExecutor addViewExecutor) {
        SmartAdSdk.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SmartAdSdk.getInstance().nativeAd.showAd(getInstance().activity,addViewExecutor);
            }
        });
    }
    /**
     * 关闭原生广告
     */
    public static void closeNativeAd() {
        SmartAdSdk.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SmartAdSdk.getInstance().nativeAd.closeAd(getInstance().activity);
            }
        });
    }
}
