/*
 * Adds optional channel features on top of UnionSdkCompose: a user center, floating-view
 * visibility, feature queries and calls, and product info, each forwarded to the SmartUnionSdk
 * singleton. Calls that only act are posted to the UI thread, while those that return a value run
 * on the caller's thread. Unless the channel overrides them, BaseChannelUnionSdk makes these
 * no-ops that return false or an empty string.
 */
package com.dallatro.smartsdk.compose;

import android.app.Activity;

import com.dallatro.smartsdk.union.SmartUnionSdk;

public class UnionSdkExtraCompose extends UnionSdkCompose {
    /**
     * 进入用户中心
     * 非必须接入。用于展示用户信息，或游戏无用户中心界面的情况
     * 对应SDK模版五个接口之4
     * @param activity --
     * @return true 角色信息接入成功;false 角色信息接入失败
     */
    private static boolean enterUserCenter(Activity activity){
        try {
            // Runs directly rather than on the UI thread because a value must be returned; any
            // exception becomes false.
            return SmartUnionSdk.getInstance().enterUserCenter(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 隐藏平台sdk浮窗
     * 非必须接入
     * 对应SDK模版五个接口之4
     * @param activity --
     */
    private static void hideFloatView(final Activity activity){
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SmartUnionSdk.getInstance().hideFloatView(activity);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 显示平台sdk浮窗
     * 非必须接入
     * 对应SDK模版五个接口之4
     * @param activity --
     */
    private static void showFloatView(final Activity activity){
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SmartUnionSdk.getInstance().showFloatView(activity);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 扩展功能:查询是否支持某项功能
     * 非必须接入
     * @param funcType 功能类型
     * @return  true 支持;false 不支持
     */
    public static boolean isFunctionSupported(Activity activity, int funcType){
        // No try/catch, so an exception from the channel reaches the caller.
        return SmartUnionSdk.getInstance().isFunctionSupported(activity,funcType);
    }
    /**
     * 扩展功能:调用渠道扩展功能
     * 非必须接入
     * 对应SDK模版五个接口之4
     * @param funcType 功能类型
     */
    public static void callFunction(final Activity activity, final int funcType){
        try {
            // funcType is final so the Runnable can capture it; what each value means is up to the
            // channel.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SmartUnionSdk.getInstance().callFunction(activity,funcType);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取产品信息
     * 非必须接入
     */
    public static String getProductInfo(String key){
        // The base implementation returns an empty string for every key.
        return  SmartUnionSdk.getInstance().getProductInfo(key);
    }
}
