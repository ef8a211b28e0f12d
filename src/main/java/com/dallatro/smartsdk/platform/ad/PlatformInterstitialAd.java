/*
 * Full-screen interstitial built on MMAdFullScreenInterstitial. init sets up a 1080x1920 config
 * and preloads one ad into mAd. showAd shows that ad, or, if none is held, loads one and shows it
 * as soon as it arrives. When a shown ad closes, the interaction listener clears mAd and starts
 * the next preload with the stored preload listener. init must run before showAd, since both the
 * loader and the config are created there.
 */
package com.dallatro.smartsdk.platform.ad;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/**
 * @ClassName: PlatformInterstitialAd
 */
public class PlatformInterstitialAd implements IInterstitialAd {
    private static final String TAG = "SmartSdk_InterstitialAd";
    private static final String VER_AD_TAG_ID = "YOUR_INTERSTITIAL_AD_TAG_ID";
    /**
     * Holds the last loaded ad until it closes, or null until a load delivers one.
     */
    private MMFullScreenInterstitialAd mAd;
    /**
     * Stored so onAdClosed can reuse it; it keeps the loaded ad without showing it.
     */
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener preloadListener;

    private MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;
    private MMAdConfig adConfig;

    @Override
    public void init(Activity activity) {
        Log.d(TAG, "init");
        mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(activity.getApplication(), VER_AD_TAG_ID);
        mVerFullScreenInterstitialAd.onCreate();
        adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // The config is tied to the activity passed to init, and the loads in showAd and
        // onAdClosed reuse this same config.
        adConfig.setInsertActivity(activity);
        // The assignment inside the argument stores the listener before load runs, so onAdClosed
        // can always reuse it.
        mVerFullScreenInterstitialAd.load(adConfig, preloadListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                // A null ad or a load error leaves mAd unset, so the next showAd loads on demand.
                if(ad == null){
                    Log.d(TAG, "没有广告");
                    return;
                }
                mAd = ad;
                // Attaching the listener lets onAdClosed clear mAd and start the next preload. It
                // is a field initialised at construction, so it already exists when init runs.
                ad.setInteractionListener(interstitialAdInteractionListener);
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                Log.d(TAG, "加载广告失败" + error.errorMessage);
            }
        });
    }

    @Override
    public void showAd(final Activity activity) {
        Log.d(TAG, "show");
        // mAd is cleared when the shown ad closes, and the next one preloads.
        if (mAd != null) {
            mAd.showAd(activity);
        } else {
            // On-demand path: the ad is shown as soon as it loads, using the activity from this
            // call. A null ad or a load error shows nothing and leaves mAd null.
            mVerFullScreenInterstitialAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                @Override
                public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                    if(ad == null){
                        Log.d(TAG, "没有广告");
                        return;
                    }
                    mAd = ad;
                    // Attaching the same listener keeps the close-then-preload cycle going for ads
                    // loaded here too.
                    ad.setInteractionListener(interstitialAdInteractionListener);
                    mAd.showAd(activity);
                }

                @Override
                public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                    Log.d(TAG, "加载广告失败" + error.errorMessage);
                }
            });
        }
    }

    /**
     * 插屏广告展示后的交互回调
     */
    MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener interstitialAdInteractionListener =
            new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                @Override
                public void onAdClicked(MMFullScreenInterstitialAd mmAd) {
                    //广告被点击
                }

                @Override
                public void onAdShown(MMFullScreenInterstitialAd mmAd) {
                    // 广告展示
                }
                @Override
                public void onAdClosed(MMFullScreenInterstitialAd mmAd) {
                    //广告被关闭
                    mAd = null;
                    // Reuses preloadListener, so the next ad is stored for the following showAd
                    // instead of being shown now.
                    mVerFullScreenInterstitialAd.load(adConfig, preloadListener);
                }
                @Override
                public void onAdVideoComplete(MMFullScreenInterstitialAd mmAd) {
                    // 视频播放完毕（仅对于视频广告）
                }

                @Override
                public void onAdVideoSkipped(MMFullScreenInterstitialAd mmAd) {
                    // 跳过视频（仅对于视频广告）
                }
                @Override
                public void onAdRenderFail(MMFullScreenInterstitialAd mmAd, int errorCode, String errorMsg) {
                    // A render failure only logs and mAd keeps this ad, so the next showAd tries
                    // to show it again instead of loading a new one.
                    Log.e(TAG,"onAdRenderFail");
                }
            };
}
