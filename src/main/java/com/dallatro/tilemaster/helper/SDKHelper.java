package com.dallatro.tilemaster.helper;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class SDKHelper {
        // The game's main activity, shared by all helpers.
        protected static Activity m_activity;

        protected void init(Activity mainActivity, UnityPlayer unityPlayer) {
            m_activity = mainActivity;
        }

        // Pairs the field names with the "|"-separated values of extra, by position:
        // {"level","score"} with "3|120" gives {level=3, score=120}.
        protected static Map<String, Object> pairFields(String[] fieldNames, String extra) {
            String[] values = extra.split("\\|");
            Map<String, Object> fields = new HashMap<>();
            for (int i = 0; i < fieldNames.length && i < values.length; i++) {
                fields.put(fieldNames[i], values[i]);
            }
            return fields;
        }
}
