/*
 * Runs the app the way Android and a Unity game would and prints a transcript instead of
 * asserting. step prints a heading, runs one action and drains the main looper. It then prints
 * only the log lines and game answers added since the previous step, using printedLogs and
 * printedCalls as cursors into ShadowLog and GameRecorder. The splash's next intent builds the
 * UnityPlayerActivity, whose content view receives the ad containers through addToGame, and
 * printLayout lists its children. Vibration and sharing are read back from Robolectric's shadows.
 */
package com.dallatro.tilemaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatro.smartsdk.SmartSdk;
import com.dallatro.smartsdk.ad.AddViewExecutor;
import com.dallatro.smartsdk.channel.ad.activity.SplashAdActivity;
import com.dallatro.smartsdk.union.OrderInfo;
import com.dallatro.smartsdk.union.RoleInfo;
import com.dallatro.tilemaster.helper.UtilHelper;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The start, not a test: Android (here Robolectric) launches the app from its manifest, and the
 * Unity game's C# calls into the Java side are played here in the order a game makes them. Each
 * answer the game gets, each view added to it, each activity started and each log line is printed.
 * Run: mvn test -Dtest=UnityHostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.dallatro.smartsdk.channel.ad")
public class UnityHostExample {
    /** Log tags of Android and Robolectric themselves, left out of the printout. */
    private static final Set<String> FRAMEWORK_TAGS =
            new HashSet<>(Arrays.asList("LifecycleMonitor", "OverlayConfig", "WindowOnBackDispatcher"));
    private final GameRecorder game = new GameRecorder();
    /**
     * The number of log lines and game calls already printed, so each step prints only the new
     * ones.
     */
    private int printedLogs;
    private int printedCalls;

    private void step(String what, Runnable action) {
        System.out.println("== " + what);
        action.run();
        // Runs everything the action posted, such as ad loads and dialog clicks, so that its
        // effects print under this step's heading.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // Logs accumulate across steps; the loop resumes at the first line the previous step did
        // not print.
        for (; printedLogs < logs.size(); printedLogs++) {
            ShadowLog.LogItem log = logs.get(printedLogs);
            if (!FRAMEWORK_TAGS.contains(log.tag)) {
                System.out.println("   log " + log.tag + ": " + log.msg);
            }
        }
        for (; printedCalls < game.calls.size(); printedCalls++) {
            System.out.println("   game <- " + game.calls.get(printedCalls));
        }
    }

    private static void printLayout(ViewGroup content) {
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // A child whose first child is a TextView is labelled with that text; any other child
            // prints only its class name.
            String shows = child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof TextView
                    ? " showing \"" + ((TextView) ((ViewGroup) child).getChildAt(0)).getText() + "\"" : "";
            System.out.println("   game layout: " + child.getClass().getSimpleName() + shows);
        }
    }

    @Test
    public void run() {
        // The action is empty: this step prints the logs written while Robolectric created the
        // application from the manifest.
        step("Android creates the application", () -> { });
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("== Android launches " + splash.getClass().getName());
        System.out.println("   started " + next.getComponent().getClassName() + ", splash finishing: " + splash.isFinishing());
        // Building with next starts the activity from the intent the splash sent.
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class, next).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Containers added through this executor are appended to the content view, so the
        // UnityPlayer stays at index 0.
        AddViewExecutor addToGame = content::addView;
        printLayout(content);

        step("SmartSdk.onCreate", () -> SmartSdk.onCreate(activity, null));
        step("SmartSdk.initUnionSdk", () -> SmartSdk.initUnionSdk(activity, game));
        step("SmartSdk.login", () -> SmartSdk.login(activity, game, null));
        step("SmartSdk.logout", () -> SmartSdk.logout(activity));
        step("SmartSdk.initAdSdk", () -> SmartSdk.initAdSdk(activity));
        step("SmartSdk.setRewardAdCallback, isRewardLoaded", () -> {
            SmartSdk.setRewardAdCallback(game);
            System.out.println("   isRewardLoaded: " + SmartSdk.isRewardLoaded());
        });
        // The reward loaded during an earlier step's idle, so onShow, onComplete and onClose print
        // under this heading.
        step("SmartSdk.showRewardAd", SmartSdk::showRewardAd);
        step("SmartSdk.showInterstitialAd", SmartSdk::showInterstitialAd);
        step("SmartSdk.showNativeAd", () -> SmartSdk.showNativeAd(addToGame));
        printLayout(content);
        step("30 s later (the banner's wait), SmartSdk.showBannerAd", () -> {
            // The clock moves 30 s inside the step, before the request, so the banner's wait after
            // init has passed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            SmartSdk.showBannerAd(addToGame);
        });
        printLayout(content);
        step("SmartSdk.pay", () -> {
            OrderInfo order = new OrderInfo();
            order.setCpOrderId("order-1");
            order.setProductId("gems_60");
            order.setProductName("Gems");
            SmartSdk.pay(activity, new RoleInfo(), order, game);
        });
        // The content's first child is the UnityPlayer, placed there before any ad container was
        // appended.
        step("UtilHelper.Initialize", () -> UtilHelper.Initialize(activity, (UnityPlayer) content.getChildAt(0)));
        step("UtilHelper.KGTrack", () -> UtilHelper.getInstance().KGTrack("level_up", "level|score", "3|120", "TK,AF"));
        step("UtilHelper.setUserProperty", () -> UtilHelper.getInstance().setUserProperty("vip", "1"));
        step("UtilHelper.UnityCallShake", () -> {
            UtilHelper.getInstance().UnityCallShake(200);
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            // The vibrator shadow reports the duration last requested, 200 ms here.
            System.out.println("   vibrating for " + shadowOf(vibrator).getMilliseconds() + " ms");
        });
        step("UtilHelper.NativeShareText", () -> {
            UtilHelper.getInstance().NativeShareText("I cleared level 3!");
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            // The started activity is a chooser; the intent it offers sits in EXTRA_INTENT and
            // carries the text in EXTRA_TEXT.
            Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("   started " + chooser.getAction() + " for " + shared.getAction()
                    + " \"" + shared.getStringExtra(Intent.EXTRA_TEXT) + "\"");
        });
        step("SmartSdk.exit, the player confirms", () -> {
            SmartSdk.exit(activity, game);
            // The exit dialog is the latest one shown. Clicking its positive button confirms, and
            // the idle in step then prints exitSuccess.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            System.out.println("   exit dialog showing: " + dialog.isShowing());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        });
    }
}
