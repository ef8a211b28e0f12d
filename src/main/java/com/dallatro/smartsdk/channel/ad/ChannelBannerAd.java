/*
 * Shows a single banner inside a full-size FrameLayout container that the game adds once through
 * an executor. init starts a cooldown clock, builds the banner loader and its config, and preloads
 * an ad. showAd does nothing until 30 seconds have passed since init or the last dismissal; after
 * that it shows the cached ad, or loads one and shows it when it arrives. closeAd hides the banner
 * by shrinking the container to 0x0, and the next showAd restores the saved size, while isShow
 * allows only one show in flight at a time.
 */
package com.dallatro.smartsdk.channel.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallatro.smartsdk.SmartSdk;
import com.dallatro.smartsdk.ad.AdConstantIds;
import com.dallatro.smartsdk.ad.AddViewExecutor;
import com.dallatro.smartsdk.ad.BaseChannelBannerAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class ChannelBannerAd extends BaseChannelBannerAd {

    private long cooldownStartTime = 0;

    private MMAdBanner mAdBanner;
    private MMAdConfig adConfig;

    FrameLayout frameLayout;
    ViewGroup.LayoutParams layoutParams;

    @Override
    public void init(final Activity activity) {
        dLog("init");
        // Because the clock starts here, showAd also waits 30 seconds after init, not only after a
        // dismissal.
        cooldownStartTime = System.currentTimeMillis();

        frameLayout = new FrameLayout(activity);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mAdBanner = new MMAdBanner(activity.getApplication(), SmartSdk.getParam(AdConstantIds.bannerAdId));
        mAdBanner.onCreate();
        adConfig = new MMAdConfig();
        adConfig.supportDeeplink = false;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 360;
        adConfig.viewHeight = 54;
        adConfig.setBannerContainer(frameLayout);
        adConfig.setBannerActivity(activity);

        // Shared by every show of the cached ad. A dismissal restarts the cooldown, and both a
        // dismissal and a render failure clear isShow so a later showAd can show again.
        adBannerActionListener = new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {

            dLog("onAdShow");
            }

            @Override
            public void onAdClicked() {

            dLog("onAdClicked");
            }

            @Override
            public void onAdDismissed() {

            dLog("onAdDismissed");
                cooldownStartTime = System.currentTimeMillis();

                isShow = false;
            }

            @Override
            public void onAdRenderFail(int reason, String msg) {
            dLog("onAdRenderFail");

                isShow = false;
            }
        };

        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                if (ads != null && ads.size() > 0) {
                    mBannerAd = ads.get(0);
                    loadSuccess = true;
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                // A failed preload leaves loadSuccess false, so the first showAd after the
                // cooldown loads on demand.
                eLog(error.errorMessage);
            }
        });
    }

    private MMBannerAd mBannerAd;
    private MMBannerAd.AdBannerActionListener adBannerActionListener;

    boolean isAdd = false;
    boolean isShow = false;

    /**
     * Once true it stays true, so later shows reuse the same cached ad object instead of loading a
     * new one.
     */
    boolean loadSuccess = false;

    @Override
    public void showAd(final Activity activity, final AddViewExecutor executor) {
        dLog("show");
        // Example: if the ad was dismissed at 100000 ms, a call at 120000 sees 20000 < 30000 and
        // returns, while a call at 131000 proceeds. This return comes before the container is
        // added.
        if(System.currentTimeMillis() - cooldownStartTime < 30 * 1000){//30秒之后才能再显示
            return;
        }
        if(!isAdd){
            executor.addView(frameLayout);
            layoutParams = frameLayout.getLayoutParams();
            isAdd = true;
        }

        if(loadSuccess){
            if(!isShow) {
                isShow = true;
                mBannerAd.show(adBannerActionListener);
            }
        } else if (!isShow) {
            // Nothing loaded yet: load, then show as soon as the first ad arrives. isShow is set now,
            // so calls while it loads neither load nor show again; a load without an ad clears it.
            isShow = true;
            mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
                @Override
                public void onBannerAdLoaded(List<MMBannerAd> ads) {
                    if (ads != null && ads.size() > 0) {
                        loadSuccess = true;
                        mBannerAd = ads.get(0);
                        mBannerAd.show(adBannerActionListener);
                    } else isShow = false;
                }

                @Override
                public void onBannerAdLoadError(MMAdError error) {
                    eLog("onBannerAdLoadError");
                    isShow = false;
                }
            });
        }

        // Undoes the 0x0 size set by closeAd. closeAd leaves isShow untouched, so after a close
        // without a dismissal this only restores the size and does not call show again.
        frameLayout.setLayoutParams(layoutParams);

    }

    @Override
    public void closeAd(Activity activity) {
        dLog("hide");
        if(isAdd) {
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
        }
    }
}
