/*
 * Acts as a process-wide facade. It stores callbacks and credentials in the inherited BaseSdk
 * state and then hands each game request to a channel implementation that it creates by class
 * name. onApplicationCreate must run first because it creates platformSdk, and nearly every other
 * method dereferences that field without a null check. After that the usual order is init, login,
 * pay, role updates and exit, with the Activity lifecycle methods forwarded as they happen.
 */
package com.dallatro.smartsdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dallatro.smartsdk.union.ExitCallback;
import com.dallatro.smartsdk.union.InitCallback;
import com.dallatro.smartsdk.union.LoginCallback;
import com.dallatro.smartsdk.union.PayCallback;
import com.dallatro.smartsdk.union.RealNameCallback;
import com.dallatro.smartsdk.bean.OrderInfo;
import com.dallatro.smartsdk.union.RoleInfo;
import com.dallatro.smartsdk.contstant.Constants;
import com.dallatro.smartsdk.log.SdkLog;
import com.dallatro.smartsdk.platform.BasePlatformSdk;

public class InternalSdk extends BaseSdk{
    private BasePlatformSdk platformSdk;
    private boolean isLandscape = false;
    private Class<?> mainActivityClass;

    /**
     * The holder class is not initialised until this first call, and the JVM's class
     * initialisation makes the creation happen only once across threads.
     */
    public static InternalSdk getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final InternalSdk instance = new InternalSdk();
    }

    //是否横屏
    public boolean getLandscape() {
        return isLandscape;
    }

    //获取渠道名称
    public String getChannelName() {
        return platformSdk.getChannelName();
    }

    //Application onCreate回调
    public void onApplicationCreate(Application application, Class<?> cls, boolean isLandscape) {
        // Only the first call loads the channel, but every call still overwrites mainActivityClass
        // and isLandscape below.
        if (platformSdk == null) {
            try {
                // The named class needs a public no-argument constructor and must extend
                // BasePlatformSdk. If onApplicationCreate on the next line throws, the field is
                // already set but initConfig is skipped.
                platformSdk =  (BasePlatformSdk) Class.forName("com.dallatro.smartsdk.platform.PlatformSdk").newInstance();
                platformSdk.onApplicationCreate(application);
                InternalSdk.getInstance().initConfig(application);
                InternalSdk.getInstance().setPlatformSdk(platformSdk);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mainActivityClass = cls;
        this.isLandscape = isLandscape;
    }

    //Application onTerminate回调
    public void onApplicationTerminate(Application application) {
        if (platformSdk != null) {
            platformSdk.onApplicationTerminate(application);
        }
    }

    //初始化
    public void init(final Activity activity, final String appId, final String clientKey, final InitCallback callback) {
        // Does nothing if the configuration is already loaded, and retries the read if it failed
        // during onApplicationCreate.
        initConfig(activity);
        // Stored before platformSdk.init runs, so getInitCallback already returns it while that
        // call is in progress.
        initCallback = callback;
        setAppId(appId);
        setClientKey(clientKey);
        platformSdk.init(activity);
    }

    public void init(final Activity activity, final InitCallback callback) {
        // Stores empty strings as appId and clientKey.
        init(activity, "", "", callback);
    }

    //登录
    public void login(Activity activity, LoginCallback loginCallback, RealNameCallback realNameCallback) {
        // Each login replaces both callbacks, so only the latest caller is reachable through the
        // getters.
        this.loginCallback = loginCallback;
        this.realNameCallback = realNameCallback;
        platformSdk.login(activity);
    }

    //退出登录
    public void logout(final Activity activity) {
        platformSdk.logout(activity);
    }

    //支付
    public void pay(Activity activity, RoleInfo roleInfo, OrderInfo orderInfo, PayCallback callback) {
        this.payCallback = callback;
        // Mutates the caller's OrderInfo, overwriting any channelParam it set.
        orderInfo.setChannelParam(platformSdk.getPayParam());
        platformSdk.pay(activity, "", roleInfo, orderInfo);
    }

    //退出游戏
    public void exit(final Activity context, final ExitCallback callback) {
        this.exitCallback = callback;
        platformSdk.exit(context);
    }

    //渠道是否有退出界面
    public boolean channelHasExitDialog() {
        return platformSdk.channelHasExitDialog();
    }

    //渠道是否支持实名认证
    public boolean supportRealName() {
        return platformSdk.supportRealName();
    }

    //获取配置文件信息
    public String getConfig(String key) {
        // Returns "" when the configuration never loaded, the key is absent or the value is blank.
        // For example, a stored value of "  abc " returns "abc", and a number 5 becomes "5"
        // through optString.
        String config = "";
        if (jsonObject != null) {
            config = jsonObject.optString(key, "").trim();
        }
        if (TextUtils.isEmpty(config)) {
            SdkLog.e("sdk", key + " get error");
        }
        return config;
    }

    public Class<?> getMainActivityClass() {
        return mainActivityClass;
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        platformSdk.onCreate(activity, savedInstanceState);
    }

    public void setPlatformSdk(BasePlatformSdk platformSdk) {
        this.platformSdk = platformSdk;
    }

    //SDK 生命周期
    public void onStart(Activity activity) {
        platformSdk.onStart(activity);
    }

    public void onRestart(Activity activity) {
        platformSdk.onRestart(activity);
    }

    public void onResume(Activity activity) {
        platformSdk.onResume(activity);
    }

    public void onPause(Activity activity) {
        platformSdk.onPause(activity);
    }

    public void onStop(Activity activity) {
        platformSdk.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        platformSdk.onDestroy(activity);
    }

    public void onNewIntent(Activity activity, Intent intent){
        platformSdk.onNewIntent(activity,intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        platformSdk.onActivityResult(activity, requestCode, resultCode, data);
    }

    //角色数据
    public void roleLevelUp(Activity activity, RoleInfo roleInfo) {
        // Each role method passes its own type constant to the platform: level-up sends 3, create
        // sends 1 and enter-game sends 2.
        platformSdk.updateRoleInfo(activity, Constants.UPDATE_ROLE_TYPE_LEVEL_UP, roleInfo);
        updateRoleInfo(activity, roleInfo);
    }

    public void roleCreate(Activity activity, RoleInfo roleInfo) {
        platformSdk.updateRoleInfo(activity, Constants.UPDATE_ROLE_TYPE_CREATE, roleInfo);
        updateRoleInfo(activity, roleInfo);
    }

    public void roleEnterGame(Activity activity, RoleInfo roleInfo) {
        platformSdk.updateRoleInfo(activity, Constants.UPDATE_ROLE_TYPE_ENTER_GAME, roleInfo);
        updateRoleInfo(activity, roleInfo);
    }

    //进入用户中心
    public boolean enterUserCenter(final Activity activity) {
        return platformSdk.enterUserCenter(activity);
    }

    //隐藏SDK浮窗
    public void hideFloatView(Activity activity) {
        platformSdk.hideFloatView(activity);
    }

    //显示SDK浮窗
    public void showFloatView(Activity activity) {
        platformSdk.showFloatView(activity);
    }

    //渠道是否支持该功能
    public boolean isFunctionSupported(Activity activity, int functionId){
        return platformSdk.isFunctionSupported(activity,functionId);
    }

    /**
     * Does not check isFunctionSupported first, so callers decide whether to ask before calling.
     */
    public void callFunction(Activity activity,int functionId){
        platformSdk.callFunction(activity,functionId);
    }

    private void updateRoleInfo(final Activity activity, final RoleInfo roleInfo) {

    }
}
