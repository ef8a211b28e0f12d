// Stand-in for the Xiaomi ad mediation SDK (an ad service no package registry serves). No network:
// init succeeds for any app id that is not empty.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static final int ERROR_NO_APP_ID = -1;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        if (appId == null || appId.isEmpty()) {
            listener.onFailed(ERROR_NO_APP_ID);
            return;
        }
        if (config.isDebug()) {
            MLog.d("MiMoNewSdk", "init " + appId + " " + appName);
        }
        listener.onSuccess();
    }
}
