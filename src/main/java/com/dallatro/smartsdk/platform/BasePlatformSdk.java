/*
 * Abstract base that a channel adapter extends. Subclasses must supply init, login, logout, pay,
 * role updates, exit and the channel facts. Lifecycle hooks, the float view, the user center and
 * function queries have defaults that do nothing, return false or return empty strings. A few
 * helpers build strings and read the landscape setting from InternalSdk.
 */
package com.dallatro.smartsdk.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dallatro.smartsdk.bean.OrderInfo;
import com.dallatro.smartsdk.union.RoleInfo;
import com.dallatro.smartsdk.core.InternalSdk;

/**
 * @ClassName: BasePlatformSdk
 */
public abstract class BasePlatformSdk {

    protected static final String TAG = "SmartSdk_PlatformSdk";
    /**
     * Role update kinds, numbered 1 to 3; they are non-static, so they are read through an
     * instance.
     */
    public final int UPDATE_ROLE_TYPE_CREATE = 1;
    public final int UPDATE_ROLE_TYPE_ENTER_GAME = 2;
    public final int  UPDATE_ROLE_TYPE_LEVEL_UP = 3;

    public abstract void init(Activity activity);

    public abstract void login(Activity activity);

    public abstract void logout(Activity activity);

    public abstract void pay(Activity activity, String payData, RoleInfo roleInfo, OrderInfo orderInfo);

    public String getCallbackUrl() {
        return "";
    }

    public String getPayParam() {
        return "";
    }

    public void onApplicationTerminate(Application application) {
    }

    public void onApplicationCreate(Application application) {
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void callFunction(Activity activity, int code) {
    }

    public abstract void updateRoleInfo(Activity activity, int action, RoleInfo roleInfo);

    public abstract void exit(Activity activity);

    /**
     * The default returns false, so callers see no user center opened unless a subclass overrides
     * this.
     */
    public boolean enterUserCenter(Activity activity) {
        return false;
    }

    public void showFloatView(Activity activity) {
    }

    public void hideFloatView(Activity activity) {
    }

    public abstract String getChannelName();

    public abstract String getChannelSdkVersion();

    public abstract String getDevelopmentVersion();

    public abstract boolean channelHasExitDialog();

    public boolean isFunctionSupported(Activity activity, int code) {
        return false;
    }

    public abstract boolean supportRealName();

    /**
     * Puts the count before the goods name unless the count is exactly 1: count 5 and name "Gem"
     * give "5Gem", while count 1 gives "Gem". orderInfo is dereferenced, so it must not be null.
     */
    public String getGoodsDes(OrderInfo orderInfo) {
        StringBuilder buff = new StringBuilder();
        if (orderInfo.getCount() != 1) {
            buff.append(orderInfo.getCount());
        }
        buff.append(orderInfo.getGoodsName());
        return buff.toString();
    }

    //是否游戏横屏
    public boolean isGameLandscape() {
        // Reads the InternalSdk singleton on each call, so the result is whatever landscape value
        // it holds at that moment.
        return InternalSdk.getInstance().getLandscape();
    }

    /**
     * Joins the arguments in order with no separator. No arguments give an empty string, and a
     * null argument is appended as the text "null".
     */
    public String addString(String... args){
        StringBuilder sb = new StringBuilder();
        for (String arg:args){
            sb.append(arg);
        }
        return sb.toString();
    }
    /**
     * These log through Log directly under the shared TAG, so unlike SdkLog they ignore its debug
     * flag.
     */
    protected void eLog(String log) {
        Log.e(TAG, log);
    }

    protected void dLog(String log) {
        Log.d(TAG, log);
    }
}
