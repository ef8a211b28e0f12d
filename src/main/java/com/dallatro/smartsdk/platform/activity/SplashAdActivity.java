/*
 * Pass-through launcher: on creation it starts SmartSdk's main activity class and finishes itself,
 * so it leaves no screen of its own.
 */
package com.dallatro.smartsdk.platform.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dallatro.smartsdk.SmartSdk;

/**
 * @ClassName: SplashAdActivity
 */
public class SplashAdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SmartSdk.getMainActivityClass()));
        finish();
    }
}
