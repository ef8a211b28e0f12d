/*
 * Robolectric tests of the ad facade. Before each test, a Unity activity is built,
 * SmartSdk.onCreate and initAdSdk run, and the main looper is drained so that posted loads finish.
 * GameRecorder keeps the reward callbacks the game receives, and added collects the containers
 * handed to the AddViewExecutor. logged counts exact log lines per tag, which checks ad events
 * that give the game no callback. Time moves either by idling the looper for 30 s or by advancing
 * the system clock directly.
 */
package com.dallatro.tilemaster;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dallatro.smartsdk.CommonSdk;
import com.dallatro.smartsdk.SmartSdk;
import com.dallatro.smartsdk.channel.ad.ChannelBannerAd;
import com.dallatro.smartsdk.channel.ad.ChannelNativeAd;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The channel ads read the time through Robolectric's clock, so the banner's 30 s wait can pass. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.dallatro.smartsdk.channel.ad")
public class AdsTest {
    private final GameRecorder game = new GameRecorder();
    private final List<View> added = new ArrayList<>();
    private Activity activity;

    @Before
    public void startAds() {
        // setup() drives the activity through create, start and resume, so it can host ad views.
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        SmartSdk.onCreate(activity, null);
        SmartSdk.initAdSdk(activity);
        // The tests expect loads started by initAdSdk to complete only when the looper runs;
        // without this idle, isRewardLoaded would not yet be true.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void wait30Seconds() {
        // idleFor advances the looper clock by 30 s and runs every task that falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }

    private static long logged(String tag, String msg) {
        // Counts only exact matches, so a message with extra text around it is not counted.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(msg)).count();
    }

    @Test
    public void loadedAdsAreReportedAndARewardReachesTheGame() {
        assertTrue(SmartSdk.isRewardLoaded());
        assertTrue(SmartSdk.isInterstitialLoaded());

        SmartSdk.setRewardAdCallback(game);
        SmartSdk.showRewardAd();
        SmartSdk.showInterstitialAd();

        // No interstitial callback is set, so only the three reward events appear, in this order.
        assertEquals(asList("onShow", "onComplete", "onClose"), game.calls);
    }

    @Test
    public void eachShownAdIsSpentSoTheNextShowPlaysAFreshOne() {
        SmartSdk.setRewardAdCallback(game);
        SmartSdk.showRewardAd();
        // The idle between the two shows lets the reload after the first show finish, so the
        // second show plays a fresh ad.
        idle();
        SmartSdk.showRewardAd();
        assertEquals(asList("onShow", "onComplete", "onClose", "onShow", "onComplete", "onClose"), game.calls);

        SmartSdk.showInterstitialAd();
        // After the third show no idle runs, so the reload is still pending and
        // isInterstitialLoaded is false. The log check expects that no show ran into a render
        // failure.
        SmartSdk.showInterstitialAd();
        idle();
        SmartSdk.showInterstitialAd();
        assertFalse(SmartSdk.isInterstitialLoaded());
        assertEquals(0, logged("SmartSdk_InterstitialAd", "onAdRenderFail"));
    }

    @Test
    public void aVideoThatCannotPlayStillClosesForTheGame() {
        SmartSdk.setRewardAdCallback(game);
        // Finishing the activity leaves the video unable to play. The game must still receive
        // onClose, and nothing else, so that it can go on.
        activity.finish();
        SmartSdk.showRewardAd();

        assertEquals(asList("onClose"), game.calls);
    }

    @Test
    public void aBannerAskedForWhileLoadingShowsOnce() {
        ChannelBannerAd bannerAd = new ChannelBannerAd();
        bannerAd.init(activity);
        // advanceBy moves the clock past the wait without running looper tasks, so both shows
        // before the idle arrive while the banner is still loading.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        bannerAd.showAd(activity, added::add);
        bannerAd.showAd(activity, added::add);
        idle();
        // After the idle a third request must not show again, so exactly one onAdShow is logged.
        bannerAd.showAd(activity, added::add);

        assertEquals(1, logged("SmartSdk_bannerAd", "onAdShow"));
    }

    @Test
    public void bannerWaits30SecondsAfterInitOrDismissalAndClosesBySize() {
        SmartSdk.showBannerAd(added::add);
        // Less than 30 s have passed since init, so the request adds nothing.
        assertTrue(added.isEmpty());

        wait30Seconds();
        SmartSdk.showBannerAd(added::add);
        ViewGroup banner = (ViewGroup) added.get(0);
        assertEquals(1, banner.getChildCount());

        SmartSdk.closeBannerAd();
        // Closing shrinks the container to width 0 and keeps it in place. The next show restores
        // MATCH_PARENT on that same view, so added still has one entry.
        assertEquals(0, banner.getLayoutParams().width);
        SmartSdk.showBannerAd(added::add);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, banner.getLayoutParams().width);
        assertEquals(1, added.size());

        // Clicking the ad dismisses it and empties the container. A show right after adds nothing,
        // and only after another 30 s does one child return.
        banner.getChildAt(0).performClick();
        SmartSdk.showBannerAd(added::add);
        assertEquals(0, banner.getChildCount());
        wait30Seconds();
        SmartSdk.showBannerAd(added::add);
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void nativeAdHidesOnCloseAndOnDismissal() {
        SmartSdk.showNativeAd(added::add);
        ViewGroup nativeAd = (ViewGroup) added.get(0);
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        assertEquals(1, nativeAd.getChildCount());

        // closeNativeAd hides the container with GONE, and the next show makes the same view
        // VISIBLE again without adding a second one.
        SmartSdk.closeNativeAd();
        assertEquals(View.GONE, nativeAd.getVisibility());
        SmartSdk.showNativeAd(added::add);
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        assertEquals(1, added.size());

        // A click on the ad hides it as well; the idle after the next show lets a reload put one
        // child back.
        nativeAd.getChildAt(0).performClick();
        assertEquals(View.GONE, nativeAd.getVisibility());
        SmartSdk.showNativeAd(added::add);
        idle();
        assertEquals(1, nativeAd.getChildCount());
    }

    @Test
    public void aLoadErrorLeavesTheRewardUnloadedAndHidesTheNativeAdAndARewardAskedForEarlyPlaysOnArrival() {
        // Removing both ids from the shared metaData makes these loads fail. The finally block
        // puts the ids back so that the later steps and other tests see the original config.
        Bundle metaData = CommonSdk.getInstance().metaData;
        String rewardAdId = metaData.getString("smartsdk:rewardAdId");
        String nativeAdId = metaData.getString("smartsdk:nativeAdId");
        metaData.remove("smartsdk:rewardAdId");
        metaData.remove("smartsdk:nativeAdId");
        ChannelNativeAd nativeAd = new ChannelNativeAd();
        try {
            SmartSdk.initAdSdk(activity);
            nativeAd.init(activity);
            idle();
            assertFalse(SmartSdk.isRewardLoaded());
            nativeAd.showAd(activity, added::add);
            idle();
            // Even on a load error the native container is handed to the game, but hidden.
            assertEquals(View.GONE, added.get(0).getVisibility());
        } finally {
            metaData.putString("smartsdk:rewardAdId", rewardAdId);
            metaData.putString("smartsdk:nativeAdId", nativeAdId);
        }

        SmartSdk.setRewardAdCallback(game);
        SmartSdk.initAdSdk(activity);
        // showRewardAd runs before the reload has arrived, so nothing is recorded yet. The request
        // is kept, and the video plays once the idle delivers the load; a reward then counts as
        // loaded again.
        SmartSdk.showRewardAd();
        assertTrue(game.calls.isEmpty());
        idle();

        assertEquals(asList("onShow", "onComplete", "onClose"), game.calls);
        assertTrue(SmartSdk.isRewardLoaded());
    }
}
