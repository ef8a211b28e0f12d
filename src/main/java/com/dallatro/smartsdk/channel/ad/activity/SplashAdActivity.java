/*
 * Sends the user straight to the game's main activity, whose class comes from SmartSdk, and
 * finishes itself so it does not stay in the back stack.
 */
package com.dallatro.smartsdk.channel.ad.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dallatro.smartsdk.SmartSdk;

public class SplashAdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SmartSdk.getMainActivityClass()));
        finish();
    }
}
