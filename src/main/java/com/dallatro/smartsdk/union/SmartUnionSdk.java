/*
 * Single entry point that forwards account, payment, lifecycle and role calls to one channel
 * implementation created by reflection. The constructor instantiates a fixed class name and falls
 * back to DefaultChannelUnionSdk when that throws an Exception, so platformSdk is set whenever
 * construction completes. init, login, pay and exit store the game's callbacks in fields before
 * calling the channel, and the getters return them for whatever reports results. Each new call
 * replaces the earlier callback. The role methods tag each report with a type constant from
 * BaseChannelUnionSdk.
 */
package com.dallatro.smartsdk.union;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 *  聚合sdk代理管理
 */
public class SmartUnionSdk{
    // 渠道sdk代理
    private BaseChannelUnionSdk platformSdk;

    // 登录回调
    LoginCallback loginCallback;
    // 支付回调
    PayCallback payCallback;
    // 退出回调
    ExitCallback exitCallback;
    // 初始化回调
    InitCallback initCallback;
    // 实名回调
    RealNameCallback realNameCallback;
    private SmartUnionSdk() {
        try {
            // The class needs a public no-argument constructor; a missing class, a failing
            // constructor or a type other than BaseChannelUnionSdk each end in the catch.
            platformSdk = (BaseChannelUnionSdk) Class.forName("com.dallatro.smartsdk.channel.union.ChannelUnionSdk").newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SmartSdk", "创建ChannelUnionSdk失败，请检查代码是否正确");
            // The fallback means later calls still have a target, but every one of them does
            // nothing.
            platformSdk = new DefaultChannelUnionSdk();
        }
    }

    /**
     * The holder is initialized on the first getInstance call, so the reflective lookup runs once
     * and lazily, and the JVM's class initialization keeps concurrent first calls from creating
     * two instances.
     */
    private static class SingletonHolder {
        private static final SmartUnionSdk instance = new SmartUnionSdk();
    }

    public static SmartUnionSdk getInstance() {
        return SingletonHolder.instance;
    }
    public void onApplicationCreate(Application application){
        platformSdk.onApplicationCreate(application);
    }
    public void onApplicationTerminate(Application application){

        platformSdk.onApplicationTerminate(application);
    }

    public void init(Activity activity, InitCallback cb){
        // The callback is stored before the channel's init runs, so a result reported during init
        // already finds it; set afterwards, getInitCallback would still return the earlier
        // callback.
        initCallback = cb;
        platformSdk.init(activity);
    }
    public void login(Activity activity, LoginCallback loginCallback, RealNameCallback cb){
        this.loginCallback = loginCallback;
        // A null cb clears any real-name callback left from an earlier login.
        realNameCallback = cb;
        platformSdk.login(activity);
    }
    public void logout(Activity activity){
        platformSdk.logout(activity);

    }
    public void pay(Activity activity, RoleInfo roleInfo, OrderInfo orderInfo, PayCallback cb){
        payCallback = cb;
        // The channel's value replaces what the caller set; with the base getPayParam this becomes
        // "".
        orderInfo.setExtraParam(platformSdk.getPayParam());
        // The order id handed to the channel is always an empty string here.
        platformSdk.pay(activity,"",roleInfo,orderInfo);
    }
    public void exit(Activity activity, ExitCallback cb){
        exitCallback = cb;
        platformSdk.exit(activity);

    }

    public boolean channelHasExitDialog() {
        return platformSdk.channelHasExitDialog();
    }

    public boolean supportRealName() {
        return platformSdk.supportRealName();
    }

    /**
     * 必须实现，建议放在activity的onCreate()内调用
     */
    public void onCreate(Activity activity, Bundle savedInstanceState){
        platformSdk.onCreate(activity,savedInstanceState);
    }

    /**
     * 必须实现，建议放在activity的onStart()内调用
     */
    public void onStart(Activity activity){
        platformSdk.onStart(activity);
    }

    /**
     * 必须实现，建议放在activity的onRestart()内调用
     */
    public void onRestart(Activity activity){
        platformSdk.onRestart(activity);
    }
    /**
     * 必须实现，建议放在activity的onResume()内调用
     */
    public void onResume(Activity activity){

        platformSdk.onResume(activity);
    }
    /**
     * 必须实现，建议放在activity的onPause()内调用
     */
    public void onPause(Activity activity){

        platformSdk.onPause(activity);
    }
    /**
     * 必须实现，建议放在activity的onStop()内调用
     */
    public void onStop(Activity activity){

        platformSdk.onStop(activity);
    }
    /**
     * 必须实现，建议放在activity的onDestroy()内调用
     */
    public void onDestroy(Activity activity){

        platformSdk.onDestroy(activity);
    }


    public void onNewIntent(Activity activity, Intent intent){
        platformSdk.onNewIntent(activity,intent);

    }

    /**
     * 必须实现，建议放在activity的onActivityResult()内调用
     * @param activity 初始化activity（一般是第一个启动的activity）
     * @param requestCode 请求码
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data){
        platformSdk.onActivityResult(activity,requestCode,resultCode,data);
    }
    /**
     * 更新角色:等级升级||转职||vip变化
     * @param activity 初始化角色代码块所处位置
     * @param info 游戏角色信息实体类
     */
    public void roleLevelUp(Activity activity, RoleInfo info){
        // sdk统计
        platformSdk.updateRoleInfo(activity,platformSdk.UPDATE_ROLE_TYPE_LEVEL_UP,info);
        // The channel is told first with type 3; the private updateRoleInfo called next has an
        // empty body.
        updateRoleInfo(activity,info);
    }
    /**
     * 更新角色:角色创建
     * @param activity 初始化角色代码块所处位置
     * @param info 游戏角色信息实体类
     */
    public void roleCreate(Activity activity, RoleInfo info){
        // sdk统计
        platformSdk.updateRoleInfo(activity,platformSdk.UPDATE_ROLE_TYPE_CREATE,info);
        // The channel is told first with type 1, then the empty private updateRoleInfo runs.
        updateRoleInfo(activity,info);

    }
    /**
     * 更新角色:进入游戏
     * @param activity 初始化角色代码块所处位置
     * @param info 游戏角色信息实体类
     */
    public void roleEnterGame(Activity activity, RoleInfo info){
        // sdk统计
        platformSdk.updateRoleInfo(activity,platformSdk.UPDATE_ROLE_TYPE_ENTER_GAME,info);
        // The channel is told first with type 2, then the empty private updateRoleInfo runs.
        updateRoleInfo(activity,info);
    }

    /**
     * 进入用户中心
     * 非必须接入。用于展示用户信息，或游戏无用户中心界面的情况
     * 对应SDK模版五个接口之4
     * @param activity --
     * @return true 角色信息接入成功;false 角色信息接入失败
     */
    public boolean enterUserCenter(Activity activity){
        // Returned as the channel gives it; the base returns false.
        return platformSdk.enterUserCenter(activity);

    }
    /**
     * 隐藏平台sdk浮窗
     * 非必须接入
     * 对应SDK模版五个接口之4
     * @param activity --
     */
    public void hideFloatView(Activity activity){
        platformSdk.hideFloatView(activity);

    }
    /**
     * 显示平台sdk浮窗
     * 非必须接入
     * 对应SDK模版五个接口之4
     * @param activity --
     */
    public void showFloatView(Activity activity){
        platformSdk.showFloatView(activity);

    }

    /**
     * 扩展功能:查询是否支持某项功能
     * 非必须接入
     * @param funcType 功能类型
     * @return  true 支持;false 不支持
     */
    public boolean isFunctionSupported(Activity activity, int funcType){
        return platformSdk.isFunctionSupported(activity,funcType);

    }

    /**
     * 获取产品信息
     * 非必须接入
     */
    public String getProductInfo(String key){
        // The base returns "" for every key, including null.
        return platformSdk.getProductInfo(key);
    }

    /**
     * 扩展功能:调用渠道扩展功能
     * 非必须接入
     * 对应SDK模版五个接口之4
     * @param activity --
     * @param funcType 功能类型
     */
    public void callFunction(Activity activity, int funcType){
        platformSdk.callFunction(activity,funcType);

    }

    /**
     * Each getter returns the callback from the latest call that set it, or null if no such call
     * has been made yet.
     */
    public LoginCallback getLoginCallback() {
        return loginCallback;
    }

    public PayCallback getPayCallback() {
        return payCallback;
    }

    public ExitCallback getExitCallback() {
        return exitCallback;
    }

    public InitCallback getInitCallback() {
        return initCallback;
    }

    /**
     * This is also null when the last login passed null.
     */
    public RealNameCallback getRealNameCallback() {
        return realNameCallback;
    }

    private void updateRoleInfo(Activity act, RoleInfo roleInfo){

    }
}
