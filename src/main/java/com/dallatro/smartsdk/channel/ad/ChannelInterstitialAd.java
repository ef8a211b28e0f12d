/*
 * Loads and shows portrait full-screen interstitials through the mediation SDK. init builds the
 * loader and config and preloads through preloadListener, which caches the ad and attaches the
 * interaction listener without showing it. showAd shows the cached ad, or, if none is cached,
 * loads one and shows it when it arrives. isLoadSuccess follows mAd: it is set when an ad is
 * cached and cleared when the ad closes. Logging goes straight to Log under this class's own TAG,
 * which hides the one in the base class.
 */
package com.dallatro.smartsdk.channel.ad;

import android.app.Activity;
import android.util.Log;

import com.dallatro.smartsdk.SmartSdk;
import com.dallatro.smartsdk.ad.AdConstantIds;
import com.dallatro.smartsdk.ad.BaseChannelInterstitialAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/**
 * Full-screen portrait interstitial. The loaded ad is cached in mAd for showAd; once it closes,
 * it is dropped and the next one loads.
 */
public class ChannelInterstitialAd extends BaseChannelInterstitialAd {
    private static final String TAG = "SmartSdk_InterstitialAd";

    /**
     * Created in init, so init must run before showAd.
     */
    private MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;
    private MMAdConfig adConfig;

    private MMFullScreenInterstitialAd mAd;
    /**
     * Kept so onAdClosed can reload with the same cache-only behavior used at init.
     */
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener preloadListener;

    @Override
    public void init(Activity activity) {
        Log.d(TAG,"init");
        mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(activity.getApplication(), SmartSdk.getParam(AdConstantIds.interstitialAdId));
        mVerFullScreenInterstitialAd.onCreate();
        adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setInsertActivity(activity);

        mVerFullScreenInterstitialAd.load(adConfig, preloadListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                // A null ad leaves mAd and isLoadSuccess unchanged.
                if (ad == null) {
                    Log.d(TAG,"没有广告");
                    return;
                }
                mAd = ad;
                isLoadSuccess = true;
                // The interaction listener is an instance field set at construction, so it is
                // ready before any ad arrives.
                ad.setInteractionListener(interstitialAdInteractionListener);
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                // A failed preload leaves mAd null, so the next showAd loads on demand.
                Log.d(TAG, "加载广告失败" + error.errorMessage);
            }
        });
    }

    @Override
    public void showAd(final Activity activity) {
        Log.d(TAG, "show");

        if (mAd != null) {
            mAd.showAd(activity);
        } else {

            //没有广告，首先加载广告

            mVerFullScreenInterstitialAd.load(
                    adConfig,
                    new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
                        @Override
                        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                            if (ad == null) {
                                Log.d(TAG, "没有广告");
                                return;
                            }
                            mAd = ad;
                            isLoadSuccess = true;
                            ad.setInteractionListener(interstitialAdInteractionListener);
                            // Unlike the preload, this load shows the ad at once, on the activity
                            // captured from this showAd call.
                            mAd.showAd(activity);
                        }

                        @Override
                        public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                            Log.d(TAG, "加载广告失败" + error.errorMessage);
                        }
                    }
            );

        }
    }

    /**
     * Interaction listener attached to every loaded ad before it shows. A closed ad is spent, so
     * it is dropped and the next one preloads. Render failures are only logged.
     */
    MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener interstitialAdInteractionListener = new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
        @Override
        public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

        }

        @Override
        public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            // Clearing mAd first means a showAd during the reload takes the load-and-show path
            // instead of showing the spent ad.
            mAd = null;
            isLoadSuccess = false;
            mVerFullScreenInterstitialAd.load(adConfig, preloadListener);
        }

        @Override
        public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

        }

        @Override
        public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

        }

        @Override
        public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        }

        @Override
        public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int reason, String msg) {
            // A render failure leaves mAd set and isLoadSuccess true, so the next showAd tries the
            // same ad again.
            Log.e(TAG, "onAdRenderFail");

        }
    };
}
