/*
 * A static facade routes a game's ad calls to platform implementations that are created by
 * reflection inside one lazily built singleton. The constructor loads the four ad classes by fixed
 * name, and the lifecycle class optionally. onCreate must run before any show or close call,
 * because it stores the Activity those calls post to and initializes every ad. Show and close
 * requests are posted to that Activity's UI thread and then delegated, so callers may use any
 * thread. The reward callback is stored here and read by the reward ad when its events fire.
 */
package com.dallatro.smartsdk.platform.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dallatro.smartsdk.ad.AddViewExecutor;

public class SmartAdSdk {
    Activity activity;
    IBannerAd bannerAd;
    IInterstitialAd interstitialAd;
    IRewardAd rewardAd;
    INativeAd nativeAd;

    RewardAdCallback rewardAdCallback;

    IAdLifeCycle adLifeCycle;

    private static class SingletonHolder {
        /**
         * Built on the first getInstance call; class initialization makes that creation happen
         * once, even across threads.
         */
        private static final SmartAdSdk instance = new SmartAdSdk();
    }

    /**
     * All four lookups share one try block, so the first class that fails to load, instantiate or
     * cast leaves its field and every later field null, and only a stack trace is printed.
     */
    public SmartAdSdk() {
        try {
            bannerAd = (IBannerAd) Class.forName("com.dallatro.smartsdk.platform.ad.PlatformBannerAd").newInstance();
            interstitialAd = (IInterstitialAd) Class.forName("com.dallatro.smartsdk.platform.ad.PlatformInterstitialAd").newInstance();
            rewardAd = (IRewardAd) Class.forName("com.dallatro.smartsdk.platform.ad.PlatformRewardAd").newInstance();
            nativeAd = (INativeAd) Class.forName("com.dallatro.smartsdk.platform.ad.PlatformNativeAd").newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // the lifecycle implementation is optional on some platforms
        try {
            // A failure leaves adLifeCycle null, which each lifecycle forwarder checks before use.
            adLifeCycle = (IAdLifeCycle) Class.forName("com.dallatro.smartsdk.platform.ad.PlatformAdLifeCycle").newInstance();
        } catch (Exception e) {

        }
    }

    public static SmartAdSdk getInstance() {
        return SingletonHolder.instance;
    }


    public static void onApplicationCreate(Application application) {
        if (SmartAdSdk.getInstance().adLifeCycle != null) {
            SmartAdSdk.getInstance().adLifeCycle.onApplicationCreate(application);
        }
    }

    /**
     * Calling it again replaces the stored Activity and initializes every ad a second time.
     */
    public static void onCreate(Activity activity, Bundle savedInstanceState) {
        if (SmartAdSdk.getInstance().adLifeCycle != null) {
            SmartAdSdk.getInstance().adLifeCycle.onCreate(activity, savedInstanceState);
        }
        SmartAdSdk.getInstance().activity = activity;
        SmartAdSdk.getInstance().bannerAd.init(activity);
        SmartAdSdk.getInstance().interstitialAd.init(activity);
        SmartAdSdk.getInstance().rewardAd.init(activity);
        SmartAdSdk.getInstance().nativeAd.init(activity);
    }


    /**
     * Only the lifecycle hook is told; the ads and the stored Activity are kept.
     */
    public static void onDestroy(Activity activity) {
        if (SmartAdSdk.getInstance().adLifeCycle != null) {
            SmartAdSdk.getInstance().adLifeCycle.onDestroy(activity);
        }
    }

    /**
     * Set this before a reward ad can show, since PlatformRewardAd calls the stored callback
     * without a null check.
     */
    public static void setRewardAdCallback(RewardAdCallback rewardAdCallback) {
        SmartAdSdk.getInstance().rewardAdCallback = rewardAdCallback;
    }

    public static RewardAdCallback getRewardAdCallback() {
        return SmartAdSdk.getInstance().rewardAdCallback;
    }

    public static void showBannerAd(AddViewExecutor executor) {
        // runOnUiThread runs the task at once when already on the UI thread, and posts it
        // otherwise.
        SmartAdSdk.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The Activity is read when the task runs, not when it was posted.
                SmartAdSdk.getInstance().bannerAd.showAd(SmartAdSdk.getInstance().activity, executor);
            }
        });
    }

    public static void closeBannerAd() {
        SmartAdSdk.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SmartAdSdk.getInstance().bannerAd.closeAd(SmartAdSdk.getInstance().activity);
            }
        });
    }

    public static void showInterstitialAd() {
        SmartAdSdk.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SmartAdSdk.getInstance().interstitialAd.showAd(SmartAdSdk.getInstance().activity);
            }
        });
    }

    public static void showRewardAd() {
        SmartAdSdk.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SmartAdSdk.getInstance().rewardAd.showAd(SmartAdSdk.getInstance().activity);
            }
        });
    }

    public static void showNativeAd(AddViewExecutor executor) {
        SmartAdSdk.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SmartAdSdk.getInstance().nativeAd.showAd(SmartAdSdk.getInstance().activity, executor);
            }
        });
    }

    public static void closeNativeAd() {
        SmartAdSdk.getInstance().activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SmartAdSdk.getInstance().nativeAd.closeAd(SmartAdSdk.getInstance().activity);
            }
        });
    }


}
