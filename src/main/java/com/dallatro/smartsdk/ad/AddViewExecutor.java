package com.dallatro.smartsdk.ad;

import android.view.View;

/**
 * Implemented by the game: puts the banner or native ad container into its layout.
 */
public interface AddViewExecutor {
    void addView(View view);
}
