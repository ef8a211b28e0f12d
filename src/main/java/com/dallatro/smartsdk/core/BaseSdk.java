/*
 * Keeps the SDK state that InternalSdk inherits: app credentials, the signed-in user's uid and
 * tokens, the five result callbacks, and the configuration parsed from the asset smartsdk.json.
 * The callback fields have package access, so InternalSdk assigns them directly while other code
 * reads them through the getters. initConfig loads the configuration once and keeps it in
 * jsonObject, which InternalSdk.getConfig then reads.
 */
package com.dallatro.smartsdk.core;

import android.content.Context;
import android.content.res.AssetManager;

import com.dallatro.smartsdk.union.ExitCallback;
import com.dallatro.smartsdk.union.InitCallback;
import com.dallatro.smartsdk.union.LoginCallback;
import com.dallatro.smartsdk.union.PayCallback;
import com.dallatro.smartsdk.union.RealNameCallback;
import com.dallatro.smartsdk.log.SdkLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONObject;

/**
 * Description:基础接口调用
 */

class BaseSdk {

    private String appId = "";
    private String clientKey = "";
    private String uid = "";
    private String accessToken = "";
    private String authToken = "";

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    LoginCallback loginCallback;
    PayCallback payCallback;
    ExitCallback exitCallback;
    InitCallback initCallback;
    RealNameCallback realNameCallback;
    /**
     * Stays null until smartsdk.json is read and parsed without error; initConfig uses null to
     * mean "not loaded yet".
     */
    JSONObject jsonObject;


    //登录回调
    public LoginCallback getLoginCallback() {
        return loginCallback;
    }

    //支付回调
    public PayCallback getPayCallback() {
        return payCallback;
    }

    //退出游戏回调
    public ExitCallback getExitCallback() {
        return exitCallback;
    }

    //初始化回调
    public InitCallback getInitCallback() {
        return initCallback;
    }

    //实名认证回调
    public RealNameCallback getRealNameCallback() {
        return realNameCallback;
    }

    public String getAppId() {
        return appId;
    }

    public String getClientKey() {
        return clientKey;
    }

    public String getUid() {
        return uid;
    }

    //设置用户ID
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    //设置CP认证凭证
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    //获取配置json
    public void initConfig(Context context) {
        // onApplicationCreate and init both call this, so the guard stops a second read once
        // parsing has succeeded.
        if (jsonObject != null) {
            return;
        }

        InputStreamReader isr = null;

        BufferedReader br = null;

        try {
            AssetManager am = context.getResources().getAssets();
            isr = new InputStreamReader(am.open("smartsdk.json"));
            br = new BufferedReader(isr);
            StringBuilder builder = new StringBuilder();
            String line;
            // readLine strips the line breaks, so the lines are joined with nothing between them
            // before parsing.
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            jsonObject = new JSONObject(builder.toString());
        } catch (Exception e) {
            SdkLog.e("sdk", "配置文件读取失败");
            e.printStackTrace();
        } finally {
            // Each reader is closed in its own try block, so a failed close on one does not skip
            // the other.
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
