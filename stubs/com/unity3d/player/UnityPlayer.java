// Stand-in for the Unity engine's player view, where the game would draw: a plain FrameLayout
// filled with one solid colour.
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(0xFF2E7D32);
    }
}
