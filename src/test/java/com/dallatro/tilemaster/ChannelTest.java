/*
 * Tests the channel side of SmartSdk against the MiCommplatform game-center classes: lifecycle
 * forwarding, init, login, logout, pay, exit, and the fail codes the game receives. Answers are
 * checked as GameRecorder lines, each joining a callback's name and arguments with spaces, so
 * tests can compare, split or prefix-match them. Game-center state changed by a test, such as the
 * paid flag, is reset in finally. The last test loads SmartUnionSdk in a separate class loader
 * that hides ChannelUnionSdk.
 */
package com.dallatro.tilemaster;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.dallatro.smartsdk.SmartSdk;
import com.dallatro.smartsdk.channel.union.ChannelUnionSdk;
import com.dallatro.smartsdk.union.OrderInfo;
import com.dallatro.smartsdk.union.RoleInfo;
import com.dallatro.smartsdk.union.SmartUnionSdk;
import com.dallatro.smartsdk.union.UnionSdkCallback;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    private final GameRecorder game = new GameRecorder();
    private Activity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    @Test
    public void lifecycleCallsPassAndOnCreateGivesTheAdsTheirActivity() {
        // Every lifecycle call must pass without throwing. The reward playing before onDestroy
        // shows that onCreate gave the ads their activity.
        SmartSdk.onCreate(activity, null);
        SmartSdk.onStart(activity);
        SmartSdk.onRestart(activity);
        SmartSdk.onResume(activity);
        SmartSdk.onPause(activity);
        SmartSdk.onStop(activity);
        SmartSdk.onNewIntent(activity, new Intent());
        SmartSdk.onActivityResult(activity, 1, Activity.RESULT_OK, null);
        SmartSdk.initAdSdk(activity);
        // Drains the ad load posted by initAdSdk before the show.
        shadowOf(Looper.getMainLooper()).idle();
        SmartSdk.setRewardAdCallback(game);
        SmartSdk.showRewardAd();
        SmartSdk.onDestroy(activity);

        assertEquals(asList("onShow", "onComplete", "onClose"), game.calls);
    }

    @Test
    public void initLoginAndLogoutAnswerTheGame() {
        SmartSdk.initUnionSdk(activity, game);
        SmartSdk.login(activity, game, null);

        assertEquals("initSuccess", game.calls.get(0));
        // Splitting on spaces gives three parts only if the token is non-empty: an empty token
        // leaves a trailing space that GameRecorder trims, which gives two parts.
        String[] login = game.calls.get(1).split(" ");
        assertEquals("loginSuccess", login[0]);
        assertEquals(3, login.length);
        SmartSdk.logout(activity);
        assertEquals("logoutSuccess", game.calls.get(2));
        assertTrue(SmartSdk.channelHasExitDialog());
        assertTrue(SmartSdk.supportRealName());
        // Function 1 is reported unsupported, yet callFunction on it must still return normally.
        // An unknown product key gives "".
        assertFalse(SmartSdk.isFunctionSupported(activity, 1));
        SmartSdk.callFunction(activity, 1);
        assertEquals("", SmartSdk.getProductInfo("price"));
    }

    @Test
    public void loginFailsWhenTheGameCenterRefuses() {
        // The game center is initialized directly, with an empty MiAppInfo and a listener that
        // ignores its results. The test expects login to be refused afterwards, with exactly one
        // loginFail carrying LOGIN_REFUSED.
        MiCommplatform.Init(activity, new MiAppInfo(), new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> list, int code) {
            }

            @Override
            public void onMiSplashEnd() {
            }
        });
        SmartSdk.login(activity, game, null);

        assertEquals(1, game.calls.size());
        assertTrue(game.calls.get(0).startsWith("loginFail " + MiCommplatform.LOGIN_REFUSED));
    }

    @Test
    public void payFailsUnpaidAndSucceedsWhenPaid() {
        OrderInfo order = new OrderInfo();
        order.setCpOrderId("order-7");
        order.setProductId("gems");
        SmartSdk.pay(activity, new RoleInfo(), order, game);
        // The first pay runs unpaid and fails with PAY_UNPAID, while setPaid(true) lets the second
        // succeed. finally resets the flag even if pay throws.
        MiCommplatform.getInstance().setPaid(true);
        try {
            SmartSdk.pay(activity, new RoleInfo(), order, game);
        } finally {
            MiCommplatform.getInstance().setPaid(false);
        }

        assertTrue(game.calls.get(0).startsWith("payFail " + MiCommplatform.PAY_UNPAID));
        // An empty myOrderNo leaves a trailing space that is trimmed away, so order-7 ends the
        // fail line. The success line reads "paySuccess order-7" for the same reason.
        assertTrue(game.calls.get(0).endsWith(" order-7"));
        assertEquals("paySuccess order-7", game.calls.get(1));
    }

    @Test
    public void exitConfirmEndsTheGameAndCancelKeepsIt() {
        SmartSdk.exit(activity, game);
        // Cancel must answer nothing, while confirm answers exitSuccess exactly once.
        pressExitDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(game.calls.isEmpty());

        SmartSdk.exit(activity, game);
        pressExitDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(asList("exitSuccess"), game.calls);
    }

    static void pressExitDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancelAndUnknownResultsReachTheGameAsFailCodes() {
        // Login and pay register game as the pending callbacks; clear then drops any answers they
        // already gave, so only the injected results remain.
        SmartSdk.login(activity, game, null);
        SmartSdk.pay(activity, new RoleInfo(), new OrderInfo(), game);
        game.calls.clear();

        UnionSdkCallback.loginCancel();
        UnionSdkCallback.payCancel("o1", "x");
        UnionSdkCallback.payUnknown("o1", "x");

        // Cancel maps to -20001 and unknown to -20002, with the order ids passed through
        // unchanged.
        assertEquals(asList("loginFail -20001 cancel", "payFail -20001 cancel o1 x",
                "payFail -20002 unknown o1 x"), game.calls);
    }

    @Test
    public void goodsDescriptionPrefixesACountOtherThanOne() {
        OrderInfo order = new OrderInfo();
        order.setProductName("Gem");
        ChannelUnionSdk channel = new ChannelUnionSdk();
        // Before setCount the name stands alone; a count of 3 prefixes it, giving "3Gem".
        assertEquals("Gem", channel.getGoodsDes(order));
        order.setCount(3);
        assertEquals("3Gem", channel.getGoodsDes(order));
    }

    @Test
    public void aMissingChannelClassFallsBackToTheDefaultWithoutExitDialog() throws Exception {
        final ClassLoader parent = SmartUnionSdk.class.getClassLoader();
        // Refuses ChannelUnionSdk, defines SmartUnionSdk and its nested classes itself from the
        // parent's class files, and delegates everything else. Because this loader defines the
        // copy, classes the copy refers to are requested from this loader, so the channel class is
        // missing only for the copy.
        ClassLoader withoutChannel = new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.equals(ChannelUnionSdk.class.getName())) {
                    throw new ClassNotFoundException(name);
                }
                // startsWith also matches nested classes named SmartUnionSdk$..., which must be
                // defined here as well so that they link to the copy.
                if (!name.startsWith(SmartUnionSdk.class.getName())) {
                    return super.loadClass(name, resolve);
                }
                // The lock and the findLoadedClass check keep a class from being defined twice,
                // which defineClass would reject with a LinkageError.
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) {
                        return loaded;
                    }
                    try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
                        byte[] bytes = in.readAllBytes();
                        return defineClass(name, bytes, 0, bytes.length);
                    } catch (java.io.IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            }
        };
        // fresh is a different Class from SmartUnionSdk, with static state of its own, so its
        // methods are reached by reflection. Its instance must report no exit dialog.
        Class<?> fresh = withoutChannel.loadClass(SmartUnionSdk.class.getName());
        Object sdk = fresh.getMethod("getInstance").invoke(null);

        assertFalse((Boolean) fresh.getMethod("channelHasExitDialog").invoke(sdk));
    }
}
