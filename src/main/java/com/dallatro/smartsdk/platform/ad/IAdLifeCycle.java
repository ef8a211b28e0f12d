/*
 * Hooks an ad implementation receives: application creation, activity creation with its saved
 * state, and activity destruction.
 */
package com.dallatro.smartsdk.platform.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * @ClassName: IAdLifeCycle
 */
public interface IAdLifeCycle {
    public void onApplicationCreate(Application application);
    public void onCreate(Activity activity, Bundle savedInstanceState);
    public void onDestroy(Activity activity);
}
