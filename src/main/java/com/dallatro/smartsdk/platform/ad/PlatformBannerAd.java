/*
 * Banner ad built on MMAdBanner. init creates a full-size FrameLayout container, starts a preload
 * and begins a 30-second cooldown. showAd adds the container through the executor the first time
 * it passes the cooldown, then shows the loaded banner or loads one and shows it. closeAd shrinks
 * the container to 0x0 instead of removing it, and the next showAd restores the saved size. The
 * flags isAdd, isShow and loadSuccess carry this state between calls, and showAd needs init to
 * have run first.
 */
package com.dallatro.smartsdk.platform.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallatro.smartsdk.ad.AddViewExecutor;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

/**
 * @ClassName: PlatformBannerAd
 */
public class PlatformBannerAd implements IBannerAd {
    private static final String TAG = "SmartSdk_BannerAd";
    private static final String AD_TAG_ID = "YOUR_BANNER_AD_TAG_ID";

    private MMAdBanner mAdBanner;
    private MMBannerAd mBannerAd;
    private MMAdConfig adConfig;
    private MMBannerAd.AdBannerActionListener adBannerActionListener;

    FrameLayout frameLayout;

    ViewGroup.LayoutParams layoutParams;
    /**
     * Start of the wait before a banner may show; it is set in init and again each time a banner
     * is dismissed.
     */
    private long cooldownStartTime = 0;

    /**
     * isAdd means the container has been handed to the executor. isShow means a show, or a load
     * followed by a show, is under way. loadSuccess means mBannerAd holds a loaded banner.
     */
    boolean isAdd = false;
    boolean isShow = false;
    boolean loadSuccess = false;

    @Override
    public void init(Activity activity) {
        Log.d(TAG, "init");
        // Starting the cooldown here means showAd does nothing for the first 30 seconds after
        // init.
        cooldownStartTime = System.currentTimeMillis();
        frameLayout = new FrameLayout(activity);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        mAdBanner = new MMAdBanner(activity.getApplication(), AD_TAG_ID);
        mAdBanner.onCreate();
        adConfig = new MMAdConfig();
        adConfig.supportDeeplink = false;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 360;
        adConfig.viewHeight = 54;

        // The banner renders into frameLayout, so resizing the container hides and restores the
        // ad.
        adConfig.setBannerContainer(frameLayout);
        adConfig.setBannerActivity(activity);

        adBannerActionListener = new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdDismissed() {
                Log.d(TAG, "onAdDismissed");
                // Dismissal restarts the cooldown and clears isShow. The next showAd at least 30
                // seconds later shows the same loaded mBannerAd again.
                cooldownStartTime = System.currentTimeMillis();
                isShow = false;
            }

            @Override
            public void onAdRenderFail(int errorCode, String errorMsg) {
                Log.d(TAG, "onAdRenderFail");
                // A render failure clears isShow but leaves the cooldown alone, so a later showAd
                // can retry at once.
                isShow = false;
            }
        };

        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener(){

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // The first banner in the list is kept. A null or empty list leaves loadSuccess
                // false, and a load error only logs, so showAd then takes its load-and-show path.
                if(ads!=null&&ads.size()>0){
                    mBannerAd=ads.get(0);
                    loadSuccess=true;
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Log.e(TAG, error.errorMessage);
            }
        });
    }

    @Override
    public void showAd(Activity activity, AddViewExecutor executor) {
        Log.d(TAG, "show");
        // Example: after init at t=0, a showAd at t=10 s returns here and one at t=31 s goes on.
        // This early return also skips restoring the container's size.
        if (System.currentTimeMillis() - cooldownStartTime < 30000) return;
        if (!isAdd){
            executor.addView(frameLayout);
            // Saves the params the container has once the executor has added it; closeAd replaces
            // them with 0x0 and the last line here puts them back.
            layoutParams = frameLayout.getLayoutParams();
            isAdd = true;
        }
        if(loadSuccess){
            if(!isShow){
                isShow = true;
                mBannerAd.show(adBannerActionListener);
            }
        } else if (!isShow) {
            // If nothing is loaded yet, this loads again and shows on arrival. isShow is set now, so
            // calls while it loads neither load nor show again; a load without an ad clears it, so
            // the next showAd tries again.
            isShow = true;
            mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener(){

                @Override
                public void onBannerAdLoaded(List<MMBannerAd> ads) {
                    if(ads!=null&&ads.size()>0){
                        loadSuccess=true;
                        mBannerAd=ads.get(0);
                        mBannerAd.show(adBannerActionListener);
                    } else isShow = false;
                }

                @Override
                public void onBannerAdLoadError(MMAdError error) {
                    Log.e(TAG, "onBannerAdLoadError");
                    isShow = false;
                }
            });
        }
        // Runs on every call that passes the cooldown, undoing closeAd's 0x0 size even while a
        // load is still pending.
        frameLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void closeAd(Activity activity) {
        Log.d(TAG, "hide");
        // Only the size changes: the view stays attached and isShow is untouched. A banner still
        // marked as shown is not shown again, but it reappears when showAd restores the size.
        if (isAdd) frameLayout.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
    }
}
