/*
 * Plays rewarded video ads from the mediation library and reports show, completion and close to
 * the game through SmartSdk's reward callback. init builds one MMAdConfig and preloads an ad. The
 * load listener stores that ad, attaches the interaction listener and sets the inherited
 * isLoadSuccess flag. showAd plays the stored ad when the flag is set; otherwise it sets
 * loadAndShow and starts a load, so the ad plays as soon as it arrives. A close or a play error
 * clears the flag and starts the next load, which keeps one ad preloaded between shows.
 */
package com.dallatro.smartsdk.channel.ad;

import android.app.Activity;
import android.util.Log;

import com.dallatro.smartsdk.SmartSdk;
import com.dallatro.smartsdk.ad.AdConstantIds;
import com.dallatro.smartsdk.ad.BaseChannelRewardAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class ChannelRewardAd extends BaseChannelRewardAd {
    private MMAdRewardVideo mAdRewardVideo;
    private MMAdConfig adConfig;
    private MMRewardVideoAd mmRewardVideoAd;
    /**
     * Kept from init. An ad that plays through loadAndShow is shown in this activity, not in the
     * one passed to showAd.
     */
    private Activity activity;
    /**
     * Set when showAd finds no ad ready, so the next successful load plays at once. Cleared when
     * that load plays.
     */
    private boolean loadAndShow = false;

    @Override
    public void init(Activity activity) {
        Log.d(TAG, "init");
        this.activity = activity;

        mAdRewardVideo = new MMAdRewardVideo(activity.getApplication(), SmartSdk.getParam(AdConstantIds.rewardAdId));

        mAdRewardVideo.onCreate();

        // One config serves every load. It asks for a portrait 1080 by 1920 view and image, a
        // reward count of 10 with the name below, and the fixed user id "default".
        adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 10;
        adConfig.rewardName = "金币";
        adConfig.userId = "default";
        // Gives the library the activity that hosts the video player.
        adConfig.setRewardVideoActivity(activity);
        mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
    }

    @Override
    public void showAd(Activity activity) {
        Log.d(TAG, "show");
        // After a close, the flag stays false until the reload's callback arrives. A showAd in
        // that window sets loadAndShow and starts a second load; the first ad to arrive plays, and
        // a later one only replaces the stored ad.
        if (isLoadSuccess) {
            if (mmRewardVideoAd != null) {
                mmRewardVideoAd.showAd(activity);
            }
        } else {
            loadAndShow = true;
            mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
        }
    }

    private final MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            // A null ad counts as no fill and leaves isLoadSuccess unchanged. A close or a play error
            // clears it and loads the next ad, since a shown ad cannot play again.
            if (mmRewardVideoAd != null) {
                isLoadSuccess = true;
                ChannelRewardAd.this.mmRewardVideoAd = mmRewardVideoAd;
                ChannelRewardAd.this.mmRewardVideoAd.setInteractionListener(rewardVideoAdInteractionListener);
                if (loadAndShow) {
                    loadAndShow = false;
                    ChannelRewardAd.this.mmRewardVideoAd.showAd(activity);
                }
            } else {
                Log.d(TAG, "没有广告");
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            Log.e(TAG, "广告加载报错" + mmAdError.errorMessage);
            // A failed load does not clear loadAndShow, so if a later load succeeds, that ad plays
            // at once.
            isLoadSuccess = false;
        }
    };

    private final MMRewardVideoAd.RewardVideoAdInteractionListener rewardVideoAdInteractionListener = new MMRewardVideoAd.RewardVideoAdInteractionListener() {
        @Override
        public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
            // onShow fires when the video is actually shown, which for a deferred show can be well
            // after showAd returned.
            SmartSdk.getRewardAdCallback().onShow();
        }

        @Override
        public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {

        }

        @Override
        public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
            Log.e(TAG, "onAdError " + mmAdError.errorMessage);
            // The video ends without playing out: the game gets its close, and the next ad loads.
            onAdClosed(mmRewardVideoAd);
        }

        @Override
        public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
            isLoadSuccess = false;
            // The next load starts before the game hears onClose, so preloading is already under
            // way when the game reacts.
            mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
            SmartSdk.getRewardAdCallback().onClose();
        }

        @Override
        public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
            // The game gets onComplete only when the video plays to its end; the skip and reward
            // callbacks below do nothing.
            SmartSdk.getRewardAdCallback().onComplete();
        }

        @Override
        public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {

        }

        @Override
        public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {

        }
    };
}
