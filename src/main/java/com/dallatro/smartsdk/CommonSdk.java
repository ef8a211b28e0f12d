/*
 * Holds app-wide settings for the SDK. onApplicationCreate reads the manifest meta-data and the
 * debuggable flag, and it stores the main activity class and the orientation; the getters and
 * getParam then serve these values. getParam reads keys of the form "smartsdk:<name>" from that
 * meta-data, so onApplicationCreate must run first. The dip/px helpers convert sizes using the
 * screen density of the given activity.
 */
package com.dallatro.smartsdk;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class CommonSdk {

    public Bundle metaData;
    private boolean isLandscape = false;
    private boolean isDebug = false;
    private Class<?> mainActivityClass;

    /**
     * The holder class delays creating the instance until getInstance first touches it, and JVM
     * class initialization creates it exactly once.
     */
    private static class SingletonHolder {
        private static final CommonSdk instance = new CommonSdk();
    }

    public static CommonSdk getInstance() {
        return SingletonHolder.instance;
    }

    public void onApplicationCreate(Application application, Class<?> mainActivityClass, boolean isLandscape){
        try {
            ApplicationInfo appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            metaData = appInfo.metaData;
            isDebug = (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.mainActivityClass = mainActivityClass;
        this.isLandscape = isLandscape;
    }

    public boolean getLandscape(){
        return isLandscape;
    }

    /**
     * Builds the key by adding the "smartsdk:" prefix, so getParam("appId") reads
     * "smartsdk:appId". A missing key logs an error and returns an empty string.
     */
    public String getParam(String paramName){
        String value = metaData.getString("smartsdk:" + paramName);
        if(value == null){
            Log.e("SmartSdk", paramName + "获取失败，请检查AndroidManifest.xml是否配置");
            return "";
        } else {
            // strip the 9-character prefix of the stored value
            value = value.substring(9);
            Log.e("SmartSdk", paramName + "-->" + value);
            return value;
        }
    }

    public Class<?> getMainActivityClass(){
        return mainActivityClass;
    }

    public int dip2px(Activity activity, float dpValue) {
        float scale = activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 15 dp at
        // density 1.5 gives 22.5 + 0.5 = 23 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public int px2dip(Activity activity, float pxValue) {
        float scale = activity.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public boolean isDebug(){
        return isDebug;
    }
}
