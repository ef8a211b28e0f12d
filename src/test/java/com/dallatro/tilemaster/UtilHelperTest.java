/*
 * Exercises the UtilHelper bridge on a Robolectric-built UnityPlayerActivity, checking what each
 * call leaves behind through Robolectric shadows and the Android log rather than through return
 * values alone. Before each test, setup initializes the helper with that activity and its
 * UnityPlayer view, then reads the shared instance. Shares are read back as started chooser
 * intents, permission prompts as recorded permission requests, and analytics calls as log lines
 * under the tags "ThinkingAnalytics" and "AppsFlyerHelper".
 */
package com.dallatro.tilemaster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.view.ViewGroup;

import com.dallatro.tilemaster.helper.UtilHelper;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UtilHelperTest {
    private Activity activity;
    private UtilHelper helper;

    @Before
    public void initializeHelper() {
        // setup() drives the activity through create, start and resume, so its onCreate has
        // already made a UnityPlayer its content view.
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 of android.R.id.content is the view set by setContentView, which is the
        // UnityPlayer; the cast fails if the activity sets a different content view.
        UtilHelper.Initialize(activity, (UnityPlayer) content.getChildAt(0));
        helper = UtilHelper.getInstance();
    }

    /**
     * Shares are expected to be wrapped in a chooser; this checks that, then returns the inner
     * intent carried in EXTRA_INTENT.
     */
    private static Intent sharedIntent(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Returns the messages logged under one tag, in the order they were logged.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void shakeShareAndPermissionRunOnTheGameActivity() throws Exception {
        // UnityCallShake(200) should return 1, and the shadow vibrator should record a 200 ms
        // vibration.
        assertEquals(1, helper.UnityCallShake(200));
        assertEquals(200, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        helper.NativeShareText("I cleared level 3");
        assertEquals("I cleared level 3",
                sharedIntent(shadowOf(activity).getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT));

        // The file must exist before sharing, since the missing-file test expects nothing to be
        // started.
        File score = new File(activity.getFilesDir(), "score.txt");
        try (FileWriter writer = new FileWriter(score)) {
            writer.write("120");
        }
        helper.shareFile(score.getAbsolutePath());
        Uri uri = sharedIntent(shadowOf(activity).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_STREAM);
        // Pins both the provider authority and the files/ path, so changing either in the provider
        // setup breaks this test.
        assertEquals("content://androidx.multidex.fileprovider/files/score.txt", uri.toString());

        // No storage permission is granted here, so both read and write are expected to be
        // requested together.
        UtilHelper.verifyStoragePermissions(activity);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void nothingIsSharedForAMissingFileNorAskedOnceGranted() {
        helper.shareFile(new File(activity.getFilesDir(), "missing.txt").getAbsolutePath());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Only WRITE is granted, yet no request is expected, so WRITE alone is enough to skip the
        // prompt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UtilHelper.verifyStoragePermissions(activity);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void trackPairsFieldsWithValuesForThinkingDataAndAppsFlyer() throws Exception {
        // Fields and values are split on '|' and paired by position (level=3, score=120), and the
        // sources are split on ','.
        helper.KGTrack("level_up", "level|score", "3|120", "TK,AF");
        helper.setUserProperty("vip", "1");

        List<String> thinking = logs("ThinkingAnalytics");
        String event = thinking.get(0);
        // The track line is logged as "[appId] track level_up {json}", so the JSON starts at the
        // first '{'.
        JSONObject properties = new JSONObject(event.substring(event.indexOf('{')));
        assertTrue(event.contains(" track level_up "));
        assertEquals("3", properties.getString("level"));
        assertEquals("120", properties.getString("score"));
        assertTrue(thinking.get(1).endsWith(" user_set {\"vip\":\"1\"}"));
        assertTrue(logs("AppsFlyerHelper").get(0).startsWith("level_up "));
    }

    @Test
    public void trackSourcesMatchExactly() {
        // With "TK, AF" the second source is " AF", with a leading space; it does not match, so
        // only ThinkingData logs the event.
        helper.KGTrack("level_up", "level", "3", "TK, AF");

        assertEquals(1, logs("ThinkingAnalytics").size());
        assertTrue(logs("AppsFlyerHelper").isEmpty());
    }
}
