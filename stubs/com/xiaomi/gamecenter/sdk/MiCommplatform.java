// Stand-in for the Xiaomi game center SDK's entry point (sign-in, billing and exit dialog service),
// which no package registry serves. No network: answers are computed from the calls it gets, and
// billing answers unpaid unless a test's own call to setPaid says otherwise.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.UUID;

public class MiCommplatform {
    /** Exit codes: the player confirmed leaving the game, or cancelled the dialog. */
    public static final int EXIT_CONFIRM = 10001;
    public static final int EXIT_CANCEL = 10002;
    /** Login code when the app was not initialised with an app id or the user did not agree. */
    public static final int LOGIN_REFUSED = -1;
    /** Pay codes: paid, or not paid. */
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_UNPAID = -2;

    private static final MiCommplatform instance = new MiCommplatform();

    private MiAppInfo appInfo;
    private boolean userAgreed;
    private boolean paid;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        instance.appInfo = appInfo;
        listener.finishInitProcess(new ArrayList<String>(), 0);
    }

    public void onUserAgreed(Activity activity) {
        userAgreed = true;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        String appId = appInfo == null ? null : appInfo.getAppId();
        if (appId == null || appId.isEmpty() || !userAgreed) {
            listener.finishLoginProcess(LOGIN_REFUSED, null);
            return;
        }
        String uid = Integer.toString(Math.abs((appId + activity.getPackageName()).hashCode()));
        listener.finishLoginProcess(0, new MiAccountInfo(uid, "player" + uid, UUID.randomUUID().toString()));
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        listener.finishPayProcess(paid ? PAY_SUCCESS : PAY_UNPAID);
    }

    /** For tests only: whether the next payments are answered as paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit(EXIT_CONFIRM);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit(EXIT_CANCEL);
                    }
                })
                .show();
    }
}
