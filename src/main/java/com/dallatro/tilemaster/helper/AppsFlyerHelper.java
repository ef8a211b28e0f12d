/*
 * Reports game events to AppsFlyer through a lazily created singleton that uses the activity
 * shared by SDKHelper. AFTrack turns fieldNames and the "|"-separated extra into an event-value
 * map through pairFields, then logs under the tag AppsFlyerHelper whether the send succeeded.
 */
package com.dallatro.tilemaster.helper;

import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;

public class AppsFlyerHelper extends SDKHelper {
        public static AppsFlyerHelper m_instance;
        public static AppsFlyerHelper getInstance() {
            if (m_instance == null) {
                m_instance = new AppsFlyerHelper();
            }
            return m_instance;
        }

        // AppsFlyer事件上报，fieldNames与extra按位置配对成事件值；SDK由游戏的AppsFlyer插件初始化
        public void AFTrack(final String eventName, String[] fieldNames, String extra) {
            // m_activity is the static activity that SDKHelper.init last stored on any helper.
            AppsFlyerLib.getInstance().logEvent(m_activity, eventName, pairFields(fieldNames, extra), new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    // The listener only logs the outcome; eventName is final so that the anonymous
                    // class can capture it.
                    Log.d("AppsFlyerHelper", eventName + " logged");
                }

                @Override
                public void onError(int code, String msg) {
                    Log.e("AppsFlyerHelper", eventName + " not logged: " + code + " " + msg);
                }
            });
        }
}
