/*
 * Exercises the SDK's other entry points: InternalSdk with its config and PlatformCallback,
 * PlatformSdk, and the two SmartAdSdk facades in smartsdk.platform.ad and in smartsdk itself. The
 * platform's answers are fed in by calling the static PlatformCallback methods, and the results
 * are checked as GameRecorder lines. Every test first runs onApplicationCreate with
 * UnityPlayerActivity and the same false flag that SmartSdk.initConfig passes.
 */
package com.dallatro.tilemaster;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.dallatro.smartsdk.bean.OrderInfo;
import com.dallatro.smartsdk.core.InternalSdk;
import com.dallatro.smartsdk.platform.PlatformCallback;
import com.dallatro.smartsdk.platform.PlatformSdk;
import com.dallatro.smartsdk.platform.ad.PlatformRewardAd;
import com.dallatro.smartsdk.platform.ad.SmartAdSdk;
import com.dallatro.smartsdk.union.RoleInfo;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OtherVersionsTest {
    private final GameRecorder game = new GameRecorder();
    private final InternalSdk sdk = InternalSdk.getInstance();
    private Activity activity;

    @Before
    public void startPlatform() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        sdk.onApplicationCreate(activity.getApplication(), UnityPlayerActivity.class, false);
    }

    @Test
    public void internalSdkReadsItsConfigAndRelaysThePlatformAnswers() {
        assertEquals("YOUR_MI_APP_ID", sdk.getConfig("appId"));
        // A key missing from the config gives "", not null.
        assertEquals("", sdk.getConfig("channelName"));

        sdk.init(activity, game);
        // Each static PlatformCallback call must reach the callback that the preceding sdk call
        // registered, so init, login and exit are each answered in turn.
        PlatformCallback.initSuccess();
        sdk.login(activity, game, null);
        // The relayed line keeps the user id and the token and drops the middle argument, giving
        // "loginSuccess u1 t1".
        PlatformCallback.loginSuccess("u1", "player", "t1");
        sdk.exit(activity, game);
        ChannelTest.pressExitDialog(AlertDialog.BUTTON_POSITIVE);

        assertEquals(asList("initSuccess", "loginSuccess u1 t1", "exitSuccess"), game.calls);
    }

    @Test
    public void platformCancelAndUnknownResultsReachTheGameAsFailCodes() {
        sdk.login(activity, game, null);
        sdk.pay(activity, new RoleInfo(), new OrderInfo(), game);

        PlatformCallback.loginCancel();
        PlatformCallback.payCancel("o1", "x");
        PlatformCallback.payUnknown("o1", "x");

        // The same codes as on the channel side: -20001 for cancel and -20002 for unknown.
        assertEquals(asList("loginFail -20001 cancel", "payFail -20001 cancel o1 x",
                "payFail -20002 unknown o1 x"), game.calls);
    }

    @Test
    public void platformGoodsDescriptionPrefixesACountOtherThanOne() {
        OrderInfo order = new OrderInfo();
        order.setGoodsName("Gold");
        // The same count rule applies to the bean OrderInfo, whose name is set through
        // setGoodsName.
        assertEquals("Gold", new PlatformSdk().getGoodsDes(order));
        order.setCount(5);
        assertEquals("5Gold", new PlatformSdk().getGoodsDes(order));
    }

    @Test
    public void bothOtherAdFacadesDeliverRewardEventsToTheCallbackTheGameSet() {
        GameRecorder rootGame = new GameRecorder();
        // This is the platform.ad facade. The root SmartAdSdk instead takes its callback in init.
        // The test expects each facade to keep its own callback, so game and rootGame each get
        // exactly one set of events.
        SmartAdSdk.onCreate(activity, null);
        shadowOf(Looper.getMainLooper()).idle();

        SmartAdSdk.setRewardAdCallback(game);
        SmartAdSdk.showRewardAd();
        com.dallatro.smartsdk.SmartAdSdk.init(activity, rootGame);
        shadowOf(Looper.getMainLooper()).idle();
        com.dallatro.smartsdk.SmartAdSdk.showRewardAd();

        assertEquals(asList("onShow", "onComplete", "onClose"), game.calls);
        assertEquals(asList("onShow", "onComplete", "onClose"), rootGame.calls);
    }

    @Test
    public void platformAdsAreSpentOnceShownSoTheNextShowPlaysAFreshOne() {
        SmartAdSdk.setRewardAdCallback(game);
        // The callback is set before onCreate here, and it must still receive the events.
        SmartAdSdk.onCreate(activity, null);
        shadowOf(Looper.getMainLooper()).idle();
        SmartAdSdk.showRewardAd();
        // The idle lets the spent reward reload before the second show. The interstitial check
        // expects no render failure to be logged for either show.
        shadowOf(Looper.getMainLooper()).idle();
        SmartAdSdk.showRewardAd();
        assertEquals(asList("onShow", "onComplete", "onClose", "onShow", "onComplete", "onClose"), game.calls);

        SmartAdSdk.showInterstitialAd();
        shadowOf(Looper.getMainLooper()).idle();
        SmartAdSdk.showInterstitialAd();
        assertTrue(ShadowLog.getLogsForTag("SmartSdk_InterstitialAd").stream().noneMatch(log -> log.msg.equals("onAdRenderFail")));
    }

    @Test
    public void aPlatformVideoAskedForBeforeItLoadedPlaysOnceEvenWhenInitRunsAgain() {
        PlatformRewardAd rewardAd = new PlatformRewardAd();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        SmartAdSdk.setRewardAdCallback(game);
        looper.idle();
        // showAd comes right after init, before any load task has run. runOneTask runs a single
        // posted task, and the test expects two to be enough to deliver all three events.
        rewardAd.init(activity);
        rewardAd.showAd(activity);
        looper.runOneTask();
        looper.runOneTask();
        assertEquals(asList("onShow", "onComplete", "onClose"), game.calls);

        // A second init reloads the ad but must not replay the request that was already served, so
        // the count stays at 3.
        rewardAd.init(activity);
        looper.idle();
        assertEquals(3, game.calls.size());
    }
}
