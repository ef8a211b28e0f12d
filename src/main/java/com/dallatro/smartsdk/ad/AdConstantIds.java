/*
 * Key names for ad settings. The channel ad classes pass them to SmartSdk.getParam to fetch the
 * matching manifest value, for example bannerAdId for the banner placement and appName for SDK
 * start-up.
 */
package com.dallatro.smartsdk.ad;

public class AdConstantIds {

    public static final String appDesc = "appDesc";

    public static final String appName = "appName";
    /**
     * 插屏：
     */
    public static final String interstitialAdId = "interstitialAdId";

    /**
     * 视频插屏
     */
    public static final String interstitialVideoAdId = "interstitialVideoAdId";

    /**
     * 激励视频：
     */
    public static final String rewardAdId = "rewardAdId";

    /**
     * 横幅：
     */
    public static final String bannerAdId = "bannerAdId";

    /**
     * 闪屏：
     */
    public static final String splashAdId = "splashAdId";

    /**
     * 原生模板：
     */
    public static final String nativeAdId = "nativeAdId";

}
