/*
 * Static bridge from a channel adapter back to the host. Each method logs through SdkLog and
 * forwards the outcome to the matching callback held by the InternalSdk singleton. Cancel and
 * unknown outcomes are folded into failure calls with fixed codes. Each getter's result is called
 * without a null check, so the host callbacks must be set on InternalSdk before any of these run.
 */
package com.dallatro.smartsdk.platform;

import com.dallatro.smartsdk.core.InternalSdk;
import com.dallatro.smartsdk.log.SdkLog;
import com.dallatro.smartsdk.union.LoginCallback;
import com.dallatro.smartsdk.union.PayCallback;

/**
 * @ClassName: PlatformCallback
 */
public class PlatformCallback {

    private static String TAG = "callback";

    public static void initSuccess(){
        SdkLog.d(TAG, "platform init success");
        InternalSdk.getInstance().getInitCallback().initSuccess();
    }

    public static void initFail(int code,String msg){
        SdkLog.d(TAG, "platform init fail -->" + msg);
        InternalSdk.getInstance().getInitCallback().initFail(code, msg);
    }

    public static void loginSuccess(String uid,String name, String token){
        // Defaults extra to an empty string and delegates to the four-argument form.
        loginSuccess(uid, name, token, "");
    }

    public static void loginSuccess(String uid,String name, String token, String extra){
        SdkLog.d(TAG, "platform login success");
        // Only uid and token are handed to the login listener; name and extra go no further than
        // this method.
        InternalSdk.getInstance().getLoginCallback().loginSuccess(uid, token);
    }

    public static void loginFail(int code,String msg){
        SdkLog.d(TAG, "platform login fail");
        InternalSdk.getInstance().getLoginCallback().loginFail(code, msg);
    }

    public static void loginCancel(){
        SdkLog.d(TAG, "platform login cancel");
        // Cancel is reported through loginFail with FAIL_TYPE_CANCEL, the same code payCancel
        // uses. A listener can tell a cancel from other failures only by this code.
        InternalSdk.getInstance().getLoginCallback().loginFail(LoginCallback.FAIL_TYPE_CANCEL, "cancel");
    }

    public static void logoutSuccess(){
        SdkLog.d(TAG, "platform logout success");
        InternalSdk.getInstance().getLoginCallback().logoutSuccess();
    }

    public static void switchAccountSuccess(String uid,String name,String token){
        // Uses the same empty-extra default as loginSuccess.
        switchAccountSuccess(uid, name, token, "");
    }

    public static void switchAccountSuccess(String uid,String name,String token,String extra){
        SdkLog.d(TAG, "platform switch account success");
        // As with login, only uid and token reach the listener.
        InternalSdk.getInstance().getLoginCallback().switchAccountSuccess(uid, token);
    }

    public static void payFail(int code,String msg,String orderId,String extra){
        SdkLog.d(TAG, "platform pay fail-->" + msg);
        // The code, message, orderId and extra are passed through unchanged.
        InternalSdk.getInstance().getPayCallback().payFail(code, msg, orderId, extra);
    }

    public static void payUnknown(String orderId,String extra){
        SdkLog.d(TAG, "platform pay unknown");
        // An unknown outcome goes through payFail with FAIL_TYPE_UNKNOWN and never reaches paySuccess.
        InternalSdk.getInstance().getPayCallback().payFail(PayCallback.FAIL_TYPE_UNKNOWN, "unknown", orderId, extra);
    }

    public static void payCancel(String orderId,String extra){
        SdkLog.d(TAG, "platform pay cancel");
        InternalSdk.getInstance().getPayCallback().payFail(PayCallback.FAIL_TYPE_CANCEL, "cancel", orderId, extra);
    }

    public static void paySuccess(String orderId,String extra){
        SdkLog.d(TAG, "platform pay success");
        // Success goes to paySuccess with the order id and extra exactly as received.
        InternalSdk.getInstance().getPayCallback().paySuccess(orderId, extra);
    }

    public static void exitSuccess(){
        // PlatformSdk's exit listener calls this right before it kills the process.
        SdkLog.d(TAG, "platform exit success");
        InternalSdk.getInstance().getExitCallback().exitSuccess();
    }

    public static void realNameSuccess(boolean adult, boolean verifyStatus, String identityCard, String name) {
        SdkLog.d(TAG, "realNameSuccess");
        // The real-name result is passed through unchanged, including the identity card and name
        // strings.
        InternalSdk.getInstance().getRealNameCallback().success(adult, verifyStatus, identityCard, name);
    }

    public static void realNameFail(String msg) {
        SdkLog.d(TAG, "realNameFail");
        // Only the message is forwarded; no code accompanies a real-name failure.
        InternalSdk.getInstance().getRealNameCallback().fail(msg);
    }
}
