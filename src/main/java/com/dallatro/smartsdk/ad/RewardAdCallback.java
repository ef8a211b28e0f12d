/*
 * Game-side listener for reward ad events, stored through SmartAdSdk.setRewardAdCallback.
 */
package com.dallatro.smartsdk.ad;

public interface RewardAdCallback {

    void onShow();//广告刚展示时通知游戏关闭bgm，音效等

    void onComplete();//回调此回调时应该把关闭bgm音效放开

    void onClose(); //广告关闭回调
}
