/*
 * Defines what each channel integration must supply. The account, payment, exit, role-report,
 * version and real-name operations are abstract, while lifecycle hooks and optional features
 * default to empty bodies, false or empty strings. SmartUnionSdk holds one instance and forwards
 * each call to it, passing the UPDATE_ROLE_TYPE_* constants to updateRoleInfo and calling
 * getPayParam before pay. The helpers build a goods description and log under a shared tag.
 */
package com.dallatro.smartsdk.union;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * 渠道sdk抽象类
 * 用于需要接入sdk渠道继承，并实现其中的抽象方法
 */
public abstract class BaseChannelUnionSdk {
    protected static final String TAG = "SmartSdk_PlatformSdk";
    //渠道sdk类型  创建角色
    public final int UPDATE_ROLE_TYPE_CREATE = 1;
    //渠道sdk类型  进入游戏
    public final int UPDATE_ROLE_TYPE_ENTER_GAME = 2;
    //渠道sdk类型  角色等级提升
    public final int UPDATE_ROLE_TYPE_LEVEL_UP = 3;

    // ================= 以下不用改动
    /**
     * 拼凑充值时游戏显示的商品描述
     */
    public String getGoodsDes(OrderInfo orderInfo){
        // A count of 1 adds no prefix; any other count is put in front of the name as text, so
        // count 3 with name "Gem" gives "3Gem", and count 1 gives "Gem". A null orderInfo throws
        // NullPointerException.
        return (orderInfo.getCount() == 1?"":orderInfo.getCount()) + orderInfo.getProductName();
    }
    /**
     * 可变参数拼接字符串
     */
    public String addString(String... strings){
        // Joins the arguments in order with no separator; no arguments give "", and a null element
        // is appended as "null".
        StringBuilder s = new StringBuilder();
        for (String str: strings) {
            s.append(str);
        }
        return s.toString();
    }
    protected void eLog(String msg){
        Log.e(TAG,msg);
    }
    protected void dLog(String msg){
        Log.d(TAG, msg);
    }
    // ===============以下抽象方法必须重写
    public abstract String getDevelopmentVersion();
    public abstract String getChannelSdkVersion();
    public abstract void init(Activity activity);
    public abstract void login(Activity activity);
    public abstract void logout(Activity activity);
    /**
     * SmartUnionSdk.pay always passes "" as myOrderId, and it sets orderInfo's extraParam from
     * getPayParam first.
     */
    public abstract void pay(Activity activity, String myOrderId, RoleInfo roleInfo, OrderInfo orderInfo);
    public abstract void exit(Activity activity);
    /**
     * type is one of the UPDATE_ROLE_TYPE_* values: 1 for create, 2 for entering the game, 3 for
     * level-up.
     */
    public abstract void updateRoleInfo(Activity activity, int type, RoleInfo roleInfo);
    public abstract boolean channelHasExitDialog();

    // ===============以下方法可选择性重写，不用可不重写============================
    public String getCallbackUrl(){
        return "";
    }
    /**
     * SmartUnionSdk.pay copies this result into OrderInfo.extraParam before calling pay.
     */
    public String getPayParam(){
        return "";
    }
    public void onApplicationCreate(Application application){

    }
    public void onApplicationTerminate(Application application){

    }
    public void onCreate(Activity activity, Bundle savedInstanceState){

    }
    public void onStart(Activity activity){

    }
    public void onRestart(Activity activity){

    }
    public void onResume(Activity activity){

    }
    public void onPause(Activity activity){

    }
    public void onStop(Activity activity){

    }
    public void onDestroy(Activity activity){

    }
    public void onNewIntent(Activity activity, Intent intent){

    }
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data){

    }
    public boolean enterUserCenter(Activity activity){
        return false;
    }
    public void hideFloatView(Activity activity){

    }
    public void showFloatView(Activity activity){

    }
    public boolean isFunctionSupported(Activity activity, int funcType){
        return false;
    }
    public void callFunction(Activity activity, int funcType){

    }
    /**
     * Abstract, although it sits among the optional methods, so every subclass must answer it.
     */
    public abstract boolean supportRealName();

    public String getProductInfo(String key){
        return "";
    }
}
