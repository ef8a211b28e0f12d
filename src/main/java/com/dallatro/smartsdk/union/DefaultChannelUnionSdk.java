/*
 * Fallback channel that SmartUnionSdk uses when the real channel class cannot be created. Every
 * operation returns at once, both version getters return null, and both boolean queries return
 * false. None of these methods calls back, so the callbacks SmartUnionSdk stores for init, login,
 * pay and exit are never invoked from here.
 */
package com.dallatro.smartsdk.union;

import android.app.Activity;

public class DefaultChannelUnionSdk extends BaseChannelUnionSdk {

    @Override
    public String getDevelopmentVersion() {
        return null;
    }

    @Override
    public String getChannelSdkVersion() {
        return null;
    }

    @Override
    public void init(Activity activity) {

    }

    @Override
    public void login(Activity activity) {

    }

    @Override
    public void logout(Activity activity) {

    }

    @Override
    public void pay(Activity activity, String myOrderId, RoleInfo roleInfo, OrderInfo orderInfo) {

    }

    @Override
    public void exit(Activity activity) {

    }

    @Override
    public void updateRoleInfo(Activity activity, int type, RoleInfo roleInfo) {

    }

    @Override
    public boolean channelHasExitDialog() {
        return false;
    }

    @Override
    public boolean supportRealName() {
        return false;
    }
}
