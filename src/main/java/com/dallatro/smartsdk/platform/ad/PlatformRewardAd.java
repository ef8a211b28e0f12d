package com.dallatro.smartsdk.platform.ad;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * Preloads a rewarded video in init. Shown, completed and closed events are forwarded to
 * SmartAdSdk's reward callback, and an error as a close; click, reward and skip are not.
 */
public class PlatformRewardAd implements IRewardAd {
    private static final String TAG = "SmartSdk_RewardAd";
    private MMAdRewardVideo mAdRewardVideo;
    private static final String AD_VER_TAG_ID = "YOUR_REWARD_AD_TAG_ID";
    private MMAdConfig adConfig;
    private MMRewardVideoAd mmRewardVideoAd;
    private boolean loadAndShow = false;
    private boolean loadSuccess = false;
    /**
     * Kept from init because a video requested before it finished loading is shown on this
     * activity, not on the one passed to showAd.
     */
    private Activity activity;

    @Override
    public void init(Activity activity) {
        Log.d(TAG, "init");
        this.activity = activity;
        mAdRewardVideo = new
                MMAdRewardVideo(activity.getApplication(), AD_VER_TAG_ID);
        mAdRewardVideo.onCreate();
        adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true; // 支持调起 deep link 拉起第三方 app
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        // The view is 1080 × 16 / 9 = 1920 high.
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920; // 宽度的 16/9 倍
        // 激励验证参数
        adConfig.rewardCount = 10;
        adConfig.rewardName = "金币";
        adConfig.userId = "default";
        adConfig.setRewardVideoActivity(activity);
        // 广告加载
        mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
    }

    @Override
    public void showAd(Activity activity) {
        Log.d(TAG, "show");
        // A close or a play error clears loadSuccess and loads the next video, since a shown one
        // cannot play again.
        if (loadSuccess) {
            if (mmRewardVideoAd != null) {
                mmRewardVideoAd.showAd(activity);
            }
        } else {
            // The next successful load shows its video immediately and clears this flag.
            loadAndShow = true;
            mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
        }
    }

    private final MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            Log.e(TAG, "广告加载报错" + mmAdError.errorMessage);
            // Makes the next showAd request a fresh load.
            loadSuccess = false;
        }

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            // A null ad is treated as no fill and leaves loadSuccess unchanged.
            if (mmRewardVideoAd != null) {
                loadSuccess = true;
                PlatformRewardAd.this.mmRewardVideoAd = mmRewardVideoAd;
                // Attached before any show, so the show, complete and close events reach the
                // reward callback.
                PlatformRewardAd.this.mmRewardVideoAd.setInteractionListener(rewardVideoAdInteractionListener);
                if (loadAndShow) {
                    loadAndShow = false;
                    PlatformRewardAd.this.mmRewardVideoAd.showAd(activity);
                }
            } else {
                Log.d(TAG, "没有广告");
            }
        }
    };
    private final MMRewardVideoAd.RewardVideoAdInteractionListener rewardVideoAdInteractionListener = new MMRewardVideoAd.RewardVideoAdInteractionListener() {
        @Override
        public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
            // 广告关闭按钮点击回调
            loadSuccess = false;
            mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
            SmartAdSdk.getRewardAdCallback().onClose();
        }

        @Override
        public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
            // 广告点击回调
        }

        @Override
        public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
            // 广告达到激励条件回调
        }

        @Override
        public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
            // 广告完播回调
            SmartAdSdk.getRewardAdCallback().onComplete();
        }

        @Override
        public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
            // 广告激励视频跳过回调
        }

        @Override
        public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
            // 广告展示物料回调
            SmartAdSdk.getRewardAdCallback().onShow();
        }

        @Override
        public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
            // 广告出错回调
            Log.e(TAG, "onAdError " + mmAdError.errorMessage);
            // The video ends without playing out: the game gets its close, and the next one loads.
            onAdClosed(mmRewardVideoAd);
        }
    };
}
