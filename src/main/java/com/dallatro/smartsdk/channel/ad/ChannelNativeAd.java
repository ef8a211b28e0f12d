/*
 * Shows a full-screen template ad from the mediation library inside a white, vertical LinearLayout
 * that this class owns. init builds the container, points the ad config at it and preloads one ad
 * into mmTemplateAd. showAd hands the container to the AddViewExecutor once, makes it visible, and
 * either shows the cached ad or loads one and shows it when it arrives. Dismissing an ad clears
 * the cache and hides the container without detaching it. init must run before showAd or closeAd,
 * because both use the container and the template built there.
 */
package com.dallatro.smartsdk.channel.ad;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dallatro.smartsdk.SmartSdk;
import com.dallatro.smartsdk.ad.AdConstantIds;
import com.dallatro.smartsdk.ad.AddViewExecutor;
import com.dallatro.smartsdk.ad.BaseChannelNativeAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

public class ChannelNativeAd extends BaseChannelNativeAd {
    private static final String TAG = "SmartSdk_NativeAd";
    /**
     * Records whether the container has been given to the AddViewExecutor. Nothing sets it back to
     * false, so the view is added at most once per instance, and closeAd checks it before hiding.
     */
    private boolean isAdd=false;
    private MMAdTemplate mmAdTemplate;
    /**
     * The ad that is ready to show. A load callback fills it and dismissal sets it to null; while
     * it is null, the next showAd must load an ad first.
     */
    private MMTemplateAd mmTemplateAd;
    private MMAdConfig adConfig;
    private LinearLayout linearLayout;

    @Override
    public void init(Activity activity) {
        Log.d(TAG, "init");

        linearLayout = new LinearLayout(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));

        // Asks for a portrait image 1080 wide by 1920 tall. Every ad from this template is
        // rendered into linearLayout.
        adConfig = new MMAdConfig();
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.setTemplateContainer(linearLayout);

        mmAdTemplate = new MMAdTemplate(activity.getApplication(), SmartSdk.getParam(AdConstantIds.nativeAdId));

        // onCreate runs once here, before the preload below and before any load that showAd
        // starts.
        mmAdTemplate.onCreate();

        // Preload: only the first ad in the list is cached. A null or empty list, or a load error,
        // is just logged and leaves mmTemplateAd null, so the first showAd falls back to loading.
        mmAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                if (list != null && !list.isEmpty())
                    mmTemplateAd = list.get(0);
                else Log.d(TAG, "没有广告");
            }

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                Log.d(TAG, "加载广告失败" + mmAdError.errorMessage);
            }
        });
    }

    @Override
    public void showAd(Activity activity, AddViewExecutor addViewExecutor) {
        Log.d(TAG, "show");
        // Only the first call attaches the container; later calls just make it visible again.
        if (!isAdd) {
            addViewExecutor.addView(linearLayout);
            isAdd = true;
        }

        // The container becomes visible before any ad exists. If the load below finds no ad or
        // fails, its callbacks set it back to GONE.
        linearLayout.setVisibility(View.VISIBLE);

        // A cached ad is shown until it is dismissed. Without one, the ad is loaded and shown as soon
        // as it arrives; if none comes, the container is hidden again.
        if (mmTemplateAd != null)
            mmTemplateAd.showAd(templateAdInteractionListener);
        else mmAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> mmTemplateAds) {
                // The new ad is cached before it is shown, so the dismiss listener can clear it
                // later.
                if (mmTemplateAds != null && !mmTemplateAds.isEmpty()) {
                    mmTemplateAd = mmTemplateAds.get(0);
                    mmTemplateAd.showAd(templateAdInteractionListener);
                } else {
                    Log.d(TAG, "没有广告");
                    linearLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                Log.d(TAG, "加载广告失败" + mmAdError.errorMessage);
                linearLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void closeAd(Activity activity) {
        Log.d(TAG, "hide");
        // Only the container is hidden; mmTemplateAd is kept. If the ad was not dismissed, the
        // next showAd shows that same cached ad again.
        if (isAdd)
            linearLayout.setVisibility(View.GONE);
    }

    /**
     * One listener instance is shared by every ad shown, whether cached or freshly loaded. Only
     * dismissal and error do anything.
     */
    private final MMTemplateAd.TemplateAdInteractionListener templateAdInteractionListener = new MMTemplateAd.TemplateAdInteractionListener() {
        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdShow() {

        }

        @Override
        public void onAdDismissed() {
            // Hides the container but leaves it attached. The dismissed ad is spent, so the next
            // showAd loads a fresh one.
            mmTemplateAd = null;
            if (isAdd)
                linearLayout.setVisibility(View.GONE);
        }

        @Override
        public void onAdClicked() {

        }

        @Override
        public void onAdRenderFailed() {

        }

        @Override
        public void onError(MMAdError mmAdError) {
            // Errors are only logged; the container's visibility and the cached ad stay as they
            // are.
            Log.e(TAG, "onError " + mmAdError.errorMessage);
        }
    };
}
