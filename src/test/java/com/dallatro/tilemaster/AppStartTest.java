/*
 * Checks app start-up from the manifest. Robolectric creates the PlatformApplication, and the
 * splash activity starts UnityPlayerActivity, finishes itself and logs that the mediation config
 * is initialized. getParam is checked for a prefixed key and for an absent one.
 */
package com.dallatro.tilemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dallatro.smartsdk.SmartSdk;
import com.dallatro.smartsdk.channel.ad.activity.SplashAdActivity;
import com.dallatro.smartsdk.platform.PlatformApplication;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashStartsUnityWithTheManifestConfig() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PlatformApplication);
        // setup() runs the splash through its start-up callbacks. getNextStartedActivity reads the
        // intent the splash started without launching that activity.
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("SmartSdk_adLifeCycle").stream()
                .anyMatch(log -> log.msg.equals("mediation config init success")));
    }

    @Test
    public void getParamStripsThePrefixAndGivesEmptyForAMissingKey() {
        // A missing key gives an empty string, not null.
        assertEquals("YOUR_BANNER_AD_TAG_ID", SmartSdk.getParam("bannerAdId"));
        assertEquals("", SmartSdk.getParam("splashAdId"));
    }
}
