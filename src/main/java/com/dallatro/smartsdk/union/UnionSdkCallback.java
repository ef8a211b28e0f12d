/*
 * Relays platform SDK events to the listeners held by the SmartUnionSdk singleton. Each static
 * method logs under one tag, fetches the matching callback (init, login, pay, exit or real-name)
 * from SmartUnionSdk.getInstance() and forwards the event. Cancel and unknown outcomes are folded
 * into the failure methods with fixed codes. Callbacks are read at each call, so whichever
 * listener is set when an event arrives receives it.
 */
package com.dallatro.smartsdk.union;

import android.util.Log;

public class UnionSdkCallback {
  private static final String TAG = "SmartSdk_callback";

  public static void initSuccess() {
    Log.d(TAG, "platform init success");
    SmartUnionSdk.getInstance().getInitCallback().initSuccess();
  }

  public static void initFail(int code, String msg) {
    Log.d(TAG, "platform init fail -->" + msg);
    SmartUnionSdk.getInstance().getInitCallback().initFail(code, msg);
  }

  public static void loginSuccess(String userId, String userName, String token) {
    // Passes an empty ext, but the four-argument form forwards only userId and token, so userName
    // and ext never reach the login listener.
    loginSuccess(userId, userName, token, "");
  }

  public static void loginSuccess(String userId, String userName, String token, String ext) {
    Log.d(TAG, "platform login success");
    SmartUnionSdk.getInstance().getLoginCallback().loginSuccess(userId, token);
  }

  public static void loginFail(int code, String msg) {
    Log.d(TAG, "platform login fail");
    SmartUnionSdk.getInstance().getLoginCallback().loginFail(code, msg);
  }

  public static void loginCancel() {
    Log.d(TAG, "platform login cancel");
    // Cancel is reported as a login failure with code FAIL_TYPE_CANCEL, so listeners can tell it
    // apart only by that code.
    SmartUnionSdk.getInstance().getLoginCallback().loginFail(LoginCallback.FAIL_TYPE_CANCEL, "cancel");
  }

  public static void logoutSuccess() {
    Log.d(TAG, "platform logout success");
    SmartUnionSdk.getInstance().getLoginCallback().logoutSuccess();
  }

  public static void switchAccountSuccess(String userId, String userName, String token) {
    // As with login, only userId and token reach switchAccountSuccess; userName and ext are
    // dropped.
    switchAccountSuccess(userId, userName, token, "");
  }

  public static void switchAccountSuccess(String userId, String userName, String token, String ext) {
    Log.d(TAG, "platform switch account success");
    SmartUnionSdk.getInstance().getLoginCallback().switchAccountSuccess(userId, token);
  }

  /**
   * The platform's own code is passed through unchanged, while payUnknown and payCancel put fixed
   * FAIL_TYPE codes on this same listener method.
   */
  public static void payFail(int code, String msg, String orderId, String ext) {
    Log.d(TAG, "platform pay fail-->" + msg);
    SmartUnionSdk.getInstance().getPayCallback().payFail(code, msg, orderId, ext);
  }

  public static void payUnknown(String orderId, String ext) {
    Log.d(TAG, "platform pay unknown");
    // An unknown pay result is reported as a failure with FAIL_TYPE_UNKNOWN; cancel has
    // FAIL_TYPE_CANCEL.
    SmartUnionSdk.getInstance().getPayCallback().payFail(PayCallback.FAIL_TYPE_UNKNOWN, "unknown", orderId, ext);
  }

  public static void payCancel(String orderId, String ext) {
    Log.d(TAG, "platform pay cancel");
    // orderId and ext are forwarded unchanged, as on every pay path.
    SmartUnionSdk.getInstance().getPayCallback().payFail(PayCallback.FAIL_TYPE_CANCEL, "cancel", orderId, ext);
  }

  public static void paySuccess(String orderId, String ext) {
    Log.d(TAG, "platform pay success");
    SmartUnionSdk.getInstance().getPayCallback().paySuccess(orderId, ext);
  }

  public static void exitSuccess() {
    Log.d(TAG, "platform exit success");
    SmartUnionSdk.getInstance().getExitCallback().exitSuccess();
  }

  /**
   * The four values reach success in the same order; realNameFail below carries only a message,
   * with no code.
   */
  public static void realNameSuccess(boolean eighteen, boolean youke, String idNo, String name) {
    Log.d(TAG, "realNameSuccess");
    SmartUnionSdk.getInstance().getRealNameCallback().success(eighteen, youke, idNo, name);
  }

  public static void realNameFail(String msg) {
    Log.d(TAG, "realNameFail");
    SmartUnionSdk.getInstance().getRealNameCallback().fail(msg);
  }
}
