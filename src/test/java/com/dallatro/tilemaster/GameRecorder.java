/*
 * Stands in for the game's side of every callback interface, including both RewardAdCallback
 * types, and turns each call into one string made of its name and arguments joined by spaces.
 * Tests compare these strings by equality, by prefix or by splitting them.
 */
package com.dallatro.tilemaster;

import com.dallatro.smartsdk.union.ExitCallback;
import com.dallatro.smartsdk.union.InitCallback;
import com.dallatro.smartsdk.union.LoginCallback;
import com.dallatro.smartsdk.union.PayCallback;

import java.util.ArrayList;
import java.util.List;

/** Plays the game's callbacks: each answer it receives is kept as one line. */
class GameRecorder implements InitCallback, LoginCallback, PayCallback, ExitCallback,
        com.dallatro.smartsdk.ad.RewardAdCallback, com.dallatro.smartsdk.platform.ad.RewardAdCallback {
    final List<String> calls = new ArrayList<>();

    private void add(String call) {
        // trim removes only the trailing space an empty last argument leaves: payFail(-20001,
        // "cancel", "o1", "") records "payFail -20001 cancel o1". An empty inner argument still
        // shows as a double space.
        calls.add(call.trim());
    }

    @Override public void initSuccess() { add("initSuccess"); }
    @Override public void initFail(int code, String msg) { add("initFail " + code + " " + msg); }
    @Override public void loginSuccess(String channelUserId, String cpToken) { add("loginSuccess " + channelUserId + " " + cpToken); }
    /**
     * An account switch records only the user id and leaves the token out.
     */
    @Override public void switchAccountSuccess(String channelUserId, String cpToken) { add("switchAccountSuccess " + channelUserId); }
    @Override public void loginFail(int type, String result) { add("loginFail " + type + " " + result); }
    @Override public void logoutSuccess() { add("logoutSuccess"); }
    @Override public void paySuccess(String cpOrderId, String myOrderNo) { add("paySuccess " + cpOrderId + " " + myOrderNo); }
    @Override public void payFail(int type, String result, String cpOrderId, String myOrderNo) { add("payFail " + type + " " + result + " " + cpOrderId + " " + myOrderNo); }
    @Override public void exitSuccess() { add("exitSuccess"); }
    @Override public void onShow() { add("onShow"); }
    @Override public void onComplete() { add("onComplete"); }
    @Override public void onClose() { add("onClose"); }
}
