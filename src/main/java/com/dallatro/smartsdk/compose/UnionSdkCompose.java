/*
 * Forwards the game's channel calls (init, login, logout, pay, exit and role updates) to the
 * SmartUnionSdk singleton. Each call that does work is wrapped in a Runnable passed to
 * Activity.runOnUiThread, so the channel call runs on the main thread: at once if the caller is
 * already on it, otherwise later, after this method has returned. The try/catch covers only
 * handing over the Runnable; an exception thrown inside run() happens on the UI thread and is not
 * caught here. The two boolean queries call the singleton directly on the caller's thread. Results
 * reach the game only through the callbacks that SmartUnionSdk stores.
 */
package com.dallatro.smartsdk.compose;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import com.dallatro.smartsdk.union.ExitCallback;
import com.dallatro.smartsdk.union.InitCallback;
import com.dallatro.smartsdk.union.LoginCallback;
import com.dallatro.smartsdk.union.OrderInfo;
import com.dallatro.smartsdk.union.PayCallback;
import com.dallatro.smartsdk.union.RealNameCallback;
import com.dallatro.smartsdk.union.RoleInfo;
import com.dallatro.smartsdk.union.SmartUnionSdk;

public class UnionSdkCompose extends LifeCycleCompose {
    /**************************** 平台sdk begin **********************************************/
    /**
     * 初始化渠道
     * 接入SDK之前看这里 2/2
     * 对应SDK模版五个接口之4
     * 开发最后一步参考SDK接口说明
     * @param activity --
     * @param cb 渠道初始化回调
     */
    public static void initUnionSdk(final Activity activity, final InitCallback cb){
        // The metrics are filled from the activity's default display only to be logged; nothing
        // else reads dm.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Log.d("SmartSdk", "Phone info --> "
                +"height:"+dm.heightPixels
                +"  width:"+dm.widthPixels
                +"  density:"+dm.density
                +"  xdpi:"+dm.xdpi
                +"  ydpi:"+dm.ydpi
                +"  densityDpi:"+dm.densityDpi
        );
        // 平台sdk可能只支持主线程初始化 但无法保证sdk支持到
        // 所以向UI线程传入需要运行的代码块
        try {
            // When called off the UI thread, initialization has not happened yet when this method
            // returns; success or failure arrives later through cb, which SmartUnionSdk stores
            // before calling the channel.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SmartUnionSdk.getInstance().init(activity,cb);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录
     * 对应SDK模版五个接口之4
     * @param activity --
     * @param cb 登录回调
     * @param realNameCb 实名回调。可选。如有就传，无传null
     */
    public static void login(final Activity activity, final LoginCallback cb, final RealNameCallback realNameCb){
        // 平台sdk可能只支持主线程初始化 但无法保证sdk支持到
        // 所以向UI线程传入需要运行的代码块
        try {
            // realNameCb may be null. SmartUnionSdk stores both callbacks, replacing any earlier
            // ones, before asking the channel to log in.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SmartUnionSdk.getInstance().login(activity,cb,realNameCb);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登出
     * 对应SDK模版五个接口之4
     * @param activity --
     */
    public static void logout(final Activity activity){
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // No callback is taken here; a logout result can only come back through the
                    // LoginCallback stored by an earlier login.
                    SmartUnionSdk.getInstance().logout(activity);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 充值
     * 对应SDK模版五个接口之4
     * @param activity --
     * @param roleInfo 游戏角色信息实体类
     * @param orderInfo 充值订单信息实体类
     * @param cb 充值回调：支付成功or失败
     */
    public static void pay(final Activity activity, final RoleInfo roleInfo, final OrderInfo orderInfo, final PayCallback cb){
        try {
            // roleInfo and orderInfo are captured by reference, and SmartUnionSdk.pay overwrites
            // orderInfo's extraParam, so the caller's object changes when the Runnable runs.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SmartUnionSdk.getInstance().pay(activity,roleInfo,orderInfo,cb);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出
     * 对应SDK模版五个接口之4
     * @param activity --
     * @param cb 退出游戏回调
     */
    public static void exit(final Activity activity, final ExitCallback cb){
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The new ExitCallback replaces any earlier one held by SmartUnionSdk.
                    SmartUnionSdk.getInstance().exit(activity,cb);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出游戏界面是否有退出dialog
     * 有:返回true
     * 没有:返回false
     */
    public static boolean channelHasExitDialog(){
        // Answered by the loaded channel; the DefaultChannelUnionSdk fallback returns false.
        return SmartUnionSdk.getInstance().channelHasExitDialog();
    }

    /**
     * 判断是否接入实名功能
     * 接入:true
     * 未接入:false
     */
    public static boolean supportRealName(){
        // Answered by the loaded channel; the DefaultChannelUnionSdk fallback returns false.
        return SmartUnionSdk.getInstance().supportRealName();
    }

    /**
     * 更新角色:等级升级||转职||vip变化
     * @param activity --
     * @param roleInfo 游戏角色信息实体类
     */
    private static void roleLevelUp(final Activity activity, final RoleInfo roleInfo){
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // SmartUnionSdk reports this to the channel as UPDATE_ROLE_TYPE_LEVEL_UP,
                    // value 3.
                    SmartUnionSdk.getInstance().roleLevelUp(activity,roleInfo);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 更新角色:角色创建
     * @param activity --
     * @param roleInfo 游戏角色信息实体类
     */
    private static void roleCreate(final Activity activity, final RoleInfo roleInfo){
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // SmartUnionSdk reports this to the channel as UPDATE_ROLE_TYPE_CREATE, value
                    // 1.
                    SmartUnionSdk.getInstance().roleCreate(activity,roleInfo);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 更新角色:进入游戏 || 登录游戏区完成
     * @param activity --
     * @param roleInfo 游戏角色信息实体类
     */
    private static void roleEnterGame(final Activity activity, final RoleInfo roleInfo){
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // SmartUnionSdk reports this to the channel as UPDATE_ROLE_TYPE_ENTER_GAME,
                    // value 2.
                    SmartUnionSdk.getInstance().roleEnterGame(activity,roleInfo);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**************************** 平台sdk end **********************************************/
}
