/*
 * Sends events and user properties to ThinkingData analytics. It reuses SDKHelper's shared
 * activity and its pairFields mapping. Each report fetches the SDK instance through getSdk with
 * the fixed app id and server URL; track then records an event and user_set records one property.
 */
package com.dallatro.tilemaster.helper;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

public class ThinkingHelper extends SDKHelper {
        private static final String TA_APP_ID = "YOUR_TA_APP_ID";
        private static final String TA_SERVER_URL = "YOUR_TA_SERVER_URL";

        public static ThinkingHelper m_instance;
        public static ThinkingHelper getInstance() {
            if (m_instance == null) {
                m_instance = new ThinkingHelper();
            }
            return m_instance;
        }

        private ThinkingAnalyticsSDK getSdk() {
            // Called on every report, so it always passes the activity currently held in the
            // shared field.
            return ThinkingAnalyticsSDK.sharedInstance(m_activity, TA_APP_ID, TA_SERVER_URL);
        }

        // 数数事件上报，fieldNames与extra按位置配对成事件属性
        public void TATrack(String eventName, String[] fieldNames, String extra) {
            // pairFields holds only strings, so every property is sent as a string: "3|120" gives
            // level "3" and score "120".
            getSdk().track(eventName, new JSONObject(pairFields(fieldNames, extra)));
        }

        // 设置数数用户属性
        public void setUserProperty(String name, String value) {
            try {
                // If the put fails, the error is logged and no property is set.
                getSdk().user_set(new JSONObject().put(name, value));
            } catch (JSONException e) {
                Log.e("ThinkingHelper", "setUserProperty: " + e.getMessage());
            }
        }
}
