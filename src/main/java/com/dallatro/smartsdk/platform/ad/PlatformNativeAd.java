/*
 * Builds a white, centered, full-screen vertical container in init, points the ad config at it and
 * preloads a template ad. showAd makes the container visible and either replays the cached ad or
 * loads one and shows it on arrival; an empty or failed load hides the container again. closeAd
 * and the ad's dismissal both hide it, and dismissal also clears the cache so the next show starts
 * a fresh load. init must run first, since showAd and closeAd use the container, config and loader
 * it creates.
 */
package com.dallatro.smartsdk.platform.ad;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dallatro.smartsdk.ad.AddViewExecutor;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/**
 * Shows a template ad inside a full-screen white vertical container. The container is handed to
 * the host once and afterwards only shown or hidden, and the first loaded ad is cached for later
 * shows until it is dismissed.
 */
public class PlatformNativeAd implements INativeAd {
    private static final String TAG = "SmartSdk_NativeAd";
    /**
     * First ad of the latest non-empty load; null until a load delivers one, and null again after
     * onAdDismissed.
     */
    private MMTemplateAd mmTemplateAd;
    private MMAdTemplate mmAdTemplate;
    private MMAdConfig adConfig;
    private LinearLayout linearLayout;
    /**
     * Never reset, so the container goes to the executor at most once; closeAd and dismissal touch
     * visibility only after that has happened.
     */
    private boolean isAdd = false;


    @Override
    public void init(Activity activity) {
        Log.d(TAG, "init");
        linearLayout = new LinearLayout(activity);
        // The container fills its parent in both directions.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);

        linearLayout.setOrientation(LinearLayout.VERTICAL);

        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));

        adConfig = new MMAdConfig();


        // Portrait size request, 1080 wide by 1920 tall.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;


        adConfig.setTemplateContainer(linearLayout);

        // The loader is bound to the Application context, not the Activity, and gets onCreate
        // before its first load.
        mmAdTemplate = new MMAdTemplate(activity.getApplication(), "YOUR_NATIVE_AD_TAG_ID");

        mmAdTemplate.onCreate();

        // Preload: a result here is only cached, not shown; if it has not arrived when showAd
        // runs, showAd issues a second load of its own.
        mmAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                // A null or empty list leaves the cache as it was.
                if (ads != null && !ads.isEmpty()) {
                    mmTemplateAd = ads.get(0);
                } else {
                    Log.d(TAG, "没有广告");
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                // 广告加载失败回调
                Log.d(TAG, "加载广告失败" + error.errorMessage);
            }
        });
    }

    @Override
    public void showAd(Activity activity, AddViewExecutor executor) {
        Log.d(TAG, "show");
        if (!isAdd) {
            executor.addView(linearLayout);
            isAdd = true;
        }
        // Made visible before the ad is known, so the container is visible but empty while a load
        // is pending.
        linearLayout.setVisibility(View.VISIBLE);
        // The cached ad is shown again until it is dismissed, which clears it.
        if (mmTemplateAd != null) {
            mmTemplateAd.showAd(templateAdInteractionListener);
        } else {
            mmAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
                @Override
                public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                    if (ads != null && !ads.isEmpty()) {
                        mmTemplateAd = ads.get(0);
                        mmTemplateAd.showAd(templateAdInteractionListener);
                    } else {
                        Log.d(TAG, "没有广告");
                        // Nothing to show, so the container is hidden rather than left blank.
                        linearLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onTemplateAdLoadError(MMAdError error) {
                    // 广告加载失败回调
                    Log.d(TAG, "加载广告失败" + error.errorMessage);
                    linearLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void closeAd(Activity activity) {
        Log.d(TAG, "hide");
        if (isAdd) {
            // The cached ad is kept, so the next showAd replays it without loading.
            linearLayout.setVisibility(View.GONE);
        }
    }


    /**
     * One listener serves both show paths, so dismissal behaves the same whether the ad was cached
     * or just loaded.
     */
    private final MMTemplateAd.TemplateAdInteractionListener templateAdInteractionListener = new MMTemplateAd.TemplateAdInteractionListener() {
        @Override
        public void onAdShow() {
            // 广告物料展示回调
        }

        @Override
        public void onAdClicked() {
            // 广告点击回调
        }

        // Dismissal hides the container but leaves it attached, and drops the spent mmTemplateAd.
        @Override
        public void onAdDismissed() {
            // 广告关闭回调
            mmTemplateAd = null;
            if (isAdd) {
                linearLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAdLoaded() {
            // 广告物料加载完毕回调
        }

        @Override
        public void onError(MMAdError mmAdError) {
            // 广告出错回调
            Log.e(TAG, "onError " + mmAdError.errorMessage);
        }

        @Override
        public void onAdRenderFailed() {
            // 广告渲染失败回调
        }
    };
}
