/*
 * Callback stored by SmartUnionSdk.login; FAIL_TYPE_CANCEL (-20001) marks a cancelled login.
 */
package com.dallatro.smartsdk.union;

public interface LoginCallback{
    int FAIL_TYPE_CANCEL = -20001;

    void loginSuccess(String channelUserId, String cpToken);

    void switchAccountSuccess(String channelUserId, String cpToken);

    void loginFail(int loginFailType, String result);

    void logoutSuccess();

}
